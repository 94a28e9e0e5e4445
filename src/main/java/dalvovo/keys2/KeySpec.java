/*
 * Exposes a key's code, side, mode, label and a Definition obtained through getFactory.
 */
package dalvovo.keys2;

import dalvovo.th.Definition;

public interface KeySpec {
    int getCode();
    Side getSide();
    Definition<?> getFactory();
    KeyMode getType();
    String getLabel();
}
