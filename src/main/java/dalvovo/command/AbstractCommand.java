/*
 * Base for commands that evaluate an ExpressionList under an EvaluationConfig and report an R to a
 * Callback2. execute passes the config fixed at construction to executeWith. Subclasses supply the
 * evaluation itself, the synchronous and asynchronous processing, and the Cancellable that cancel2
 * forwards to. The nested interfaces define the unit of work (Computation, narrowed to Result by
 * Evaluator) and the success/error callback pair; Task and Callback are the same contracts under
 * other names.
 */
package dalvovo.command;

import java.io.BufferedWriter;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import dalvovo.context.EvaluationConfig;
import dalvovo.expression5.ExpressionList;
import dalvovo.result.Result;

public abstract class AbstractCommand<R> {
    /**
     * One static instance shared by every user; its engine field is filled on its first compute
     * call and kept from then on.
     */
    public static final Evaluator defaultEvaluator = new DefaultCalculationCommand();
    protected final EvaluationConfig settings;
    protected final Callback2<R> callback;
    protected Number value; 
    /**
     * Raised by cancel2 and never cleared here, so a subclass that reads it sees the command as
     * cancelled for the rest of its life.
     */
    protected final AtomicBoolean cancelled = new AtomicBoolean(false);
    public String encodedName1 = "RGVjaXBoZXJlcg==";
    protected String encodedName2 = "T2Zmc2V0";
    protected String encodedName3 = "TmVnYXRvcg==";
    private Serializable state;

    public AbstractCommand(EvaluationConfig settings, Callback2<R> callback) {
        this.settings = settings;
        this.callback = callback;
    }

    /**
     * Shortcut
     */
    public void execute(ExpressionList input) {
        // Always uses the settings given at construction; a caller needing another config calls
        // executeWith directly.
        executeWith(input, settings);
    }

    public abstract void executeWith(ExpressionList input, EvaluationConfig config);

    /**
     * Attempt to cancel the currently running evaluation.
     */
    public void cancel2() {
        // The flag is raised before forwarding, so it is already set when the Cancellable reacts;
        // with no Cancellable, only the flag changes.
        cancelled.set(true);
        if (getCancellable() != null) {
            getCancellable().cancel3();
        }
    }

    public abstract Cancellable getCancellable();

    public abstract void process(ExpressionList input, int options);

    public abstract void processAsync(ExpressionList input, int options, Consumer<ExpressionList> callback);
        
    public interface Computation<R> {
        /**
         * May throw; how an exception reaches a Callback2's onError is left to the command.
         */
        R compute(ExpressionList input, EvaluationConfig config) throws Exception;
    }

    /**
     * Fixes the result type to Result, which lets DefaultCalculationCommand serve as
     * defaultEvaluator.
     */
    public interface Evaluator extends Computation<Result> {
        @Override
        Result compute(ExpressionList input, EvaluationConfig config) throws Exception;
    }

    public interface ResultCallback extends Callback2<Result> {
        @Override
        void onSuccess(Result result);
        @Override
        void onError(Exception exception);
    }

    /**
     * Exactly one of the two methods is meant to receive the outcome of a run: the R value or the
     * exception.
     */
    public interface Callback2<R> {
        void onSuccess(R result);
        void onError(Exception exception);
    }

    /** An Evaluator under the name the presenters use for the work they hand to a command. */
    public interface Task extends Evaluator {
    }

    /** A Callback2 under the name the solver presenters use. */
    public interface Callback<R> extends Callback2<R> {
    }

    private StringBuffer createBuffer() {
        return null;
    }

    private BufferedWriter createWriter() {
        return null;
    }
}
