/*
 * Holds the image, message and visibility flag for a placeholder that an empty list shows.
 */
package com.obnotra.youchong.common.model;

import com.obnotra.youchong.R;

/**
 * 该类是用于 RecyclerView 列表 数据为空时展示的View实体类
 */
public class ListEmptyData {
    //图片 为空时展示该图片
    public Integer img = R.mipmap.ic_launcher;
    //提示内容
    public String desc = "无数据";
    //是否展示该View(false不展示，true展示)
    public boolean showView;

    /**
     * Keeps both defaults, the launcher icon and "无数据", and leaves showView false.
     */
    public ListEmptyData() {};

    public ListEmptyData(String desc) {
        this.desc = desc;
    }

    /**
     * The int resource id is boxed into the Integer field and replaces the default icon.
     */
    public ListEmptyData(String desc, int imgId) {
        this.desc = desc;
        this.img = imgId;
    }


    public boolean isShowView() {
        return showView;
    }

    public void setShowView(boolean showView) {
        this.showView = showView;
    }
}
