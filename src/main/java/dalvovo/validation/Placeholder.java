package dalvovo.validation;

/**
 * Empty class with no members.
 */
public class Placeholder {
}
