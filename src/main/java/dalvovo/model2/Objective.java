/*
 * Optimisation direction: plain satisfaction, or minimising or maximising an objective.
 */
package dalvovo.model2;

public enum Objective {
    SATISFACTION,
    MINIMIZE,
    MAXIMIZE;

    private Objective() {
    }

    public static Objective[] allValues() {
        return values();
    }
}
