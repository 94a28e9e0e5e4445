package dalvovo.Th;

import dalvovo.Gh.Function;

/**
 * Adds no methods beyond those inherited from Function; five parameter types.
 */
public interface Function5<P1, P2, P3, P4, P5, R> extends Function<R> {
}
