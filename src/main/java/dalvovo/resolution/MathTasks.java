package dalvovo.resolution;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IASTMutable;
import org.matheclipse.core.interfaces.ISymbol;
import dalvovo.Fn.BuiltinSymbol;
import dalvovo.charts.GraphBounds;
import dalvovo.charts.PlotMath;
import dalvovo.charts.Series;
import dalvovo.context.EvaluationConfig;
import dalvovo.equations.EquationSolver;
import dalvovo.errors.ContextException;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.evaluation.Symbols;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expr.TermLists;
import dalvovo.expression.Token;
import dalvovo.expression.TokenFactory;
import dalvovo.expression5.ExpressionList;
import androidx.core.util.Pair;
import dalvovo.functions.FunctionFactory;
import dalvovo.functions.ParsedFunction;
import dalvovo.settings6.GraphModel;
import dalvovo.graphing.Graph3dResult;
import dalvovo.graphing.GraphSeriesResult;
import dalvovo.labels.TaskLabel;
import dalvovo.util3.AppLog;
import dalvovo.math.OperatorFactory;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.precision.Precision;
import dalvovo.plot.FunctionAnalysisSettings;
import dalvovo.plot.Plot;
import dalvovo.report.ErrorReporter;
import dalvovo.result.Result;
import dalvovo.result.RootsResult;
import dalvovo.result.SimpleResult;
import dalvovo.sampling.CartesianFunction;
import dalvovo.sampling.CartesianShading;

/**
 * Shared helpers and reusable resolution steps for mathematical operations.
 *
 * <p><b>Reusable Task Classes:</b></p>
 * <p>{@link CalculateTask}, {@link GlobalMaximumTask}, {@link GlobalMinimumTask},
 * {@link PartialDerivativeTask}, {@link SimplifyAlternativesTask}, {@link SolveTask},
 * {@link TotalTask}, {@link IndefiniteIntegralTask}, {@link IntegralGraphTask},
 * {@link LimitTask}, {@link PlotTask}, {@link Graph3dTask}, {@link ExpressionTask}</p>
 */
public class MathTasks {

    /**
     * When not set, plot results also get function analysis settings.
     */
    public static boolean enabled;


    /**
     * Static method to parse expression tokens (wrapper for collectVariables).
     *
     * @param parsedExpression the parsed token list
     * @return list of unique BaseExpression variables
     */
    public static List findVariables(ExpressionList parsedExpression) {
        return collectVariables(parsedExpression);
    }

    /**
     * Static method to get variables from an expression (wrapper for getVariablesOf).
     *
     * @param parsedExpression the parsed token list
     * @param expression       the CAS AST expression
     * @return list of BaseExpression variables
     * @throws Exception if variable extraction fails
     */
    public static List getVariables(ExpressionList parsedExpression, IExpr expression) throws Exception {
        return getVariablesOf(parsedExpression, expression);
    }

    /**
     * Applies the given function to the expression without extra parameters.
     *
     * @param engine              the math engine for expression evaluation
     * @param parsedExpression       the parsed expression tokens
     * @param inputExpression          the original input expression
     * @param expression        the resolved CAS AST
     * @param configuration       the evaluation configuration
     * @param function            the {@link ParsedFunction} defining the operation
     * @return the {@link Result} of the computation
     * @throws Exception if evaluation fails
     */
    public static Result buildDerivative(MathEvaluator engine, ExpressionList parsedExpression, IExpr inputExpression, IExpr expression, EvaluationConfig configuration, ParsedFunction function) throws Exception {
        return computeWithArgs(engine, parsedExpression, inputExpression, expression, configuration, function, null);
    }

