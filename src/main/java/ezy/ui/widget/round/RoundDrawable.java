package ezy.ui.widget.round;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

/**
 * A rounded rectangle filled with one color or a left-to-right gradient, with an optional
 * stroke. A negative radius rounds the corners by half the shorter side.
 */
public class RoundDrawable extends GradientDrawable {
    private int[] gradientColors;
    private float radius = -1;

    public RoundDrawable() {
        setOrientation(Orientation.LEFT_RIGHT);
    }

    public int[] getGradientColors() {
        return gradientColors;
    }

    /** One color fills plainly; two or more make a gradient. */
    public void setGradientColors(int[] colors) {
        gradientColors = colors;
        if (colors.length == 1) setColor(colors[0]);
        else setColors(colors);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        applyRadius(getBounds());
    }

    private void applyRadius(Rect bounds) {
        setCornerRadius(radius >= 0 ? radius : Math.min(bounds.width(), bounds.height()) / 2f);
    }

    @Override
    protected void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        if (radius < 0) applyRadius(r);
    }
}
