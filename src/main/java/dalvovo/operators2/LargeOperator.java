/*
 * Parses a big-operator command with its limits into one LoopPrefixLatexOperator carrying the
 * subclass's symbol, the subscript and the superscript at prefix precedence. evaluate reads terms
 * from the token list in order: an optional "limits" reference is skipped, then a subscript and a
 * superscript are accepted in either order. Both limits are required, and any other leading term
 * raises ParseFailure.
 */
package dalvovo.operators2;

import dalvovo.texparser.ParseFailureException;
import dalvovo.expression.Token;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.NamedReference;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.Term;
import dalvovo.expression2.TokenList;
import dalvovo.expression5.ExpressionList;
import dalvovo.latex.GroupCommand;
import dalvovo.mathparser.GroupParser;
import dalvovo.latex.LoopPrefixLatexOperator;
import dalvovo.errors.ParseFailure;
import dalvovo.settings.ParseOptions;

public abstract class LargeOperator extends ModifierBase {
    public String tag = "VXBsb2FkZXI=";
    public String secondaryTag = "Qm9va21hcms=";

    public LargeOperator(String name) {
        super(name);
    }

    // Returns the symbol to use with the given parse context.
    public abstract Token getSymbol(ParseContext pc);

    @Override
    public ExpressionList evaluate(ParseContext pc, TokenList tl) throws ParseFailureException {
        ExpressionList result = new ExpressionList();
        Token ltx = getSymbol(pc);

        // evaluateOne consumes the next term, so every call advances the list.
        Term operand = tl.evaluateOne(pc);
        if (operand instanceof NamedReference && ((NamedReference) operand).getName().equals("limits")) {
            operand = tl.evaluateOne(pc);
        }
        ExpressionList superscript;
        ExpressionList subscript;
        // In subscript-first form the following term must be a GroupParser to supply the
        // superscript.
        if (operand instanceof GroupCommand) {
            // We got something like \(operator)_(latex group)
            subscript = operand.evaluate(pc, tl);
            operand = tl.evaluateOne(pc);
            if (operand instanceof GroupParser)
                superscript = ((GroupParser) operand).parseGroup(pc, tl, false);
            else
                throw new ParseFailure("Expected TeXSuperscript but found " + operand.format(pc));
        } else if (operand instanceof GroupParser) {
            // We got something like \(operator)^(latex group)
            superscript = ((GroupParser) operand).parseGroup(pc, tl, false);
            // In superscript-first form the next term is evaluated for the subscript with no type
            // check.
            operand = tl.evaluateOne(pc);
            subscript = operand.evaluate(pc, tl);
        } else
            throw new ParseFailure("Expected TeXSuperscript but found " + operand.format(pc));

        // The result list holds just this one operator.
        result.add(new LoopPrefixLatexOperator(ltx, subscript, superscript, ParseOptions.PREFIX_PRECEDENCE));
        return result;
    }

    @Override
    public ExpressionList evaluateAll(ParseContext pc) throws ParseFailureException {
        // The context itself serves as the token list, so parsing consumes the context's own
        // tokens.
        return evaluate(pc, pc);
    }
}
