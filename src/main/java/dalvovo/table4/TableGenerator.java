/*
 * Builds token lists for table-of-values function calls and evaluates them into Ti84TableResult
 * objects. generateTable evaluates a Table call over an explicit vector of inputs, built by
 * buildTableSource. generateDeltaTable reads tblstart and deltatbl, defaulting them when empty,
 * and passes them to generateTableWithValues, which evaluates a TiTable call built by
 * buildTableExpression. Both evaluating paths clone the EvaluationConfig, add the input variable
 * to the clone and turn on auto-convert, and validate every listed function with checkSyntax
 * first. Any result other than a MatrixResult raises UNABLE_TO_GENERATE_TABLE_OF_VALUES.
 */
package dalvovo.table4;

import java.util.Arrays;
import java.util.List;

import dalvovo.context.EvaluationConfig;
import dalvovo.errors.CodedException;
import dalvovo.functions.FunctionFactory;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.result.MatrixResult;
import dalvovo.result.Result;
import dalvovo.expression.Token;
import dalvovo.expression.TokenFactory;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.evaluation.Symbols;
import dalvovo.constant.NumberToken;
import dalvovo.math.OperatorFactory2;
import dalvovo.errors6.EvalException;
import dalvovo.runtimeerror.ErrorCode;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.vectors.VectorFactory;
import dalvovo.vectors.VectorToken;
import dalvovo.regression.Ti84TableResult;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expression7.VariableNode;

public class TableGenerator {
    private static final String GENERATOR_NAME = "TiTableGenerator";

    private TableGenerator() {
    }

    /**
     * Validates each expression as a variable node under the given config. The first exception
     * stops the loop and becomes a SYNTAX EvalException naming that symbol, with code 7.
     */
    private static void checkSyntax(List<BaseExpression> list, EvaluationConfig evaluationConfig) {
        for (BaseExpression baseExpression : list) {
            try {
                new VariableNode(baseExpression).validate(evaluationConfig);
            } catch (Exception unused) {
                throw new EvalException(EvalException.ErrorKind.SYNTAX, "Could not parse " + baseExpression.symbolName(), 7);
            }
        }
    }

    /**
     * Produces TiTable(List{x, Catch(e1), ..., Catch(en)}, x, (start)+(delta)·i,
     * (start)+(delta)·i+(delta)·(i2-1), (delta)). Here x is baseExpression, start and delta are
     * the two lists, · is the low-precedence multiply, and a function variable ek is written as
     * ek(x). Example with i=2 and i2=10: the third argument ends in the number 2 and the fourth in
     * the number 9.
     */
    public static ExpressionList buildTableExpression(BaseExpression baseExpression, List<BaseExpression> list, ExpressionList expressionList, ExpressionList expressionList2, int i, int i2) {
        ExpressionList expressionList3 = new ExpressionList();
        expressionList3.appendItem(FunctionFactory.function("TiTable")).appendItem(dalvovo.brackets.TokenFactory.openParen());
        expressionList3.appendItem(FunctionFactory.List());
        expressionList3.appendItem(dalvovo.brackets.TokenFactory.openBrace());
        expressionList3.appendItem(baseExpression);
        // The separator after x is added only when there are functions, so an empty list gives
        // List{x}.
        if (!list.isEmpty()) {
            expressionList3.appendItem(TokenFactory.newTermSeparator());
        }
        for (int i3 = 0; i3 < list.size(); i3++) {
            BaseExpression baseExpression2 = list.get(i3);
            ExpressionList expressionList4 = new ExpressionList();
            if (baseExpression2.isFunctionVar()) {
                expressionList4.appendItem(baseExpression2).appendItem(dalvovo.brackets.TokenFactory.openParen()).appendItem(baseExpression).appendItem(dalvovo.brackets.TokenFactory.closeParen());
            } else {
                expressionList4.add(baseExpression2);
            }
            expressionList3.appendItem(FunctionFactory.function("Catch")).appendItem(dalvovo.brackets.TokenFactory.openParen());
            expressionList3.addAll(expressionList4);
            expressionList3.add(dalvovo.brackets.TokenFactory.closeParen());
            // Separators go between entries only, never after the last.
            if (i3 != list.size() - 1) {
                expressionList3.appendItem(TokenFactory.newTermSeparator());
            }
        }
        expressionList3.appendItem(dalvovo.brackets.TokenFactory.closeBrace());
        expressionList3.appendItem(TokenFactory.newTermSeparator());
        expressionList3.appendItem(baseExpression);
        expressionList3.appendItem(TokenFactory.newTermSeparator());
        expressionList3.appendItem(dalvovo.brackets.TokenFactory.openParen()).appendAll(expressionList).appendItem(dalvovo.brackets.TokenFactory.closeParen()).appendItem(OperatorFactory2.plus()).appendItem(dalvovo.brackets.TokenFactory.openParen()).appendAll(expressionList2).appendItem(dalvovo.brackets.TokenFactory.closeParen()).appendItem(OperatorFactory2.multiplyLowPrecedence()).appendItem(new NumberToken(i));
        expressionList3.appendItem(TokenFactory.newTermSeparator());
        // The last factor is built from the string of i2 - 1, so for i2 = 1 it is 0 and this
        // argument equals the previous one plus (delta)·0.
        expressionList3.appendItem(dalvovo.brackets.TokenFactory.openParen()).appendAll(expressionList).appendItem(dalvovo.brackets.TokenFactory.closeParen()).appendItem(OperatorFactory2.plus()).appendItem(dalvovo.brackets.TokenFactory.openParen()).appendAll(expressionList2).appendItem(dalvovo.brackets.TokenFactory.closeParen()).appendItem(OperatorFactory2.multiplyLowPrecedence()).appendItem(new NumberToken(i)).appendItem(OperatorFactory2.plus()).appendItem(dalvovo.brackets.TokenFactory.openParen()).appendAll(expressionList2).appendItem(dalvovo.brackets.TokenFactory.closeParen()).appendItem(OperatorFactory2.multiplyLowPrecedence()).appendItem(new NumberToken(String.valueOf(i2 - 1)));
        expressionList3.appendItem(TokenFactory.newTermSeparator());
        expressionList3.appendItem(dalvovo.brackets.TokenFactory.openParen()).appendAll(expressionList2).appendItem(dalvovo.brackets.TokenFactory.closeParen());
        expressionList3.appendItem(dalvovo.brackets.TokenFactory.closeParen());
        return expressionList3;
    }

