/*
 * A tab title that restyles itself when its page is chosen or left. A selected tab uses the select
 * size and color, bold and fully opaque; the others use the normal size, the unselect color and
 * deselectedAlpha. The setters only store values, which take effect at the next selection change,
 * and both sizes stay 0 until set.
 */
package com.obnotra.youchong.common.widget.indicator;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.obnotra.youchong.AppContextHolder;
import com.obnotra.youchong.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CustomPagerTitleView extends SimplePagerTitleView {

    private int textSelectColor = ContextCompat.getColor(AppContextHolder.context, R.color.textBlack);
    private int textUnSelectColor = ContextCompat.getColor(AppContextHolder.context, R.color.textBlack);
    private int titleNormalSize;
    private int titleSelectSize;

    private float deselectedAlpha = 1.0f;


    public CustomPagerTitleView(Context context) {
        super(context);
        setIncludeFontPadding(false);
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
    }

    public void setTextUnSelectColor(int textUnSelectColor) {
        this.textUnSelectColor = textUnSelectColor;
    }

    public void setTitleNormalSize(int titleNormalSize) {
        this.titleNormalSize = titleNormalSize;
    }

    public void setTitleSelectSize(int titleSelectSize) {
        this.titleSelectSize = titleSelectSize;
    }

    public void setDeselectedAlpha(float deselectedAlpha) {
        this.deselectedAlpha = deselectedAlpha;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setSelected(true);
        // setTextSize with a plain number uses sp units, so titleSelectSize is read as sp.
        setTextSize(titleSelectSize);
        setTextColor(textSelectColor);
        // Bold is drawn by the paint itself, so no bold typeface is needed; the invalidate below
        // repaints the title with it.
        getPaint().setFakeBoldText(true);
        setAlpha(1.0f);
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
        setTextSize(titleNormalSize);
        setTextColor(textUnSelectColor);
        setAlpha(deselectedAlpha);
        getPaint().setFakeBoldText(false);
        invalidate();

    }
}
