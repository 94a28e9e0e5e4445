package dalvovo.model2;

/** Supplies a value on demand. */
public interface Supplier2<V> {
    /** @return the supplied value */
    public V get();
}
