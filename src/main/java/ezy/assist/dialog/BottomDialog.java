/*
 * A bottom-anchored dialog built on CustomDialog: content slides up from below on show and back
 * down on dismiss, spans the full width by default, and cancels on outside touches.
 */
package ezy.assist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;

public class BottomDialog extends CustomDialog {
    public BottomDialog(Context context) {
        this(context, 0, true);
    }

    /** 创建底部对话框，可选择横向铺满或水平居中 */
    public BottomDialog(Context context, int theme, boolean fillHorizontal) {
        super(context, theme);

        // Fractions are of the content's own height, so 1.0f to 0 starts one full height below the
        // resting place; the exit animation runs the reverse.
        Animation enterAnim = createSlideAnimation(1.0f, 0);
        Animation exitAnim = createSlideAnimation(0, 1.0f);
        setAnimations(enterAnim, exitAnim);

        // With fillHorizontal false, the window is centered instead of stretched across.
        getWindow().setGravity(Gravity.BOTTOM | (fillHorizontal ? Gravity.FILL_HORIZONTAL : Gravity.CENTER_HORIZONTAL));
        getWindow().getDecorView().setLayoutParams(new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setCanceledOnTouchOutside(true);
    }


}
