/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/** A one-line centred TextView tab title; selection sets its selected state. */
public class SimplePagerTitleView extends android.widget.TextView implements IMeasurablePagerTitleView {

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    /**
     * In this stub, selecting a title only flips the view's selected state. MagicIndicator's
     * SimplePagerTitleView instead switches the text to its selected colour, and onDeselected
     * switches it back to the normal colour.
     */
    @Override
    public void onSelected(int index, int totalCount) { setSelected(true); }

    @Override
    public void onDeselected(int index, int totalCount) { setSelected(false); }

    @Override public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) { }
    @Override public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) { }

    /** Width of the text as drawn with the current paint. */
    private int textWidth() {
        Rect bounds = new Rect();
        String text = getText().toString();
        getPaint().getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    @Override
    public int getContentLeft() { return getLeft() + getWidth() / 2 - textWidth() / 2; }

    @Override
    public int getContentTop() {
        android.graphics.Paint.FontMetrics metrics = getPaint().getFontMetrics();
        return (int) (getHeight() / 2 - (metrics.bottom - metrics.top) / 2);
    }

    @Override
    public int getContentRight() { return getLeft() + getWidth() / 2 + textWidth() / 2; }

    @Override
    public int getContentBottom() {
        android.graphics.Paint.FontMetrics metrics = getPaint().getFontMetrics();
        return (int) (getHeight() / 2 + (metrics.bottom - metrics.top) / 2);
    }
}
