/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves.
 */
package com.scwang.smartrefresh.layout.api;

/** The part shown above the content while pulling down. */
public interface RefreshHeader extends RefreshInternal {
}
