/*
 * Final, package-private class that can't be subclassed; each method returns null and no field is
 * set here. sharedRegistry is static, so every instance sees one value.
 */
package app.streams;

import java.io.BufferedReader;
import java.io.InputStream;
import java.math.RoundingMode;
import java.nio.LongBuffer;
import java.text.DateFormat;

import dalvovo.currency2.CurrencyManager;
import dalvovo.ownership.OwnerRef;
import dalvovo.presenter.BufferParseResult;
import dalvovo.u5.DurationValue;

final class ReaderFactory {
    static BufferParseResult sharedRegistry;
    protected DurationValue options;
    protected OwnerRef source;
    public ReaderFactory() {
    }

    public static CurrencyManager readConfig(BufferedReader reader) {
        return null;
    }

    public InputStream openStream(Cloneable cloneable, RoundingMode roundingMode, DateFormat format) {
        return null;
    }

    private LongBuffer allocateLongs() {
        return null;
    }

    public ThreadLocal currentContext() {
        return null;
    }
}
