package dalvovo.graph2;

import dalvovo.graphs.Graph;
import dalvovo.sets.GraphType;
import dalvovo.model2.Network;

/**
 * Graph whose edges join conflicting vertices.
 */
public abstract class AbstractConflictGraph extends Graph {
	
	public AbstractConflictGraph(Network network, int capacity) {
		// Conflict graphs are always created as a bipartite-set type with the flag true, for a
		// given vertex capacity.
		super(network, capacity, GraphType.BIPARTITESET, true);
	}

	/**
	 * Removes edges between vertices that no longer conflict.
	 */
	public abstract void pruneAll();
	
	/**
	 * Rebuilds all edges.
	 */
	public abstract void buildEdges();

	/**
	 * Removes edges of a vertex to vertices it no longer conflicts with.
	 * 
	 * @param v vertex index
	 */
	public abstract void pruneEdges(int v);

}
