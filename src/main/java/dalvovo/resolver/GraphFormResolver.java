/*
 * Sorts an expression list into drawable series. resolve splits the input at separator nodes; when
 * there are exactly two pieces and both contain t, it first adds one parametric curve. It then
 * hands each piece to resolveExpression, which tries its branches in a fixed order: t gives
 * PolarFunction series, a leading "y =" gives an explicit function, "x = constant" gives a
 * vertical line, an equality in x alone gives two curves and their intersection, an x-y expression
 * gives a relation, then calculus forms, and anything left is parsed as is. addResolvedItem is the
 * shared step that turns each parsed interval into an inequality, a bounded function or a plain
 * function. Finally, every series gets the plot's connection mode and then the edge style.
 */
package dalvovo.resolver;

import java.util.ArrayList;
import java.util.List;

import dalvovo.operator.OperatorType;
import dalvovo.lines.VerticalLine;
import dalvovo.graphing2.ParametricFunction;
import dalvovo.charts.Series;
import dalvovo.context.EvaluationConfig;
import dalvovo.plot3.PolarFunction;
import dalvovo.errors3.ParsingException;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.evaluator.ValueUtils;
import dalvovo.expr.TermLists;
import dalvovo.expression4.Tree;
import dalvovo.expression4.Value;
import dalvovo.expression5.ExpressionList;
import dalvovo.expression7.BinaryOperatorNode;
import dalvovo.expression7.TreeNode;
import dalvovo.graph.GraphExpressionParser;
import dalvovo.graph.Interval;
import dalvovo.colors.ColorUtils;
import dalvovo.theme.GraphEnvironment;
import dalvovo.theme.LightGraphTheme;
import dalvovo.math.OperatorFactory;
import dalvovo.constant.TokenFactory;
import dalvovo.parser2.AstParser;
import dalvovo.plot.ConnectionMode;
import dalvovo.plot.Plot;
import dalvovo.sampling.CartesianFunction;
import dalvovo.sampling.IntersectObject;
import dalvovo.expression.Token;
import dalvovo.util3.AppLog;
import dalvovo.implicit.GraphInequality;

/**
 * Detects the graph form of a parsed {@link ExpressionList} and converts it into a
 * list of {@link Series} objects: explicit functions, vertical lines, equalities in x,
 * curves in t, relations in x and y, and calculus forms via {@link CalculusResolver}.
 */
public class GraphFormResolver {

    public final MathEvaluator evaluator;
    public final GraphExpressionParser parser;

    public GraphFormResolver(MathEvaluator evaluator, GraphExpressionParser parser) {
        this.evaluator = evaluator;
        this.parser = parser;
    }

    // ── Predicates ────────────────────────────────────────────────────────────

