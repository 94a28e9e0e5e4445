/*
 * Exposes stored values as a Flow and updates them by applying a transform that receives a T and a
 * continuation.
 */
package dalvovo.datastore;

import dalvovo.coroutines.Continuation;
import dalvovo.functions.Function2;
import dalvovo.flow.Flow;

public interface DataStore<T>{

    Flow<T> getData();

    Object updateData(Function2<? super T,? super Continuation<? super T>,?> transform,
            Continuation<? super T> continuation);
}
