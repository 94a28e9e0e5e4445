package dalvovo.partition2;

/**
 * Callers may pass the same outer array on every call, so copy rows to keep a partition.
 */
public interface PartitionPredicate {
	
	/**
	 * A test of any partition combination. The leaf node predicate in the tree search.
	 * 
	 * @param combination a vector of ordered integer arrays ranging from [0, ... n-1]
	 */
	public boolean isValid(final int[][] combination);

}
