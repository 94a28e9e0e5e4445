package dalvovo.barcode2;

import android.graphics.Bitmap;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

import dalvovo.barcode.BarcodeData;

/**
 * object for encoding a string into one of the barcode formats supported
 * by the calculator
 */

public final class BarcodeRenderer {

    public BarcodeRenderer() {

    }

    public static final BarcodeRenderer instance = new BarcodeRenderer();
    public static final MultiFormatWriter writer = new MultiFormatWriter();

    /**
     * Encode a message to create an QR or barcode image
     * @param data the information to encode
     * @param width the width of the image
     * @param height the height of the image
     * @param margin the width of the margin area around the image expressed as a number of pixels
     * @param blackColor the color of the "black" pixels
     * @param whiteColor the color of the "white" pixels
     * @return a bitmap with the specified contents
     * @throws Exception if unable to create the image
     */
    public Bitmap encode(@NonNull BarcodeData data,
                         int width, int height, int margin,
                         @ColorInt int blackColor, @ColorInt int whiteColor) throws Exception {
        try {
            BitMatrix bitMatrix = writer.encode(data.getText(),
                    data.getFormat(),
                    width,
                    height,
                    buildHints(data.getErrorCorrection(),margin));
            // The matrix size may differ from the requested width and height, so the bitmap takes
            // its size from the matrix rather than the arguments.
            return toBitmap(bitMatrix, blackColor, whiteColor);
        } catch (Exception e) {
            // Any failure from the writer or the bitmap step is rewrapped with the format and text
            // so the caller can tell which barcode failed.
            throw new Exception("Unable to generate barcode image, "
                    + data.getFormat() + ", " + data.getText(),e);
        }
    }

    /**
     * Builds the ZXing hints: UTF-8 character set and the margin always, error correction only
     * when a level is given, so formats without it keep the writer's default.
     */
    public @NonNull Map<EncodeHintType,Object> buildHints(@Nullable String errorCorrection, int margin) {
        Map<EncodeHintType,Object> result = new HashMap<>();
        result.put(EncodeHintType.CHARACTER_SET, "utf-8");
        result.put(EncodeHintType.MARGIN, margin);
        if (errorCorrection != null) {
            result.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
        }
        return result;
    }

    public @NonNull Bitmap toBitmap(@NonNull BitMatrix bitMatrix, @ColorInt int blackColor, @ColorInt int whiteColor) {
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        // One ARGB int per module in row-major order; width times height can overflow int for very
        // large matrices.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // A set bit becomes the "black" color and a clear bit the "white" color, whatever
                // colors the caller passes.
                pixels[offset + x] = bitMatrix.get(x, y)
                        ? blackColor
                        :whiteColor;
            }
        }

        // ARGB_8888 keeps the full alpha channel, so translucent colors survive the copy.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
