package dalvovo.statistics4;

import dalvovo.errors6.EvalException;
import dalvovo.statistics.VariableFactory;
import dalvovo.brackets.BracketToken;
import dalvovo.brackets.TokenFactory;
import dalvovo.functions.FunctionFactory;
import dalvovo.functions.ParsedFunction;
import dalvovo.result.MatrixResult;
import dalvovo.result.Result;
import dalvovo.handlers.ResultAssigner;
import dalvovo.transform2.ResultTransformer;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.evaluation.Environment;
import dalvovo.evaluation.Symbols;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.math.InfixOperator;
import dalvovo.math.OperatorFactory2;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.regression.RegressionResult;

/**
 * Builds a computed regression model, assigns its generated equation, coefficients, and residuals
 * to symbols.
 */
public class RegressionBinder implements ResultAssigner, ResultTransformer {
    /**
     * Compared case-insensitively to choose the equation shape; a name outside the handled set
     * makes buildRegressionTerms throw.
     */
    private final String methodName;
    /**
     * Number of coefficients expected in the result row; it drives both the column-count check and
     * how many placeholders are filled.
     */
    private final int order;
    private final BaseExpression handle;
    private final Environment context;

    private ExpressionList buildTerm(Token token) {
        ExpressionList term = new ExpressionList();
        InfixOperator power = OperatorFactory2.power();
        term.add(power);
        Token exponent = TokenFactory.newSuperscriptOpen();
        term.add(exponent);
        term.add(token);
        BracketToken closing = TokenFactory.newSuperscriptClose();
        term.add(closing);
        return term;
    }

