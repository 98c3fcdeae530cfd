/*
 * Item decoration that spaces grid cells. With a span count of 2, the gap is split between the two
 * columns and the outer edges get none. With any other span count, every item gets the full
 * spacing on the left, right and bottom.
 */
package com.obnotra.youchong.common.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;

    public GridItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int pos = parent.getChildLayoutPosition(view);
        if (spanCount == 2) {
            // Even positions count as the left column. For example, with spacing 20, position 4
            // gets left 0 and right 10, and position 5 gets left 10 and right 0, giving a 20 gap
            // between them.
            if (pos % spanCount == 0) {
                outRect.left = 0;
                outRect.right = spacing / 2;
            } else {
                outRect.left = spacing / 2;
                outRect.right = 0;
            }
            outRect.bottom = spacing;
        } else {
            // Here neighbouring items each add spacing, so the inner gap is twice the outer
            // margin.
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
        }
    }
}
