/*
 * A holder with public fields for one dog's profile details, plus two display flags that start out
 * false.
 */
package com.obnotra.youchong.module.dog.data;

public class MineDogListInfo {
    public String id;
    public String avatar;
    public String name;
    public int gender;
    public String category;
    public String age;
    public String desc;
    public String role;
    public boolean isSelector = false; // 是否被选中
    public boolean showAdd = false; // 是否显示添加图标
}
