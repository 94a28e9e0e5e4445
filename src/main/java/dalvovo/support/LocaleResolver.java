/*
 * Abstract resolver with a static lock object; each method returns null and ignores its arguments.
 */
package dalvovo.support;

import java.io.BufferedInputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.time.ZonedDateTime;
import java.util.Comparator;
import java.util.Locale;

abstract class LocaleResolver {
    static Object lock;
    public LocaleResolver() {
    }

    public static Locale resolveLocale(ZonedDateTime zonedDateTime, StringBuilder text, Byte value, BufferedInputStream bufferedInputStream) {
        // Locks the LocaleResolver class object rather than the lock field, so it excludes other
        // code synchronizing on the class while it returns null.
        synchronized (LocaleResolver.class) {
            return null;
        }
    }

    public final Serializable parseValue(Number number, StringReader stringReader) {
        Serializable result = null;
        return result;
    }

    /**
     * This getter and getSecondary both return null.
     */
    public dalvovo.viewmenu.TokenSource getPrimary() {
        return null;
    }

    public dalvovo.command2.ButtonRegistrar getSecondary() {
        return null;
    }

    public final Comparable compareValues(short code, Comparator comparator) {
        Comparable result = null;
        return result;
    }
}
