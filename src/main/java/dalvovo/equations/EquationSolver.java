/*
 * Solves equations typed as token lists by handing them to a symbolic algebra engine, and falls
 * back to a numeric root search when that fails. solve validates and parses the input and sends
 * equality chains to SystemEquationsSolver. Solve-like function calls go straight to the engine;
 * any other input gets its unknown from findVariable and then goes through solveWithFallback. That
 * method builds a Solve call, normalizes it and turns each rule in the reply into an exact and an
 * approximate root; it also adds tables of roots when the reply carries a single integer-domain
 * condition. solvePolynomial and solveQuadratic take coefficient lists whose entry 0 is the
 * highest power, and the public static search settings are shared by every instance.
 */
package dalvovo.equations;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import dalvovo.parser2.AstParser;
import dalvovo.parser2.Checker;
import dalvovo.brackets.TokenFactory;
import dalvovo.Fn.BuiltinSymbol;
import java.util.concurrent.CopyOnWriteArrayList;
import dalvovo.context.AngleUnit;
import dalvovo.context.DisplayFormat;
import dalvovo.context.EvaluationConfig;
import dalvovo.mathnames.Constants;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expr.ExpressionValidator;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.evaluator.NumericEvaluator;
import dalvovo.error2.EvaluationException;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IASTMutable;
import org.matheclipse.core.interfaces.ISymbol;
import dalvovo.functions.ParsedFunction;
import dalvovo.expression5.ExpressionList;
import androidx.core.util.Pair;
import dalvovo.util3.AppLog;
import org.matheclipse.parser.client.math.MathException;
import dalvovo.constant.NumberToken;
import dalvovo.solver4.Interval;
import dalvovo.solver4.NumericRootSearcher;
import dalvovo.math.OperatorFactory2;
import dalvovo.errors3.ParserErrorType;
import dalvovo.errors3.ParsingException;
import dalvovo.solutions.PolynomialRootsResult;
import dalvovo.solutions.QuadraticPolynomialRootsResult;
import dalvovo.solutions.QuadraticResult;
import dalvovo.result.MatrixResult;
import dalvovo.result.Result;
import dalvovo.result.RootsResult;
import dalvovo.errors2.CalcTimeoutException;
import dalvovo.expression.TokenFactory.TermSeparatorToken;
import dalvovo.expression.Token;
import dalvovo.expression7.TreeNode;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Symbols;
import org.matheclipse.core.visit.VisitorExpr;

/**
 * Equation Solver.
 * Provides methods to solve equations either symbolically or numerically.
 */
public class EquationSolver {

    /**
     * Log tag for the debug and warning messages written by this class.
     */
    private static final String TAG = "EquationSolver";
    /**
     * Engine used for every parse, normalize and evaluate call; it is fixed at construction.
     */
    private final MathEvaluator engine;

    /**
     * Convergence tolerance passed to each NumericRootSearcher; because it is public and static, a
     * change here reaches every solver's later numeric searches.
     */
    public static double tolerance = 1e-6;
    /**
     * Search interval given first to the numeric searcher; wideRange is passed as the second
     * interval.
     */
    public static Interval defaultRange = new Interval(-100.0, 100.0, 400);
    public static Interval wideRange = new Interval(-10000.0, 10000.0, 400);
    /**
     * Default root cap, read once per instance into iterations.
     */
    public static int maxIterations = 20;
    /**
     * Copied from maxIterations when the instance is created, so later changes to the static value
     * do not reach existing solvers.
     */
    private int iterations = maxIterations;
    /**
     * Passed to the numeric searcher as its maximum depth.
     */
    private int precision = 4;

    public EquationSolver(MathEvaluator evaluator) {
        this.engine = evaluator;
    }

    /**
     * Collects (variable, domain) pairs from the ConditionalExpression elements of a solution.
     */
    private void collectPairs(final Set<Pair<IExpr, IExpr>> pairs, IExpr solution) {

        // Visitor that adds a (symbol, domain) pair to the caller's set for each
        // ConditionalExpression whose condition is Element(symbol, domain); nodes of any other
        // shape only pass through.
        VisitorExpr collectPairs = new VisitorExpr() {
            @Override
            public IExpr visit(IASTMutable expr) {
                // Only the direct second argument is checked, so an Element combined with other
                // conditions by some other operator is not matched.
                if (expr != null && expr.isAST() && expr.head() == BuiltinSymbol.ConditionalExpression) {
                    final IExpr rhs = expr.second();
                    if (rhs.isAST() && rhs.head().equals(BuiltinSymbol.Element)) {
                        IAST el = (IAST) rhs;
                        final IExpr sym = el.first();
                        final IExpr r = el.second();
                        pairs.add(new Pair<>(sym, r));
                    }
                }

                // Defers to the default visitor behavior so the traversal continues below this
                // node and nested conditional expressions are reached too.
                return super.visit(expr);
            }
        };
        // The visitor's return value is discarded; only the side effect on pairs matters.
        solution.accept(collectPairs);
    }

