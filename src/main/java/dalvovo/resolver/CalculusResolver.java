/*
 * Turns three calculus call forms in a parsed expression tree into plottable series: a definite
 * integral with four arguments, and a numeric derivative or a limit with three. resolve parses the
 * expression list once and tries integral, derivative and limit in that order; each resolver
 * returns false when the root operator, the argument count or the variable argument does not
 * match, so the first match wins. Each resolver swaps the bound variable for Symbols.placeholderI,
 * registers that name in a cloned config and re-tokenises the tree for GraphExpressionParser. The
 * resulting intervals are turned into series in a local list, which is copied into the caller's
 * list only when the resolver returns true.
 */
package dalvovo.resolver;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import dalvovo.operator.OperatorType;
import dalvovo.lines.VerticalLine;
import dalvovo.charts.Series;
import dalvovo.context.EvaluationConfig;
import dalvovo.errors.GraphConversionException;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Symbols;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expression5.ExpressionList;
import dalvovo.expression7.VariableNode;
import dalvovo.expression7.TreeNode;
import dalvovo.graph.GraphExpressionParser;
import dalvovo.graph.Interval;
import dalvovo.colors.ColorUtils;
import dalvovo.theme.GraphEnvironment;
import dalvovo.parser2.AstParser;
import dalvovo.plot2.PlotPoint;
import dalvovo.sampling.CartesianShading;
import dalvovo.sampling.CartesianFunction;
import dalvovo.expression.Token;
import dalvovo.util3.AppLog;

/**
 * Resolves definite integrals, numeric derivatives and limits into graph series.
 */
public class CalculusResolver {

    /**
     * The evaluator is used only to compute the integral bounds; parser turns expressions into
     * intervals and is handed to every series built here.
     */
    public final MathEvaluator evaluator;
    public final GraphExpressionParser parser;

    public CalculusResolver(MathEvaluator evaluator, GraphExpressionParser parser) {
        this.evaluator = evaluator;
        this.parser = parser;
    }

    // ── Integral ──────────────────────────────────────────────────────────────

    /**
     * Resolve a definite integral of a function over a variable between two bounds.
     *
     * <p>Adds an {@link CartesianShading} between the bounds, the {@link CartesianFunction}
     * curve and {@link PlotPoint} markers at both bounds.
     */
    public final boolean resolveIntegral(TreeNode<? extends Token> root,
                                     EvaluationConfig config,
                                     GraphEnvironment theme,
                                     List<Series> series) throws Exception {
        if (root.getEntityValue().getType() != OperatorType.FUN_DEFINED_INTEGRATE
                || root.getChildCount() != 4) return false;

        ArrayList<TreeNode<? extends Token>> args = root.getArgs();
        TreeNode<? extends Token> fnNode  = args.get(0);
        TreeNode<? extends Token> varNode = args.get(1);
        TreeNode<? extends Token> aNode   = args.get(2);
        TreeNode<? extends Token> bNode   = args.get(3);

        // The second argument must be a bare variable; anything else gives false so the next form
        // can be tried.
        if (!(varNode instanceof VariableNode)) return false;

        BaseExpression diffVar = ((VariableNode) varNode).getEntity();

        // Replace the integration variable with the placeholder symbol
        TreeNode<? extends Token> replaced =
            fnNode.replaceNodes(node -> {
                if (node instanceof VariableNode) {
                    BaseExpression ve = ((VariableNode) node).getEntity();
                    if (ve.symbolName().equals(diffVar.symbolName())) {
                        return new VariableNode(Symbols.placeholderI());
                    }
                }
                return null;
            });

        // The placeholder name is added to a clone, so the caller's config does not gain the
        // variable.
        EvaluationConfig ctx = config.clone().addVariables(Symbols.placeholderI().symbolName());

        List<Series> localSeries = new ArrayList<>();
        // Each interval yields four series: the shading, the curve and two bound markers. If the
        // parse yields no intervals, nothing is added but the method still returns true.
        for (Interval interval : parser.parseInput(new AstParser().toTokens(replaced), ctx)) {
            // Both bounds are turned to text in ctx, evaluated exactly by MathEvaluator, then
            // reduced to doubles; this is repeated for every interval.
            double aVal = evaluator.evaluateExact(evaluator.parse(aNode.toText(ctx))).evalf();
            double bVal = evaluator.evaluateExact(evaluator.parse(bNode.toText(ctx))).evalf();

            // nextColor looks at localSeries, so each interval's curve gets the next colour after
            // the series already built in this call.
            CartesianFunction mainFn = new CartesianFunction(parser, interval,
                    ColorUtils.nextColor(theme, localSeries));

            // Area under the curve
            CartesianShading areaSeries = new CartesianShading(mainFn, aVal, bVal);
            areaSeries.setSelectable(false);
            localSeries.add(areaSeries);

            localSeries.add(mainFn);

            // Boundary point markers
            PlotPoint startPoint = new PlotPoint(parser, aVal, 0, mainFn.getSize());
            startPoint.setSelectable(false);
            localSeries.add(startPoint);
            PlotPoint endPoint = new PlotPoint(parser, bVal, 0, mainFn.getSize());
            endPoint.setSelectable(false);
            localSeries.add(endPoint);
        }
        series.addAll(localSeries);
        return true;
    }

