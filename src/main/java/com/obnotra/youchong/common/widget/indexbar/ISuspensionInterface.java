package com.obnotra.youchong.common.widget.indexbar;

/**
 * 是否有悬浮Tag的判断接口
 */
public interface ISuspensionInterface {
    /**
     * 用于显示当前字母开头 TAG
     */
    String getSuspensionTag();

    /**
     * 用于显示是否浮动分割线
     */
    boolean isShowSuspension();
}
