package dalvovo.evaluator;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import java.util.concurrent.CancellationException;
import org.apfloat.OverflowException;
import dalvovo.Fn.BuiltinSymbol;
import dalvovo.constant.NumberToken;
import dalvovo.context.AngleUnit;
import dalvovo.context.DisplayFormat;
import dalvovo.context.EngineSettings;
import dalvovo.context.EvaluationConfig;
import dalvovo.context.EvaluationOption;
import dalvovo.context.OutputFormat;
import dalvovo.context.ProcessingOptions;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.ISymbol;
import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.eval.exception.ASTElementLimitExceeded;
import org.matheclipse.core.eval.exception.IterationLimitExceeded;
import org.matheclipse.core.eval.exception.ThrowException;
import org.matheclipse.core.eval.exception.BigIntegerLimitExceeded;
import org.matheclipse.core.eval.exception.MemoryLimitExceeded;
import org.matheclipse.core.eval.exception.RecursionLimitExceeded;
import org.matheclipse.core.eval.exception.TimeoutException;
import dalvovo.errors.BaseAppException;
import dalvovo.errors.CodedException;
import dalvovo.errors.ContextException;
import dalvovo.errors.DetailedException;
import dalvovo.errors.OutputException;
import dalvovo.errors2.CalcFailure;
import dalvovo.errors2.CalcTimeoutException;
import dalvovo.errors3.ClassifierException;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.executors.BlockingExecutor;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expr.ExpressionValidator;
import dalvovo.expression.Marker;
import dalvovo.expression.TokenFactory;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.expression5.ExpressionScope;
import androidx.core.util.Pair;
import dalvovo.expression7.TreeNode;
import dalvovo.Fn.FunctionRegistry;
import dalvovo.functions.ParsedFunction;
import dalvovo.handlers.ResultAssigner;
import dalvovo.holder.ValueHolder;
import org.matheclipse.parser.client.math.MathException;
import org.hipparchus.exception.LocalizedCoreFormats;
import org.hipparchus.exception.MathIllegalArgumentException;
import dalvovo.operator.OperatorType;
import calc.result.EvaluationResult;
import dalvovo.parser2.AstParser;
import dalvovo.syntax.SyntaxException;
import dalvovo.result.DivModResult;
import dalvovo.result.ExprChecks;
import dalvovo.result.Result;
import dalvovo.result.SimpleResult;
import dalvovo.runtimeerror.ErrorCode;
import dalvovo.config.SettingsAccessor;
import dalvovo.mathnames.OutputNames;
import dalvovo.hooks.ResultHook;
import dalvovo.solving.OperationFactory;
import dalvovo.table4.FunctionTableBuilder;
import dalvovo.threading.DThreadLocal;
import dalvovo.timing.Clock;
import dalvovo.transform2.UnwrapTransformer;
import dalvovo.transform2.PercentTransformer;
import dalvovo.transform2.ResultTransformer;
import dalvovo.util3.AppLog;
import dalvovo.util4.RingBuffer;

/**
 * Mathematical expression evaluator with support for multiple output formats and modes.
 *
 * <p>Expressions can be evaluated in numeric or symbolic mode and shown in several
 * formats. Each calculation runs on its own thread with a timeout; starting a new
 * calculation interrupts the ones that are still running.</p>
 *
 * <h2>Output Formats</h2>
 * <ul>
 *   <li>{@link OutputFormat#NORMAL} - Standard mathematical output</li>
 *   <li>{@link OutputFormat#DIV_MOD} - Division with quotient and remainder</li>
 *   <li>{@link OutputFormat#DMS} - Degrees, minutes, seconds format</li>
 *   <li>{@link OutputFormat#POLAR_COORDINATES} - Polar coordinate representation</li>
 *   <li>{@link OutputFormat#FACTOR_INTEGER} - Integer factorization</li>
 * </ul>
 *
 * @see EvaluationConfig for configuration options
 * @see Result for calculation results
 * @see ExpressionParser for expression parsing and conversion
 */
public final class MathEvaluator implements ExpressionParser {
    private static final String calculateThreadName = "CalculateThread";
    /**
     * Flag to indicate whether the system is ready for calculations.
     */
    public static final AtomicBoolean systemReady = new AtomicBoolean(false);
    private static final Semaphore instanceLock = new Semaphore(1);
    private static final Semaphore initLock = new Semaphore(1);
    private static ThreadGroup initThreadGroup = new ThreadGroup("initializeThreadGroup");
    private static Thread initThread = null;

    private static MathEvaluator instance = null;

    /**
     * Creates a new MathEvaluator instance in server mode, otherwise returns the singleton.
     *
     * @param serverMode flag passed to the processing options of a server mode instance
     * @return A MathEvaluator instance
     */
    public static MathEvaluator create(boolean serverMode) {
        // When EngineSettings is initialized (server mode), each call builds a fresh evaluator
        // with its own kernel, which requires native thread locals. Otherwise all callers share
        // the singleton and serverMode is ignored.
        if (EngineSettings.isInitialized()) {
            if (!DThreadLocal.enableNativeThreadLocal) {
                throw new RuntimeException("serverMode==true but DThreadLocal#enableNativeThreadLocal is not enabled.");
            }
            ProcessingOptions options = new ProcessingOptions();
            options.setEnabled(serverMode);
            return new MathEvaluator(options);
        } else {
            return getInstance();
        }
    }

    /**
     * Creates a new MathEvaluator instance with the specified configuration.
     *
     * @param options Configuration options for the evaluator
     * @return A new MathEvaluator instance
     */
    public static MathEvaluator createWithConfig(ProcessingOptions options) {
        return new MathEvaluator(options);
    }

