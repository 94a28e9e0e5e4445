package dalvovo.display3;

import java.util.Collections;

import dalvovo.convert.Converter;

/**
 * Package-private base holding converter, holder and settings references; the only method returns
 * null.
 */
abstract class BaseConfig {
    private Converter source;
    protected dalvovo.holder.ObjectHolder holder;
    private dalvovo.config3.Settings store;
    static dalvovo.support2.PackagePrefixes registry;

    public BaseConfig() {
    }

    /**
     * Always returns null whatever the arguments, so callers must handle a null result.
     */
    public final dalvovo.session.SessionResult resolve(Collections c, ThreadGroup g) {
        return null;
    }
}
