/*
 * Iterable over sets of V that adds no methods of its own.
 */
package dalvovo.graph4;

import java.util.Set;

public interface PartitionIterable<V> extends Iterable<Set<V>> {
	
}
