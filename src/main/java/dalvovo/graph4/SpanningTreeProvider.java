/*
 * Contract for objects that yield spanning-tree edges. SpanningTreeEdges iterates by delegating to
 * edges(). SpanningTreeImpl stores the given edge set as is, without wrapping it, together with a
 * weight that only toString reads.
 */
package dalvovo.graph4;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Set;

public interface SpanningTreeProvider<E> {

	interface SpanningTreeEdges<E> extends Iterable<E> {

		Set<E> edges();
        
        @Override
		default Iterator<E> iterator() {
			return edges().iterator();
		}
	}

	public SpanningTreeEdges<E> spanningTree();

	class SpanningTreeImpl<E> implements SpanningTreeEdges<E>, Serializable {

		public final Set<E> edges;
		public final double weight;

		public SpanningTreeImpl(final Set<E> edges, final double weight) {
			this.edges = edges;
			this.weight = weight;
		}

		@Override
		public Set<E> edges() {
			return edges;
		}

		@Override
		public String toString() {
			return "Spanning-Tree [weight=" + weight + ", edges=" + edges + "]";
		}

	}

}
