package dalvovo.sqlite;

import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

/**
 * An open database.
 */
public interface SupportSQLiteDatabase extends Closeable {

    /**
     * Compiles an SQL statement.
     *
     * @param sql The statement to compile.
     * @return The compiled statement.
     */
    SupportSQLiteStatement compileStatement(String sql);

    /**
     * Begins a transaction.
     */
    void beginTransaction();

    /**
     * Marks the current transaction as successful.
     */
    void setTransactionSuccessful();

    /**
     * Ends a transaction.
     */
    void endTransaction();

    /**
     * Executes the specified SQL statement.
     * @param sql The SQL statement to execute.
     */
    void execSQL(String sql) throws SQLException;

    /**
     * Runs a statement whose placeholders are filled from bindArgs in order.
     */
    void execSQLWithArgs(String sql, Object[] bindArgs) throws SQLException;

    /**
     * Query the given SQL statement.
     */
    Cursor query(SupportSQLiteQuery query);

    /**
     * Like query, but the signal lets a caller abort the query while it runs.
     */
    Cursor queryWithCancellation(SupportSQLiteQuery query, CancellationSignal signal);

    /**
     * Runs the given query on the database.
     */
    Cursor rawQuery(String sql);

    /**
     * Returns whether the current thread has a transaction.
     */
    boolean inTransaction();

    /**
     * Returns true if the database is opened.
     *
     * @return True if the database is opened, false otherwise.
     */
    boolean isOpen();

    /**
     * Returns the path of the database.
     */
    String getPath();

    /**
     * Returns the databases attached to this database.
     */
    List<Pair<String, String>> getAttachedDbs();
}
