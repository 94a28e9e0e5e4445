/*
 * Path queries over vertices: one pair's path or distance, or a SingleSourcePaths object that
 * answers distance and path from one source to any target.
 */
package dalvovo.graph4;

import dalvovo.graphcore.EdgePath;

public interface PathFinder<V, E> {

	public interface SingleSourcePaths<V, E> {

		public double distanceTo(V v);

		public EdgePath<V, E> pathTo(V v);
	}

	public EdgePath<V, E> pathBetween(final V source, final V target);

	public SingleSourcePaths<V, E> pathsFrom(V source);

	public double distance(V source, V target);

}
