package dalvovo.providers;

import dalvovo.barcode2.BarcodeFileWriter;
import dalvovo.barcode2.BarcodeParser;
import dalvovo.barcode2.BarcodeRenderer;
import dalvovo.barcode2.Colors;

public final class ProviderAccess {

    /**
     * Each accessor returns a shared singleton INSTANCE, so callers share its state.
     */
    public static final BarcodeRenderer defaultProvider() {
        return BarcodeRenderer.INSTANCE;
    }

    public static final BarcodeFileWriter eventProvider() {
        return BarcodeFileWriter.INSTANCE;
    }

    public static final BarcodeParser clockProvider() {
        return BarcodeParser.INSTANCE;
    }

    /**
     * The scope argument is ignored, so every call returns the same shared Colors instance.
     */
    public static final Colors scopeProvider(androidx.appcompat.app.c scope) {
        return Colors.Companion.instance();
    }
}