    /**
     * Computes the result of a mathematical operation with optional parameters.
     * <p>
     * This method handles function wrapping, parameter conversion, and evaluation.
     *
     * @param engine              the math engine for expression evaluation
     * @param parsedExpression       the parsed expression tokens
     * @param inputExpression          the original input expression
     * @param expression        the resolved CAS AST
     * @param configuration       the evaluation configuration
     * @param function            the {@link ParsedFunction} defining the operation
     * @param optionalParameters  optional array of {@link Token} parameters (null for no parameters)
     * @return the {@link Result} of the computation
     * @throws Exception if evaluation fails
     */
    public static Result computeWithArgs(MathEvaluator engine, ExpressionList parsedExpression, IExpr inputExpression, IExpr expression, EvaluationConfig configuration, ParsedFunction function, Token[] optionalParameters) throws Exception {
        var parsed = parsedExpression.evaluate();
        // The function name and opening bracket go in front of the tokens, and each optional
        // parameter is then appended after a separator, so the display reads as name(expr, p1,
        // p2).
        parsed.insertItems(0, FunctionFactory.function(function.getDisplayName()), dalvovo.brackets.TokenFactory.newFunctionOpen());
        if (optionalParameters != null) {
            for (var p : optionalParameters) {
                parsed.appendItem(TokenFactory.newTermSeparator());
                parsed.appendItem(p);
            }
        }
        parsed.add(dalvovo.brackets.TokenFactory.newFunctionClose());
        // The kernel symbol comes from the same display name used for the display tokens, so
        // display and evaluated expression name the same function.
        var symbol = engine.parseInKernel(function.getDisplayName());

        IASTMutable expr;
        // An empty parameter array is treated like null and builds a call with no extra arguments,
        // but the display tokens above still get nothing appended.
        if (optionalParameters != null && optionalParameters.length > 0) {
            var parser = MathEvaluator.getInstance();
            if (optionalParameters.length == 1) {
                expr = BuiltinSymbol.binaryAST2(symbol, inputExpression, parser.parse(ExpressionConverter.toStringWithContext(new ExpressionList(new Token[]{optionalParameters[0]}), configuration)));
            } else {
                // Only one parameter (variable) or two (range) are accepted; three or more fail
                // here, after the display tokens have already been built.
                if (optionalParameters.length != 2) {
                    throw new ContextException("parameters.length must >= 1 and <= 2");
                }
                expr = BuiltinSymbol.ternaryAST3(symbol, inputExpression, parser.parse(ExpressionConverter.toStringWithContext(new ExpressionList(new Token[]{optionalParameters[0]}), configuration)), parser.parse(ExpressionConverter.toStringWithContext(new ExpressionList(new Token[]{optionalParameters[1]}), configuration)));
            }
        } else {
            expr = BuiltinSymbol.unaryAST1(symbol, inputExpression);
        }

        return engine.evaluateExpr(parsed, expr, configuration, false);
    }

    /**
     * Extracts all variables from a mathematical expression.
     * <p>
     * Uses the MathEvaluator to extract variables, and if none are found,
     * falls back to collecting variables from the parsed expression tokens.
     *
     * @param parsedExpression the parsed expression tokens
     * @param expression       the CAS AST expression
     * @return list of unique BaseExpression variables in the expression
     * @throws Exception if variable extraction fails
     */
    public static List<BaseExpression> getVariablesOf(ExpressionList parsedExpression, IExpr expression) throws Exception {
        List<BaseExpression> variableList = new ArrayList<BaseExpression>();

        var engine = MathEvaluator.getInstance();

        var variables = (IAST) engine.simplify(BuiltinSymbol.Variables(expression));

        if (variables.argSize() >= 1) {
            var lst = variables;
            // The vector is indexed from 1, so the loop runs 1..size inclusive; starting at 0
            // would read the head instead of the first variable.
            for (int i = 1; i <= lst.argSize(); i++) {
                var next = lst.get(i);
                if (next.isSymbol()) {
                    if (!((ISymbol) next).isConstantAttribute()) {
                        variableList.add(Symbols.variable(((ISymbol) next).getSymbolName()));
                    }
                }
            }
        }

        // If the kernel finds no non-constant symbols, variables are taken from the tokens, so an
        // expression the kernel cannot analyse can still yield variables.
        if (variableList.isEmpty()) {
            variableList.addAll(collectVariables(parsedExpression));
        }

        return variableList;
    }

    /**
     * Collects unique variables from parsed expression tokens.
     * <p>
     * Traverses the token list and extracts all {@link BaseExpression} tokens
     * that represent variable references.
     *
     * @param parsedExpression the parsed expression tokens
     * @return sorted list of unique BaseExpression variables
     */
    public static List<BaseExpression> collectVariables(ExpressionList parsedExpression) {
        // A TreeSet removes duplicates and keeps the natural order of BaseExpression, so the
        // result is sorted and each variable appears once.
        TreeSet<BaseExpression> set = new TreeSet<BaseExpression>();

        for (var token : parsedExpression) {
            // Matrix tokens are searched cell by cell with a recursive call, so variables inside
            // matrix entries are found too.
            if (token instanceof AbstractMatrixToken) {
                var arr = ((AbstractMatrixToken) token).getValue();
                for (int r = 0; r < arr.getRowCount(); r++) {
                    for (int c = 0; c < arr.getColumnCount(); c++) {
                        set.addAll(collectVariables(arr.getCell(r, c)));
                    }
                }
            } else if (token instanceof BaseExpression) {
                var dc = (BaseExpression) token;
                if (Symbols.isSimpleVariable(dc)) {
                    set.add(dc);
                }
            }
        }

        return new ArrayList<BaseExpression>(set);
    }

    /**
     * Extracts the primary variable from an expression.
     * <p>
     * Checks for common variable names (x, y, z, t) and falls back to the
     * first variable found if none of the common names are present.
     *
     * @param parsedExpression the parsed expression tokens
     * @param expression       the CAS AST expression
     * @return the primary variable, or null if none found
     * @throws Exception if variable extraction fails
     */
    public static BaseExpression getVariable(ExpressionList parsedExpression, IExpr expression) throws Exception {
        var engine = MathEvaluator.getInstance();

        var variablesFull = (IAST) engine.simplify(BuiltinSymbol.Variables(expression));

        // Names are checked in the order x, y, z, t, so an expression in both t and x always uses
        // x.
        if (variablesFull.contains(engine.parseInKernel("x"))) {
            return Symbols.variable("x");
        }
        if (variablesFull.contains(engine.parseInKernel("y"))) {
            return Symbols.variable("y");
        }
        if (variablesFull.contains(engine.parseInKernel("z"))) {
            return Symbols.variable("z");
        }
        if (variablesFull.contains(engine.parseInKernel("t"))) {
            return Symbols.variable("t");
        }

        var vars = getVariablesOf(parsedExpression, expression);
        // Returns null when no variable exists; callers skip their step in that case.
        return vars.isEmpty() ? null : vars.get(0);
    }

