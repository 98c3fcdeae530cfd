/*
 * Builds the app's AlertDialogs in the App_Dialog style. Most variants compose the message as a
 * centered span block, either a bold size-16 line alone or a title over a size-14 message, and
 * fall back to "确定" when the positive label is empty. The noTitle variants instead inflate a
 * data-bound layout, show it, and then size the shown window to three quarters of the display
 * width. showConfirmLink renders plain or HTML text and rewrites its http and https links into
 * CustomUrlSpan, which opens them through Router when tapped.
 */
package com.obnotra.youchong.common.util;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.databinding.ReceiveAgencyDialogBinding;
import com.obnotra.youchong.databinding.WalkdogCenterButtonDialogBinding;

import ezy.assist.spans.Spans;
import ezy.assist.spans.builder.BlockBuilder;
import ezy.router.Router;

public class DialogTool {
    /**
     * Returns an unshown builder with only the cancel button, leaving the caller to add a positive
     * button and call show. The br() calls on either side put an empty line above and below the
     * message.
     */
    public static AlertDialog.Builder makeConfirm(Context context, CharSequence message){
        final BlockBuilder builder = Spans.center().br();
        builder.add(Spans.font(message, 16, 0xFF333333).bold()).br();

        return new AlertDialog.Builder(context, R.style.App_Dialog)
                .setMessage(builder.build())
                .setNegativeButton("取消", null);
    }
    /**
     * The cancel button has no listener, so it only dismisses; positiveListener runs when "确定" is
     * pressed.
     */
    public static AlertDialog showConfirm(Context context, CharSequence message, DialogInterface.OnClickListener positiveListener) {

        final BlockBuilder builder = Spans.center().br();
        builder.add(Spans.font(message, 16, 0xFF333333).bold()).br();

        return new AlertDialog.Builder(context, R.style.App_Dialog)
                .setMessage(builder.build())
                .setPositiveButton("确定", positiveListener)
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * sureCallsListener picks which of the two layout buttons calls the listener: true makes the
     * sure button call it, false the cancel button, and the other button only dismisses. Either
     * way the listener runs before dismiss; content, left and right go to the layout's bindings.
     */
    public static AlertDialog noTitle(Context context, boolean sureCallsListener, String content, String left, String right, View.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.App_Dialog);
        ReceiveAgencyDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.receive_agency_dialog, null, false);
        binding.setContent(content);
        binding.setLeft(left);
        binding.setRight(right);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        DisplayMetrics dm1 = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm1);
        // Integer arithmetic divides first: a 1080 px wide display gives 1080/4*3 = 810 px, and
        // 1082 px gives the same 810.
        window.setLayout(dm1.widthPixels/4*3, WindowManager.LayoutParams.WRAP_CONTENT);//宽高
        // A transparent window background leaves only the inflated layout's own drawing visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        binding.cancel.setOnClickListener(v->{
            if(!sureCallsListener){
                listener.onClick(v);
                dialog.dismiss();
            }else {
                dialog.dismiss();
            }
        });
        binding.sure.setOnClickListener(v->{
            if(sureCallsListener) {
                listener.onClick(v);
                dialog.dismiss();
            }else {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Both buttons call the same listener before dismissing, so the listener tells them apart by
     * the view it receives.
     */
    public static AlertDialog noTitleWalkDog(Context context, String content, String left, String right, View.OnClickListener listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.App_Dialog);
        ReceiveAgencyDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.receive_agency_dialog, null, false);
        binding.setContent(content);
        binding.setLeft(left);
        binding.setRight(right);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        DisplayMetrics dm1 = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm1);
        window.setLayout(dm1.widthPixels/4*3, WindowManager.LayoutParams.WRAP_CONTENT);//宽高
        window.setBackgroundDrawableResource(android.R.color.transparent);
        binding.cancel.setOnClickListener(v->{
            listener.onClick(v);
            dialog.dismiss();
        });
        binding.sure.setOnClickListener(v->{
            listener.onClick(v);
            dialog.dismiss();
        });
        return dialog;
    }


    /**
     * Inflates the single-button layout; its button only dismisses the dialog.
     */
    public static AlertDialog noTitleCenterButton(Context context, String content, String center, View.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.App_Dialog);
        WalkdogCenterButtonDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.walkdog_center_button_dialog, null, false);
        binding.setContent(content);
        binding.setCenter(center);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        DisplayMetrics dm1 = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm1);
        window.setLayout(dm1.widthPixels/4*3, WindowManager.LayoutParams.WRAP_CONTENT);//宽高
        window.setBackgroundDrawableResource(android.R.color.transparent);
        binding.sure.setOnClickListener(v->{
            dialog.dismiss();
        });
        return dialog;
    }

    /**
     * leftText labels the positive button; null or empty falls back to "确定".
     */
    public static AlertDialog showConfirm(Context context, CharSequence message, String leftText, DialogInterface.OnClickListener positiveListener) {

        final BlockBuilder builder = Spans.center().br();
        builder.add(Spans.font(message, 16, 0xFF333333).bold()).br();

        return new AlertDialog.Builder(context, R.style.App_Dialog)
                .setMessage(builder.build())
                .setPositiveButton(TextUtils.isEmpty(leftText) ? "确定" : leftText, positiveListener)
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Title and message are separated by an empty line; the title is bold at size 16, the message
     * plain at size 14.
     */
    public static AlertDialog showConfirm(Context context, CharSequence title, CharSequence message, String leftText, DialogInterface.OnClickListener positiveListener) {

        final BlockBuilder builder = Spans.center().br();
        builder.add(Spans.font(title, 16, 0xFF333333).bold()).br().br();
        builder.add(Spans.font(message, 14, 0xFF999999)).br();

        return new AlertDialog.Builder(context, R.style.App_Dialog)
                .setMessage(builder.build())
                .setPositiveButton(TextUtils.isEmpty(leftText) ? "确定" : leftText, positiveListener)
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Has only the positive button; unlike the overload above, the message uses the same colour
     * value as the title.
     */
    public static AlertDialog showConfirmNoNegative(Context context, CharSequence title, CharSequence message, String leftText, DialogInterface.OnClickListener positiveListener) {

        final BlockBuilder builder = Spans.center().br();
        builder.add(Spans.font(title, 16, 0xFF333333).bold()).br().br();
        builder.add(Spans.font(message, 14, 0xFF333333)).br();

        return new AlertDialog.Builder(context, R.style.App_Dialog)
                .setMessage(builder.build())
                .setPositiveButton(TextUtils.isEmpty(leftText) ? "确定" : leftText, positiveListener)
                .show();
    }

    /**
     * leftListener is attached to the "取消" button, whose label is fixed; rightText and
     * rightListener belong to the positive button.
     */
    public static AlertDialog showConfirm(Context context, CharSequence title, CharSequence message, DialogInterface.OnClickListener leftListener, String rightText, DialogInterface.OnClickListener rightListener){
        final BlockBuilder builder = Spans.center().br();
        builder.add(Spans.font(title, 16, 0xFF333333).bold()).br().br();
        builder.add(Spans.font(message, 14, 0xFF999999)).br();

        return new AlertDialog.Builder(context, R.style.App_Dialog)
                .setMessage(builder.build())
                .setPositiveButton(TextUtils.isEmpty(rightText) ? "确定" : rightText, rightListener)
                .setNegativeButton("取消", leftListener)
                .show();
    }

    public static AlertDialog showConfirm(Context context, CharSequence title, CharSequence message, String leftText, DialogInterface.OnClickListener leftListener, String rightText, DialogInterface.OnClickListener rightListener) {

        final BlockBuilder builder1 = Spans.center().br();
        builder1.add(Spans.font(title, 16, 0xFF333333).bold()).br().br();

        // The title gets its own centered block, which is nested into an outer block, and the
        // message is appended to the outer block after it.
        final BlockBuilder builder = new BlockBuilder();
        builder.add(builder1);
        builder.add(Spans.font(message, 14, 0xFF999999)).br();

        AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.App_Dialog);
        alert.setMessage(builder.build())
                .setPositiveButton(TextUtils.isEmpty(rightText) ? "确定" : rightText, rightListener);
        // With an empty leftText no negative button is added, leaving a single-button dialog.
        if (!TextUtils.isEmpty(leftText)) {
            alert.setNegativeButton(leftText, leftListener);
        }
        return alert.show();
    }

    /**
     * 展示可以点击超链接的Dialog
     */

    public static AlertDialog showConfirmLink(Context context, CharSequence title, String message, boolean isHtml, String leftText, DialogInterface.OnClickListener leftListener, String rightText, DialogInterface.OnClickListener rightListener) {

        AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.App_Dialog);
        // The layout is inflated without a parent because AlertDialog attaches it through setView.
        View v = LayoutInflater.from(context).inflate(R.layout.main_announce_dialog, null, false);
        ((TextView) v.findViewById(R.id.title)).setText(title);
        TextView messageView = (TextView) v.findViewById(R.id.message);
        // HTML supplies its own link spans; plain text gets URL spans from the web-link auto-link
        // mask instead, which applies to text set after it.
        if (isHtml) {
            messageView.setText(Html.fromHtml(message));
        } else {
            messageView.setAutoLinkMask(Linkify.WEB_URLS);
            messageView.setText(message);
        }
        //处理一下TextView内容中超连接点击的问题
        interceptHyperLink(context, messageView);
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so one
        // of its buttons must be used.
        alert.setView(v)
                .setCancelable(false);
        alert.setPositiveButton(TextUtils.isEmpty(rightText) ? "确定" : rightText, rightListener);
        if (!TextUtils.isEmpty(leftText)) {
            alert.setNegativeButton(leftText, leftListener);
        }
        return alert.show();
    }

    /**
     * Makes links in the view tappable and, when the text carries URLSpans, replaces them with
     * CustomUrlSpans so taps go through Router instead of the default URL handling. Text without
     * any URLSpan is left as it is.
     */
    private static void interceptHyperLink(Context context, TextView textView) {
        //设置TextView可点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            // Spans are read from the view's current text because the copy's spans are cleared
            // next; their offsets stay valid since the copy has the same characters.
            Spannable spannableText = (Spannable) textView.getText();
            URLSpan[] urls = spannableText.getSpans(0, end, URLSpan.class);
            if (urls.length == 0) {
                return;
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            //clear所有的URLSpan
            spannableStringBuilder.clearSpans();
            // At this point every span of the copy is gone, including any styling that came from
            // HTML, so only the links kept below carry a span.
            for (URLSpan url : urls) {
                String linkStr = url.getURL();
                if (linkStr.indexOf("http://") == 0 ||
                        linkStr.indexOf("https://") == 0) {
                    CustomUrlSpan customUrlSpan = new CustomUrlSpan(context, linkStr);
                    // SPAN_INCLUSIVE_EXCLUSIVE extends the span over text inserted at its start
                    // but not at its end.
                    spannableStringBuilder.setSpan(customUrlSpan, spannableText.getSpanStart(url), spannableText.getSpanEnd(url),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            textView.setText(spannableStringBuilder);
        }
    }

    /**
     * Keeps the context and URL given at construction and hands the URL to Router on tap.
     */
    public static class CustomUrlSpan extends ClickableSpan {
        private Context context;
        private String url;

        public CustomUrlSpan(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            //处理一下url，将其转换成路由
            Router.INSTANCE.of(url).go(context);
        }
    }

    /**
     * Single-button variant with a centered title block and the message below it, like the
     * two-button form above but without a negative button.
     */
    public static AlertDialog showAlert(Context context, CharSequence title, CharSequence message, String leftText, DialogInterface.OnClickListener positiveListener) {

        final BlockBuilder builder1 = Spans.center().br();
        builder1.add(Spans.font(title, 16, 0xFF333333).bold()).br().br();

        final BlockBuilder builder = new BlockBuilder();
        builder.add(builder1);
        builder.add(Spans.font(message, 14, 0xFF999999)).br();

        return new AlertDialog.Builder(context, R.style.App_Dialog)
                .setMessage(builder.build())
                .setPositiveButton(TextUtils.isEmpty(leftText) ? "确定" : leftText, positiveListener)
                .show();
    }

    public static AlertDialog showAlert(Context context, CharSequence message, String leftText, DialogInterface.OnClickListener positiveListener) {
        // Same layout as the one-line confirm: a centered bold message framed by empty lines.
        final BlockBuilder builder = Spans.center().br().add(Spans.font(message, 16, 0xFF333333).bold()).br();
        return new AlertDialog.Builder(context, R.style.App_Dialog)
                .setMessage(builder.build())
                .setPositiveButton(TextUtils.isEmpty(leftText) ? "确定" : leftText, positiveListener)
                .show();
    }

    public static AlertDialog showAlert(Context context, CharSequence message, DialogInterface.OnClickListener positiveListener) {
        // A null label makes the positive button fall back to "确定".
        return showAlert(context, message, null, positiveListener);
    }
}
