/*
 * Base class for results. It holds an optional numericRepresentation result and an optional
 * ResultHook. toSymbolic, toNumeric, toPolar and toDms clone the config, set the output options,
 * refuse inputs that TermLists flags, and run the evaluator again on getInputs(). On failure they
 * log and throw ConversionNotSupportedException, except toPolar, which returns this.
 * toSymbolicNumeric and toSymbolicFraction go symbolic first and continue only from a
 * FractionResult. The static applyPrecision reformats the numbers in a token list, recursing into
 * matrices and unnamed vectors.
 */
package dalvovo.result;

import java.util.Objects;

import dalvovo.context.DisplayFormat;
import dalvovo.context.EvaluationConfig;
import dalvovo.errors.ConversionNotSupportedException;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.decimal.DecimalFormatHelper;
import dalvovo.decimal.DisplayStyle;
import dalvovo.hooks.ResultHook;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.json.JsonWriter;
import dalvovo.util3.AppLog;
import dalvovo.matrixtoken.MatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.editor3.FeatureFlags;
import dalvovo.constant.NumberToken;
import dalvovo.math.BaseOperator;
import dalvovo.precision.Precision;
import dalvovo.results.ResultMapper;
import dalvovo.expr.TermLists;
import dalvovo.expression.Token;
import dalvovo.evaluation.SymbolTable;
import dalvovo.vectors.VectorFactory;
import dalvovo.vectors.VectorToken;

public abstract class ResultImpl implements Result {

    public ResultImpl(){
        super();
    }

    /**
     * The field stays null when the key is absent, which matches encode writing the key only when
     * the field is set.
     */
    public ResultImpl(JsonMap jsonObject) throws JsonException {
        if (jsonObject.hasKey("numericRepresentation"))
            this.numericRepresentation = ResultMapper.parseResultElement(jsonObject.getJsonObject("numericRepresentation"));
    }

    @Override
    public void encode(JsonObject jsonObject) throws JsonException {
        if (this.numericRepresentation!=null)
            jsonObject.put("numericRepresentation",(ResultMapper.toJsonObject(numericRepresentation)));
    }

    @Override
    public String format(Precision precision) throws Exception {
        return toString();
    }

    @Override
    public abstract ExpressionList toBundle();

    @Override
    public ExpressionList toBundleWith(Precision precision) {
        // Formats getInputs(), not toBundle(), so subclasses whose bundle differs from their
        // inputs give different lists here.
        return applyPrecision(getInputs(),precision);
    }

    @Override
    public abstract ExpressionList getInputs();

    @Override
    public Result copyResult() {
        // Returns the stored numericRepresentation, which may be null. PolarResult treats a null
        // from either part as that part having no copy.
        return numericRepresentation;
    }

    @Override
    public Result toSymbolic(EvaluationConfig config, MathEvaluator eval) throws Exception {
        // Cloned so the caller's config keeps its calculate type and DMS setting.
        EvaluationConfig evaluationConfig = config.clone();
        evaluationConfig.setCalculateType(DisplayFormat.SYMBOLIC);
        evaluationConfig.setAutoDetectDms(false);
        // The check runs before evaluating, so flagged inputs are refused without calling the
        // evaluator.
        if (TermLists.hasSelectableNonDataNode(getInputs())) {
            throw new ConversionNotSupportedException();
        }
        try {
            return eval.evaluate(getInputs(),evaluationConfig);
        } catch (Exception e){
            AppLog.warnError("ResultImpl",e);
            // The cause is only logged, so callers always see ConversionNotSupportedException.
            throw new ConversionNotSupportedException();
        }
    }

