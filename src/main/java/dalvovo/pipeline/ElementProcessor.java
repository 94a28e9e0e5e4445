/*
 * Defines begin, apply and end hooks over Networks, with a shared element list and an int cache;
 * the base methods throw a NullPointerException on every call, while NO_OP overrides all three to
 * do nothing, its apply returning the node it is given.
 */
package dalvovo.pipeline;

import java.util.ArrayList;
import java.util.List;

import dalvovo.collect.IntHashMap;
import dalvovo.expr.Node;
import dalvovo.graph.Graph;
import dalvovo.model.Network;

public class ElementProcessor {
	public static final ElementProcessor NO_OP = new ElementProcessor()
	{
		@Override
		public void begin(Network head) {
		}

		@Override
		public <V extends Node> V apply(V v, Network elem) {
			return v;
		}

		@Override
		public synchronized void end(Network tail, Graph graph) {
		}
	};
	public final List<Network> elements = new ArrayList<Network>();

	public final IntHashMap cache = new IntHashMap(10, 0.5f, -1, -1);

	public void begin(Network head) {
		throw null;
	}

	public <V extends Node> V apply(V v, Network elem) {
		throw null;
	}

	public void end(Network end, Graph architecture) {
		throw null;
	}
}
