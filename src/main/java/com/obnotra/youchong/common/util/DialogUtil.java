/*
 * Builders for dialogs in the app's dialog style, each shown before it is returned. The first four
 * build their message from spans, with a bold 16-size first line and a 14-size second line, and
 * default the positive label to "确定". The last three inflate data-binding layouts, set their
 * texts, show the dialog and then resize its window to three quarters of the screen width with a
 * transparent background. Those three cannot be dismissed by back or outside touch, only by their
 * buttons.
 */
package com.obnotra.youchong.common.util;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.obnotra.youchong.R;
import com.obnotra.youchong.databinding.ButtonTextBinding;
import com.obnotra.youchong.databinding.DualButtonBinding;

import ezy.assist.spans.Spans;
import ezy.assist.spans.builder.SpanBuilder;

public class DialogUtil {

    public static AlertDialog showTwoLineDialog(Context context, CharSequence firstLine, CharSequence secondLine, String button, DialogInterface.OnClickListener listener) {
        SpanBuilder spans = Spans.builder().newLine();
        // The builder opens with a blank line, and the double newLine leaves a gap between the
        // lines. The colours are opaque dark grey (0xFF333333) and lighter grey (0xFF999999).
        spans.append(Spans.text(firstLine, 16, 0xFF333333).bold()).newLine().newLine();
        spans.append(Spans.text(secondLine, 14, 0xFF999999)).newLine();
        return new AlertDialog.Builder(context, R.style.App_Dialog)
                .setMessage(spans.build())
                .setPositiveButton(TextUtils.isEmpty(button) ? "确定" : button, listener)
                .setNegativeButton("取消", null)
                .show();
    }

    public static AlertDialog showSingleButtonDialog(Context context, CharSequence firstLine, CharSequence secondLine, String button, DialogInterface.OnClickListener listener) {
        SpanBuilder spans = Spans.builder().newLine();
        spans.append(Spans.text(firstLine, 16, 0xFF333333).bold()).newLine().newLine();
        // Unlike showTwoLineDialog, the second line keeps the dark colour and there is no cancel
        // button.
        spans.append(Spans.text(secondLine, 14, 0xFF333333)).newLine();
        return new AlertDialog.Builder(context, R.style.App_Dialog)
                .setMessage(spans.build())
                .setPositiveButton(TextUtils.isEmpty(button) ? "确定" : button, listener)
                .show();
    }

    /**
     * The negative button's label is fixed at "取消", but its listener comes from the caller.
     */
    public static AlertDialog showDoubleButtonDialog(Context context, CharSequence firstLine, CharSequence secondLine,
                                                     DialogInterface.OnClickListener negativeButtonListener, String positiveButton, DialogInterface.OnClickListener positiveButtonListener) {
        SpanBuilder spans = Spans.builder().newLine();
        spans.append(Spans.text(firstLine, 16, 0xFF333333).bold()).newLine().newLine();
        spans.append(Spans.text(secondLine, 14, 0xFF999999)).newLine();
        return new AlertDialog.Builder(context, R.style.App_Dialog)
                .setMessage(spans.build())
                .setPositiveButton(TextUtils.isEmpty(positiveButton) ? "确定" : positiveButton, positiveButtonListener)
                .setNegativeButton("取消", negativeButtonListener)
                .show();
    }

    public static AlertDialog showAlert(Context context, CharSequence message, DialogInterface.OnClickListener listener) {
        SpanBuilder spans = Spans.builder().newLine();
        // Only one bold line is shown, with fixed "确定" and "取消" buttons.
        spans.append(Spans.text(message, 16, 0xFF333333).bold()).newLine();
        return new AlertDialog.Builder(context, R.style.App_Dialog)
                .setMessage(spans.build())
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", null)
                .show();
    }

    public static AlertDialog showAgencyDialog(Context context, boolean isRightConfirm, String titleValue, String leftButtonValue, String rightButtonValue, View.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.App_Dialog);
        // The binding holds the title and both button labels; the layout is inflated without a
        // parent because the dialog supplies the window.
        DualButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.receive_agency_dialog, null, false);
        binding.setTitleText(titleValue);
        binding.setLeftButtonText(leftButtonValue);
        binding.setRightButtonText(rightButtonValue);
        builder.setView(binding.getRoot());
        // The window is changed after show(), so the size and background set below apply to the
        // dialog on screen.
        AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        dialog.getWindow().getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        // Back and outside touches do nothing, so the handlers below must dismiss the dialog
        // themselves.
        dialog.setCancelable(false);
        // The width is divided by 4 before multiplying: 1080 px gives 270 * 3 = 810, and 1081 px
        // also gives 810.
        window.setLayout(dm.widthPixels / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets only the inflated layout's own background show.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // the listener is bound to the right button when isRightConfirm, otherwise to the left one
        binding.leftButton.setOnClickListener(v -> {
            // The listener is called with no null check, so it must be non-null for the confirming
            // button. The listener runs before the dialog is dismissed.
            if (isRightConfirm)
                dialog.dismiss();
            else {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        binding.rightButton.setOnClickListener(v -> {
            if (isRightConfirm) {
                listener.onClick(v);
                dialog.dismiss();
            } else {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    public static AlertDialog showAgencyConfirmDialog(Context context, String titleValue, String leftButtonValue, String rightButtonValue, View.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.App_Dialog);
        DualButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.receive_agency_dialog, null, false);
        binding.setTitleText(titleValue);
        binding.setLeftButtonText(leftButtonValue);
        binding.setRightButtonText(rightButtonValue);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        dialog.getWindow().getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        dialog.setCancelable(false);
        window.setLayout(dm.widthPixels / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Both buttons call the same listener, which can tell them apart by the View passed in,
        // and then dismiss the dialog.
        binding.leftButton.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        binding.rightButton.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return dialog;
    }

    public static AlertDialog showCenterButtonDialog(Context context, String titleValue, String buttonValue, View.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.App_Dialog);
        ButtonTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.walkdog_center_button_dialog, null, false);
        binding.setTitleValue(titleValue);
        binding.setButtonValue(buttonValue);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        dialog.getWindow().getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        dialog.setCancelable(false);
        window.setLayout(dm.widthPixels / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The single button only dismisses the dialog.
        binding.button.setOnClickListener(v -> {
            dialog.dismiss();
        });
        return dialog;
    }
}
