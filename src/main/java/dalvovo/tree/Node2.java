/*
 * Empty base marker interface extended by Branch and Container, and through Branch by Root.
 */
package dalvovo.tree;

public interface Node2 {
}
