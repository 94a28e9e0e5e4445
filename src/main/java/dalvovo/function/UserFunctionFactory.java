/*
 * Builds an unnamed UserFunction from a parsed ExpressionList. The parameters are the distinct
 * Variable symbols in order of first appearance. The expression is formatted in radians, then
 * formatted again in degrees to detect angle dependence. When the two texts differ, the function
 * is marked trigonometric and gets radian, degree and gradian definitions.
 */
package dalvovo.function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dalvovo.context.AngleUnit;
import dalvovo.context.EvaluationConfig;
import dalvovo.context.EvaluationOption;
import dalvovo.evaluation.Variable;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;

public class UserFunctionFactory {
	public String tag = "Q2FwYWJpbGl0eQ==";
	protected String fallbackTag = "QnVmZmVy";
	public static UserFunction buildFunction(ExpressionList expressionList) {
		List<String> parameters = new ArrayList<>();

		// Parameters keep first-appearance order, so a list containing the variables x, y, x
		// yields [x, y].
		for (Token token : expressionList) {
			boolean b = token instanceof Variable;
			if (b) {
				Variable v = (Variable) token;

				if (!parameters.contains(v.symbolName())) {
					parameters.add(v.symbolName());
				}
			}
		}


		
		// These settings apply to all three renderings, which differ only in angle unit.
		EvaluationConfig evaluationConfig = EvaluationConfig.createDefault();
    evaluationConfig.setAngleUnit(AngleUnit.RADIAN);
    evaluationConfig.setKeepAllVariable(true);
    evaluationConfig.addOption(EvaluationOption.DISABLE_RATIONALIZE_FUNCTION);

		String expression = ExpressionConverter.toFormattedString(expressionList, evaluationConfig); //Radians definition is used to determine trigonometric function
    // The name is empty, so getSignatures on the result throws until a name is set.
    UserFunction userFunction = new UserFunction("", parameters, expression, null);

		HashMap<AngleUnit, String> definitionMap = new HashMap<>();
    // Each alternate unit is set on a clone, so evaluationConfig itself stays in radians for the
    // gradian rendering below.
    EvaluationConfig clone = evaluationConfig.clone();
    String degreeDefinition = ExpressionConverter.toFormattedString(expressionList, clone.setAngleUnit(AngleUnit.DEGREE));
    // The comparison ignores case; when the radian and degree texts match, the function keeps only
    // its single expression and an empty definition map.
    boolean isTrig = !expression.equalsIgnoreCase(degreeDefinition);
    if(isTrig){
      definitionMap.put(AngleUnit.RADIAN, expression);
      definitionMap.put(AngleUnit.DEGREE, degreeDefinition);
      definitionMap.put(AngleUnit.GRADIAN, ExpressionConverter.toFormattedString(expressionList, evaluationConfig.clone().setAngleUnit(AngleUnit.GRADIAN)));
    }

		if (isTrig) {
      userFunction.setTrigonometric(true);
      userFunction.setDefinitionMap(definitionMap);
		}

		return userFunction;
	}
	public Short getShort() {
		return null;
	}
	
	public Double getDouble() {
		return null;
	}
	
	public StringBuilder getBuilder() {
		return null;
	}

}
