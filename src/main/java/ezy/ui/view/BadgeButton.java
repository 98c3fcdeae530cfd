/*
 * Draws a red badge over a text button after its normal drawing. An empty badge text gives a plain
 * dot, and other text gives a red pill with white text. The badge sits at the top icon's right
 * edge, or near the view's top-right corner, and is drawn only while it is set visible.
 */
package ezy.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * A text button with an icon above the text and a red badge at the icon's top right corner
 * (or the view's, without an icon). An empty badge text draws a plain dot.
 */
public class BadgeButton extends AppCompatTextView {
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String badgeText = "";
    private boolean badgeVisible;

    public BadgeButton(Context context) {
        this(context, null);
    }

    public BadgeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        badgePaint.setColor(0xFFFF3B30);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(9 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Shows the icon above the text. */
    public void setIcon(Drawable icon) {
        // Slot 1 of the compound drawables is the top one, which onDraw reads back to place the
        // badge.
        setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
    }

    public void setBadgeText(String text) {
        // Null is stored as empty, which onDraw draws as a dot rather than text.
        badgeText = text == null ? "" : text;
        invalidate();
    }

    public void setBadgeVisible(boolean visible) {
        badgeVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!badgeVisible) return;
        float density = getResources().getDisplayMetrics().density;
        Drawable icon = getCompoundDrawables()[1];
        float cx, cy;
        if (icon != null) {
            // The top icon is centered horizontally, so half of the view width plus half of the
            // icon width is its right edge. For example, a 100 px view and a 40 px icon give cx =
            // 70.
            cx = (getWidth() + icon.getBounds().width()) / 2f;
            cy = getPaddingTop() + 2 * density;
        } else {
            cx = getWidth() - 8 * density;
            cy = 8 * density;
        }
        if (TextUtils.isEmpty(badgeText)) {
            canvas.drawCircle(cx, cy, 4 * density, badgePaint);
            return;
        }
        float h = 14 * density;
        // The pill is 14 dp tall and never narrower than it is tall, so short text gives a circle,
        // and longer text adds 4 dp on each side.
        float w = Math.max(h, textPaint.measureText(badgeText) + 8 * density);
        rect.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        canvas.drawRoundRect(rect, h / 2, h / 2, badgePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifting by half of ascent plus descent puts the text's visual middle on cy.
        canvas.drawText(badgeText, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
