package dalvovo.model;

/**
 * Key object of a typeface family in the font caches; each instance is its own key.
 */
public class PairKey<T> {
}
