package ezy.ui.veiw;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.obnotra.youchong.R;

/**
 * A TextView (e.g. a settings row) that also draws a sub text at its right end, left of the
 * right compound drawable, vertically centered. The sub text may be styled (Spanned).
 */
public class SubTextView extends AppCompatTextView {
    private final TextPaint subPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private CharSequence subText;

    public SubTextView(Context context) {
        this(context, null);
    }

    public SubTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SubTextView);
        subText = a.getText(R.styleable.SubTextView_stvSubText);
        subPaint.setColor(a.getColor(R.styleable.SubTextView_stvSubTextColor, 0xFF999999));
        subPaint.setTextSize(a.getDimension(R.styleable.SubTextView_stvSubTextSize, getTextSize()));
        a.recycle();
    }

    public CharSequence getSubText() {
        return subText;
    }

    public void setSubText(CharSequence text) {
        subText = text;
        invalidate();
    }

    public int getSubTextColor() {
        return subPaint.getColor();
    }

    public void setSubTextColor(int color) {
        subPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(subText)) return;
        int right = getWidth() - getPaddingRight();
        Drawable end = getCompoundDrawables()[2];
        if (end != null) right -= end.getBounds().width() + getCompoundDrawablePadding();
        // The sub text keeps to the room right of the text (and a gap of half the text size), on one line.
        int maxWidth = right - getCompoundPaddingLeft() - (int) Math.ceil(Layout.getDesiredWidth(getText(), getPaint()) + getTextSize() / 2);
        if (maxWidth <= 0) return;
        CharSequence sub = TextUtils.ellipsize(subText, subPaint, maxWidth, TextUtils.TruncateAt.END);
        int width = Math.min(maxWidth, (int) Math.ceil(Layout.getDesiredWidth(sub, subPaint)));
        StaticLayout layout = new StaticLayout(sub, subPaint, width, Layout.Alignment.ALIGN_OPPOSITE, 1f, 0f, false);
        canvas.save();
        canvas.translate(right - width + getScrollX(), (getHeight() - layout.getHeight()) / 2f + getScrollY());
        layout.draw(canvas);
        canvas.restore();
    }
}