    /** Builds the equation of the selected regression model and stores it in the handle and RegEq. */
    private ExpressionList buildRegressionTerms() {
        ExpressionList terms = new ExpressionList();
        if (methodName.equalsIgnoreCase("tilinreg")) {
            terms.addAll(Symbols.placeholderP().evaluate(context));
            terms.add(OperatorFactory2.multiplyLowPrecedence());
            terms.add(Symbols.placeholderI());
            terms.add(OperatorFactory2.plus());
            terms.addAll(Symbols.placeholderQ().evaluate(context));
        } else if (methodName.equalsIgnoreCase("tilinreg2")) {
            terms.addAll(Symbols.placeholderQ().evaluate(context));
            terms.add(OperatorFactory2.multiplyLowPrecedence());
            terms.add(Symbols.placeholderI());
            terms.add(OperatorFactory2.plus());
            terms.addAll(Symbols.placeholderP().evaluate(context));
        } else if (methodName.equalsIgnoreCase("tilnreg")) {
            terms.addAll(Symbols.placeholderP().evaluate(context));
            terms.add(OperatorFactory2.plus());
            terms.addAll(Symbols.placeholderQ().evaluate(context));
            terms.add(OperatorFactory2.multiplyLowPrecedence());
            ParsedFunction lnFunction = FunctionFactory.Ln();
            terms.add(lnFunction);
            Token logToken = TokenFactory.newSeparator();
            logToken.addDependencies(lnFunction);
            terms.add(logToken);
            terms.add(Symbols.placeholderI());
            terms.add(TokenFactory.newEndNode());
        } else if (methodName.equalsIgnoreCase("tiexpreg")) {
            terms.addAll(Symbols.placeholderP().evaluate(context));
            terms.add(OperatorFactory2.multiplyLowPrecedence());
            terms.addAll(Symbols.placeholderQ().evaluate(context));
            InfixOperator powerOp = OperatorFactory2.power();
            terms.add(powerOp);
            Token expTerm = TokenFactory.newSuperscriptOpen();
            terms.add(expTerm);
            terms.add(Symbols.placeholderI());
            BracketToken closing = TokenFactory.newSuperscriptClose();
            terms.add(closing);
            expTerm.addDependencies(powerOp, closing);
        } else if (methodName.equalsIgnoreCase("tipwrreg")) {
            terms.addAll(Symbols.placeholderP().evaluate(context));
            terms.add(OperatorFactory2.multiplyLowPrecedence());
            terms.add(Symbols.placeholderI());
            InfixOperator powerOp = OperatorFactory2.power();
            terms.add(powerOp);
            Token powTerm = TokenFactory.newSuperscriptOpen();
            terms.add(powTerm);
            terms.addAll(Symbols.placeholderQ().evaluate(context));
            BracketToken closing = TokenFactory.newSuperscriptClose();
            terms.add(closing);
            powTerm.addDependencies(powerOp, closing);
        } else if (methodName.equalsIgnoreCase("tiquadreg")) {
            terms.addAll(Symbols.placeholderP().evaluate(context));
            terms.add(OperatorFactory2.multiplyLowPrecedence());
            terms.add(Symbols.placeholderI());
            terms.addAll(buildTerm(dalvovo.constant.TokenFactory.digit2()));
            terms.add(OperatorFactory2.plus());
            terms.addAll(Symbols.placeholderQ().evaluate(context));
            terms.add(OperatorFactory2.multiplyLowPrecedence());
            terms.add(Symbols.placeholderI());
            terms.add(OperatorFactory2.plus());
            terms.addAll(Symbols.placeholderR().evaluate(context));
        } else if (methodName.equalsIgnoreCase("ticubicreg")) {
            terms.addAll(Symbols.placeholderP().evaluate(context));
            terms.add(OperatorFactory2.multiplyLowPrecedence());
            terms.add(Symbols.placeholderI());
            terms.addAll(buildTerm(dalvovo.constant.TokenFactory.digit3()));
            terms.add(OperatorFactory2.plus());
            terms.addAll(Symbols.placeholderQ().evaluate(context));
            terms.add(OperatorFactory2.multiplyLowPrecedence());
            terms.add(Symbols.placeholderI());
            terms.addAll(buildTerm(dalvovo.constant.TokenFactory.digit2()));
            terms.add(OperatorFactory2.plus());
            terms.addAll(Symbols.placeholderR().evaluate(context));
            terms.add(OperatorFactory2.multiplyLowPrecedence());
            terms.add(Symbols.placeholderI());
            terms.add(OperatorFactory2.plus());
            terms.addAll(Symbols.placeholderT().evaluate(context));
        } else if (methodName.equalsIgnoreCase("tiquartreg")) {
            terms.addAll(Symbols.placeholderP().evaluate(context));
            terms.add(OperatorFactory2.multiplyLowPrecedence());
            terms.add(Symbols.placeholderI());
            terms.addAll(buildTerm(dalvovo.constant.TokenFactory.digit4()));
            terms.add(OperatorFactory2.plus());
            terms.addAll(Symbols.placeholderQ().evaluate(context));
            terms.add(OperatorFactory2.multiplyLowPrecedence());
            terms.add(Symbols.placeholderI());
            terms.addAll(buildTerm(dalvovo.constant.TokenFactory.digit3()));
            terms.add(OperatorFactory2.plus());
            terms.addAll(Symbols.placeholderR().evaluate(context));
            terms.add(OperatorFactory2.multiplyLowPrecedence());
            terms.add(Symbols.placeholderI());
            terms.addAll(buildTerm(dalvovo.constant.TokenFactory.digit2()));
            terms.add(OperatorFactory2.plus());
            terms.addAll(Symbols.placeholderT().evaluate(context));
            terms.add(OperatorFactory2.multiplyLowPrecedence());
            terms.add(Symbols.placeholderI());
            terms.add(OperatorFactory2.plus());
            terms.addAll(Symbols.placeholderV().evaluate(context));
        } else if (methodName.equalsIgnoreCase("tilogisticreg")) {
            ExpressionList numerator = new ExpressionList();
            numerator.addAll(Symbols.placeholderR().evaluate(context));
            ExpressionList denominator = new ExpressionList();
            denominator.add(dalvovo.constant.TokenFactory.digit1());
            denominator.add(OperatorFactory2.plus());
            denominator.addAll(Symbols.placeholderP().evaluate(context));
            denominator.add(OperatorFactory2.multiplyLowPrecedence());
            denominator.add(ConstantFactory.euler());
            ExpressionList exponent = new ExpressionList();
            exponent.add(OperatorFactory2.subtract());
            exponent.addAll(Symbols.placeholderQ().evaluate(context));
            exponent.add(Symbols.placeholderI());
            denominator.addAll(ExpressionBuilder.buildSubscripted(null, exponent));
            terms.addAll(ExpressionBuilder.buildIntegral(numerator, denominator));
        } else if (methodName.equalsIgnoreCase("tisinreg")) {
            terms.addAll(Symbols.placeholderP().evaluate(context));
            ExpressionList inner = new ExpressionList();
            inner.addAll(Symbols.placeholderQ().evaluate(context));
            inner.add(Symbols.placeholderI());
            inner.add(OperatorFactory2.plus());
            inner.addAll(Symbols.placeholderR().evaluate(context));
            terms.addAll(ExpressionBuilder.buildSingleArgument(FunctionFactory.Sin(), inner));
            terms.add(OperatorFactory2.plus());
            terms.addAll(Symbols.placeholderT().evaluate(context));
        } else {
            // When called from assign, this is reached after the coefficients and statistics were
            // written, so those stay updated even when the method name is not recognised.
            throw new UnsupportedOperationException();
        }
        // terms is evaluated separately for each destination; the handle is optional, while RegEq
        // always receives the equation.
        if (handle != null) {
            handle.assign(terms.evaluate(), context);
        }
        VariableFactory.getRegEq().assign(terms.evaluate(), context);
        return terms;
    }

