package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.drarotia.launcher.beta.R;

import java.util.Hashtable;

public final class QrCodeUtils {
    /**
     * Returns null for empty content, a negative size or an encoder failure. Dark modules are
     * drawn in Gray01 and light ones in White01.
     */
    public static Bitmap createQrCode(Context context, String content, int width, int height) {
        int darkColor = b0.a_2.b(context, R.color.Gray01);
        int lightColor = b0.a_2.b(context, R.color.White01);
        if (TextUtils.isEmpty(content) || width < 0 || height < 0) {
            return null;
        }
        try {
            Hashtable hashtable = new Hashtable();
            // UTF-8 lets non-ASCII content encode, level H gives the highest error correction, and
            // margin 0 draws no quiet zone around the code.
            if (!TextUtils.isEmpty("UTF-8")) {
                hashtable.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            }
            if (!TextUtils.isEmpty("H")) {
                hashtable.put(EncodeHintType.ERROR_CORRECTION, "H");
            }
            if (!TextUtils.isEmpty("0")) {
                hashtable.put(EncodeHintType.MARGIN, "0");
            }
            g3.b_2 matrix = q9.x_2.a(content, BarcodeFormat.QR_CODE, width, height, hashtable);
            // The array is row-major. For example, 200 by 200 needs 40000 ints, and pixel (x, y)
            // sits at y * width + x.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                // Example: x = 37 reads word 37 / 32 = 1 of the row, at bit 37 & 31 = 5.
                for (int x = 0; x < width; x++) {
                    // Each matrix row is packed into 32-bit words
                    boolean isSet = ((matrix.d[matrix.c * y + x / 32] >>> (x & 0x1f)) & 1) != 0;
                    if (isSet) {
                        pixels[(y * width) + x] = darkColor;
                    } else {
                        pixels[(y * width) + x] = lightColor;
                    }
                }
            }
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width, matching the row-major layout of the array.
            createBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return createBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
