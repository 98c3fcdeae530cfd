/*
 * Stand-in for FlexboxLayout (com.google.android.flexbox), which no registry serves:
 * lays children out left to right in rows, starting a new row when the next child does
 * not fit (with FlexWrap.WRAP), with optional divider drawables between items and between rows.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays visible children out at their measured sizes in rows. onMeasure stores each child's offset
 * and the divider rectangles, onLayout adds the padding to those offsets, and onDraw paints the
 * dividers. The library shrinks items on a NOWRAP line that is too narrow, but here they keep
 * their width and run past the edge.
 */
public class FlexboxLayout extends ViewGroup {
    public static final int FLEX_WRAP_WRAP = FlexWrap.WRAP;
    public static final int SHOW_DIVIDER_NONE = 0;
    public static final int SHOW_DIVIDER_MIDDLE = 1 << 1;

    private int mFlexWrap = FlexWrap.NOWRAP;
    private int mShowDivider = SHOW_DIVIDER_NONE;
    /** Drawn between items of a row; its width is the gap. */
    private Drawable mDividerVertical;
    /** Drawn between rows; its height is the gap. */
    private Drawable mDividerHorizontal;
    /** Each child's left and top from the last measure, by child index. */
    private final List<int[]> mPositions = new ArrayList<>();
    private final List<Rect> mVerticalDividers = new ArrayList<>();
    private final List<Rect> mHorizontalDividers = new ArrayList<>();

    public FlexboxLayout(Context context) { this(context, null); }

    public FlexboxLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFlexWrap(int flexWrap) {
        mFlexWrap = flexWrap;
        requestLayout();
    }

    /** Which dividers show; SHOW_DIVIDER_MIDDLE puts them only between items and rows. */
    public void setShowDivider(int showDivider) {
        mShowDivider = showDivider;
        setWillNotDraw(showDivider == SHOW_DIVIDER_NONE);
        requestLayout();
    }

    public void setDividerDrawableVertical(Drawable divider) {
        mDividerVertical = divider;
        requestLayout();
    }

    public void setDividerDrawableHorizontal(Drawable divider) {
        mDividerHorizontal = divider;
        requestLayout();
    }

    private static int width(Drawable d) { return d == null ? 0 : Math.max(0, d.getIntrinsicWidth()); }

    private static int height(Drawable d) { return d == null ? 0 : Math.max(0, d.getIntrinsicHeight()); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the middle flag counts here. The library's beginning and end flags, which add
        // dividers before the first and after the last item, have no effect.
        boolean middle = (mShowDivider & SHOW_DIVIDER_MIDDLE) != 0;
        int gapX = middle ? width(mDividerVertical) : 0, gapY = middle ? height(mDividerHorizontal) : 0;
        int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        mPositions.clear();
        mVerticalDividers.clear();
        mHorizontalDividers.clear();
        int x = 0, y = 0, lineHeight = 0, maxWidth = 0, inLine = 0;
        List<Rect> lineDividers = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            mPositions.add(new int[2]);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (inLine > 0 && mFlexWrap == FlexWrap.WRAP && x + gapX + w > available) {
                finishLine(lineDividers, lineHeight);
                mHorizontalDividers.add(new Rect(0, y + lineHeight, maxWidth, y + lineHeight + gapY));
                y += lineHeight + gapY;
                x = 0;
                lineHeight = 0;
                inLine = 0;
            }
            if (inLine > 0) {
                lineDividers.add(new Rect(x, y, x + gapX, y));
                x += gapX;
            }
            mPositions.get(i)[0] = x + lp.leftMargin;
            mPositions.get(i)[1] = y + lp.topMargin;
            x += w;
            inLine++;
            lineHeight = Math.max(lineHeight, h);
            maxWidth = Math.max(maxWidth, x);
        }
        finishLine(lineDividers, lineHeight);
        for (Rect r : mHorizontalDividers) r.right = maxWidth;
        setMeasuredDimension(resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /** The row's item dividers get the row's height. */
    private void finishLine(List<Rect> lineDividers, int lineHeight) {
        for (Rect r : lineDividers) r.bottom = r.top + lineHeight;
        mVerticalDividers.addAll(lineDividers);
        lineDividers.clear();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount() && i < mPositions.size(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int left = getPaddingLeft() + mPositions.get(i)[0], top = getPaddingTop() + mPositions.get(i)[1];
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        draw(canvas, mDividerVertical, mVerticalDividers);
        draw(canvas, mDividerHorizontal, mHorizontalDividers);
        canvas.restore();
    }

    private static void draw(Canvas canvas, Drawable divider, List<Rect> bounds) {
        if (divider == null) return;
        for (Rect r : bounds) {
            divider.setBounds(r);
            divider.draw(canvas);
        }
    }

    /**
     * Plain MarginLayoutParams, so the library's child attributes written in XML, such as
     * layout_flexGrow or layout_wrapBefore, are not read.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) { return p instanceof MarginLayoutParams; }
}
