package ezy.assist.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/** File shortcuts, handed on to {@link FileUtils}. */
public class FileUtil {

    /** Saves the walk-record picture as PNG (always the same file) and returns its path. */
    public static String saveWalkRecord(Context context, Bitmap bitmap) {
        return FileUtils.savePng(context, bitmap);
    }

    /** Total size in bytes of the files under the directory. */
    public static long calcDirectorySize(File dir) {
        return FileUtils.getFolderSize(dir);
    }

    /** A byte count in readable form, e.g. "1.5KB". */
    public static String size(long bytes) {
        return FileUtils.formatFileSize(bytes);
    }
}
