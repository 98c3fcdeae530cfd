package com.obnotra.youchong.common.widget;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * Renders text as a QR code bitmap of the requested size. ZXing encodes the content with a UTF-8
 * hint into a BitMatrix. Each cell is copied into a row-major pixel array as foreColor or
 * backColor, and that array fills a new ARGB_8888 bitmap. Returns null for null or empty content
 * or when encoding throws WriterException.
 */
public class QrCodeGenerator {
    public static Bitmap createQrBitmap(CharSequence content, int widthPix,
                                        int heightPix, int backColor, int foreColor) {
        try {
            //判断内容是否为空
            if (content == null || "".equals(content) || content.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //生成二维矩阵,编码时指定大小
            BitMatrix matrix = new QRCodeWriter().encode(content + "", BarcodeFormat.QR_CODE, widthPix, heightPix, hst);

            //二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[widthPix * heightPix];

            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        // Row-major index. For example, with widthPix 200, cell x=3, y=2 lands at
                        // 2*200+3 = 403.
                        pixels[y * widthPix + x] = foreColor;
                    } else {
                        pixels[y * widthPix + x] = backColor;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // The stride equals widthPix, because the array rows were packed with no gap.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
