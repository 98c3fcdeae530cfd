/*
 * Callback for an item click, giving its view, position and id.
 */
package com.obnotra.youchong.common.binding;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int position, long id);
}
