/*
 * Draws the pager's underline as a rounded bar filled with a gradient from startColor to endColor.
 * The constructor sets the bar's shape and motion on the LinePagerIndicatorEx base. The color
 * setters only store values, and onDraw reads them on every frame, so a color set after creation
 * shows at the next redraw.
 */
package com.obnotra.youchong.common.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.obnotra.youchong.AppContextHolder;
import com.obnotra.youchong.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CustomLinePagerIndicator extends LinePagerIndicatorEx {


    private int startColor = ContextCompat.getColor(AppContextHolder.context, R.color.textBlack);
    private int endColor = ContextCompat.getColor(AppContextHolder.context, R.color.textBlack);

    public CustomLinePagerIndicator(Context context) {
        super(context);
        initIndicator(context);
    }

    /**
     * The bar is 3dp high with 1.5dp corners, and its two edges move with different easing while
     * it slides between tabs.
     */
    private void initIndicator(Context context) {
        setMode(1);
        setLineHeight(UIUtil.dip2px(context, 3.0));
        setRoundRadius(UIUtil.dip2px(context, 1.5));
        setStartInterpolator(new AccelerateInterpolator());
        setEndInterpolator(new DecelerateInterpolator(2.0f));

    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The gradient is rebuilt from the current line rect on each draw and runs corner to
        // corner, so it follows the bar as it moves; CLAMP keeps the end colors beyond that span.
        LinearGradient linearGradient = new LinearGradient(getLineRect().left, getLineRect().top, getLineRect().right, getLineRect().bottom, startColor, endColor, Shader.TileMode.CLAMP);
        getPaint().setShader(linearGradient);
        canvas.drawRoundRect(getLineRect(), getRoundRadius(), getRoundRadius(), getPaint());

    }
}
