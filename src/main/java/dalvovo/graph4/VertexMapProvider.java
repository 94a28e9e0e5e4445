/*
 * Contract exposing a map from each vertex to a value of type D.
 */
package dalvovo.graph4;

import java.util.Map;

public interface VertexMapProvider<V, D> {

	public Map<V, D> valueMap();
	
}
