package dalvovo.Th;

import dalvovo.Gh.Function;

/**
 * Takes no arguments; the result type R is shared with Function.
 */
public interface Function0<R> extends Function<R> {
  public R invoke();
}