    /**
     * Resolution task that solves equations for each discovered variable.
     * <p>
     * Collects variables from the tokens, solves the equation for each variable,
     * and adds the results with input expressions. Results without roots or with
     * more than 25 roots are skipped.
     * </p>
     */
    public static class SolveTask implements ResolutionStep {

        @Override
        public void execute(MathEvaluator engine, ResolvedType resolvedType, ExpressionList parsedExpression, String originalInput, EvaluationConfig configuration, IExpr inputExpression, IExpr expression, ResultFactory resolver, CalculationContext context, Precision precision) throws Exception {
            TreeSet<BaseExpression> variables = collectVariableSet(parsedExpression);
            // The flag is true only when exactly one variable was found; with several variables
            // each is solved separately and this flag is false.
            boolean preferSet = variables.size() == 1;

            for (var v : variables) {
                solveFor(parsedExpression, v, configuration, resolver, preferSet, inputExpression);
            }
        }


        public final TreeSet<BaseExpression> collectVariableSet(ExpressionList parsedExpression) {
            TreeSet<BaseExpression> set = new TreeSet<>();
            for (var token : parsedExpression) {
                if (token instanceof AbstractMatrixToken) {
                    var arr = ((AbstractMatrixToken) token).getValue();
                    for (int r = 0; r < arr.getRowCount(); r++) {
                        for (int c = 0; c < arr.getColumnCount(); c++) {
                            set.addAll(collectVariableSet(arr.getCell(r, c)));
                        }
                    }
                } else if (token instanceof BaseExpression) {
                    var dc = (BaseExpression) token;
                    if (Symbols.isSimpleVariable(dc)) {
                        set.add(dc);
                    }
                }
            }
            return set;
        }


        public final void solveFor(ExpressionList parsedExpression, BaseExpression variable, EvaluationConfig configuration, ResultFactory resolver, boolean preferSet, IExpr original) throws Exception {
            try {
                // true if the variable appears inside a call with a symbolic head
                var hasIndex2D = original.has(t -> {
                    if (t.head().isSymbol()) {
                        return t.has(s -> s.isSymbol() && ((ISymbol) s).getSymbolName().equalsIgnoreCase(variable.symbolName()), false);
                    }
                    return false;
                }, true);
                var newExpression = parsedExpression.evaluate();
                // The last argument is false when the variable occurs inside a call with a
                // symbolic head, so the solver is told whether that simpler path may be used for
                // this variable.
                var solved = new EquationSolver(MathEvaluator.getInstance()).solveWithFallback(newExpression, variable, configuration, !hasIndex2D);

                if (solved instanceof RootsResult) {
                    var sr = (RootsResult) solved;
                    // Equations with no roots or more than 25 symbolic roots add nothing; the 25
                    // limit applies only when the solver returns a RootsResult, so other result
                    // types always pass through.
                    if (sr.hasNoRoots() || sr.getSymbolicRoots().size() > 25) {
                        return;
                    }
                }

                // The token list is evaluated again instead of reusing newExpression, so appending
                // "= 0" for display leaves the list given to the solver unchanged.
                var solveParsed = parsedExpression.evaluate();

                // An input that is not already an equation is shown as "expr = 0", matching what
                // the solver treats it as.
                if (!TermLists.containsEqualOperator(solveParsed)) {
                    solveParsed.add(OperatorFactory.equal());
                    solveParsed.add(dalvovo.constant.TokenFactory.digit0());
                }

                String taskName = TaskLabel.localizeWith(TaskLabel.solve_equation_for, variable.symbolName());
                resolver.createFull(taskName, new SimpleResult(solveParsed), solved);

            } catch (ClassCastException ex) {
                throw ex;
            } catch (Exception ex) {
                ErrorReporter.report(ex);
                AppLog.debugError("IndexMethod", ex);
            }
        }
    }

    /**
     * Resolution task that computes the indefinite integral for the primary variable.
     * <p>
     * Detects the primary variable of the expression, computes the indefinite integral
     * for it, and adds the result with an integral notation input expression.
     * </p>
     */
    public static class IndefiniteIntegralTask implements ResolutionStep {

