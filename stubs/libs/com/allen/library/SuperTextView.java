/*
 * Stand-in for SuperTextView (com.allen.library), which no registry serves: a row with a left,
 * a centre and a right text (plus a left-top text and a right icon, hidden until used), each
 * with its own click listener.
 */
package com.allen.library;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final TextView mLeftTopView;
    private final TextView mLeftView;
    private final TextView mCenterView;
    private final TextView mRightView;
    private final ImageView mRightImageView;

    public SuperTextView(Context context) { this(context, null); }

    public SuperTextView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout left = new LinearLayout(context);
        left.setOrientation(VERTICAL);
        mLeftTopView = new TextView(context);
        mLeftTopView.setVisibility(GONE);
        mLeftView = new TextView(context);
        left.addView(mLeftTopView);
        left.addView(mLeftView);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mCenterView = new TextView(context);
        mCenterView.setGravity(Gravity.CENTER);
        addView(mCenterView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mRightView = new TextView(context);
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mRightImageView = new ImageView(context);
        mRightImageView.setVisibility(GONE);
        addView(mRightImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public interface OnLeftTvClickListener {
        void onClickListener();
    }

    public interface OnCenterTvClickListener {
        void onClickListener();
    }

    public interface OnRightTvClickListener {
        void onClickListener();
    }

    public interface OnRightImageViewClickListener {
        void onClickListener(ImageView imageView);
    }

    public SuperTextView setLeftString(CharSequence text) { mLeftView.setText(text); return this; }
    public SuperTextView setCenterString(CharSequence text) { mCenterView.setText(text); return this; }
    public SuperTextView setRightString(CharSequence text) { mRightView.setText(text); return this; }

    private static void bold(TextView view, boolean bold) {
        view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public SuperTextView setLeftTopTextIsBold(boolean bold) { bold(mLeftTopView, bold); return this; }
    public SuperTextView setLeftTextIsBold(boolean bold) { bold(mLeftView, bold); return this; }
    public SuperTextView setCenterTextIsBold(boolean bold) { bold(mCenterView, bold); return this; }
    public SuperTextView setRightTextIsBold(boolean bold) { bold(mRightView, bold); return this; }

    public SuperTextView setLeftTvClickListener(OnLeftTvClickListener listener) {
        mLeftView.setOnClickListener(v -> listener.onClickListener());
        return this;
    }

    public SuperTextView setCenterTvClickListener(OnCenterTvClickListener listener) {
        mCenterView.setOnClickListener(v -> listener.onClickListener());
        return this;
    }

    public SuperTextView setRightTvClickListener(OnRightTvClickListener listener) {
        mRightView.setOnClickListener(v -> listener.onClickListener());
        return this;
    }

    public SuperTextView setRightImageViewClickListener(OnRightImageViewClickListener listener) {
        mRightImageView.setOnClickListener(v -> listener.onClickListener((ImageView) v));
        return this;
    }
}
