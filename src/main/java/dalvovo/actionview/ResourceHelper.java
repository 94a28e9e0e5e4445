/*
 * Wraps a Context to answer layout questions from its resources: a tablet flag, half the screen
 * width, the bar item width, a bar height taken from the styled bar attributes, and a size class
 * from 2 to 5 chosen from the configuration's dp sizes.
 */
package dalvovo.actionview;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;

import dalvovo.res.AttrRes;
import dalvovo.res.BoolRes;
import dalvovo.res.DimenRes;
import dalvovo.res.StyleableRes;

public class ResourceHelper {
    public Context mContext;

    public ResourceHelper(Context context) {
        this.mContext = context;
    }

    public static ResourceHelper from(Context context) {
        return new ResourceHelper(context);
    }

    public boolean isTablet() {
        return mContext.getResources().getBoolean(BoolRes.tabletLayout);
    }

    public boolean supportsFeature() {
        return true;
    }

    public boolean isLegacyTarget() {
        return mContext.getApplicationInfo().targetSdkVersion < 14;
    }

    /**
     * Integer division truncates, so a display 1081 pixels wide gives 540.
     */
    public int getHalfWidth() {
        return mContext.getResources().getDisplayMetrics().widthPixels / 2;
    }

    public int getDimensionSize() {
        return mContext.getResources().getDimensionPixelSize(DimenRes.barItemWidth);
    }

    /**
     * Reads the bar height from the bar style and caps it at barMaxHeight on non-tablets. A
     * missing attribute yields 0, and the TypedArray is recycled only after its last read.
     */
    public int getLayoutDimension() {
        TypedArray a = mContext.obtainStyledAttributes(null, StyleableRes.bar, AttrRes.barStyle, 0);
        int width = a.getLayoutDimension(StyleableRes.barHeight, 0);
        Resources res = mContext.getResources();
        boolean tablet = isTablet();
        if (!tablet) {
            width = Math.min(width, res.getDimensionPixelSize(DimenRes.barMaxHeight));
        }
        a.recycle();
        return width;
    }

    public int getScreenSizeClass() {
        Configuration configuration = mContext.getResources().getConfiguration();
        int sw = configuration.screenWidthDp;
        int h = configuration.screenHeightDp;
        // Sorts the screen into size classes 2 to 5 by its size in dp.
        if (configuration.smallestScreenWidthDp > 600 || sw > 600 || (sw > 960 && h > 720) || (sw > 720 && h > 960)) {
            return 5;
        } else if (sw >= 500 || (sw > 640 && h > 480 || sw > 480 && h > 640)) {
            return 4;
        } else if (sw >= 360 ) {
            return 3;
        } else {
            return 2;
        }
    }
}