        @Override
        public void execute(MathEvaluator engine, ResolvedType tabs, ExpressionList parsedExpression, String originalInput, EvaluationConfig configuration, IExpr inputExpression, IExpr expression, ResultFactory resolver, CalculationContext context, Precision precision) {
            try {
                var variable = getVariable(parsedExpression, inputExpression);
                if (variable == null) return;
                integrate(engine, parsedExpression, inputExpression, variable, configuration, resolver);
            } catch (Exception ex) {
                ErrorReporter.report(ex);
                AppLog.debugError("IndexMethod", ex);
            }
        }

        public final void integrate(MathEvaluator engine, ExpressionList parsedExpression, IExpr inputExpression, BaseExpression variable, EvaluationConfig configuration, ResultFactory resolver) {
            try {
                // The display input is the product of the expression and the variable, the
                // integrand form used to show the integral.
                var parsed = ExpressionBuilder.buildProductDefault(null, parsedExpression, ExpressionList.wrap(variable));
                var softEvaluated = parsed.evaluate();

                SimpleResult inputResult = new SimpleResult(softEvaluated);

                IExpr expression = BuiltinSymbol.Integrate(inputExpression, engine.parseInKernel(variable.symbolName()));
                // The integral expression is passed as both input and resolved AST, so
                // FullSimplify is applied to the unevaluated integral.
                Result integralResult = buildDerivative(engine, parsed, expression, expression, configuration, FunctionFactory.FullSimplify());

                String taskName = TaskLabel.localizeWith(TaskLabel.indefinite_integral_for, variable.symbolName());
                resolver.createUnchecked(taskName, inputResult, integralResult);

            } catch (Exception ex) {
                ErrorReporter.report(ex);
                AppLog.debugError("IndexMethod", ex);
            }
        }
    }

    /**
     * Resolution task that computes partial derivatives for each discovered variable.
     * <p>
     * Detects variables within the AST, computes the partial derivative for each variable,
     * and adds the results with partial derivative notation input expressions.
     * </p>
     */
    public static class PartialDerivativeTask implements ResolutionStep {
        @Override
        public void execute(MathEvaluator engine, ResolvedType tabs, ExpressionList parsedExpression, String originalInput, EvaluationConfig configuration, IExpr inputExpression, IExpr expression, ResultFactory resolver, CalculationContext context, Precision precision) {
            try {
                // Matrices anywhere in the expression stop this task, since one derivative per
                // variable is built only for scalar input.
                if (inputExpression.has(e -> e.isMatrix(false) != null, true)) {
                    AppLog.warn("DerivativeTask", "DerivativeTask does not support matrix input");
                    return;
                }
                List<BaseExpression> variables = getVariables(parsedExpression, inputExpression);
                for (var variable : variables) {
                    // The sum builder yields the derivative notation shown as input; a fresh
                    // variable token is made from the name, not the token from the list.
                    var parsed = ExpressionBuilder.buildSumDefault(null, parsedExpression, ExpressionList.wrap(Symbols.variable(variable.symbolName())));
                    var softEvaluated = parsed.evaluate();

                    SimpleResult inputResult = new SimpleResult(softEvaluated);

                    IExpr expr = BuiltinSymbol.D(inputExpression, engine.parseInKernel(variable.symbolName()));
                    Result derivativeResult = buildDerivative(engine, parsed, expr, expr, configuration, FunctionFactory.FullSimplify());

                    String taskName = TaskLabel.localizeWith(TaskLabel.partial_derivative_for, variable.symbolName());
                    resolver.createUnchecked(taskName, inputResult, derivativeResult);
                }
            } catch (Exception ex) {
                AppLog.warnError("DerivativeTask", ex);
            }
        }
    }

    /**
     * Resolution task that computes minimum values using CAS Minimize.
     * <p>
     * Uses the CAS "Minimize" function to find minimum values of the expression.
     * </p>
     */
    public static class GlobalMinimumTask implements ResolutionStep {
        @Override
        public void execute(MathEvaluator engine, ResolvedType tabs, ExpressionList parsedExpression, String originalInput, EvaluationConfig configuration, IExpr inputExpression, IExpr expression, ResultFactory resolver, CalculationContext context, Precision precision) {
            if (inputExpression.has(e -> e.isMatrix(false) != null, true)) {
                AppLog.warn("GlobalMinimumTask", "GlobalMinimumTask does not support matrix input");
                return;
            }
            List<BaseExpression> maxVariables = MathTasks.findVariables(parsedExpression);
            // Minimize runs only when exactly one variable is found; zero or several variables add
            // nothing.
            if (maxVariables.size() == 1) {
                var variableSymbol = engine.parseInKernel(maxVariables.get(0).symbolName());
                try {
                    IExpr minimize = engine.simplify(BuiltinSymbol.binaryAST2(BuiltinSymbol.Minimize, inputExpression, variableSymbol));
                    // Only a two-element result is used; operand 1 is the minimum value, and an
                    // undefined or infinite value means no global minimum exists, so nothing is
                    // added.
                    if (minimize.isAST() && (minimize.size() == 2)) {
                        if (minimize.getAt(1).isUndefined() || minimize.getAt(1).isInfinity()) {
                            return;
                        }
                        var evaluated = engine.evaluateExpr(ExpressionConverter.fromTreeNodeAlt(minimize, engine), minimize, configuration, false);
                        var parsedMinimize = new ExpressionList();
                        var minimizeFunc = FunctionFactory.function("Minimize");
                        parsedMinimize.add(minimizeFunc);
                        var open = dalvovo.brackets.TokenFactory.newFunctionOpen();
                        // The opening bracket records the function token it belongs to, so the
                        // display pairs the bracket with Minimize.
                        open.addDependencies(minimizeFunc);
                        parsedMinimize.add(open);
                        parsedMinimize.addAll(parsedExpression);
                        parsedMinimize.add(dalvovo.brackets.TokenFactory.newFunctionClose());
                        resolver.createUnchecked(name(), new SimpleResult(parsedMinimize), evaluated);
                    }
                } catch (Exception ex) {
                    AppLog.warnError("GlobalMinimumTask", ex);
                }
            }

        }

