package dalvovo.Th;

import dalvovo.Gh.Observable;

/**
 * Adds no methods beyond those inherited from Observable; five parameter types.
 */
public interface Function5<P1, P2, P3, P4, P5, R> extends Observable<R> {
}