    // ── Limit ─────────────────────────────────────────────────────────────────

    /**
     * Resolve a limit into the function series plus a dashed vertical line at the limit point.
     */
    public final boolean resolveLimit(TreeNode<? extends Token> root,
                                  EvaluationConfig config,
                                  GraphEnvironment theme,
                                  List<Series> series) throws Exception {
        if (root.getEntityValue().getType() != OperatorType.FUN_LIMIT
                || root.getChildCount() != 3) return false;

        ArrayList<TreeNode<? extends Token>> args = root.getArgs();
        TreeNode<? extends Token> fnNode   = args.get(0);
        TreeNode<? extends Token> varNode  = args.get(1);
        TreeNode<? extends Token> atNode   = args.get(2);
        // The supplier only returns the placeholder symbol, so every use refers to the same name.
        Supplier<BaseExpression> x = Symbols::placeholderI;

        if (!(varNode instanceof VariableNode)) return false;
        BaseExpression diffVar = ((VariableNode) varNode).getEntity();

        TreeNode<? extends Token> replaced = fnNode.replaceNodes(node -> {
            if (node instanceof VariableNode) {
                BaseExpression ve = ((VariableNode) node).getEntity();
                if (ve.symbolName().equals(diffVar.symbolName()))
                    return new VariableNode(x.get());
            }
            return null;
        });

        EvaluationConfig ctx = config.clone().addVariables(x.get().symbolName());
        List<Interval> intervals = parser.parseInput(new AstParser().toTokens(replaced), ctx);
        // Unlike the integral, an empty parse throws here; resolve catches the exception and
        // reports false.
        if (intervals.isEmpty()) {
            throw new GraphConversionException("Cannot convert AST to graph expr");
        }

        List<Series> localSeries = new ArrayList<>();
        for (Interval interval : intervals) {
            localSeries.add(new CartesianFunction(parser, interval,
                    ColorUtils.nextColor(theme, localSeries)));
        }

        // The limit point is evaluated by the graph parser, not by MathEvaluator. The dashed line
        // is coloured after all the curves have been added.
        String atName = atNode.toText(ctx);
        double atVal = parser.parse(atName).getValue();
        VerticalLine vLine = new VerticalLine(atVal, ColorUtils.nextColor(theme, localSeries));
        vLine.setDashedPath(true);
        localSeries.add(vLine);
        series.addAll(localSeries);
        return true;
    }

    // ── Derivative ────────────────────────────────────────────────────────────

