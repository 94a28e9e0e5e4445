/*
 * An IOException subtype for data store failures that carries both a message and a cause.
 */
package dalvovo.datastore;

import java.io.IOException;

public final class DataStoreException extends IOException{

    public DataStoreException(String message,Throwable cause){
        super(message,cause);
    }
}
