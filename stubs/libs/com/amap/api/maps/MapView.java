/*
 * Stand-in for the AMap 3D map view (com.amap.api.maps.MapView, AMap 3D map SDK 6.9): the served
 * jar's view renders through a native library that cannot load under Robolectric. This one is a
 * plain empty FrameLayout holding one AMap that records what the app puts on the map.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final AMap map = new AMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /** The map counts as loaded once the view is created. */
    public final void onCreate(Bundle savedInstanceState) {
        map.loaded();
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
        map.clear();
    }

    public final void onSaveInstanceState(Bundle outState) {
    }
}
