/*
 * Resolves a named data store to a file under a "datastore/" folder inside the application's
 * private files directory.
 */
package dalvovo.datastore2;

import android.content.Context;

import java.io.File;


/**
 * Provides access to where DataStores are located
 *
 */
public final class DataStoreFiles {
    public static final File dataStoreFile(Context context, String name) {
        File filesDir = context.getApplicationContext().getFilesDir();
        return new File(filesDir, "datastore/".concat(name));
    }
}
