/*
 * Converts between token lists and their other forms: display text through the AST parser, JSON
 * through the expression writer and reader, radix- and precision-formatted number strings, LaTeX,
 * and Symja kernel expressions. convertExpression prepares an edited token list for parsing,
 * running rewriting, normalising, merging, checks, degree and matrix-function expansion, implicit
 * operators and bracket simplification in that order. It also resets parameter counters on the
 * caller's own function tokens. The static lengthLimited flag is global state read by both kernel
 * printers.
 */
package dalvovo.expr;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.matheclipse.core.form.output.OutputFormFactory;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.ISymbol;
import dalvovo.parser2.AstParser;
import dalvovo.context.AngleUnit;
import dalvovo.context.EvaluationConfig;
import dalvovo.context.EvaluationOption;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.decimal.BigDecimalExactFormatter;
import dalvovo.decimal.DisplayStyle;
import dalvovo.decimal.FixedDecimalFormatter;
import dalvovo.decimal.ScientificFormatter;
import dalvovo.functions.ParsedFunction;
import dalvovo.json.JsonArray;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.latex.LatexExporter;
import dalvovo.util3.AppLog;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.settings.ParseSettings;
import dalvovo.constant.NumberToken;
import dalvovo.math.InfixOperator;
import dalvovo.parser.ExpressionParser;
import dalvovo.errors3.ParsingException;
import dalvovo.precision.Precision;
import dalvovo.numeric.Radix;
import dalvovo.latex4.ExportConfig;
import dalvovo.result.ResultImpl;
import dalvovo.rewrite.TokenRewriter;
import dalvovo.serialization.ExpressionReader;
import dalvovo.serialization.ExpressionWriter;
import dalvovo.texparser.TexExpressionParser;
import dalvovo.expression.Token;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.evaluator.ValueUtils;
import dalvovo.vectors.VectorToken;

public class ExpressionConverter {

    private static final String TAG = "ExpressionConverter";

    public static boolean enabled = true;

    /**
     * Global flag shared by all callers, passed as the second option of OutputFormFactory.get in
     * toLongText and toBoundedText.
     */
    public static boolean lengthLimited;

    /**
     * Converts expression into string
     */
    public static String toDisplayString(ExpressionList expression) throws ParsingException {
        // A fresh default config is built per call, so settings changed on other configs do not
        // apply here.
        return toFormattedString(expression, EvaluationConfig.createDefault());
    }

    /**
     * Converts expression into string
     */
    public static String toFormattedString(ExpressionList expression, EvaluationConfig context) throws ParsingException {
        // Parsing the tokens with the context can throw ParsingException before any text is
        // produced; the same context then controls the rendering.
        return AstParser.parseWithContext(expression, context)
                .toText(context);
    }

    /**
     * Converts expression into string
     */
    public static String toStringFromArray(ArrayExpression array) {
        JsonMap object = new JsonMap();
        // Produces JSON object text; toExpressionTree reads this form back into an
        // ArrayExpression.
        array.writeTo(object);
        return new JsonObject(object).toString();
    }

    /**
     * Converts expression into string
     */
    public static String toPlainText(ExpressionList expression) {

        // Despite the method name, the result is the JSON text written by ExpressionWriter, not a
        // readable formula.
        JsonObject treeNode = toTreeNode(expression);

        return treeNode.toString();
    }

    public static JsonArray toResultList(List<ExpressionList> expressionList) {
        JsonArray array = new JsonArray();
        for (ExpressionList expression : expressionList) {
            // One JSON object per list, in input order.
            array.put(toTreeNode(expression));
        }
        return array;
    }

    public static JsonObject toTreeNode(ExpressionList expression) {
        JsonMap object = new JsonMap();
        ExpressionWriter.writeTokens(expression, object);
        return new JsonObject(object);
    }

    public static String toDefaultString(ExpressionList expressionList) throws ParsingException {
        return toFormattedString(expressionList, EvaluationConfig.createDefault());
    }
    public static String toStringWithContext(ExpressionList exp, EvaluationConfig context) throws ParsingException {
        return toFormattedString(exp, context);
    }

    public static String joinTokenLabels(List<? extends Token> expression) {
        StringBuilder str = new StringBuilder();
        for (Token str1 : expression) {
            // Each token's type is used, not its label, and a trailing space is left; an empty
            // list gives an empty string. extractForward uses this text in its error message.
            str.append(str1.getType()).append(" ");
        }
        return str.toString();
    }

    public static ExpressionList fromTreeNode(IExpr node, MathEvaluator context) {
        return SymjaAstToExpression.convert(node, context);
    }

