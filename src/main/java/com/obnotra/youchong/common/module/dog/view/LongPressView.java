/*
 * Image button that reports a press held for 3.5 seconds. ACTION_DOWN calls start and schedules
 * mLongPressRunnable, which performs a long click and then calls end. Moving past TOUCH_SLOP or
 * cancelling removes it; ACTION_UP calls up and removes it. A full hold yields start, end, up; an
 * early release yields start, up.
 */
package com.obnotra.youchong.common.module.dog.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.obnotra.youchong.R;

public class LongPressView extends AppCompatImageView {

    /**
     * Per-axis distance from the down point beyond which the press stops counting.
     */
    private static final int TOUCH_SLOP = 20;// pixel

    private OnPressListener mListener;
    private Runnable mLongPressRunnable;

    private int mLastMotionX;
    private int mLastMotionY;
    private boolean isMoved;
    private Context mContext;
    private int mWidth;
    private int mHeight;

    public LongPressView(Context context) {
        this(context, null);
    }

    public LongPressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongPressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setImageResource(R.mipmap.btn_long_click);
        // The listener is called with no null check here and in dispatchTouchEvent, so
        // setOnPressListener must come before the first touch.
        mLongPressRunnable = new Runnable() {
            @Override
            public void run() {
                performLongClick();
                mListener.end();
            }
        };
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mLastMotionX = x;
                mLastMotionY = y;

                isMoved = false;
                mListener.start();
                postDelayed(mLongPressRunnable, 3500);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (isMoved) {
                    //if the touch event has being moved
                    // no need to any other operation
                    break;
                }
                // Measured from the down point, not the previous move: a down at (100,100) and a
                // move to (115,125) exceed 20 on y.
                if ((Math.abs(mLastMotionX - x) > TOUCH_SLOP)
                        || (Math.abs(mLastMotionY - y) > TOUCH_SLOP)) {
                    isMoved = true;
                    removeCallbacks(mLongPressRunnable);
                }
                break;
            }
            // ACTION_CANCEL removes a pending callback without notifying the listener.
            case MotionEvent.ACTION_CANCEL: {
                removeCallbacks(mLongPressRunnable);
                break;
            }
            case MotionEvent.ACTION_UP: {
                mListener.up();
                removeCallbacks(mLongPressRunnable);
            }
            break;
        }
        // super.dispatchTouchEvent is never called, so onTouchEvent and any attached touch
        // listeners never see these events.
        return true;
    }

    public interface OnPressListener {

        void start();

        void up();

        void end();
    }

    public void setOnPressListener(OnPressListener listener) {
        mListener = listener;
    }
}
