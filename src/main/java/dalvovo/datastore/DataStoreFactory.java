/*
 * Builds a DataStore from a serializer, an optional corruption handler, migration sources, a
 * coroutine scope and a file supplier. The migrations are folded into one initializer, and all the
 * parts are handed to DataStoreImpl.
 */
package dalvovo.datastore;

import java.io.File;
import java.util.List;

import dalvovo.collections.CollectionUtils;
import dalvovo.functions.Function0;
import dalvovo.handlers.CorruptionHandlerFactory;
import dalvovo.handlers.NoOpCorruptionHandler;
import dalvovo.deferred.CoroutineScope;

public final class DataStoreFactory {

    /**
     * Shared instance; the factory keeps no state of its own.
     */
    public static final DataStoreFactory instance = new DataStoreFactory();

    public final <T>DataStore<T> create(DataSerializer<T> serializer, CorruptionHandlerFactory<T> corruptionHandlerFactory,
            List<? extends DataSource<T>> migrations, CoroutineScope scope,
            Function0<? extends File> ps ){
        // Without a handler, corruption is not recovered from
        CorruptionHandler<T> handler =
                corruptionHandlerFactory !=null ? corruptionHandlerFactory : new NoOpCorruptionHandler<T>();
        // All migrations become a single initializer, so the store always receives a one-element
        // list, even when the migration list is empty.
        final List sources = CollectionUtils.listOf(
                DataMigrations.instance.createInitializer(migrations));

        // The file supplier is passed on without being invoked, so no file is resolved here.
        return new DataStoreImpl<T>(ps, serializer,sources, handler, scope);
    }

}
