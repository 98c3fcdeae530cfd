/*
 * Holds app-wide static values: a user-agent string built once at class load from the package
 * name, version, Android release and default locale, a few id strings, and a channel lookup.
 */
package com.obnotra.youchong;

import android.os.Build;

import com.meituan.android.walle.WalleChannelReader;

import java.util.Locale;

public final class AppInfo {

    private static String cachedChannel = "";
    public static String channelKey = "YOUR_CHANNEL_KEY";
    //UA
    public static String userAgent = String.format("%s/%s (Linux; U; Android %s; %s-%s)",
            "com.obnotra.youchong",
            "1.0.7",
            Build.VERSION.RELEASE,
            Locale.getDefault().getLanguage(),
            Locale.getDefault().getCountry().toLowerCase());

    public static String secondaryAppId = "YOUR_SECONDARY_APP_ID";
    //得到渠道
    public static String getChannel() {
        // Reads the channel from the installed package with WalleChannelReader, passing "default"
        // as the fallback name and AppContextHolder.context as the context.
        return WalleChannelReader.getChannel(AppContextHolder.context, "default");
    }
    public static String primaryAppId = "YOUR_PRIMARY_APP_ID";
}
