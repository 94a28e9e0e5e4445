/*
 * Contract for objects that yield a set of paths, each path a list of edges. PathsImpl keeps the
 * graph, an unmodifiable view of the path set, an integer length and a double cost. Only the path
 * set is exposed through paths().
 */
package dalvovo.graph4;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import dalvovo.graphcore.BaseGraph;

public interface PathsProvider<V, E> {

	public interface PathSet<V, E> {
		Set<List<E>> paths();
	}

	public PathSet<V, E> paths();

	public static class PathsImpl<V, E> implements PathSet<V, E>, Serializable {

		public final BaseGraph<V, E> graph;
		public final Set<List<E>> paths;
		public final int length;
		public final double cost;

		public PathsImpl(final BaseGraph<V, E> graph, final Set<List<E>> paths, final int length, final double cost) {
			super();
			this.graph = graph;
			this.paths = Collections.unmodifiableSet(paths);
			this.length = length;
			this.cost = cost;
		}

		@Override
		public Set<List<E>> paths() {
			return paths;
		}
		
		
	}

}
