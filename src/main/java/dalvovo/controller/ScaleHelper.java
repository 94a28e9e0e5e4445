package dalvovo.controller;

/**
 * No method reads or sets the fields; computeDefault returns 0.0 and the other methods return
 * null.
 */
final class ScaleHelper {
    public java.lang.Float scale;
    private java.time.Instant createdAt;
    private boolean enabled;
    protected java.io.ByteArrayOutputStream outBuffer;

    public ScaleHelper() {
    }

    private double computeDefault() {
        return 0.0;
    }

    /**
     * Synchronized on the instance; it always returns null.
     */
    public final synchronized dalvovo.view.ScrollHelper evaluate(Math obj,
            java.math.RoundingMode modifier,
            java.io.ByteArrayOutputStream box,
            java.io.CharArrayReader mode) {
        return null;
    }

    public final java.io.Closeable openResource(java.lang.Number cipher) {
        return null;
    }
}