    /**
     * Gets the singleton instance of MathEvaluator.
     *
     * @return The singleton MathEvaluator instance
     */
    public static synchronized MathEvaluator getInstance() {
        try {
            // The semaphore and the synchronized modifier both serialize this method. The
            // semaphore is also taken by clearInstance, which is not synchronized, so it keeps a
            // reset from interleaving with construction.
            instanceLock.acquire();
        } catch (InterruptedException e) {
            AppLog.warn("MathEvaluator", "getInstance: InterruptedException");
            throw new RuntimeException(e);
        }
        try {
            if (instance == null) {
                // Construction and warm-up run on a separate thread in initThreadGroup. The caller
                // polls until that thread dies, so instance is set and warmed before systemReady
                // becomes true.
                initThread = new Thread(initThreadGroup, () -> {
                    // instance is assigned inside the init thread before the warm-up runs. A
                    // failure during warm-up is only logged and leaves a usable but cold instance.
                    MathEvaluator evaluator = instance = new MathEvaluator();
                    try {
                        // Warm-up evaluations
                        ExprEvaluator kernelLink = evaluator.getKernelLink();
                        kernelLink.evaluate(BuiltinSymbol.Plus(BuiltinSymbol.ZZ(1),
                                BuiltinSymbol.Power(BuiltinSymbol.E, BuiltinSymbol.Times(BuiltinSymbol.Pi, BuiltinSymbol.I))));
                        instance.getKernelLink().evaluate(BuiltinSymbol.Integrate(BuiltinSymbol.x, BuiltinSymbol.x));
                        instance.getKernelLink().evaluate(BuiltinSymbol.Sqrt(BuiltinSymbol.ZZ(5)));
                        instance.getKernelLink().evaluate(BuiltinSymbol.N(
                                BuiltinSymbol.Times(BuiltinSymbol.Pi, BuiltinSymbol.E), BuiltinSymbol.ZZ(200)));
                    } catch (Exception e1) {
                        AppLog.traceError(e1);
                        AppLog.debugError("MathEvaluator#getInstance", e1);
                    }
                });
                initThread.setName("mathEvaluatorSystemInitializingThread");
                initThread.start();
                // An interrupt while waiting is swallowed and waiting resumes, so getInstance
                // never returns before initialization has ended. The interrupt status of the
                // caller is not restored.
                while (true) {
                    try {
                        while (initThread.isAlive()) {
                            if (!EngineSettings.verboseMode) {
                                AppLog.info("MathEvaluator#getInstance", "wait for mathEvaluatorSystemInitializingThread stop");
                            }
                            Thread.sleep(100);
                        }
                    } catch (InterruptedException ignored) {
                        continue;
                    }
                    break;
                }
                if (!EngineSettings.verboseMode) {
                    AppLog.info("MathEvaluator#getInstance", "mathEvaluatorSystemInitializingThread stopped. System ready.");
                }
                systemReady.set(true);
            } else if (EngineSettings.isInitialized()) {
                // In server mode, reaching this branch means the shared instance is being used
                // where create() would give a separate one, so the call is logged as an error but
                // still returns it.
                AppLog.debugError("MathEvaluator#getInstance", new BaseAppException("getInstance called on server mode"));
            }

            return instance;
        } finally {
            instanceLock.release();
        }
    }

    private final String logTag;
    private final BlockingExecutor executor;
    private final ThreadGroup calcThreadGroup;
    private final ProcessingOptions config;
    private final AtomicLong threadCounter = new AtomicLong(0L);
    private final AtomicLong callCounter = new AtomicLong(0L);
    private final RingBuffer<StackSnapshot> stackSamples = new RingBuffer<>(50);
    private final ConcurrentLinkedQueue<WeakReference<CalcThread>> calcThreads = new ConcurrentLinkedQueue<>();
    private final ExprEvaluator kernelLink;
    public AtomicBoolean startupPending = new AtomicBoolean(false);
    public List<String> startupCommands = new ArrayList<>();

    static {
        // Global settings are applied once when the class loads, before any constructor reads
        // EngineSettings.
        EngineSettings.applyGlobalSettings();
    }

    private MathEvaluator() {
        logTag = "MathEvaluator@" + identityHex();
        // Each evaluator owns a fixed pool sized to the number of processors, plus its own thread
        // group, so getCalcThreadCount reports only this evaluator's workers. Nothing shuts the
        // pool down, so its idle workers end after a second: an evaluator that is let go (a
        // cleared instance, a server mode one) leaves no threads behind.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(),
                Runtime.getRuntime().availableProcessors(), 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        pool.allowCoreThreadTimeOut(true);
        executor = new BlockingExecutor(pool);
        calcThreadGroup = new ThreadGroup(calculateThreadName);
        try {
            // An interrupt during symbol initialization is logged and construction continues, so
            // the kernel may be built on incompletely initialized symbols.
            BuiltinSymbol.initialize();
        } catch (InterruptedException e) {
            AppLog.traceError(e);
            AppLog.debugError(logTag, e);
        }
        this.config = new ProcessingOptions();
        EvalEngine env = new EvalEngine(config.isEnabled());
        env.setRecursionLimit(config.getBufferSize());
        env.setIterationLimit(config.getLimit());
        kernelLink = new ExprEvaluator(env, true, (short) 0);
        initKernel(kernelLink);
    }

    private MathEvaluator(ProcessingOptions options) {
        logTag = "MathEvaluator@" + identityHex();
        ThreadPoolExecutor pool = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(),
                Runtime.getRuntime().availableProcessors(), 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        pool.allowCoreThreadTimeOut(true);
        executor = new BlockingExecutor(pool);
        calcThreadGroup = new ThreadGroup(calculateThreadName);

        try {
            BuiltinSymbol.initialize();
        } catch (InterruptedException e) {
            AppLog.traceError(e);
            AppLog.debugError(logTag, e);
        }
        this.config = options;
        EvalEngine env = new EvalEngine(options.isEnabled());
        env.setRecursionLimit(options.getBufferSize());
        env.setIterationLimit(options.getLimit());
        kernelLink = new ExprEvaluator(env, true, (short) 0);
        initKernel(kernelLink);
    }

    private OutputFormat resolveDisplayMode(ExpressionList expr, EvaluationConfig config) {
        OutputFormat outputFormatType = config.getOutputFormatType();
        Token lastToken = expr.last();

        // All trailing Marker tokens are stripped from expr in place. lastToken still holds the
        // token taken before stripping, so a trailing marker never matches the output-token checks
        // below.
        if (lastToken instanceof Marker) {
            expr.removeLastItem();
            while (!expr.isEmpty() && expr.last() instanceof Marker)
                expr.removeLastItem();
        }

        // Verbose mode forces NORMAL output, even when the input ends with an explicit output
        // token.
        if (config.isVerbose()) {
            return OutputFormat.NORMAL;
        }

        // The format is chosen in priority order: first an explicit trailing output token, then
        // complex polar mode, then the shape of the parsed root, then DMS auto-detection, and last
        // the configured default.
        if (lastToken instanceof TokenFactory.PolarOutputToken) {
            return OutputFormat.POLAR_COORDINATES;
        } else if (lastToken instanceof TokenFactory.ComplexOutputToken) {
            return OutputFormat.COMPLEX;
        } else if (lastToken instanceof TokenFactory.PrimeFactorToken) {
            return OutputFormat.FACTOR_INTEGER;
        } else if (lastToken instanceof TokenFactory.UnitDivideToken) {
            return OutputFormat.MIXED_FRACTION;
        } else if (lastToken instanceof TokenFactory.PercentToken) {
            return OutputFormat.PERCENT;
        } else if (lastToken instanceof TokenFactory.DmsToken) {
            return OutputFormat.DMS;
        }

        if (config.isComplexMode() && config.getComplexOutputType() == OutputFormat.POLAR_COORDINATES) {
            return OutputFormat.POLAR_COORDINATES;
        }

        TreeNode<? extends Token> node = AstParser.parseWithContext(expr, config);
        Token entity = node.getEntity();
        OperatorType type1 = entity.getType();
        // Only a binary quotient at the root is shown as quotient and remainder.
        if (type1 == OperatorType.OPERATOR_QUOTIENT && node.getArgs().size() == 2) {
            return OutputFormat.DIV_MOD;
        } else if (entity instanceof ParsedFunction &&
                type1 == OperatorType.FUN_POL) {
            return OutputFormat.RECT_TO_POLAR;
        } else if (entity instanceof ParsedFunction &&
                type1 == OperatorType.FUN_REC) {
            return OutputFormat.POLAR_TO_RECT;
        }

        // DMS is chosen automatically only when an angle-unit token or FromDms appears and every
        // parsed function in the input is FromDms. Any other function keeps the configured format.
        if (config.isAutoDetectDms()) {
            if (outputFormatType != OutputFormat.DMS) {
                for (Token token : expr) {
                    if ((token instanceof TokenFactory.AngleUnitToken) ||
                            (token instanceof ParsedFunction && ((ParsedFunction) token).getDisplayName2().equals("FromDms"))) {
                        for (Token e : expr) {
                            if (e instanceof ParsedFunction && !((ParsedFunction) e).getDisplayName2().equals("FromDms")) {
                                return outputFormatType;
                            }
                        }
                        return OutputFormat.DMS;
                    }
                }
            }
        }
        return outputFormatType;
    }

