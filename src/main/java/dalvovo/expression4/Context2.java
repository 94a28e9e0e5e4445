package dalvovo.expression4;

/**
 * A named variable of the graph expressions (x, y, t, slider variables): a constant whose value
 * is set from outside before the expressions that use it are evaluated.
 */
public class Context2 extends ConstantNode {

    public Context2(String name) {
        super(name, 0);
    }

    public void setValue(double v) {
        _v = v;
    }

    @Override
    public boolean usesVariable(Context2 f) {
        return f == this;
    }

    @Override
    public void pushDerivative(Tree t, int j, Tree x, Context2 f) {
        x.pushConstant(f == this ? 1 : 0);
    }

    @Override
    public Value derivative(Context2 x) {
        return new ConstantNode(x == this ? 1 : 0);
    }
}
