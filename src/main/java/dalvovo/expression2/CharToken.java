/*
 * Turns a single-character token into expression nodes during parsing. Both evaluate and
 * evaluateAll go through evaluateSymbol, which first drops characters that the settings reserve
 * and then dispatches on the character. Letters become variables, constants or operators, and '|'
 * reads an absolute-value argument from the remaining input. ',' and '.' are resolved against the
 * configured separator, and any other character goes to an ExpressionParser. Subclasses supply
 * clone, and equality depends only on the symbol.
 */
package dalvovo.expression2;

import java.util.Locale;

import dalvovo.constant.TokenFactory;
import dalvovo.errors.ParseFailure;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.evaluation.Symbols;
import dalvovo.texparser.ParseFailureException;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.FunctionFactory;
import dalvovo.math.OperatorFactory2;
import dalvovo.parser.ExpressionParser;
import dalvovo.settings.ParseSettings;

public abstract class CharToken implements Term {
    public String encodedKeyB ="Q29sdW1u";
    public String encodedKeyC ="UHJvY2Vzc29y";
    public final char symbol;

    public CharToken(char symbol) {
        this.symbol = symbol;
    }

    public char getSymbol() {
        return symbol;
    }

    @Override
    public ExpressionList evaluate(ParseContext context, TokenList input)
            throws ParseFailureException {
        return evaluateSymbol(context, input);
    }

    @Override
    public abstract Object clone();

    @Override
    public String format(final ParseContext ctxt) {
        // Character.toChars on a single char yields exactly one char, so the result is a
        // one-character string, which evaluateSymbol switches on.
        return new String(Character.toChars(getSymbol()));
    }

    /**
     * Takes operands from input and evaluates each against the rest of the input, until the next
     * significant token is a CharToken '|'. That closing bar is consumed and the collected list
     * becomes the argument of Abs. For example, tokens "x|" left after the opening bar give
     * Abs(x). ParseFailure is thrown if the significant tokens run out before a closing bar
     * appears.
     */
    public final ExpressionList evaluateAbs(ParseContext ctxt, TokenList input)
            throws ParseFailureException {
        ExpressionList result = new ExpressionList();
        while (input.peekSignificant() != null) {
            Term t = input.nextOperand(ctxt);
            result.addAll(t.evaluate(ctxt, input));
            // peekSignificant looks past NoOpTokens, so no-op tokens between the operand and the
            // closing bar do not hide it.
            t = input.peekSignificant();
            if (t instanceof CharToken) {
                if (((CharToken) t).symbol == '|') {
                    // Discards the closing bar; nextOperand also drops any NoOpTokens in front of
                    // it.
                    input.nextOperand(ctxt);
                    return ExpressionBuilder.buildParenthesized(FunctionFactory.Abs(), result);
                }
            }
        }
        throw new ParseFailure("Invalid abs function argument");
    }

    public final ExpressionList evaluateFunction(String ch, ParseContext ctxt,
                                                 TokenList input) throws ParseFailureException {
        // The peeked token is discarded and input is not consumed; the variable is built from ch
        // alone.
        input.peekSignificant();
        return ExpressionList.wrap(Symbols.variable(ch));
    }

    /**
     * The order of the checks decides the meaning of a comma. If the separator text is exactly
     * ",", the comma is the decimal separator. Otherwise, if the separator character is ',', it
     * groups digits. Otherwise it separates plain terms. For example, settings with text "." and
     * character ',' make the comma a digit grouping.
     */
    public final ExpressionList evaluateSeparator(ParseContext ctxt, TokenList input) {
        ParseSettings settings = ctxt.getSettings();
        ExpressionList result;
        if (settings.getSeparatorInfo().getText().equals(",")) {
            result = ExpressionList.wrap(TokenFactory.decimalSeparator());
        } else if (settings.getSeparatorInfo().getCharacter()!=null && settings.getSeparatorInfo().getCharacter() == ',') {
            result = ExpressionList.wrap(dalvovo.expression.TokenFactory.newDigitsGrouping(","));
        } else {
            result = ExpressionList.wrap(dalvovo.expression.TokenFactory.newPlainTermSeparator());
        }
        return result;
    }

