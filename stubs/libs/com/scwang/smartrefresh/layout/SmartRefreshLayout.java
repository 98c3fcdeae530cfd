/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: a
 * container for one content view and an optional RefreshHeader child. Pulling the content down
 * past the header height calls the refresh listener; finishRefresh retracts the header.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private RefreshHeader mHeader;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private RefreshState mState = RefreshState.None;
    /** How far the content is pulled down, in pixels. */
    private int mSpinner;
    private int mHeaderHeight;
    private boolean mHeaderInitialized;
    private final int mTouchSlop;
    private final int mDefaultTrigger;
    private float mTouchY;
    private boolean mDragging;
    private ValueAnimator mAnimator;
    private final Paint mBackgroundPaint = new Paint();

    private final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public RefreshKernel requestDrawBackgroundFor(@NonNull RefreshInternal internal, int backgroundColor) {
            mBackgroundPaint.setColor(backgroundColor);
            invalidate();
            return this;
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultTrigger = (int) (60 * getResources().getDisplayMetrics().density);
        mBackgroundPaint.setColor(0);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mHeader == null && child instanceof RefreshHeader) {
            mHeader = (RefreshHeader) child;
            mHeaderInitialized = false;
        } else if (mContent == null) {
            mContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (mHeader != null && child == mHeader.getView()) mHeader = null;
        if (child == mContent) mContent = null;
    }

    /** Lays the header out just above the top edge, so the pull slides it into view. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mHeader == null) return;
        View header = mHeader.getView();
        int height = header.getMeasuredHeight();
        header.layout(getPaddingLeft(), -height, getPaddingLeft() + header.getMeasuredWidth(), 0);
        if (!mHeaderInitialized || height != mHeaderHeight) {
            mHeaderHeight = height;
            mHeaderInitialized = true;
            mHeader.onInitialized(mKernel, height, height * 2);
        }
        header.setTranslationY(mSpinner);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mSpinner > 0 && mBackgroundPaint.getColor() != 0) {
            canvas.drawRect(0, 0, getWidth(), mSpinner, mBackgroundPaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && canStartPull() && ev.getY() - mTouchY > mTouchSlop
                        && !canScrollUp(mContent, ev.getX(), ev.getY())) {
                    mDragging = true;
                    mTouchY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && canStartPull() && ev.getY() - mTouchY > mTouchSlop) {
                    mDragging = true;
                    mTouchY = ev.getY();
                }
                if (mDragging) {
                    stopAnimator();
                    // The pull offset is always half the finger's travel past the start point,
                    // with no upper limit, unlike the SmartRefreshLayout library, which damps the
                    // drag along a curve and caps it at a maximum drag height.
                    moveSpinner(Math.max(0, (int) ((ev.getY() - mTouchY) / 2)), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mState == RefreshState.ReleaseToRefresh) {
                        startRefresh();
                    } else {
                        animateSpinner(0, () -> setState(RefreshState.None));
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean canStartPull() {
        return mState == RefreshState.None || mState == RefreshState.RefreshFinish;
    }

    /** Whether a view under (x, y), in v's parent's coordinates, can still scroll up. */
    private static boolean canScrollUp(View v, float x, float y) {
        if (v == null) return false;
        if (v.canScrollVertically(-1)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            float cx = x - v.getLeft() + v.getScrollX(), cy = y - v.getTop() + v.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && cx >= child.getLeft() && cx < child.getRight()
                        && cy >= child.getTop() && cy < child.getBottom() && canScrollUp(child, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private int trigger() { return mHeaderHeight > 0 ? mHeaderHeight : mDefaultTrigger; }

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        if (mContent != null) mContent.setTranslationY(spinner);
        if (mHeader != null) {
            mHeader.getView().setTranslationY(spinner);
            mHeader.onMoving(dragging, spinner / (float) trigger(), spinner, mHeaderHeight, mHeaderHeight * 2);
        }
        if (dragging) {
            setState(spinner >= trigger() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        }
        invalidate();
    }

    private void setState(RefreshState state) {
        if (state == mState) return;
        RefreshState old = mState;
        mState = state;
        if (mHeader != null) mHeader.onStateChanged(this, old, state);
    }

    private void stopAnimator() {
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    /** Slides to the given pull offset, then runs end. */
    private void animateSpinner(int to, Runnable end) {
        stopAnimator();
        if (to == mSpinner) {
            end.run();
            return;
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to).setDuration(250);
        mAnimator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), false));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
                end.run();
            }
        });
        mAnimator.start();
    }

    /** Enters Refreshing and calls the listener at once; the header slides in meanwhile. */
    private void startRefresh() {
        setState(RefreshState.RefreshReleased);
        setState(RefreshState.Refreshing);
        animateSpinner(trigger(), () -> { });
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() { return finishRefresh(true); }

    /** Leaves Refreshing at once; the header stays for the time its onFinish asks, then retracts. */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState != RefreshState.Refreshing) return this;
        setState(RefreshState.RefreshFinish);
        int delay = mHeader != null ? mHeader.onFinish(this, success) : 0;
        postDelayed(() -> {
            if (mState == RefreshState.RefreshFinish) {
                animateSpinner(0, () -> setState(RefreshState.None));
            }
        }, delay);
        return this;
    }
}
