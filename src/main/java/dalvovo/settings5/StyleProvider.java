/*
 * Contract for an item with a settable name and locked and active flags.
 */
package dalvovo.settings5;

public interface StyleProvider {
    void setName(String name);
    String getName();
    boolean isLocked();
    boolean isActive();
}
