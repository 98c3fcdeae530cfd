/*
 * Replaces the Toolbar's own title with a single-line TextView that is added as a child laid out
 * with centered gravity, and gives the bar a back arrow. setTitle and setTitleTextColor both go
 * through titleView(), which creates that TextView on first use. getTitle reads the text back, or
 * returns null when no title was ever set. The back arrow finishes whatever activity findActivity
 * reaches by unwrapping the view's context.
 */
package ezy.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A Toolbar whose title sits centered across its whole width. Its navigation button closes the
 * hosting activity until another listener is set.
 */
public class CenteredTitleBar extends Toolbar {
    private TextView titleView;

    public CenteredTitleBar(Context context) {
        this(context, null);
    }

    public CenteredTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.toolbarStyle);
    }

    public CenteredTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                if (activity != null) activity.finish();
            }
        });
    }

    /**
     * Walks down ContextWrapper base contexts until it reaches an Activity, so a theme-wrapped
     * context still finds its activity. A context with no activity underneath returns null, and
     * the back arrow then does nothing.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    // Created on first use: Toolbar's constructor already calls setTitle for a layout title.
    private TextView titleView() {
        if (titleView == null) {
            titleView = new TextView(getContext());
            // Long titles stay on one line and end in an ellipsis. The size is in scaled pixels,
            // so it follows the user's font scale.
            titleView.setSingleLine();
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setTextColor(0xFF333333);
            addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return titleView;
    }

    @Override
    public CharSequence getTitle() {
        // Reads the field rather than calling titleView(), so asking for the title never adds the
        // child view.
        return titleView == null ? null : titleView.getText();
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView().setText(title);
    }

    @Override
    public void setTitleTextColor(int color) {
        titleView().setTextColor(color);
    }
}
