/*
 * Plain data holder for one dog in a list: text profile fields, an int gender and two UI flags
 * defaulting to false.
 */
package com.obnotra.youchong.common.module.dog.data;

public class MineDogListInfo {
    public String id;
    public String name;
    public String role;
    public String desc;
    public String avatar;
    public String age;
    public String category;
    public int gender;
    public boolean isSelector = false; // 是否选中
    public boolean showAdd = false; // 是否显示添加狗狗
}
