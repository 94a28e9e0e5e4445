package dalvovo.Th;

import dalvovo.Gh.Function;

/**
 * Adds no methods beyond those inherited from Function; seven parameter types.
 */
public interface Function7<P1, P2, P3, P4, P5, P6, P7, R> extends Function<R> {
}
