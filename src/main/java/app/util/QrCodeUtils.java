/*
 * Renders text as a QR code bitmap of the requested pixel size, encoding it with ZXing and
 * painting each matrix cell in one of two theme colours.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.drarotia.launcher.beta.R;

import java.util.Hashtable;

public final class QrCodeUtils {
    /**
     * Returns null for empty content, a size of zero or less or an encoder failure. Dark modules are
     * drawn in Gray01 and light ones in White01.
     */
    public static Bitmap createQrCode(Context context, String content, int width, int height) {
        // Colours are read before the argument check, so a valid context is needed even for input
        // that returns null.
        int darkColor = ContextCompat.getColor(context, R.color.Gray01);
        int lightColor = ContextCompat.getColor(context, R.color.White01);
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Hashtable hashtable = new Hashtable();
            // The literals are never empty, so all three hints are always set: UTF-8 text, the
            // highest error-correction level H, and a margin of 0 so no quiet-zone border is
            // added.
            if (!TextUtils.isEmpty("UTF-8")) {
                hashtable.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            }
            if (!TextUtils.isEmpty("H")) {
                hashtable.put(EncodeHintType.ERROR_CORRECTION, "H");
            }
            if (!TextUtils.isEmpty("0")) {
                hashtable.put(EncodeHintType.MARGIN, "0");
            }
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hashtable);
            // Pixels are stored row by row, so cell (x, y) lands at y * width + x; with width 4,
            // cell (1, 2) goes to index 9.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[(y * width) + x] = darkColor;
                    } else {
                        pixels[(y * width) + x] = lightColor;
                    }
                }
            }
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Stride equals width because rows are packed with no padding.
            createBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return createBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
