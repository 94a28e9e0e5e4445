package dalvovo.model2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import dalvovo.cache.LruCache;
import dalvovo.config.BitSetFactory;
import dalvovo.config.ConfigBuilder;
import dalvovo.Tj.BoolClauses;
import dalvovo.Tj.Constraint;
import dalvovo.Tj.Propagator;
import dalvovo.Tj.Proper;
import dalvovo.Tj.ReifiableRelations;
import dalvovo.exceptions.ArityException;
import dalvovo.explanation.Explanation;
import dalvovo.propagation.IPropagationEngine;
import dalvovo.sat.SatConstraint;
import dalvovo.strategies.Strategies;
import dalvovo.util.MathUtils;
import dalvovo.vars.Sized;
import dalvovo.vars.Solvable;
import dalvovo.vars.Variable;
import dalvovo.vars.Vertex;

/**
 * Holds the variables and constraints of a problem together with the solver
 * used to explore it.
 */
public class Network implements Solvable, Sized, Proper, Supplier2<Network>, BoolClauses, ReifiableRelations {

    public final Settings settings;
    public long searchTime;

    public final Map<String,Object> properties;
    public final long creationTime;
    public int varIdCounter = 1;
    public int constraintIdCounter = 1;

    public BitSetFactory getConfiguration() {
        return this.configuration;
    }

    public Object getProperty(final String key) {
        return this.properties.get(key);
    }
    /**
     * Lazily creates a single SatConstraint, posts it and caches it under "H_MINISAT". Later calls
     * return that instance. Any other non-null value stored under that key makes the cast below
     * fail.
     */
    public SatConstraint getMiniSat() {
        if (this.getProperty("H_MINISAT") == null) {
            Constraint c = new SatConstraint(this);
            c.post();
            this.setProperty("H_MINISAT", c);
        }
        return (SatConstraint)this.getProperty("H_MINISAT");
    }

    /**
     * Posts each constraint in order. A passive propagator throws ArityException. By then, earlier
     * constraints in the same call are already stored, and the failing constraint's earlier
     * propagators are already marked and linked.
     */
    public final void postConstraints(boolean dynamic, Constraint... constraints) throws ArityException {

        IPropagationEngine engine = this.getSolver().getEngine();
        // Propagators go to the engine only once it is initialized; before that, constraints are
        // only recorded here.
        boolean onPropagation = engine.isInitialized();
        // With >=, at least one slot stays free after the batch. Example: 32 slots, 30 posted, 2
        // new gives 32 >= 32, so the array doubles to 64.
        if (this.constraintCount + constraints.length >= this.constraints.length) {
            int nC = this.constraints.length;
            while (this.constraintCount + constraints.length >= nC) {
                nC *= 2;
            }
            this.constraints = Arrays.copyOf(this.constraints, nC);
        }
        for (Constraint c : constraints) {
            // mark each propagator of the constraint as posted
            for (Propagator propagator : c.getPropagators()) {
                if (propagator.isPassive()) {
                    throw new ArityException("Try to add a constraint with a passive propagator");
                } else {
                    propagator.getConstraint().markAs(Constraint.ConstraintState.POSTED);
                    propagator.linkVariables();
                }
            }
            if (onPropagation) {
                engine.addPropagators(dynamic, c.getPropagators());
            }

            // The constraint learns its array index before it is stored at that index, so the two
            // always match.
            c.declareAs(Constraint.ConstraintState.POSTED, this.constraintCount);
            this.constraints[this.constraintCount++] = c;
        }
    }

    /**
     * Name of this model
     *
     * @return name of the model
     */
    public String getName() {
        return this.name;
    }

    /**
     * Returns the number of variables declared in this model.
     *
     * @return number of declared variables
     */
    public int getVariableCount() {
        return this.variableCount;
    }

    /**
     * Return the objective variable of the model, if any
     *
     * @return the objective variable, null if none is set
     */
    public Variable getObjectiveVariable() {
        return this.objectiveVariable;
    }

    /**
     * Attach an object to the model
     *
     * @param key  name of the object to store
     * @param some the object to store
     */
    public void setProperty(String key, Object some) {
        this.properties.put(key, some);
    }

    /**
     * Returns objective of this model
     * <p>
     * Possible values: SATISFACTION, MINIMIZE or MAXIMIZE
     *
     * @return optimization direction
     */
    public Objective getObjective() {
        return this.objective;
    }

    public Settings getSettings() {
        return this.settings;
    }

    // Configuration options
    public final BitSetFactory configuration;

    // Variables declared by this model
    public int variableCount;
    public Variable[] variables;
    public int setVarCount;
    public int boolVarCount;
    public int intVarCount;
    public int realVarCount;

    public final Solver solver;

    /**
     * Constraint defined by this model
     */
    public int constraintCount;
    public Constraint[] constraints;

    public double precision = 1.0e-4;

    /**
     * Objective of the model
     */
    public Objective objective = Objective.SATISFACTION;

