package dalvovo.graphics;

/**
 * Paint type returned by createRect and clonePaint; adds no members to DrawPaint.
 */
public interface ExtendedState extends DrawPaint {
}
