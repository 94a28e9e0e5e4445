/*
 * Builds the function tokens used in parsed expressions, mostly as ParsedFunction objects that
 * pair a display string with an optional machine expression and an OperatorType. The named factory
 * methods fix each function's type and alias. byName maps names typed by the user, ignoring case,
 * onto those factories and falls back to a generic FUNCTION token. fromToken runs the other way,
 * rebuilding a token from JSON by operator type or by the "function" tokenClass that
 * ParsedFunction.serialize writes. The matrix and vector helpers create a MatrixFunction or
 * VectorFunction and hand it to ExpressionBuilder with the same dimensions the token records.
 */
package dalvovo.functions;

import java.util.Locale;

import dalvovo.evaluation.Constant;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonMap;
import dalvovo.operator.OperatorType;

/**
 * Every method here that returns a ParsedFunction or MatrixFunction constructs a new instance, so
 * a caller can change the parameter count or dimensions of one result without affecting any other.
 */
public class FunctionFactory {

    public static ParsedFunction Cross() {
        return function("Cross");
    }

    public static ParsedFunction Integrate() {
        return function("Integrate");
    }

    public static ParsedFunction Csc() {
        // The name is passed as both display string and machine expression, so getDisplayName
        // returns "Csc" from the machine expression rather than from the base Token.
        return new ParsedFunction("Csc", "Csc", OperatorType.FUN_CSC);
    }

    public static ParsedFunction Limit() {
        // Limit is the generic FUNCTION token, and byName also sends "lim" here; only "dlimit"
        // reaches DLimit with its FUN_LIMIT type.
        return function("Limit");
    }

    public static ParsedFunction Csch() {
        return function("Csch");
    }

    public static ParsedFunction Product() {
        return function("Product");
    }

    public static ParsedFunction DIntegrate() {
        // DIntegrate shares FUN_DEFINED_INTEGRATE with GaussKronrodIntegral, LegendreGaussIntegral
        // and RombergIntegral, so only the machine expression tells these four apart.
        return new ParsedFunction("DIntegrate", "DIntegrate", OperatorType.FUN_DEFINED_INTEGRATE);
    }

    public static ParsedFunction Sum() {
        // Sum is a plain FUNCTION token, whereas DSum carries FUN_SUM; byName maps "sum" and
        // "dsum" to these two separately.
        return function("Sum");
    }

    public static ParsedFunction Derivative() {
        // The display string is "Derivative" but the machine expression is "D", and getDisplayName
        // prefers the machine expression, so this token shows as "D".
        return new ParsedFunction("Derivative", "D", OperatorType.FUN_DERIVATIVE);
    }

    public static ParsedFunction Tan() {
        // Tan has its own operator type but no machine expression, so its display name comes from
        // the base Token.
        return new ParsedFunction("Tan", OperatorType.FUN_TAN);
    }

    public static ParsedFunction ExpandAll() {
        return new ParsedFunction("ExpandAll", "ExpandAll", OperatorType.FUN_EXPAND_ALL);
    }

    public static ParsedFunction Tanh() {
        // The one-argument constructor gives type FUNCTION and no machine expression, the same as
        // function("Tanh") would.
        return new ParsedFunction("Tanh");
    }

    public static ParsedFunction Factor() {
        return new ParsedFunction("Factor", "Factor", OperatorType.FUN_FACTOR);
    }

    public static ParsedFunction UndefinedIntegrate() {
        return new ParsedFunction("UndefinedIntegrate", "UndefinedIntegrate", OperatorType.FUN_UNDEFINED_INTEGRATE);
    }

    public static ParsedFunction Floor() {
        return new ParsedFunction("Floor");
    }

    public static ExpressionList wrappedVector(int sz) {
        // The builder gets one row of sz columns, matching the 1 by sz dimensions stored in the
        // VectorFunction; for sz = 3, both ExpressionBuilder and the token hold 1 and 3.
        return ExpressionBuilder.buildEmptySized(1, sz, vector(sz));
    }

