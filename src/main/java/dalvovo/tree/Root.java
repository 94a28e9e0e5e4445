/*
 * Empty marker interface that is a Branch and therefore also a Node2.
 */
package dalvovo.tree;

public interface Root extends Branch {
}
