package dalvovo.Ha;

/**
 * Modes to open a file for writing.
 */
public enum FileWriteMode {
    /** Open the file for appending. */
    APPEND;
}
