/*
 * Declares one boolean query, isConnected, for implementations over vertex type V and edge type E.
 */
package dalvovo.graph4;

public interface ConnectivityCheck<V, E> {
    boolean isConnected();
}
