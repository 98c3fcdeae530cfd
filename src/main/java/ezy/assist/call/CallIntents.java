/*
 * Builds an ACTION_CALL intent for a phone number after removing the spaces, so "138 0000 0000"
 * becomes "tel:13800000000".
 */
package ezy.assist.call;

import android.content.Intent;
import android.net.Uri;

public class CallIntents {

    /** 创建直接拨打电话的intent */
    public static Intent makeCallIntent(String mobile) {
        if (mobile != null && mobile.trim().length() > 0) {
            return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile.replace(" ", "")));
        }
        // Null or blank input still yields a call intent, with a bare "tel:" URI.
        return new Intent(Intent.ACTION_CALL, Uri.parse("tel:"));
    }
}