    /**
     * Wraps an expression in Solve(expr, unknown, GenerateConditions -> True); the unknown is
     * parsed in the engine's kernel from its symbol name.
     */
    private IAST buildSolveExpr(IExpr expr, BaseExpression variable) {

        ISymbol x = engine.parseInKernel(variable.symbolName());

        // Equations go in as they are; any other expression is wrapped in a Subtract with
        // BuiltinSymbol.C0 before solving.
        IExpr expr1 = expr.isEqual() ? expr : BuiltinSymbol.Subtract(expr, BuiltinSymbol.C0);
        // GenerateConditions is set to True; addRootTable later looks for the
        // ConditionalExpression and Element terms this can put into the reply.
        IAST solveExpression =
                BuiltinSymbol.function(BuiltinSymbol.Solve,
                        expr1,
                        x,
                        BuiltinSymbol.Rule(BuiltinSymbol.GenerateConditions, BuiltinSymbol.True));
        return solveExpression;
    }

    /**
     * Builds the Solve expression for the given tokens.
     */
    private IAST solveSymbolic(ExpressionList expression, BaseExpression variable,
                                      EvaluationConfig scope) throws ParsingException {

        // The token list is turned into text under the given config and reparsed by the engine, so
        // the result depends on that config, e.g. on the exact-exponentiation flag set by
        // solveWithFallback.
        String expressionString = ExpressionConverter.toFormattedString(expression, scope);
        IExpr expressionAST = engine.parse(expressionString);

        IAST solveExpression = buildSolveExpr(expressionAST, variable);
        return solveExpression;
    }

    /**
     * Detect Variable
     */
    private BaseExpression findVariable(ExpressionList expression) throws ParsingException {
        // First rule: a trailing separator followed by a simple variable, as in "x^2+y , y", names
        // the unknown explicitly.
        if (expression.size() >= 2) {
            Token secondToLast = expression.get(expression.size() - 2);
            Token lastToken = expression.get(expression.size() - 1);
            if (secondToLast instanceof TermSeparatorToken && lastToken instanceof BaseExpression) {
                final BaseExpression sym = (BaseExpression) lastToken;
                if (Symbols.isSimpleVariable(sym)) {
                    // Both trailing tokens are removed from the caller's list, leaving only the
                    // equation; solve passes a copy, so its own list stays intact.
                    expression.remove(expression.size() - 1);
                    expression.remove(expression.size() - 1);
                    return sym;
                }
            }
        }

        // Second rule: any symbol named exactly x wins, matched case-sensitively and without the
        // simple-variable check.
        for (Token token1 : expression) {
            if (token1 instanceof BaseExpression) {
                BaseExpression symToken = (BaseExpression) token1;
                if (symToken.symbolName().equals("x")) {
                    return symToken;
                }
            }
        }
        // Last rule: the only simple variable present. Names that differ only in case count as the
        // same, and the last such token is kept. Two simple variables with different names throw
        // NO_VARIABLE_FOR_SOLVING, and none at all returns null.
        BaseExpression simplyVariable = null;
        for (Token tokenObj : expression) {
            if (tokenObj instanceof BaseExpression) {
                BaseExpression symToken = (BaseExpression) tokenObj;
                if (Symbols.isSimpleVariable(symToken)) {
                    if ((simplyVariable != null) && !simplyVariable.symbolName().equalsIgnoreCase(symToken.symbolName())) {
                        throw new ParsingException(ParserErrorType.NO_VARIABLE_FOR_SOLVING);
                    }
                    simplyVariable = symToken;
                }
            }
        }
        return simplyVariable;
    }

