/*
 * Contract exposing a vertex set; VertexSetImpl hands its vertices and a weight to
 * WeightedSetBase.
 */
package dalvovo.graph4;

import java.util.Set;

import dalvovo.collections.WeightedSetBase;

public interface VertexSetProvider<V> {

	static interface VertexSet<V> extends Set<V> {

	}

	public VertexSet<V> vertexSet();

	public static class VertexSetImpl<V> extends WeightedSetBase<V> implements VertexSet<V> {

		public VertexSetImpl(final Set<V> vertices, final double weight) {
			super(vertices, weight);
		}

	}

}
