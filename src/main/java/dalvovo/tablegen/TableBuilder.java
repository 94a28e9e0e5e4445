/*
 * Produces a table of values from an independent variable, a list of expressions and a begin, end
 * and step range. generateTable first copies the context with the variable added and checks each
 * statement with parseStatements. buildTableQuery then assembles one TiTable call as a token list,
 * and the engine evaluates it. The resulting matrix is split into its first column of x values and
 * the remaining value columns, which become a Ti84TableResult. Any non-matrix result is reported
 * as a CodedException.
 */
package dalvovo.tablegen;

import java.io.BufferedWriter;
import java.util.Arrays;
import java.util.List;

import dalvovo.context.EvaluationConfig;
import dalvovo.errors.CodedException;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expression.TokenFactory;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.expression7.VariableNode;
import dalvovo.functions.FunctionFactory;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.parse.ParseError;
import dalvovo.regression.Ti84TableResult;
import dalvovo.result.MatrixResult;
import dalvovo.result.Result;
import dalvovo.runtimeerror.ErrorCode;
import dalvovo.vectors.VectorFactory;
import dalvovo.vectors.VectorToken;

public class TableBuilder
{
	private BufferedWriter writer;
	private static void parseStatements(List<BaseExpression> statements, EvaluationConfig equationContext)
	{
		// Stops at the first statement that fails validation, so later statements are not checked.
		for (BaseExpression statement:statements) {
			try{new VariableNode(statement).validate(equationContext);}
			catch(Exception ex)
			{
				// Any exception becomes a syntax ParseError with code 7. The failing statement is
				// attached under the VARIABLE detail, and the original exception is not kept.
				ParseError error = new ParseError(ParseError.ErrorCode.SYNTAX, "Could not parse "+statement.symbolName(), 7);
				error.putDetail(ParseError.ErrorKey.VARIABLE, statement);
				throw error;
			}
		}
	}
	public static ExpressionList buildTableQuery(BaseExpression independentVar, List<BaseExpression> statements, ExpressionList rangeBegin,
	                                             ExpressionList rangeEnd, ExpressionList rangeIncrement){
		// Token shape: TiTable( List <group x , Catch(v1) , ... , Catch(vn) group> , x , (begin) ,
		// (end) , (step) ). For a function statement f and an x range of 1 to 5 step 1, this gives
		// TiTable(List<x, Catch(f(x))>, x, (1), (5), (1)).
		ExpressionList buildTableStatement = new ExpressionList();

		buildTableStatement.appendItem(FunctionFactory.function("TiTable")).appendItem(dalvovo.brackets.TokenFactory.openParen());
		buildTableStatement.appendItem(FunctionFactory.List());
		buildTableStatement.appendItem(dalvovo.brackets.TokenFactory.newGroupOpen());
		buildTableStatement.appendItem(independentVar);
		// Without statements the group holds only x, with no trailing separator.
		if(!statements.isEmpty())
		{
			buildTableStatement.appendItem(TokenFactory.newTermSeparator());
		}
		for(int i=0;i<statements.size();i++){
			BaseExpression statement = statements.get(i);
			ExpressionList valueExpression = new ExpressionList();
			// A statement with an empty value still gets a column, filled by the indeterminate
			// constant, instead of failing.
			if(statement.getValue().isEmpty())
			{
				valueExpression.add(ConstantFactory.indeterminate());
			}else if(statement.isFunctionVar()){
				// A function variable is called with the independent variable, for example f
				// becomes f(x). Any other statement is inserted as is.
				valueExpression.appendItem(statement).appendItem(dalvovo.brackets.TokenFactory.openParen());
				valueExpression.appendItem(independentVar).appendItem(dalvovo.brackets.TokenFactory.closeParen());
			}else{
				valueExpression.add(statement);
			}
			// Each value expression becomes the argument of a Catch function call.
			buildTableStatement.appendItem(FunctionFactory.function("Catch")).appendItem(dalvovo.brackets.TokenFactory.openParen());
			buildTableStatement.addAll(valueExpression);
			buildTableStatement.add(dalvovo.brackets.TokenFactory.closeParen());
			// A separator goes between Catch calls but not after the last one.
			if(i!=statements.size()-1){
				buildTableStatement.appendItem(TokenFactory.newTermSeparator());
			}
		}
		buildTableStatement.appendItem(dalvovo.brackets.TokenFactory.newGroupClose());

		buildTableStatement.appendItem(TokenFactory.newTermSeparator());

		buildTableStatement.appendItem(independentVar);
		buildTableStatement.appendItem(TokenFactory.newTermSeparator());

		// Each range list is put in parentheses so a multi-token expression such as 2*3 forms a
		// single argument.
		buildTableStatement.appendItem(dalvovo.brackets.TokenFactory.openParen()).appendAll(rangeBegin).appendItem(dalvovo.brackets.TokenFactory.closeParen());
		buildTableStatement.appendItem(TokenFactory.newTermSeparator());

		buildTableStatement.appendItem(dalvovo.brackets.TokenFactory.openParen()).appendAll(rangeEnd).appendItem(dalvovo.brackets.TokenFactory.closeParen());
		buildTableStatement.appendItem(TokenFactory.newTermSeparator());

		buildTableStatement.appendItem(dalvovo.brackets.TokenFactory.openParen()).appendAll(rangeIncrement).appendItem(dalvovo.brackets.TokenFactory.closeParen());

		buildTableStatement.appendItem(dalvovo.brackets.TokenFactory.closeParen());
		return buildTableStatement;
	}
	public static Ti84TableResult generateTable(MathEvaluator engine, BaseExpression independentVar,
	                                           List<BaseExpression> statements, ExpressionList rangeBegin,
	                                           ExpressionList rangeEnd, ExpressionList rangeIncrement,
	                                           EvaluationConfig context)
	{
		// The variable and auto-conversion are set on a clone instead of on the caller's context.
		// Validation then sees the independent variable as defined.
		EvaluationConfig context2 = context.clone().addVariables(independentVar.symbolName());
		context2.setAutoConvert(true);
		parseStatements(statements, context2);
		ExpressionList buildTableStatement = buildTableQuery(independentVar, statements, rangeBegin, rangeEnd, rangeIncrement);
		Result result = engine.evaluate(buildTableStatement, context2);
		// Any result that is not a matrix, such as a scalar or an error value, fails with
		// UNABLE_TO_GENERATE_TABLE_OF_VALUES.
		if(!(result instanceof MatrixResult))
		{
			throw new CodedException(ErrorCode.UNABLE_TO_GENERATE_TABLE_OF_VALUES, "Cannot generate table based on input values");
		}
		ArrayExpression matrix = ((MatrixResult) result).getMatrix().getValue();
		// Row 0 of the transpose is column 0 of the matrix, which holds the x values. For example,
		// rows [1, 2, 3] and [2, 4, 6] give x values 1 and 2.
		VectorToken xValues = VectorFactory.ofList(Arrays.asList(matrix.transpose().getRow(0)));
		// After column 0 is removed, only the statement columns remain, in statement order. The
		// rows above become [2, 3] and [4, 6].
		matrix.removeColumn(0);

		AbstractMatrixToken token = MatrixTokenFactory.wrapValue(matrix);
		Ti84TableResult tableResult = new Ti84TableResult(independentVar, statements, xValues, token);
		// The count is the number of rows of value columns, one per x value, and the display
		// starts at index 0.
		tableResult.setCount(token.rowCount());
		tableResult.setStartIndex(0);
		return tableResult;
	}
}
