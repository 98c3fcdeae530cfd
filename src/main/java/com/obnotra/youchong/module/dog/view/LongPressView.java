/*
 * An image button that reports a press lifecycle to OnPressListener. It reports start on touch
 * down and end on lift. It reports cancel when the gesture is cancelled or the finger leaves the
 * view, and a long press once the finger has stayed down for 3500 ms. The long-press task is
 * posted on down and removed on up, cancel or leaving, so it fires only if none of those came
 * first. dispatchTouchEvent never calls super and always returns true, so this view's onTouchEvent
 * and click listeners never run, and the listener must be set before the first touch.
 */
package com.obnotra.youchong.module.dog.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.obnotra.youchong.R;

public class LongPressView extends AppCompatImageView {

    private Context mContext;
    private Runnable longPressRunnable;
    private OnPressListener pressListener;
    private int viewHeight;
    private int viewWidth;

    public LongPressView(Context context) {
        this(context, null);
    }

    public LongPressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongPressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        setImageResource(R.mipmap.btn_long_click);

        // Created once and reused, so postDelayed and removeCallbacks act on the same instance.
        longPressRunnable = new Runnable() {
            @Override
            public void run() {
                pressListener.onLongPress();
            }
        };
    }

    /**
     * 获取view的宽高
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();  //x坐标
        int y = (int) ev.getY();  //y坐标
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressListener.onPressStart();
                // A hold longer than 3500 ms gives onLongPress, and then onPressEnd at lift as
                // well.
                postDelayed(longPressRunnable, 3500);
                break;

            case MotionEvent.ACTION_UP:
                pressListener.onPressEnd();
                removeCallbacks(longPressRunnable);
                break;

            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPressRunnable);
                pressListener.onPressCancel();
                break;

            //处理滑出view去除延迟消息
            case MotionEvent.ACTION_MOVE:
                // A point with x or y equal to 0 counts as outside. With a width of 100, x of 100
                // is inside and x of 101 is outside. Every move event outside the view calls
                // onPressCancel again.
                if (x > 0 && x <= Math.abs(getRight() - getLeft())
                        && y > 0 && y <= Math.abs(getBottom() - getTop())) {
                    //在view内部

                } else {
                    //在外部
                    removeCallbacks(longPressRunnable);
                    pressListener.onPressCancel();
                }
                break;
        }
        return true;
    }

    public void setOnPressListener(OnPressListener pressListener) {
        this.pressListener = pressListener;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface OnPressListener {
        void onPressStart();
        void onPressEnd();
        void onLongPress();
        void onPressCancel();
    }


}
