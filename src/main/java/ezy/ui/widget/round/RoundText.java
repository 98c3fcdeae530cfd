package ezy.ui.widget.round;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView on a {@link RoundDrawable} background made from its rt* attributes; callers may
 * cast {@code getBackground()} to RoundDrawable to change its colors.
 */
public class RoundText extends AppCompatTextView {

    public RoundText(Context context) {
        this(context, null);
    }

    public RoundText(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundUtil.setup(this, attrs);
    }
}
