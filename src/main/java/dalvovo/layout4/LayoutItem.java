/*
 * Holds a name, a priority and a kind; all fields are public and not final, so callers can change
 * them after construction without using the getters.
 */
package dalvovo.layout4;

import dalvovo.items.ItemTypes;

public class LayoutItem  {
    public  String tag = "U2lnbmFsZXI=";
    public String name;
    public int priority;
    public ItemTypes.Kind kind;

    public LayoutItem(String name,
               int priority,
               ItemTypes.Kind kind) {
        this.name = name;
        this.priority = priority;
        this.kind = kind;
    }

    public int getPriority() {
        return priority;
    }

    public ItemTypes.Kind getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }
}
