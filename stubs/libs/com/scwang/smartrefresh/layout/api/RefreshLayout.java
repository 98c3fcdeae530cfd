/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves.
 */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** A pull-to-refresh container, as seen by its headers and listeners. */
public interface RefreshLayout {
    @NonNull
    ViewGroup getLayout();

    @NonNull
    RefreshState getState();

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Starts a refresh as if pulled, calling the refresh listener; false when one is running. */
    boolean autoRefresh();

    /** Ends the running refresh successfully. */
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);
}