    /**
     * Adds symbolic and numeric tables of roots when the solution ranges over the integers.
     */
    private void addRootTable(RootsResult resultBuilder, IAST solveResp, EvaluationConfig config) throws Exception {

        // The set drops duplicate pairs, so several solutions carrying the same condition count
        // once.
        final Set<Pair<IExpr, IExpr>> set = new java.util.concurrent.CopyOnWriteArraySet<>();

        // Looks at each solution of the form {rule}, i.e. exactly one argument that is a rule, and
        // scans that rule's right side for conditions.
        for (int i = 1; i <= solveResp.argSize(); i++) {
            IExpr r = solveResp.getAt(i);
            IExpr sym = null;
            if (r instanceof IAST && (r.argSize() == 1)) {
                IAST el = (IAST) r;
                if (el.first().isRule()) {
                    sym = el.first();
                }
            }
            if (sym != null) {
                collectPairs(set, ((IAST) sym).second());
            }
        }

        // Tables are built only when exactly one distinct pair was found and its domain is the
        // Integers symbol itself (identity compare).
        if (set.size() == 1) {
            final Iterator<Pair<IExpr, IExpr>> itr = set.iterator();
            Pair<IExpr, IExpr> pair = itr.next();

            IExpr sym = pair.first;
            IExpr boundExpression = pair.second;

            if (boundExpression == BuiltinSymbol.Integers) {
                ISymbol ii = engine.parseInKernel("ii");
                IAST roots = BuiltinSymbol.List(ii, BuiltinSymbol.ZZ(0), BuiltinSymbol.ZZ(1));

                // Each table row pairs the rule symbol -> ii with the whole reply after the same
                // substitution, evaluated over the iterator {ii, ZZ(0), ZZ(1)}.
                IAST funcX =
                        BuiltinSymbol.Rule(sym, ii);
                IAST substitute = BuiltinSymbol.ReplaceAll(solveResp, BuiltinSymbol.Rule(sym, ii));
                IAST tableAst =
                        BuiltinSymbol.Table(BuiltinSymbol.List(funcX, substitute), roots);

                // Both evaluations run in radians with auto-conversion on; only the calculate type
                // differs between them.
                EvaluationConfig clone = config.clone()
                        .setAngleUnit(AngleUnit.RADIAN);

                clone.setAutoConvert(true);
                clone.setCalculateType(DisplayFormat.SYMBOLIC);
                // First pass, in symbolic form; a non-matrix result is only logged and leaves the
                // symbolic table unset.
                Result tabResult1 = engine.evaluateExpr(null, tableAst, clone, false);
                if (tabResult1 instanceof MatrixResult) {
                    resultBuilder.setSymbolicTable((MatrixResult) tabResult1);
                } else {
                    AppLog.debug(TAG, "generateTableOfRootsIfRoots Should be MatrixResult. tableAst=" + tableAst);
                }

                clone.setAutoConvert(true);
                clone.setCalculateType(DisplayFormat.NUMERIC);
                // Second pass, in numeric form, on the same config and table.
                Result tabResult2 = engine.evaluateExpr(null, tableAst, clone, false);
                if (tabResult2 instanceof MatrixResult) {
                    resultBuilder.setNumericTable((MatrixResult) tabResult2);
                } else {
                    AppLog.debug(TAG, "generateTableOfRootsIfRoots Should be MatrixResult. tableAst=" + tableAst);
                }

                // The flag is set once the Integers case is reached, even if neither evaluation
                // gave a matrix.
                resultBuilder.setFlagged(true);
            }
        }
    }

    /**
     * Builds a polynomial string in the given variable from coefficient token lists.
     */
    public static String toPolynomialString(ExpressionList[] polynomialCoefficients,
                                            EvaluationConfig config, String variable) throws ParsingException {

        // Switches the caller's config to complex mode as a side effect, and this persists for
        // later evaluations with that config.
        config.setComplexMode(true);
        StringBuilder polynomialBuilder = new StringBuilder();

        // i is the power of the variable and counts down, so terms come out from the highest power
        // to the constant.
        for (int i = polynomialCoefficients.length - 1; i >= 0; i--) {

            ExpressionList coefficientToken = polynomialCoefficients[polynomialCoefficients.length - i - 1];
            // An empty entry drops its term entirely, and "+" is written only between kept terms;
            // entries [2], [], [5] give "(2)*x^2+(5)".
            if (coefficientToken.isEmpty()) { // skip empty
                continue;
            }

            // Each kept coefficient is validated before it is converted to text.
            ExpressionValidator.validate(coefficientToken);
            // The text comes from the mirrored entry [length-1-i], the same entry that was
            // checked for emptiness and validated. For length 3 and i=2 it uses entry 0, giving
            // "(a)*x^2+(b)*x+(c)".
            String coefficient = ExpressionConverter.toFormattedString(polynomialCoefficients[polynomialCoefficients.length - i - 1], config);
            if (polynomialBuilder.length() != 0) {
                polynomialBuilder.append("+");
            }

            polynomialBuilder.append("(").append(coefficient).append(")");
            // Power 0 gets no variable and power 1 gets no exponent, so the last two terms read
            // "(b)*x" and "(c)".
            if (i != 0) {
                polynomialBuilder.append("*").append(variable);
                if (i != 1) {
                    polynomialBuilder.append("^").append(i);
                }
            }
        }
        return polynomialBuilder.toString();
    }

