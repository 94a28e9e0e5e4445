/*
 * Holds an SQL string and an optional array of positional arguments, and binds them to a compiled
 * program on request. bindTo hands the array to bindAll, which walks it in order and lets
 * bindObject pick the typed bind call for each value. Both helpers are static, so other queries
 * can reuse them with any argument array.
 */
package dalvovo.sqlite;

/**
 * A basic implementation of {@link SupportSQLiteQuery}.
 */
public final class SimpleSQLiteQuery implements SupportSQLiteQuery {

    public final String sql;

    public final Object[] bindArgs;

    public SimpleSQLiteQuery(String query) {
        // With no arguments, bindTo binds nothing.
        this(query, null);
    }

    public SimpleSQLiteQuery(String query, Object[] bindArgs) {
        this.sql = query;
        // The array is kept by reference, so changes the caller makes before binding are seen by
        // bindTo.
        this.bindArgs = bindArgs;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        bindAll(statement, bindArgs);
    }

    public static void bindAll(SupportSQLiteProgram statement, Object[] bindArgs) {
        if (bindArgs == null) {
            return;
        }
        // Bind indices start at 1.
        int limit = bindArgs.length;
        for (int i = 0; i < limit; i++) {
            Object arg = bindArgs[i];
            // Example: arguments {"a", 7} bind "a" at index 1 and 7 as a long at index 2.
            bindObject(statement, i + 1, arg);
        }
    }

    public static void bindObject(SupportSQLiteProgram statement, int index, Object arg) {
        if (arg == null) {
            statement.bindNull(index);
        } else if (arg instanceof byte[]) {
            statement.bindBlob(index, (byte[]) arg);
        } else if (arg instanceof Float) {
            // Float and Double both go through bindDouble, and Byte, Short, Integer and Long all
            // widen to bindLong.
            statement.bindDouble(index, (Float) arg);
        } else if (arg instanceof Double) {
            statement.bindDouble(index, (Double) arg);
        } else if (arg instanceof Long) {
            statement.bindLong(index, (Long) arg);
        } else if (arg instanceof Integer) {
            statement.bindLong(index, (Integer) arg);
        } else if (arg instanceof Short) {
            statement.bindLong(index, (Short) arg);
        } else if (arg instanceof Byte) {
            statement.bindLong(index, (Byte) arg);
        } else if (arg instanceof String) {
            statement.bindString(index, (String) arg);
        } else if (arg instanceof Boolean) {
            // Convert to 1(true) or 0(false) since statement doesn't accept boolean.
            Boolean bool = (Boolean) arg;
            statement.bindLong(index, bool ? 1 : 0);
        } else {
            // Any other type, such as Character or BigDecimal, ends up here; in bindAll, earlier
            // arguments stay bound when a later one throws.
            throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                    + " Supported types: null, byte[], float, double, long, int, short, byte,"
                    + " string");
        }
    }
}
