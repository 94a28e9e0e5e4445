/*
 * Builds an ExpressionTreeParser preloaded with DefaultFunctions and the graph variables x, y and
 * t, and turns input expressions into lists of Interval objects. parseInput first tries the
 * inherited parser on the text of the input. If that throws, it reparses the text with the
 * MathEvaluator kernel, evaluates it numerically, and turns a list, a Piecewise or any other
 * result into intervals. parsePiecewise reads each expression and condition pair, turning a
 * comparison between a variable and a number into bounds and any other condition into a parsed
 * domain. The variable helpers add, look up and remove VariableNode definitions in the inherited
 * definition table.
 */
package dalvovo.graph;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dalvovo.errors3.ParserErrorType;
import dalvovo.errors3.ParsingException;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.ISymbol;
import dalvovo.expression4.VariableNode;
import dalvovo.mathcore.ExpressionTreeParser;
import dalvovo.expression4.Named;
import dalvovo.expression4.Scope;
import dalvovo.expression4.Value;
import dalvovo.util3.AppLog;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.evaluator.NumericEvaluator;
import dalvovo.context.EvaluationConfig;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression5.ExpressionList;

/**
 * Specialized expression context for graph function parsing.
 * Supports x, y, t variables and piecewise function handling.
 */
public class GraphExpressionParser extends ExpressionTreeParser {

    /**
     * Each node is created once in the constructor and handed to addDefinition, so these getters
     * return the very objects registered for x, y and t.
     */
    private final VariableNode xVariable;
    private final VariableNode yVariable;
    private final VariableNode tVariable;
    protected boolean piecewiseMode;
    /** Whether graph objects also give their formulas as JavaScript; off unless switched on. */
    protected boolean javaScriptEnabled;

    /**
     * Single letters accepted by isAllowedVariable; e, r, t, x, y and z are absent from the list.
     */
    public static final String ALLOWED_VARIABLES = "abcdfghijklmnopqsuvw";
    /**
     * parsePiecewise starts each bound at these values, and Interval.describeRange prints any
     * bound at or beyond them as infinity.
     */
    public static final double MAX_BOUND = 1e99;
    public static final double MIN_BOUND = -1e99;

    private static final String LOG_TAG = "GraphExpressionParser";

    /**
     * Defaults are registered first, then x, y and t; piecewiseMode starts false and
     * javaScriptEnabled keeps its default false.
     */
    public GraphExpressionParser() {
        super(1662);
        this.xVariable = new VariableNode("x");
        this.tVariable = new VariableNode("t");
        this.yVariable = new VariableNode("y");
        this.piecewiseMode = false;
        DefaultFunctions.registerDefaults(this);
        addDefinition(xVariable);
        addDefinition(yVariable);
        addDefinition(tVariable);
    }

    // ── Factory ───────────────────────────────────────────────────────────

    public static GraphExpressionParser create() {
        return new GraphExpressionParser();
    }

    /**
     * Same as create, then sets the flag; within this class the flag is only read back through
     * isPiecewiseMode.
     */
    public static GraphExpressionParser createPiecewise(boolean piecewise) {
        GraphExpressionParser p = new GraphExpressionParser();
        p.setPiecewiseMode(piecewise);
        return p;
    }

    // ── Variable accessors ────────────────────────────────────────────────

    public VariableNode getXVariable() { return xVariable; }
    public VariableNode getYVariable() { return yVariable; }
    public VariableNode getTVariable() { return tVariable; }

    /**
     * Returns null for a null or empty name, for an unknown name, and for a name bound to some
     * other kind of definition.
     */
    public VariableNode getVariable(String name) {
        if (name == null || name.isEmpty()) return null;
        Named v = findDefinition(name);
        return v instanceof VariableNode ? (VariableNode) v : null;
    }

    /**
     * If the name is already defined as something other than a variable, null is returned and
     * nothing is added, so an existing definition is never replaced.
     */
    public VariableNode getOrAddVariable(String name) {
        if (name == null || name.isEmpty()) return null;
        Named existing = findDefinition(name);
        if (existing != null) {
            return existing instanceof VariableNode ? (VariableNode) existing : null;
        }
        VariableNode v = new VariableNode(name);
        addDefinition(v);
        return v;
    }

