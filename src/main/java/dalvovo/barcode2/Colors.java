package dalvovo.barcode2;

import android.graphics.Color;

import androidx.annotation.ColorInt;

/**
 * singleton for determining the colors for the white and black element in a barcode image
 */

public final class Colors {

    public Colors() {
    }

    /**
     * Lazily filled by the companion's getOrCreate; it stays null until that runs, and getInstance
     * can return null before then.
     */
    public static Colors instance;

    /**
     * @return a black color
     */
    @ColorInt
    public int getBlackColor() {
        return Color.BLACK;
    }

    /**
     * @return a white color
     */
    @ColorInt
    public int getWhiteColor() {
        return Color.WHITE;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * @return the lone instance of this class
         */
        public Colors getOrCreate() {
            // Not synchronized, so two threads racing here may each create an instance; both give
            // the same colors.
            Colors result = getInstance();
            if (result == null) {
                result = new Colors();
                setInstance(result);
            }
            return result;
        }
    }

    public static Colors getInstance() {
        return instance;
    }

    public static void setInstance(Colors instance) {
        Colors.instance = instance;
    }

    public static final Companion companion = new Companion();
}