    public static ParsedFunction FromDms() {
        return function("FromDms");
    }

    public static VectorFunction vector(int sz) {
        return new VectorFunction(sz);
    }

    public static ParsedFunction FullSimplify() {
        return function("FullSimplify");
    }

    /** Power of two arguments, base and exponent. */
    public static ParsedFunction Pow() {
        return function("Power");
    }

    /**
     * Generic path with type FUNCTION and a null machine expression. byName's fallback and many
     * simple factories go through here, so their tokens differ only by name.
     */
    public static ParsedFunction function(String name) {
        return new ParsedFunction(name, OperatorType.FUNCTION);
    }

    /**
     * The alias becomes the machine expression, which getDisplayName prefers: Ceiling() is built
     * with "Ceil" but displays "Ceiling".
     */
    public static ParsedFunction functionWithAlias(String name, String alias) {
        return functionWithType(name, alias, OperatorType.FUNCTION);
    }

    public static ParsedFunction functionWithType(String str, String machineExpr, OperatorType functionType) {
        return new ParsedFunction(str, machineExpr, functionType);
    }

    public static ParsedFunction GCD() {
        return new ParsedFunction("GCD");
    }

    public static ParsedFunction GaussKronrodIntegral() {
        return new ParsedFunction("GaussKronrodIntegral", "GaussKronrodIntegral", OperatorType.FUN_DEFINED_INTEGRATE);
    }

    public static ParsedFunction ISurd() {
        return new ParsedFunction("", "ISurd", OperatorType.FUN_I_SURD);
    }

    public static ParsedFunction Im() {
        return function("Im");
    }

    public static ParsedFunction LCM() {
        return new ParsedFunction("LCM");
    }

    public static ParsedFunction LegendreGaussIntegral() {
        return new ParsedFunction("LegendreGaussIntegral", "LegendreGaussIntegral",
                OperatorType.FUN_DEFINED_INTEGRATE);
    }

    public static ParsedFunction DLimit() {
        // DLimit, LimFromAbove and LimFromBelow share the display string "Lim". Their machine
        // expressions and types differ, and compareTo uses the machine expression when the base
        // comparison ties.
        return new ParsedFunction("Lim", "DLimit", OperatorType.FUN_LIMIT);
    }

    public static ParsedFunction LimFromAbove() {
        return new ParsedFunction("Lim", "LimFromAbove", OperatorType.FUN_LIM_FROM_ABOVE);
    }

    public static ParsedFunction LimFromBelow() {
        return new ParsedFunction("Lim", "LimFromBelow", OperatorType.FUN_LIM_FROM_BELOW);
    }

    public static ParsedFunction List() {
        // As with ISurd, the first argument is empty, and the non-empty machine expression "List"
        // is what getDisplayName returns.
        return new ParsedFunction("", "List", OperatorType.FUN_LIST);
    }

    public static ParsedFunction Ln() {
        return new ParsedFunction("Ln", "Ln", OperatorType.FUN_LN);
    }

    public static ParsedFunction Log10() {
        // Log10 and Log share the display string "Log". Log10 carries machine expression "Log10"
        // and FUN_LOG10, while Log has none and FUN_LOG_N; byName never returns Log, because "log"
        // maps to Ln.
        return new ParsedFunction("Log", "Log10", OperatorType.FUN_LOG10);
    }

    public static ParsedFunction Log() {
        return new ParsedFunction("Log", OperatorType.FUN_LOG_N);
    }

    /**
     * Rebuilds a token from JSON written by a serialize method. A null typ throws
     * NullPointerException at the switch, and null is returned when the object is none of matrix,
     * vector or piecewise and is not tagged as a function.
     */
    public static Token fromToken(OperatorType typ, JsonMap obj) {
        switch (typ) {
            // The subclass types are tested before the tokenClass check because MatrixFunction and
            // VectorFunction JSON also carries tokenClass "function" through super.serialize. Sent
            // down the default branch, such an object would come back as a plain ParsedFunction
            // without its "row" and "col".
            case FUN_MATRIX: return new MatrixFunction(obj);
            case FUN_VECTOR: return new VectorFunction(obj);
            case FUNC_CALC_PIECEWISE: return new CalcPiecewiseFunction(obj);
            default: {
                String tokenClass = obj.getString("tokenClass");
                if (tokenClass != null && "function".equals(tokenClass)) {
                    return new ParsedFunction(obj);
                }
                return null;
            }
        }
    }

