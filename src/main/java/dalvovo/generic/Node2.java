/*
 * Empty generic interface; nothing constrains or uses its type parameter N.
 */
package dalvovo.generic;

public interface Node2<N> {
}
