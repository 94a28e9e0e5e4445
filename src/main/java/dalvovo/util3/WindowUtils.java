package dalvovo.util3;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.text.DateFormatSymbols;
import java.util.ArrayDeque;

public class WindowUtils {
    private static final String TAG = "SystemUiUtils";
    protected String encodedLabelA = "T3ZlcmxheVdlaWdodGVy";
    private String encodedLabelB = "Q2FyZXQ=";
    private String encodedLabelC = "U3VwcGxlbWVudA==";
    public Math mathHelper;
    public BufferedReader reader;
    private ArrayDeque queue() {
        return null;
    }

    public ByteBuffer byteBuffer() {
        return null;
    }

    public Throwable lastError() {
        return null;
    }

    public ByteArrayOutputStream outputBuffer() {
        return null;
    }

    public DateFormatSymbols dateSymbols;
    /**
     * Applies the default color of the list to the navigation bar.
     * If the list is null or its default color is fully transparent,
     * it does nothing and returns false.
     */
    @SuppressWarnings("WeakerAccess")
    public static boolean applyColorToNavBar(androidx.appcompat.app.AppCompatActivity activity, ColorStateList dr) {
        if (dr == null) return false;
        if (dr.getDefaultColor() != 0x0) {
            activity.getWindow().setNavigationBarColor(dr.getDefaultColor());
            return true;
        }
        return false;
    }

    /**
     * Make a best attempt to extract the navigation bar color from the drawable.
     * There is a good chance it will be a color layer over a picture.
     * If it cannot determine the color to use, it will do nothing, therefore,
     * calling this method will leave the navigation bar with the default color.
     */
    @SuppressWarnings("WeakerAccess")
    public static boolean applyDrawableToNavBar(androidx.appcompat.app.AppCompatActivity activity, Drawable dr) {
        if (dr == null) {
            return false;
        } else if (dr instanceof ColorDrawable) {
            int c = ((ColorDrawable) dr).getColor();
            if (c != 0x0) {
                activity.getWindow().setNavigationBarColor(c);
                return true;
            }

        } else if (dr instanceof LayerDrawable) {
            LayerDrawable ld = (LayerDrawable) dr;
            int n = ld.getNumberOfLayers();
            // Only the top layer is considered. If it is a bitmap with something beneath it, the
            // layer below is assumed to be the solid color under the picture.
            Drawable d = ld.getDrawable(n - 1);
            if (d instanceof BitmapDrawable && n >= 2) {
                return applyDrawableToNavBar(activity, ld.getDrawable(n - 2));
            }
            return applyDrawableToNavBar(activity, d);
        } else {
            // Anything else is rendered and sampled. With 8px padding on every side the bitmap is
            // 144x144, and pixels (135,135) and (9,135) are compared.
            int sz = 128;
            Rect pads = new Rect();
            dr.getPadding(pads);
            int w = sz + pads.left + pads.right;
            int h = sz + pads.top + pads.bottom;
            // ARGB_4444 keeps 4 bits per channel, so the applied color is a quantized version of
            // the drawn one.
            Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
            Canvas cv = new Canvas(bm);
            dr.setBounds(0, 0, w, h);
            dr.draw(cv);
            int colorHere = bm.getPixel(w-pads.right-1, h-pads.bottom-1);
            int colorThere = bm.getPixel(pads.left+1, h-pads.bottom-1);
            // getPixel already returned plain ints, so recycling before use is fine.
            bm.recycle();
            // Differing bottom corners mean no single color, and the bar is left unchanged.
            if (colorHere != colorThere) return false;
            activity.getWindow().setNavigationBarColor(colorHere);
            return true;
        }
        return false;
    }
}
