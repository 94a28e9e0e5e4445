package dalvovo.base;

import dalvovo.chemistry2.ElementLanguage;

/**
 * Holds an ElementLanguage and a static EditorContext; neither field is read or written in this file.
 */
public class SharedConfig {
    private ElementLanguage config;
    static dalvovo.keymap4.EditorContext sharedConfig;
}
