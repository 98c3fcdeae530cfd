/*
 * Plain holder for launch data: a logo, an image, a URL and an ad-display flag.
 */
package com.obnotra.youchong.common.model;

public class LaunchInfo {
    public String logo;
    public String image;
    public String url;
    //是否显示广告
    public boolean isShowAd;
}
