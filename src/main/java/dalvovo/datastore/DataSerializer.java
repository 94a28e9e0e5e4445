/*
 * Reads a T from an input stream, writes a T to an output stream, and supplies a default T value.
 */
package dalvovo.datastore;

import java.io.InputStream;
import java.io.OutputStream;

import dalvovo.kotlin.Unit;
import dalvovo.coroutines.Continuation;

public interface DataSerializer<T>{


    Object readFrom(InputStream input, Continuation<? super T> continuation);


    Object writeTo(T t, OutputStream output, Continuation<? super Unit> continuation);


    T getDefaultValue();
}
