package dalvovo.table7;

import dalvovo.variables.Vertex;

/**
 * Checks a tuple against the values of the instantiated variables, scanning
 * until the first variable that is not instantiated.
 */

public final class BoundedTupleChecker extends TupleBase2 {
    public BoundedTupleChecker(int vertex, Vertex[] s) {
        super(vertex, s);
    }

    @Override
    public boolean matchesInstantiated(int[] tup) {
        for (int i = 0; i < this.size; i++) {
            // The scan stops at the first uninstantiated variable in positions order, so later
            // instantiated variables are not compared. Returns true when none are instantiated.
            if (!vars[positions[i]].isInstantiated())
                break;
            if (vars[positions[i]].getValue() != tup[positions[i]])
                return false;
        }
        return true;
    }
}
