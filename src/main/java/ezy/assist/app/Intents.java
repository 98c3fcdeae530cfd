package ezy.assist.app;

import android.content.Intent;

import ezy.assist.call.CallIntents;

/** Ready-made intents. */
public class Intents {

    /** Opens the dialer with the number filled in (no call permission needed). */
    public static Intent call(String phone) {
        return CallIntents.makeCallIntent(phone).setAction(Intent.ACTION_DIAL);
    }
}
