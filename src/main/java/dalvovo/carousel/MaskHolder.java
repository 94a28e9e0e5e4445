package dalvovo.carousel;

import android.graphics.RectF;

import androidx.annotation.Nullable;

/**
 * Used to manage access to a mask area on a view.
 *
 */
public interface MaskHolder {
  /**
   * The mask may be null, so implementations must accept a null rectangle.
   */
  void setMaskRectF(@Nullable RectF mask);
}
