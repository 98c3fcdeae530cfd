/*
 * Supplies the common navigator with one styled title view per string, plus a line indicator.
 * Styling set through the setters is copied into each view as it is built. Tapping a title moves
 * the bound ViewPager to that page.
 */
package com.obnotra.youchong.common.widget.indicator;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.obnotra.youchong.Launcher;
import com.obnotra.youchong.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CustomNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * Held by reference, not copied; null means no titles.
     */
    private List<String> mList;
    //字体选中大小
    private int titleSelectSize;
    //字体正常大小
    private int titleNormalSize;
    //字体选中颜色
    private int titleSelectColor = ContextCompat.getColor(Launcher.context, R.color.textBlack);
    //字体未选中颜色
    private int titleUnSlectColor = ContextCompat.getColor(Launcher.context, R.color.textBlack);
    //标题宽度
    private int titleWidth;
    //未选中时的透明度
    private float titleDeselectedAlpha = 1f;
    //指示器起始颜色
    private int indicatorStarColor = ContextCompat.getColor(Launcher.context, R.color.textBlack);
    //指示器结束颜色
    private int indicatorEndColor = ContextCompat.getColor(Launcher.context, R.color.textBlack);
    //viewpager
    private ViewPager mViewPager;

    /**
     * The four color defaults are read through Launcher.context during construction, so it must
     * already be set; sizes and width start at 0.
     */
    public CustomNavigatorAdapter(List<String> list, ViewPager viewPager) {
        mList = list;
        mViewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null list counts as zero titles, so none are built.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CustomPagerTitleView customPagerTitleView = new CustomPagerTitleView(context);
        // A width of 0 leaves the view's width untouched.
        if (titleWidth != 0) {
            customPagerTitleView.setWidth(titleWidth);
        }
        // Values are copied now, so setter calls after a view is built do not change that view.
        customPagerTitleView.setTextSelectColor(titleSelectColor);
        customPagerTitleView.setTextUnSelectColor(titleUnSlectColor);
        customPagerTitleView.setTitleNormalSize(titleNormalSize);
        customPagerTitleView.setTitleSelectSize(titleSelectSize);
        customPagerTitleView.setDeselectedAlpha(titleDeselectedAlpha);
        customPagerTitleView.setText(mList.get(index));
        // The lambda captures the final index; with a null ViewPager a tap does nothing.
        customPagerTitleView.setOnClickListener(view -> {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(index);
            }
        });
        return customPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Both colors default to textBlack until their setters change them.
        CustomLinePagerIndicator indicator = new CustomLinePagerIndicator(context);
        indicator.setStartColor(indicatorStarColor);
        indicator.setEndColor(indicatorEndColor);
        return indicator;
    }

    /**
     * Sizes are passed unchanged to each new title view.
     */
    public void setTitleSelectSize(int titleSelectSize) {
        this.titleSelectSize = titleSelectSize;
    }

    public void setTitleNormalSize(int titleNormalSize) {
        this.titleNormalSize = titleNormalSize;
    }

    public void setTitleSelectColor(int titleSelectColor) {
        this.titleSelectColor = titleSelectColor;
    }

    public void setTitleUnSelectColor(int titleUnSlectColor) {
        this.titleUnSlectColor = titleUnSlectColor;
    }

    public void setTitleWidth(int titleWidth) {
        this.titleWidth = titleWidth;
    }

    /**
     * Defaults to 1f and is applied only to title views created afterward.
     */
    public void setTitleDeselectedAlpha(float titleDeselectedAlpha) {
        this.titleDeselectedAlpha = titleDeselectedAlpha;
    }

    /**
     * Only affects indicators built by later getIndicator calls.
     */
    public void setIndicatorStarColor(int indicatorStarColor) {
        this.indicatorStarColor = indicatorStarColor;
    }

    public void setIndicatorEndColor(int indicatorEndColor) {
        this.indicatorEndColor = indicatorEndColor;
    }
}