    /**
     * Runs a numeric root search over defaultRange and wideRange, capped by this instance's
     * iterations and precision and using the shared tolerance.
     */
    public RootsResult solveNumerically(ExpressionList expression, BaseExpression variable,
                                       EvaluationConfig scope) throws Exception {

        final NumericRootSearcher rootSearcher = new NumericRootSearcher(engine, defaultRange, wideRange);
        rootSearcher.setMaxRoots(iterations);
        rootSearcher.setMaxDepth(precision);
        rootSearcher.setTolerance(tolerance);

        return rootSearcher.solve(expression, variable, scope);
    }

    /**
     * Universal equation solver.
     * Attempts symbolic solution first, falls back to numeric root search.
     */
    public Result solve(ExpressionList expression, EvaluationConfig scope) throws Exception {

        // Validation and parsing run on the untouched input before any routing.
        ExpressionValidator.validate(expression);
        TreeNode astNode = AstParser.parseWithContext(expression, scope);

        // Systems of equations go to SystemEquationsSolver and skip variable detection entirely.
        if (Checker.isEqualityChain(astNode)) {
            return SystemEquationsSolver.solveExpression(engine, expression, scope);
        }

        // A top-level function whose display name matches any entry of Constants.solveLikeNames,
        // ignoring case, is already a solve-like call and is evaluated as it stands.
        if (astNode.isFunction2()) {
            String functionName = ((ParsedFunction) astNode.getEntity()).getDisplayName();
            for (String sag : Constants.solveLikeNames) {
                if (sag.equalsIgnoreCase(functionName)) {
                    return engine.evaluate(expression, scope);
                }
            }
        }

        // findVariable may strip a trailing ", variable" from its argument, so it works on this
        // copy, and solveFor receives the stripped list.
        ExpressionList solverExpression = new ExpressionList(expression);
        BaseExpression variable = findVariable(solverExpression);
        // Null means no usable variable was found by any of findVariable's rules.
        if (variable == null) {
            throw new ParsingException(ParserErrorType.NO_VARIABLE_FOR_SOLVING);
        }

        return solveFor(solverExpression, variable, scope);
    }

    /**
     * Symbolic solving with the numeric search as fallback when the engine finds no solution.
     */
    public Result solveFor(ExpressionList expression, BaseExpression variable,
                           EvaluationConfig scope) throws Exception {
        return solveWithFallback(expression, variable, scope, true);
    }

