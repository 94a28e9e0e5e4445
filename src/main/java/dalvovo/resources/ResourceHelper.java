package dalvovo.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

/**
 * Static helpers that delegate to DrawableLoader and DrawableProvider.
 */
public final class ResourceHelper {

    public static ColorStateList loadColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable loadDrawable(Context context, int resId) {
        // Goes through the shared drawable manager on every call.
        return AppCompatResources.getDrawable(context, resId);
    }
}