    /**
     * Evaluates the table at the inputs held in vectorToken. Working on a clone keeps the added
     * variable name and the auto-convert setting out of the caller's config.
     */
    public static Ti84TableResult generateTable(MathEvaluator mathEvaluator, BaseExpression baseExpression, List<BaseExpression> list, VectorToken vectorToken, EvaluationConfig evaluationConfig) {
        EvaluationConfig clone = evaluationConfig.clone().addVariables(baseExpression.symbolName());
        clone.setAutoConvert(true);
        checkSyntax(list, clone);
        Result evaluate = mathEvaluator.evaluate(buildTableSource(baseExpression, list, vectorToken), clone);
        if (evaluate instanceof MatrixResult) {
            AbstractMatrixToken matrix = ((MatrixResult) evaluate).getMatrix();
            Ti84TableResult ti84TableResult = new Ti84TableResult(baseExpression, list, vectorToken, matrix);
            // The count is the length of row 0 of the vector's value, and the start index is 0 for
            // this path.
            ti84TableResult.setCount(vectorToken.getValue().getRow(0).length);
            ti84TableResult.setStartIndex(0);
            return ti84TableResult;
        }
        throw new CodedException(ErrorCode.UNABLE_TO_GENERATE_TABLE_OF_VALUES, "Cannot generate table based on input values");
    }

    /**
     * Produces Table(List{Catch(e1), ..., Catch(en)}, List{x, v}), where v is the input vector.
     * Unlike buildTableExpression, x is not placed in the first list.
     */
    public static ExpressionList buildTableSource(BaseExpression baseExpression, List<BaseExpression> list, VectorToken vectorToken) {
        ExpressionList expressionList2 = new ExpressionList();
        expressionList2.appendItem(FunctionFactory.function("Table")).appendItem(dalvovo.brackets.TokenFactory.openParen());
        expressionList2.appendItem(FunctionFactory.List());
        expressionList2.appendItem(dalvovo.brackets.TokenFactory.openBrace());
        for (int i = 0; i < list.size(); i++) {
            BaseExpression baseExpression2 = list.get(i);
            ExpressionList expressionList3 = new ExpressionList();
            if (baseExpression2.isFunctionVar()) {
                // A function variable with an empty definition is written as the indeterminate
                // constant instead of e(x).
                if (baseExpression2.getValue().isEmpty()) {
                    expressionList3.add(ConstantFactory.indeterminate());
                } else {
                    expressionList3.appendItem(baseExpression2).appendItem(dalvovo.brackets.TokenFactory.openParen()).appendItem(baseExpression).appendItem(dalvovo.brackets.TokenFactory.closeParen());
                }
            } else {
                expressionList3.add(baseExpression2);
            }
            expressionList2.appendItem(FunctionFactory.function("Catch")).appendItem(dalvovo.brackets.TokenFactory.openParen());
            expressionList2.addAll(expressionList3);
            expressionList2.add(dalvovo.brackets.TokenFactory.closeParen());
            if (i != list.size() - 1) {
                expressionList2.appendItem(TokenFactory.newTermSeparator());
            }
        }
        expressionList2.appendItem(dalvovo.brackets.TokenFactory.closeBrace());
        expressionList2.appendItem(TokenFactory.newTermSeparator());
        expressionList2.appendItem(FunctionFactory.List());
        expressionList2.appendItem(dalvovo.brackets.TokenFactory.openBrace());
        expressionList2.appendItem(baseExpression).appendItem(TokenFactory.newTermSeparator());
        expressionList2.appendItem(vectorToken);
        expressionList2.appendItem(dalvovo.brackets.TokenFactory.closeBrace());
        expressionList2.appendItem(dalvovo.brackets.TokenFactory.closeParen());
        return expressionList2;
    }

