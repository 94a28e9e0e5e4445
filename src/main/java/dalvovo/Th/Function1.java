package dalvovo.Th;

import dalvovo.Gh.Observable;

/**
 * Single-argument function; its method is named invoke, matching Function0 and Function2.
 */
public interface Function1<P1, R> extends Observable<R> {
  public R invoke(P1 p1);
}
