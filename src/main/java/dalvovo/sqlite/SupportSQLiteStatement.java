package dalvovo.sqlite;

/**
 * An interface for a SQLite compiled statement object.
 */
public interface SupportSQLiteStatement extends SupportSQLiteProgram {

    /**
     * Runs the statement and returns the long it yields.
     */
    long simpleQueryForLong();

    /**
     * Runs the statement and returns the number of rows it changed.
     */
    int executeUpdateDelete();

}
