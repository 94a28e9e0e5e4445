package dalvovo.Th;

import dalvovo.Gh.Observable;

/**
 * Takes no arguments; the result type R is shared with Observable.
 */
public interface Function0<R> extends Observable<R> {
  public R invoke();
}
