package dalvovo.base;

import dalvovo.chemistry2.Language2;

/**
 * Holds a Language2 and a static EditorContext; neither field is read or written in this file.
 */
public class SharedConfig {
    private Language2 config;
    static dalvovo.keymap4.EditorContext sharedConfig;
}
