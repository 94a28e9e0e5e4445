/*
 * Empty state carrying no value, exposed through a shared instance.
 */
package dalvovo.datastore;

public final class NoData extends DataState<Object>{



    public static final NoData instance = new NoData();
}
