/*
 * Drags the sheet by changing its translationY. The touch handler moves it with the finger within
 * bounds, and on release moveTo snaps it to the open, closed or exit offset. Every move reports
 * the offset and a progress to the listener, where progress is 0 at maxOffset and 1 at minOffset.
 * onStatusChanged fires only when the settled state differs from the last one. Both offsets start
 * at 0 until the caller sets them.
 */
package com.obnotra.youchong.module.dog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A sheet that slides over the content below it: its top sits between a minimum offset (opened)
 * and a maximum offset (closed), or leaves the screen (exit) where that is allowed. Dragging moves
 * it and it settles at the nearest state.
 */
public class ScrollLayout extends FrameLayout {

    public enum Status { OPENED, CLOSED, EXIT }

    public interface OnScrollChangedListener {
        void onOffsetChanged(int offset);

        void onStatusChanged(Status status);

        void onProgress(float progress);
    }

    private int minOffset;
    private int maxOffset;
    private boolean supportExit;
    private boolean enable = true;
    private float lastY;
    private Status status = Status.CLOSED;
    private OnScrollChangedListener listener;

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    public void setIsSupportExit(boolean supportExit) {
        this.supportExit = supportExit;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public void scrollToOpen() {
        moveTo(minOffset, Status.OPENED);
    }

    public void scrollToClose() {
        moveTo(maxOffset, Status.CLOSED);
    }

    public void scrollToExit() {
        moveTo(getHeight(), Status.EXIT);
    }

    private void moveTo(int offset, Status next) {
        setTranslationY(offset);
        if (listener != null) {
            listener.onOffsetChanged(offset);
            // For example, min 100, max 500 and offset 300 give progress 0.5. Exit offsets below
            // max give a negative progress, and equal bounds report 0 rather than dividing by
            // zero.
            listener.onProgress(maxOffset == minOffset ? 0f : (float) (maxOffset - offset) / (maxOffset - minOffset));
        }
        // Calling moveTo again for the same state still moves the sheet and reports the offset,
        // but raises no status event.
        if (next != status) {
            status = next;
            if (listener != null) listener.onStatusChanged(next);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, the frame's default touch handling takes over and no drag starts.
        if (!enable) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen y is used because translating the view would shift any y measured
                // inside it.
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float top = getTranslationY() + event.getRawY() - lastY;
                lastY = event.getRawY();
                // The top is kept between minOffset and maxOffset, or between minOffset and the
                // full height when exit is allowed.
                float clamped = Math.max(minOffset, Math.min(supportExit ? getHeight() : maxOffset, top));
                setTranslationY(clamped);
                if (listener != null) {
                    listener.onOffsetChanged((int) clamped);
                    listener.onProgress(maxOffset == minOffset ? 0f : (maxOffset - clamped) / (maxOffset - minOffset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float y = getTranslationY();
                // Release picks the state by halfway marks. With min 100, max 500 and height 1000,
                // exit needs y above 750 and open needs y below 300; anything else closes.
                if (supportExit && y > maxOffset + (getHeight() - maxOffset) / 2f) scrollToExit();
                else if (y < (minOffset + maxOffset) / 2f) scrollToOpen();
                else scrollToClose();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