    public static ExpressionList matrixWrapped(int rowCount, int colCount) {
        MatrixFunction matrixFunction = new MatrixFunction(rowCount, colCount);
        return ExpressionBuilder.buildEmptySized(rowCount, colCount, matrixFunction);
    }

    /**
     * Lowercasing with Locale.US keeps matching independent of the default locale. The tests then
     * run in order and the first match wins, e.g. "ASin" becomes "asin" and returns ArcSin(). A
     * null sym throws NullPointerException at toLowerCase.
     */
    public static ParsedFunction byName(String sym) {
        String lower = sym.toLowerCase(Locale.US);
        if (lower.equals("sum")) {
            return Sum();
        }
        if (lower.equals("dsum")) {
            return DSum();
        }
        if (lower.equals("product")) {
            return Product();
        }
        if (lower.equals("prod") || lower.equals("dproduct")) {
            return DProduct();
        }
        if (lower.equals("limit") || lower.equals("lim")) {
            return Limit();
        }
        if (lower.equals("dlimit")) {
            return DLimit();
        }
        // "int" and "integrate" both give UndefinedIntegrate, not the generic Integrate() token.
        if (lower.equals("int") || lower.equals("integrate") || lower.equals("undefinedintegrate")) {
            return UndefinedIntegrate();
        }
        if (lower.equals("dintegrate")) {
            return DIntegrate();
        }
        // lower is already lowercase, so equalsIgnoreCase against a mixed-case literal matches
        // exactly what equals with the lowercase literal would.
        if (lower.equalsIgnoreCase("NIntegrate")) {
            return NIntegrate();
        }
        if (lower.equals("isurd")) {
            return ISurd();
        }
        if (lower.equals("csc")) {
            return Csc();
        }
        if (lower.equals("sec")) {
            return Sec();
        }
        if (lower.equals("cot")) {
            return Cot();
        }
        if (lower.equals("arccot") || lower.equals("acot")) {
            return ArcCot();
        }
        if (lower.equals("sin")) {
            return Sin();
        }
        if (lower.equals("arcsin") || lower.equals("asin")) {
            return ArcSin();
        }
        if (lower.equals("cos")) {
            return Cos();
        }
        if (lower.equals("arccos") || lower.equals("acos")) {
            return ArcCos();
        }
        if (lower.equals("tan")) {
            return Tan();
        }
        if (lower.equals("arctan") || lower.equals("atan")) {
            return ArcTan();
        }
        if (lower.equals("log10")) {
            return Log10();
        }
        // Both "log" and "ln" give the natural-log token Ln; "log10" is caught by the test above
        // this one.
        if (lower.equals("log") || lower.equals("ln")) {
            return Ln();
        }
        if (lower.equals("sqrt")) {
            return Sqrt();
        }
        if (lower.equals("abs")) {
            return Abs();
        }
        if (lower.equals("pol")) {
            return Pol();
        }
        if (lower.equals("rec")) {
            return Rec();
        }
        if (lower.equals("arg")) {
            return Arg();
        }
        if (lower.equals("coth")) {
            return Coth();
        }
        if (lower.equals("arccoth") || lower.equals("acoth")) {
            return ArcCoth();
        }
        if (lower.equals("list")) {
            return List();
        }
        if (lower.equals("solve")) {
            return Solve();
        }
        if (lower.equals("simplify")) {
            return Simplify();
        }
        if (lower.equals("expandall")) {
            return ExpandAll();
        }
        if (lower.equals("factor")) {
            return Factor();
        }
        if (lower.equals("derivative")) {
            return Derivative();
        }
        if (lower.equals("numericderivative")) {
            return NumericDerivative();
        }
        if (lower.equals("mixedfraction")) {
            return MixedFraction();
        }
        if (lower.equalsIgnoreCase("ConditionalExpression")) {
            return ConditionalExpression();
        }
        if (lower.equalsIgnoreCase("Piecewise")) {
            return Piecewise();
        }
        if (lower.equalsIgnoreCase("Sequence")) {
            return Sequence();
        }
        // The fallback passes the original sym rather than lower, so an unknown name such as
        // "MyFunc" keeps its case in a generic FUNCTION token.
        return function(sym);
    }