    public static boolean isXYRelation(ExpressionList expr) {
        // True only when every piece contains both x and y and none parses to a top-level
        // comparison. A ParsingException quietly gives false, other errors are logged, and a split
        // with no pieces gives true.
        try {
            List<ExpressionList> relations = TermLists.splitAtSeparatorNodes(expr);
            for (ExpressionList rel : relations) {
                if (!TermLists.containsNamedNode(rel, "x") || !TermLists.containsNamedNode(rel, "y")) {
                    return false;
                }
                TreeNode<? extends Token> ast = AstParser.parseExpression(rel);
                if (ast instanceof BinaryOperatorNode && ((BinaryOperatorNode)ast).getEntity().isComparison()) {
                    return false;
                }
            }
            return true;
        } catch (ParsingException ignored) {
        } catch (Exception e) {
            AppLog.debugError("GraphFormResolver", e);
        }
        return false;
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    public static boolean containsOperator(OperatorType type, ExpressionList expr, int from) {
        // Only tokens from index from onward are tested against the operator type.
        return ValueUtils.containsMatch(expr, from, tok -> tok.getType() == type);
    }

    public static boolean containsSymbol(ExpressionList expr, int from, String name) {
        return ValueUtils.containsMatch(expr, from, tok ->
            tok instanceof BaseExpression && ((BaseExpression)tok).symbolName().equals(name));
    }

    /**
     * resolve calls this after setting the plot's connection mode, so a match here overrides it;
     * series that are not CartesianFunction are left alone.
     */
    public static void applyEdgeStyle(Series series) {
        if (series instanceof CartesianFunction) {
            Value v = ((CartesianFunction)series).getFunction();
            if (v instanceof Tree) {
                // Functions containing any of these codes are drawn as points
                for (int c : ((Tree)v).getCodes()) {
                    // The first matching code is enough, so the scan stops there.
                    if (c == -34 || c == -35 || c == -33 || c == -32) {
                        series.setPointsStyle(ConnectionMode.POINTS);
                        return;
                    }
                }
            }
        }
    }

    // ── Resolvers ─────────────────────────────────────────────────────────────

    public final boolean resolveEqualityPoints(ExpressionList expr, EvaluationConfig ctx,
                                           GraphEnvironment theme, List<Series> series) throws Exception {
        // Applies only to an equation that mentions x but not y, such as "x^2 = 4".
        if (TermLists.containsEqualOperator(expr) &&
            TermLists.containsNamedNode(expr, "x") &&
            !TermLists.containsNamedNode(expr, "y")) {
            ctx = ctx.clone().addVariables("x");
            List<ExpressionList> sides = TermLists.splitAtType(expr, OperatorType.OPERATOR_EQUAL);
            // With more than one equals sign, nothing is added and false is returned. "x^2 = 4"
            // gives the pieces "x^2" and "4", which are parsed separately.
            if (sides.size() == 2) {
                ExpressionList left = sides.get(0);
                ExpressionList right = sides.get(1);
                List<Series> localSeries = new ArrayList<>();
                for (Interval iv : parser.parseInput(left, ctx))  addResolvedItem(iv, theme, localSeries);
                for (Interval iv : parser.parseInput(right, ctx)) addResolvedItem(iv, theme, localSeries);
                // An intersection is added only when the two sides gave exactly two series and
                // both are CartesianFunction.
                if (localSeries.size() == 2) {
                    Series first = localSeries.get(0), second = localSeries.get(1);
                    if (first instanceof CartesianFunction && second instanceof CartesianFunction) {
                        localSeries.add(new IntersectObject((CartesianFunction)first, (CartesianFunction)second));
                    }
                }
                series.addAll(localSeries);
                return true;
            }
        }
        return false;
    }

    public final void resolveExpression(ExpressionList expr, EvaluationConfig config,
                                    GraphEnvironment theme, Plot plot,
                                    List<Series> series) throws Exception {
        // The branch order matters: anything containing t goes to resolveTimeSeries before any x
        // or y checks, and "x = c" reaches resolveAssignment before resolveEqualityPoints.
        if (TermLists.containsNamedNode(expr, "t")) {
            resolveTimeSeries(expr, config, theme, plot, series);
        } else if (expr.size() >= 2 && containsSymbol(expr.sublist(0, 1), 0, "y") &&
                   containsOperator(OperatorType.OPERATOR_EQUAL, expr.sublist(0, 2), 1)) {
            EvaluationConfig ctx = config.clone().addVariables("x", "y");
            ExpressionList rhs = expr.sublist(2, expr.size());
            // If y also appears on the right-hand side, the whole equation is parsed as one
            // relation instead.
            if (!TermLists.containsNamedNode(rhs, "y")) {
                for (Interval iv : parser.parseInput(rhs, ctx)) addResolvedItem(iv, theme, series);
            } else {
                for (Interval iv : parser.parseInput(expr, ctx)) addResolvedItem(iv, theme, series);
            }
        } else if (resolveAssignment(expr, config, theme, series)) {
            // handled
        } else if (resolveEqualityPoints(expr, config, theme, series)) {
            // handled
        } else if (TermLists.containsNamedNode(expr, "x") && TermLists.containsNamedNode(expr, "y")) {
            EvaluationConfig ctx = config.clone().addVariables("x", "y");
            ExpressionList ee = expr.evaluate();
            // An expression with no relational operator is treated as a region; "x^2+y^2-1"
            // becomes "x^2+y^2-1 <= 0".
            if (!TermLists.hasRelationalOperator(expr)) {
                ee.add(OperatorFactory.lessEqual());
                ee.add(TokenFactory.digit0());
            }
            for (Interval iv : parser.parseInput(ee, ctx)) addResolvedItem(iv, theme, series);
        } else if (new CalculusResolver(evaluator, parser).resolve(expr, config, theme, series)) {
            // handled by CalculusResolver
        } else {
            // Fallback for anything no earlier branch claimed; it is parsed with both x and y
            // declared.
            EvaluationConfig ctx = config.clone().addVariables("x", "y");
            for (Interval iv : parser.parseInput(expr, ctx))
                addResolvedItem(iv, theme, series);
        }
    }

    /**
     * Each interval is checked in this order: if its name parses as a whole it becomes a
     * GraphInequality; otherwise, if it has bounds, a CartesianFunction limited by numeric min/max
     * or by a domain function; otherwise a plain CartesianFunction. Errors are logged and dropped,
     * so one bad interval does not stop the rest.
     */
    public void addResolvedItem(Interval interval, GraphEnvironment theme,
                          List<Series> series) throws Exception {
        try {
            if (parser.isParsable(interval.getName())) {
                series.add(new GraphInequality(parser, interval.getName(),
                        ColorUtils.nextColor(theme, series)));
            } else if (interval.hasBounds()) {
                CartesianFunction fn = new CartesianFunction(parser, interval,
                        ColorUtils.nextColor(theme, series));
                // Numeric bounds, with their inclusivity, are used only when both ends are
                // present; otherwise a domain function is used if there is one.
                if (interval.getMin() != null && interval.getMax() != null) {
                    double min = interval.getMin(), max = interval.getMax();
                    fn.setDomain(min, interval.isLowerInclusive(), max, interval.isUpperInclusive());
                } else if (interval.getDomain() != null) {
                    fn.setDomainFunction(interval.getDomain());
                }
                series.add(fn);
            } else {
                series.add(new CartesianFunction(parser, interval,
                        ColorUtils.nextColor(theme, series)));
            }
        } catch (Exception e) {
            AppLog.debugError("GraphFormResolver", e);
        }
    }

    public final void resolveParametric(ExpressionList expr0,
                                    ExpressionList expr1,
                                    EvaluationConfig config,
                                    GraphEnvironment theme,
                                    Plot plot,
                                    List<Series> series) throws Exception {
        try {
            EvaluationConfig ctx = config.clone().addVariables("t");
            List<Interval> x = parser.parseInput(expr0, ctx);
            List<Interval> y = parser.parseInput(expr1, ctx);
            // A curve is built only when each coordinate parses to exactly one interval. Its t
            // range comes from the plot's minimum, offset and scale; any failure is logged and
            // ignored.
            if (x.size() == 1 && y.size() == 1) {
                double minimum = plot.getMinimum();
                double offset = plot.getOffset();
                double scale = plot.getScale();
                int index = ColorUtils.nextColor(theme, series);
                series.add(new ParametricFunction(parser, index, x.get(0).getName(),
                        y.get(0).getName(), minimum, offset, scale));
            } else {
                AppLog.warn("GraphFormResolver", "parseParametricFunc: x.size != 1 or y.size != 1; x = " + x + " y = " + y);
            }
        } catch (Exception e) {
            AppLog.debug("GraphFormResolver", "parseParametricFunc: unable to parse parametric func with expr0=" + expr0 + "; expr1=" + expr1);
        }
    }

    public final void resolveTimeSeries(ExpressionList expr,
                                    EvaluationConfig config,
                                    GraphEnvironment theme,
                                    Plot plot,
                                    List<Series> series) throws Exception {
        // Each interval becomes a PolarFunction using the plot's maximum, step and slope; one that
        // fails is logged and skipped.
        EvaluationConfig ctx = config.clone().addVariables("t");
        List<Interval> intervals = parser.parseInput(expr, ctx);
        double maximum = plot.getMaximum();
        double step = plot.getStep();
        double slope = plot.getSlope();
        for (Interval iv : intervals) {
            try {
                series.add(new PolarFunction(parser, iv.getName(),
                        ColorUtils.nextColor(theme, series), maximum, step, slope));
            } catch (Exception e) {
                AppLog.info("GraphFormResolver", e.getMessage());
            }
        }
    }

    public boolean resolveAssignment(ExpressionList expr, EvaluationConfig context,
                                  GraphEnvironment theme, List<Series> series) {
        if (!TermLists.containsEqualOperator(expr)) return false;
        if (expr.isEmpty()) return false;

        List<ExpressionList> sides = TermLists.splitAtType(expr, OperatorType.OPERATOR_EQUAL);
        if (sides.size() != 2) return false;

        ExpressionList left  = sides.get(0);
        ExpressionList rhs = sides.get(1);

        // Handles "x = c", where the left side is the single symbol x and the right side mentions
        // neither x nor y; "x = 2" gives a vertical line at 2 named "x=2".
        if (left.size() == 1) {
            if (!(expr.first() instanceof BaseExpression)) return false;
            if (!((BaseExpression) expr.first()).symbolName().equals("x")) return false;
            if (TermLists.containsNamedNode(rhs, "x") || TermLists.containsNamedNode(rhs, "y")) return false;

            try {
                List<Interval> intervals = parser.parseInput(rhs, context);
                if (!intervals.isEmpty()) {
                    String aName = intervals.get(0).getName();
                    double a = parser.parse(aName).getValue();
                    VerticalLine vLine = new VerticalLine(a, ColorUtils.nextColor(theme, series));
                    vLine.setName("x=" + vLine.formatNumber(a));
                    series.add(vLine);
                }
                // Returns true even when the right side parses to no intervals and no line is
                // added. A parse failure returns false, so resolveExpression goes on to
                // resolveEqualityPoints.
                return true;
            } catch (Exception e) {
                AppLog.warnError("GraphFormResolver", e);
            }
        }
        return false;
    }

    // ── Public entry point ────────────────────────────────────────────────────

    public List<Series> resolve(ExpressionList expr,
                                             EvaluationConfig context,
                                             GraphEnvironment theme,
                                             Plot plot) throws Exception {
        ArrayList<Series> series = new ArrayList<>();
        // With no theme given, colours come from a LightGraphTheme.
        GraphEnvironment baseTheme = theme == null ? new LightGraphTheme() : theme;

        List<ExpressionList> exprs = TermLists.splitAtSeparatorNodes(expr);
        if (exprs.size() == 2) {
            ExpressionList left = exprs.get(0), right = exprs.get(1);
            if (TermLists.containsNamedNode(left, "t") && TermLists.containsNamedNode(right, "t")) {
                resolveParametric(left, right, context, baseTheme, plot, series);
            }
        }

        // Every piece is also resolved on its own, so two t pieces give separate curves in
        // addition to the parametric one.
        for (ExpressionList e : exprs) {
            resolveExpression(e, context, baseTheme, plot, series);
        }
        // The plot's connection mode is set first, so applyEdgeStyle can replace it with points.
        for (Series s : series) {
            s.setPointsStyle(plot.getConnectionMode());
            applyEdgeStyle(s);
        }
        return series;
    }
}
