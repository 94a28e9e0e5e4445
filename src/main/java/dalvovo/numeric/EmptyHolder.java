/*
 * Declares a final class with no members of its own; nothing here holds state or behaviour.
 */
package dalvovo.numeric;

public final class EmptyHolder {}
