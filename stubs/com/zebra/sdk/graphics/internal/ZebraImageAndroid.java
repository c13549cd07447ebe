// Stand-in for the Zebra Link-OS SDK's ZebraImageAndroid; the SDK is not served by a registry.
package com.zebra.sdk.graphics.internal;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ZebraImageAndroid {
    private final Bitmap bitmap;

    public ZebraImageAndroid(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The image scaled to width x height, a bit a pixel, rows padded to whole bytes, first pixel in
     * the high bit; a dark, opaque pixel is 1.
     */
    public byte[] toBits(int width, int height) {
        int rowBytes = (width + 7) / 8;
        byte[] bits = new byte[rowBytes * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x * bitmap.getWidth() / width, y * bitmap.getHeight() / height);
                if (Color.alpha(pixel) >= 128 && Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) < 384) {
                    bits[y * rowBytes + x / 8] |= 0x80 >> (x % 8);
                }
            }
        }
        return bits;
    }
}
