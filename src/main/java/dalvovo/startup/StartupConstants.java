/*
 * Holds the string resource id whose value marks startup entries in provider metadata.
 */
package dalvovo.startup;

public final class StartupConstants {
  public static final int RESOURCE_ID = 2131951740;
}
