package ezy.ui.widget.round;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.obnotra.youchong.R;

/** Helpers for the rounded backgrounds of {@link RoundText} and its kin. */
public class RoundUtil {

    /** "#FFE1E1E1,#FFE1E1E1" → the colors, in order. */
    public static int[] parseGradientColors(String text) {
        String[] parts = text.split(",");
        int[] colors = new int[parts.length];
        for (int i = 0; i < parts.length; i++) colors[i] = Color.parseColor(parts[i].trim());
        return colors;
    }

    /** Builds a {@link RoundDrawable} from the RoundText attributes and sets it as the background. */
    static RoundDrawable setup(View view, AttributeSet attrs) {
        RoundDrawable drawable = new RoundDrawable();
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.RoundText);
        drawable.setRadius(a.getDimension(R.styleable.RoundText_rtRadius, -1));
        String gradient = a.getString(R.styleable.RoundText_rtGradientColors);
        if (gradient != null) drawable.setGradientColors(parseGradientColors(gradient));
        else drawable.setColor(a.getColor(R.styleable.RoundText_rtBackgroundColor, Color.TRANSPARENT));
        int stroke = a.getDimensionPixelSize(R.styleable.RoundText_rtStrokeWidth, 0);
        if (stroke > 0) drawable.setStroke(stroke, a.getColor(R.styleable.RoundText_rtStrokeColor, Color.TRANSPARENT));
        a.recycle();
        view.setBackground(drawable);
        return drawable;
    }
}
