package dalvovo.config4;

import com.google.j2objc.annotations.ReflectionSupport;

/**
 * Shared API for enumerations used
 * for on/off features.
 */
@ReflectionSupport(ReflectionSupport.Level.FULL)
public interface FeatureFlag {
  /**
   * Accessor for checking whether this feature is enabled by default.
   *
   * @return {@code True} if this feature is enabled by default; {@code false} if not
   */
  public boolean isEnabled();

  /**
   * Returns bit mask for this feature instance.
   *
   * @return The bit mask
   */
  public int getMask();
}