    private void initKernel(ExprEvaluator link) {
        try {
            // The app's functions are known to the kernel before the statistics definitions that
            // name them are read.
            FunctionRegistry.initialize();
            OutputNames.register(link);
            List<String> warnings = EngineSettings.warnings;
            if (warnings != null) {
                for (String warn : warnings) {
                    link.eval(warn);
                }
            }
        } catch (Throwable e) {
            AppLog.debugError(logTag, e);
        }
    }

    /**
     * Returns whether debug mode is enabled.
     *
     * @return {@code true} if debug mode is enabled, {@code false} otherwise
     */
    private boolean isDebugEnabled() {
        return false;
    }

    /**
     * Returns the thread held by the given reference.
     *
     * @return the thread, or {@code null} if it was collected
     */
    private static CalcThread getThreadFromReference(WeakReference<CalcThread> calcThreadWeakReference) {
        return calcThreadWeakReference.get();
    }

    /**
     * Checks if a calculation thread is currently running.
     *
     * @param calcThread the thread to check
     * @return {@code true} if the thread is running, {@code false} otherwise
     */
    private static boolean isRunning(CalcThread calcThread) {
        return calcThread != null && calcThread.isAlive();
    }

    /**
     * Converts a stack frame to a string representation.
     *
     * @param s the stack trace element
     * @return a string representation of the frame
     */
    private static String frameToString(StackTraceElement s) {
        return s.toString();
    }

    /**
     * Configures timeout and group settings from user options.
     *
     * @param s the settings to apply
     */
    public static void configureLimits(SettingsAccessor s) {
        int u0 = s.getCalculationTimeoutSeconds();
        // The long timeout is in milliseconds and is never below mediumTimeout. For example, with
        // mediumTimeout 5000 and a user value of 3 s, it becomes max(5, 3) * 1000 = 5000 ms.
        EngineSettings.longTimeout = Math.max((int) (EngineSettings.mediumTimeout / 1000), u0) * 1000L;
        EngineSettings.digitGroup = s.getBaseNDigitsAfterPoint();
    }

    /**
     * Creates a store-variable handler, or returns {@code null} when the store operator is disabled.
     */
    private Pair<ResultAssigner, ResultTransformer> createStoreVarHandler(ExpressionList expr, EvaluationConfig config) {
        // A null return means no store handler and no drop transformer; the caller checks for
        // that.
        if (!config.hasOption(EvaluationOption.ENABLE_STORE_VAR_OPERATOR)) return null;

        return FunctionTableBuilder.buildOperation(expr, config);
    }

    /**
     * Logs a stack trace with thread information.
     *
     * @param stackTrace the stack trace to log
     */
    private void logStackTrace(StackTraceElement[] stackTrace) {
        AppLog.info(logTag, Arrays.stream(stackTrace).map(MathEvaluator::frameToString).collect(Collectors.joining("    \n")));
    }

    /**
     * Sets the calculation type from the last token of the input.
     */
    private void setResultMode(ExpressionList elements, EvaluationConfig config) {
        Token lastToken = elements.last();
        if (lastToken instanceof TokenFactory.FractionToken) {
            config.setCalculateType(DisplayFormat.SYMBOLIC);
        } else if (lastToken instanceof TokenFactory.DecimalToken) {
            config.setCalculateType(DisplayFormat.NUMERIC);
        } else if (lastToken instanceof TokenFactory.UnitDivideToken) {
            config.setCalculateType(DisplayFormat.SYMBOLIC);
        } else if (lastToken instanceof TokenFactory.PercentToken) {
            config.setCalculateType(DisplayFormat.SYMBOLIC);
        } else if (lastToken instanceof TokenFactory.FactorToken) {
            // A factor request stays numeric unless the input contains a decimal separator or a
            // non-integer number, in which case it switches to symbolic.
            DisplayFormat mode = DisplayFormat.NUMERIC;
            for (Token element : elements) {
                if (element.getType() == OperatorType.DECIMAL_SEPARATOR || element instanceof NumberToken && !((NumberToken) element).isInteger()) {
                    mode = DisplayFormat.SYMBOLIC;
                    break;
                }
            }
            config.setCalculateType(mode);
        }
    }

    /**
     * Returns the hash code of this evaluator as hex string.
     */
    private String identityHex() {
        return Integer.toHexString(hashCode());
    }

    /**
     * Interrupts all previous running calculations.
     */
    private void interruptPreviousCalculations(long callId) {
        // Every reference is drained, including ones for threads that are dead or already
        // collected, so after this loop calcThreads holds only what other calls add concurrently.
        // Only the newest call drains: a call that a newer one has overtaken (its caller was
        // cancelled while this task waited to run) would otherwise interrupt the newer worker.
        while (callCounter.get() == callId && !calcThreads.isEmpty()) {
            CalcThread calcWorker = getThreadFromReference(calcThreads.poll());
            if (isRunning(calcWorker)) {
                calcWorker.interrupt();
                // Each running worker gets at most shortTimeout ms to stop. During that time it is
                // re-interrupted every 10 ms, since evaluation code may clear or swallow a single
                // interrupt.
                long deadline = System.currentTimeMillis() + EngineSettings.shortTimeout;
                if (isDebugEnabled()) {
                    AppLog.warn(logTag, "   \uD83D\uDFE1 Wait for previous calculation task " + calcWorker + " to stop.");
                }
                int count = 0;
                while (calcWorker.isAlive() && System.currentTimeMillis() < deadline) {
                    try {
                        if (isDebugEnabled() && count % 100 == 0) {
                            if (count > 0) AppLog.debug(logTag, "         #" + count + " Wait for previous calculation task " + calcWorker + " to stop.");
                            else AppLog.info(logTag, "         #" + count + " Wait for previous calculation task " + calcWorker + " to stop.");
                            logStackTrace(calcWorker.stackTrace);
                        }
                        calcWorker.interrupt();
                        Thread.sleep(10);
                        count += 1;
                    } catch (InterruptedException ignored) {
                    }
                }

                // A worker that outlives its deadline is left running. outputConsumer is then told
                // which expressions are still pending: the ones remaining in the queue plus the
                // stuck one.
                if (calcWorker.isAlive()) {
                    if (config.outputConsumer != null) {
                        try {
                            List<String> expressions = calcThreads.stream()
                                    .map(Reference::get)
                                    .filter(Objects::nonNull)
                                    .map(CalcThread::expressionOf)
                                    .collect(Collectors.toList());
                            expressions.add(CalcThread.expressionOf(calcWorker));
                            config.outputConsumer.accept(expressions);
                        } catch (Exception e) {
                            AppLog.debugError(logTag, e);
                        }
                    }
                } else {
                    if (isDebugEnabled()) {
                        AppLog.info(logTag, "   \u2705 " + calcWorker + " stopped.");
                    }
                }
            }
        }
    }

