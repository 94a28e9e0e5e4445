package dalvovo.rpn;

import java.util.Stack;

import dalvovo.brackets.BracketToken;
import dalvovo.constant.DigitToken;
import dalvovo.constant.NumberToken;
import dalvovo.errors3.InvalidCommaPositionException;
import dalvovo.errors3.MissingOpenParenthesesException;
import dalvovo.errors3.ParserErrorType;
import dalvovo.errors3.ParsingException;
import dalvovo.evaluation.BaseExpression;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;
import dalvovo.expression.TokenFactory;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.FunctionFactory;
import dalvovo.functions.ParsedFunction;
import dalvovo.latex.LatexPrefixOperator;
import dalvovo.mathnames.OutputNames;
import dalvovo.math.OperatorFactory2;
import dalvovo.math.PostfixOperator;
import dalvovo.math.PrefixOperator;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.operator.Associativity;
import dalvovo.operator.OperatorType;
import dalvovo.util4.Maps;

/**
 * This class implements the shunting yard algorithm to convert the math expression from infix to reverse polish notation
 */
public class ExpressionUtils {
    private static final String TAG = "RpnConverter";/**
     * The output list containing the expression in RPN format.
     */
    private final ExpressionList output = new ExpressionList();/**
     * This stack is used during the conversion.
     */
    private final Stack<Token> operatorStack = new Stack<>();

    /**
     * Closing token fed after the input to flush the stack. It is recognized by identity, and its
     * index is -1 because it has no position in the input.
     */
    private final BracketToken sentinel = dalvovo.brackets.TokenFactory.closeBracket();
    private Token currentToken; // the last token that we process
    private Token previousToken; // the second last token that we have processed
    /**
     * Create a new converter instance.
     */
    public ExpressionUtils() {
        sentinel.setIndex(-1);
    }

    /**
     * True for list functions and for randomReal or TiRand, with names compared ignoring case.
     * Such functions may stand without parentheses in the missing-operand check.
     */
    private boolean isFunctionCall(Token token) {
        if (token == null) {
            return false;
        }

        if (token instanceof ParsedFunction) {
            if (token.getType() == OperatorType.FUN_LIST) {
                return true;
            } else {
                ParsedFunction function = (ParsedFunction) token;
                String functionName = function.getDisplayName2();

                return OutputNames.RelationName.randomReal.equalsIgnoreCase(functionName) || "TiRand".equalsIgnoreCase(functionName);
            }
        } else {
            return false;
        }
    }

    /**
     * True if an operand can end at this token. This drives implied multiplication, unary minus
     * and the missing-operand checks.
     */
    public static boolean isValueToken(Token token) {
        if (token == null) {
            return false;
        }

        if (token instanceof NumberToken || token instanceof DigitToken
                || token instanceof BaseExpression
                || token instanceof AbstractMatrixToken
                || token instanceof StringToken
                || token.isBinary() || token instanceof PostfixOperator) {
            return true;
        }
        return false;
    }

    /**
     * True for the tokens that make up a written number: digits, number tokens, the decimal
     * separator and the power-of-ten sign.
     */
    public static boolean isNumberPart(Token token) {
        if (token == null) {
            return false;
        }
        return token instanceof NumberToken || token instanceof DigitToken
                || token.getType() == OperatorType.DECIMAL_SEPARATOR
                || token.getType() == OperatorType.POW_TEN_NOTATION;
    }

    /**
     * The value when there is one, else the fallback.
     */
    public static ExpressionList withDefault(ExpressionList value, ExpressionList fallback) {
        return value != null ? value : fallback;
    }

    /**
     * True for a plain operand written on its own: a number part or a variable or constant.
     */
    public static boolean isSimpleOperand(Token token) {
        return isNumberPart(token) || token instanceof BaseExpression;
    }

    private Token peekStack() {
        if (operatorStack.isEmpty()) {
            return null;
        } else {
            return operatorStack.peek();
        }
    }

    /**
     * Ties are popped too, so operators are left-associative unless the caller raises the
     * threshold.
     */
    private void popHigherPrecedence(int precedence) {
        Token top = peekStack();
        while (top != null && top.getPrecedence() >= precedence) {
            output.add(top);
            operatorStack.pop();
            top = peekStack();
        }
    }

    /**
     * Keeps two tokens of lookbehind. This is needed for empty parentheses after a function and
     * for functions written without parentheses.
     */
    private void setCurrentToken(Token token) {
        previousToken = currentToken;
        currentToken = token;
    }