    /**
     * Mirrors evaluateSeparator for '.': decimal separator first, then digit grouping, and
     * otherwise a low-precedence multiplication, so "a.b" reads as a product.
     */
    public final ExpressionList evaluateDot(ParseContext ctxt) {
        ParseSettings settings = ctxt.getSettings();
        ExpressionList result;
        if (settings.getSeparatorInfo().getText().equals(".")) {
            result = ExpressionList.wrap(TokenFactory.decimalSeparator());
        } else if (settings.getSeparatorInfo().getCharacter()!=null && settings.getSeparatorInfo().getCharacter() == '.') {
            result = ExpressionList.wrap(dalvovo.expression.TokenFactory.newDigitsGrouping("."));
        } else {
            result = ExpressionList.wrap(OperatorFactory2.multiplyLowPrecedence());
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Only the symbol is compared, so two CharTokens of different subclasses with the same
        // character are equal.
        return obj instanceof CharToken && ((CharToken) obj).getSymbol() == getSymbol();
    }

    public final ExpressionList evaluateSymbol(ParseContext ctxt, TokenList input)
            throws ParseFailureException {
        ExpressionList result;
        String s = format(ctxt);
        // A reserved symbol yields an empty list, so it adds nothing to the expression and
        // consumes no further input.
        if (ctxt.getSettings().getReservedSymbols().contains(s)) {
            return ExpressionList.create();
        }
        switch (s) {
            case "a":
            case "b":
            case "c":
            case "d":
            case "m":
            case "t":
            case "u":
            case "v":
            case "x":
            case "y":
            case "z":
                // Each of these lowercase letters becomes a variable named by the letter itself.
                result = evaluateFunction(s, ctxt, input);
                break;
            case "|":
                result = evaluateAbs(ctxt, input);
                break;
            case "e":
                // 'e', 'i' and 'j' depend on settings: each becomes a constant when enabled;
                // otherwise 'e' falls back to placeholderV and 'i' and 'j' to plain variables.
                if (ctxt.getSettings().isEulerEnabled()) {
                    result = ExpressionList.wrap(ConstantFactory.euler());
                } else {
                    result = ExpressionList.wrap(Symbols.placeholderV());
                }
                break;
            case "i":
                if (ctxt.getSettings().isImaginaryEnabled()) {
                    result = ExpressionList.wrap(ConstantFactory.imaginaryUnit());
                } else {
                    result = ExpressionList.wrap(Symbols.variable("i"));
                }
                break;
            case "j":
                if (ctxt.getSettings().isJEnabled()) {
                    result = ExpressionList.wrap(ConstantFactory.imaginaryWithName("j"));
                } else {
                    result = ExpressionList.wrap(Symbols.variable("j"));
                }
                break;
            case "P":
                // 'P' and 'C' become the permutation and combination operators rather than
                // variables.
                result = ExpressionList.wrap(OperatorFactory2.permutation());
                break;
            case "C":
                result = ExpressionList.wrap(OperatorFactory2.combination());
                break;
            case "N":
                result = ExpressionList.wrap(Symbols.variableWithLabel("varN", "N"));
                break;
            case "I":
                result = ExpressionList.wrap(Symbols.variableWithLabel("varI", "I"));
                break;
            case "D":
                result = ExpressionList.wrap(Symbols.variableWithLabel("varD", "D"));
                break;
            case "E":
                result = ExpressionList.wrap(Symbols.createVarE());
                break;
            case ",":
                result = evaluateSeparator(ctxt, input);
                break;
            case ".":
                result = evaluateDot(ctxt);
                break;
            default:
                // Any other character is handed to an ExpressionParser over this one-character
                // string, and its render(false) output is returned.
                ExpressionParser parser = new ExpressionParser(s);
                result = parser.render(false);
                break;
        }
        return result;
    }

    @Override
    public String toString() {
        // Locale.US keeps the text the same whatever the default locale is.
        return String.format(Locale.US,"%s[%s]", getClass().getSimpleName(), new String(Character.toChars(getSymbol())));
    }

    @Override
    public ExpressionList evaluateAll(ParseContext ctxt) throws ParseFailureException {
        // The context is passed as the input list as well, so ParseContext must be a TokenList.
        // Other methods test input != ctxt to tell this case from a separate input list.
        return evaluateSymbol(ctxt, ctxt);
    }
}
