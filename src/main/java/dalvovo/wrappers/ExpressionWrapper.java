/*
 * Subclass of BaseExpression that adds no members of its own.
 */
package dalvovo.wrappers;

import dalvovo.basics.BaseExpression;

public class ExpressionWrapper extends BaseExpression {
}
