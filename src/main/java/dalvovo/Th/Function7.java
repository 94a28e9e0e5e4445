package dalvovo.Th;

import dalvovo.Gh.Observable;

/**
 * Adds no methods beyond those inherited from Observable; seven parameter types.
 */
public interface Function7<P1, P2, P3, P4, P5, P6, P7, R> extends Observable<R> {
}
