package dalvovo.tsp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import dalvovo.index.VertexIndex;
import dalvovo.graph.Graph;
import dalvovo.graph.GraphPath;
import dalvovo.graph.GraphUtils;

/**
 * Held-Karp bitset dynamic programming algorithm.
 *
 * Finds a shortest cycle through all vertices.
 */
public class HeldKarpTour<V, E> extends AbstractPathBuilder<V,E> {
	
	public static void fillMatrix(final double[][] matrix, double val) {
		for (final double[] row : matrix) {
			Arrays.fill(row, val);
		}
	}

	@Override
	public GraphPath<V, E> convert(final Graph<V, E> graph) {
		this.checkNotEmpty(graph);

		final int n = graph.vertexSet().size();
		if (n == 1) {
			return singleVertexPath(graph);
		}

		// States are int bit masks and W has 1 << n columns, so memory and time double with each
		// added vertex.
		if (n > 31) {
			throw new IllegalArgumentException("The internal representation " + "of the dynamic programming state space cannot "
					+ "represent graphs containing more than 31 vertices. The "
					+ "runtime complexity of this implementation, O(2^|V| x |V|^2), "
					+ " makes it unsuitable for graphs with more than 31 vertices.");
		}

		final VertexIndex<V, E> index = GraphUtils.createVertexIndex(graph);

		final double[][] dist = buildDistanceMatrix(index.getIndexMap(), graph);

		// W[i][k] is the cheapest way from vertex i through every vertex whose bit is clear in k
		// and back to vertex 0.
		final double[][] W = new double[n][1 << n];
		// Double.MIN_VALUE is the smallest positive double, not a negative one. Here it marks an
		// entry not yet computed.
		fillMatrix(W, Double.MIN_VALUE);
		
	    // Mask 1 means only vertex 0 is visited, so the tour starts and ends at index 0.
	    final double cost = solveSubproblem(0, 1, W, dist); // Visit first vertex
	    
	    final GraphPath<V, E> opt;
	    // Double.MAX_VALUE means no cycle through all vertices exists, and the result is then
	    // null.
	    if ( cost == Double.MAX_VALUE ) {
	    	opt = null;
	    } else {
		    final List<V> vertexList = reconstructTour(index.getVertexList(), dist, W);
			opt = buildCycle(vertexList, graph); 
	    }
		return opt;
	}

	/**
	 * Build distance matrix.
	 *
	 * @param label2Index vertex to matrix index mapping
	 * @param graph graph
	 */
	public final double[][] buildDistanceMatrix(final Map<V, Integer> label2Index, final Graph<V, E> graph) {
		// build matrix
		final int n = label2Index.size();

		final double[][] dist = new double[n][n];
		// Double.MAX_VALUE means no edge. Parallel edges keep the lightest weight, and undirected
		// edges fill both directions.
		fillMatrix(dist, Double.MAX_VALUE);

		for (final E e : graph.edgeSet()) {
			final V a = graph.getEdgeSource(e);
			final V b = graph.getEdgeTarget(e);
			final int row = label2Index.get(a);
			final int column = label2Index.get(b);
			dist[row][column] = Math.min(dist[row][column],
					graph.getEdgeWeight(e));
			
			if (graph.getType().isUndirected()) {
				dist[column][row] = Math.min(dist[column][row], graph.getEdgeWeight(e));
			}
		}
		
		return dist;
	}

	public final double solveSubproblem(final int i, final int k, final double[][] W,
			final double[][] dist) {
		final double d = W[i][k];
		if (d != Double.MIN_VALUE) {
			return d;
		}
		else {
			// All n bits are set, e.g. n = 4 gives 0b1111 = 15, meaning every vertex is visited.
			final int b = (1 << dist.length) - 1;
			if (k == b) { // Final leg; complete cycle
				double kl = dist[i][0]; // Double.MAX_VALUE if no leg
										// back to 0 exists

				if (kl != Double.MAX_VALUE) {
					W[i][k] = kl;
				}
				else {
					W[i][k] = Double.MAX_VALUE;
				}
			}
			else {
				double kl = Double.MAX_VALUE;
				for (int j = 0; j < dist.length; ++j) {
					// Bit 0 is set in the starting mask and bits are only ever added, so vertex 0
					// is never entered mid-tour.
					if (((k >> j) & 1) == 0) {
						final double dj = dist[i][j];
						if (dj != Double.MAX_VALUE) { // Edge from i to j exists
							final double tmp = dj
									+ solveSubproblem(j, (1 << j) ^ k, W, dist);
							kl = Math.min(kl, tmp);
						}
					}
				}

				W[i][k] = kl;
			}
		}

		return W[i][k];
	}

	/**
	 *
	 * @param vertices vertices in the graph
	 * @param dist 2-Dimensional distance cost matrix
	 * @param w 2-Dimension dynamic programming subproblem memo matrix
	 * @return vertices in tour order, starting with the first vertex
	 */
	public final List<V> reconstructTour(final List<V> vertices, final double[][] dist,
			final double[][] w) {

		final int n = vertices.size();
		final List<V> general = new ArrayList<V>(n);
		general.add(vertices.get(0)); // Get first vertex

		// Replays the memo from vertex 0. At each step take the first unvisited i whose edge plus
		// memo cost equals W[j][k] exactly; exact comparison holds because the same additions
		// produced W.
		int k = 1;
		int j = 0;

		// n - 1 steps add every other vertex. The return to vertex 0 is appended later by
		// buildCycle.
		for (int step = 1; step < n; ++step) {
			int nextJ = -1; // stays -1 if no next vertex is found

			for (int i = 1; i < n; ++i) { // Search next vertex of an optimal tour
				int ki = (1 << i);

				if ((k & ki) == 0) { // Has not been visited
					double ji = dist[j][i];
					if (ji != Double.MAX_VALUE) {
						double cost = w[i][k ^ ki];
						if (cost != Double.MIN_VALUE
								&& Double.compare(cost + ji, w[j][k]) == 0) {
							nextJ = i;
							break;
						}
					}
				}
			}

			k ^= (1 << nextJ);
			j = nextJ;
			general.add(vertices.get(nextJ));

		}

		return general;

	}
}
