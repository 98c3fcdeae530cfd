/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves.
 */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A part of the layout (header) that follows the pull: the layout calls these as it moves. */
public interface RefreshInternal {
    @NonNull
    View getView();

    /** Called once the part is measured; height is its measured height. */
    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    /** The pull moved to offset pixels; percent is offset / height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** The refresh ended; returns how many milliseconds to keep showing before retracting. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
