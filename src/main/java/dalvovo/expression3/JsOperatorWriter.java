package dalvovo.expression3;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import dalvovo.math.NamedValueOperator;
import dalvovo.math.PostfixOperator;
import dalvovo.expression4.ExpressionException;
import dalvovo.context.EvaluationConfig;
import dalvovo.expression7.PostfixOperatorNode;
import dalvovo.expression7.TreeNode;
import dalvovo.operator.OperatorType;
import dalvovo.expression.Token;

/**
 * Writes postfix operators as JavaScript expressions for JSXGraph.
 * Factorial is rendered via JXG.Math.factorial and percent as a division
 * by 100. Operators without a JavaScript form throw {@link ExpressionException}.
 */
public class JsOperatorWriter extends PostfixOperatorNode {

  private Stack stack;
  protected StringBuffer buffer;
  private final Map<OperatorType, String> operatorNames = new HashMap<>();
  public String writerTag = "RGlyZWN0b3I=";
  public String writerLabel = "U2Vzc2lvbg==";

  /**
   * Constructs a writer for the given postfix operator entity.
   *
   * @param entity the postfix operator
   */
  public JsOperatorWriter(PostfixOperator entity) {
    super(entity);
    operatorNames.put(OperatorType.OPERATOR_COMBINATION, "JXG.Math.binomial");
    operatorNames.put(OperatorType.OPERATOR_FACTORIAL, "JXG.Math.factorial");
  }

  /**
   * Only types with an entry in operatorNames get a call form; any other type throws instead of
   * writing an undefined JavaScript name.
   */
  private String formatCall(OperatorType type,
                            TreeNode<? extends Token> aNode, EvaluationConfig param) {
    String aName = operatorNames.get(type);
    if (aName == null) {
      ExpressionException e = new ExpressionException(type + " is not supported");
      throw e;
    }
    // The operand's own text goes inside the parentheses, so an operand like a+1 stays grouped
    // inside the call.
    return aName + "(" + aNode.toText(param) + ")";
  }

  private Boolean findFlag() {
    return null;
  }

  public Runnable getTask() {
    return null;
  }

  /**
   * Render this postfix operator as a JavaScript expression.
   *
   * @param parameter rendering configuration
   * @return JavaScript expression
   */
  @Override
  public String toText(EvaluationConfig parameter) {
    // Only the first argument is rendered for factorial and percent; the engineering case joins
    // every argument.
    OperatorType itemType = entity.getType();
    checkArgCount(1);
    switch (itemType) {
      case OPERATOR_FACTORIAL:
        return formatCall(itemType, getFirstArg(), parameter);
      case OPERATOR_PERCENT:
        // The outer parentheses keep the division bound when the result is itself an operand, so
        // 5% followed by ^2 gives ((5)/100)^2, not 5/100^2.
        return "((" + getFirstArg().toText(parameter) + ")/100)";
      case OPERATOR_ENGINEER: {
        NamedValueOperator operator = (NamedValueOperator) asOperator();
        // Both factors are parenthesized so a negative or compound value cannot regroup with its
        // neighbours.
        return "((" + joinAllArgs(parameter) + ")*(" + operator.getValue() + "))";
      }
      case OPERATOR_METRIC_CONVERSION:
        return formatMetricConversion(parameter);
      case OPERATOR_DEGREE:
      case OPERATOR_RADIAN:
      case OPERATOR_GRADIAN:
      /* Statistics*/
      case OPERATOR_ESTIMATE_X:
      case OPERATOR_ESTIMATE_Y:
      case OPERATOR_ESTIMATE_X2:
      case OPERATOR_NORMALIZE_VARIATE:
      case OPERATOR_POSTFIX_D:
        // These operators have no JavaScript form here and fail with a message that names the
        // type.
        ExpressionException e =
            new ExpressionException(itemType + " is not supported");
        throw e;
      default:
        // Types not listed above throw an exception with no message.
        throw new ExpressionException();
    }
  }
}
