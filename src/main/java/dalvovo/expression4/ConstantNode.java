/*
 * A numeric constant, optionally named, usable both as a standalone Value and as a leaf of a Tree.
 * It always evaluates to its stored number, ignoring the environment, and its derivative is zero.
 */
package dalvovo.expression4;

import dalvovo.text.JavaScriptNames;

public class ConstantNode implements Value, Node2, Named{
    public double _v;
    public String  _name,label="",tag="", note="";
    public ConstantNode(double v){
        _v = v;
    }

    public ConstantNode(String name, double v){
        setName(name);
        _v = v;
    }

    @Override
    public String toFormattedString(){
        // An unnamed constant prints its number, while a named one prints its name normalized by
        // JavaScriptNames; toString prints the raw name instead.
        if (_name==null){
            return NumberFormatter.format(_v);
        }
        return JavaScriptNames.normalize(_name);
    }

    @Override
    public double evaluate(Environment y){
        return _v;
    }

    public void setName(String n){ _name = n; }

    @Override
    public int getSize(Tree t, int j){
        // A leaf takes one slot and reads nothing from earlier slots.
        return 1;
    }

    @Override
    public String getName(){
        return _name;
    }

    @Override
    public boolean usesVariable(VariableNode f){
        return false;
    }

    @Override
    public void pushDerivative(Tree t, int j, Tree x, VariableNode f){
        x.pushConstant(0);
    }

    @Override
    public double getValue(){
        return _v;
    }

    @Override
    public void appendInfix(Tree t, int j, StringBuffer x){
        x.append(toString());
    }

    @Override
    public void appendFormatted(Tree t, int j, StringBuffer x){
        x.append(toFormattedString());
    }

    @Override
    public String toString(){
        return _name==null?NumberFormatter.format(_v):_name;
    }

    @Override
    public Value derivative(VariableNode x){
        return new ConstantNode(0);
    }

    @Override
    public void evalInto(EvalStack y, Environment z){
        y.push(getValue());
    }
}
