package dalvovo.Th;

import dalvovo.Gh.Observable;

/**
 * Adds no methods beyond those inherited from Observable; four parameter types.
 */
public interface Function4<P1, P2, P3, P4, R> extends Observable<R> {
}
