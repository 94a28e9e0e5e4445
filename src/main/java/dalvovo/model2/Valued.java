package dalvovo.model2;

/** Something that has an integer value. */
public interface Valued {
    /**
     * Integer value of this object; this interface places no range on it.
     */
    public int getValue();
}