    /**
     * On success, every rule in the reply becomes a root with exact and approximate forms; with
     * fallbackToNumeric false, an unsolved equation gives an empty RootsResult instead of a
     * numeric search.
     */
    public Result solveWithFallback(ExpressionList expression, BaseExpression variable,
                                    EvaluationConfig scope, boolean fallbackToNumeric) throws Exception {

        // The working config comes from scope with the unknown registered as a variable and exact
        // exponentiation switched on.
        EvaluationConfig clone = EvaluationConfig.copyOrDefault(scope)
                .addVariables(variable.symbolName());

        EvaluationConfig scope1 = clone
                .setExactlyExponentiation(true);

        IAST solveResponse;

        try {
            IAST solveExpression = solveSymbolic(expression, variable, scope1);
            solveResponse = (IAST) engine.normalize(solveExpression);
        } catch (CalcTimeoutException | EvaluationException e) {
            EvaluationConfig clone1 = scope1;
            clone1.setHighPrecisionMode(true);
            IAST solveExpression = solveSymbolic(expression, variable, clone1);
            try {
                solveResponse = (IAST) engine.normalize(solveExpression);
            } catch (EvaluationException e1) {
                // If the retry also fails, the unevaluated Solve call is kept; its head is Solve,
                // so the next check treats it as unsolved.
                solveResponse = solveExpression;
                AppLog.warn(TAG, e1.getMessage());
            }
        }

        // Check for empty solution
        if (solveResponse.head().equals(BuiltinSymbol.Solve) || solveResponse.isEmptyList() && (solveResponse.argSize() == 0)) {
            // Reached when the reply is still a Solve call or an empty list; the numeric search
            // gets the caller's original scope, not the working config.
            if (fallbackToNumeric) {
                return solveNumerically(expression, variable, scope);
            }
            return new RootsResult(variable, expression);
        }

        RootsResult resultBuilder = new RootsResult(variable, expression);

        // Index 0 of an IAST is its head, so arguments run from 1 to size()-1. A reply
        // {{x->-2},{x->2}} has two inner lists of size 2; get(1) of each is the rule, of size 3,
        // and that rule's get(2) is the value, -2 or 2.
        for (int i = 1; i < solveResponse.size(); i++) {
            final IAST solution1 = (IAST) solveResponse.get(i);
            if (solution1.size() >= 2) {
                IExpr rightSide = solution1.get(1);
                // Elements whose first argument has fewer than two arguments are skipped without a
                // root.
                if (rightSide.size() >= 3) {
                    final IAST leftSide = (IAST) rightSide;
                    IExpr solution = leftSide.get(2);
                    // Each root is stored twice, exactly as returned and as approximated by
                    // NumericEvaluator, and both are converted back to token lists.
                    IExpr approx = NumericEvaluator.evaluateSimple(engine, solution);
                    ExpressionList solutionStr = ExpressionConverter.fromTreeNodeAlt(solution, engine);
                    ExpressionList approxStr = ExpressionConverter.fromTreeNodeAlt(approx, engine);
                    resultBuilder.addRoot(solutionStr, approxStr);
                }
            }
        }
        // The display mode follows the caller's scope, not the working config.
        resultBuilder.setSymbolic(scope.getCalculateType() == DisplayFormat.SYMBOLIC);

        // Runs after the roots are added and reads the full reply, including any conditions
        // attached to the solutions.
        addRootTable(resultBuilder, solveResponse, scope);

        return resultBuilder;
    }

    /**
     * Solves polynomial using symbolic solver.
     */
    public PolynomialRootsResult solvePolynomial(ExpressionList[] coefficientLists,
                                                 EvaluationConfig scope) throws Exception {

        // Coefficients are rendered in the variable x; this also switches scope to complex mode
        // for all evaluations below.
        final String polynomialString = toPolynomialString(coefficientLists, scope, "x");

        final String roots = String.format("Solve(%s==0, x)", polynomialString);

        final IExpr polynomialRoots = engine.parseFunction(roots);
        // A non-AST reply or an unevaluated Solve call means the engine found no solution; both
        // cases throw.
        if (!(polynomialRoots instanceof IAST)) {
            throw new MathException("Cannot solve polynomial");
        }
        final IAST roots1 = (IAST) polynomialRoots;
        if (roots1.head().equals(BuiltinSymbol.Solve)) {
            throw new MathException("Cannot solve polynomial");
        }

        ArrayList<Result> allRoots = new ArrayList<>();

        // Each argument is a list holding one rule: get(1) is the rule and its get(2) the root
        // value, which is converted to tokens and evaluated in radians.
        for (int i = 1; i < roots1.size(); i++) {
            final IAST solution1 = (IAST) roots1.get(i);
            IExpr leftSide = solution1.get(1);
            IExpr rightSide = ((IAST) leftSide).get(2);
            ExpressionList solutionExpression = ExpressionConverter.fromTreeNodeAlt(rightSide, engine);
            EvaluationConfig clone = scope.clone()
                    .setAngleUnit(AngleUnit.RADIAN);
            allRoots.add(engine.evaluateExpr(solutionExpression, rightSide, clone, false));
        }

        // With three coefficient lists (degree 2), the vertex of the parabola is added to the
        // result.
        if (coefficientLists.length - 1 == 2) {

            ExpressionList a = coefficientLists[0];
            ExpressionList b = coefficientLists[1];
            ExpressionList c = coefficientLists[2];

            // xAd is the token list -(b)/(2*(a)), the x coordinate of the vertex.
            ExpressionList xAd = new ExpressionList();
            xAd.add(OperatorFactory2.subtract());
            xAd.add(TokenFactory.newParenOpen());
            xAd.addAll(b);
            xAd.add(TokenFactory.newParenClose());

            xAd.add(OperatorFactory2.divide());
            xAd.add(TokenFactory.newParenOpen());
            xAd.add(new NumberToken(2));
            xAd.add(OperatorFactory2.multiplyLowPrecedence());
            xAd.add(TokenFactory.newParenOpen());
            xAd.addAll(a);
            xAd.add(TokenFactory.newParenClose());
            xAd.add(TokenFactory.newParenClose());

            Result xAd1 = engine.evaluate(xAd, scope);

            // xBd evaluates a*xAd*xAd + b*xAd + c, the polynomial at the vertex, reusing the xAd
            // token list rather than its result. For a=1, b=-4, c=3 this gives xAd = 2 and xBd =
            // 4-8+3 = -1.
            ExpressionList xBd = new ExpressionList();
            xBd.add(TokenFactory.newParenOpen());
            xBd.addAll(a);
            xBd.add(TokenFactory.newParenClose());
            xBd.add(OperatorFactory2.multiplyLowPrecedence());
            xBd.add(TokenFactory.newParenOpen());
            xBd.addAll(xAd);
            xBd.add(TokenFactory.newParenClose());
            xBd.add(OperatorFactory2.multiplyLowPrecedence());
            xBd.add(TokenFactory.newParenOpen());
            xBd.addAll(xAd);
            xBd.add(TokenFactory.newParenClose());
            xBd.add(OperatorFactory2.plus());
            xBd.add(TokenFactory.newParenOpen());
            xBd.addAll(b);
            xBd.add(TokenFactory.newParenClose());
            xBd.add(OperatorFactory2.multiplyLowPrecedence());
            xBd.add(TokenFactory.newParenOpen());
            xBd.addAll(xAd);
            xBd.add(TokenFactory.newParenClose());
            xBd.add(OperatorFactory2.plus());
            xBd.add(TokenFactory.newParenOpen());
            xBd.addAll(c);
            xBd.add(TokenFactory.newParenClose());

            Result xBd2 = engine.evaluate(xBd, scope);

            QuadraticPolynomialRootsResult resultQuadratic = new QuadraticPolynomialRootsResult(allRoots, xAd1, xBd2);
            return resultQuadratic;
        }

        return new PolynomialRootsResult(allRoots);
    }

