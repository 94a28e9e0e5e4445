/*
 * Contract that maps a BaseGraph to an EdgePath with the same vertex and edge types.
 */
package dalvovo.graph4;

import dalvovo.graphcore.BaseGraph;
import dalvovo.graphcore.EdgePath;

public interface GraphMapper<V, E> {
	
	public EdgePath<V, E> map(final BaseGraph<V, E> graph);

}
