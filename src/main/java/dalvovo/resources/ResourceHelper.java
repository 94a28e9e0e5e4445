package dalvovo.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import dalvovo.content.DrawableLoader;
import dalvovo.drawable.DrawableProvider;

/**
 * Static helpers that delegate to DrawableLoader and DrawableProvider.
 */
public final class ResourceHelper {

    public static ColorStateList loadColorStateList(Context context, int resId) {
        return DrawableLoader.getColorStateList(context, resId);
    }

    public static Drawable loadDrawable(Context context, int resId) {
        // Goes through the shared DrawableProvider instance on every call.
        return DrawableProvider.getInstance().getDrawable(context, resId);
    }
}