    /** Creates a binder for the named regression model, optionally mirroring the equation into a handle. */
    public RegressionBinder(String methodName, int order, BaseExpression handle, Environment context) {
        this.methodName = methodName;
        this.order = order;
        this.handle = handle;
        this.context = context;
    }

    @Override
    public Result transform(ExpressionList expression, Result h) {
        // Non-matrix results are returned as they are; only matrix results are wrapped together
        // with the order.
        if (!(h instanceof MatrixResult)) {
            return h;
        }
        return new RegressionResult((MatrixResult) h, order);
    }

    @Override
    public void assign(Result h) {
        if (!(h instanceof MatrixResult)) {
            throw new EvalException(EvalException.ErrorKind.DATA_TYPE, "Invalid regression result", 0);
        }
        AbstractMatrixToken matrix = ((MatrixResult) h).getMatrix();
        // Columns hold the coefficients, then r and r² for orders 1 and 2 or one determination
        // value for higher orders, then the residuals. Order 1 gives 1+2+1 = 4, order 2 gives
        // 2+2+1 = 5, order 3 gives 3+1+1 = 5.
        int expected = order + (order <= 2 ? 2 : 1) + 1;
        if (matrix.rowCount() != 1 || matrix.columnCount() != expected) {
            throw new EvalException(EvalException.ErrorKind.INVALID_DIMENSION, "Invalid regression result", 0);
        }
        // The matrix is evaluated in the environment before its row is read, and each cell is
        // evaluated again when it is assigned.
        ExpressionList[] cells = matrix.evaluate(context).getRow(0);
        // index walks the row left to right, and each block below consumes the cells it assigns,
        // so the order of the blocks must match the column layout.
        int index = 0;
        if (order >= 1) {
            Symbols.placeholderP().assign(cells[index].evaluate(), context);
            index++;
        }
        if (order >= 2) {
            Symbols.placeholderQ().assign(cells[index].evaluate(), context);
            index++;
        }
        if (order >= 3) {
            Symbols.placeholderR().assign(cells[index].evaluate(), context);
            index++;
        }
        if (order >= 4) {
            Symbols.placeholderT().assign(cells[index].evaluate(), context);
            index++;
        }
        if (order >= 5) {
            Symbols.placeholderV().assign(cells[index].evaluate(), context);
            index++;
        }
        // For order 2, index is 2 here, so r comes from cell 2 and r² from cell 3; for order 3,
        // index is 3 and the determination value is cell 3.
        if (order <= 2) {
            VariableFactory.getR().assign(cells[index].evaluate(), context);
            VariableFactory.getRSquared().assign(cells[index + 1].evaluate(), context);
            index += 2;
        } else {
            VariableFactory.getMultipleDetermination().assign(cells[index].evaluate(), context);
            index++;
        }
        // The cell after the statistics holds the residuals; they are stored only if its first
        // token is a matrix, otherwise the residual vector keeps its previous value.
        ExpressionList list = cells[index];
        if (list.get(0) instanceof AbstractMatrixToken) {
            VariableFactory.getVectorResid().assign(((AbstractMatrixToken) list.get(0)).evaluate(context), context);
        }
        // Runs last because the equation splices in the coefficient values assigned above.
        buildRegressionTerms();
    }

    public BaseExpression getHandle() {
        return handle;
    }
}
