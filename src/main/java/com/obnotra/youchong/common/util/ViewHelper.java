/*
 * Helpers that fill list adapters and set up platform objects. The list helpers replace the items
 * on a refresh or append them when loading more. When the merged list is empty they insert an
 * optional placeholder item, then set the load-more footer and redraw once. The other two helpers
 * pick a writable storage directory and apply a fixed set of WebView settings.
 */
package com.obnotra.youchong.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Environment;
import android.webkit.WebSettings;
import android.webkit.WebView;

import ezy.app.data.DataPage;
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter;
import ezy.ui.widget.recyclerview.adapter.MultiTypeAdapter;

import java.io.File;
import java.util.List;

public class ViewHelper {

    public static void setPageData(EndlessAdapter adapter, DataPage data, boolean pullToRefresh, Object emptyData) {
        // A refresh replaces the items with the new page; a load-more appends the page to the
        // items already shown.
        if (pullToRefresh) adapter.setItems(data.getItems());
        else adapter.getItems().addAll(data.getItems());
        // The emptiness test runs after merging, so an empty later page does not clear earlier
        // items. When the list is empty, the placeholder becomes its only item and the footer is
        // hidden.
        if (adapter.getItems().isEmpty()) {
            if (emptyData != null) adapter.getItems().add(emptyData);
            adapter.setLoadMoreVisible(false);
        } else {
            // With more pages the footer stays visible in status 0; on the last page it shows the
            // ended state and stays visible.
            if (data.getHasMore()) {
                adapter.setLoadMoreStatus(0);
                adapter.setLoadMoreVisible(true);
            } else {
                adapter.showEnded();
                adapter.setLoadMoreVisible(true);
            }
        }
        // One full refresh after all changes, because items were changed directly rather than
        // through per-item notifications.
        adapter.notifyDataSetChanged();
    }

    /**
     * Same flow as setPageData, but the items and hasMore come as separate arguments instead of a
     * DataPage.
     */
    public static void setListData(EndlessAdapter adapter, List items, boolean pullToRefresh, boolean hasMore, Object emptyData) {
        if (pullToRefresh) adapter.setItems(items);
        else adapter.getItems().addAll(items);
        if (adapter.getItems().isEmpty()) {
            if (emptyData != null) adapter.getItems().add(emptyData);
            adapter.setLoadMoreVisible(false);
        } else {
            if (hasMore) {
                adapter.setLoadMoreStatus(0);
                adapter.setLoadMoreVisible(true);
            } else {
                adapter.showEnded();
                adapter.setLoadMoreVisible(true);
            }
        }
        adapter.notifyDataSetChanged();
    }


    public static void setItemsData(MultiTypeAdapter adapter, List items, Object emptyData) {
        adapter.setItems(items);
        // Not paged: the placeholder goes in only when the list is empty, and there is no footer
        // to manage.
        if (adapter.getItems().isEmpty() && emptyData != null) {
            adapter.getItems().add(emptyData);
        }
        adapter.notifyDataSetChanged();
    }

    public static File getStorageDir(Context context) {
        // The external storage root is used only if it is mounted and writable; otherwise the
        // app's private files directory is returned.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && Environment.getExternalStorageDirectory().canWrite()) {
            return Environment.getExternalStorageDirectory();
        }
        return context.getFilesDir();
    }

    public static void configureWebSettings(WebView webView) {
        WebSettings web = webView.getSettings();
        web.setAppCacheEnabled(true);
        web.setAppCachePath(webView.getContext().getCacheDir().getAbsolutePath());
        web.setDomStorageEnabled(true);
        web.setDatabaseEnabled(true);
        web.setGeolocationEnabled(true);
        web.setSupportZoom(true);
        web.setBuiltInZoomControls(false);
        web.setDisplayZoomControls(false);
        web.setAllowContentAccess(true);
        web.setAllowFileAccess(true);
        // Pages loaded from file URLs may not read other files or other origins through
        // JavaScript.
        web.setAllowFileAccessFromFileURLs(false);
        web.setAllowUniversalAccessFromFileURLs(false);
        web.setSaveFormData(true);
        web.setJavaScriptEnabled(true);
        web.setTextZoom(100);
        // Mixed-content mode exists only from API 21 (Lollipop) onward, so older versions keep
        // their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            web.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            WebView.setWebContentsDebuggingEnabled(
                    (webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        web.setUseWideViewPort(true);
        web.setLoadWithOverviewMode(true);
        web.setLoadsImagesAutomatically(true);
        web.setBlockNetworkImage(false);
        web.setBlockNetworkLoads(false);
        web.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Web databases are stored in the app-private "database" directory.
        web.setDatabasePath(webView.getContext().getDir("database", Context.MODE_PRIVATE).getPath());
        web.setGeolocationDatabasePath(webView.getContext().getFilesDir().getPath());
    }
}
