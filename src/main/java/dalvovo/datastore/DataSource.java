/*
 * Reads data, writes a T value, and checks whether a T value is valid, each through a typed
 * continuation.
 */
package dalvovo.datastore;

import dalvovo.kotlin.Unit;
import dalvovo.coroutines.Continuation;

public interface DataSource<T>{

    Object readData(Continuation<? super Unit> continuation);

    Object writeData(T t,Continuation<? super T> continuation);

    Object isValid(T t,Continuation<? super Boolean> continuation);
}
