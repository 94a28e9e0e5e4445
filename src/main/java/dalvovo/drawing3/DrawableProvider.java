/*
 * Interface for looking up a drawable or a boxed color by integer id.
 */
package dalvovo.drawing3;

import android.graphics.drawable.Drawable;

public interface DrawableProvider {

    Drawable getDrawable(int id);

    Integer getColor(int id);
}
