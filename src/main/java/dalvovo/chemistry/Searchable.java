/*
 * Returns the items matching the given query strings; QueryTask calls it off the UI thread.
 */
package dalvovo.chemistry;

import java.util.List;

public interface Searchable<E> {
    List<E> search(String... queries);
}