        public String name() {
            return TaskLabel.localize(TaskLabel.global_minimum);
        }
    }

    /**
     * Resolution task that computes maximum values using CAS Maximize.
     * <p>
     * Uses the CAS "Maximize" function to find maximum values of the expression.
     * </p>
     */
    public static class GlobalMaximumTask implements ResolutionStep {
        @Override
        public void execute(MathEvaluator engine, ResolvedType tabs, ExpressionList parsedExpression, String originalInput, EvaluationConfig configuration, IExpr inputExpression, IExpr expression, ResultFactory resolver, CalculationContext context, Precision precision) {
            if (inputExpression.has(e -> e.isMatrix(false) != null, true)) {
                AppLog.warn("GlobalMaximumTask", "GlobalMaximumTask does not support matrix input");
                return;
            }
            List<BaseExpression> maxVariables = MathTasks.findVariables(parsedExpression);
            if (maxVariables.size() == 1) {
                var variableSymbol = engine.parseInKernel(maxVariables.get(0).symbolName());
                try {
                    IExpr maximum = engine.simplify(BuiltinSymbol.binaryAST2(BuiltinSymbol.Maximize, inputExpression, variableSymbol));
                    // Same rule as GlobalMinimumTask: only a two-element result with a finite,
                    // defined value at operand 1 is shown.
                    if (maximum.isAST() && (maximum.size() == 2)) {
                        if (maximum.getAt(1).isUndefined() || maximum.getAt(1).isInfinity()) {
                            return;
                        }
                        var evaluated = engine.evaluateExpr(ExpressionConverter.fromTreeNodeAlt(maximum, engine), maximum, configuration, false);
                        var parsedMaximum = new ExpressionList();
                        var maximumFunc = FunctionFactory.function("Maximize");
                        parsedMaximum.add(maximumFunc);
                        var open = dalvovo.brackets.TokenFactory.newFunctionOpen();
                        open.addDependencies(maximumFunc);
                        parsedMaximum.add(open);
                        parsedMaximum.addAll(parsedExpression);
                        parsedMaximum.add(dalvovo.brackets.TokenFactory.newFunctionClose());
                        resolver.createUnchecked(name(), new SimpleResult(parsedMaximum), evaluated);
                    }
                } catch (Exception ex) {
                    AppLog.warnError("GlobalMaximumTask", ex);
                }
            }
        }

        public String name() {
            return TaskLabel.localize(TaskLabel.global_maximum);
        }
    }

    /**
     * Resolution task that adds simplified alternative forms of expressions.
     * <p>
     * Provides simplified and alternative forms including FullSimplify,
     * Simplify, ExpandAll, Factor, Apart, and Together. For vector expressions,
     * also includes TrigToExp and TrigExpand.
     * </p>
     */
    public static class SimplifyAlternativesTask implements ResolutionStep {
        @Override
        public void execute(MathEvaluator engine, ResolvedType tabs, ExpressionList parsedExpression, String originalInput, EvaluationConfig configuration, IExpr inputExpression, IExpr expression, ResultFactory resolver, CalculationContext context, Precision precision) throws Exception {
            var tasks = buildDerivative(engine, parsedExpression, inputExpression, expression, configuration, FunctionFactory.function(BuiltinSymbol.FullSimplify.getSymbolName()));
            TaskLabel name = TaskLabel.simplify;
            // The simplify label is used for both FullSimplify and Simplify, and each alternative
            // is added flagged, one entry per transform.
            resolver.createChecked(TaskLabel.localize(name), null, tasks, true);
            var tasksSimplify = buildDerivative(engine, parsedExpression, inputExpression, expression, configuration, FunctionFactory.function(BuiltinSymbol.Simplify.getSymbolName()));
            resolver.createChecked(TaskLabel.localize(name), null, tasksSimplify, true);
            var expand = buildDerivative(engine, parsedExpression, inputExpression, expression, configuration, FunctionFactory.function(BuiltinSymbol.ExpandAll.getSymbolName()));
            resolver.createChecked(TaskLabel.localize(TaskLabel.expand), null, expand, true);
            var factor = buildDerivative(engine, parsedExpression, inputExpression, expression, configuration, FunctionFactory.function(BuiltinSymbol.Factor.getSymbolName()));
            resolver.createChecked(TaskLabel.localize(TaskLabel.factor), null, factor, true);

            var apart = buildDerivative(engine, parsedExpression, inputExpression, expression, configuration, FunctionFactory.function(BuiltinSymbol.Apart.getSymbolName()));
            resolver.createChecked(name(), null, apart, true);

            var together = buildDerivative(engine, parsedExpression, inputExpression, expression, configuration, FunctionFactory.function(BuiltinSymbol.Together.getSymbolName()));
            resolver.createChecked(name(), null, together, true);

            // The trig rewrites are tried only when the input is a DigitVector that reports itself
            // as a vector.
            if (inputExpression instanceof IAST) {
                if (((IAST) inputExpression).isVector() >= 0) {
                    tasks = buildDerivative(engine, parsedExpression, inputExpression, expression, configuration, FunctionFactory.function(BuiltinSymbol.TrigToExp.getSymbolName()));
                    resolver.createChecked(name(), null, tasks, true);
                    tasks = buildDerivative(engine, parsedExpression, inputExpression, expression, configuration, FunctionFactory.function(BuiltinSymbol.TrigExpand.getSymbolName()));
                    resolver.createChecked(name(), null, tasks, true);
                }
            }
        }

