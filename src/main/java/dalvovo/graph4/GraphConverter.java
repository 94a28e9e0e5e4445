/*
 * Contract that turns a BaseGraph into an EdgePath with the same vertex and edge types.
 */
package dalvovo.graph4;

import dalvovo.graphcore.BaseGraph;
import dalvovo.graphcore.EdgePath;

public interface GraphConverter<V, E> {
	
	public EdgePath<V, E> convert(final BaseGraph<V, E> graph);

}
