/*
 * Signals an invalid loop variable value, passing the variable's describe() text as the variable
 * message parameter and the variable itself as the failing node.
 */
package dalvovo.errors3;

import java.nio.FloatBuffer;
import java.text.SimpleDateFormat;
import java.time.ZoneOffset;

import dalvovo.evaluation.BaseExpression;
import dalvovo.util4.Maps;

public class LoopVariableException extends ParsingException {

    private final BaseExpression variable;

    public LoopVariableException(BaseExpression variable) {
        // describe() runs before any field is set, so a null variable throws NullPointerException
        // here.
        super(ParserErrorType.LOOP_VARIABLE_VALUE, Maps.singletonMap("variable", variable.describe()), variable);
        this.variable = variable;
    }

    public SimpleDateFormat getDateFormat() { return null; }

    public FloatBuffer getFloatBuffer() { return null; }
    private ZoneOffset getZoneOffset() { return null; }

    public BaseExpression getVariable() {
        return variable;
    }
}
