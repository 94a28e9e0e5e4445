package dalvovo.expression3;

import java.text.DateFormatSymbols;

import dalvovo.math.PrefixOperator;
import dalvovo.expression4.ExpressionException;
import dalvovo.context.EvaluationConfig;
import dalvovo.expression7.PrefixOperatorNode;
import dalvovo.operator.OperatorType;

/**
 * Writes prefix operators as JavaScript expressions for JSXGraph.
 * Logical NOT is rendered via JXG.Math.not; square root via the
 * built-in Math.sqrt; NEGATIVE is formatted with its operand;
 * other unary operators throw {@link ExpressionException}.
 */
public class JsUnaryWriter extends PrefixOperatorNode {

  private Boolean flag;
  protected StringBuffer buffer;

  /**
   * Constructs a writer for the given prefix operator entity.
   *
   * @param entity2 the prefix operator
   */
  public JsUnaryWriter(PrefixOperator entity2) {
    super(entity2);
  }

  public StringBuffer getBuffer() {
    return null;
  }

  public StringBuffer getTextBuffer() {
    return null;
  }

  /**
   * Render this prefix operator as a JavaScript expression.
   *
   * @param aParam rendering configuration
   * @return JavaScript expression
   */
  @Override
  public String toText(EvaluationConfig aParam) {
    // Every case except NEGATIVE reads only the first argument; nothing here checks the argument
    // count.
    OperatorType type = getEntity().getType();
    switch (type) {
      case OPERATOR_LOGIC_NOT:
        // The operand is wrapped in the call's parentheses, so a compound operand keeps its
        // grouping.
        return "JXG.Math.not(" + getFirstArg().toText(aParam) + ")";
      case OPERATOR_SQRT:
        return "Math.sqrt(" + getFirstArg().toText(aParam) + ")";
      case OPERATOR_NEGATIVE:
        return formatWithOperand(aParam);
      default:
        // Any prefix operator other than NOT, square root and negation fails with a message that
        // names the type.
        ExpressionException e =
            new ExpressionException(type + " is not supported");
        throw e;
    }
  }

  public StringBuffer getOutputBuffer() {
    return null;
  }

  public DateFormatSymbols getDateFormatSymbols() {
    return null;
  }
}
