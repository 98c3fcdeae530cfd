package com.obnotra.youchong.common.util;

import android.graphics.Bitmap;
import android.util.Log;

import ezy.assist.util.IoUtils;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapCompressor {

    /**
     * Defaults to JPEG, because the quality loop has an effect only on lossy formats.
     */
    public static void compress(Bitmap bitmap, File file, int maxSizeByte) {
        compress(bitmap, file, maxSizeByte, Bitmap.CompressFormat.JPEG);
    }

    public static void compress(Bitmap bitmap, File file, int maxSizeByte, Bitmap.CompressFormat format) {
        FileOutputStream stream = null;
        try {
            // lower the quality step by step until the file is small enough, at most 10 tries
            for (int i = 1; i <= 10; i++) {
                // Each pass reopens the file, which truncates it, so file.length() shows only that
                // pass's output.
                stream = new FileOutputStream(file);
                int quality = (int) (100 * Math.pow(0.8, i));
                bitmap.compress(format, quality, stream);
                Log.e("ezy", "quality = " + quality + ", size = " + file.length());
                if (file.length() <= maxSizeByte) {
                    break;
                }
                IoUtils.closeQuietly(stream);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // remove a partial result so the caller finds no file instead of a broken one
            IoUtils.closeQuietly(stream);
            file.delete();
        } finally {
            // On a break, the stream is still open at this point and gets closed here.
            IoUtils.closeQuietly(stream);
        }
    }
}
