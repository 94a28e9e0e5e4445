package dalvovo.model2;

/** Something that has an integer id. */
public interface Identified {
    /**
     * Integer id of this object; this interface enforces no range or uniqueness.
     */
    public int getId();
}