    private void prepareEval() {
    }

    /**
     * Evaluates a DIV_MOD result.
     */
    private Result evaluateDivMod(TreeNode<? extends Token> astNode, EvaluationConfig config) throws Exception {
        // The whole node is rendered first, but only its two arguments are used to build the Mod
        // and Quotient calls.
        astNode.toText(config);

        String base = ((TreeNode) astNode.getArgs().get(0)).toText(config);
        String mod = ((TreeNode) astNode.getArgs().get(1)).toText(config);
        // The Mod and Quotient calls are built as text from the rendered operands, so both are
        // parsed and evaluated separately. That is two full simplify round trips.
        IExpr modExpr = parseFunction("Mod(" + base + "," + mod + ")");
        IExpr quotient = parseFunction("Quotient(" + base + "," + mod + ")");
        ExpressionList modElements = evaluateDefaultMode(modExpr, config);
        ExpressionList quotientElements = evaluateDefaultMode(quotient, config);
        return new DivModResult(quotientElements, modElements);
    }

    /**
     * Evaluates a DMS result.
     */
    private Result evaluateDms(ExpressionList elements, TreeNode<? extends Token> astNode, EvaluationConfig config) throws Exception {
        return DmsEvaluator.evaluate(this, elements, astNode, config);
    }

    /**
     * Evaluates a polar result.
     */
    private Result evaluatePolar(ExpressionList elements, String normal, EvaluationConfig config) throws Exception {
        return PolarEvaluator.polarToRectangular(this, elements, normal, config);
    }

    /**
     * Evaluates a polar-to-rect result.
     */
    private Result evaluatePolarToRect(ExpressionList elements, TreeNode<? extends Token> astNode, EvaluationConfig config) throws Exception {
        return ComplexSplitter.splitComplex(this, elements, astNode, config);
    }

    /**
     * Evaluates a rect-to-polar result.
     */
    private Result evaluateRectToPolar(ExpressionList elements, TreeNode<? extends Token> astNode, EvaluationConfig config) throws Exception {
        return RectToPolarEvaluator.evaluate(this, elements, astNode, config);
    }

    /**
     * Evaluates a normal result.
     */
    private Result evaluateDefault(ExpressionList elements, String normal,
                                   EvaluationConfig config) throws Exception {
        return evaluateParsed(elements, normal, config, true);
    }

    /**
     * Runs startup commands once.
     */
    private void applyStartupCommands() {
        // Startup commands run at most once per setStartupCommands call, on the executor before
        // the next calculation starts.
        if (startupPending.get()) {
            if (startupCommands != null) {
                runStartupCommands(startupCommands);
            }
            startupPending.set(false);
        }
    }

