/*
 * Contract for objects that expose a name string through getName.
 */
package dalvovo.named;

public interface Named {
    String getName();
}
