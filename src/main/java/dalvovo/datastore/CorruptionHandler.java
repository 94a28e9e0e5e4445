/*
 * Reacts to a DataStoreException, giving a result of type T through a continuation.
 */
package dalvovo.datastore;

import dalvovo.coroutines.Continuation;

public interface CorruptionHandler<T>{


    Object handle(DataStoreException ex, Continuation<? super T> continuation);
}
