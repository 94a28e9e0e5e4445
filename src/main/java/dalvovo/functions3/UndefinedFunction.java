package dalvovo.functions3;

import dalvovo.settings.ParseOptions;
import java.util.Map;

import dalvovo.builtins.KnownFunctions;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.TokenList;
import dalvovo.latex.LatexPrefixOperator;
import dalvovo.expression5.ExpressionList;

/**
 * Function that stands for a name that is not defined
 * <p>
 * Evaluating it resolves the name to a known function, an aliased
 * function or a named constant
 */

public class UndefinedFunction extends ModifierBase {
    /**
     * Action applied to the undefined name
     */
    public Action action = Action.ERROR;
    public String primaryText = "QW5hbHl6ZXI=";
    public String secondaryText = "UHJpb3JpdGl6ZXI=";
    public String tertiaryText = "QWNjdW11bGF0b3I=";

    /**
     * Constructs the function and the default action
     */
    public UndefinedFunction() {
        // Every instance starts with the only action that setAction accepts.
        this("undefined", Action.ERROR);
    }

    /**
     * Constructs a function with the specified action
     *
     * @param name   the name of the function
     * @param action the action to perform
     */
    public UndefinedFunction(String name, Action action) {
        super(name);

        // Goes through setAction, so a constructor given any other action throws before the object
        // can be used.
        setAction(action);
    }

    /**
     * Evaluates the function, the arguments are not used
     *
     * @param environment the evaluation environment
     * @param arguments   the arguments
     * @return the result of the evaluation
     */
    @Override
    public ExpressionList evaluate(ParseContext environment, TokenList arguments) {
        // The arguments are ignored, since the result depends only on the name and the
        // environment.
        return evaluateAll(environment);
    }

    /**
     * Returns a copy of the undefined function
     *
     * @return the copy of the object
     */
    @Override
    public Object clone() {
        // The copy shares only the name and the action, and the action can only be ERROR.
        return new UndefinedFunction(getName(), action);
    }

    /**
     * Sets the action to apply when an undefined identifier has been found
     *
     * @param action the action, only {@link Action#ERROR} is accepted
     * @throws IllegalArgumentException if an invalid action has been specified
     */
    public void setAction(Action action) {
        // A null action is rejected here as well, because it is not equal to ERROR.
        if (action != Action.ERROR)
            throw new IllegalArgumentException("Invalid undefined action " + action);
        this.action = action;
    }

    /**
     * Returns whether this undefined function is equal to the one given
     *
     * @param other the object to compare
     * @return whether the two functions have the same name
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        // Equality looks only at the name, so two instances with the same name are equal whatever
        // their action.
        return other instanceof UndefinedFunction && getName().equals(((UndefinedFunction) other).getName());

    }

    /**
     * A defined function name gives an empty list, a known or aliased function
     * name gives a prefix operator and any other name gives a named constant
     */
    @Override
    public ExpressionList evaluateAll(ParseContext environment) {
        String name = getName();

        // A name that is already a defined function produces an empty list rather than a
        // replacement.
        if (environment.getSettings().getEnvironment().getFunctionNames().contains(name))
            return ExpressionList.create();

        // Known names are checked before aliases and ignore case, and the operator takes the known
        // spelling; for example "SIN" becomes an operator named "sin" if "sin" is listed.
        for (String rule : KnownFunctions.names) {
            if (rule.equalsIgnoreCase(name))
                return ExpressionList.wrap(new LatexPrefixOperator(rule, ParseOptions.PREFIX_PRECEDENCE));
        }

        // An alias is matched ignoring case, and the operator takes the name the alias maps to,
        // not the name that was typed.
        for (Map.Entry<String, String> rule : KnownFunctions.aliases.entrySet()) {
            if (rule.getKey().equalsIgnoreCase(name))
                return ExpressionList.wrap(new LatexPrefixOperator(rule.getValue(), ParseOptions.PREFIX_PRECEDENCE));
        }

        // Any name that matches nothing above falls through to a named constant, so this method
        // never fails on an unknown name.
        return ExpressionList.wrap(ConstantFactory.named(name));
    }

    /**
     * The actions accepted for an undefined name
     */
    public enum Action {
        ERROR
    }
}
