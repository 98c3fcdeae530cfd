/*
 * WebView download hook that hands any URL containing ".apk" to the system as an ACTION_VIEW
 * intent. Every other download request is ignored.
 */
package com.obnotra.youchong.common.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public class ApkDownloadListener implements DownloadListener {

    private Context context;

    public ApkDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // This is a plain substring test, so a query such as "x.apk?v=1" also matches.
        if (url.contains(".apk")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            context.startActivity(intent);
        }
    }
}