    /**
     * Only a variable definition is removed; a name bound to another kind of definition is left in
     * place.
     */
    public void removeVariable(String name) {
        if (name == null) return;
        Named v = findDefinition(name);
        if (v != null && v instanceof VariableNode) {
            removeDefinition(name);
        }
    }

    /**
     * "a" passes; "x" fails because it is not in the list; "ab" fails on length even though
     * contains would accept it as a substring.
     */
    public boolean isAllowedVariable(String name) {
        if (name == null) return false;
        return name.length() == 1 && ALLOWED_VARIABLES.contains(name);
    }

    // ── Parsing ───────────────────────────────────────────────────────────

    /** Whether name may name a document variable (editors/ArtifactFormHolder checks the letter). */
    public boolean isValid(String name) {
        return isAllowedVariable(name);
    }

    /**
     * Wraps the text in a Scope with the current function and variable tables and calls the
     * inherited isValid overload that takes a Scope, not the String overload above.
     */
    public boolean isParsable(String expr) {
        return isValid(new Scope(expr, getFunctionTable(), getVariableTable()));
    }

    /**
     * Any exception from the first attempt, including one thrown by parse, sends control to the
     * kernel path, which converts the same input and config to text again.
     */
    public List<Interval> parseInput(ExpressionList input, EvaluationConfig config) throws Exception {
        try {
            String raw = ExpressionConverter.toStringWithContext(input, config);
            Value parsed = parse(raw);
            Interval interval = Interval.fromDomain(parsed);
            return Collections.singletonList(interval);
        } catch (Exception ex) {
            String raw = ExpressionConverter.toStringWithContext(input, config);
            MathEvaluator evaluator = MathEvaluator.getInstance();
            // Definite integrals, which the kernel holds, are rewritten to numeric ones first.
            IExpr kernelInput = evaluator.parse(raw);
            // When the integral rewriter changes nothing, orElse falls back to the unrewritten
            // kernel input before numeric evaluation.
            IExpr parsed = NumericEvaluator.evaluateWith(evaluator,
                    kernelInput.replaceAll(new NumericEvaluator.NIntegrateRewriter(evaluator)).orElse(kernelInput), config);

            // Nesting is flattened one level only: {a, {b, c}} yields a, b, c, while a list nested
            // three deep keeps its innermost lists as single elements.
            if (parsed.isList()) {
                // List result — flatten nested lists into individual intervals
                IAST vec = (IAST) parsed;
                ArrayList<IExpr> elements = new ArrayList<>();
                for (IExpr child : vec) {
                    if (child.isList()) {
                        for (IExpr sub : (IAST) child) {
                            elements.add(sub);
                        }
                    } else {
                        elements.add(child);
                    }
                }

                List<Interval> results = new ArrayList<>();
                for (IExpr elem : elements) {
                    // Kernel equations print with ==, which becomes = for the inherited parser.
                    // Text that passes isParsable is compiled with parseCondition, and any other
                    // text with parse.
                    String exprStr = ExpressionConverter.toLongText(elem);
                    exprStr = exprStr.replace("==", "=");
                    Value compiled = isParsable(exprStr) ? parseCondition(exprStr) : parse(exprStr);
                    results.add(Interval.fromDomain(compiled));
                }
                return results;
            } else if (parsed.head().toString().equalsIgnoreCase("Piecewise")) {
                List<Interval> piecewise = parsePiecewise(parsed, config);
                if (piecewise == null) throw ex;
                return piecewise;
            } else {
                String exprStr = ExpressionConverter.toInfixText(parsed);
                Value compiled = isParsable(exprStr) ? parseCondition(exprStr) : parse(exprStr);
                return Collections.singletonList(Interval.fromDomain(compiled));
            }
        }
    }