    public static String stripEscapes(String plain) {
        // Pairs of backslashes go first, then the remaining single ones, and every run of
        // whitespace is removed, so the text a, two backslashes, b, a space, c becomes abc.
        return plain.replace("\\\\", "").replace("\\", "").replaceAll("[\\s\r\n]+", "");
    }

    public static ExpressionList convertExpression(ExpressionList expression, EvaluationConfig context, boolean resultSimplification) {

        // source keeps the caller's list for the reset at the end; the steps below work on a new
        // list built from it, and each step's result replaces it.
        ExpressionList source = expression;
        expression = new ExpressionList(expression);

        expression = TokenRewriter.rewrite(expression);

        expression = ValueUtils.normalizeTokens(expression);

        expression = ValueUtils.mergeTokens(expression);

        // checkTokens gets the debug flag only when a context is given and asks for debug output;
        // with a null context every optional step below is skipped.
        ValueUtils.checkTokens(expression, context != null && context.isPrintDebug());

        ValueUtils.markTokens(expression);

        // Degrees are expanded with the same context, so any non-null, non-TI-84 context turns
        // each degree group into a FromDms call.
        expression = expandDegrees(expression, context);
        expression = TermLists.expandMatrixFunctions(expression, resultSimplification);

        if (context != null && context.isStrictCheck()) {
            ValueUtils.checkStrict(expression);
        }

        expression = ValueUtils.insertImplicitOperators(expression, context);

        expression = ValueUtils.simplifyBrackets(expression);

        if (context != null && context.hasOption(EvaluationOption.PARSER_IGNORE_INFIX_OPERATOR_AT_THE_END)) {
            // Trailing infix operators are dropped one by one while their type is allowed, and the
            // first one that is not allowed stops the loop. Example: for 2 + × where only × is
            // allowed, × goes and + stays.
            while (expression.hasItems() && expression.last() instanceof InfixOperator) {
                Token prev = expression.last();
                if (context.getAllowedOperators().contains(prev.getType())) {
                    expression.removeLastItem();
                } else {
                    break;
                }
            }

        }

        // the counters are reset on the caller's tokens, not on the converted copy
        clearEditableNodes(source);

        return expression;
    }

    /**
     * Only ParsedFunction tokens are touched; each one's parameter count is reset.
     */
    private static void clearEditableNodes(ExpressionList expression) {
        for (Token objects : expression) {
            if (objects instanceof ParsedFunction)
                ((ParsedFunction) objects).resetParamsCount();
        }
    }

    public static ExpressionList preprocess(ExpressionList expression) {
        // With a null context, a degree sign without minutes or seconds stays as the value plus
        // the degree operator.
        return expandDegrees(expression, null);
    }

    public static ExpressionList expandDegrees(ExpressionList expression, EvaluationConfig context) {
        return DegreeMinuteSecondParser.expandDegreeMinuteSecond(expression, context);
    }

    public static String toDecimalString(ExpressionList expression) {
        return toStringWithFormat(expression, Radix.DECIMAL);
    }

    public static String toStringWithFormat(ExpressionList expression, Radix mode) {
        StringBuilder str = new StringBuilder();
        // Numbers are written in the given radix and every other token by its display name, joined
        // with no separators.
        for (int i = 0, expressionSize = expression.size(); i < expressionSize; i++) {
            Token token = expression.get(i);
            if (token instanceof NumberToken) {
                String value = ((NumberToken) token).toStringWithFormat(mode);
                str.append(value);
            } else {
                str.append(token.getDisplayName());
            }
        }
        return str.toString();
    }

    public static String toRoundedString(ExpressionList expression, Precision context) {
        // Precision is applied to the tokens first, and the result is then written in decimal.
        expression = ResultImpl.applyPrecision(expression, context);
        return ExpressionConverter.toDecimalString(expression);
    }

    public static String[] toRoundedStrings(ExpressionList[] lists, Precision context) {

        // One string per input list, at the same index.
        String[] strings = new String[lists.length];

        for (int i = 0; i < lists.length; i++) {
            strings[i] = toRoundedString(lists[i], context);
        }

        return strings;
    }

    public static ExpressionList parseWithOptions(String expression, ParseSettings mode, EvaluationConfig context) throws Exception {
        TexExpressionParser converter = new TexExpressionParser();
        return converter.parseWithSettings(expression, mode, context);
    }

    public static ArrayExpression toExpressionTree(String serialized) throws JsonException {
        return new ArrayExpression(new JsonObject(serialized).parseValue());
    }

