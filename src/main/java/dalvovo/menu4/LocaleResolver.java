/*
 * Package-private holder for a static ConverterKeys registry and a raw HashMap of entries.
 */
package dalvovo.menu4;

import java.util.HashMap;
import java.util.Locale;
import java.util.Stack;

import dalvovo.converter.ConverterKeys;

final class LocaleResolver {
    static ConverterKeys defaultRegistry;

    private HashMap entries;

    public LocaleResolver() {}

    private Locale resolveLocale(System s, Stack st) {
        return null;
    }
}
