package dalvovo.common;

public final class BuildSettings {
  /**
   * Whether this is a debug build.
   */
  public static final boolean DEBUG = false;

  public static final String APP_KEY = "money.printing.machine";

  /**
   * Build type
   */
  public static final String BUILD_TYPE = "release";

}
