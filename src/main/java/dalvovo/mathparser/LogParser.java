/*
 * Parses a logarithm command into a LogPrefixLatexOperator with a base and an optional argument. A
 * subscript group, if next, becomes the base; otherwise the supplier gives it, and for the
 * no-argument constructor that is the digits 1 then 0. A superscript group after that is read
 * without a power operator and becomes the argument. evaluate reads from a token list and
 * evaluateAll from the context, with the same steps.
 */
package dalvovo.mathparser;

import dalvovo.settings.ParseOptions;
import java.util.function.Supplier;

import dalvovo.constant.TokenFactory;
import dalvovo.texparser.ParseFailureException;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.ParseContext;
import dalvovo.expression5.ExpressionList;
import dalvovo.latex.GroupCommand;
import dalvovo.latex.LogPrefixLatexOperator;

public class LogParser extends ModifierBase {
    public String encodedKeyA = "SW5kZXg=";
    public String encodedKeyC = "TGF5ZXI=";
    /**
     * name and defaultArgument are kept so clone can rebuild an equivalent parser; the clone
     * receives the same supplier object.
     */
    public final String name;
    public String encodedKeyB = "R3JvdXA=";
    public final Supplier<ExpressionList> defaultArgument;

    public LogParser() {
        // The lambda builds a new two-digit list on each call, so operators never share a default
        // base list.
        this("log", () -> ExpressionList.listOf(TokenFactory.digit1(), TokenFactory.digit0()));
    }

    public LogParser(String name, Supplier<ExpressionList> defaultArgument) {
        super(name);
        this.name = name;
        this.defaultArgument = defaultArgument;
    }

    @Override
    public Object clone() {
        return new LogParser(name, defaultArgument);
    }

    @Override
    public ExpressionList evaluate(ParseContext context, dalvovo.expression2.TokenList tokens) throws ParseFailureException {
        LogPrefixLatexOperator operator =
                new LogPrefixLatexOperator(ParseOptions.PREFIX_PRECEDENCE);
        if (tokens.peekSignificant() instanceof GroupCommand) {
            dalvovo.expression2.Term term = tokens.evaluateOne(context);
            ExpressionList expressions = ((GroupCommand)term).evaluate(context, tokens);
            operator.setBase(expressions);
        } else {
            // The supplier runs once per parse that has no subscript base.
            operator.setBase(defaultArgument.get());
        }
        // The argument is set only when a superscript group follows; otherwise the operator is
        // returned without one.
        if (tokens.peekSignificant() instanceof GroupParser) {
            dalvovo.expression2.Term term = tokens.evaluateOne(context);
            ExpressionList expressions = ((GroupParser)term).parseGroup(context, tokens, false);
            operator.setArgument(expressions);
        }
        return ExpressionList.wrap(operator);
    }

    @Override
    public ExpressionList evaluateAll(ParseContext context) throws ParseFailureException {
        LogPrefixLatexOperator operator =
                new LogPrefixLatexOperator(ParseOptions.PREFIX_PRECEDENCE);
        if (context.peekSignificant() instanceof GroupCommand) {
            dalvovo.expression2.Term term = context.evaluateOneTerm();
            ExpressionList expressions = ((GroupCommand)term).evaluateAll(context);
            operator.setBase(expressions);
        } else {
            operator.setBase(defaultArgument.get());
        }
        if (context.peekSignificant() instanceof GroupParser) {
            dalvovo.expression2.Term term = context.evaluateOneTerm();
            ExpressionList expressions = ((GroupParser)term).parseGroup(context, context, false);
            operator.setArgument(expressions);
        }
        return ExpressionList.wrap(operator);
    }
}