    /**
     * Clears the singleton instance.
     */
    public static void clearInstance() {
        try {
            instanceLock.acquire();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // This only drops the reference. Threads and executors of the old instance are not
        // stopped here (idle pool workers end on their own), and systemReady stays true.
        instance = null;
        try {
            instanceLock.release();
        } catch (Exception e) {
            AppLog.debugError("MathEvaluator clearInstance", e);
        }
    }

    /**
     * Executes startup commands.
     */
    public void runStartupCommands(List<String> startupCommands) {
        for (String command : startupCommands) {
            try {
                kernelLink.eval(command);
            } catch (Exception e) {
                AppLog.debugError(logTag, e);
            }
        }
    }

    /**
     * Evaluates an expression in default mode.
     */
    public ExpressionList evaluateDefaultMode(IExpr expr, EvaluationConfig config) throws Exception {
        return evaluateWithFlag(expr, config, true);
    }

    /**
     * Evaluates an expression, normalizing it first when {@code flag2} is set.
     */
    public ExpressionList evaluateWithFlag(IExpr expr, EvaluationConfig config, boolean flag2)
            throws Exception {
        // When flag2 is set, the expression is normalized; otherwise it is only simplified.
        IExpr expression = flag2 ? normalize(expr) : simplify(expr);

        // Plain numbers are converted directly. Other results go on to be checked for exactness
        // and calculation type.
        if (expression.isNumber() && !ExprChecks.containsSpecial(expression)) {
            return ExpressionConverter.fromTreeNodeAlt(expression, this);
        }

        if (!ExprChecks.isSupported(expression, config)) {
            IExpr result = NumericEvaluator.evaluateSimple(this, expression);
            if (result.isNumber()) {
                return ExpressionConverter.fromTreeNodeAlt(result, this);
            } else if (!ExprChecks.isSpecialValue(result)) {
                String longText = ExpressionConverter.toLongText(result);
                // A numeric evaluation that yields neither a number nor an empty result is
                // reported as an OutputException carrying its long text.
                throw new OutputException(longText);
            } else {
                return new ExpressionList(new Token[]{ConstantFactory.indeterminate()});
            }
        } else if (config.getCalculateType() == DisplayFormat.SYMBOLIC) {
            if (ExprChecks.isSpecialValue(expression)) {
                return new ExpressionList(new Token[]{ConstantFactory.indeterminate()});
            } else if (ExprChecks.hasArrayShape(expression)) {
                return new ExpressionList(new Token[]{ExprChecks.buildTable((IAST) expression, this)});
            } else if (expression.argSize() > 0) {
                return new ExpressionList(new Token[]{ExprChecks.buildRow((IAST) expression, this)});
            } else {
                return ExpressionConverter.fromTreeNodeAlt(expression, this);
            }
        } else {
            IExpr result = NumericEvaluator.evaluateSimple(this, expression);
            if (result.isNumber()) {
                return ExpressionConverter.fromTreeNodeAlt(result, this);
            } else if (ExprChecks.hasArrayShape(result)) {
                return new ExpressionList(new Token[]{ExprChecks.buildTable((IAST) result, this)});
            } else if (result.argSize() > 0) {
                return new ExpressionList(new Token[]{ExprChecks.buildRow((IAST) result, this)});
            } else if (!ExprChecks.isSpecialValue(result)) {
                String longText = ExpressionConverter.toLongText(result);
                throw new OutputException(longText);
            } else {
                return new ExpressionList(new Token[]{ConstantFactory.indeterminate()});
            }
        }
    }

    /**
     * Evaluates the given expression list.
     */
    public ExpressionList evaluateInput(ExpressionList input, EvaluationConfig config) throws BaseAppException {
        try {
            ExpressionValidator.validate(input);

            TreeNode<? extends Token> astNode = AstParser.parseWithContext(input, config);

            IExpr expr = parse(astNode.toText(config));

            return evaluateDefaultMode(expr, config);
        } catch (SyntaxException e0) {
            throw new ClassifierException(e0);
        } catch (MathException m) {
            throw new DetailedException(m);
        } catch (ArithmeticException | BaseAppException e) {
            throw e;
        } catch (Exception e0) {
            throw new ContextException(e0);
        }
    }

    /**
     * Evaluates the expression list and returns a {@link Result}, post-processing the
     * result and allowing a fallback configuration.
     *
     * @param inputExpression The expression elements to be evaluated.
     * @param config          Evaluation configuration. Must not be {@code null}.
     * @return the evaluation result
     * @throws BaseAppException if evaluation fails or fails to produce a result
     */
    public Result evaluate(@ExpressionScope ExpressionList inputExpression,
                           EvaluationConfig config) throws BaseAppException {
        return evaluateWithOption(inputExpression, config, true);
    }

    /**
     * Evaluates the expression list, allowing a fallback configuration.
     *
     * @param expr               The expression elements to be evaluated.
     * @param options            Evaluation configuration. Must not be {@code null}.
     * @param synchronousEvaluate whether to simplify or expand the result after evaluation
     * @return the evaluation result
     * @throws BaseAppException if evaluation fails or fails to produce a result
     */
    public Result evaluateWithOption(@ExpressionScope ExpressionList expr,
                                     EvaluationConfig options,
                                     boolean synchronousEvaluate) throws BaseAppException {
        return evaluateWithConfig2(expr, options, synchronousEvaluate, true);
    }

    /**
     * Evaluates the expression list and returns a {@link Result}.
     *
     * @param expr1                 The expression elements to be evaluated.
     * @param config                Evaluation configuration. Must not be {@code null}.
     * @param synchronousEvaluate   whether to simplify or expand the result after evaluation
     * @param allowFallback         whether to try a fallback configuration on recoverable failures
     * @return the evaluation result
     * @throws BaseAppException if evaluation fails or fails to produce a result
     */
    public Result evaluateWithConfig2(@ExpressionScope ExpressionList expr1,
                                      EvaluationConfig config,
                                      boolean synchronousEvaluate,
                                      boolean allowFallback) throws BaseAppException {
        // The input list is copied so later steps do not change the caller's tokens. expr is later
        // replaced by the list with answers substituted, and that list is what a fallback retry
        // evaluates.
        ExpressionList expr = new ExpressionList(expr1);
        if (isDebugEnabled()) {
            AppLog.info(logTag, "evaluateWithConfig() called with: inputExpression = [" + expr + "], config = [" + config + "]");
        }

        try {
            // Result mode must be set before display mode. resolveDisplayMode strips trailing
            // markers and parses, so setResultMode has to read the last token first.
            final ExpressionList typeCheckedExpr = expr.evaluate();
            ExpressionPreprocessor.preprocess(typeCheckedExpr);
            ExpressionValidator.validate(typeCheckedExpr);

            // Automatically set result mode
            setResultMode(typeCheckedExpr, config);

            // Automatically set display mode
            OutputFormat displayFormat = resolveDisplayMode(typeCheckedExpr, config);

            // The store handler and transformer are taken before parsing. In the default branch, a
            // MIXED_FRACTION or PERCENT transformer replaces the drop transformer.
            Pair<ResultAssigner, ResultTransformer> storeFn = createStoreVarHandler(typeCheckedExpr, config);
            ResultAssigner storeVariable = (storeFn == null) ? null : storeFn.first;
            ResultTransformer dropOperation = (storeFn == null) ? null : storeFn.second;

            TreeNode<? extends Token> ast = AstParser.parseWithContext(typeCheckedExpr, config);

            ResultHook operation = OperationFactory.operationFor(ast);

            final String str = ast.toText(config);

            ExpressionList kotlinCodeList = AstParser.replaceAnswers(typeCheckedExpr, config);
            expr = kotlinCodeList;

            EvaluationHooks.beforeEvaluate(this, kotlinCodeList, config);

            Result output = null;
            switch (displayFormat) {
                case POLAR_COORDINATES: {
                    output = evaluatePolar(kotlinCodeList, str, config);
                    break;
                }
                case DIV_MOD: {
                    output = evaluateDivMod(ast, config);
                    break;
                }
                case POLAR_TO_RECT: {
                    output = evaluatePolarToRect(kotlinCodeList, ast, config);
                    break;
                }
                case RECT_TO_POLAR: {
                    output = evaluateRectToPolar(kotlinCodeList, ast, config);
                    break;
                }
                case DMS: {
                    output = evaluateDms(kotlinCodeList, ast, config);
                    break;
                }
                case FACTOR_INTEGER: {
                    output = new SimpleResult(IntegerFactorizer.factor(this, kotlinCodeList, config));
                    break;
                }
                default: {
                    output = evaluateParsed(kotlinCodeList, str, config, synchronousEvaluate);
                    if (displayFormat == OutputFormat.MIXED_FRACTION) {
                        dropOperation = new UnwrapTransformer();
                    } else if (displayFormat == OutputFormat.PERCENT) {
                        dropOperation = new PercentTransformer();
                    }
                }
            }

            // The unmodified output is stored first, then the transformer is applied, then the
            // operation is attached.
            if (storeVariable != null) storeVariable.assign(output);
            if (dropOperation != null) output = dropOperation.transform(kotlinCodeList, output);
            if (operation != null) output.setListener(operation);
            EvaluationHooks.afterEvaluate(this, output);

            return output;
        } catch (SyntaxException e) {
            throw new ClassifierException(e);
        } catch (MathException m) {
            if (m instanceof ThrowException) {
                IExpr errorExpr = ((ThrowException) m).getValue();
                if (errorExpr != null) {
                    ExprChecks.checkThrowMessage(errorExpr);
                }
            } else if (m instanceof BigIntegerLimitExceeded || m instanceof ASTElementLimitExceeded
                    || m instanceof IterationLimitExceeded || m instanceof MemoryLimitExceeded) {
                // Numeric, argument, evaluation and precision limit failures are retried once,
                // with inexact exponentiation, high precision and suppressed warnings.
                // allowFallback=false stops any further recursion.
                if (allowFallback) {
                    EvaluationConfig newConfig = config.clone();
                    newConfig.setExactlyExponentiation(false);
                    newConfig.setHighPrecisionMode(true);
                    newConfig.setSuppressWarnings(true);
                    return evaluateWithConfig2(expr, newConfig, synchronousEvaluate, false);
                }
            }
            if (isDebugEnabled()) AppLog.warn(logTag, m.getMessage());
            // Both time and recursion limits are reported to callers as a timeout.
            if (m instanceof TimeoutException) {
                throw new CalcTimeoutException();
            } else if (m instanceof RecursionLimitExceeded) {
                throw new CalcTimeoutException();
            } else {
                throw new DetailedException(m);
            }
        } catch (CalcFailure e0) {
            // A CalcFailure is also retried once with the fallback settings. On the retry it is
            // rethrown as is.
            if (!allowFallback) throw e0;
            EvaluationConfig newConfig = config.clone();
            newConfig.setExactlyExponentiation(false);
            newConfig.setHighPrecisionMode(true);
            newConfig.setSuppressWarnings(true);
            return evaluateWithConfig2(expr, newConfig, synchronousEvaluate, false);
        } catch (OverflowException e0) {
            throw new CalcFailure(ErrorCode.APFLOAT_NUMBER_OVERFLOW, e0);
        } catch (ArithmeticException | BaseAppException e) {
            throw e;
        } catch (MathIllegalArgumentException e) {
            if (e.getSpecifier().equals(LocalizedCoreFormats.NON_SQUARE_MATRIX)) {
                throw new CodedException(ErrorCode.NON_SQUARE_MATRIX, e);
            } else {
                throw new ContextException(e);
            }
        } catch (CancellationException e0) {
            throw new CalcTimeoutException(e0);
        } catch (Exception e0) {
            throw new ContextException(e0);
        }
    }

    /**
     * Returns the processing options used by this evaluator.
     *
     * @return configured processing options
     */
    public ProcessingOptions getConfig() {
        return config;
    }

    /**
     * Returns the engine of the underlying kernel.
     *
     * @return the engine
     */
    public EvalEngine getKernel() {
        return kernelLink.getEvalEngine();
    }

    public ExprEvaluator getKernelLink() {
        return kernelLink;
    }

    /**
     * Returns an estimate of currently active calculation threads.
     *
     * @return number of active calculation threads
     */
    public int getCalcThreadCount() {
        return calcThreadGroup.activeCount();
    }

    /**
     * Returns a snapshot of active calculation threads.
     *
     * @return array of currently active threads
     */
    public Thread[] getCalcThreads() {
        // The array comes from an estimate. Threads started after activeCount is read are dropped,
        // and slots for threads that have already ended stay null.
        Thread[] workers = new Thread[calcThreadGroup.activeCount()];
        calcThreadGroup.enumerate(workers);
        return workers;
    }

    /**
     * Returns the tokens for an evaluated expression. Outside radian mode the input
     * tokens are kept when the output allows it.
     *
     * @param inputExpr the original input expression
     * @param outputExpr the evaluated output expression
     * @param config the evaluation configuration
     * @return token list to display
     */
    public ExpressionList toOutputTokens(ExpressionList inputExpr,
                                         IExpr outputExpr,
                                         EvaluationConfig config) {
        // Outside radians, the input tokens are shown as they are when the output allows it, so
        // the angle-unit form the user typed is kept.
        if (config.getAngleUnit() == AngleUnit.RADIAN) {
            return ExpressionConverter.fromTreeNodeAlt(outputExpr, this);
        } else {
            if (ExprChecks.containsFunctionName(outputExpr)) {
                return inputExpr;
            } else {
                return ExpressionConverter.fromTreeNodeAlt(outputExpr, this);
            }
        }
    }

    /**
     * Evaluates an expression defined as a list of tokens with integer factorization.
     *
     * @param inputExpr list of tokens representing the expression
     * @param config evaluation configuration
     * @return the resulting expression list
     * @throws Exception on evaluation errors
     */
    public ExpressionList evaluateAlgebra(ExpressionList inputExpr,
                                          EvaluationConfig config) throws Exception {
        return IntegerFactorizer.factor(this, inputExpr, config);
    }

    /**
     * Parses a string into an expression and simplifies it.
     *
     * @param str expression string
     * @return simplified expression
     * @throws Exception if parsing or simplification fails
     */
    @Override
    public IExpr parseSymbol(String str) throws Exception {
        return simplify(parse(str));
    }

    @Override
    public IExpr parseFunction(String str) throws Exception {
        return normalize(parse(str));
    }

    public void setStartupCommands(List<String> startupCommands) {
        this.startupCommands = startupCommands;
        startupPending.set(true);
    }

    @Override
    public IExpr parseOperator(String str) throws Exception {
        return simplify(BuiltinSymbol.N(parse(str)));
    }

    public ISymbol parseInKernel(String input) {
        return BuiltinSymbol.symbol(input, getKernel());
    }

    @Override
    public EvaluationResult toResult(IExpr expr) throws Exception {
        EvalEngine link = kernelLink.getEvalEngine();
        boolean quiet2 = link.isQuietMode();
        PrintStream output = link.getOutPrintStream();
        PrintStream warningOut = link.getErrorPrintStream();
        try {
            ByteArrayOutputStream messageStream = new ByteArrayOutputStream();
            ByteArrayOutputStream warningStream = new ByteArrayOutputStream();

            // The engine's streams and quiet flag are redirected only for this evaluation. They
            // are restored in the finally block, even on failure.
            link.setQuietMode(false);
            link.setOutPrintStream(new PrintStream(messageStream));
            link.setErrorPrintStream(new PrintStream(warningStream));

            IExpr evalRet = simplify(expr);
            return new EvaluationResult(
                    expr, evalRet, messageStream.toString(), warningStream.toString()
            );
        } finally {
            link.setErrorPrintStream(warningOut);
            link.setOutPrintStream(output);
            link.setQuietMode(quiet2);
        }
    }

    @Override
    public IExpr simplify(IExpr expr) throws Exception {
        final long callId = callCounter.incrementAndGet();

        // config.transformer, when set, rewrites every expression before evaluation. The rewritten
        // form is also what is recorded on the thread and reported in timeouts.
        IExpr inputExpression = config.transformer != null ? config.transformer.apply(expr) : expr;

        final ValueHolder successResultWrapper = new ValueHolder<>();
        final ValueHolder exceptionResultWrapper = new ValueHolder<>();
        final ValueHolder errorResultWrapper = new ValueHolder<>();
        final ValueHolder futureWrapper = new ValueHolder<>();

        // The submitted task is scheduled through a BlockingExecutor. The code below reads
        // futureWrapper right after execute returns and casts it to CalcThread, so it relies on
        // the task having set futureWrapper by then; if it were still empty, the cast value would
        // be null and the join below would fail.
        executor.execute(() -> {
            this.prepareEval();

            // Earlier calculations are interrupted before the new worker starts, so the new worker
            // does not compete with them for the shared engine of kernelLink.
            this.interruptPreviousCalculations(callId);

            if (!EngineSettings.isInitialized() && systemReady.get()) {
                Clock.setLocked(false);
            }
            this.applyStartupCommands();
            Runnable calcTask = () -> {
                long currentCallId = this.callCounter.get();
                // Only the newest call may run. A newer simplify() call has already bumped
                // callCounter, so this task gives up with a timeout instead of evaluating a result
                // that nobody will read.
                if (callId < currentCallId) {
                    exceptionResultWrapper.set(new CalcTimeoutException());
                    if (!EngineSettings.verboseMode)
                        AppLog.warn(logTag, "callId < currentCallId. Aborted. callId=" + callId + " currentCallId=" + currentCallId);
                } else {
                    try {
                        ExpressionChecker.check(inputExpression);
                        // The stack limit comes from the expression itself. It is pushed into the
                        // shared engine together with the buffer and limit settings on every run,
                        // because the engine is reused between calls.
                        long stackLimit = inputExpression.determinePrecision();
                        EvalEngine[] engines = new EvalEngine[1];
                        EvalEngine env = this.kernelLink.getEvalEngine();
                        engines[0] = env;
                        env.setTraceMode(false);
                        env.setNumericPrecision(stackLimit);
                        env.setRecursionLimit(this.config.getBufferSize());
                        env.setIterationLimit(this.config.getLimit());
                        IExpr value = ExprEvaluator.evalTopLevel(inputExpression, engines);
                        // An interrupted kernel stops early and returns its input or a partial
                        // value (it prints "Together: null." or the like): that is no result.
                        if (Thread.currentThread().isInterrupted()) {
                            exceptionResultWrapper.set(new CalcTimeoutException(inputExpression));
                        } else {
                            successResultWrapper.set(value);
                        }
                    } catch (Exception e) {
                        exceptionResultWrapper.set(e);
                    } catch (Error e) {
                        errorResultWrapper.set(e);
                        if (this.config.errorHandler != null)
                            this.config.errorHandler.accept(e, inputExpression);
                    }
                }
            };
            String worker = this.logTag + "-" + calculateThreadName + "-" + this.threadCounter.getAndIncrement();

            // The worker gets its own stack size from getCacheBytes through the Thread
            // constructor, so deep recursion runs on this dedicated thread rather than on the
            // caller's.
            CalcThread calcThread = new CalcThread(this.calcThreadGroup, calcTask, worker, this.config.getCacheBytes());
            calcThread.setExpression(inputExpression);
            calcThread.start();

            futureWrapper.set(calcThread);
            this.isDebugEnabled();
            // Only a weak reference is kept. A finished thread can be collected, and
            // getThreadFromReference then yields null, which isRunning treats as not running.
            this.calcThreads.add(new WeakReference<>(calcThread));
            return null;
        });

        try {
            CalcThread calcWorker = (CalcThread) futureWrapper.get();
            try {
                // The wait is never shorter than EngineSettings.mediumTimeout, even when the
                // configured timeout is lower. For example, a configured 2000 ms with
                // mediumTimeout 5000 ms still waits 5000 ms.
                calcWorker.join(Math.max(this.config.getTimeout(), EngineSettings.mediumTimeout));
            } catch (InterruptedException interruptedException) {
                // The worker is interrupted before the exception is rethrown, so an interrupted
                // caller does not leave an orphaned calculation running.
                calcWorker.interrupt();
                throw interruptedException;
            }
            if (calcWorker.isAlive()) {
                if (this.isDebugEnabled()) {
                    AppLog.warn(logTag, "Calculation task still alive. Try to stop");
                }
                calcWorker.interrupt();
                // After a timeout, a task on the same executor holds the Clock lock for
                // shortTimeout ms, which delays the next calculation while the timed-out worker
                // reacts to its interrupt. The lock is only toggled when the engine is not
                // initialized and the system is ready.
                executor.execute(() -> {
                    if (this.isDebugEnabled()) {
                        AppLog.warn(logTag, "Calculation timeout, lock other operations for " + EngineSettings.shortTimeout + " millis");
                    }
                    if (!EngineSettings.isInitialized() && systemReady.get()) {
                        Clock.setLocked(true);
                    }
                    try {
                        Thread.sleep(EngineSettings.shortTimeout);
                    } catch (Exception e) {
                        AppLog.debugError(logTag, e);
                    }
                    if (!EngineSettings.isInitialized() && systemReady.get()) {
                        Clock.setLocked(false);
                    }
                    return null;
                });
                // A worker that is still alive after the join is reported as a timeout, even if it
                // finishes later and fills successResultWrapper. This exception takes precedence
                // over that result.
                exceptionResultWrapper.set(new CalcTimeoutException(inputExpression));
            }
        } catch (InterruptedException interruptedException) {
            AppLog.warn(logTag, "MathEvaluator#eval(id=" + callId + ") was interrupted. Current thread = " + Thread.currentThread().getName());
            exceptionResultWrapper.set(interruptedException);
        }

        // Results are checked in a fixed order: exception first, then Error, then value. When the
        // worker produced nothing at all, the method returns NIL.
        Exception exception = (Exception) exceptionResultWrapper.get();
        if (exception != null) {
            int initialCapacity = EngineSettings.initialCapacity;
            throw exception;
        }

        Error error = (Error) errorResultWrapper.get();
        if (error != null) {
            throw error;
        }

        IExpr outputExpr = (IExpr) successResultWrapper.get();
        if (outputExpr == null) {
            return BuiltinSymbol.NIL;
        }

        return outputExpr;
    }

    @Override
    public IExpr simplifyWith(IExpr expr, EvaluationConfig config) throws Exception {
        IExpr expr1 = simplify(expr);

        if (expr1.isNumber() && !ExprChecks.containsSpecial(expr1)) {
            return expr1;
        } else if (!ExprChecks.isSupported(expr1, config)) {
            IExpr result = NumericEvaluator.evaluateSimple(this, expr1);

            if (result.isNumber() || ExprChecks.isSpecialValue(result) || ExprChecks.hasArrayShape(result) || (result.argSize() > 0)) {
                return result;
            } else {
                throw new OutputException(ExpressionConverter.toLongText(expr1));
            }
        } else if (config.getCalculateType() == DisplayFormat.SYMBOLIC) {
            if (ExprChecks.isSpecialValue(expr1) || ExprChecks.hasArrayShape(expr1) || expr1.argSize() > 0) {
                return expr1;
            } else {
                return expr1;
            }
        } else {
            // evaluate in numeric mode
            IExpr result = NumericEvaluator.evaluateSimple(this, expr1);

            if (result.isNumber() || ExprChecks.isSpecialValue(result) || ExprChecks.hasArrayShape(result) || (result.argSize() > 0)) {
                return result;
            } else {
                throw new OutputException(ExpressionConverter.toLongText(result));
            }
        }
    }

    @Override
    public IExpr expand(IExpr expr) throws Exception {
        return simplify(BuiltinSymbol.Simplify(expr));
    }

    @Override
    public IExpr normalize(IExpr expr) throws Exception {
        return simplify(BuiltinSymbol.Together(expr));
    }

    @Override
    public IExpr evaluateExact(IExpr expr) throws Exception {
        return simplify(BuiltinSymbol.N(expr));
    }

    @Override
    public IExpr parse(String str) {
        return kernelLink.getEvalEngine().parse(str);
    }

    /**
     * Converts a string into tokens and evaluates it.
     *
     * @param str expression string
     * @param config evaluation configuration
     * @return evaluated result
     * @throws Exception if evaluation fails
     */
    public Result parseExpression(String str, EvaluationConfig config) throws Exception {
        ExpressionList elements = ExpressionConverter.parseDecimal(str);
        return evaluateDefault(elements, str, config);
    }

    /**
     * Evaluates an expression string with optional simplification/expansion.
     *
     * @param inputExpr original token list
     * @param str expression string
     * @param config evaluation configuration
     * @param flag whether to expand/simplify after evaluation
     * @return evaluated result
     * @throws Exception if evaluation fails
     */
    public Result evaluateParsed(ExpressionList inputExpr, String str,
                                 EvaluationConfig config,
                                 boolean flag) throws Exception {
        IExpr expr = parse(str);
        return evaluateExpr(inputExpr, expr, config, flag);
    }

    /**
     * Evaluates an expression with optional simplification/expansion.
     *
     * @param inputExpr original token list
     * @param expr parsed expression
     * @param config evaluation configuration
     * @param flag whether to expand/simplify after evaluation
     * @return evaluated result
     * @throws Exception if evaluation fails
     */
    public Result evaluateExpr(ExpressionList inputExpr, IExpr expr,
                               EvaluationConfig config,
                               boolean flag) throws Exception {
        // When the user already wrapped the input in an explicit simplify, expand or factor
        // function, the extra symbolic rewrite below is skipped so it does not undo that form.
        if (flag) {
            IExpr head = expr.head();
            if (head.equals(BuiltinSymbol.Apart) || head.equals(BuiltinSymbol.Cancel) || head.equals(BuiltinSymbol.Simplify)
                    || head.equals(BuiltinSymbol.Expand) || head.equals(BuiltinSymbol.ExpandAll)
                    || head.equals(BuiltinSymbol.ExpandDenominator) || head.equals(BuiltinSymbol.ExpandNumerator)
                    || head.equals(BuiltinSymbol.Factor) || head.equals(BuiltinSymbol.FactorSquareFree)
                    || head.equals(BuiltinSymbol.FactorTerms) || head.equals(BuiltinSymbol.FullSimplify)
                    || head.equals(BuiltinSymbol.Together) || head.equals(BuiltinSymbol.FunctionExpand)
                    || head.equals(BuiltinSymbol.ComplexExpand) || head.equals(BuiltinSymbol.PowerExpand)) {
                flag = false;
            }
        }

        // In verbose numeric mode, the input is wrapped in a numeric call before evaluation.
        IExpr exprToSimplify = (config.isVerbose()
                && config.getCalculateType() == DisplayFormat.NUMERIC)
                ? BuiltinSymbol.N(expr)
                : expr;
        IExpr outExpr = simplify(exprToSimplify);

        if (flag && config.getCalculateType() == DisplayFormat.SYMBOLIC && !ExprChecks.containsBadValue(outExpr)) {
            if (ExprChecks.containsFunctionName(outExpr)) {
                outExpr = simplify(BuiltinSymbol.FunctionExpand(outExpr));
            } else if (!outExpr.has(NumericEvaluator.isUndefinedIntegrate, true)
                    && !outExpr.has(NumericEvaluator.isIntegrable, true)
                    && outExpr.leafCount() <= config.getMaxIterations()) {
                outExpr = simplify(BuiltinSymbol.Simplify(outExpr));
            }
        }

        ExprChecks.checkThrowMessage(outExpr);

        ExpressionList nodeList = toOutputTokens(inputExpr, outExpr, config);

        if (outExpr.isNumber() && !ExprChecks.containsSpecial(outExpr)) {
            return ExprChecks.convertNumber(nodeList, outExpr, config, this);
        } else if (ExprChecks.isSupported(outExpr, config)) {
            if (config.getCalculateType() == DisplayFormat.SYMBOLIC) {
                Result output =
                        ExprChecks.createValueNode(nodeList, outExpr, config, this);
                // Failing to compute the numeric companion only logs a warning; the symbolic
                // result is still returned.
                if (config.hasOption(EvaluationOption.PROVIDE_NUMERIC_REPRESENTATION)) {
                    try {
                        IExpr approximatedE = NumericEvaluator.evaluateSimple(this, outExpr);
                        if (approximatedE.isNumber() && !ExprChecks.containsSpecial(approximatedE)) {
                            output.addTo(ExprChecks.convertNumber(nodeList, approximatedE, config, this));
                            return output;
                        }
                    } catch (Exception e) {
                        AppLog.warnWithThrowable(logTag, "Unable to calculate in numeric mode", e);
                    }
                }
                return output;
            } else {
                try {
                    Result result0 =
                            ExprChecks.createConverter(nodeList, NumericEvaluator.evaluateSimple(this, outExpr), config, this);
                    if (result0 != null) return result0;

                    return NumericEvaluator.evaluateNumericIntegral(this, nodeList, expr, config);
                } catch (CalcFailure e) {
                    throw e;
                } catch (Exception e) {
                    return ExprChecks.createValueNode(nodeList, outExpr, config, this);
                }
            }
        } else {
            // An inexact result is evaluated numerically from the parsed input, not from the
            // simplified output.
            Result result0 =
                    ExprChecks.createConverter(nodeList, NumericEvaluator.evaluateSimple(this, expr), config, this);
            if (result0 != null) return result0;

            return NumericEvaluator.evaluateNumericIntegral(this, inputExpr, expr, config);
        }
    }

    /**
     * Snapshot of a calculation stack trace for diagnostics.
     */
    public static class StackSnapshot {
        final long timestamp;
        final StackTraceElement[] stack;
        final long duration;

        private StackSnapshot(long timestamp, StackTraceElement[] stack, long duration) {
            this.timestamp = timestamp;
            this.stack = stack;
            this.duration = duration;
        }
    }

    /**
     * Worker thread that executes a single expression evaluation.
     */
    public static class CalcThread extends Thread {
        private String expressionText;
        private Long startTime;
        private Long endTime;
        public StackTraceElement[] stackTrace;

        public CalcThread(ThreadGroup group, Runnable calcTask, String worker, long stackLimit) {
            super(group, calcTask, worker, stackLimit);
        }

        /**
         * Returns the expression string associated with this thread.
         *
         * @return expression text
         */
        public String getExpressionText() {
            return expressionText;
        }

        /**
         * Returns the evaluation start time.
         *
         * @return start time in milliseconds
         */
        public Long getStartTime() {
            return startTime;
        }

        /**
         * Returns the evaluation end time.
         *
         * @return end time in milliseconds
         */
        public Long getEndTime() {
            return endTime;
        }

        /**
         * Associates an expression with the calculation thread.
         *
         * @param inputExpression expression to evaluate
         */
        public void setExpression(IExpr inputExpression) {
            try {
                // Line breaks are removed so the expression fits on one log line. A failing
                // toString leaves the text null.
                expressionText = inputExpression.toString().replace("\n", "").replace("\r", "");
            } catch (Exception e) {
                AppLog.debugError("EvalThread", e);
            }
        }

        @Override
        public void run() {
            try {
                super.run();
            } finally {
                // endTime is set even when the task throws, so a finished thread always has both
                // timestamps.
                endTime = System.currentTimeMillis();
            }
        }

        @Override
        public synchronized void start() {
            startTime = System.currentTimeMillis();
            super.start();
        }

        @Override
        public String toString() {
            return getName();
        }

        /**
         * Returns the expression text for logging and diagnostics.
         *
         * @param thread the calculation thread
         * @return expression text
         */
        public static String expressionOf(CalcThread thread) {
            return thread.expressionText;
        }
    }
}
