/*
 * Holder of a label and of static reader and holder fields, with stream and lookup methods that
 * all return null whatever they are given.
 */
package dalvovo.list;

import java.io.FileFilter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import dalvovo.favorites.FavoritesStore;
import dalvovo.helper.StreamWrapper;
import dalvovo.holder2.ObjectHolder;
import dalvovo.util3.ShareHelper;

public class ValueProvider {
    static FileReader sourceReader;
    static ObjectHolder holder;
    public String label;

    private ShareHelper owner;

    /**
     * Synchronized on the instance, so concurrent calls on one provider run one at a time.
     */
    public synchronized OutputStream openStream(FileWriter fileWriter, FileFilter filter, String value, PrintStream stream) {
        return null;
    }

    public StreamWrapper wrapStream(ObjectOutputStream objectOutputStream) {
        return null;
    }

    public FavoritesStore convertKey(Comparable key) {
        return null;
    }

    /**
     * Returns null rather than an error object.
     */
    public Throwable getError() {
        return null;
    }


}
