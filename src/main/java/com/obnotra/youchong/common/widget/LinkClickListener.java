/*
 * Shared click handler: when the clicked view carries a String under the tag_link tag, it routes
 * to that link with Router, using the activity in/out animators. Views without such a tag do
 * nothing.
 */
package com.obnotra.youchong.common.widget;

import android.view.View;

import com.obnotra.youchong.R;

public class LinkClickListener implements View.OnClickListener {
    /**
     * One instance can serve every view because the link is read from each clicked view.
     */
    public static LinkClickListener instance = new LinkClickListener();

    @Override
    public void onClick(View v) {
        if (v.getTag(R.id.tag_link) instanceof String) {
            ezy.router.Router.INSTANCE.of(((String) v.getTag(R.id.tag_link)))
                    .transition(R.animator.anim_activity_in, R.animator.anim_activity_out)
                    .go(v.getContext());
        }
    }
}
