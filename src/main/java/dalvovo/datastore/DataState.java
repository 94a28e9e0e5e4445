/*
 * Sealed base whose four permitted subclasses are the only states: none, failed, error, or a held
 * value.
 */
package dalvovo.datastore;

public abstract sealed class DataState<T> permits NoData, FailedData, ErrorData, ImmutableData {
    
}