    /**
     * Variable to be optimized
     */
    public Variable objectiveVariable;

    /** Counter used to name models created without a name */
    public static int modelCount = 0;

    /**
     * Synchronized so concurrent default constructions get distinct numbers; the counter is static
     * and shared by all networks.
     */
    public synchronized static int nextModelIndex() {
        return modelCount++;
    }

    /**
     * Default names follow creation order: Model-0, Model-1, and so on.
     */
    public Network() {
        this("Model-" + nextModelIndex());
    }

    /**
     * Create a model with the given name and default settings.
     *
     * @param name name of the model
     */
    public Network(final String name) {
        this(new ConfigBuilder().withDefaults().build(), name, Settings.createDefault());
    }

    /**
     * Create a model embedding all its declared variables and defined constraints.
     *
     * @param configuration
     * @param name name of the model
     * @param settings    settings used to create the solver
     */
    public Network(final BitSetFactory configuration, final String name, final Settings settings) {
        // Both the variable and constraint arrays start with 32 slots and grow by doubling.
        this.name = name;
        this.variables = new Variable[32];
        this.variableCount = 0;
        this.constraints = new Constraint[32];
        this.constraintCount = 0;
        this.configuration = configuration;
        this.creationTime = System.nanoTime();
        this.solutions = new LruCache<>(16, 1.5f, Integer.MAX_VALUE);
        this.objectiveVariable = null;
        this.properties = new HashMap<>();
        this.settings = settings;
        // The solver is created last, so the factory sees every other field set. getSolver() still
        // returns null during that call.
        this.solver = settings.createSolver(this);
    }

    // Name of the model
    public String name;

    /**
     * Returns a copy trimmed to the posted constraints; changing it does not alter the network.
     */
    public Constraint[] getConstraints() {
        return Arrays.copyOf(this.constraints, this.constraintCount);
    }

    public Solver getSolver() {
        return this.solver;
    }

    public Variable getVariable(int idx) {
        return this.variables[idx];
    }

    /**
     * Doubles the array when it is full.
     */
    public void addVariable(Variable var) {
        if (this.variableCount == this.variables.length) {
            this.variables = Arrays.copyOf(this.variables, MathUtils.max(this.variables.length, this.variables.length*2));
        }
        this.variables[this.variableCount++] = var;
        // Only masked values 8, 24, 32 and 64 increase a per-kind counter. Any other value is
        // counted only in variableCount.
        switch (var.getTypeAndKind()&0x3f8) {
            case 8: ++this.intVarCount; break;
            case 24: ++this.boolVarCount; break;
            case 32: ++this.setVarCount; break;
            case 64: ++this.realVarCount; break;
            default: break;
        }
    }
    /**
     * Returns a copy trimmed to the declared variables.
     */
    public Variable[] getVariables() {
        return Arrays.copyOf(this.variables, this.variableCount);
    }

    public int nextVarId() {
        return this.varIdCounter++;
    }
    public int nextConstraintId() {
        return this.constraintIdCounter++;
    }

    /**
     * A null array is ignored. Constraints are posted with dynamic set to true.
     */
    public void postConstraint(Constraint... ctr) throws ArityException {
        if (ctr == null)
            return;
        this.postConstraints(true, ctr);
    }

    @Override
    public Network get() {
        return this;
    }

    public Explanation getStaticEngine() {
        return new Explanation(this, true);
    }

    /**
     * Clears the objective and reinstalls the default search. Posted variables and constraints are
     * kept.
     */
    public void reset() {
        this.objectiveVariable = null;
        this.objective = Objective.SATISFACTION;
        this.getSolver().setSearch(Strategies.defaultStrategy());
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder(256);
        // Locale.US keeps the formatting and lower-casing below independent of the platform
        // locale.
        buffer.append(String.format(Locale.US, "\n Model[%s]\n", this.name));
        buffer.append(String.format(Locale.US, "\n[ %d vars -- %d cstrs ]\n", this.variableCount, this.constraintCount));
        buffer.append(this.objective.name().toLowerCase(Locale.US)).append(" ");
        if (this.objectiveVariable != null)
            buffer.append(this.objectiveVariable.getName()).append(" ");
        buffer.append(" : ").append(this.getSolver().getSearchState().name().toLowerCase(Locale.US)).append("\n");
        buffer.append("== variables ==\n");
        for (int i = 0; i < variableCount; i++) {
            buffer.append(variables[i].toString()).append('\n');
        }
        buffer.append("== constraints ==\n");
        for (int i = 0; i < constraintCount; i++) {
            buffer.append(constraints[i].toString()).append('\n');
        }
        return buffer.toString();
    }

    public final LruCache<Vertex> solutions;

    public Explanation getDynamicEngine() {
        return new Explanation(this, false);
    }

    public LruCache<Vertex> getSolutions() {
        return solutions;
    }

    public long getCreationTime() {
        return creationTime;
    }
}
