/*
 * Three-valued logic in which Undefined absorbs any conjunction it takes part in.
 */
package dalvovo.expression7;

public enum TruthValue {

    True, False, Undefined;

    public boolean isTrue() {
        return this == True;
    }

    public boolean isUndefined() {
        return this == Undefined;
    }

    /**
     * True passes the other value through, while False gives Undefined against Undefined and
     * otherwise False.
     */
    public TruthValue and(TruthValue condition) {
        if (isUndefined())
            return Undefined;
        if (isTrue())
            return condition;
        if (isFalse()) {
            if (condition.isUndefined())
                return Undefined;
            return False;
        }
        return Undefined;
    }

    public boolean isFalse() {
        return this == False;
    }

}
