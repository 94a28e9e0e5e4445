package dalvovo.Th;

import dalvovo.Gh.Function;

/**
 * Adds no methods beyond those inherited from Function; six parameter types.
 */
public interface Function6<P1, P2, P3, P4, P5, P6, R> extends Function<R> {
}
