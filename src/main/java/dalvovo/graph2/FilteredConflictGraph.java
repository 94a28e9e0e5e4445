/*
 * Narrows the array conflict graph with a filter. A pair counts as conflicting only when the
 * filter passes it and the base test agrees.
 */
package dalvovo.graph2;

import dalvovo.nodes.Vertex;
import dalvovo.filter.DefaultConflictFilter;
import dalvovo.filter.ConflictFilter;

/**
 * Conflict graph that skips vertex pairs excluded by a filter.
 */
public class FilteredConflictGraph extends ArrayConflictGraph {
	
	public final ConflictFilter filter;

	public FilteredConflictGraph(Vertex[] vertices) {
		this(vertices, new DefaultConflictFilter(vertices));
	}

	public FilteredConflictGraph(Vertex[] vs, ConflictFilter clearTiles) {
		super(vs);
		this.filter = clearTiles;
	}

	@Override
	public boolean isConflicting(int i, int j) {
		// The filter runs first and short-circuits, so excluded pairs never reach the base test.
		return !filter.isFiltered(i,j) && super.isConflicting(i, j);
	}

}
