/*
 * Helpers for converters that turn a vertex order into a GraphPath. buildPath looks up the edge
 * between each consecutive pair and sums their weights, buildCycle first appends the start vertex
 * so the path closes, and singleVertexPath covers one-vertex graphs.
 */
package dalvovo.tsp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dalvovo.path.PathResult;
import dalvovo.graph.Graph;
import dalvovo.graph.GraphPath;
import dalvovo.graph4.GraphConverter;

public abstract class AbstractPathBuilder<V, E> implements
		GraphConverter<V, E> {

	public GraphPath<V, E> buildPath(final List<V> vertexList, final Graph<V, E> graph) {
		final double weight;
		final List<E> edgeList = new ArrayList<E>(vertexList.size() - 1);
		
		// An empty vertexList throws here at get(0).
		V prev = vertexList.get(0);
		double sum = 0;
		for (final V v : vertexList.subList(1, vertexList.size())) {
			final E e = graph.getEdge(prev, v);
			edgeList.add(e);
			sum += graph.getEdgeWeight(e);
			prev = v;
		}
		weight = sum;

		// Start and end are both the first vertex, which matches a closed cycle.
		final PathResult<V, E> r = new PathResult<V, E>(graph, vertexList
				.get(0), vertexList.get(0), vertexList, edgeList, weight);
		return r;
	}
	
	public GraphPath<V, E> singleVertexPath(final Graph<V, E> graph) {
		final V vertex = graph.vertexSet().iterator().next();
		return new PathResult<V, E>(graph, vertex, vertex,
				Collections.singletonList(vertex), Collections.emptyList(), 0);
	}
	
	public void checkNotEmpty(final Graph<V,E> graph) {
		if (graph.vertexSet().isEmpty())
			throw new IllegalArgumentException("Graph contains no vertices");
	}

	public GraphPath<V, E> buildCycle(final List<V> vertexList, final Graph<V, E> graph) {
		// This changes the caller's list, which must be modifiable. For n distinct vertices the
		// resulting path has n edges.
		vertexList.add(vertexList.get(0)); // Cycle
		return buildPath(vertexList, graph);
	}


}
