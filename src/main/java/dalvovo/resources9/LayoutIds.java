/*
 * Integer constants holding the ids of two layout resources.
 */
package dalvovo.resources9;

/**
 * Layout resource ids.
 */
public final class LayoutIds {
    public static final int layoutMain = 2131558486;
    public static final int layoutDetail = 2131558803;
}
