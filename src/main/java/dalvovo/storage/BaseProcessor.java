/*
 * Declares an abstract, package-private base with a theme cache, a unit spec and a list holder per
 * instance. A cache directory and a limit are static and shared by all subclasses. Every method
 * returns null or zero without touching its arguments or fields, so any behavior comes from
 * subclasses overriding the non-final methods. export and createBuffer are final and always return
 * null.
 */
package dalvovo.storage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.math.RoundingMode;
import java.nio.FloatBuffer;
import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.time.LocalDate;

import dalvovo.table3.ListHolder;
import dalvovo.graph3.ListPruner;
import dalvovo.conversion3.UnitSpec;
import dalvovo.listtrim.ThemeCache;
import dalvovo.shortcut.ShortcutHelper;

abstract class BaseProcessor {
    protected ThemeCache options;
    /**
     * Static, so every subclass and instance sees the same value.
     */
    static File cacheDir;
    static Short limit;

    protected UnitSpec mapper;

    public ListHolder renderer;

    public BaseProcessor() {}

    public FloatBuffer read(Thread destinationId, DateFormatSymbols sceneDescription, InputStream inputByteArrayAsset) {
        return null;
    }

    public ListPruner resolve(PrintStream messageResponse) {
        return null;
    }

    public final ByteArrayInputStream export(LocalDate delegate, Number inputByteBufferAsset, PrintWriter delegateBase64) {
        return null;
    }

    public byte round(RoundingMode imageAssetSender, NumberFormat serializedAudioFrame) {
        return 0;
    }

    public ShortcutHelper render(PrintWriter returnStatus, PrintStream param, int resolutionWidth) {
        return null;
    }

    public final StringBuilder createBuffer() {
        return null;
    }
}
