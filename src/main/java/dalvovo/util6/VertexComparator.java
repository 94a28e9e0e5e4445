package dalvovo.util6;

import java.util.Comparator;

import dalvovo.graph.VertexMapping;

/**
 * Utility methods to deal with comparison of graph vertices.
 *
 */
public abstract class VertexComparator<V, E> implements Comparator<V> {

  /**
   * Allows comparing vertices by int values from a user provided function.
   *
   * @param f the mapping from a vertex to an int value.
   *
   * @param <V> the vertex type.
   *
   * @return a vertex comparator which compares first vertices based on their int value.
   */
  public static <V> Comparator<V> comparingByIntValue(VertexMapping<V, ?> f)
  {
    // The bound method reference throws NullPointerException at once if f is null; f runs on both
    // vertices at every comparison.
    return Comparator.comparingInt(f::mapToInt);
  }

}