    public static List<ExpressionList> toExpressionList(List<JsonMap> array) throws JsonException {
        List<ExpressionList> res = new ArrayList<>();
        // Maps are read in order; the first JsonException aborts and no partial list is returned.
        for (JsonMap node : array) {
            res.add(fromParseTree(node));
        }
        return res;
    }

    /** The token list as JSON text (read back by fromText / parseString). */
    public static String toText(ExpressionList expression) {
        return new JsonObject(dalvovo.serialization.ExpressionWriter.toJson(expression)).toString();
    }

    public static ExpressionList fromText(String serialized) throws JsonException {
        return parseString(serialized);
    }

    public static ExpressionList parseString(String serialized) throws JsonException {
        // The JSON text is parsed into a value before the reader builds tokens from it.
        JsonObject node = new JsonObject(serialized);
        return ExpressionReader.parseTokens(node.parseValue());
    }

    public static ExpressionList fromParseTree(JsonMap astNode) throws JsonException {
        return ExpressionReader.parseTokens(astNode);
    }

    public static ExpressionList parseDecimal(String expression) {
        return parseWithFormat(expression, Radix.DECIMAL);
    }

    public static ExpressionList parseWithFormat(String expression, Radix mode) {
        ExpressionParser converter = new ExpressionParser(expression, mode);
        // parseWithFormat and parseWithFlag differ only in calling renderPlain or render with the
        // flag.
        return converter.renderPlain();
    }

    public static ExpressionList parseWithFlag(String expression, Radix mode, boolean flag) {
        ExpressionParser converter = new ExpressionParser(expression, mode);
        return converter.render(flag);
    }

    public static ExpressionList fromTreeNodeAlt(IExpr node, MathEvaluator context) {
        return SymjaAstToExpression.convert(node, context);
    }

    public static String toInfixText(IExpr node) {

        // Maps comparison function names to their infix symbols; the kernel's symbol names may
        // be in lower case ("lessequal"), so the names are matched ignoring case.
        AbstractMap<String, String> comparisonToFunction = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        comparisonToFunction.put("Less", "<");
        comparisonToFunction.put("LessEqual", "<=");
        comparisonToFunction.put("Greater", ">");
        comparisonToFunction.put("GreaterEqual", ">=");
        comparisonToFunction.put("Equal", "=");
        comparisonToFunction.put("Unequal", "<>");

        // The head must be a symbol; any other head makes the cast throw ClassCastException.
        String symbol = ((ISymbol) node.head()).getSymbolName();

        // A three-argument comparison is a chain split into two pairwise tests joined by and, so
        // Less with x, y, z gives ((x)<(y)) and ((y)<(z)); the middle operand is printed twice.
        if (node.argSize() == 3) {

            String newToken = comparisonToFunction.get(symbol);
            if (newToken != null) {
                String str0 = toInfixText(node.getAt(1));
                String str1 = toInfixText(node.getAt(2));
                String str2 = toInfixText(node.getAt(3));

                return "((" + str0 + ")" + newToken + "(" + str1 + ")) and ((" + str1 + ")" + newToken + "(" + str2 + "))";

            }
        } else if (node.argSize() == 5) {
            // A five-argument node with comparison symbols at positions 2 and 4 is split the same
            // way; for example, a, Less, b, LessEqual, c gives ((a)<(b)) and ((b)<=(c)). An
            // unknown symbol name falls through to the generic form.
            IExpr symbol2 = node.getAt(2);
            IExpr symbol3 = node.getAt(4);
            if (symbol2 instanceof ISymbol && symbol3 instanceof ISymbol) {
                String str0 = toInfixText(node.getAt(1));
                String token1 = comparisonToFunction.get(((ISymbol) symbol2).getSymbolName());
                String str1 = toInfixText(node.getAt(3));
                String token2 = comparisonToFunction.get(((ISymbol) symbol3).getSymbolName());
                String str2 = toInfixText(node.getAt(5));

                if (token1 != null && token2 != null) {
                    return "((" + str0 + ")" + token1 + "(" + str1 + ")) and ((" + str1 + ")" + token2 + "(" + str2 + "))";
                }
            }
        }

        // toLongText has already stripped whitespace, so the spaces put around and and or here are
        // kept; every node not matched above ends up here.
        return toLongText(node).replace("==", "=").replace("!=", "<>").replace("&&", " and ").replace("||", " or ");
    }

