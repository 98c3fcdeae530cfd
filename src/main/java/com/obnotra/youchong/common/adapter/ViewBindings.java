package com.obnotra.youchong.common.adapter;

import android.databinding.BindingAdapter;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.widget.LinkClickListener;

public class ViewBindings {

    @BindingAdapter("android:onClick")
    public static void bindOnClick(View view, final View.OnClickListener l) {
        // No click bound: the view keeps the listener it has (a list row's holder sets its own).
        if (l == null) return;
        // The slot before the last holds the time of the last accepted click; a new listener, and
        // so a fresh history, comes with every binding.
        final long[] mHits = new long[2];
        // ignore a click that comes within 500 ms of the previous accepted one
        view.setOnClickListener(v -> {
            mHits[mHits.length - 1] = SystemClock.uptimeMillis();
            // With two slots, the arraycopy moves the current time into slot 0 only when the click
            // is accepted, so rejected clicks don't push the window forward.
            if (mHits[0] < SystemClock.uptimeMillis() - 500) {
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                if (l != null)
                    l.onClick(v);
            }
        });
    }

    @BindingAdapter("link")
    public static void bindLink (View view, String link) {
        // An empty link only clears the tag; a click listener set earlier stays on the view.
        if (TextUtils.isEmpty(link)) {
            view.setTag(R.id.tag_link, null);
        }
        else {
            view.setTag(R.id.tag_link, link);
            view.setOnClickListener(LinkClickListener.instance);
        }
    }
}
