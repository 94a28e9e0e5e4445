package dalvovo.adapter;

import dalvovo.record.RecordBuilder;

/**
 * Always yields null whatever arguments are given.
 */
final class ConverterFactory {
    public RecordBuilder create(boolean ensureEssential, Double v1,
                                ThreadLocal builders) {
        return null;
    }
}
