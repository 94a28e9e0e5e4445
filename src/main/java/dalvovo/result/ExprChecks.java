/*
 * Inspects expression trees from the matheclipse engine and turns evaluated results into the
 * display result objects of this package. The checks walk a tree recursively: checkThrowMessage
 * turns a Throw node into an exception, the contains and is methods test for values, symbols or
 * shapes, and isSupported accepts a tree only when each head is in the static name tables.
 * createConverter, createValueNode and convertNumber pick a result by the shape of the value.
 * Their table and row builders fill a grid of token lists through convertExpr, which recurses into
 * nested arrays, rows and rules. The head tables are filled once in the static block and compared
 * without regard to case.
 */
package dalvovo.result;

import java.util.regex.Pattern;

import dalvovo.constant.NumberToken;
import dalvovo.context.AngleUnit;
import dalvovo.context.EvaluationConfig;
import dalvovo.context.EvaluationOption;
import org.matheclipse.core.expression.ApfloatNum;
import dalvovo.Fn.BuiltinSymbol;
import org.matheclipse.core.expression.ComplexNum;
import org.matheclipse.core.interfaces.INumber;
import org.matheclipse.core.expression.Num;
import dalvovo.decimal.DisplayStyle;
import dalvovo.errors.DetailedException;
import dalvovo.errors6.EvalException;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.expression7.TrigConverter;
import dalvovo.math.OperatorFactory2;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.u4.ErrorKeyMessages;
import dalvovo.operator.OperatorType;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IInteger;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IFraction;
import org.matheclipse.core.interfaces.ISymbol;
import dalvovo.vectors.VectorFactory;

public class ExprChecks {
    /**
     * Compiled once but used through its pattern text with String.matches, so a name must match in
     * full: "x1" and "_a" pass, "1x" and "a-b" do not.
     */
    private static final Pattern IDENTIFIER_PATTERN;
    /**
     * Heads that isSupported and isArithmeticTree accept without further conditions on the angle
     * unit.
     */
    private static final String[] ARITHMETIC_HEADS;
    /**
     * Trig and hyperbolic heads, accepted by isSupported only under extra conditions tied to the
     * angle unit.
     */
    private static final String[] TRIG_HEADS;
    private static final String[] SPECIAL_FUNCTION_HEADS;
    private static final String[] CONSTANT_SYMBOLS;

    /**
     * Searches the tree for a Throw node whose first argument is a symbol and raises an exception
     * for it; a Throw with no arguments or a non-symbol argument ends the search in that branch
     * without throwing, and the arguments of that Throw are not searched.
     */
    public static void checkThrowMessage(IExpr expr) throws DetailedException {
        if (expr.isAST() && expr.head().equals(BuiltinSymbol.Throw)) {
            IExpr thrown = expr.argSize() > 0 ? expr.getAt(1) : null;
            if (thrown instanceof ISymbol) {
                String key = ((ISymbol) thrown).getSymbolName();
                // The message is looked up before the key is classified, so every branch below can
                // reuse it except the one for keys in the Rubi` context.
                String message = ErrorKeyMessages.lookupMessage(key);
                if (key.startsWith("Rubi`")) {
                    throw new DetailedException("Cannot calculate integrate");
                }

                // The three keys about start and step values become data-type EvalExceptions
                // carrying the looked-up message and the number 3; a key that matches none of them
                // falls through to the generic exception with its key.
                if (key.equalsIgnoreCase("ErrorStartIsNotANumber")) {
                    throw new EvalException(EvalException.ErrorKind.DATA_TYPE, message, 3);
                }

                if (key.equalsIgnoreCase("ErrorStepIsNotANumber")) {
                    throw new EvalException(EvalException.ErrorKind.DATA_TYPE, message, 3);
                }

                if (key.equalsIgnoreCase("ErrorStepIsZero")) {
                    throw new EvalException(EvalException.ErrorKind.DATA_TYPE, message, 3);
                }

                throw new DetailedException(key, message);
            }
        } else if (expr.isAST()) {
            // Only arguments from index 1 are visited, so a Throw used as a head is not detected.
            for (int i = 1; i <= expr.argSize(); ++i) {
                checkThrowMessage(expr.getAt(i));
            }
        }

    }

