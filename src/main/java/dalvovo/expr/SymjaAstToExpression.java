/*
 * Turns a Symja expression tree into the app's ExpressionList token sequence. convert creates a
 * fresh converter for each call. That converter may first rewrite a small expression that contains
 * radicals through the kernel's ReduceRadicalsFromDenominator, then walks the tree with visit.
 * visit dispatches on the node kind to per-kind methods, which recurse back into visit with the
 * precedence their surrounding context demands and add brackets when their own precedence is
 * lower. Nodes without a dedicated method are printed to text and re-parsed, and the final tokens
 * are split at semicolons, passed piecewise through AstParser.convert and rejoined.
 */
package dalvovo.expr;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.matheclipse.core.expression.Num;
import dalvovo.Fn.BuiltinSymbol;
import dalvovo.result.ExprChecks;
import dalvovo.expression.TokenFactory;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IFraction;
import org.matheclipse.core.interfaces.IInteger;
import org.matheclipse.core.interfaces.INumber;
import org.matheclipse.core.interfaces.ISymbol;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IASTMutable;
import dalvovo.util2.PerformanceTimer;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expression5.ExpressionList;
import dalvovo.util3.AppLog;
import dalvovo.numeric.Radix;
import org.matheclipse.parser.client.operator.Operator;
import org.matheclipse.core.form.output.OutputFormFactory;
import dalvovo.functions.FunctionFactory;
import dalvovo.constant.NumberToken;
import dalvovo.math.OperatorFactory2;
import org.matheclipse.core.builtin.Algebra;
import dalvovo.parser2.AstParser;

/**
 * Holds one evaluator and one settings object; convert builds a new instance for every call.
 */
public class SymjaAstToExpression {
    /**
     * functions and symbols on this level or higher will not explicitly show up inside brackets
     */
    public static final int ATOM_PRECEDENCE = 1000; // atoms
    private static final String LOG_TAG = "SymjaAstToExpression";
    /**
     * When set, logs inputs and each visited node; traceEnabled has effect only together with this
     * flag.
     */
    private static boolean debugEnabled = false;

    /**
     * With debugEnabled also set, makes convertInternal log the produced tokens and run
     * SymjaAstToExpressionDebugger.checkConversion, wrapping any checked failure in a
     * RuntimeException.
     */
    private static boolean traceEnabled = false;

    /**
     * Starts from the ConversionSettings field defaults: radical reduction and fractions on, leaf
     * limit 50.
     */
    private final ConversionSettings settings = new ConversionSettings();
    /**
     * May be null; radical reduction is then skipped and only the tree walk runs.
     */
    private final MathEvaluator engine;

    /**
     * Heads whose presence anywhere in the tree, heads included, keeps convertInternal from
     * sending the expression through the evaluator, so assignments and in-place edits reach visit
     * as written.
     */
    private final Predicate<IExpr> assignmentHeads =
            ast -> ast == BuiltinSymbol.Set || ast == BuiltinSymbol.SetDelayed
                    || ast == BuiltinSymbol.AddTo || ast == BuiltinSymbol.AppendTo
                    || ast == BuiltinSymbol.PrependTo
                    || ast == BuiltinSymbol.Increment || ast == BuiltinSymbol.Decrement
                    || ast == BuiltinSymbol.Part || ast == BuiltinSymbol.Extract
                    || ast == BuiltinSymbol.ReplacePart
                    || ast == BuiltinSymbol.SetAttributes
                    || ast == BuiltinSymbol.SubtractFrom;

    public SymjaAstToExpression(MathEvaluator engine) {
        this.engine = engine;
        // Sets radical reduction on explicitly, matching the field default.
        ConversionSettings.setRadicalReduction(settings, true);
    }

    /**
     * convert Symja AST {@link Expr} to {@link ExpressionList}.
     * <p>
     * Small expressions containing radicals are first passed through
     * ReduceRadicalsFromDenominator.
     */
    public static ExpressionList convert(IExpr ast, MathEvaluator engine) {
        if (debugEnabled) {
            AppLog.info(LOG_TAG, "convert: ast = " + ast);
        }
        SymjaAstToExpression symjaAstToExpression = new SymjaAstToExpression(engine);
        return PerformanceTimer.timeRepeated(
                () -> symjaAstToExpression.convertInternal(ast),
                2000);
    }

