package dalvovo.inject2;

/**
 * A value that becomes available later and is handed to subscribers through a supplier.
 */
public interface AsyncSource<T> {
    void subscribe(Subscriber<T> s);
    public interface Subscriber<T>
    {
        /**
         * Receives a supplier rather than the value itself.
         */
        void accept(Supplier2<T> provider);
    }
}
