package dalvovo.reflect2;

/**
 * A value of type V.
 */
public interface Value<V> extends Invocable<V> {}
