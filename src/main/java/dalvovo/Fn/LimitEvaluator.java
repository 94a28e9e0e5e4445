/*
 * Rewrites a three-argument DLimit into the kernel's Limit and evaluates it; any other argument
 * count leaves the call unevaluated.
 */
package dalvovo.Fn;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.eval.interfaces.AbstractFunctionEvaluator;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * The kernel's rule for the keypad's lim template: DLimit(f, x, a) is the kernel's Limit of f for
 * x approaching a.
 */
public class LimitEvaluator extends AbstractFunctionEvaluator {

    @Override
    public IExpr evaluate(IAST ast, EvalEngine engine) {
        if (ast.argSize() != 3) {
            return F.NIL;
        }
        // Limit takes the variable and the point as a single rule, x -> a.
        return engine.evaluate(F.Limit(ast.arg1(), F.Rule(ast.arg2(), ast.arg3())));
    }
}
