/*
 * Stand-in for RecyclerView-FlexibleDivider (com.yqritc.recyclerviewflexibledivider), which no
 * registry serves.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Divider strips to the right of the items of a horizontal list. */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {
    protected VerticalDividerItemDecoration(Builder builder) { super(builder); }

    @Override
    protected Rect getDividerBound(View child, RecyclerView parent) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = child.getRight() + lp.rightMargin + (int) child.getTranslationX();
        return new Rect(left, parent.getPaddingTop(),
                left + Math.max(mDrawable.getIntrinsicWidth(), 0),
                parent.getHeight() - parent.getPaddingBottom());
    }

    @Override
    protected void setItemOffsets(Rect outRect, Drawable divider) {
        // The gap always goes to the right of the item, even in a reverse layout, where the
        // library puts it on the left instead.
        outRect.set(0, 0, Math.max(divider.getIntrinsicWidth(), 0), 0);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) { super(context); }

        public VerticalDividerItemDecoration build() { return new VerticalDividerItemDecoration(this); }
    }
}