        public String name() {
            return TaskLabel.localize(TaskLabel.expression_details_alternative_form);
        }
    }

    /**
     * Resolution task that builds a graph showing the area between two functions for integrals.
     * <p>
     * Collects graph elements and integral area visualization showing the region
     * enclosed by two functions for definite integral calculations.
     * </p>
     */
    public static class IntegralGraphTask implements ResolutionStep {
        @Override
        public void execute(MathEvaluator engine, ResolvedType tabs, ExpressionList parsedExpression, String originalInput, EvaluationConfig configuration, IExpr inputExpression, IExpr expression, ResultFactory resolver, CalculationContext context, Precision precision) {
            try {
                List<Series> series = new ArrayList<>();
                context.getRewriter().resolve(parsedExpression, configuration, context.getRules().getRenderer(), series);
                // The output is added only when at least one series exists; the range is appended
                // only when an integral area is among them.
                if (!series.isEmpty()) {
                    addGraphRange(series, precision);
                    resolver.createOutput(name(), new GraphSeriesResult(series));
                }
            } catch (Exception ex) {
                ErrorReporter.report(ex);
                AppLog.debugError("IntegralGraphTask", ex);
            }
        }

        public final void addGraphRange(List<Series> series, Precision precision) {
            var integralArea = series.stream().filter(s -> s instanceof CartesianShading).findFirst().orElse(null);
            if (integralArea == null) {
                return;
            }
            try {
                double from = ((CartesianShading) integralArea).getStartX();
                double to = ((CartesianShading) integralArea).getStopX();

                // The view extends a third of the interval width past each bound; for bounds 0 and
                // 3 it spans -1..4, sampled in steps of 0.15.
                double diffStart = Math.abs(to - from);
                double starts = (double) (diffStart / 3);

                double xStart = from - starts;
                double xEnds = to + starts;
                double interval = diffStart / 20;
                // Both limits start at 0, so the y-axis is always in view; non-finite samples are
                // skipped.
                double yMin = 0, yMax = 0;
                // If the two bounds are equal the step is 0 and this loop never ends, since
                // currentTime never grows.
                for (double currentTime = xStart; currentTime < xEnds; currentTime += interval) {
                    double f1Val = ((CartesianShading) integralArea).getFirstFunction().evaluate(currentTime);
                    double f2Val = ((CartesianShading) integralArea).getSecondFunction().evaluate(currentTime);

                    if (PlotMath.isFinite(f1Val)) {
                        yMin = Math.min(f1Val, yMin);
                        yMax = Math.max(f1Val, yMax);
                    }
                    if (PlotMath.isFinite(f2Val)) {
                        yMin = Math.min(f2Val, yMin);
                        yMax = Math.max(f2Val, yMax);
                    }
                }

                // Padding is a third of the y span, at least 1/3; a span of 0..6 gives 2, showing
                // -2..8.
                double padding = Math.max(Math.abs(yMax - yMin), 1) / 3;
                GraphBounds range = new GraphBounds(xStart, xEnds, yMin - padding, yMax + padding);
                series.add(range);
            } catch (Exception e) {
                AppLog.debugError("IntegralGraphTask", e);
            }
        }

        public String name() {
            return TaskLabel.localize(TaskLabel.graph);
        }
    }

    /**
     * Resolution task that builds a 3D graph using Graph3d.
     * <p>
     * Creates a GraphData model from the parsed tokens and adds it to the resolver
     * for 3D surface visualization.
     * </p>
     */
    public static class Graph3dTask implements ResolutionStep {