    /**
     * Takes a list of tokens in infix notation and converts them to RPN.
     *
     * @param infix The list of tokens encoding the expression in infix format.
     * @return The list of token encoding the RPN expression.
     */
    public ExpressionList convert(ExpressionList infix) {
        reset();
        output.reserve(infix.size());

        for (Token token : infix) {
            processToken(token);
        }

        // At least one sentinel is processed even when the stack is empty, so a trailing operator
        // is reported. Each sentinel closes one group, and this repeats until the stack is empty.
        do {
            processToken(sentinel);
        } while (peekStack() != null);

        // This is the instance's own output list. A later convert or reset empties it, so copy it
        // before reusing the converter.
        return output;
    }

    /**
     * Process an incoming token.
     *
     * @param token The next token in the infix notation to process.
     */
    public void processToken(Token token) {
        // These kinds are operands and go straight to output without touching the operator stack.
        if (token.isAdditive()) {
            output.add(token);
        } else if (token.isUnary()) {
            output.add(token);
        } else if (token.isGroup()) {
            output.add(token);
        } else if (token.isString()) {
            output.add(token);
        } else if (token.isScalar()) {
            output.add(token);
        } else if (token.isLeaf() || token.isGrouping() || token.isFunction()) {
            if (token.getAssociativity() == Associativity.PREFIX) {
                if (token.isLeaf()) {
                    Token top = peekStack();
                    if (top instanceof PostfixOperator && ((PostfixOperator) top).getType() == OperatorType.OPERATOR_POSTFIX_D) {
                        // 2x', in this case, we should treat x' as a whole by itself
                        // so we should modify the postfix operator to be prefix
                        // this way, the following check will add a multiply token before x
                        operatorStack.pop();
                        Token differentiate = dalvovo.math.OperatorFactory2.infixDerivative();
                        operatorStack.push(differentiate);
                        setCurrentToken(differentiate);
                    }
                }

                // A value right before a prefix token means implied multiplication, as in 2sin(x).
                // The recursive call also updates currentToken.
                if (isValueToken(currentToken)) {
                    processToken(OperatorFactory2.multiplyLowPrecedence()); // Implied multiplication
                }
                operatorStack.push(token);
            } else if (!isValueToken(currentToken)) {
                // No operand precedes this operator, so it must be unary.
                if (token.getType() == OperatorType.OPERATOR_SUBTRACT) {
                    token = dalvovo.math.OperatorFactory2.negative();
                    operatorStack.push(token);
                } else if (token.getType() == OperatorType.OPERATOR_PLUS) {
                    // Unary plus is dropped and currentToken is left unchanged, so 2*+3 parses as
                    // 2*3.
                    return;
                } else if (token instanceof PrefixOperator) {
                    operatorStack.push(token);
                } else {
                    throw new ParsingException(ParserErrorType.MISSING_OPERAND_BEFORE,
                            Maps.singletonMap("operator", token.describe()),
                            token);
                }
            } else {
                // right associative operators do not pop operators of equal precedence
                popHigherPrecedence(token.getPrecedence()
                        + (token.getAssociativity() == Associativity.RIGHT_ASSOCIATIVE ? 1 : 0));
                operatorStack.push(token);
            }
        } else if (token.isBinary()) {
            if (currentToken instanceof BracketToken && ((BracketToken) currentToken).isOpening()
                    && previousToken instanceof ParsedFunction) {
                // a function followed by empty parentheses: decrement its parameter count
                final ParsedFunction function = (ParsedFunction) previousToken;
                function.decrementParamsCount();
            } else if (!isValueToken(currentToken)) {
                if (currentToken == null) {
                    throw new ParsingException(ParserErrorType.MISSING_OPERAND);
                } else { // case of zero-argument function
                    boolean isFunctionWithoutParenthesis = currentToken.isLeaf()
                            && previousToken != null
                            && previousToken.isFunction()
                            && isFunctionCall(previousToken);

                    if (!isFunctionWithoutParenthesis) {
                        // Only the sentinel reports a missing operand after the last operator, as
                        // in "1+".
                        if (token == sentinel) {
                            throw new ParsingException(ParserErrorType.MISSING_OPERAND_AFTER,
                                    Maps.singletonMap("operator", currentToken.describe()),
                                    token);
                        } else {
                            throw new ParsingException(ParserErrorType.MISSING_OPERAND,
                                    Maps.singletonMap("operator", token.describe()),
                                    token);
                        }
                    }
                }
            }
            int precedence = token.getPrecedence();
            popHigherPrecedence(precedence);

            // close the group on top: pop an implicit opening bracket with its function, or a prefix operator
            Token operatorOnTop = peekStack();
            // The break limits this to one pass, which closes exactly one implicit bracket or
            // prefix operator.
            while (operatorOnTop != null) {
                if (operatorOnTop.isImplicit() && ((BracketToken) operatorOnTop).isOpening()) {
                    operatorStack.pop(); // Pop the opening Bracket token
                    operatorOnTop = peekStack();
                    // A function directly under the implicit bracket is emitted after its
                    // arguments, which gives postfix order.
                    if (operatorOnTop != null && operatorOnTop.isFunction()) {
                        output.add(operatorOnTop);
                        operatorStack.pop();
                    }
                } else if (operatorOnTop instanceof PrefixOperator) {
                    output.add(operatorOnTop);
                    // currentToken becomes the popped prefix operator, not the closing token.
                    token = operatorStack.pop();
                } else {
                    // There is no group to close, so the closing token has no match.
                    throw new MissingOpenParenthesesException();
                }
                break;
            }
        } else if (token instanceof TokenFactory.TermSeparatorToken) { // implicit brackets for function commas
            if (!isValueToken(currentToken)) { // example: sqrt(4,)
                throw new InvalidCommaPositionException(token);
            }

            int precedence = token.getPrecedence();
            popHigherPrecedence(precedence);

            Token operatorOnTop = peekStack();
            // A top-level comma gets an implicit bracket, so "1,2" becomes a list.
            if (operatorOnTop == null) { // example: 1+2,
                operatorOnTop = dalvovo.brackets.TokenFactory.implicitOpenBracket();
                operatorStack.push(operatorOnTop);
            }
            if (!operatorOnTop.isImplicit()) { // Example: sqrt(,
                throw new InvalidCommaPositionException( token);
            }

            // The bracket is lifted off to reach the function beneath it and pushed back
            // afterwards. This way the next comma or closing token still finds it on top.
            Token popped = operatorStack.pop(); // Pop the opening Bracket token
            operatorOnTop = peekStack();

            if (operatorOnTop instanceof LatexPrefixOperator) { // This is a sequence, like 1,2,3
                operatorOnTop = FunctionFactory.Sequence();
                operatorStack.push(operatorOnTop);
            }

            // No function owns this comma, so a list function is created to hold the terms.
            if (!(operatorOnTop instanceof ParsedFunction)) {
                operatorOnTop = FunctionFactory.List();
                operatorStack.push(operatorOnTop);
            }

            if (operatorOnTop.isFunction() || operatorOnTop.isLeaf()) {
                if (operatorOnTop.isFunction()) {
                    final ParsedFunction function = (ParsedFunction) operatorOnTop;
                    // Each comma adds one argument to the enclosing function.
                    function.incrementParamsCount();
                }
                operatorStack.push(popped);
            } else {
                throw new InvalidCommaPositionException( token);
            }

        } else if (token instanceof TokenFactory.SemicolonToken) {
            if (!isValueToken(currentToken)) {
                throw new ParsingException(ParserErrorType.EXPECTED_OPERAND,
                        Maps.singletonMap("operator", token.describe()),
                        token);
            }

            int precedence = token.getPrecedence();
            popHigherPrecedence(precedence);

            Token operatorOnTop = peekStack();
            if (operatorOnTop == null) { // Case of ; or [1; at the beginning of expression
                // The compound expression sits below the implicit bracket, the same layout a comma
                // expects for its function.
                operatorStack.push(FunctionFactory.CompoundExpression());
                operatorOnTop = dalvovo.brackets.TokenFactory.implicitOpenBracket();
                operatorStack.push(operatorOnTop);
            }

            if (operatorOnTop.isImplicit()) {
                Token popped = operatorStack.pop(); // Pop the opening Bracket token
                operatorOnTop = peekStack();

                // A semicolon must sit directly inside a compound expression. Anything else is an
                // invalid compound expression.
                if (operatorOnTop == null || !(operatorOnTop.isFunction())
                        || operatorOnTop.getType() != OperatorType.FUNC_COMPOUND_EXPRESSION) {
                    throw new ParsingException(ParserErrorType.INVALID_COMPOUND_EXPRESSION, token);
                }

                final ParsedFunction function = (ParsedFunction) operatorOnTop;
                // Counts one more statement, then restores the bracket on top for the next
                // separator or the sentinel.
                function.incrementParamsCount();

                operatorStack.push(popped);
            } else {
                throw new ParsingException(ParserErrorType.INVALID_COMPOUND_EXPRESSION, token);
            }
        } else {
            throw new ParsingException(ParserErrorType.PARSER_NOT_SUPPORTED_TOKEN, token);
        }

        setCurrentToken(token);
    }

    /**
     * May be called after complete to reuse the instance.
     */
    public void reset() {
        // Empties the list returned by the previous convert.
        output.clear();
        operatorStack.clear();
        currentToken = null;
        previousToken = null;
    }
}
