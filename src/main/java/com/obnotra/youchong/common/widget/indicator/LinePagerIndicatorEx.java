/*
 * Pager indicator that redraws a rounded bar as the pager scrolls. The navigator hands over each
 * tab's bounds through onPositionDataProvide. onPageScrolled blends the current and next tab's
 * edges by the scroll offset into lineRect, which onDraw paints with the shared paint. Page
 * selection and scroll state are ignored, so the bar's place follows scroll callbacks alone. The
 * bar stays empty until bounds arrive.
 */
package com.obnotra.youchong.common.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * A line under the selected tab that follows the pager as it scrolls. Mode 0 spans the whole
 * tab, mode 1 the tab's content; the left and right ends move with their own interpolators.
 */
public class LinePagerIndicatorEx extends View implements IPagerIndicator {

    /**
     * 1 takes the tab's content edges; any other value, 0 included, takes the tab's outer edges.
     */
    private int mode;
    private float lineHeight;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private List<PositionData> positions;
    private final RectF lineRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinePagerIndicatorEx(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setStartInterpolator(Interpolator interpolator) {
        this.startInterpolator = interpolator;
    }

    public void setEndInterpolator(Interpolator interpolator) {
        this.endInterpolator = interpolator;
    }

    public RectF getLineRect() {
        return lineRect;
    }

    public Paint getPaint() {
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until the first scroll callback lineRect is all zeros, so nothing visible is drawn.
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) return;
        // Both indexes are capped at the last tab, so on the last page the line blends that tab
        // with itself and stays put.
        PositionData current = positions.get(Math.min(position, positions.size() - 1));
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        float fromLeft = mode == 1 ? current.mContentLeft : current.mLeft;
        float fromRight = mode == 1 ? current.mContentRight : current.mRight;
        float toLeft = mode == 1 ? next.mContentLeft : next.mLeft;
        float toRight = mode == 1 ? next.mContentRight : next.mRight;
        // Each edge moves from the current tab's edge toward the next tab's by its own
        // interpolated fraction. For example, a left edge going from 100 to 300 at offset 0.5 with
        // a linear interpolator lands at 200. Different interpolators on the two edges let the
        // line's length change mid-scroll.
        lineRect.left = fromLeft + (toLeft - fromLeft) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = fromRight + (toRight - fromRight) * endInterpolator.getInterpolation(positionOffset);
        // The line sits along the view's bottom, with lineHeight as its thickness.
        lineRect.bottom = getHeight();
        lineRect.top = getHeight() - lineHeight;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The list is kept as given, and the next scroll callback reads it.
        positions = dataList;
    }
}