    /**
     * Resolve a numeric derivative into the function, its derivative and their points
     * at the given position.
     */
    public final boolean resolveDerivative(TreeNode<? extends Token> root,
                                       EvaluationConfig config,
                                       GraphEnvironment theme,
                                       List<Series> series) throws Exception {
        if (root.getEntityValue().getType() != OperatorType.FUN_NUMERIC_DERIVATIVE
                || root.getChildCount() != 3) return false;

        ArrayList<TreeNode<? extends Token>> args = root.getArgs();
        TreeNode<? extends Token> fnNode  = args.get(0);
        TreeNode<? extends Token> varNode = args.get(1);
        TreeNode<? extends Token> atNode  = args.get(2);
        Supplier<BaseExpression> x = Symbols::placeholderI;

        if (!(varNode instanceof VariableNode)) return false;
        BaseExpression diffVar = ((VariableNode) varNode).getEntity();

        TreeNode<? extends Token> replaced = fnNode.replaceNodes(node -> {
            if (node instanceof VariableNode) {
                BaseExpression ve = ((VariableNode) node).getEntity();
                if (ve.symbolName().equals(diffVar.symbolName()))
                    return new VariableNode(x.get());
            }
            return null;
        });

        EvaluationConfig ctx = config.clone().addVariables(x.get().symbolName());
        List<Interval> intervals = parser.parseInput(new AstParser().toTokens(replaced), ctx);
        if (intervals.isEmpty()) {
            throw new GraphConversionException("Cannot convert AST to graph expr");
        }

        List<Series> localSeries = new ArrayList<>();
        for (Interval interval : intervals) {
            // One colour is shared by the function, its derivative curve and both labelled points
            // for this interval.
            int color = ColorUtils.nextColor(theme, localSeries);
            CartesianFunction mainFn = new CartesianFunction(parser, interval, color);

            // If any interval has no first derivative, everything built so far is dropped and
            // false is returned, so resolve goes on to try the limit form.
            if (mainFn.getFirstDerivative() == null) {
                AppLog.warn("BoardFlag", "Cannot compute derivative for " + interval.getName());
                return false;
            }
            mainFn.setName("f(x)=" + interval.getName());
            localSeries.add(mainFn);

            // The derivative curve is rebuilt from the text of the derivative expression and drawn
            // dashed.
            CartesianFunction tanFn = new CartesianFunction(parser,
                    mainFn.getFirstDerivative().toString(), color);
            tanFn.setName("f'(x)=" + mainFn.getFirstDerivative().toString());
            tanFn.setDashedPath(true);
            localSeries.add(tanFn);

            String atName = atNode.toText(ctx);
            double atVal = parser.parse(atName).getValue();
            // Two labelled points are placed at the same x: one on the derivative curve and one on
            // the function. For x^2 at 3 with derivative 2x, they sit at (3, 6) and (3, 9).
            double derivVal = tanFn.evaluate(atVal);
            PlotPoint pt = new PlotPoint(parser, atVal, derivVal, tanFn.getSize());
            pt.setName("f'(" + pt.formatNumber(atVal) + ")=" + pt.formatNumber(derivVal));
            pt.setDrawText(true);
            localSeries.add(pt);

            double fVal = mainFn.evaluate(atVal);
            PlotPoint fpt = new PlotPoint(parser, atVal, fVal, mainFn.getSize());
            fpt.setName("f(" + fpt.formatNumber(atVal) + ")=" + fpt.formatNumber(fVal));
            fpt.setDrawText(true);
            localSeries.add(fpt);
        }
        series.addAll(localSeries);
        return true;
    }

    // ── Public entry point ────────────────────────────────────────────────────

    /**
     * Attempt to parse {@code expr} as a special calculus form.
     * Populates {@code series} with the parsed Series and returns {@code true}
     * on success; returns {@code false} if no special form matched or parsing failed.
     */
    public boolean resolve(ExpressionList expr, EvaluationConfig context,
                           GraphEnvironment theme, List<Series> series) {
        try {
            TreeNode<? extends Token> ast = AstParser.parseWithContext(expr, context);
            // found can be shared across the three attempts because each resolver adds to it only
            // when it returns true.
            List<Series> found = new ArrayList<>();
            if (resolveIntegral(ast, context, theme, found)) { series.addAll(found); return true; }
            if (resolveDerivative(ast, context, theme, found)) { series.addAll(found); return true; }
            if (resolveLimit(ast, context, theme, found)) { series.addAll(found); return true; }
        } catch (Exception e) {
            AppLog.warnError("BoardFlag", e);
        }
        return false;
    }
}
