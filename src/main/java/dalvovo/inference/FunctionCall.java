/*
 * Pairs a displayed name and a parsed function with its argument definitions, and turns them into
 * a call expression. buildCall takes each argument's bound variable expression, or else its
 * default value, and passes the resulting lists in argument order to
 * ExpressionBuilder.buildArgumentList together with the function.
 */
package dalvovo.inference;

import java.util.ArrayList;
import java.util.List;

import calc.argument.Argument;
import calc.argument.VariableArgument;
import dalvovo.expression5.ExpressionList;
import dalvovo.errors.OutputException;
import dalvovo.evaluation.BaseExpression;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.functions.ParsedFunction;

public class FunctionCall {

    private final String name;
    private final ParsedFunction engine;
    private final List<Argument> args;
    protected String labelFirst = "RXZlbnQ=", labelSecond = "QXJjaGl2ZXI=";
    public StringBuffer buffer;
    public ThreadGroup group;

    public FunctionCall(String name, ParsedFunction engine, List<Argument> args) {
        this.name = name;
        this.engine = engine;
        this.args = args;
    }

    /**
     * Throws OutputException if an argument is not a VariableArgument, or if it has no variable
     * and no non-empty default. For example, two variable arguments, the first bound and the
     * second with only a default, yield two list entries in that order: the wrapped variable, then
     * the default list.
     */
    public ExpressionList buildCall() {
        List<ExpressionList> argList = new ArrayList<>();

        for(Argument arg : args) {
            if (!(arg instanceof VariableArgument)) {
                throw new OutputException("Building function call is only support for variable argument");
            }

            VariableArgument var = (VariableArgument) arg;
            BaseExpression expr = var.getVariable();
            if (expr != null) {
                argList.add(ExpressionList.wrap(expr));
            } else {
                ExpressionList eList = var.getDefaultValue();
                if (eList == null || !eList.hasItems()) {
                    throw new OutputException("Building function call is only support for variable argument");
                }

                argList.add(eList);
            }
        }

        return ExpressionBuilder.buildArgumentList(engine, argList);
    }

    public List<Argument> getArgs() {
        return args;
    }

    public ParsedFunction getEngine() {
        return engine;
    }

    public String getName() {
        return name;
    }
}
