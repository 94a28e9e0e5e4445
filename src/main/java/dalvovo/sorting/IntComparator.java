/*
 * Orders two ints for IntMergeSorter, which treats a positive result as a after b.
 */
package dalvovo.sorting;

public interface IntComparator {
  public int compare(int a, int b);
}
