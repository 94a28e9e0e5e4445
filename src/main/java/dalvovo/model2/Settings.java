/*
 * Holds mutable solver and search options, with every default set in the constructor. The fields
 * are public and unchecked, so callers may change any value after construction. The
 * function-valued fields are applied only through acceptsSolver, acceptsSize, createSolver and
 * applyHook. Network's constructor calls createSolver once to build its Solver.
 */
package dalvovo.model2;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntPredicate;
import java.util.function.Predicate;

import dalvovo.Tj.PropagationStrength;
import dalvovo.logging.Loggers;
import dalvovo.logic.ConstraintTable;

public class Settings {
    public boolean rebuildEnabled;
    public boolean learntEnabled;
    public boolean decisionEnabled;
    /**
     * Accepts a solver unless its feasibility equals ConstraintTable.FALSE, so any other
     * feasibility value passes.
     */
    public Predicate<Solver> solutionFilter = (m) -> !ConstraintTable.FALSE.equals(m.getFeasibility());
    public boolean restartEnabled;
    /**
     * Used by createSolver; the default builds a new Solver for the given network.
     */
    public Function<Network, Solver> solverFactory;
    public boolean debugEnabled;
    public byte policy;
    public boolean cutsEnabled;
    public int maxCacheSize;
    public boolean cacheEnabled;
    public int propagationLevel;
    public int maxIterations;
    public int maxDepth;
    public boolean learningEnabled;
    public boolean assertionsEnabled;
    public boolean traceEnabled;
    public boolean diagnosticsEnabled;
    public IntPredicate sizeFilter;
    public Consumer<Network> modelHook;
    public boolean statsEnabled;
    public int maxNodes;
    public int maxValue;
    public float threshold;
    public int parallelism;
    public boolean verbose;
    public double tolerance;
    public boolean disposed;

    /**
     * Holds extra options by name and starts empty for each instance.
     */
    public final HashMap<String,Object> extras;

    public Settings() {
        // The chained assignment sets all three flags to true.
        this.decisionEnabled = this.learntEnabled = this.rebuildEnabled = true;
        this.restartEnabled = true;
        this.solverFactory = Solver::new;
        this.cacheEnabled = true;
        // 1 << 16 allows 65536 entries.
        this.maxCacheSize = 1 << 16;
        this.maxDepth = 50;
        this.cutsEnabled = true;
        this.maxIterations = 10000;
        this.learningEnabled = true;
        // Stores the integer value of the strength, not the enum constant.
        this.propagationLevel = PropagationStrength.VERY_SLOW.getValue();
        this.modelHook = m -> Loggers.getDefault().report(m);
        this.statsEnabled = this.traceEnabled = this.debugEnabled = false;
        // Accepts only sizes above ten: acceptsSize(10) is false and acceptsSize(11) is true.
        this.sizeFilter = n -> n > 10;
        this.assertionsEnabled = true;
        this.diagnosticsEnabled = false;
        this.policy = 0;
        this.maxNodes = 100000;
        this.maxValue = 21474836;
        this.threshold = 0.5f;
        this.parallelism = 4;
        this.verbose = false;
        this.disposed = false;
        this.tolerance = 1e-2;
        this.extras = new HashMap<>();
    }

    public boolean isRebuildEnabled() {
        return rebuildEnabled;
    }

    public boolean isLearntEnabled() {
        return this.learntEnabled;
    }

    public boolean isDecisionEnabled() {
        return this.decisionEnabled;
    }

    /** @return true if the solution filter accepts the given solver */
    public boolean acceptsSolver(Solver m) {
        return this.solutionFilter.test(m);
    }

    public boolean isRestartEnabled() {
        return this.restartEnabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public byte getPolicy() {
        return this.policy;
    }

    public boolean acceptsSize(int size) {
        return this.sizeFilter.test(size);
    }

    public boolean isStatsEnabled() {
        return statsEnabled;
    }

    public boolean isCutsEnabled() {
        return cutsEnabled;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public int getMaxCacheSize() {
        return maxCacheSize;
    }

    /**
     * Returns propagationLevel; the class has no separate verbosity field.
     */
    public int getVerbosityLevel() {
        return propagationLevel;
    }

    public int getMaxIterations() {
        return maxIterations;
    }

    public int getMaxDepth() {
        return maxDepth;
    }

    public Solver createSolver(Network model) {
        return this.solverFactory.apply(model);
    }

    public void applyHook(Network n) {
        this.modelHook.accept(n);
    }

    public boolean isDiagnosticsEnabled() {
        return diagnosticsEnabled;
    }

    public boolean isLearningEnabled() {
        return learningEnabled;
    }

    public boolean isAssertionsEnabled() {
        return assertionsEnabled;
    }

    public boolean isTraceEnabled() {
        return traceEnabled;
    }

    /**
     * Each call returns a new instance with its own extras map, so changing one instance does not
     * change another.
     */
    public static Settings createDefault() {
        return new Settings();
    }
}