    /**
     * Expects Piecewise({{expr1, cond1}, {expr2, cond2}, ...}) with 1-based arguments and reads
     * only the first argument. Returns null when that argument is missing or is not a non-empty
     * list, and skips any piece with fewer than two parts.
     */
    public List<Interval> parsePiecewise(IExpr piecewise, EvaluationConfig config) {
        if (piecewise.argSize() < 1) return null;
        IExpr piecesList = piecewise.getAt(1);
        if (!piecesList.isList() || piecesList.argSize() < 1) return null;

        List<Interval> results = new ArrayList<>();
        for (int i = 1; i <= piecesList.argSize(); i++) {
            IExpr piece = piecesList.getAt(i);
            if (piece.argSize() < 2) continue;

            String expr = ExpressionConverter.toInfixText(piece.getAt(1));
            // The interval is named after the parsed value's text. That name is parsed again below
            // and the result discarded, so a name that does not parse throws there.
            Interval interval = Interval.fromDomain(parse(expr));

            String var = interval.getName();
            parse(var);

            IExpr range = piece.getAt(2);
            // isInequality accepts any two-argument head, so a condition such as Equal(x, 3)
            // reaches this branch, leaves isLess and isGreater false, and throws
            // EXPECTED_COMPARISON_OPERATOR. The non-strict operators only decide inclusivity.
            if (isInequality(range)) {
                String op = ((ISymbol) range.head()).getSymbolName();
                IExpr lhs = range.getAt(1);
                IExpr rhs = range.getAt(2);

                boolean isLess = op.equalsIgnoreCase("Less") || op.equalsIgnoreCase("LessEqual");
                boolean isGreater = op.equalsIgnoreCase("Greater") || op.equalsIgnoreCase("GreaterEqual");

                double minBound = MIN_BOUND;
                double maxBound = MAX_BOUND;
                boolean minIncl = false;
                boolean maxIncl = false;

                // Less(x, 3) puts the variable on the left, so maxBound = 3 with maxIncl false,
                // and describeRange later prints (-∞;3.0).
                if (lhs.isVariable()) {
                    // variable on the left: "x < value" bounds above, "x > value" bounds below
                    double value = rhs.evalDouble();
                    if (isLess) {
                        maxIncl = op.equalsIgnoreCase("LessEqual");
                        maxBound = value;
                    } else if (isGreater) {
                        minIncl = op.equalsIgnoreCase("GreaterEqual");
                        minBound = value;
                    } else {
                        throw new ParsingException(ParserErrorType.EXPECTED_COMPARISON_OPERATOR);
                    }
                } else if (rhs.isVariable()) {
                    // variable on the right: "value < x" bounds below, "value > x" bounds above
                    double value = lhs.evalDouble();
                    if (isLess) {
                        minIncl = op.equalsIgnoreCase("LessEqual");
                        minBound = value;
                    } else if (isGreater) {
                        maxIncl = op.equalsIgnoreCase("GreaterEqual");
                        maxBound = value;
                    } else {
                        throw new ParsingException(ParserErrorType.EXPECTED_COMPARISON_OPERATOR);
                    }
                } else {
                    throw new ParsingException(ParserErrorType.EXPECTED_VARIABLE);
                }

                // setBounds orders its two arguments, so the pair is stored ascending whatever
                // order it arrives in.
                interval.setBounds(minBound, maxBound);
                interval.setLowerInclusive(minIncl);
                interval.setUpperInclusive(maxIncl);
                results.add(interval);
            } else {
                // A compound condition such as And(x>0, x<2) fails isInequality because neither
                // side is a lone variable, so it is kept whole as a parsed domain, which Interval
                // prefers over bounds.
                String domain = ExpressionConverter.toInfixText(range);
                interval.setDomain(parseCondition(domain));
                results.add(interval);
            }
        }
        return results;
    }

    // ── Configuration ─────────────────────────────────────────────────────

    public boolean isPiecewiseMode() { return piecewiseMode; }
    public void setPiecewiseMode(boolean mode) { piecewiseMode = mode; }
    public boolean isJavaScriptEnabled() { return javaScriptEnabled; }

    // ── Helpers ───────────────────────────────────────────────────────────

    private static boolean isInequality(IExpr expr) {
        if (expr.argSize() != 2) return false;
        try {
            IExpr lhs = expr.getAt(1);
            IExpr rhs = expr.getAt(2);
            if (lhs.isVariable() && Double.isFinite(rhs.evalDouble())) return true;
            if (rhs.isVariable() && Double.isFinite(lhs.evalDouble())) return true;
        } catch (Exception e) {
            AppLog.warn(LOG_TAG, e.getMessage());
        }
        return false;
    }
}
