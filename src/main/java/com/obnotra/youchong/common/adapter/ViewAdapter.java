/*
 * Static data-binding adapters for general views. They provide a click listener that drops taps
 * within 500 ms of the last accepted one, link tagging, backgrounds and text colours from
 * resources, and LinearLayout orientation. The two-attribute onClick adapter delegates to the
 * single one.
 */
package com.obnotra.youchong.common.adapter;

import android.databinding.BindingAdapter;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.widget.OnLinkClick;

import ezy.ui.veiw.SubTextView;

public class ViewAdapter {

    @BindingAdapter({"android:onClick", "android:clickable"})
    public static void adapt_onClick(final View view, final View.OnClickListener listener, final boolean clickable) {
        adapt_onClick(view, listener);
        // Must follow adapt_onClick, because setOnClickListener makes the view clickable again.
        view.setClickable(clickable);
    }

    @BindingAdapter("android:onClick")
    public static void adapt_onClick(final View view, final View.OnClickListener listener) {
        // ls[0] keeps the time of the last accepted click and ls[1] the current tap. The array
        // belongs to this listener, so rebinding restarts the timing.
        final long[] ls = new long[2];
        view.setOnClickListener(v -> {
            ls[ls.length - 1] = SystemClock.uptimeMillis();
            // Example: a tap accepted at 1000 means a tap at 1300 is dropped. A tap at 1600 passes
            // and becomes the new reference. A null listener still advances the reference.
            if (ls[0] < (SystemClock.uptimeMillis() - 500)) {
                System.arraycopy(ls, 1, ls, 0, ls.length - 1);
                if (null == listener) {
                    return;
                }
                listener.onClick(v);
            }
        });
    }

    @BindingAdapter("link")
    public static void adapt_link(android.view.View view, java.lang.String link) {
        if (TextUtils.isEmpty(link)) {
            // An empty link clears the tag but keeps any click listener set earlier.
            view.setTag(R.id.tag_link, null);
        } else {
            view.setTag(R.id.tag_link, link);
            view.setOnClickListener(OnLinkClick.instance);
        }
    }

    @BindingAdapter("webLink")
    public static void adapt_webLink(View view, java.lang.String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    @BindingAdapter("statusBg")
    public static void adapt_color(SubTextView subTextView, int message) {
        // 0, 2 and 3 choose drawable resources; 1 and any other value use a flat textWhite colour.
        switch (message) {
            case 0:
                subTextView.setBackground(ContextCompat.getDrawable(subTextView.getContext(), R.drawable.bg_round_top_10_fff));
                break;
            case 1:
                subTextView.setBackground(new ColorDrawable(ContextCompat.getColor(subTextView.getContext(), R.color.textWhite)));
                break;
            case 2:
                subTextView.setBackground(ContextCompat.getDrawable(subTextView.getContext(), R.drawable.bg_round_bottom_10_fff));
                break;
            case 3:
                subTextView.setBackground(ContextCompat.getDrawable(subTextView.getContext(), R.drawable.bg_round_shape_10dp));
                break;
            default:
                subTextView.setBackground(new ColorDrawable(ContextCompat.getColor(subTextView.getContext(), R.color.textWhite)));
                break;
        }
    }

    @BindingAdapter("statusColor")
    public static void adapt_color(TextView textView, @ColorRes int color) {
        // color must be a colour resource id, not an ARGB value. getColor throws for an unknown
        // id.
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), color));
    }

    @BindingAdapter("orientation")
    public static void adapt_orientation(LinearLayout layout, int i) {
        // Passed straight through, so it must be LinearLayout.HORIZONTAL (0) or VERTICAL (1).
        layout.setOrientation(i);
    }
}
