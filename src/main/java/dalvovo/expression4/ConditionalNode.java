/*
 * A ternary node in a Tree, where the condition is the subtree just before index j and the then
 * and else results are separate trees held by the node. Evaluation, text output and derivatives
 * all read the condition from the tree and the branches from here.
 */
package dalvovo.expression4;

public class ConditionalNode implements Node2{
    public Tree thenBranch,elseBranch;
    public ConditionalNode(Tree thenBranch, Tree elseBranch){
        this.thenBranch = thenBranch; this.elseBranch = elseBranch;
    }

    @Override
    public int getSize(Tree t, int j){
        // One slot for this node plus the condition subtree ending at j-1.
        return t.sizeAt(j-1)+1;
    }

    @Override
    public boolean usesVariable(VariableNode f){
        return thenBranch.usesVariable(f)||(elseBranch!=null&&elseBranch.usesVariable(f));
    }

    @Override
    public void pushDerivative(Tree t, int j, Tree x, VariableNode f){
        // The condition is copied unchanged and only the branches are differentiated, so a missing
        // else stays missing.
        t.copyAt(j-1,x);
        Tree ec = (Tree)thenBranch.derivative(f);
        Tree ee = elseBranch==null?null:(Tree)elseBranch.derivative(f);
        x.add(new ConditionalNode(ec,ee));
    }

    @Override
    public void appendInfix(Tree t, int j, StringBuffer x){
        // Produces (cond) ? (then) : (else), dropping the else part when there is none.
        x.append('(');
        t.appendInfixAt(j-1,x);
        x.append(") ? (");
        x.append(thenBranch.toString());
        x.append(')');
        if (elseBranch!=null){
            x.append(" : (");
            x.append(elseBranch.toString());
            x.append(')');
        }
    }

    @Override
    public void appendFormatted(Tree t, int j, StringBuffer x){
        x.append('(');
        t.appendFormattedAt(j-1,x);
        x.append(") ? (");
        x.append(thenBranch.toFormattedString());
        x.append(')');
        if (elseBranch!=null){
            x.append(" : (");
            x.append(elseBranch.toFormattedString());
            x.append(')');
        }
    }

    @Override
    public void evalInto(EvalStack y, Environment z){
        // the condition has already been evaluated onto the stack
        if (y.pop()!=0){
            y.push(thenBranch.evaluate(z));
        }else{
            if (elseBranch!=null){
                y.push(elseBranch.evaluate(z));
            }else{
                y.push(Double.NaN);
            }
        }
    }
}
