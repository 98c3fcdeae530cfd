/*
 * TextView that counts up or down to a number shown with six decimals. setNewValue parses the
 * current text as the start value and starts a RiseAnimator toward the new value. Each animation
 * frame writes the animated value back, formatted with US symbols.
 */
package com.obnotra.youchong.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.obnotra.youchong.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 数字增长控件 .
 *
 * 使用了 RiseAnimator, 实现了数字增长的追加效果
 *
 */
public class RiseTextView extends AppCompatTextView {
    /**
     * One animator per view. Each setNewValue call starts it again with new end points.
     */
    private RiseAnimator animator = new RiseAnimator();

    public RiseTextView(Context context) {
        // Passing null attrs means no XML style is applied on this path.
        super(context, null);
        setupAnimator();
    }

    public RiseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The animator is set up on every constructor path.
        context.obtainStyledAttributes(attrs, R.styleable.RiseTextView).recycle();
        setupAnimator();
    }

    private void setupAnimator() {
        animator.setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                // US symbols keep '.' as the decimal separator, so the text stays parsable by
                // Double.parseDouble on the next call.
                RiseTextView.this.setText(new DecimalFormat("0.000000", new DecimalFormatSymbols(Locale.US))
                        .format(animation.getAnimatedValue()));
            }
        });
    }

    //控件当前文本为数字时才执行增长动画
    public void setNewValue(double value) {
        // Empty text is seeded with zero, so the first call animates up from 0.
        if (TextUtils.isEmpty(getText().toString())) {
            setText("0.000000");
        }
        // Accepts an optional sign followed only by digits and dots. For example, "12.5" animates,
        // while "1,5" or "abc" skip the whole update and the text stays unchanged.
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        if (pattern.matcher(getText()).matches()) {
            Log.e("ljwx-old-", getText().toString());
            animator.animateValue(Double.parseDouble(getText().toString()), value);
            // The animator's later frames overwrite this text and end on the same value.
            setText(String.format(Locale.US, "%.6f", value));
        }
    }

}
