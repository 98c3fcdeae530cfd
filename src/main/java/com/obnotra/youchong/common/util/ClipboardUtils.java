/*
 * Reads the current primary clipboard clip as plain text.
 */
package com.obnotra.youchong.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {


    public static String getClipboardContent(Context context) {
        ClipboardManager cm = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = cm.getPrimaryClip();
        // No clip yields "" rather than null, as does an item without text; only the first item of
        // the clip is read.
        if (clipData == null) {
            return "";
        }
        ClipData.Item item = clipData.getItemAt(0);
        return item.getText() == null ? "" : item.getText().toString();
    }

}
