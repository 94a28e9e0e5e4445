/*
 * One element of a Tree at index j: its slot size, variable use, derivative into another Tree,
 * text forms and stack evaluation.
 */
package dalvovo.expression4;

import java.io.Serializable;

public interface Node2 extends Serializable{
    public int getSize(Tree t, int j);
    public boolean usesVariable(VariableNode f);
    public void pushDerivative(Tree t, int j, Tree x, VariableNode f);
    public void appendInfix(Tree t, int j, StringBuffer x);
    public void appendFormatted(Tree t, int j, StringBuffer x);
    public void evalInto(EvalStack y, Environment z);
}
