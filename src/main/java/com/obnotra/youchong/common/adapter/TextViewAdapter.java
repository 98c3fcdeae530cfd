/*
 * Static data-binding adapters that map custom layout attributes onto TextView calls. They cover
 * HTML text, underlining, a two-step text size and number animations, and share no state.
 */
package com.obnotra.youchong.common.adapter;

import android.databinding.BindingAdapter;
import android.databinding.BindingMethod;
import android.databinding.BindingMethods;
import android.graphics.Paint;
import android.text.Html;
import android.widget.TextView;

import com.obnotra.youchong.common.widget.RiseAnimator;
import com.obnotra.youchong.common.widget.RiseTextView;

import java.text.DecimalFormat;

/**
 * Lets layouts bind android:lines, routed to TextView.setLines.
 */
@BindingMethods({
        @BindingMethod(type = TextView.class, attribute = "android:lines", method = "setLines")
})
public class TextViewAdapter {

    @BindingAdapter("html")
    public static void adapt_html(TextView textView, String val) {
        // A null value clears the text; anything else is parsed as HTML into styled text.
        if (val == null) {
            textView.setText("");
        } else {
            textView.setText(Html.fromHtml(val));
        }
    }

    @BindingAdapter("underline")
    public static void adapt_underline(TextView textView, boolean val) {
        // Sets or clears only the underline flag; a true value also turns on anti-aliasing.
        textView.getPaint().setUnderlineText(val);
        if(val) {
            textView.getPaint().setAntiAlias(true);
        }
    }

    @BindingAdapter("textsize")
    public static void adapt_textsize(TextView textView, int value) {
        // Only 1 gives 12; every other value, including 0, gives 10. The single-argument
        // setTextSize reads these as sp.
        if (value == 1) {
            textView.setTextSize(12);
        } else {
            textView.setTextSize(10);
        }
    }

    @BindingAdapter("rise")
    public static void adapt_rise(TextView textView, String value) {
        // Counts from 0 to the parsed value, rewriting the text on each update. Double.parseDouble
        // throws before anything starts if value is null or not a number.
        new RiseAnimator()
                .setUpdateListener(animation -> {
                    // Always six decimals: an animated 2.5 shows as 2.500000.
                    textView.setText(new DecimalFormat("0.000000").format(animation.getAnimatedValue()));
                })
                .animateValue(0, Double.parseDouble(value));
    }

    @BindingAdapter("rise_loop")
    public static void adaptRiseLoop(RiseTextView textView, String value) {
        textView.setNewValue(Double.parseDouble(value));
    }

    @BindingAdapter("nickname")
    public static void adapt_nickName(TextView textView, String nickName) {
        textView.setText(nickName);
    }

    @BindingAdapter("countdown")
    public static void adapt_countdown(TextView textView, String nickName) {

    }
}
