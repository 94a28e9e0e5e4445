package dalvovo.util6;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * This data structure implements the union find data structure (disjoint set),
 * which tracks a set of elements partitions into disjoint subsets.
 *
 */
public class UnionFind<T> {

  /**
   * This map holds, for each points registered in this data structure,
   * a pointer to the parent element. If the element is the root of
   * the subtree, it points to itself.
   */
  public final Map<T, T> parent = new LinkedHashMap<T, T>();

  /**
   * Upper bound on the height of each root's tree; union reads only roots' entries.
   */
  public final Map<T, Integer> rank = new HashMap<T, Integer>();

  /**
   * The number of disjoint sets the elements are split in.
   */
  public int count;

  /**
   * @param elements the elements to register in the union find
   * data structure, assigned to singleton sets initially.
   */
  public UnionFind(final Set<T> elements) {
    for (final T e : elements) {
      parent.put(e, e);
      rank.put(e, 0);
    }
    // Every element starts in its own set; the Set argument rules out duplicates, so count equals
    // the number of elements.
    count = elements.size();
  }

  /**
   * @param element an element contained in this UnionFind data structure.
   * @return the root of the set of trees representing the disjoint set
   * the given element belongs to.
   */
  public T find(final T element) {
    // Unregistered elements are rejected rather than added.
    if (!parent.containsKey(element)) {
      throw new IllegalArgumentException("element is not contained in" +
          " this UnionFind data structure: " + element);
    }
    // Find the root element.
    T root = element;
    // Roots point to themselves, so the walk stops at the first element that is its own parent.
    for (;;) {
      final T newRoot = parent.get(root);
      if (newRoot.equals(root)) {
        break;
      }
      root = newRoot;
    }
    // Link every element on the path directly to the root element (path compression).
    T current = element;
    // put returns the old parent, so each step both relinks the current element to the root and
    // moves one step up the old path.
    while (!current.equals(root)) {
      current = parent.put(current, root);
    }
    return root;
  }

  /**
   * Merges the disjoint sets containing elements a and b into one (disjoint union).
   * Uses rank union to build a balanced tree, giving an overall amortized cost of
   * O(log(n)).
   *
   * @param a the first element in the union.
   * @param b the second element in the union.
   */
  public void union(final T a, final T b) {
    if (!parent.containsKey(a) || !parent.containsKey(b)) {
      throw new IllegalArgumentException("elements must be contained in given set");
    }
    final T aRoot = find(a);
    final T bRoot = find(b);

    // Already in the same set: nothing changes and count stays the same.
    if (aRoot.equals(bRoot)) {
      return;
    }

    final int arank = rank.get(aRoot);
    final int brank = rank.get(bRoot);
    // The lower-rank root goes under the higher-rank one, so height grows only on equal ranks.
    // Example: two rank-0 singletons merge under a root of rank 1, and count drops by one.
    if (arank > brank) {
      parent.put(bRoot, aRoot);
    } else if (arank < brank) {
      parent.put(aRoot, bRoot);
    } else {
      // Resolve conflict by moving b on top of a but increment a's rank as it unified the equal-rank subtrees.
      parent.put(bRoot, aRoot);
      rank.put(aRoot, arank + 1);
    }
    count--;
  }

  @Override
  public String toString() {
    // Group elements by parents.
    final Map<T, Set<T>> map = new LinkedHashMap<>();
    // Iterates in registration order, so groups appear in the order of their first-registered
    // member.
    for (final T e : parent.keySet()) {
      // find compresses paths, so printing also rewrites parent links, though never the partition.
      final T p = find(e);
      if (!map.containsKey(p)) {
        map.put(p, new LinkedHashSet<>());
      }
      map.get(p).add(e);
    }

    // Print groups of elements.
    return map.keySet().stream().map(p -> "{" +
        p + ":" +
        map.get(p).stream().map(Objects::toString).collect(Collectors.joining(",")) +
        "}").collect(Collectors.joining(", ", "{", "}"));
  }

}