    public static MatrixFunction matrix(int rows, int cols) {
        return new MatrixFunction(rows, cols);
    }

    public static ParsedFunction Abs() {
        return new ParsedFunction("Abs", OperatorType.FUN_ABS);
    }

    public static ParsedFunction MixedFraction() {
        return new ParsedFunction("MixedFraction", OperatorType.FUN_MIXED_FRACTION);
    }

    public static ParsedFunction ArcCos() {
        // The display string is "Cos" followed by a superscript minus one, and the machine
        // expression "ArcCos" is what getDisplayName returns.
        return new ParsedFunction("Cos\u207b\u00b9", "ArcCos", OperatorType.FUN_ARCCOS);
    }

    public static ParsedFunction NIntegrate() {
        return function("NIntegrate");
    }

    public static ParsedFunction ArcCosh() {
        // The inverse hyperbolic functions go through functionWithAlias and so get the generic
        // FUNCTION type, unlike ArcCos, ArcSin and the other inverse trigonometric functions,
        // which have their own types.
        return functionWithAlias("Cosh\u207b\u00b9", "ArcCosh");
    }

    public static ParsedFunction NumericDerivative() {
        return new ParsedFunction("NumericDerivative", OperatorType.FUN_NUMERIC_DERIVATIVE);
    }

    public static ParsedFunction ArcCot() {
        return new ParsedFunction("Cot\u207b\u00b9", "ArcCot", OperatorType.FUN_ARCCOT);
    }

    public static ParsedFunction Piecewise() {
        return functionWithType("Piecewise", "Piecewise", OperatorType.FUNC_PIECEWISE);
    }

    public static ParsedFunction ArcCoth() {
        return functionWithAlias("Coth\u207b\u00b9", "ArcCoth");
    }

    public static ParsedFunction Pol() {
        return new ParsedFunction("Pol", OperatorType.FUN_POL);
    }

    public static ParsedFunction ArcCsc() {
        return new ParsedFunction("Csc\u207b\u00b9", "ArcCsc", OperatorType.FUN_ARCCSC);
    }

    public static ParsedFunction DProduct() {
        return new ParsedFunction("DProduct", "DProduct", OperatorType.FUN_PRODUCT);
    }

    public static ParsedFunction ArcCsch() {
        return functionWithAlias("Csch\u207b\u00b9", "ArcCsch");
    }

    public static ParsedFunction RandomInt() {
        return functionWithAlias("RanInt#", "RandomInt");
    }

    public static ParsedFunction ArcSec() {
        return new ParsedFunction("Sec\u207b\u00b9", "ArcSec", OperatorType.FUN_ARCSEC);
    }

    public static Constant RandomRealSource() {
        // Returns a Constant from ConstantFactory, not a function token, named "Ran#" with alias
        // "RandomReal()".
        return ConstantFactory.namedWithAlias("Ran#", "RandomReal()");
    }

    public static ParsedFunction ArcSech() {
        return functionWithAlias("Sech\u207b\u00b9", "ArcSech");
    }

    public static ParsedFunction RandomReal2() {
        return function("RandomReal");
    }

    public static ParsedFunction ArcSin() {
        return new ParsedFunction("Sin\u207b\u00b9", "ArcSin", OperatorType.FUN_ARCSIN);
    }

    public static ParsedFunction Rationalize() {
        return new ParsedFunction("Rationalize");
    }

