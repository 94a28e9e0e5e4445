/*
 * Builds an ImageView that shows the current theme's list divider. The app's own divider attribute
 * is tried first, then the platform's list divider is used. The drawable is wrapped in a
 * single-layer LayerDrawable before it is set on the view.
 */
package dalvovo.drawing3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStreamReader;
import java.math.MathContext;

import scientific.calculator.es991.es115.es300.R;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Creates a divider view from the current theme.
 */
public class DividerViewFactory {
    protected String title = "RW51bWVyYXRvcg==";

    public String subtitle = "QmFsYW5jZXI=";

    private MathContext mathContext() {
        return null;
    }

    private java.lang.Runnable pendingTask() {
        return null;
    }

    public static View createDividerView(Context context) {
        Drawable d;
        TypedValue value = new TypedValue();
        // resolveAttribute returns true only when the theme defines the app attribute;
        // value.resourceId then names the drawable to load.
        if (context.getTheme().resolveAttribute(R.attr.screenListViewDivider, value, true))
            d = AppCompatResources.getDrawable(context, value.resourceId);
        else {
            // Fallback for themes that do not define the app attribute.
            context.getTheme().resolveAttribute(android.R.attr.listDivider, value, true);
            d = AppCompatResources.getDrawable(context, value.resourceId);
        }

        ImageView dView = new ImageView(context);
        // CENTER_CROP scales the drawable to cover the view's bounds and crops whatever overflows.
        dView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The LayerDrawable holds exactly one layer, the resolved divider.
        LayerDrawable dr = new LayerDrawable(new Drawable[] { d });
        dView.setImageDrawable(dr);
        return dView;
    }

    public InputStreamReader openReader() {
        return null;
    }
}
