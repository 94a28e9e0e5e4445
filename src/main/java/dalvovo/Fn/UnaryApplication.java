package dalvovo.Fn;

import org.matheclipse.core.expression.AST1;
import org.matheclipse.core.interfaces.IExpr;

/**
 * A call of a function with one argument, as the engine's compact expression.
 */
public class UnaryApplication extends AST1 {

    public UnaryApplication(IExpr head, IExpr arg1) {
        this.arg0 = head;
        this.arg1 = arg1;
    }
}
