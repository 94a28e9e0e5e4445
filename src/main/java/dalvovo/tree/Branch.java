/*
 * Empty marker interface with no members, extended by Node2 subtypes such as Root.
 */
package dalvovo.tree;

public interface Branch extends Node2 {
}
