package dalvovo.Th;

import dalvovo.Gh.Function;

/**
 * Adds no methods beyond those inherited from Function; four parameter types.
 */
public interface Function4<P1, P2, P3, P4, R> extends Function<R> {
}
