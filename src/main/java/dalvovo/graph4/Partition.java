/*
 * Holds an ordered list of vertex sets as a serializable, iterable partition. The constructor
 * rejects a null list with a NullPointerException. It wraps the list and each set in unmodifiable
 * views, so size, iteration and toString all read through those read-only views.
 */
package dalvovo.graph4;

import java.io.Serializable;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class Partition<V> implements PartitionIterable<V>, Serializable {

	public final List<Set<V>> partitions;

	public Partition(final List<Set<V>> partitions) {
		super();
		Objects.requireNonNull(partitions);
		this.partitions = Collections
				.unmodifiableList(partitions.stream().map(Collections::unmodifiableSet).collect(Collectors.toList()));
	}

	public int size() {
		return partitions.size();
	}

	@Override
	public Iterator<Set<V>> iterator() {
		return partitions.iterator();
	}
	
	@Override
	public String toString() {
		return "Partition [number-of-partitions=" + size() + ", partitions=" + partitions + "]";
	}

}