    /**
     * Needs at least three coefficient lists, read as a, b, c in that order, and ignores any
     * further entries; scope is switched to complex mode for all evaluations here.
     */
    public QuadraticResult solveQuadratic(ExpressionList[] polynomialCoefficients, EvaluationConfig scope) throws Exception {

        QuadraticResult response = null;
        scope.setComplexMode(true);

        ExpressionValidator.validate(polynomialCoefficients[0]);
        ExpressionValidator.validate(polynomialCoefficients[1]);
        ExpressionValidator.validate(polynomialCoefficients[2]);

        String coefficientA = ExpressionConverter.toFormattedString(polynomialCoefficients[0], scope);
        String coefficientB = ExpressionConverter.toFormattedString(polynomialCoefficients[1], scope);
        String coefficientC = ExpressionConverter.toFormattedString(polynomialCoefficients[2], scope);

        // D = b*b-4*a*c. For a=1, b=-4, c=3, D = 4 and the roots are (4-2)/2 = 1 and (4+2)/2 = 3.
        final String discriminant = String.format("(%s)*(%s)-4*(%s)*(%s)", coefficientB, coefficientB, coefficientA, coefficientC);

        // xNegate takes minus the square root of D and xSolution takes plus.
        String xNegate = String.format("(-(%s)-Sqrt(%s))/(2*(%s))", coefficientB, discriminant, coefficientA);
        String xSolution = String.format("(-(%s)+Sqrt(%s))/(2*(%s))", coefficientB, discriminant, coefficientA);

        // Vertex: xAd = -b/(2a) and xBd = -D/(4a); for the example above these are 2 and -1,
        // matching solvePolynomial.
        String xAd = String.format("(-(%s))/(2*(%s))", coefficientB, coefficientA);
        String xBd = String.format("(-(%s))/(4*(%s))", discriminant, coefficientA);

        // True when a < 0, i.e. the parabola opens downward; if the engine cannot decide the sign
        // of a, the comparison does not evaluate to True and the flag stays false.
        String hasMaximum = String.format("(%s)<0", coefficientA);

        Result xNegate1 = engine.parseExpression(xNegate, scope);
        Result xSolution1 = engine.parseExpression(xSolution, scope);
        Result xAd1 = engine.parseExpression(xAd, scope);
        Result xBd1 = engine.parseExpression(xBd, scope);
        IExpr quadraticFunction = engine.parseFunction(hasMaximum);
        boolean hasMaximum1 = quadraticFunction.isTrue();

        response = new QuadraticResult(xNegate1, xSolution1, xAd1, xBd1, hasMaximum1);

        return response;
    }

}