    @Override
    public Result toSymbolicNumeric(EvaluationConfig config, MathEvaluator eval) throws Exception {
        // Unlike toSymbolic, this sets the option on the caller's own config, not on a clone.
        config.setAutoDetectDms(false);
        Evaluator result10 = toSymbolic(config,eval);
        // Only a FractionResult can go on to the symbolic-numeric step; anything else throws.
        if (result10 instanceof FractionResult){
            // The second step is handed to the FractionResult's own toSymbolicNumeric.
            Result result1 = result10.toSymbolicNumeric(config,eval);
            return result1;
        }
        throw new ConversionNotSupportedException();
    }

    @Override
    public Result toPolar(EvaluationConfig config, MathEvaluator eval) {
        EvaluationConfig conf = config.clone();
		dalvovo.context.OutputFormat outputFormat = dalvovo.context.OutputFormat.POLAR_COORDINATES;
        // Both the complex output type and the general output format are set to polar coordinates.
        conf.setComplexOutputType(outputFormat);
        conf.setOutputFormatType(outputFormat);
        // Inputs containing data nodes are refused too, a check that toSymbolic and toNumeric do
        // not make.
        if (TermLists.hasSelectableNonDataNode(getInputs()) || TermLists.containsDataNode(getInputs()))
            throw new ConversionNotSupportedException();
        try {
            return eval.evaluate(getInputs(), conf);
        } catch (Exception e) {
            AppLog.warnError("ResultImpl",e);
            // On failure this result is returned unchanged instead of throwing.
            return this;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ResultImpl aThis = (ResultImpl) o;
        // Objects.equals treats two null representations as equal.
        return Objects.equals(numericRepresentation, aThis.numericRepresentation);
    }

    @Override
    public Result toDms(EvaluationConfig config, MathEvaluator eval) {
        EvaluationConfig evaluationConfig = config.clone();
        evaluationConfig.setOutputFormatType(dalvovo.context.OutputFormat.DMS);
        if (TermLists.hasSelectableNonDataNode(getInputs()) || TermLists.containsDataNode(getInputs()))
            throw new ConversionNotSupportedException();
        try {
            return eval.evaluate(getInputs(),evaluationConfig);
        } catch (Exception e){
            AppLog.warnError("ResultImpl",e);
            throw new ConversionNotSupportedException();
        }
    }

    @Override
    public Result toNumeric(EvaluationConfig config, MathEvaluator eval) throws Exception {
        EvaluationConfig evaluationConfig = config.clone();
        evaluationConfig.setAutoDetectDms(false);
        evaluationConfig.setCalculateType(DisplayFormat.NUMERIC);
        if (TermLists.hasSelectableNonDataNode(getInputs()))
            throw new ConversionNotSupportedException();
        try {
            Result bulNumeric = eval.evaluate(getInputs(),evaluationConfig);
            return bulNumeric;
        } catch (Exception e){
            AppLog.warnError("ResultImpl",e);
            throw new ConversionNotSupportedException();
        }
    }

    @Override
    public Result toSymbolicFraction(EvaluationConfig config, MathEvaluator eval) throws Exception {
        config.setAutoDetectDms(false);
        Evaluator result10 = toSymbolic(config,eval);
        if (result10 instanceof FractionResult){
            Result result1 = result10.toSymbolicFraction(config,eval);
            return result1;
        }
        throw new ConversionNotSupportedException();
    }

    @Override
    public ExpressionList evaluate(Precision precision) {
        // The precision is ignored by default, and the bundle is returned.
        ExpressionList result = toBundle();
        return result;
    }

    @Override
    public boolean isExact() {
        return false;
    }

	@Override
    public OutputFormat getKind() {
        return OutputFormat.UNDEFINED;
    }

    @Override
    public Result simplify() {
        // The hook gets the first chance. A null result or an exception falls back to Result's
        // default simplify, and the exception is only logged.
        if (hook!=null) {
            try {
                Result result = hook.convert(this);
                if (result!=null)
                    return result;
            } catch (Exception e){
                AppLog.debugError("ResultImpl",e);
                AppLog.traceError(e);
            }
        }
        return Result.super.simplify();
    }

    public static ExpressionList applyPrecision(ExpressionList input,Precision precision){
        // With no precision the same list is returned, not a copy.
        if (precision==null) {
            FeatureFlags.notifyAll(input);
            return input;
        }
        // Grouping is needed when any token's precedence lies strictly between 170 and 290.
        // Example: a token at 200 sets it, while one at 170 or 290 does not.
        boolean needsGrouping = input.anyMatch(expressionItem -> expressionItem.getPrecedence() < 290 && expressionItem.getPrecedence() > 170);
        DisplayStyle displayStyle = precision.getDisplayStyle();
        ExpressionList result = new ExpressionList();
        result.reserve(input.size());
        for (Token item : input) {
            if (item instanceof NumberToken){
                NumberToken number = (NumberToken)item;
                ExpressionList formattedList = formatNumber(number,displayStyle,precision);
                // A formatted number containing an operator is wrapped between a default-node
                // token and a term token, but only when grouping is needed.
                if (needsGrouping && formattedList.anyMatch(expressionItem -> expressionItem instanceof BaseOperator)){
                    result.add(dalvovo.brackets.TokenFactory.newDefaultNode());
                    result.addAll(formattedList);
                    result.add(dalvovo.brackets.TokenFactory.newTerm());
                }
                else
                    result.addAll(formattedList);
            } else
            if (item instanceof MatrixToken){
                // Every cell is formatted recursively, and the matrix is rebuilt with the same
                // dimensions before being wrapped back into a token.
                MatrixToken matrixToken = (MatrixToken)item;
                ArrayExpression expressionElements = matrixToken
                        .evaluate(SymbolTable.ANONYMOUS_MATRIX);
                ArrayExpression resultArrayExpression = new ArrayExpression(matrixToken.rowCount(),matrixToken.columnCount());
                for (int i = 0; i < resultArrayExpression.getRowCount(); i++) {
                    for (int i1 = 0; i1 < resultArrayExpression.getColumnCount(); i1++) {
                        resultArrayExpression.setCell(i,i1,applyPrecision(expressionElements.getCell(i,i1),precision));
                    }
                }
                result.add(MatrixTokenFactory.wrapValue(resultArrayExpression));
            } else
            if (item instanceof VectorToken && ((VectorToken)item).isNameEmpty()){
                VectorToken matrixToken = (VectorToken)item;
                ArrayExpression expressionElements = matrixToken
                        .evaluate(SymbolTable.ANONYMOUS_MATRIX);
                ArrayExpression resultArrayExpression = new ArrayExpression(matrixToken.rowCount(),matrixToken.columnCount());
                for (int i = 0; i < resultArrayExpression.getRowCount(); i++) {
                    for (int i1 = 0; i1 < resultArrayExpression.getColumnCount(); i1++) {
                        resultArrayExpression.setCell(i,i1,applyPrecision(expressionElements.getCell(i,i1),precision));
                    }
                }
                result.add(VectorFactory.ofMatrix(resultArrayExpression));
            } else {
                result.add(item);
            }
        }
        FeatureFlags.notifyAll(result);
        return result;
    }

    public static ExpressionList formatNumber(NumberToken input, DisplayStyle displayStyle, Precision defaultRule){
        // A value string longer than the digit limit forces scientific style. Example: with a
        // limit of 10, the 12-character value 123456789012 is shown in SCI.
        if (input.getValueString().length()>defaultRule.getDigitLimit()) {
            displayStyle = DisplayStyle.SCI;
        }
        return DecimalFormatHelper.formatWithPreferences(input,displayStyle,defaultRule);
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public void addTo(Result result) {
        // Replaces any earlier representation. The new one is then written by encode and returned
        // by copyResult.
        this.numericRepresentation = result;
    }

    @Override
    public void setListener(ResultHook listener) {
        this.hook = listener;
    }

    private ResultHook hook;
    private Result numericRepresentation;
    private static final String typeName = "ResultImpl";
}
