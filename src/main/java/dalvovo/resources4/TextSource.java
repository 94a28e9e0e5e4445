package dalvovo.resources4;

/**
 * Supplies strings by resource id.
 */
public interface TextSource {

    /**
     * Implementations map an int resource id to its string.
     */
    String getString(int denotingField);
}
