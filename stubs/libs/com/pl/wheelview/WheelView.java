/*
 * Stand-in for WheelView (com.pl.wheelview), which no registry serves: a vertical picker wheel
 * over a list of strings. It draws the selected item in the middle between two lines, with its
 * neighbours fading above and below; a vertical drag moves the selection and reports it.
 */
package com.pl.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class WheelView extends View {
    /** Rows shown: the selected one and two on each side. */
    private static final int VISIBLE_ITEMS = 5;

    private ArrayList<String> mData = new ArrayList<>();
    private int mSelected;
    private OnSelectListener mListener;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final int mItemHeight;
    private boolean mScrolling;
    private float mDownY;
    private int mDownSelected;
    /** Drag distance not yet turned into whole rows, for drawing between rows. */
    private float mDragOffset;

    public WheelView(Context context) { this(context, null); }
    public WheelView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = (int) (40 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        mLinePaint.setColor(0xFFDDDDDD);
        mLinePaint.setStrokeWidth(density);
    }

    /** Called when the selection moves: selecting while dragging, endSelect when it settles. */
    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    public void setOnSelectListener(OnSelectListener listener) { mListener = listener; }
    /** Shows the list (kept, not copied); the selection stays where it was, within the list. */
    public void setData(ArrayList<String> data) {
        mData = data;
        mSelected = Math.max(0, Math.min(mSelected, mData.size() - 1));
        invalidate();
    }

    /** Selects the row at index without telling the listener; out-of-range indexes are ignored. */
    public void setDefault(int index) {
        if (index < 0 || index >= mData.size()) return;
        mSelected = index;
        invalidate();
    }

    /** The selected index, -1 for an empty list. */
    public int getSelected() { return mData.isEmpty() ? -1 : Math.min(mSelected, mData.size() - 1); }

    /** The selected text, "" for an empty list. */
    public String getSelectedText() {
        int i = getSelected();
        return i < 0 ? "" : mData.get(i);
    }

    /** True while a drag is moving the wheel. */
    public boolean isScrolling() { return mScrolling; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        int selected = getSelected();
        for (int i = selected - half; i <= selected + half; i++) {
            if (i < 0 || i >= mData.size()) continue;
            float y = centerY + (i - selected) * mItemHeight + mDragOffset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (mItemHeight * (half)));
            mTextPaint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            mTextPaint.setAlpha((int) (255 * (1 - distance * 0.7f)));
            canvas.drawText(mData.get(i), x, y + baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownSelected = getSelected();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                mScrolling = true;
                float dy = event.getY() - mDownY;
                int rows = Math.round(-dy / mItemHeight);
                int index = Math.max(0, Math.min(mData.size() - 1, mDownSelected + rows));
                mDragOffset = dy + (index - mDownSelected) * mItemHeight;
                mDragOffset = Math.max(-mItemHeight / 2f, Math.min(mItemHeight / 2f, mDragOffset));
                if (index != mSelected) {
                    mSelected = index;
                    if (mListener != null) mListener.selecting(index, mData.get(index));
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mScrolling = false;
                mDragOffset = 0;
                invalidate();
                if (mListener != null) mListener.endSelect(mSelected, mData.get(mSelected));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
