/*
 * Kinds of int set chosen through SetFactory; getAll returns a new array of all eight constants in
 * declaration order.
 */
package dalvovo.sets;

public enum GraphType {
    BIPARTITESET,
    SMALLBIPARTITESET,
    LINKED_LIST,
    BITSET,
    FIXED_ARRAY,
    FIXED_INTERVAL,
    RANGESET,
    DYNAMIC;

    public static GraphType[] getAll() {
        return new GraphType[]{
            BIPARTITESET,
            SMALLBIPARTITESET,
            LINKED_LIST,
            BITSET,
            FIXED_ARRAY,
            FIXED_INTERVAL,
            RANGESET,
            DYNAMIC
        };
    }
}
