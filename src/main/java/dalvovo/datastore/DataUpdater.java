/*
 * Applies an update function that receives a T and a continuation, and returns its result through
 * a continuation.
 */
package dalvovo.datastore;

import dalvovo.coroutines.Continuation;
import dalvovo.functions.Function2;

public interface DataUpdater<T>{

    Object update( Function2<? super T , ? super Continuation<? super T> ,?> function,
            Continuation<? super T> continuation);
}
