package dalvovo.sets;

/**
 * Attaching a set to a MultiSet requires it to override the notify methods, since the defaults
 * throw.
 */
public interface IntSet extends Iterable<Integer> {

	public boolean add(int e);

	public void clear();

	// Called when a set this one is attached to under the given slot was cleared.
	public default void notifyCleared(int slot) {
		throw new UnsupportedOperationException();
	}

	// Called when a value was added to a set this one is attached to under the given slot.
	public default void notifyAdded(int val, int slot) {
		throw new UnsupportedOperationException();
	}

	// Called when a value was removed from a set this one is attached to under the given slot.
	public default void notifyRemoved(int val, int slot) {
		throw new UnsupportedOperationException();
	}

	public default boolean isEmpty(){
		return size()==0;
	}

	public IntIterator iterator();

	/**
	 * Assumes the iterator yields exactly size() values; more would overrun the array.
	 */
	public default int[] toArray() {
		int[] values = new int[size()];
		IntIterator it = iterator();
		int i = 0;
		while (it.hasNext()) {
			values[i++] = it.nextInt();
		}
		return values;
	}

	public boolean contains(int val);

	public boolean remove(int val);

	public int size();
}