    public static ParsedFunction ArcSinh() {
        return functionWithAlias("Sinh\u207b\u00b9", "ArcSinh");
    }

    public static ParsedFunction Re() {
        return function("Re");
    }

    public static ParsedFunction ArcTan() {
        return new ParsedFunction("Tan\u207b\u00b9", "ArcTan", OperatorType.FUN_ARCTAN);
    }

    public static ParsedFunction Rec() {
        return new ParsedFunction("Rec", OperatorType.FUN_REC);
    }

    public static ParsedFunction ArcTanh() {
        return functionWithAlias("Tanh\u207b\u00b9", "ArcTanh");
    }

    public static ParsedFunction RombergIntegral() {
        return new ParsedFunction("RombergIntegral", "RombergIntegral", OperatorType.FUN_DEFINED_INTEGRATE);
    }

    public static ParsedFunction Arg() {
        return new ParsedFunction("Arg", OperatorType.FUN_ARG);
    }

    public static ParsedFunction Round() {
        return function("Round");
    }

    public static ParsedFunction constantFunction(int count) {
        // Builds a CalcPiecewiseFunction sized by count; fromToken restores this class for
        // FUNC_CALC_PIECEWISE.
        return new CalcPiecewiseFunction(count);
    }

    public static ParsedFunction Sec() {
        return new ParsedFunction("Sec", "Sec", OperatorType.FUN_SEC);
    }

    public static ParsedFunction Ceiling() {
        return functionWithAlias("Ceil", "Ceiling");
    }

    public static ParsedFunction Sech() {
        return function("Sech");
    }

    public static ParsedFunction CompoundExpression() {
        return new ParsedFunction("CompoundExpression", OperatorType.FUNC_COMPOUND_EXPRESSION);
    }

    public static ParsedFunction Sequence() {
        return new ParsedFunction("Sequence", "Sequence", OperatorType.FUN_SEQUENCE);
    }

    public static ParsedFunction ConditionalExpression() {
        return new ParsedFunction("ConditionalExpression", OperatorType.FUNC_CONDITIONAL_EXPRESSION);
    }

    public static ParsedFunction Simplify() {
        return new ParsedFunction("Simplify", "Simplify", OperatorType.FUN_SIMPLIFY);
    }

    public static ParsedFunction Conjugate() {
        return new ParsedFunction("Conjugate");
    }

    public static ParsedFunction Sin() {
        return new ParsedFunction("Sin", "Sin", OperatorType.FUN_SIN);
    }

    public static Token C2() {
        // Declared as Token, but it is a ParsedFunction with display "c", machine expression "C"
        // and type FUNC_C.
        return functionWithType("c", "C", OperatorType.FUNC_C);
    }

    public static ParsedFunction Sinh() {
        return function("Sinh");
    }

    public static ParsedFunction Cos() {
        return new ParsedFunction("Cos", OperatorType.FUN_COS);
    }

    public static ParsedFunction Solve() {
        return new ParsedFunction("Solve", OperatorType.FUN_SOLVE);
    }

    public static ParsedFunction Cosh() {
        // Unlike Sinh and Coth, Cosh carries a machine expression equal to its name, which changes
        // its hashCode and its place in compareTo.
        return functionWithAlias("Cosh", "Cosh");
    }

    public static ParsedFunction Sqrt() {
        return new ParsedFunction("Sqrt", "Sqrt", OperatorType.FUN_SQRT);
    }

    public static ParsedFunction Cot() {
        return functionWithType("Cot", "Cot", OperatorType.FUN_COT);
    }

    public static ParsedFunction DSum() {
        // DSum is typed FUN_SUM and DProduct FUN_PRODUCT, while Sum and Product are plain FUNCTION
        // tokens.
        return new ParsedFunction("DSum", "DSum", OperatorType.FUN_SUM);
    }

    public static ParsedFunction Coth() {
        return function("Coth");
    }

    public static ParsedFunction Surd() {
        return new ParsedFunction("Surd", "Surd", OperatorType.FUNC_SURD);
    }
}