    /**
     * When empty, deltatbl is set to 1 and tblstart to 0 on the variables returned by
     * Symbols.variable. Both are then validated, tblstart first, and a parse failure there gives a
     * SYNTAX error with code 3. The functions are then checked against the caller's config, and i
     * and i2 pass through unchanged as the start index and the count.
     */
    public static Ti84TableResult generateDeltaTable(MathEvaluator mathEvaluator, BaseExpression baseExpression, List<BaseExpression> list, int i, int i2, EvaluationConfig evaluationConfig) {
        BaseExpression variable = Symbols.variable("deltatbl");
        if (variable.getValue().isEmpty()) {
            Token[] tokenArr = new Token[1];
            tokenArr[0] = new NumberToken("1");
            variable.setValue(new ExpressionList(tokenArr));
        }
        BaseExpression variable2 = Symbols.variable("tblstart");
        if (variable2.getValue().isEmpty()) {
            Token[] tokenArr2 = new Token[1];
            tokenArr2[0] = new NumberToken("0");
            variable2.setValue(new ExpressionList(tokenArr2));
        }
        for (BaseExpression baseExpression2 : new BaseExpression[]{variable2, variable}) {
            try {
                new VariableNode(baseExpression2).validate(evaluationConfig);
            } catch (Exception e) {
                throw new EvalException(EvalException.ErrorKind.SYNTAX, "Could not parse " + baseExpression2.symbolName(), 3);
            }
        }
        checkSyntax(list, evaluationConfig);
        return generateTableWithValues(mathEvaluator, baseExpression, list, variable2.getValue(), variable.getValue(), i, i2, evaluationConfig);
    }

    /**
     * expressionList and expressionList2 are the start and step values. The returned matrix is
     * split: column 0 becomes the input vector and the remaining columns become the output matrix.
     * The count and start index are taken directly from i2 and i.
     */
    public static Ti84TableResult generateTableWithValues(MathEvaluator mathEvaluator, BaseExpression baseExpression, List<BaseExpression> list, ExpressionList expressionList, ExpressionList expressionList2, int i, int i2, EvaluationConfig evaluationConfig) {
        EvaluationConfig clone = evaluationConfig.clone().addVariables(baseExpression.symbolName());
        clone.setAutoConvert(true);
        checkSyntax(list, clone);
        Result evaluate = mathEvaluator.evaluate(buildTableExpression(baseExpression, list, expressionList, expressionList2, i, i2), clone);
        if (evaluate instanceof MatrixResult) {
            ArrayExpression value = ((MatrixResult) evaluate).getMatrix().getValue();
            // Row 0 of the transpose is column 0; it is read before removeColumn(0) drops that
            // column from value.
            VectorToken ofList = VectorFactory.ofList(Arrays.asList(value.transpose().getRow(0)));
            value.removeColumn(0);
            AbstractMatrixToken wrapValue = MatrixTokenFactory.wrapValue(value);
            Ti84TableResult ti84TableResult = new Ti84TableResult(baseExpression, list, ofList, wrapValue);
            ti84TableResult.setCount(i2);
            ti84TableResult.setStartIndex(i);
            return ti84TableResult;
        }
        throw new CodedException(ErrorCode.UNABLE_TO_GENERATE_TABLE_OF_VALUES, "Cannot generate table based on input values");
    }
}
