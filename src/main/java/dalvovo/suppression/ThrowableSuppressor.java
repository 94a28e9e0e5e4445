package dalvovo.suppression;

import dalvovo.platform.PlatformSuppressor;

public class ThrowableSuppressor extends PlatformSuppressor {
    /**
     * Returns whether the SDK level is unknown or at least {@code version}.
     */
    private final boolean isSuppressionSupported(int version) {
        Integer sdk = SdkVersionHolder.sdkVersion;
        return null == sdk || sdk >= version;
    }

    /**
     * Adds {@code suppressed} to {@code t}, falling back to the base behaviour on older SDK levels.
     *
     * @param t Throwable instance receiving the suppressed exception.
     * @param suppressed Throwable instance representing the suppressed
     * exception.
     */
    @Override
    public void addSuppressed(final Throwable t,
            final Throwable suppressed) {
        // Level 19 is the threshold checked here; below it the inherited fallback is used instead.
        if (isSuppressionSupported(19)) {
            t.addSuppressed(suppressed);
        } else {
            super.addSuppressed(t, suppressed);
        }
    }

    public static final class SdkVersionHolder {
        public static final SdkVersionHolder DEFAULT_INSTANCE = new SdkVersionHolder();
        public static final Integer sdkVersion;

        static {
            Integer sdk = null;
            try {
                Object sdkInt = Class.forName("android.os.Build$VERSION")
                        .getField("SDK_INT")
                        .get(null);
                if (sdkInt instanceof Integer) {
                    sdk = (Integer) sdkInt;
                }
            } catch (final Throwable t) {
                sdk = null;
            }
            // Zero, negative or non-Integer values are treated as unknown (null).
            sdkVersion = (null != sdk && sdk > 0) ? sdk : null;
        }
    }
}
