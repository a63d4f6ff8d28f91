/*
 * Renders a string as a QR code bitmap. Null or empty input returns null. The text is encoded as
 * UTF-8 into a bit matrix of the requested size, copied row by row into black and white ARGB
 * pixels, and written into a new ARGB_8888 bitmap. A WriterException is printed and gives null.
 */
package com.zalvafen.wisdomcloud.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class ZXingUtils {

    /**
     * 二维码编码转换
     */
    public static Bitmap encodeQrCode(String str, int width, int height) {
        try {
            // The three checks together amount to rejecting null or empty strings.
            if (str == null || "".equals(str) || str.length() < 1) {
                return null;
            }
            // 生成二维矩阵,编码时指定大小
            Hashtable hintMap = new Hashtable();
            hintMap.put(EncodeHintType.CHARACTER_SET, "utf-8");

            BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, width, height, hintMap);

            // 二维矩阵转为一维像素数组
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Pixels are stored row-major at y*width+x. For example, with width 200,
                        // the point x=3, y=2 lands at index 403, which matches the stride of width
                        // passed to setPixels.
                        pixels[y * width + x] = 0xFF000000;
                    } else {
                        pixels[y * width + x] = 0xFFFFFFFF;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
