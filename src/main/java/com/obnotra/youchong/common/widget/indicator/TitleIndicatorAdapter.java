/*
 * Supplies tab titles and one underline to a MagicIndicator navigator tied to a ViewPager. The
 * navigator asks getCount for the number of tabs, then getTitleView for each index and
 * getIndicator for the bar. Each call builds a fresh view and copies the adapter's current style
 * fields into it, so the style setters must run before the navigator builds its views; later calls
 * reach only views created afterwards. Tapping a title moves the pager to that title's index.
 */
package com.obnotra.youchong.common.widget.indicator;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.obnotra.youchong.AppContextHolder;
import com.obnotra.youchong.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 通用Indicator + viewpager adapter
 */
public class TitleIndicatorAdapter extends CommonNavigatorAdapter {
    /**
     * Kept by reference. getTitleView reads it by index, so its size must match the count the
     * navigator last got.
     */
    private List<String> titles;
    private ViewPager viewPager;

    private int titleSelectSize;
    private int titleNormalSize;
    private int textSelectColor = ContextCompat.getColor(AppContextHolder.context, R.color.textBlack);
    private int textUnSelectColor = ContextCompat.getColor(AppContextHolder.context, R.color.textBlack);
    private int indicatorStartColor = ContextCompat.getColor(AppContextHolder.context, R.color.textBlack);
    private int indicatorEndColor = ContextCompat.getColor(AppContextHolder.context, R.color.textBlack);
    private float deselectedAlpha = 1;
    private int itemWidth;

    public TitleIndicatorAdapter(List<String> data, ViewPager viewPager) {
        this.titles = data;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null list yields no tabs instead of failing.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CustomPagerTitleView simplePagerTitleView = new CustomPagerTitleView(context);
        // Zero means unset, so the title keeps its own measured width.
        if (itemWidth != 0) {
            simplePagerTitleView.setWidth(itemWidth);
        }
        simplePagerTitleView.setTextSelectColor(textSelectColor);
        simplePagerTitleView.setTextUnSelectColor(textUnSelectColor);
        simplePagerTitleView.setTitleNormalSize(titleNormalSize);
        simplePagerTitleView.setTitleSelectSize(titleSelectSize);
        simplePagerTitleView.setDeselectedAlpha(deselectedAlpha);

        simplePagerTitleView.setText(titles.get(index));

        // Each view captures its own index; if there is no pager, a tap does nothing.
        simplePagerTitleView.setOnClickListener(v -> {
            if (viewPager != null) {
                viewPager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // One indicator serves all tabs, and its gradient uses the adapter's two indicator colors.
        CustomLinePagerIndicator indicator = new CustomLinePagerIndicator(context);
        indicator.setStartColor(indicatorStartColor);
        indicator.setEndColor(indicatorEndColor);
        return indicator;
    }

    public void setTitleSelectSize(int titleSelectSize) {
        this.titleSelectSize = titleSelectSize;
    }

    public void setTitleNormalSize(int titleNormalSize) {
        this.titleNormalSize = titleNormalSize;
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
    }

    public void setTextUnSelectColor(int textUnSelectColor) {
        this.textUnSelectColor = textUnSelectColor;
    }


    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }
}
