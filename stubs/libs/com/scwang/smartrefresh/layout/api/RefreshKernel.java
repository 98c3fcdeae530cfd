/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves.
 */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;

/** What the layout offers to its header. */
public interface RefreshKernel {
    /** Fills the area the pull uncovers with the given colour. */
    RefreshKernel requestDrawBackgroundFor(@NonNull RefreshInternal internal, int backgroundColor);
}
