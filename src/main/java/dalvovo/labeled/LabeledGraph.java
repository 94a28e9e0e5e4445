/*
 * Graph that adds a per-vertex string label map, empty at construction; the no-argument form
 * passes a DefaultVertexNamer as BaseGraph's naming function.
 */
package dalvovo.labeled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import dalvovo.graphs.BaseGraph;
import dalvovo.graphs.DefaultVertexNamer;

public class LabeledGraph<V, E> extends BaseGraph<V, E> {
  public final Map<V, String> labels;

  public LabeledGraph() {
    this(new DefaultVertexNamer());
  }

  public LabeledGraph(Function<V, String> function) {
    super(function);
    this.labels = new HashMap();
  }
}
