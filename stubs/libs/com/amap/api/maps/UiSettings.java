/*
 * Stand-in for com.amap.api.maps.UiSettings (AMap 3D map SDK 6.9), whose jar class forwards to the
 * native map: this one just keeps the control settings the app makes.
 */
package com.amap.api.maps;

public final class UiSettings {

    private boolean compassEnabled;
    private boolean zoomControlsEnabled = true;
    private int logoPosition;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
    }

    public int getLogoPosition() {
        return logoPosition;
    }
}
