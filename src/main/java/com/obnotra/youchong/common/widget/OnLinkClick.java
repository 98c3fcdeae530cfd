/*
 * Shared click listener that opens the route string stored in the clicked view's link tag, with
 * the in and out activity animations.
 */
package com.obnotra.youchong.common.widget;

import android.view.View;

import com.obnotra.youchong.R;

import ezy.router.Router;

public class OnLinkClick implements View.OnClickListener {

    public static OnLinkClick instance = new OnLinkClick();

    @Override
    public void onClick(View v) {
        // Views whose link tag is missing or not a String are ignored.
        if(v.getTag(R.id.tag_link) instanceof String){
            Router.INSTANCE.of(((String) v.getTag(R.id.tag_link))).transition(R.animator.anim_activity_in,R.animator.anim_activity_out).go(v.getContext());
        }
    }
}
