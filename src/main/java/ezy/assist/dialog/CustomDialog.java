/*
 * A dialog whose views all live inside one vertical container, so the container can run enter and
 * exit animations. The setContentView overrides only add views to the container, and onCreate
 * installs the container itself as the real content view. Attaching the window starts the enter
 * animation, and dismiss plays the exit animation before the real dismissal. While either
 * animation runs, touches and back presses are swallowed, and outside taps are found by
 * hit-testing the container.
 */
package ezy.assist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import ezy.library.dialog.R;

/** 自定义对话框，自定义动画效果 */

public class CustomDialog extends Dialog {
    /**
     * Mirrors the flag passed to setCanceledOnTouchOutside, because dispatchTouchEvent handles
     * outside taps itself.
     */
    boolean cancelOnTouchOutside = false;
    /**
     * Receives every content view; callers add views to it and never replace it.
     */
    LinearLayoutCompat container;
    Animation enterAnimation, exitAnimation;

    public CustomDialog(Context context) {
        this(context, 0);
    }

    /**
     * Drops the title, makes the window background transparent and undimmed, and turns off window
     * animations, so only the container's own animations are seen.
     */
    public CustomDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setWindowAnimations(0);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        container = new LinearLayoutCompat(getContext());
        container.setOrientation(LinearLayoutCompat.VERTICAL);
    }

    /** 设置背景调暗 */
    public CustomDialog setBackgroundDim(float amount) {
        // Zero or negative amounts turn dimming off entirely; a positive value such as 0.5f sets
        // FLAG_DIM_BEHIND with that amount.
        if (amount > 0) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setDimAmount(amount);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setDimAmount(0);
        }
        return this;
    }

    /** 设置动画效果 */
    public CustomDialog setAnimations(Animation enter, Animation exit) {
        enterAnimation = enter;
        exitAnimation = exit;
        return this;
    }

    /** 设置对话框内容视图 */
    public CustomDialog setContent(View view) {
        setContentView(view);
        return this;
    }

    /** 设置内容视图中指定ID控件的点击事件 */
    public CustomDialog setClickListener(View.OnClickListener listener, int... ids) {
        // IDs are looked up inside the container, so content must be set first; IDs with no
        // matching view are skipped silently.
        for (int id : ids) {
            View v = container.findViewById(id);
            if (v != null) v.setOnClickListener(listener);
        }
        return this;
    }

    /** 设置内容视图中指定ID控件的点击事件 */
    public CustomDialog setDialogClickListener(final DialogInterface.OnClickListener listener, int... ids) {
        // The wrapper calls the listener with the clicked view's id as its "which" argument and
        // then dismisses the dialog.
        return setClickListener(new DialogClickWrapper(this, listener), ids);
    }

    /** 绑定对话框中的 btn_cancel/btn_close 控件的点击事件，实现对话框cancel和dismiss */
    public CustomDialog bindCancelButtons() {
        // btn_cancel goes through cancel(), which fires any cancel listener, while btn_close only
        // dismisses.
        return setClickListener(new CancelClickListener(this), R.id.btn_cancel, R.id.btn_close);
    }

    /** 显示对话框 */
    public CustomDialog display() {
        show();
        return this;
    }

    /**
     * Skips the exit animation; the animated dismiss also uses it as its final step.
     */
    public void dismissDirectly() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through super because this class's own setContentView overrides would add the
        // container to itself.
        super.setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        this.cancelOnTouchOutside = cancel;
    }

    @Override
    public void setContentView(View view) {
        container.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        container.addView(view, params);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating against the container gives the view matching layout params without attaching
        // it; setContentView(View) then adds it.
        setContentView(getLayoutInflater().inflate(layoutResID, container, false));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no content there is nothing to animate.
        if (container.getChildCount() == 0) return;

        // reset lets the same Animation object replay on every show.
        if (enterAnimation != null && !isAnimating(enterAnimation)) {
            enterAnimation.reset();
            container.startAnimation(enterAnimation);
        }
    }

    @Override
    public void dismiss() {
        // Empty content or a null exit animation closes the dialog at once.
        if (container.getChildCount() == 0 || exitAnimation == null) {
            dismissDirectly();
            return;
        }

        // A second dismiss while the exit animation runs is ignored, so dismissDirectly is reached
        // once per animation.
        if (!isAnimating(exitAnimation)) {
            exitAnimation.reset();
            exitAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismissDirectly();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            container.startAnimation(exitAnimation);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Input is swallowed mid-animation, so taps can neither start a dismissal nor reach
        // content that is still moving.
        if (isAnimating(enterAnimation) || isAnimating(exitAnimation)) {
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Rect dialogBounds = new Rect();
            container.getHitRect(dialogBounds);
            // A down event outside the container's hit rect dismisses with animation, but only
            // when outside cancel is enabled; other events pass on normally.
            if (!dialogBounds.contains((int) event.getX(), (int) event.getY()) && cancelOnTouchOutside) {
                dismiss();
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored during either animation; otherwise the default handling runs, and its
        // cancel ends in the animated dismiss.
        if (isAnimating(enterAnimation) || isAnimating(exitAnimation)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * X stays at 0; the Y values are fractions of the view's own height, and each animation lasts
     * 250 ms.
     */
    protected static Animation createSlideAnimation(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(250);
        return animation;
    }

    boolean isAnimating(Animation animation) {
        // True only between start and end, so a null or never-started animation counts as idle.
        return animation != null && animation.hasStarted() && !animation.hasEnded();
    }

    /**
     * Adapts a DialogInterface listener to view clicks; with a null listener, a click still
     * dismisses.
     */
    static class DialogClickWrapper implements View.OnClickListener {
        public DialogClickWrapper(Dialog dialog, DialogInterface.OnClickListener listener) {
            this.dialog = dialog;
            this.listener = listener;
        }

        final Dialog dialog;
        final DialogInterface.OnClickListener listener;

        @Override
        public void onClick(View view) {
            if (listener != null) listener.onClick(dialog, view.getId());
            dialog.dismiss();
        }
    }

    /**
     * Clicks on any id other than btn_cancel and btn_close are ignored.
     */
    static class CancelClickListener implements View.OnClickListener {
        public CancelClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        final Dialog dialog;

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_cancel) {
                dialog.cancel();
            } else if (view.getId() == R.id.btn_close) {
                dialog.dismiss();
            }
        }
    }
}
