/*
 * Builds and immediately shows a loading dialog: one text view with the message under a loading
 * icon, inside a CustomDialog that has no enter or exit animation.
 */
package ezy.assist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatTextView;
import android.widget.TextView;

import ezy.library.dialog.R;

public class LoadingDialogs {
    public static Dialog createLoadingDialog(Context context, String message) {
        Drawable image = ResourcesCompat.getDrawable(context.getResources(), R.drawable.naive_ic_loading, context.getTheme());
        // The padding is 10 dp in pixels; at density 3.0 that is 30 px on each side and a 240 px
        // minimum width.
        int padding = (int) (context.getResources().getDisplayMetrics().density * 10);

        TextView tipsText = new AppCompatTextView(context);
        tipsText.setBackgroundResource(R.drawable.naive_bg_loading);
        tipsText.setCompoundDrawablesWithIntrinsicBounds(null, image, null, null);
        tipsText.setTextColor(0xC0FFFFFF);
        tipsText.setText(message);
        tipsText.setPadding(padding, padding, padding, padding);
        tipsText.setMinWidth(padding * 8);

        // The icon animates only when its drawable is Animatable; otherwise it stays static.
        if (image instanceof Animatable)
            ((Animatable) image).start();

        CustomDialog dialog = new CustomDialog(context);
        dialog.setContent(tipsText);
        // The dialog is already showing when returned, and callers must dismiss it.
        return dialog.display();
    }
}
