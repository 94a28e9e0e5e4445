package dalvovo.holder2;

/**
 * Simple wrapper for storing an object reference.
 */
public class ObjectHolder<T> {
    private T value;

    /**
     * The no-arg constructor leaves the value null until setValue is called.
     */
    public ObjectHolder() {
    }

    public ObjectHolder(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