        @Override
        public void execute(MathEvaluator engine, ResolvedType tabs, ExpressionList parsedExpression, String originalInput, EvaluationConfig configuration, IExpr inputExpression, IExpr expression, ResultFactory resolver, CalculationContext context, Precision precision) {
            try {
                var graphData = context.getNormalizer().buildGraphData(parsedExpression, configuration);
                if (graphData == null) {
                    return;
                }
                var model = new GraphModel();
                // Each of the two surfaces is marked available only when the graph data has a formula for it.
                model.setAvailability(graphData.getFunction1() != null, graphData.getFunction2() != null);
                model.setFormulas(graphData);
                resolver.createOutput(this.name(), new Graph3dResult(model, parsedExpression));
            } catch (Exception ex) {
                AppLog.debugError("Graph3dTask", ex);
            }
        }

        public String name() {
            return TaskLabel.localize(TaskLabel.graph_3d_graphing);
        }
    }

    /**
     * Resolution task that builds a 2D graph/plot.
     * <p>
     * Collects graph series, adds a fitting range for a single function whose
     * center value lies outside the view, and creates a GraphSeriesResult.
     * </p>
     */
    public static class PlotTask implements ResolutionStep {

        @Override
        public void execute(MathEvaluator engine, ResolvedType tabs, ExpressionList parsedExpression, String originalInput, EvaluationConfig configuration, IExpr inputExpression, IExpr expression, ResultFactory resolver, CalculationContext context, Precision precision) {
            try {
                var series = context.getScanner().resolve(parsedExpression, configuration, context.getRules().getRenderer(), context.getRules());
                if (!series.isEmpty()) {
                    addExtraPoints(series, context.getRules());
                    // Analysis settings are added only while the static flag is unset.
                    if (!MathTasks.enabled) {
                        series.add(new FunctionAnalysisSettings(true, true, false, true));
                    }
                    resolver.createOutput(this.name(), new GraphSeriesResult(series));
                }
            } catch (Exception ex) {
                AppLog.debugError("IndexMethod", ex);
            }
        }

        public final void addExtraPoints(List<Series> series, Plot plot) {
            if (series.size() == 1 && series.get(0) instanceof CartesianFunction) {
                GraphBounds rect = plot.getBounds();
                var func = (CartesianFunction) series.get(0);
                try {

                    // The 0.1234 offset moves the probe off the exact center, where the function
                    // may be undefined, such as x=0 for 1/x.
                    double val = func.evaluate((rect.getMinX() + rect.getMaxX()) / 2 + 0.1234);

                    // only a finite value outside the visible range needs a new range
                    if (!PlotMath.isFinite(val) || (rect.getMinY() <= val && val <= rect.getMaxY())) {
                        return;
                    }

                    var fewPoints = new ArrayList<Pair>();
                    fewPoints.ensureCapacity(100);

                    Double prevY = null;
                    Double prevDiff = null;
                    Double prevX = null;
                    // sample the function and remember points where the slope changes sign
                    for (double x = -50.0; x <= 50.0; x += 0.3333333333333333) {
                        double y = func.evaluate(x);
                        // A non-finite sample clears prevDiff, so no extremum is inferred across a
                        // gap or pole.
                        if (PlotMath.isFinite(y) && prevY != null) {
                            double diff = prevY - y;
                            if (prevDiff != null && Math.signum(prevDiff) != Math.signum(diff)) {
                                fewPoints.add(new Pair(prevX, prevY));
                            }
                            prevDiff = diff;
                        } else {
                            prevDiff = null;
                        }
                        prevX = x;
                        prevY = y;
                    }

                    if (fewPoints.isEmpty()) {
                        return;
                    }

                    // The range starts at x -5..5 and y -10..10 and only grows to hold the found
                    // extrema.
                    double minX = -5, maxX = 5;
                    double minY = -10, maxY = 10;
                    for (Pair item : fewPoints) {
                        minX = Math.min(minX, (Double) item.first);
                        maxX = Math.max(maxX, (Double) item.first);
                        minY = Math.min(minY, (Double) item.second);
                        maxY = Math.max(maxY, (Double) item.second);
                    }

                    minX = Math.min(minX, -1);
                    maxX = Math.max(maxX, 1);
                    minY = Math.min(minY, -1);
                    maxY = Math.max(maxY, 1);

                    // Each side gets a tenth of the span as margin; x from -5 to 5 becomes -6..6.
                    double sizeX = (Math.abs(maxX - minX)) / 10;
                    double sizeY = (Math.abs(maxY - minY)) / 10;

                    minX -= sizeX;
                    maxX += sizeX;
                    minY -= sizeY;
                    maxY += sizeY;
                    GraphBounds range = new GraphBounds(minX, maxX, minY, maxY);
                    func.setShowExtrema(true);
                    func.setShowRoot(true);
                    series.add(range);
                } catch (Exception ex) {
                    ErrorReporter.report(ex);
                    AppLog.debugError("IndexMethod", ex);
                }
            }
        }

        public String name() {
            return TaskLabel.localize(TaskLabel.graph);
        }
    }