    /**
     * True when a string node appears anywhere in the tree; for compound nodes the loop starts at
     * index 0, so the head is tested as well as the arguments.
     */
    public static boolean containsSpecial(IExpr expr) {
        if (expr.isString()) {
            return true;
        } else {
            if (expr instanceof IAST) {
                for (int i = 0; i < expr.size(); ++i) {
                    if (containsSpecial(expr.getAt(i))) {
                        return true;
                    }
                }
            } else if (expr instanceof IAST) {
                IAST rule = (IAST) expr;
                return containsSpecial(rule.arg1()) || containsSpecial(rule.arg2());
            }

            return false;
        }
    }

    /**
     * True when a DirectedInfinity or Indeterminate node occurs; the head is skipped, and a
     * DirectedInfinity is reported at once rather than searched inside.
     */
    public static boolean containsBadValue(IExpr expr) {
        if (expr.isDirectedInfinity()) {
            return true;
        } else if (expr.isIndeterminate()) {
            return true;
        } else {
            if (expr.isAST()) {
                for (int i = 1; i < expr.size(); ++i) {
                    if (containsBadValue(expr.getAt(i))) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * Matches by equals, testing the head and every argument; a DirectedInfinity node is compared
     * as a whole but never searched inside, so a part that occurs only within one is not found.
     */
    public static boolean containsSubexpression(IExpr expr, IExpr part) {
        if (expr.equals(part)) {
            return true;
        } else {
            if (expr.isAST() && !expr.isDirectedInfinity() && expr.size() > 0) {
                for (int i = 0; i < expr.size(); ++i) {
                    if (containsSubexpression(expr.getAt(i), part)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * Looks for a symbol named as an angle function, testing heads as well as arguments; for
     * Sin[x] the head Sin is checked first through TrigConverter.isAngleFunction.
     */
    public static boolean containsFunctionName(IExpr expr) {
        if (expr.isAST()) {
            if (containsFunctionName(expr.head())) {
                return true;
            }

            for (int i = 1; i < expr.size(); ++i) {
                if (containsFunctionName(expr.getAt(i))) {
                    return true;
                }
            }
        } else if (expr instanceof ISymbol) {
            return TrigConverter.isAngleFunction(((ISymbol) expr).getSymbolName());
        }

        return false;
    }

    /**
     * Unlike containsFunctionName this skips heads, so only argument symbols that are not built in
     * and match IDENTIFIER_PATTERN count as user variables.
     */
    private static boolean containsIdentifier(IExpr expr) {
        if (expr.isAST()) {
            for (int i = 1; i < expr.size(); ++i) {
                if (containsIdentifier(expr.getAt(i))) {
                    return true;
                }
            }
        } else if (expr.isSymbol() && !expr.isBuiltInSymbol()) {
            return ((ISymbol) expr).getSymbolName().matches(IDENTIFIER_PATTERN.pattern());
        }

        return false;
    }

    /**
     * Accepts a tree when it is a number-like leaf, a listed constant or a plain identifier, or
     * when its head passes one of the table checks and each argument is accepted in turn.
     */
    public static boolean isSupported(IExpr expr, EvaluationConfig config) {
        if (isLeafValue(expr)) {
            return true;
        } else {
            String headName;
            if (expr instanceof ISymbol) {
                for (String constant : CONSTANT_SYMBOLS) {
                    if (constant.equalsIgnoreCase(((ISymbol) expr).getSymbolName())) {
                        return true;
                    }
                }
            }

            // Any non-built-in symbol with an identifier-shaped name is taken as a variable and
            // accepted without further checks.
            if (expr instanceof ISymbol && !expr.isBuiltInSymbol() && ((ISymbol) expr).getSymbolName().matches(IDENTIFIER_PATTERN.pattern())) {
                return true;
            } else if (!expr.isAST()) {
                return false;
            } else {
                IExpr head = expr.head();
                if (head instanceof ISymbol) {
                    headName = ((ISymbol) head).getSymbolName();
                } else {
                    // An empty name matches no table entry, so a compound head is accepted only
                    // through the derivative test below.
                    headName = "";
                }

                boolean supported = false;
                if (!head.isSymbol()) {
                    // a compound head is accepted when its first part carries the integer 1 or 2
                    IAST[] parts = expr.isDerivative();
                    if (parts != null) {
                        IAST orderPart = parts[0];
                        IAST functionPart = parts[1];
                        // The function part must wrap a single symbol or expression, and parts[2]
                        // must be present, before the order is read as an int.
                        if (orderPart.isAST1() && orderPart.arg1().isInteger() && functionPart.isAST1() && (functionPart.arg1().isSymbol() || functionPart.arg1().isAST()) && parts[2] != null) {
                            int order = ((IInteger) orderPart.arg1()).intValue();
                            supported = order == 1 || order == 2;
                        }
                    }
                }

                if (!supported) {
                    for (String name : ARITHMETIC_HEADS) {
                        if (headName.equalsIgnoreCase(name)) {
                            supported = true;
                            break;
                        }
                    }
                }

                if (!supported) {
                    for (String name : TRIG_HEADS) {
                        if (headName.equalsIgnoreCase(name)) {
                            // With degrees or another non-radian unit a trig head passes only if
                            // some argument holds a user identifier; Sin[30] under degrees returns
                            // false here at once, without trying the special-function table.
                            if (config.getAngleUnit().equals(AngleUnit.RADIAN) || containsIdentifier(expr)) {
                                supported = true;
                                break;
                            }

                            return false;
                        }
                    }
                }

                if (!supported) {
                    for (String name : SPECIAL_FUNCTION_HEADS) {
                        if (headName.equalsIgnoreCase(name)) {
                            supported = true;
                            break;
                        }
                    }
                }

                if (!supported) {
                    return false;
                } else {
                    // Arguments start at index 1 because the head was already judged above; one
                    // unsupported argument rejects the whole tree.
                    for (int i = 1; i < expr.size(); ++i) {
                        if (!isSupported(expr.getAt(i), config)) {
                            return false;
                        }
                    }

                    return true;
                }
            }
        }
    }

    /**
     * True when a power with a fractional exponent, a root such as Sqrt[2], stands anywhere in the
     * tree.
     */
    public static boolean hasRadical(IExpr expr) {
        return expr.has(x -> x.isPower() && x.exponent().isFraction(), true);
    }

    public static boolean isFinite(double value) {
        // Rejects NaN and both infinities, so 1.0 passes while 1.0/0.0 does not.
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }

    public static boolean isSpecialValue(IExpr expr) {
        return expr.isInfinity() || expr.isNegativeInfinity() || expr.isComplexInfinity() || expr.isUndefined();
    }

    public static boolean hasArrayShape(IExpr expr) {
        // isMatrix returns the dimensions or null, so a non-null value means the list has a
        // rectangular matrix shape.
        return expr.isMatrix() != null;
    }

    public static boolean hasTableShape(IExpr expr) {
        // Uses isMatrixIgnore, a looser test than hasArrayShape, which createConverter and
        // createValueNode apply only when auto-conversion is on.
        return expr.isMatrixIgnore() != null;
    }

    private static boolean isLeafValue(IExpr expr) {
        // Leaves that isSupported accepts without looking at heads or arguments.
        return expr.isConstantAttribute() || expr.isNumber() || isNumericLiteral(expr);
    }

    public static boolean isNumericLiteral(IExpr expr) {
        return expr.isRealConstant() || expr.isDirectedInfinity() || expr.isNumberOrInfinity() || expr.isQuantity() || expr.isInterval();
    }

    /**
     * Every cell of a matrix-shaped list must be a numeric literal; a DirectedInfinity counts as
     * numeric only when it has a table shape, without checking its cells.
     */
    public static boolean isNumericMatrix(IExpr expr) {
        if (!(expr instanceof IAST)) {
            return false;
        } else if (expr.isDirectedInfinity()) {
            return hasTableShape(expr);
        } else {
            // dimensions[0] is the row count and dimensions[1] the column count, as returned by
            // isMatrix.
            int[] dimensions = expr.isMatrix();
            if (dimensions == null) {
                return false;
            } else {
                for (int row = 1; row <= dimensions[0]; ++row) {
                    for (int column = 1; column <= dimensions[1]; ++column) {
                        // Indexes start at 1 because index 0 of each list is its head; for
                        // {{1,2},{3,x}} the cell at row 2, column 2 is x and fails the check.
                        if (!isNumericLiteral(expr.getAt(row).getAt(column))) {
                            return false;
                        }
                    }
                }

                return true;
            }
        }
    }

    private static boolean hasRows(IExpr expr) {
        return expr.isVector() > 0;
    }

    /**
     * Turns one cell into tokens: a matrix becomes a wrapped grid token, a vector a wrapped row
     * token, a rule has both sides converted recursively around a rule operator, and anything else
     * goes to ExpressionConverter.
     */
    private static ExpressionList convertExpr(IExpr expr, MathEvaluator eval) {
        if (hasArrayShape(expr)) {
            return ExpressionList.wrap(buildTable((IAST) expr, eval));
        } else if (hasRows(expr)) {
            return ExpressionList.wrap(buildRow((IAST) expr, eval));
        } else {
            if (expr.isRuleAST()) {
                IAST rule = (IAST) expr;
                ExpressionList tokens = new ExpressionList();
                // For a -> {1,2} the left side gives the tokens of a and the right side a single
                // wrapped row token.
                tokens.addAll(convertExpr(rule.arg1(), eval));
                tokens.add(OperatorFactory2.rule());
                tokens.addAll(convertExpr(rule.arg2(), eval));
                return tokens;
            } else {
                return ExpressionConverter.fromTreeNodeAlt(expr, eval);
            }
        }
    }

    /**
     * The checks run in a fixed order, and the first match picks the result; a value that is
     * neither number, special value, matrix, vector nor list yields null, so callers must handle a
     * null result.
     */
    public static Result createConverter(ExpressionList input, IExpr expr, EvaluationConfig config, MathEvaluator eval) {
        if (expr.isNumber()) {
            return convertNumber(input, expr, config, eval);
        } else if (isSpecialValue(expr)) {
            ExpressionList tokens = ExpressionConverter.fromTreeNodeAlt(expr, eval);
            // The input is shown beside the value only when verbose mode is off.
            return new NumericResult(config.isVerbose() ? null : input, tokens);
        } else if (hasArrayShape(expr)) {
            return createTableNode((IAST) expr, eval);
        } else if (isNumericMatrix(expr)) {
            return createTableNode((IAST) expr, eval);
        } else if (config != null && config.isAutoConvert() && hasTableShape(expr)) {
            return createTableNode((IAST) expr, eval);
        } else if (expr instanceof IAST && expr.isVector() > 0) {
            return createListNode((IAST) expr, eval);
        } else {
            // A list that failed the matrix and vector tests, such as a ragged {{1},{2,3}}, is
            // still shown as a single row.
            return (expr instanceof IAST && expr.isList()) ? createMatrixNode((IAST) expr, eval) : null;
        }
    }

    /**
     * Builds the same row-shaped result as createListNode, with the narrower VectorResult return
     * type.
     */
    public static VectorResult createMatrixNode(IAST vector, MathEvaluator eval) {
        final AbstractMatrixToken cells = buildRow(vector, eval);
        return new VectorResult(cells, vector);
    }

    public static MatrixResult createTableNode(IAST table, MathEvaluator eval) {
        final AbstractMatrixToken cells = buildTable(table, eval);
        return new MatrixResult(cells, table);
    }

    /**
     * Sizes the grid from isMatrixIgnore; for {{1,2},{3,4}} that gives two rows and two columns,
     * and cell [1][0] receives the tokens of 3.
     */
    public static AbstractMatrixToken buildTable(IAST table, MathEvaluator eval) {
        int[] dimensions = table.isMatrixIgnore();
        int rows = dimensions[0];
        int columns = dimensions[1];
        ExpressionList[][] cells = new ExpressionList[rows][columns];

        // Loops run over the actual list sizes, starting at 1 to skip heads, and store at index
        // minus one to fit the zero-based array.
        for (int row = 1; row < table.size(); ++row) {
            IAST rowList = (IAST) table.get(row);

            for (int column = 1; column < rowList.size(); ++column) {
                IExpr cell = rowList.get(column);
                ExpressionList tokens = convertExpr(cell, eval);
                cells[row - 1][column - 1] = tokens;
            }
        }

        return MatrixTokenFactory.fromCells(cells);
    }

    /**
     * Like createConverter but tests fractions first, keeping an exact FractionResult, and falls
     * back to a SimpleResult rather than null.
     */
    public static Result createValueNode(ExpressionList input, IExpr expr, EvaluationConfig config, MathEvaluator eval) {
        if (expr.isFraction()) {
            return new FractionResult((IFraction) expr);
        } else if (hasArrayShape(expr)) {
            return createTableNode((IAST) expr, eval);
        } else if (expr.isVector() > 0) {
            return createListNode((IAST) expr, eval);
        } else if (config.isAutoConvert() && hasTableShape(expr)) {
            return createTableNode((IAST) expr, eval);
        } else if (expr.isList()) {
            return createMatrixNode((IAST) expr, eval);
        } else if (input != null) {
            ExpressionList tokens = ExpressionConverter.fromTreeNodeAlt(expr, eval);
            // In verbose mode the converted tokens are shown in place of the original input.
            return new SimpleResult(config.isVerbose() ? tokens : input, tokens);
        } else {
            return new SimpleResult(ExpressionConverter.fromTreeNodeAlt(expr, eval));
        }
    }

    public static Result createListNode(IAST vector, MathEvaluator eval) {
        final AbstractMatrixToken cells = buildRow(vector, eval);
        return new VectorResult(cells, vector);
    }

    public static AbstractMatrixToken buildRow(IAST vector, MathEvaluator eval) {
        // A list takes its argument count; other nodes use the length reported by isVector.
        int length = vector.isList() ? vector.argSize() : vector.isVector();
        ExpressionList[][] cells = new ExpressionList[1][length];

        // Element i of the expression goes to column i - 1 of the single grid row; for {a, b}
        // column 0 holds a and column 1 holds b.
        for (int i = 1; i <= length; ++i) {
            IExpr element = vector.get(i);
            ExpressionList tokens = convertExpr(element, eval);
            cells[0][i - 1] = tokens;
        }

        return VectorFactory.ofGrid(cells);
    }

    /**
     * True only for numbers and arithmetic heads over them, so Plus[1, Times[2, 3]] passes while
     * Plus[1, x] fails, because a symbol is not an AST.
     */
    public static boolean isArithmeticTree(IExpr expr) {
        if (expr.isNumber()) {
            return true;
        } else if (!expr.isAST()) {
            return false;
        } else {
            IExpr head = expr.head();
            String headName = head instanceof ISymbol ? ((ISymbol) head).getSymbolName() : "";

            for (String name : ARITHMETIC_HEADS) {
                if (headName.equalsIgnoreCase(name)) {
                    for (int i = 1; i < expr.size(); ++i) {
                        if (!isArithmeticTree(expr.getAt(i))) {
                            return false;
                        }
                    }

                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Picks the display form by the runtime number class: machine doubles, arbitrary-precision
     * reals, complex doubles, and then all other values through the tree converter.
     */
    public static Result convertNumber(final ExpressionList input, IExpr expr, EvaluationConfig config, MathEvaluator eval) {
        ExpressionList tokens;
        if (expr instanceof Num) {
            double value = ((Num) expr).doubleValue();
            if (isFinite(value)) {
                tokens = new ExpressionList(new Token[]{new NumberToken(value)});
                // The original input is shown beside the value only when verbose mode is off, an
                // input exists and it holds no defined-integrate operator.
                ExpressionList shown = !config.isVerbose() && input != null && !input.anyMatch((token) -> {
                    return token.getType() == OperatorType.FUN_DEFINED_INTEGRATE;
                }) ? input : null;
                return new NumericResult(shown, tokens);
            } else {
                // NaN and infinities take the SimpleResult path, which carries no shown input.
                tokens = NumberToken.ofDouble(value);
                return new SimpleResult(tokens);
            }
        } else if (expr instanceof ApfloatNum) {
            ApfloatNum real = (ApfloatNum) expr;
            double value = real.doubleValue();
            // A value up to 31 digits of precision that fits a finite double becomes one number
            // token; above that, the tree converter keeps the full digits.
            if (isFinite(value) && real.precision() <= 31L) {
                tokens = new ExpressionList(new Token[]{new NumberToken(value)});
                ExpressionList shown = config.isVerbose() ? null : input;
                return new NumericResult(shown, tokens);
            } else {
                tokens = ExpressionConverter.fromTreeNodeAlt(expr, eval);
                ExpressionList shown = config.isVerbose() ? null : input;
                return new NumericResult(shown, tokens);
            }
        } else if (expr instanceof ComplexNum) {
            ComplexNum complex = (ComplexNum) expr;
            double realPart = complex.getRealPart();
            double imaginaryPart = complex.getImaginaryPart();
            // An exactly zero imaginary part and one that BuiltinSymbol.isZero accepts both reduce
            // the value to its real part.
            if (imaginaryPart == 0.0) {
                tokens = NumberToken.ofDouble(realPart);
                ExpressionList shown = config.isVerbose() ? null : input;
                return new NumericResult(shown, tokens);
            } else if (BuiltinSymbol.isZero(imaginaryPart)) {
                tokens = NumberToken.ofDouble(realPart);
                ExpressionList shown = config.isVerbose() ? null : input;
                return new NumericResult(shown, tokens);
            } else {
                ExpressionList shown = config.isVerbose() ? null : input;
                return new DecimalComplexResult(shown, realPart, imaginaryPart);
            }
        } else {
            tokens = ExpressionConverter.fromTreeNodeAlt(expr, eval);
            // Verbose mode shows the converted tokens; otherwise the input is shown when there is
            // one.
            ExpressionList shown = config.isVerbose() ? tokens : (input != null ? input : tokens);
            Result result = new SimpleResult(shown, tokens);
            if (expr instanceof INumber && config.hasOption(EvaluationOption.PROVIDE_NUMERIC_REPRESENTATION)) {
                // The option is removed from a cloned config so the recursive call takes this same
                // branch without recursing again and the caller's config is left unchanged.
                EvaluationConfig numericConfig = config.clone().removeOption(EvaluationOption.PROVIDE_NUMERIC_REPRESENTATION);
                Result numeric = convertNumber(input, (INumber) expr, numericConfig, eval);
                // Only a SimpleResult from the recursive call gets the scientific decimal style
                // and is attached to the main result; other result types are dropped.
                if (numeric instanceof SimpleResult) {
                    ((SimpleResult) numeric).setDecimalFormat(DisplayStyle.SCI);
                    result.addTo(numeric);
                }
            }

            return result;
        }
    }

    static {
        // Letter or underscore first, then letters, digits or underscores.
        IDENTIFIER_PATTERN = Pattern.compile("[A-Za-z_][A-Za-z_0-9]*");
        ARITHMETIC_HEADS = new String[]{
                "Sqrt",
                "Surd",
                "RealSurd",
                "Times",
                "Plus",
                "Negative",
                "Divide",
                "Power",
                "And",
                "Or",
                "Xor",
                "Not",
                "Equal",
                "Unequal",
                "Less",
                "LessEqual",
                "Greater",
                "GreaterEqual",
                "Rule",
                "PlusMinus",
                "Factorial"
        };
        // Names come from the built-in symbols, so they follow the engine's spelling of each
        // function.
        TRIG_HEADS = new String[]{BuiltinSymbol.Sin.getSymbolName(), BuiltinSymbol.Cos.getSymbolName(), BuiltinSymbol.Tan.getSymbolName(), BuiltinSymbol.Cot.getSymbolName(), BuiltinSymbol.Sec.getSymbolName(), BuiltinSymbol.Csc.getSymbolName(), BuiltinSymbol.ArcSin.getSymbolName(), BuiltinSymbol.ArcCos.getSymbolName(), BuiltinSymbol.ArcTan.getSymbolName(), BuiltinSymbol.ArcCot.getSymbolName(), BuiltinSymbol.ArcSec.getSymbolName(), BuiltinSymbol.ArcCsc.getSymbolName(), BuiltinSymbol.Sinh.getSymbolName(), BuiltinSymbol.Cosh.getSymbolName(), BuiltinSymbol.Tanh.getSymbolName(), BuiltinSymbol.Coth.getSymbolName(), BuiltinSymbol.Sech.getSymbolName(), BuiltinSymbol.Csch.getSymbolName(), BuiltinSymbol.ArcSinh.getSymbolName(), BuiltinSymbol.ArcCosh.getSymbolName(), BuiltinSymbol.ArcTanh.getSymbolName(), BuiltinSymbol.ArcCoth.getSymbolName(), BuiltinSymbol.ArcSech.getSymbolName(), BuiltinSymbol.ArcCsch.getSymbolName()};
        // Also holds List and Rule, so isSupported accepts lists and rules only when their
        // elements pass.
        SPECIAL_FUNCTION_HEADS = new String[]{"Log", "List", "Rule", "Abs", "RealAbs", "Piecewise", "Infinity", "DirectedInfinity", "Slot", "C", "Cycles", "TransformationFunction", "Interval", "IntervalData", "ZTransform", "InverseZTransform", "AppellF1", "CosIntegral", "CoshIntegral", "ExpIntegralE", "ExpIntegralEi", "FresnelC", "FresnelS", "GegenbauerC", "Hypergeometric0F1", "Hypergeometric0F1Regularized", "Hypergeometric1F1", "Hypergeometric1F1Regularized", "Hypergeometric2F1", "Hypergeometric2F1Regularized", "HypergeometricPFQ", "HypergeometricU", "LogIntegral", "SinIntegral", "SinhIntegral", "WhittakerM", "WhittakerW", "Beta", "BetaRegularized", "DirichletBeta", "DirichletEta", "Erf", "Erfc", "Erfi", "GammaRegularized", "HurwitzLerchPhi", "HurwitzZeta", "HypergeometricPFQRegularized", "InverseErf", "InverseErfc", "InverseBetaRegularized", "InverseGammaRegularized", "LerchPhi", "LogGamma", "MeijerG", "PolyGamma", "PolyLog", "ProductLog", "StieltjesGamma", "StruveH", "StruveL", "Zeta"};
        // isSupported matches a bare symbol against these names without regard to case.
        CONSTANT_SYMBOLS = new String[]{BuiltinSymbol.Pi.getSymbolName(), BuiltinSymbol.True.getSymbolName(), BuiltinSymbol.False.getSymbolName(), BuiltinSymbol.Infinity.getSymbolName(), BuiltinSymbol.ComplexInfinity.getSymbolName(), BuiltinSymbol.Indeterminate.getSymbolName(), BuiltinSymbol.DirectedInfinity.getSymbolName()};
    }
}
