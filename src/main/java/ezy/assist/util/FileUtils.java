/*
 * File helpers: human-readable size strings, whole-file text reads and writes built on IoUtils,
 * recursive folder sizing, and directory creation. Bitmaps can be saved to a "savedimages" folder
 * on external storage, followed by a media scan so gallery apps can see them.
 */
package ezy.assist.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class FileUtils {
    private static String formatWithUnit(String pattern, double size, String unit) {
        return new DecimalFormat(pattern).format(size) + unit;
    }

    /** 格式化文件大小，转成易读格式 */
    public static String formatFileSize(long size) {
        if (size > 1024 * 1024 * 1024L) {
            return formatWithUnit("#.##", 1.0 * size / (1024 * 1024 * 1024), "GB");
        } else if (size > 10 * 1024 * 1024L) {
            return formatWithUnit("#.#", 1.0 * size / (1024 * 1024), "MB");
        } else if (size > 1024 * 1024L) {
            return formatWithUnit("#.##", 1.0 * size / (1024 * 1024), "MB");
        } else if (size > 100 * 1024L) {
            // Integer division truncates here, so 150.9 KB shows as "150KB".
            return size / 1024 + "KB";
        } else if (size > 1024L) {
            return formatWithUnit("#.#", 1.0 * size / 1024, "KB");
        } else {
            return size + "B";
        }
    }

    /**
     * A read failure returns null instead of throwing, and callers must check for it.
     */
    public static String readFileText(String path) {
        try {
            return IoUtils.readFileAsString(new File(path));
        } catch (IOException ignored) {
        }
        return null;
    }


    /**
     * The bytes come from the platform default charset, and failures are dropped silently.
     */
    public static void writeFileText(String path, String text) {
        try {
            IoUtils.copyAndClose(new ByteArrayInputStream(text.getBytes()), new FileOutputStream(path));
        } catch (IOException ignored) {
        }
    }

    /**
     * 使用递归的方式，遍历文件夹计算文件大小（获取文件夹总大小B）
     *
     * @param file 当前文件夹
     * @return 文件夹总大小（单位Byte）
     */
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            // listFiles gives null for a non-directory, and the resulting exception is caught, so
            // the size summed so far is returned (0 for a plain file).
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                //如果下面还有文件
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 创建文件夹
     */
    public static void createDirectory(String path) {
        // mkdirs also creates missing parents; its result is ignored, so an existing directory is
        // fine.
        File file = new File(path);
        file.mkdirs();
    }

    /**
     * 保存bitmap图片为jpg
     *
     * @return 图片文件路径
     */
    public static String saveJpeg(Context context, Bitmap bitmap) {

        // mkdir creates only this one level.
        File path = new File(Environment.getExternalStorageDirectory(), "savedimages");
        if (!path.exists()) {
            path.mkdir();
        }
        // The name is a millisecond timestamp, so each save normally makes a new file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(path, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        //通知多媒体库更新Uri
        MediaScannerConnection.scanFile(context,new String[]{file.getAbsolutePath()},null,null);
        // Returns the absolute path, or null if the file could not be written.
        return file.getAbsolutePath();
    }

    /**
     * 保存bitmap图片为png（固定文件名）
     *
     * @return 图片文件路径
     */
    public static String savePng(Context context, Bitmap bitmap) {
        File path = new File(Environment.getExternalStorageDirectory(), "savedimages");
        if (!path.exists()) {
            path.mkdir();
        }
        // The name is fixed, so each save overwrites the previous image.
        String fileName = "walkdog_record"+ ".png";
        File file = new File(path, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        //通知多媒体库更新Uri
        MediaScannerConnection.scanFile(context,new String[]{file.getAbsolutePath()},null,null);
        return file.getAbsolutePath();
    }
}
