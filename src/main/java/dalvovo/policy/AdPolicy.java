package dalvovo.policy;

/**
 * Marker argument of the constructors that take an unused extra parameter; it carries nothing.
 */
public final class AdPolicy {
}
