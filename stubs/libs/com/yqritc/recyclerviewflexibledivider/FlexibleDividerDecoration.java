/*
 * Stand-in for RecyclerView-FlexibleDivider (com.yqritc.recyclerviewflexibledivider), which no
 * registry serves: item decorations that leave room for a drawable between items and draw it.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Puts a divider after every item but the last; subclasses say where it goes. */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    protected final Drawable mDrawable;

    protected FlexibleDividerDecoration(Builder<?> builder) { mDrawable = builder.mDrawable; }

    /** The divider's bounds for an item view, in the RecyclerView's coordinates. */
    protected abstract Rect getDividerBound(View child, RecyclerView parent);

    /** Makes room for the divider after the item. */
    protected abstract void setItemOffsets(Rect outRect, Drawable divider);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (mDrawable == null || position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            outRect.setEmpty();
            return;
        }
        setItemOffsets(outRect, mDrawable);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDrawable == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) continue;
            mDrawable.setBounds(getDividerBound(child, parent));
            mDrawable.draw(c);
        }
    }

    /** Chained settings; T is the concrete builder so the chain keeps its type. */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        protected final Context mContext;
        private Drawable mDrawable;

        public Builder(Context context) { mContext = context; }

        /** The divider drawable; its intrinsic height (or width, for vertical) is the gap. */
        public T drawable(@DrawableRes int id) {
            mDrawable = ContextCompat.getDrawable(mContext, id);
            return (T) this;
        }
    }
}
