/*
 * Reserves a strip under each row in getItemOffsets and paints the drawable into that strip in
 * onDraw. Both use size(), so the painted bar fills exactly the reserved gap. The Builder collects
 * a drawable resource and pixel margins, then passes itself to the package-private constructor,
 * which copies them into final fields. Without a drawable, rows get no offset and nothing is
 * drawn.
 */
package ezy.ui.widget.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a drawable below every row but the last of a vertical list, inset by left and right
 * margins. The divider is as tall as the drawable's intrinsic height (at least 1 px).
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable drawable;
    private final int marginLeft;
    private final int marginRight;

    HorizontalDividerItemDecoration(Builder builder) {
        drawable = builder.drawable;
        marginLeft = builder.marginLeft;
        marginRight = builder.marginRight;
    }

    private int size() {
        // A drawable with no intrinsic height still gets a 1 px line. For example, a plain color
        // drawable reports -1, which becomes 1.
        return drawable == null ? 0 : Math.max(1, drawable.getIntrinsicHeight());
    }

    /**
     * A child at NO_POSITION, such as one being removed, is treated as the last row and gets no
     * divider. Otherwise the last index is itemCount minus 1: with 10 items, position 9 is last.
     */
    private boolean isLast(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        return position == RecyclerView.NO_POSITION || position == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : size());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) return;
        int left = parent.getPaddingLeft() + marginLeft;
        // Every divider shares the same left and right edges: inside the list's padding, then
        // inset by the builder margins.
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The top starts at the child's laid-out bottom plus its bottom margin, plus
            // translationY so the divider follows rows while they animate. For example, bottom
            // 200, margin 8 and translation 0 give a top of 208.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            drawable.setBounds(left, top, right, top + size());
            drawable.draw(c);
        }
    }

    public static class Builder {
        private final Context context;
        private Drawable drawable;
        private int marginLeft;
        private int marginRight;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder drawable(int drawableRes) {
            // The drawable is resolved at once with the builder's context, and a later call
            // replaces it.
            drawable = ContextCompat.getDrawable(context, drawableRes);
            return this;
        }

        /** The same margin, in px, on both sides. */
        public Builder margin(int margin) {
            return margin(margin, margin);
        }

        public Builder margin(int left, int right) {
            marginLeft = left;
            marginRight = right;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
