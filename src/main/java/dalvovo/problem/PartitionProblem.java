package dalvovo.problem;

/**
 * A test on the partitions of a multiset of elements.
 */
public interface PartitionProblem {
    /** The elements to partition, sorted ascending. */
    int[] getElements();

    /** Whether the partition, one array of elements per part, passes the test. */
    boolean isValid(int[][] parts);

    /** Text for a partition. */
    String format(int[][] parts);
}
