package dalvovo.Th;

import dalvovo.Gh.Observable;

/**
 * Adds no methods beyond those inherited from Observable; ten parameter types.
 */
public interface Function10<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> extends Observable<R> {
}
