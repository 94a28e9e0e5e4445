package dalvovo.expression4;

import java.io.Serializable;

public interface Node2 extends Serializable{
    public int getSize(Tree t, int j);
    public boolean usesVariable(Context2 f);
    public void pushDerivative(Tree t, int j, Tree x, Context2 f);
    public void appendInfix(Tree t, int j, StringBuffer x);
    public void appendFormatted(Tree t, int j, StringBuffer x);
    public void evalInto(EvalStack y, Environment z);
}
