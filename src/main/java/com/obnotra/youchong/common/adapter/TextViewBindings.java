/*
 * Data binding helpers for TextView: they map the android:lines attribute to setLines and add an
 * "html" attribute that renders an HTML string.
 */
package com.obnotra.youchong.common.adapter;

import android.databinding.BindingAdapter;
import android.databinding.BindingMethod;
import android.databinding.BindingMethods;
import android.text.Html;
import android.widget.TextView;

@BindingMethods(@BindingMethod(
        type = TextView.class,
        attribute = "android:lines",
        method = "setLines"
))
public class TextViewBindings {

    @BindingAdapter("html")
    public static void bindHtml(TextView textView, String html) {
        // A null value clears the text instead of being passed to Html.fromHtml.
        if (html == null) {
            textView.setText("");
        } else
            textView.setText(Html.fromHtml(html));
    }

}
