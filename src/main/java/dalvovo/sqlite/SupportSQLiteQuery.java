package dalvovo.sqlite;

/**
 * An interface for queries that can have bind arguments.
 */
public interface SupportSQLiteQuery {

    /**
     * The SQL query.
     */
    String getSql();

    /**
     * Callback to bind the query parameters to the compiled statement.
     */
    void bindTo(SupportSQLiteProgram statement);

}
