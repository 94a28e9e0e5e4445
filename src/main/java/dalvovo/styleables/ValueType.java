package dalvovo.styleables;

/**
 * The type of a held value. The holders only keep it; no caller reads anything from it, so it has
 * no members.
 */
public class ValueType {
}
