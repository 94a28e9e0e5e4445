package dalvovo.sqlite;

import java.io.Closeable;

/**
 * An interface for sending types that SQLite natively supports to the database.
 */
public interface SupportSQLiteProgram extends Closeable {

    /**
     * Bind a long value.
     */
    void bindLong(int index, long value);

    /**
     * Bind a String value.
     */
    void bindString(int index, String value);

    /**
     * Bind a {@code null} value.
     */
    void bindNull(int index);

    /**
     * Bind a byte array value.
     */
    void bindBlob(int index, byte[] value);

    /**
     * Bind a double value.
     */
    void bindDouble(int index, double value);

}
