/*
 * Callback for a click on a list item, given its view, position and id.
 */
package com.obnotra.youchong.common.binding;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position, long id);
}
