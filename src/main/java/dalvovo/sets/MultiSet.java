/*
 * Base set that forwards changes to attached sets: each of the first last entries of sets is
 * notified with its own slot from values. Attached sets must override the IntSet notify methods,
 * whose defaults throw.
 */
package dalvovo.sets;

public abstract class MultiSet implements IntSet {
	public IntSet[] sets;
	public int[] values;
	public int last;

	public MultiSet() {
		sets = new IntSet[2];
		values = new int[2];
		last = 0;
	}

	public void assignRange(int min, int max) {
		// Sends one notifyAdded per value from min to max inclusive to each attached set; min
		// above max sends nothing.
		for (int i=0; i<last; i++)
			for (int j=min; j<=max; j++)
				sets[i].notifyAdded(j,values[i]);
	}

	public void commit() {
		for (int i=0; i<last; i++)
			sets[i].notifyCleared(values[i]);
	}


	public void assign(int val) {
		for (int i=0; i<last; i++)
			sets[i].notifyAdded(val, values[i]);
	}

	public void unassign(int val) {
		for (int i=0; i<last; i++)
			sets[i].notifyRemoved(val, values[i]);
	}


	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		for (int i : this.toArray())
			sb.append(i).append(", ");
		sb.append("}");
		// Drops the trailing separator, turning {1, 2, } into {1, 2}.
		return sb.toString().replace(", }", "}");
	}
}
