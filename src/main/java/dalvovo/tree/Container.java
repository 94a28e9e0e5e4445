/*
 * Empty marker interface with no members, a second Node2 subtype beside Branch.
 */
package dalvovo.tree;

public interface Container  extends Node2 {
}