    /**
     * Generic resolution task that applies a {@link ParsedFunction} to the expression,
     * optionally with extra parameter tokens.
     */
    public static class ExpressionTask implements ResolutionStep {

        /**
         * The fields are public and may be changed after construction; execute reads them on every
         * call.
         */
        public ParsedFunction action;
        public TaskLabel name;
        public Token[] arguments;
        public boolean hidden;

        public ExpressionTask(TaskLabel name, ParsedFunction action) {
            this(name, action, false);
        }

        public ExpressionTask(TaskLabel name, ParsedFunction action, boolean hidden) {
            this(name, action, null, hidden);
        }

        /**
         * args may be null or hold one or two tokens, as required by computeWithArgs.
         */
        public ExpressionTask(TaskLabel name, ParsedFunction action, Token[] args, boolean hidden) {
            this.action = action;
            this.name = name;
            this.arguments = args;
            this.hidden = hidden;
        }

        @Override
        public void execute(MathEvaluator engine, ResolvedType tabs, ExpressionList parsedExpression, String originalInput, EvaluationConfig configuration, IExpr inputExpression, IExpr expression, ResultFactory resolver, CalculationContext context, Precision precision) {
            try {
                Result result = computeWithArgs(engine, parsedExpression, inputExpression, expression, configuration, this.action, this.arguments);

                // A hidden task is added via addWithInput with no input result instead of as a
                // regular output.
                if (hidden) {
                    resolver.createUnchecked(name(), null, result);
                } else {
                    resolver.createOutput(name(), result);
                }
            } catch (Exception ex) {
                ErrorReporter.report(ex);
                AppLog.debugError("IndexMethod", ex);
            }
        }

        public String name() {
            return TaskLabel.localize(name);
        }
    }

    /**
     * Resolution task that adds the fully simplified result of the expression.
     */
    public static class CalculateTask implements ResolutionStep {
        @Override
        public void execute(MathEvaluator engine, ResolvedType tabs, ExpressionList parsedExpression, String originalInput, EvaluationConfig configuration, IExpr inputExpression, IExpr expression, ResultFactory resolver, CalculationContext context, Precision precision) throws Exception {
            Result result = MathTasks.buildDerivative(engine, parsedExpression, inputExpression, expression, configuration, FunctionFactory.function(BuiltinSymbol.FullSimplify.getSymbolName()));
            resolver.createOutput(name(), result);
        }

        public String name() {
            return TaskLabel.localize(TaskLabel.calculate_result);
        }
    }

    /**
     * Resolution task that computes the total of an expression.
     * <p>
     * Adds the total to the resolver output when it evaluates to a list.
     * </p>
     */
    public static class TotalTask implements ResolutionStep {
        @Override
        public void execute(MathEvaluator engine, ResolvedType tabs, ExpressionList parsedExpression, String originalInput, EvaluationConfig configuration, IExpr inputExpression, IExpr expression, ResultFactory resolver, CalculationContext context, Precision precision) throws Exception {
            var total = engine.simplify(BuiltinSymbol.Total(BuiltinSymbol.List(inputExpression)));
            // The total is shown only when simplifying yields a list; other results are dropped.
            if (total.isList()) {
                Result result = engine.evaluateParsed(ExpressionConverter.fromTreeNodeAlt(total, engine), ExpressionConverter.toLongText(total), configuration, false);
                resolver.createOutput(name(), result);
            }
        }

        public String name() {
            return TaskLabel.localize(TaskLabel.total);
        }
    }

    /**
     * Resolution task that computes limits.
     * <p>
     * Detects a variable in the expression and computes the limit as that
     * variable approaches infinity if the result is finite.
     * </p>
     */
    public static class LimitTask implements ResolutionStep {
        @Override
        public void execute(MathEvaluator engine, ResolvedType tabs, ExpressionList parsedExpression, String originalInput, EvaluationConfig configuration, IExpr inputExpression, IExpr expression, ResultFactory resolver, CalculationContext context, Precision precision) throws Exception {
            var variable = getVariable(parsedExpression, inputExpression);
            if (variable != null) {
                IExpr limit = engine.simplify(BuiltinSymbol.Limit(inputExpression,
                        BuiltinSymbol.Rule(engine.parseInKernel(variable.symbolName()), BuiltinSymbol.Infinity)));
                // The limit as the variable goes to infinity is shown only when finite; infinite
                // or unevaluated limits add nothing.
                if (limit.isFinite()) {
                    var rStart = new ExpressionList();
                    rStart.add(ConstantFactory.infinity());

                    // The display is built from three parts: expression, variable and infinity as
                    // the limit point.
                    var forJson = ExpressionBuilder.buildTripleFunction(null, parsedExpression,
                            ExpressionList.wrap(variable), rStart);
                    resolver.createFull(name(), new SimpleResult(forJson), new SimpleResult(ExpressionConverter.fromTreeNodeAlt(limit, engine)));
                }
            }
        }

        public String name() {
            return TaskLabel.localize(TaskLabel.limit);
        }
    }
}
