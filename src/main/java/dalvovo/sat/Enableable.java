/*
 * Interface for cloneable objects that can be switched on or off.
 */
package dalvovo.sat;

public interface Enableable extends Cloneable {
    void setEnabled(boolean enabled);
}