    public static String toNestedText(ExpressionList expression) {
        StringBuilder str = new StringBuilder();

        for (int i = 0, expressionSize = expression.size(); i < expressionSize; i++) {
            Token item = expression.get(i);
            // Only vectors and matrices with empty names are expanded into brace lists, and named
            // ones use describe() like every other token. A vector prints row 0 and a matrix
            // prints every row; for example, a 2×2 matrix of 1, 2, 3, 4 gives {{1,2},{3,4}}. Each
            // cell is converted recursively.
            if (item instanceof VectorToken && ((VectorToken) item).isNameEmpty()) {
                VectorToken it = (VectorToken) item;
                ExpressionList[] row = it.getValue().getRow(0);
                str.append("{");
                for (int j = 0; j < row.length; j++) {
                    if (j != 0) {
                        str.append(",");
                    }
                    str.append(toNestedText(row[j]));
                }
                str.append("}");
            } else {
                if (item instanceof AbstractMatrixToken && ((AbstractMatrixToken) item).isNameEmpty()) {
                    ArrayExpression matrix = ((AbstractMatrixToken) item).getValue();
                    str.append("{");
                    for (int j = 0; j < matrix.getRowCount(); j++) {
                        if (j != 0) {
                            str.append(",");
                        }
                        ExpressionList[] row = matrix.getRow(j);
                        str.append("{");
                        for (int k = 0; k < row.length; k++) {
                            if (k != 0) {
                                str.append(",");
                            }
                            str.append(toNestedText(row[k]));
                        }
                        str.append("}");
                    }
                    str.append("}");
                } else {
                    str.append(item.describe());
                }
            }
        }
        return str.toString();
    }

    public static String toLatex(ExpressionList exp) {
        return toLatexWithStyle(exp, ExportConfig.DEFAULT);
    }

    public static String toLatexWithStyle(ExpressionList expression, ExportConfig options) {

        // Any exception from the exporter is logged, and the fallback below is used instead.
        try {
            return LatexExporter.export(expression, options);
        } catch (Exception e) {
            AppLog.debugWithThrowable(TAG, "toLatex", e);
        }

        // In the fallback, the evaluated expression is parsed with a default config set to radians
        // and to keep every variable, then formatted in the kind the options ask for.
        EvaluationConfig context = EvaluationConfig.createDefault();
        context.setAngleUnit(AngleUnit.RADIAN);
        context.setKeepAllVariable(true);
        return AstParser.parseWithContext(expression.evaluate(), context)
                .format(options.getKind());


    }

    public static String toLongText(IExpr f) {
        StringBuilder buf = new StringBuilder();
        OutputFormFactory printer = OutputFormFactory.get(true,
                lengthLimited ? true : false);
        // When the printer reports failure, the fixed text ResultIsTooLong is returned instead of
        // partial output.
        if (!printer.convert(buf, f)) {
            return "ResultIsTooLong";
        }
        return stripEscapes(buf.toString());
    }

    public static String toBoundedText(IExpr f, int maximumLength, int lengthLimit) {
        StringBuilder buf = new StringBuilder();
        OutputFormFactory printer = OutputFormFactory.get(true,
                lengthLimited ? true : false, maximumLength, lengthLimit);
        printer.setIgnoreNewLine(true);
        if (!printer.convert(buf, f)) {
            return "ResultIsTooLong";
        }
        return stripEscapes(buf.toString());

    }

    public static String toListText(ExpressionList expression, Precision context) throws Exception {
        Iterator<Token> iterator = expression.iterator();

        // An empty list gives []; otherwise items are separated by a comma and a space, and the
        // loop ends only through the return after the last item.
        if (!iterator.hasNext()) {
            return "[]";
        }

        StringBuilder str = new StringBuilder();
        str.append('[');
        while (true) {
            Token token = iterator.next();
            if (token instanceof NumberToken) {
                NumberToken numberToken = (NumberToken) token;
                // Number formatting follows the precision's display style: scientific and fixed
                // use their digit counts, and any other style prints the exact value string.
                // context is dereferenced here, so it must be non-null whenever the list holds a
                // number.
                if (context.getDisplayStyle() == DisplayStyle.SCI) {
                    str.append(new ScientificFormatter().formatScientificTrimmed(numberToken.toBigDecimal(), context.getScientificDigits()));
                } else if (context.getDisplayStyle() == DisplayStyle.FIXED) {
                    str.append(new FixedDecimalFormatter().formatFixedDecimals(numberToken.toBigDecimal(), context.getFixedDigits()));
                } else {
                    str.append(new BigDecimalExactFormatter().formatExactly(numberToken.getValueString()));
                }

            } else if (token instanceof AbstractMatrixToken) {
                // Matrices format themselves with the same precision; all other tokens use
                // toString.
                str.append(((AbstractMatrixToken) token).formatWithRenderer(context));
            } else {
                str.append(token);
            }

            if (!iterator.hasNext()) {
                return str.append(']').toString();
            }
            str.append(',');
            str.append(' ');
        }
    }
}
