package dalvovo.table7;

import dalvovo.variables.Vertex;

/**
 * Provides tuple membership checks tailored to specific filtering contexts.
 */

public abstract class TupleValidator {

    // Verifies whether the provided assignment satisfies the table in the required manner.
    public abstract boolean isConsistent(int[] tup);

    // Checks that every coordinate stays inside the domain of the corresponding variable.
    public boolean checkAssignment(int[] tuple, Vertex[] s) {
        // s must be at least as long as tuple. An empty tuple passes.
        for (int tupleNum = 0; tupleNum < tuple.length; tupleNum++) {
            if (!s[tupleNum].contains(tuple[tupleNum]))
                return false;
        }
        return true;
    }
}
