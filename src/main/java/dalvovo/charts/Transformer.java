/*
 * Single-method mapping from one GraphBounds to another.
 */
package dalvovo.charts;

public interface Transformer {
    GraphBounds transform(GraphBounds bounds);
}
