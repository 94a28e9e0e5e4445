package dalvovo.expression4;

public interface Value extends Base{
    public String toFormattedString();
    public double evaluate(Environment y);
    public boolean usesVariable(Context2 f);
    public String toString();
    public Value derivative(Context2 x);
}
