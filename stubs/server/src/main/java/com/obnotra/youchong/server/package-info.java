/**
 * Stand-in of the app's HTTP server (not the real service): answers the app's API paths from
 * in-memory state on 127.0.0.1.
 */
package com.obnotra.youchong.server;