    /**
     * Reduction runs only when every gate passes: a compound node, no assignment head, reduction
     * and fractions enabled, an engine present, fewer than maxLeafCount leaves and at least one
     * radical; e.g. a 60-leaf sum of square roots is walked unreduced.
     */
    private ExpressionList convertInternal(IExpr ast) {
        IExpr reducedAst = ast;
        if (!ast.isAtom()
                && !ast.has(assignmentHeads, true)
                && ConversionSettings.getRadicalReduction(settings)
                && engine != null && ConversionSettings.isFractionsEnabled(settings)
        ) {
            long leafCount = ast.leafCount();
            if (debugEnabled) {
                AppLog.info(LOG_TAG, "convertInternal: leafCount = " + leafCount);
            }
            if (leafCount < ConversionSettings.getMaxLeafCount(settings) && ExprChecks.hasRadical(ast)) {
                reducedAst = toReducibleRadicals(ast);
            }
        }
        // The walk starts at precedence 0, so the outermost node is never bracketed.
        ExpressionList convertedExpr = visit(reducedAst, 0);
        if (debugEnabled && traceEnabled) {
            AppLog.info(LOG_TAG, "convertInternal: convertedExpr = " + convertedExpr);
            AppLog.info(LOG_TAG, "                               = " + ExpressionConverter.joinTokenLabels(convertedExpr));
            try {
                SymjaAstToExpressionDebugger.checkConversion(ast, convertedExpr, engine);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        // Example: tokens for a ; b split into two segments, each re-parsed on its own and then
        // joined again with one new semicolon token.
        List<ExpressionList> list = TermLists.splitAtNodes(convertedExpr,
                node -> node instanceof TokenFactory.SemicolonToken);
        ExpressionList resultExpressionList = new ExpressionList();

        for (ExpressionList expressionList : list) {
            // A semicolon goes only between segments; while the result is still empty, none is
            // inserted.
            if (resultExpressionList.hasItems()) {
                resultExpressionList.add(TokenFactory.newSemicolon());
            }
            resultExpressionList.addAll(AstParser.convert(expressionList));
        }
        return resultExpressionList;
    }

    /**
     * Fallback for nodes without a dedicated visitor: prints ast with toLongText and re-parses the
     * text in decimal. precedence is the node's own binding strength, leftPrecedence what the
     * caller demands; e.g. own 310 under a caller passing 400 gets brackets, while ATOM_PRECEDENCE
     * never does for caller values below 1000.
     */
    private ExpressionList defaultConvert2(IExpr ast, int precedence, int leftPrecedence) {
        if (debugEnabled) {
            AppLog.info(LOG_TAG, "defaultConvert() called with: ast"
                    + " = [" + describe(ast) + "]"
                    + ", precedence = [" + precedence + "]"
            );
        }
        ExpressionList resultExpressionList = new ExpressionList();
        if (precedence < leftPrecedence) {
            resultExpressionList.add(dalvovo.brackets.TokenFactory.open());
        }
        String s = ExpressionConverter.toLongText(ast);
        resultExpressionList.addAll(ExpressionConverter.parseWithFormat(s, Radix.DECIMAL));
        if (precedence < leftPrecedence) {
            resultExpressionList.add(dalvovo.brackets.TokenFactory.close());
        }
        return resultExpressionList;
    }

    /**
     * Looks up the output operator for a symbol head with this argument count; a null result for
     * non-symbol heads makes visit move on to its later cases.
     */
    private Operator precedenceOf(IExpr ast) {
        return ast.head() instanceof ISymbol ? OutputFormFactory.getOperator(
                (ISymbol) ast.head(), ast.argSize()) : null;
    }

    private int integerPrecedence(IFraction integerAST) {
        return 0;
    }

    /**
     * Builds a nested log string: IAST nodes become their head followed by their described
     * elements in square brackets, everything else its toString.
     */
    private String describe(IExpr ast) {
        if (ast instanceof IAST) {
            return "[" + ast.head() + ", "
                    + ((IAST) ast).stream().map(this::describe).collect(Collectors.joining(", ")
                    ) + "]";
        }
        return ast.toString();
    }

    /**
     * Falls back to the untouched input when reduction yields NIL, so the caller always gets a
     * tree to walk.
     */
    private IExpr toReducibleRadicals(IExpr ast) {
        IExpr newExpr = reduceRadicals(ast);

        return newExpr.isPresent()
                ? newExpr
                : ast;
    }

    /**
     * Wraps ast in a call to ReduceRadicalsFromDenominator, simplifies it, and returns NIL
     * whenever that produced no new expression.
     */
    private IExpr reduceRadicals(IExpr ast) {
        if (debugEnabled) {
            AppLog.info(LOG_TAG, "reduceRadicalsFromDenominator"
                    + "     ast = " + ast);
        }
        if (engine == null) {
            return ast;
        }
        try {
            IExpr newExpr = BuiltinSymbol.unaryAST1(
                    engine.parseInKernel("ReduceRadicalsFromDenominator"), ast);
            newExpr = engine.simplify(newExpr);
            if (debugEnabled) {
                AppLog.info(LOG_TAG, "reduceRadicalsFromDenominator"
                        + " newExpr = " + newExpr);
                AppLog.info(LOG_TAG, "                                      = " + newExpr.toMMA());
            }
            // A head still named ReduceRadicalsFromDenominator means the call stayed unevaluated,
            // which is treated like failure and mapped to NIL.
            return newExpr.isPresent()
                    ? (newExpr.head() instanceof ISymbol
                    && ((ISymbol) newExpr.head()).getSymbolName().equalsIgnoreCase("ReduceRadicalsFromDenominator")
            )
                    ? BuiltinSymbol.NIL
                    : newExpr
                    : BuiltinSymbol.NIL;
        } catch (Exception e) {
            // The error is logged and swallowed; conversion then proceeds on the original tree.
            AppLog.debugError(LOG_TAG, e);
            return BuiltinSymbol.NIL;
        }
    }

    /**
     * Dispatches by node kind, and the order matters because later tests are broader: powers and
     * products must be caught before the generic operator lookup, and CompoundExpression before
     * the isFunction branch. precedence is what the enclosing node demands of this one.
     */
    private ExpressionList visit(IExpr ast, int precedence) {
        if (debugEnabled) {
            AppLog.info(LOG_TAG,
                    "SymjaAstToExpression.visit ast = " + describe(ast));
        }
        if (ast instanceof IAST && ast.isPower()) {
            return visitRational((IAST) ast, precedence);
        }
        if (ast instanceof IAST && ast.isTimes()) {
            return visitTimes((IAST) ast, precedence);
        }
        // Only two-argument SetDelayed goes to visitRule; other assignment forms fall through to
        // the operator lookup or the text fallback.
        if (ast instanceof IAST && ast.isAST2()
                && ast.isAST(BuiltinSymbol.SetDelayed)) {
            return visitRule((IAST) ast, precedence);
        }
        if (ast instanceof ISymbol) {
            return visitSymbol((ISymbol) ast);
        }
        if (ast instanceof INumber) {
            return visitNumber((INumber) ast, precedence);
        }
        if (ast instanceof IAST
                && ast.isAST(BuiltinSymbol.CompoundExpression)) {
            return visitCompound((IAST) ast);
        }
        Operator precedenceEntry = precedenceOf(ast);
        if (precedenceEntry != null) {
            return defaultConvert2(ast, precedenceEntry.getPrecedence(), precedence);
        }
        if (ast instanceof IAST && ast.isFunction()) {
            return visitCompound((IAST) ast);
        }
        // Whatever is left is treated as an atom and printed without brackets.
        return defaultConvert2(ast, ATOM_PRECEDENCE, precedence);
    }

    /**
     * Two-argument Block and every CompoundExpression become function tokens whose arguments are
     * converted at precedence 90; any other function, including Block of another arity, is printed
     * and re-parsed as text.
     */
    private ExpressionList visitCompound(IAST ast) {
        if (ast.head() == BuiltinSymbol.Block && ast.isAST2()) {

            return ExpressionBuilder.buildArgumentList(
                    FunctionFactory.function("Block"),
                    Arrays.asList(
                            visit(ast.arg1(), 90),
                            visit(ast.arg2(), 90)
                    )
            );
        }

        if (ast.head() == BuiltinSymbol.CompoundExpression) {
            List<ExpressionList> operands = IntStream.range(1, ast.size())
                    .mapToObj(i -> this.visit(ast.get(i), 90))
                    .collect(Collectors.toList());

            return ExpressionBuilder.buildArgumentList(
                    FunctionFactory.CompoundExpression(),
                    operands
            );
        }
        return ExpressionConverter.parseWithFormat(
                ExpressionConverter.toLongText(ast), Radix.DECIMAL);
    }

    private ExpressionList toBigIntegerBox(BigInteger n) {
        return ExpressionList.wrap(new NumberToken(n));
    }

    /**
     * Picks a form per number kind: complex numbers and anything neither fraction nor Num use the
     * text fallback, fractions become numerator over denominator via
     * ExpressionBuilder.buildIntegral, and Num doubles become an optional sign plus magnitude.
     */
    private ExpressionList visitNumber(INumber ast, int precedence) {
        if (ast.isComplex()) {
            return defaultConvert2(ast, ATOM_PRECEDENCE, 0);
        }

        // Example: 3/4 gives number token 3 over number token 4; for a negative fraction the sign
        // travels with the numerator BigInteger.
        if (ast.isFraction() && ast instanceof IFraction) {
            IFraction integerAST = (IFraction) ast;
            BigInteger numerator = integerAST.toBigNumerator();
            BigInteger denominator = integerAST.toBigDenominator();
            return ExpressionBuilder.buildIntegral(toBigIntegerBox(numerator),
                    toBigIntegerBox(denominator));
        }
        if (ast instanceof Num) {
            double val = ((Num) ast).doubleValue();
            boolean negative = false;
            // Example: -2.5 becomes a subtract token followed by a number token 2.5; zero and
            // positive values get no sign token.
            if (val < 0) {
                val = -val;
                negative = true;
            }
            NumberToken doubleBox = new NumberToken(val);
            doubleBox.setRationalize(false);
            ExpressionList list = new ExpressionList();
            if (negative) {
                list.add(OperatorFactory2.subtract());
            }
            list.add(doubleBox);
            return list;
        } else {
            return defaultConvert2(ast, ATOM_PRECEDENCE, precedence);
        }
    }


    /**
     * Handles Power nodes. When fractionalPartsTimesPower splits the node, the output is an
     * optional leading factor, then numerator over denominator, or just the numerator when the
     * denominator is 1, all bracketed when the caller demands more than 400.
     */
    private ExpressionList visitRational(IAST ast, int precedence) {
        IExpr[] p = Algebra.fractionalPartsTimesPower(ast,
                false, true, false, false,
                false, false);
        if (p != null) {
            IExpr numerator = p[0];
            IExpr denominator = p[1];
            // A third array element, when present, is printed first and followed by a
            // multiplication token.
            IExpr integer = p.length >= 3 ? p[2] : null;
            ExpressionList list = new ExpressionList();
            if (precedence > 400) {
                list.add(dalvovo.brackets.TokenFactory.open());
            }
            if (integer != null) {
                list.addAll(visit(integer, 400));
                list.add(OperatorFactory2.multiplyLowPrecedence());
            }
            if (!denominator.isOne()) {
                list.addAll(ExpressionBuilder.buildIntegral(
                        visit(numerator, 0),
                        visit(denominator, 0)
                ));
            } else {
                list.addAll(visit(numerator, 400));
            }
            if (precedence > 400) {
                list.add(dalvovo.brackets.TokenFactory.close());
            }
            return list;
        }
        // Otherwise two exponents get special forms: exponent 1/2 becomes Sqrt of the base, and a
        // negative numeric exponent becomes 1 over the power with negated exponent, e.g. x^-3
        // gives 1 over x^3.
        if (ast.argSize() == 2) {
            IExpr numerator = ast.arg1();
            IExpr denominator = ast.arg2();

            if (denominator.isSame(BuiltinSymbol.C1D2)) {
                return ExpressionBuilder.buildSingleArgument(FunctionFactory.Sqrt(), visit(numerator, 0));
            }
            if (denominator.isNumeric() && denominator.isNegative()) {
                IASTMutable p0 = ast.setAtCopy(2, denominator.negate());
                return ExpressionBuilder.buildIntegral(
                        ExpressionList.wrap(new NumberToken(1)),
                        visit(p0, 0));
            }
        }
        // Remaining powers use the text fallback with own precedence 590, so they are bracketed
        // only under callers demanding more.
        return defaultConvert2(ast, 590, precedence);

    }

    /**
     * Writes lhs := rhs with both sides converted at precedence 40, bracketed when the enclosing
     * context demands more than 40.
     */
    private ExpressionList visitRule(IAST ast, int precedence) {
        ExpressionList list = new ExpressionList();
        if (precedence > 40) {
            list.add(dalvovo.brackets.TokenFactory.open());
        }
        list.addAll(visit(ast.arg1(), 40));
        list.add(OperatorFactory2.setDelayed());
        list.addAll(visit(ast.arg2(), 40));
        if (precedence > 40) {
            list.add(dalvovo.brackets.TokenFactory.close());
        }

        return list;
    }

    /**
     * Symbols are printed as text and never bracketed, because leftPrecedence 0 is passed.
     */
    private ExpressionList visitSymbol(ISymbol ast) {
        return defaultConvert2(ast, ATOM_PRECEDENCE, 0);
    }


    /**
     * Converts a product, writing it as a fraction or with a leading minus sign where possible.
     */
    private ExpressionList visitTimes(IAST timesAST, int precedence) {
        if (debugEnabled) {
            AppLog.info(LOG_TAG, "visitTimes() called with:"
                    + " timesAST = [" + describe(timesAST) + "]"
                    + ", precedence = [" + precedence + "]");
        }
        // First tries the same split as visitRational: on success the product is emitted as
        // optional leading factor, then a fraction or bare numerator, bracketed above precedence
        // 400.
        IExpr[] p = Algebra.fractionalPartsTimesPower(timesAST,
                false, true, false, false,
                false, false);

        IExpr numerator;
        IExpr denominator;
        IExpr integer;
        if (p != null) {
            numerator = p[0];
            denominator = p[1];
            integer = p.length >= 3 ? p[2] : null;
            ExpressionList list = new ExpressionList();
            if (precedence > 400) {
                list.add(dalvovo.brackets.TokenFactory.open());
            }
            if (integer != null) {
                list.addAll(visit(integer, 400));
                list.add(OperatorFactory2.multiplyLowPrecedence());
            }
            if (!denominator.isOne()) {
                list.addAll(ExpressionBuilder.buildIntegral(
                        visit(numerator, 0),
                        visit(denominator, 0)
                ));
            } else {
                list.addAll(visit(numerator, 400));
            }
            if (precedence > 400) {
                list.add(dalvovo.brackets.TokenFactory.close());
            }
            return list;
        }
        // Products with fewer than two factors are printed as text with own precedence 400.
        int ast1Size = timesAST.argSize();
        if (ast1Size < 2) {
            return defaultConvert2(timesAST, 400, precedence);
        }
        // With two factors where the second is a power with negative exponent, the product becomes
        // a fraction: a*b^-2 gives a over b^2, and a*b^-1 gives a over b because a negated
        // exponent of 1 keeps just the base.
        if (ast1Size == 2) {
            IExpr numerator1 = timesAST.arg1();
            IExpr denominator1 = timesAST.arg2();
            if (denominator1 instanceof IAST && denominator1.isPower()) {
                IExpr d0 = ((IAST) denominator1).arg1();
                IExpr d = ((IAST) denominator1).arg2();
                if (d.isNegative()) {
                    IExpr newD = d.negate();
                    IASTMutable di = ((IAST) denominator1).setAtCopy(2, newD);
                    if (!newD.isOne()) {
                        d0 = di;
                    }
                    // A rational first factor is split: its numerator stays on top and its
                    // denominator moves below, multiplied with the power; e.g. (3/4)*x^-2 gives 3
                    // over 4*x^2.
                    if (numerator1 instanceof IFraction) {
                        IFraction numerator1Integer = (IFraction) numerator1;
                        BigInteger numerator1BigInteger = numerator1Integer.toBigNumerator();
                        IInteger denominator1Integer = BuiltinSymbol.ZZ(numerator1Integer.toBigDenominator());
                        return ExpressionBuilder.buildIntegral(
                                toBigIntegerBox(numerator1BigInteger),
                                visit(BuiltinSymbol.Times(
                                        denominator1Integer, d0), 0)
                        );
                    } else {
                        return ExpressionBuilder.buildIntegral(
                                visit(numerator1, 0),
                                visit(d0, 0));
                    }
                }
            }
            // A rational coefficient with numerator 1 or -1 puts the other factor on top: (1/3)*x
            // gives x over 3, and (-1/3)*x gives negative x over 3, with x visited at 485 so a
            // looser x is bracketed after the sign.
            if (timesAST.arg1() instanceof IFraction) {
                IFraction bi = (IFraction) timesAST.arg1();
                BigInteger i = bi.toBigNumerator();
                boolean negative = false;
                if (i.signum() < 0) {
                    i = i.negate();
                    negative = true;
                }
                if (i.compareTo(BigInteger.ONE) == 0) {
                    ExpressionList p0 = negative
                            ? visit(timesAST.arg2(), 485)
                            : visit(timesAST.arg2(), 0);
                    if (negative) {
                        p0.prepend(OperatorFactory2.negative());
                    }
                    return ExpressionBuilder.buildIntegral(
                            p0,
                            ExpressionList.wrap(bi.toBigDenominator()));
                }
            }
        }

        // General case: factors joined by multiplication tokens, each converted at 400; a leading
        // -1 becomes a negative sign, the second factor is visited at 485, and the loop resumes at
        // the third. Example: (-1)*a*b gives -a × b.
        ExpressionList list = new ExpressionList();
        int i;
        boolean hasProduct;
        numerator = timesAST.arg1();
        denominator = timesAST.arg2();
        if (numerator.isMinusOne()) {
            list.add(OperatorFactory2.negative());
            list.addAll(visit(denominator, 485));
            i = 3;
            hasProduct = true;
        } else {
            i = 1;
            hasProduct = true;
        }
        for (; i <= ast1Size; i++) {
            IExpr value = timesAST.get(i);
            // From the second factor position on, every factor is preceded by a multiplication
            // token.
            if (i > 1 && hasProduct) {
                list.add(OperatorFactory2.multiplyLowPrecedence());
            } else {
                hasProduct = true;
            }
            list.addAll(visit(value, 400));
        }
        // The whole product is bracketed when the caller demands more than 400.
        if (precedence > 400) {
            list.prepend(dalvovo.brackets.TokenFactory.open());
            list.add(dalvovo.brackets.TokenFactory.close());
        }
        return list;
    }

    /**
     * Settings for the conversion.
     */
    public static class ConversionSettings {
        private boolean radicalReduction = true;
        private boolean fractionsEnabled = true;
        /**
         * convertInternal attempts radical reduction only for trees with fewer leaves than this.
         */
        private int maxLeafCount = 50;

        public static boolean getRadicalReduction(ConversionSettings settings) {
            return settings.radicalReduction;
        }

        public static boolean setRadicalReduction(ConversionSettings settings, boolean param) {
            return settings.radicalReduction = param;
        }

        public static boolean isFractionsEnabled(ConversionSettings settings) {
            return settings.fractionsEnabled;
        }

        public static int getMaxLeafCount(ConversionSettings settings) {
            return settings.maxLeafCount;
        }
    }
}
