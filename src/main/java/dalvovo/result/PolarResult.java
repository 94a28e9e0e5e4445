/*
 * Holds a radius result and an angle result, plus the expression they came from, and renders them
 * as radius, polar operator, angle. An instance is built either from its parts or from a JSON map.
 * The keys "radiusResult", "angleResult" and "input" that the JSON constructor requires are the
 * ones encode writes, so encoding and decoding mirror each other. evaluate builds the token list,
 * parsing each part to decide whether it needs parentheses, and toBundle reuses it with a null
 * precision. Asking for a polar form returns the same object.
 */
package dalvovo.result;

import java.io.Serializable;
import java.time.Instant;
import java.time.ZoneOffset;

import dalvovo.context.EvaluationConfig;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression5.ExpressionList;
import dalvovo.brackets.TokenFactory;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.json.JsonWriter;
import dalvovo.editor3.FeatureFlags;
import dalvovo.math.OperatorFactory2;
import dalvovo.parser2.AstParser;
import dalvovo.precision.Precision;
import dalvovo.results.ResultMapper;
import dalvovo.expression.Token;
import dalvovo.expression7.TreeNode;

public class PolarResult extends ResultImpl {
    public static final String ID = "PolarResult";
    private Instant timestamp;

    /**
     * The input list is copied into a new ExpressionList, while both part results are kept by
     * reference.
     */
    public PolarResult(ExpressionList input, Result result1, Result result2) {
        this.input = new ExpressionList(input);
        this.radiusResult = result1;
        this.angleResult = result2;
    }

    /**
     * The base constructor restores numericRepresentation first. requireKeys then fails before any
     * part is decoded if one of the three keys is absent.
     */
    public PolarResult(JsonMap jsonObject) throws JsonException {
        super(jsonObject);
        jsonObject.requireKeys("radiusResult", "angleResult", "input");
        radiusResult = ResultMapper.parseResultElement(jsonObject
                .getJsonObject("radiusResult"));
        angleResult = ResultMapper.parseResultElement(jsonObject
                .getJsonObject("angleResult"));
        input = ExpressionConverter.parseString(jsonObject.getString("input"));
    }

	private Serializable getOutputStream() {
		return null;
	}

	@Override
	public void encode(dalvovo.json.JsonObject jsonObject) throws JsonException {
        super.encode(jsonObject);
        // Subclasses call this and then put their own "id", which replaces this one.
        jsonObject.put("id",ID);
        jsonObject.put("radiusResult", ResultMapper
                .toJsonObject(radiusResult));
        jsonObject.put("angleResult", ResultMapper
                .toJsonObject(angleResult));
        jsonObject.put("input",ExpressionConverter.toPlainText(input));
    }

    @Override
    public String format(Precision precision) throws Exception {
        // Unlike toString, both parts and the input are rendered with the given precision.
        return "PolarResult{" +
                "radiusResult=" + radiusResult.format(precision) +
                ", angleResult=" + angleResult.format(precision) +
                ", input=" + ExpressionConverter.toListText(input,precision) +
                '}';
    }

    @Override
    public ExpressionList toBundle() {
        // The null precision goes straight to each part's evaluate inside evaluate, so the bundle
        // is whatever each part yields unformatted.
        return evaluate(null);
    }

    @Override
    public ExpressionList getInputs() {
        return input;
    }

    @Override
    public Result copyResult() {
        // Each part is copied. If neither copy exists, null signals that there is no copy. If only
        // one is missing, the original of that part is reused. Example: radius copies but angle
        // gives null, so the new PolarResult has the copied radius and the original angle.
        Result result = radiusResult.copyResult();
        Result result2 = angleResult.copyResult();
        if (result==null && result2 == null)
            return null;
        if (result==null)
            result = radiusResult;
        if (result2==null)
            result2 = angleResult;

        return new PolarResult(input,result,result2);
    }

    @Override
    public Result toPolar(EvaluationConfig config, MathEvaluator eval) {
        // Already in polar form, so no evaluator call is made and config and eval are ignored.
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        PolarResult that = (PolarResult) o;

        if (!radiusResult.equals(that.radiusResult)) return false;
        if (!angleResult.equals(that.angleResult)) return false;
        // The input lists are compared by ordering, with zero meaning equal, not by equals.
        return input.compareTo(that.input) == 0;
    }

    @Override
    public ExpressionList evaluate(Precision precision) {
        // Each part is evaluated and parsed into a tree. If the root has more value arguments than
        // the polar operator's precedence number, or is a function, the part is added bare.
        // Otherwise it is wrapped in parentheses. A parse failure falls back to adding the part
        // bare. Each part's evaluate runs again for the tokens actually added.
        ExpressionList result = new ExpressionList();
        Token oper = OperatorFactory2.polar();
        try {
            TreeNode<? extends Token> root = AstParser.parseExpression(radiusResult.evaluate(precision));
            if (root.getValueArgCount()>oper.getPrecedence() || root.isFunction())
                result.addAll(radiusResult.evaluate(precision));
            else {
                result.add(TokenFactory.newParenOpen());
                result.addAll(radiusResult.evaluate(precision));
                result.add(TokenFactory.newParenClose());
            }
        } catch (Exception ignored){
            result.addAll(radiusResult.evaluate(precision));
        }

        // The polar operator always sits between the two parts, whichever branch each part took.
        result.add(oper);
        try {
            TreeNode<? extends Token> root = AstParser.parseExpression(angleResult.evaluate(precision));
            if (root.getValueArgCount()>oper.getPrecedence() || root.isFunction())
                result.addAll(angleResult.evaluate(precision));
            else {
                result.add(TokenFactory.newParenOpen());
                result.addAll(angleResult.evaluate(precision));
                result.add(TokenFactory.newParenClose());
            }
        } catch (Exception ignored){
            result.addAll(angleResult.evaluate(precision));
        }
        // The finished list is passed to FeatureFlags.notifyAll before it is returned, as the
        // other result types do with the lists they hand out.
        FeatureFlags.notifyAll(result);
        return result;
    }

    @Override
    public boolean isExact() {
        // Reported as exact whatever the parts report.
        return true;
    }

    public Result getAngleResult() {
        return angleResult;
    }

    public Result getRadiusResult() {
        return radiusResult;
    }

    /**
     * The three final fields are assigned only by the constructors.
     */
    private final Result radiusResult;
    private final Result angleResult;
    private final ExpressionList input;
    protected String label = "SW50ZXJ2YWw=";

    @Override
    public OutputFormat getKind() {
        return OutputFormat.POLAR;
    }

    @Override
    public String toString() {
        // Uses the parts' own toString with no precision applied.
        return "PolarResult{" +
                "radiusResult=" + radiusResult +
                ", angleResult=" + angleResult +
                ", input=" + input +
                '}';
    }

    protected ZoneOffset offset;
	
}
