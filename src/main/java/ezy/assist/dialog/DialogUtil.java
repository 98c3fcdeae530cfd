package ezy.assist.dialog;

import android.app.Dialog;
import android.content.Context;

/** Dialog shortcuts. */
public class DialogUtil {

    /** Shows a loading dialog with the message and returns it. */
    public static Dialog showLoading(Context context, String message) {
        return LoadingDialogs.createLoadingDialog(context, message);
    }
}
