package dalvovo.Gh;

/**
 * Common marker of the function types Function0 to Function12: a function giving a result of
 * type R. It declares no members; each function type adds its own invoke method.
 */
public interface Function<R> {
}
