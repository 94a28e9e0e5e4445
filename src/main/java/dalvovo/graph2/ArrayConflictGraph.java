/*
 * Keeps a conflict graph over an array of vertices, where each vertex's position in the array is
 * its graph index. Each edge is decided by a pairwise conflict test that subclasses can narrow.
 */
package dalvovo.graph2;

import dalvovo.nodes.Vertex;
import dalvovo.check.ConflictCheck;
import dalvovo.sets.IntIterator;

public class ArrayConflictGraph extends AbstractConflictGraph {
	/**
	 * Vertices indexed as in the graph
	 */
	public Vertex[] vertices;

	/**
	 * Reads the network from the first vertex, so the array must hold at least one element.
	 */
	public ArrayConflictGraph(Vertex[] vs) {
		super(vs[0].getNetwork(), vs.length);
		this.vertices  = vs;
	}

	@Override
	public void pruneAll() {
		for (int i=0, len = this.size();i<len;i++)
			pruneEdges(i);
	}

	/**
	 * Clears all edges and connects every conflicting pair of vertices.
	 */
	@Override
	public void buildEdges() {
		final int len = this.size();
		for (int i=0; i<len; i++)
			this.neighborsOf(i).clear();
		
		// Starting j at i+1 tests each unordered pair once and never pairs a vertex with itself.
		for (int i=0; i<len; i++)
			for (int j=i+1;j<len;j++) {
				if (isConflicting(i, j))
					addEdge(i, j);
			}
	}

	@Override
	public void pruneEdges(int v) {
		final IntIterator rem = neighborsOf(v).iterator();
		while (rem.hasNext()) {
			int idx = rem.nextInt();
			if (!isConflicting(v, idx))
				removeEdge(v, idx);
		}
	}

	public boolean isConflicting(int i, int j) {
		return ConflictCheck.conflicts(vertices[i], vertices[j]);
	}

}
