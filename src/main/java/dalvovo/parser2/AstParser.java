/*
 * Turns a token list into an expression tree and turns trees back into tokens. Parsing runs
 * through parseWithParser: ExpressionConverter normalises the tokens, ExpressionUtils reorders
 * them into the postfix order buildTree needs, and buildTree folds them on a stack into nodes made
 * by a NodeFactory. Rendering starts at the instance method toTokens, which picks a converter by
 * node kind. Each converter recurses through toTokens for its children and appends to an
 * ExpressionList, and function nodes are further routed by OperatorType in convertFunction.
 * convertWithContext chains both halves, and some rendering branches call parseExpression again on
 * sub-lists; the replace methods substitute variable values in a copied list without building a
 * tree.
 */
package dalvovo.parser2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;
import java.util.function.Predicate;

import dalvovo.rpn.ExpressionUtils;
import dalvovo.operator.Associativity;
import dalvovo.operator.OperatorType;
import dalvovo.brackets.BracketToken;
import dalvovo.latex.DerivativePrefixLatexOperator;
import dalvovo.latex.LatexPrefixOperator;
import dalvovo.latex.LimPrefixLatexOperator;
import dalvovo.latex.LogPrefixLatexOperator;
import dalvovo.latex.LoopPrefixLatexOperator;
import dalvovo.context.EvaluationConfig;
import dalvovo.errors.ContextException;
import dalvovo.errors3.ParserErrorType;
import dalvovo.errors3.ParsingException;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.SymbolTable;
import dalvovo.evaluation.Symbols;
import dalvovo.evaluation.Valued;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;
import dalvovo.expression.TokenFactory;
import dalvovo.expression.Marker;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.expression7.PrefixOperatorNode;
import dalvovo.expression7.FunctionCallNode;
import dalvovo.expression7.PostfixOperatorNode;
import dalvovo.expression7.NumberNode;
import dalvovo.expression7.BinaryOperatorNode;
import dalvovo.expression7.VariableNode;
import dalvovo.expression7.TreeNode;
import dalvovo.expression7.MatrixNode;
import dalvovo.functions.CalcPiecewiseFunction;
import dalvovo.functions.FunctionFactory;
import dalvovo.functions.ParsedFunction;
import dalvovo.constant.NumberToken;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.math.BaseOperator;
import dalvovo.math.InfixOperator;
import dalvovo.math.OperatorFactory2;
import dalvovo.math.PostfixOperator;
import dalvovo.math.PrefixOperator;
import dalvovo.util3.AppLog;
import dalvovo.vectors.VectorToken;

/**
 * Converts token lists into expression trees and expression trees back into token lists.
 */
public class AstParser {
    /**
     * Log tag passed to AppLog.debug in convertPiecewise.
     */
    private static final String TAG = "AstParser";

    /**
     * Parses a token list into an expression tree.
     */
    public static TreeNode<? extends Token> parseExpression(ExpressionList expression) {
        // Uses a null context and keeps mixed fractions off; only convertWithContext turns them
        // on.
        return parseWithOptions(expression, null, false);
    }

    /**
     * Parses a token list into an expression tree using the given context.
     */
    public static TreeNode<? extends Token> parseWithContext(
            ExpressionList expression,
            EvaluationConfig context
    ) {
        // Mixed fractions stay off here as well; the context is passed through to the converter.
        return parseWithOptions(expression, context, false);
    }

    /**
     * Parses with the default node factory.
     */
    private static TreeNode<? extends Token> parseWithOptions(
            ExpressionList expression,
            EvaluationConfig context,
            boolean mixedFractionEnabled
    ) {
        // NodeFactory.DEFAULT decides which node class each token kind becomes inside buildTree.
        return parseWithParser(expression, context, mixedFractionEnabled, NodeFactory.DEFAULT);
    }

    /**
     * Runs the parsing stages in a fixed order: normalise the infix tokens with the context and
     * mixed-fraction flag, reorder them to postfix, then build the tree with the supplied factory.
     * The order cannot change, because buildTree only understands postfix input. An unbalanced
     * token list surfaces from buildTree, either as a ParsingException when operands are left over
     * or as an EmptyStackException when an operator finds too few operands.
     */
    public static TreeNode<? extends Token> parseWithParser(
            ExpressionList expression,
            EvaluationConfig context,
            boolean mixedFractionEnabled,
            NodeFactory parser
    ) {
        // context is null when the call comes through parseExpression or convert.
        ExpressionList expressionList = ExpressionConverter.convertExpression(expression, context, mixedFractionEnabled);
        ExpressionUtils builder = new ExpressionUtils();
        // buildTree pops operands as it meets operators, so it needs this postfix form rather than
        // the original infix list.
        ExpressionList postfix = builder.convert(expressionList);
        return buildTree(postfix, parser);
    }
    /**
     * Appends the single argument, grouped by buildAlgebraicGroup, to the given list and returns
     * that same list; checkArgCount(1) runs before get(0) is read.
     */
    private ExpressionList  convertSqrt(ExpressionList list, TreeNode<? extends Token> myself, Token sqrt) {
        myself.checkArgCount(1);
        list.addAll(ExpressionBuilder.buildAlgebraicGroup(toTokens(myself.getArgs().get(0))));
        return list;
    }
    /**
     * Returns a new pair term built by ExpressionBuilder, with the second argument first and the
     * left argument second; convertIndexedSurd uses the opposite order. The passed list is not
     * appended to on this path.
     */
    private ExpressionList convertSurd(TreeNode<? extends Token> myself, ExpressionList list) {
        myself.checkArgCount(2);
        return ExpressionBuilder.buildPairTerm(toTokens(myself.getSecondArg()), toTokens(myself.getLeftArg()));
    }

    /**
     * Handles a call whose display name is Integrate, compared ignoring case. With two arguments,
     * a second argument that is a three-item list gives the four-part DIntegrate form, and a plain
     * variable node gives the two-part UndefinedIntegrate form. Four arguments go to DIntegrate in
     * their given order. Every other shape, and every other name, falls back to
     * convertFunctionGeneric.
     */
    private ExpressionList convertIntegrate(TreeNode<? extends Token> myself, ParsedFunction function, ExpressionList list) {
        if(function.getDisplayName2().equalsIgnoreCase("Integrate")){
            if(myself.getArgCount()==2){
                TreeNode<? extends Token> leftArg = myself.getFirstArg();
                TreeNode<? extends Token> rightArg = myself.getRightArg();
                // Example: Integrate(f, {x, 0, 1}) has two arguments and a second argument with
                // three items, so it renders as DIntegrate with the parts f, x, 0, 1.
                if(rightArg.isFunList() && rightArg.getArgCount()==3){
                    TreeNode<?> default_i = rightArg.getArgs().get(0);
                    TreeNode<?> min_i = rightArg.getArgs().get(1);
                    TreeNode<?> max_i = rightArg.getArgs().get(2);
                    list.addAll(ExpressionBuilder.buildFourPartDefault(FunctionFactory.DIntegrate(), toTokens(leftArg), toTokens(default_i), toTokens(min_i), toTokens(max_i)));
                    return list;
                }
                // Checked only after the list case fails, so a second argument that is a single
                // variable node such as x gives the undefined integral of the first argument.
                if(rightArg instanceof VariableNode){
                    list.addAll(ExpressionBuilder.buildProductDefault(FunctionFactory.UndefinedIntegrate(),toTokens(leftArg), toTokens(rightArg)));
                    return list;
                }
            }
            // The four arguments are passed through in order without any check on their shapes,
            // unlike the four-argument branch of convertProduct and convertSum.
            if(myself.getArgCount()==4){
                TreeNode<? extends Token> arg1 = myself.getFirstArg();
                TreeNode<?> arg2 = myself.getArgs().get(1);
                TreeNode<?> arg3 = myself.getArgs().get(2);
                TreeNode<?> arg4 = myself.getArgs().get(3);
                list.addAll(ExpressionBuilder.buildFourPartDefault(FunctionFactory.DIntegrate(), toTokens(arg1), toTokens(arg2), toTokens(arg3), toTokens(arg4)));
                return list;

            }

        }
        return convertFunctionGeneric(myself, function, list);
    }

    /**
     * Same shape rules as convertIntegrate, but for the name Product and rendered with DProduct.
     * There is no bare-variable case here. The four-argument form is taken only when neither the
     * third nor the fourth argument is itself a list.
     */
    private ExpressionList convertProduct(TreeNode<? extends Token> myself, ParsedFunction function, ExpressionList list) {
        if(function.getDisplayName2().equalsIgnoreCase("Product")){
            if(myself.getArgCount()==2){
                TreeNode<? extends Token> leftArg = myself.getFirstArg();
                TreeNode<? extends Token> rightArg = myself.getRightArg();
                if(rightArg.isFunList() && rightArg.getArgCount()==3){
                    TreeNode<?> default_i = rightArg.getArgs().get(0);
                    TreeNode<?> min_i = rightArg.getArgs().get(1);
                    TreeNode<?> max_i = rightArg.getArgs().get(2);
                    list.addAll(ExpressionBuilder.buildFourPartDefault(FunctionFactory.DProduct(), toTokens(leftArg), toTokens(default_i), toTokens(min_i), toTokens(max_i)));
                    return list;
                }
            }
            if(myself.getArgCount()==4){
                TreeNode<? extends Token> arg1 = myself.getFirstArg();
                TreeNode<? extends Token> arg2= myself.getRightArg();
                TreeNode<?> arg3 = myself.getArgs().get(2);
                TreeNode<?> arg4 = myself.getArgs().get(3);
                // If either of the last two arguments is a list, the call falls to the generic
                // rendering below instead of the four-part form.
                if(!arg3.isFunList() && !arg4.isFunList()) {
                    list.addAll(ExpressionBuilder.buildFourPartDefault(FunctionFactory.DProduct(), toTokens(arg1), toTokens(arg2), toTokens(arg3), toTokens(arg4)));
                    return list;
                }
            }

        }
        return convertFunctionGeneric(myself, function, list);
    }

    /**
     * Mirror of convertProduct for the name Sum, rendered with DSum; the two-argument list form
     * and the four-argument non-list form are accepted, and everything else goes to the generic
     * form.
     */
    private ExpressionList convertSum(TreeNode<? extends Token> myself, ParsedFunction function, ExpressionList list) {
        if(function.getDisplayName2().equalsIgnoreCase("Sum")){
            if(myself.getArgCount()==2){
                TreeNode<? extends Token> leftArg = myself.getFirstArg();
                TreeNode<? extends Token> rightArg = myself.getRightArg();
                if(rightArg.isFunList() && rightArg.getArgCount()==3){
                    TreeNode<?> default_i = rightArg.getArgs().get(0);
                    TreeNode<?> min_i = rightArg.getArgs().get(1);
                    TreeNode<?> max_i = rightArg.getArgs().get(2);
                    list.addAll(ExpressionBuilder.buildFourPartDefault(FunctionFactory.DSum(), toTokens(leftArg), toTokens(default_i), toTokens(min_i), toTokens(max_i)));
                    return list;
                }
            }
            if(myself.getArgCount()==4){
                TreeNode<? extends Token> arg1 = myself.getFirstArg();
                TreeNode<? extends Token> arg2= myself.getRightArg();
                TreeNode<?> arg3 = myself.getArgs().get(2);
                TreeNode<?> arg4 = myself.getArgs().get(3);
                if(!arg3.isFunList() && !arg4.isFunList()) {
                    list.addAll(ExpressionBuilder.buildFourPartDefault(FunctionFactory.DSum(), toTokens(arg1), toTokens(arg2), toTokens(arg3), toTokens(arg4)));
                    return list;
                }
            }

        }
        return convertFunctionGeneric(myself, function, list);
    }

    /**
     * A node with four children is handed to convertDefinedIntegral with DIntegrate in place of
     * the given function. Any other count must be exactly two for checkArgCount; those two
     * arguments then go in order to buildProductDefault with the original function.
     */
    private ExpressionList convertUndefinedIntegrate(TreeNode<? extends Token> myself, ParsedFunction function, ExpressionList list) {
        if(myself.getChildCount()==4){
            return convertDefinedIntegral(myself, FunctionFactory.DIntegrate(), list);
        } else {
            myself.checkArgCount(2);
            ArrayList<TreeNode<?>> args = myself.getArgs();
            list.addAll(ExpressionBuilder.buildProductDefault(function, toTokens(args.get(0)), toTokens(args.get(1))));
            return list;
        }
    }
    /**
     * Exactly one argument is wrapped by buildParenthesized together with the function token and
     * appended to list.
     */
    private ExpressionList convertAbs(TreeNode<? extends Token> myself, ParsedFunction function, ExpressionList list) {
        myself.checkArgCount(1);
        list.addAll(ExpressionBuilder.buildParenthesized(function, toTokens(myself.getArgs().get(0))));
        return list;
    }

    /**
     * Writes each child between a row-start token and a row-end token, with a plain term separator
     * between consecutive rows but not after the last one. Every token added here is registered as
     * a dependency of open_token. Callers add the opening and closing brackets themselves.
     * Example: three children a, b, c give start, a, end, sep, start, b, end, sep, start, c, end;
     * a node with no children adds nothing.
     */
    private void appendRows(TreeNode<? extends Token> myself, ExpressionList list, BracketToken open_token) {
        int rows = myself.getChildCount();
        for(int i = 0; i< rows; i++){
            Token rowStart = dalvovo.brackets.TokenFactory.newDefaultNode();
            list.add(rowStart);
            open_token.addDependencies(rowStart);
            list.addAll(toTokens(myself.getArgs().get(i)));
            Token rowEnd = dalvovo.brackets.TokenFactory.newTerm();
            list.add(rowEnd);
            open_token.addDependencies(rowEnd);
            // Skips the separator after the final row, so n rows give n-1 separators.
            if(i!=rows-1){
                Token separator = TokenFactory.newPlainTermSeparator();
                list.add(separator);
                open_token.addDependencies(separator);
            }
        }
    }

    /**
     * When list is null, renders the call node stack directly into backwards through
     * convertFunction. Otherwise it builds a power node with stack as the base and the parsed list
     * as the exponent, and renders that into backwards. Callers in convertOperatorNode pass a
     * prefix operator's trailing arguments as list, so those trailing tokens end up as an exponent
     * on the call. Both branches return backwards.
     */
    private ExpressionList applyDerivative(FunctionCallNode stack, ExpressionList list, ExpressionList backwards, TreeNode<?> welf) {
        if (list == null) {
            return convertFunction(
                    stack, stack.getEntity(), stack.getEntity().getType(), backwards);
        } else {
            TreeNode<InfixOperator> derivative_power = new BinaryOperatorNode(OperatorFactory2.power());
            // The new power node takes welf's parent; the call node is added first as the base and
            // the parsed trailing list second as the exponent.
            derivative_power.setParent(welf.getParent());
            derivative_power.addArg(stack);
            derivative_power.addArg(parseExpression(list));
            convertBinaryOperator(
                    derivative_power, derivative_power.getEntity(), derivative_power.getEntity().getType(), backwards);
            return backwards;
        }
    }

    /**
     * Renders an infix node. Division and fraction types go whole to buildIntegral, and powers go
     * to convertPower. Every other operator is written as left operand, operator, right operand. A
     * ParsedFunction operand is never wrapped in parentheses, and another operand is wrapped when
     * its getValueArgCount is below the operator's precedence. Example with precedence 2: a right
     * operand reporting 1 is bracketed; one reporting 2 is bracketed only for a left-associative
     * operator or OPERATOR_INFIX_D; one reporting 3 is left unbracketed.
     */
    private ExpressionList convertBinaryOperator(TreeNode<? extends Token> topNode, BaseOperator operator,
                                           OperatorType type, ExpressionList list) {
        TreeNode<?> leftArg = topNode.getArgs().get(0);
        TreeNode<?> rightArg = topNode.getArgs().get(1);
        int precedence = operator.getPrecedence();
        // Both operands are handed to the builder whole, so this branch decides no parentheses
        // itself.
        if(type== OperatorType.OPERATOR_DIV || type== OperatorType.OPERATOR_FRACTION){
            list.addAll(ExpressionBuilder.buildIntegral(toTokens(leftArg), toTokens(rightArg)));
            return list;
        }
        if(type==OperatorType.OPERATOR_POWER){
            return convertPower(topNode, operator,type,list);
        }
        if(leftArg.getEntity() instanceof ParsedFunction){
            list.addAll(toTokens(leftArg));
        } else {
            // The left side only uses the strict below-precedence test; unlike the right side,
            // equality never adds brackets here.
            if (leftArg.getValueArgCount() < precedence) {
                list.add(dalvovo.brackets.TokenFactory.newParenOpen());
                list.addAll(toTokens(leftArg));
                list.add(dalvovo.brackets.TokenFactory.newParenClose());
            } else {
                list.addAll(toTokens(leftArg));
            }
        }
        list.add(operator);
        if(rightArg.getEntity() instanceof ParsedFunction){
            list.addAll(toTokens(rightArg));
        } else {
            if (rightArg.getValueArgCount() < precedence) {
                list.add(dalvovo.brackets.TokenFactory.newParenOpen());
                list.addAll(toTokens(rightArg));
                list.add(dalvovo.brackets.TokenFactory.newParenClose());
            } else {
                // && binds tighter than ||, so OPERATOR_INFIX_D brackets its right operand
                // whenever it got this far, whatever its associativity or the operand's count.
                if (operator.getAssociativity() == Associativity.LEFT_ASSOCIATIVE && rightArg.getValueArgCount() == operator.getPrecedence()
                        || operator.getType() == OperatorType.OPERATOR_INFIX_D) {
                    list.add(dalvovo.brackets.TokenFactory.newParenOpen());
                    list.addAll(toTokens(rightArg));
                    list.add(dalvovo.brackets.TokenFactory.newParenClose());
                } else {
                    list.addAll(toTokens(rightArg));
                }
            }
        }
        return list;
    }

    /**
     * A variable leaf is emitted as its own single token.
     */
    private ExpressionList appendVariable(VariableNode variable, ExpressionList list) {
        list.add(variable.getEntity());
        return list;
    }

    /**
     * Renders a base raised to a fraction as a pair term; convertPower calls it with the base as
     * parent and the fraction node as rightChild. The final pair term puts the denominator's
     * tokens first and the built exponent list second. The exponent list holds the base, bracketed
     * when needed, followed by the numerator attached through buildSubscripted with topOperator.
     * When the numerator isSpecial, the base stands alone, and if the denominator isSpecialValue
     * as well, the result is only the grouped base.
     */
    private ExpressionList appendPowerOfFraction(ExpressionList list, Token topOperator, TreeNode<?> parent, TreeNode<?> rightChild) {
        int leftPrecedence = parent.getEntity().getPrecedence();
        int rightPrecedence = topOperator.getPrecedence();
        ExpressionList exponent;
        OperatorType leftType = parent.getEntity().getType();
        // rightChild is assumed to have two arguments, numerator first and denominator second, as
        // convertPower's Checker.isDivision test precedes this call.
        TreeNode<?> fractionNum = rightChild.getArgs().get(0);
        TreeNode<?> fractionDen = rightChild.getArgs().get(1);
        exponent = new ExpressionList();
        // This branch is tested first, so a special numerator skips all the precedence bracketing
        // below, even for an operator base.
        if(fractionNum.isSpecial()){
            exponent.addAll(toTokens(parent));
            if(fractionDen.isSpecialValue()){
                list.addAll(ExpressionBuilder.buildAlgebraicGroup(exponent));
                return list;
            }
        } else if (parent.getEntity() instanceof BaseOperator && leftPrecedence < rightPrecedence) {
            exponent.add(dalvovo.brackets.TokenFactory.newParenOpen());
            exponent.addAll(toTokens(parent));
            exponent.add(dalvovo.brackets.TokenFactory.newParenClose());
        } else if (parent.getEntity() instanceof BaseOperator && rightPrecedence==leftPrecedence) {
            if(leftType== OperatorType.OPERATOR_POWER){
                exponent.add(dalvovo.brackets.TokenFactory.newParenOpen());
                exponent.addAll(toTokens(parent));
                exponent.add(dalvovo.brackets.TokenFactory.newParenClose());
            } else {
                exponent.addAll(toTokens(parent));
            }
        } else {
            exponent.addAll(toTokens(parent));
        }
        // A special numerator adds nothing after the base, so the exponent list is only the base
        // in that case.
        if(!fractionNum.isSpecial()){
            exponent.addAll(ExpressionBuilder.buildSubscripted(topOperator, toTokens(fractionNum)));
        }
        list.addAll(ExpressionBuilder.buildPairTerm(toTokens(fractionDen), exponent));
        return list;
    }
    // Tokens arrive in postfix order: operands are pushed, operators and functions pop their arguments.
    private static TreeNode<? extends Token> buildTree(ExpressionList expressionList, NodeFactory parser) {
        // Operand stack. After the loop, exactly one node, the root, must remain on it.
        Stack<TreeNode<?>> output = new Stack<>();
        for(Token token : expressionList){
            if(token instanceof BaseExpression){
                output.push(parser.createVariableNode((BaseExpression) token));
            } else if(token instanceof NumberToken){
                output.push(parser.createNumberNode((NumberToken) token));
            } else if( token instanceof AbstractMatrixToken){
                output.push(parser.createMatrixNode((AbstractMatrixToken) token));
            } else if(token instanceof StringToken){
                output.push(parser.createStringNode((StringToken) token));
            } else if(token instanceof PrefixOperator){
                // Prefix and postfix operators each take exactly one operand from the stack; if
                // the stack is empty here, Stack.pop throws EmptyStackException.
                TreeNode prefix = parser.createPrefixNode((PrefixOperator) token);
                prefix.addArg(output.pop());
                output.push(prefix);
            } else if(token instanceof PostfixOperator){
                TreeNode prefix = parser.createPostfixNode((PostfixOperator) token);
                prefix.addArg(output.pop());
                output.push(prefix);

            }
            else if(token instanceof InfixOperator){
                TreeNode compare = parser.createBinaryNode((InfixOperator) token);
                // The right operand was pushed last, so it is popped first. Example: the postfix
                // tokens a b - yield a node with a as the first argument and b as the second.
                TreeNode<?> argsR = output.pop();
                TreeNode<?> argsL = output.pop();
                compare.addArg(argsL);
                compare.addArg(argsR);
                output.push(compare);
            }
            else if(token instanceof ParsedFunction){
                ParsedFunction parsedFunction = (ParsedFunction) token;
                TreeNode function = parser.createFunctionNode(parsedFunction);
                // getParamsCount sets how many operands are taken. Inserting each one at index 0
                // restores their original order: a function with 3 params over the stack x, y, z
                // gets the args x, y, z.
                int paramcount = parsedFunction.getParamsCount();
                for(int i = 0; i< paramcount; i++){
                    function.insertArg(0, output.pop());
                }
                output.push(function);
            } else {
                // Any token kind not matched above is reported together with its class and the
                // whole expression.
                throw new ContextException(token.getClass() + " " + token + ", expression = " + expressionList);
            }

        }
        // More than one remaining node means some operands were never combined, and their entities
        // go into the exception. An empty input also fails here, with a stack size of 0.
        if(output.size()!=1){
            throw new ParsingException(ParserErrorType.PARSER_STACK_NOT_EMPTY, output.stream().map(TreeNode::getEntity).toArray(Token[]::new));
        }
        return output.pop();
    }
    /**
     * Fallback rendering: each argument is rendered on its own and the pieces are passed, in
     * argument order and together with the function token, to buildArgumentList. Any number of
     * arguments, including none, is accepted here.
     */
    private ExpressionList convertFunctionGeneric(
            TreeNode<? extends Token> myself,
            ParsedFunction function,
             ExpressionList list) {
        // A new list of token lists is built for each call; the node's own arguments are only
        // read.
        ArrayList<TreeNode<?>> args = myself.getArgs();
        List<ExpressionList> toTokenList = new ArrayList<>( args.size());
        for(TreeNode<?> arg : args){
            toTokenList.add(toTokens(arg));
        }
        list.addAll(ExpressionBuilder.buildArgumentList(function, toTokenList));
        return list;
    }

    private ExpressionList convertDerivative(TreeNode<? extends Token> myself, ParsedFunction function, ExpressionList list) {
        // Exactly two arguments go in order to buildSumDefault with the function token.
        myself.checkArgCount(2);
        ArrayList<TreeNode<?>> args = myself.getArgs();
        list.addAll(ExpressionBuilder.buildSumDefault(function, toTokens(args.get(0)), toTokens(args.get(1))));
        return list;
    }

    /**
     * Dispatches a function node on its OperatorType. Most branches append to list and return it;
     * the surd branches return a new list from the builder. For types without their own case, the
     * display name is compared ignoring case, so Limit, Sum, Product and Integrate written as
     * plain names still get their special forms.
     */
    private ExpressionList convertFunction(TreeNode<? extends Token> myself, ParsedFunction function, OperatorType type, ExpressionList list) {
        switch (type) {
            case FUN_DEFINED_INTEGRATE:
            case FUN_PRODUCT:
            case FUN_SUM:
                // Defined integrals, products and sums share the four-part rendering in
                // convertDefinedIntegral, which also receives the original function token.
                return convertDefinedIntegral(myself, function, list);
            case FUN_UNDEFINED_INTEGRATE:
                return convertUndefinedIntegrate(myself, function, list);
            case FUN_ABS:
                return convertAbs(myself, function, list);
            case FUN_DERIVATIVE:
                return convertDerivative(myself, function, list);
            case FUN_LIMIT:
            case FUN_LIM_FROM_ABOVE:
            case FUN_LIM_FROM_BELOW:
                return convertLimit(myself, function, list);
            case FUN_NUMERIC_DERIVATIVE:
                return convertNumericDerivative(myself, function, list);
            case FUNC_SURD:
                return convertSurd(myself, list);
            case FUN_I_SURD:
                return convertIndexedSurd(myself, list);
            case FUN_LOG_N:
                return convertLog(myself, function, list);
            case FUN_LIST:
                return convertList(myself, list);
            case FUNC_CALC_PIECEWISE:
                return convertCalcPiecewise(myself, function, list);
            case FUN_LN:
                // Any child count other than 2 takes the generic path below with the original
                // function.
                int argCount = myself.getChildCount();
                if(argCount==2){
                    // with a base argument the log function is used
                    return convertLog(myself, FunctionFactory.Log(), list);
                }
                 return convertFunctionGeneric(myself, function, list);
            case FUN_MATRIX:
            case FUN_VECTOR:
                  // Matrices and vectors are written as function token, list-open, rows,
                  // list-close. The open bracket holds every row token added by appendRows as a
                  // dependency, and the function and close bracket are added at the end.
                  list.add(function);
                  BracketToken open_token = dalvovo.brackets.TokenFactory.newListOpen();
                  list.add(open_token);
                  appendRows(myself, list, open_token);
                  BracketToken list_end = dalvovo.brackets.TokenFactory.newListClose();
                  list.add(list_end);
                  open_token.addDependencies(function, list_end);
                  return list;
            case FUNC_PIECEWISE:
                return convertPiecewise(myself, function, list);
            case FUN_SQRT:
                 return convertSqrt(list, myself, function);
            case FUNC_CONDITIONAL_EXPRESSION:
                return convertConditional(myself, function, list);
            case FUNC_C:
                return convertC(myself, function, list);
            case FUN_MIXED_FRACTION:
                return convertMixedFraction(myself, function, list);

            default:

                // Reached only for types without a case above. The comparisons ignore case, so a
                // call displayed as sum still goes to convertSum.
                if(function.getDisplayName2().equalsIgnoreCase("Limit")){
                    return convertLimit(myself,function,list);
                }
                if(function.getDisplayName2().equalsIgnoreCase("Sum")){
                    return convertSum(myself,function,list);
                }
                if(function.getDisplayName2().equalsIgnoreCase("Product")){
                    return convertProduct(myself,function,list);
                }
                if(function.getDisplayName2().equalsIgnoreCase("Integrate")){
                    return convertIntegrate(myself, function, list);
                }
                return convertFunctionGeneric(myself, function, list);
        }
    }

    /**
     * Uses the same layout as convertC and convertConditional: the function token, a flagged open
     * bracket, the rows, then a flagged close bracket. Here the function is registered on the open
     * bracket before the rows are written, and the close bracket after them.
     */
    private ExpressionList convertMixedFraction(TreeNode<? extends Token> myself, ParsedFunction function, ExpressionList list) {
        list.add(function);
        BracketToken open_token = dalvovo.brackets.TokenFactory.newFlaggedOpen(true);
        list.add(open_token);
        open_token.addDependencies(function);
        appendRows(myself, list, open_token);
        BracketToken list_end = dalvovo.brackets.TokenFactory.newFlaggedClose(true);
        list.add(list_end);
        open_token.addDependencies(list_end);
        return list;
    }

    /**
     * Writes the function token followed by its children as rows between flagged brackets, with
     * the open bracket recording the function, every row token and the close bracket.
     */
    private ExpressionList convertC(TreeNode<? extends Token> myself, ParsedFunction function, ExpressionList list) {
        list.add(function);
        BracketToken open_token = dalvovo.brackets.TokenFactory.newFlaggedOpen(true);
        list.add(open_token);
        open_token.addDependencies(function);
        appendRows(myself, list, open_token);
        BracketToken list_end = dalvovo.brackets.TokenFactory.newFlaggedClose(true);
        list.add(list_end);
        open_token.addDependencies(list_end);
        return list;
    }

    /**
     * Requires the function to be a CalcPiecewiseFunction and the node to have an even number of
     * children. It stores half the child count on the function as its condition size, then writes
     * the function in list-bracket layout. Example: 6 children set a condition size of 3, while 5
     * children throw ARGUMENT_SIZE_NOT_EVEN. Any other function type throws
     * EXPECTED_PIECEWISE_FUNCTION.
     */
    private ExpressionList convertCalcPiecewise(TreeNode<? extends Token> myself, ParsedFunction function, ExpressionList list) {
        if(function instanceof CalcPiecewiseFunction){
            // The parity check comes first, so an odd count never reaches setConditionSize.
            if(myself.getChildCount()%2!=0){
                throw new ParsingException(ParserErrorType.ARGUMENT_SIZE_NOT_EVEN);
            } else {
                ((CalcPiecewiseFunction) function).setConditionSize(myself.getChildCount()/2);
            }
            list.add(function);
            BracketToken open_token = dalvovo.brackets.TokenFactory.newListOpen();
            list.add(open_token);
            appendRows(myself, list, open_token);
            BracketToken list_end = dalvovo.brackets.TokenFactory.newListClose();
            list.add(list_end);
            open_token.addDependencies(function, list_end);
            return list;
        } else {
            throw new ParsingException(ParserErrorType.EXPECTED_PIECEWISE_FUNCTION, function);
        }
    }

    /**
     * Writes the function token and its children as rows between flagged brackets, with
     * dependencies recorded on the open bracket as in convertMixedFraction.
     */
    private ExpressionList convertConditional(TreeNode<? extends Token> myself, ParsedFunction function, ExpressionList list) {
        list.add(function);
        BracketToken open_token = dalvovo.brackets.TokenFactory.newFlaggedOpen(true);
        list.add(open_token);
        open_token.addDependencies(function);
        appendRows(myself, list, open_token);
        BracketToken list_end = dalvovo.brackets.TokenFactory.newFlaggedClose(true);
        list.add(list_end);
        open_token.addDependencies(list_end);
        return list;
    }
    /**
     * The left argument goes first in the pair term, the reverse of convertSurd. The result is a
     * new list, and list is not appended to.
     */
    private ExpressionList convertIndexedSurd(TreeNode<? extends Token> myself, ExpressionList list) {
        myself.checkArgCount(2);
        return ExpressionBuilder.buildPairTerm(toTokens(myself.getLeftArg()), toTokens(myself.getSecondArg()));
    }
    /**
     * For the name Limit, three shapes are accepted. In the first, two arguments whose second is a
     * rule become DLimit with the rule's two sides. In the second, three arguments where the
     * second and third are rules, and the third's left side is a Valued symbol named Direction,
     * become LimFromAbove when the direction is positive or LimFromBelow when it has a negative
     * sign. In the third, three non-rule arguments go to DLimit as they are. Any other Limit shape
     * uses the generic form.
     */
    private ExpressionList convertLimit(TreeNode<? extends Token> myself, ParsedFunction function, ExpressionList list) {
        ArrayList<TreeNode<?>> args = myself.getArgs();
        if(function.getDisplayName2().equalsIgnoreCase("Limit")) {
            if(args.size()==2){
                TreeNode<?> functionToEvaluate = args.get(0);
                TreeNode<?> ruleinfo = args.get(1);
                // Example: Limit(f, r) where r is a rule with sides x and 0 renders as DLimit with
                // the parts f, x, 0.
                if(ruleinfo.isRule()){
                    list.addAll(ExpressionBuilder.buildTripleFunction(FunctionFactory.DLimit(),toTokens(functionToEvaluate), toTokens(ruleinfo.getFirstArg()), toTokens(ruleinfo.getRightArg())));
                    return list;
                }
            }
            if(args.size()==3){
                TreeNode<?> functionToEvaluate = args.get(0);
                TreeNode<?> ruleinfo = args.get(1);
                TreeNode<?> direction = args.get(2);
                if(ruleinfo.isRule() && direction.isRule()){
                    TreeNode<?> leftRule = direction.getFirstArg();
                    TreeNode<?> rightRule = direction.getRightArg();
                    if(leftRule.getEntity() instanceof Valued && ((Valued) leftRule.getEntity()).symbolName().equalsIgnoreCase("Direction")) {
                        TreeNode<?> realVar = ruleinfo.getFirstArg();
                        TreeNode<?> value = ruleinfo.getRightArg();
                        // Positivity is tested first. A direction that is neither positive nor
                        // negative-signed falls past the non-rule check below and ends in the
                        // generic form.
                        if(rightRule.getPositivity().isTrue()){
                            //from above
                            list.addAll(ExpressionBuilder.buildTripleFunction(FunctionFactory.LimFromAbove(),toTokens(functionToEvaluate), toTokens(realVar), toTokens(value)));
                            return list;
                        } else if(rightRule.getNegativeSign().isTrue()){
                            list.addAll(ExpressionBuilder.buildTripleFunction(FunctionFactory.LimFromBelow(),toTokens(functionToEvaluate), toTokens(realVar), toTokens(value)));
                            return list;
                        }
                    }
                }
                // Only when neither the second nor the third argument is a rule are they passed
                // through unchanged; a mix of rule and non-rule also ends in the generic form.
                if(!ruleinfo.isRule() &&  !direction.isRule()){
                    list.addAll(ExpressionBuilder.buildTripleFunction(FunctionFactory.DLimit(),toTokens(functionToEvaluate), toTokens(ruleinfo), toTokens(direction)));
                    return list;
                }
            }
            return convertFunctionGeneric(myself,function,list);
        } else  {
            // For the other limit types routed here by convertFunction, three children pass
            // straight through in order. Two children need a second child that passes isReal and
            // has type OPERATOR_RULE, whose sides become the last two parts.
            if(myself.getChildCount()==3){
                list.addAll(ExpressionBuilder.buildTripleFunction(function, toTokens(args.get(0)), toTokens(args.get(1)), toTokens(args.get(2))));
                return list;
            } else if(myself.getChildCount()==2) {
                TreeNode<?> function_to_eval = args.get(0);
                TreeNode<?> informations = args.get(1);
                if(informations.isReal() && informations.getEntity().getType()==OperatorType.OPERATOR_RULE){
                    list.addAll(ExpressionBuilder.buildTripleFunction(function, toTokens(function_to_eval), toTokens(informations.getLeftArg()),
                            toTokens(informations.getSecondArg())));
                    return list;
                }
            }
        }
        // Reached when a non-Limit name matched none of the shapes above; the call ends with
        // ARGUMENT_SIZE_2_3 for the function unless checkArgCount raises first.
        myself.checkArgCount(3);
        throw new ParsingException(ParserErrorType.ARGUMENT_SIZE_2_3, function);
    }

    /**
     * A list that Checker.isUniformSeries accepts with the arguments 2 and 2 becomes an
     * ArrayExpression and is rendered through convertMatrixNode, which starts its own list, so the
     * passed list is not used on that path. Otherwise the elements are written between a
     * list-function token and a list-end token. Term separators between them are recorded, with
     * the end token, as dependencies of the list-function token.
     */
    private ExpressionList convertList(TreeNode<? extends Token> myself, ExpressionList list) {
        if(Checker.isUniformSeries(myself,2,2)){
            int rows = myself.getChildCount();
            // The column count is read from the first row only. Cell (i, j) is filled from the
            // j-th child of row i.
            int cols = myself.getArgs().get(0).getChildCount();
            ArrayExpression array = new ArrayExpression(rows,cols);
            for(int i = 0; i<rows; i++){
                for(int j = 0; j<cols; j++){
                    array.setCell(i,j, toTokens(myself.getArgs().get(i).getArgs().get(j)));
                }
            }
            // The grid is wrapped by MatrixTokenFactory.wrapValue into a matrix node, so it is
            // laid out like any matrix token.
            return convertMatrixNode(new MatrixNode(MatrixTokenFactory.wrapValue(array)));
        }
        Token list_func = dalvovo.brackets.TokenFactory.newListFunction();
        list.add(list_func);
        ArrayList<TreeNode<?>> args = myself.getArgs();
        int size = args.size();
        for(int i = 0; i< size; i++){
            list.addAll(toTokens(args.get(i)));
            // No separator follows the last element; an empty list gives only the list-function
            // token and the list-end token.
            if(i!=size-1){
                TokenFactory.TermSeparatorToken termSeparatorToken = TokenFactory.newTermSeparator();
                list.add(termSeparatorToken);
                list_func.addDependencies(termSeparatorToken);
            }
        }
        BracketToken c = dalvovo.brackets.TokenFactory.newListEnd();
        list.add(c);
        list_func.addDependencies(c);

        return list;
    }

    /**
     * Exactly two arguments go in order to buildPowerDefault. FUN_LN nodes with two children also
     * arrive here, with Log passed in place of their own function.
     */
    private ExpressionList convertLog(TreeNode<? extends Token> myself, ParsedFunction function, ExpressionList list) {
        myself.checkArgCount(2);
        ArrayList<TreeNode<?>> args = myself.getArgs();
        list.addAll(ExpressionBuilder.buildPowerDefault(function,toTokens(args.get(0)), toTokens(args.get(1))));
        return list;
    }

    /**
     * Tries the shapes in order. Four children map directly onto the four-part form. For
     * FUN_DEFINED_INTEGRATE, three children with a three-item list second and a rule third whose
     * left side describes as Method become an NIntegrate call. Otherwise two children are
     * required: a list second argument supplies the three remaining parts, and a variable second
     * argument gives the indefinite form for integrate types. Anything else is rendered and parsed
     * again to see whether it yields a list; if none applies, the call throws ARGUMENT_SIZE_2_3_4.
     */
    private ExpressionList convertDefinedIntegral(TreeNode<? extends Token> myself,
                                            ParsedFunction function,
                                             ExpressionList list) {
        ArrayList<TreeNode<?>> args = myself.getArgs();
        if(myself.getChildCount()==4){
            list.addAll(ExpressionBuilder.buildFourPartDefault(function, toTokens(args.get(0)), toTokens(args.get(1)), toTokens(args.get(2)), toTokens(args.get(3))));
            return list;
        }
        if(myself.getChildCount()==3 && function.getType()==OperatorType.FUN_DEFINED_INTEGRATE){
            {
                TreeNode<?> f_x = args.get(0);
                TreeNode<?> variable_info = args.get(1);
                TreeNode<?> method_info = args.get(2);
                // All of these conditions must hold; if any fails, control continues to the
                // two-argument handling below.
                if (variable_info.isFunList() && variable_info.getChildCount()==3 && method_info.isReal() && method_info.getFirstArg().getEntity().describe().equalsIgnoreCase("Method") &&
                        method_info.getEntity().getType() == OperatorType.OPERATOR_RULE){
                    list.addAll(ExpressionBuilder.buildArgumentList(FunctionFactory.function("NIntegrate"), Arrays.asList(toTokens(f_x), toTokens(variable_info), toTokens(method_info))));
                    return list;
                }
            }
        }
        myself.checkArgCount(2);
        ExpressionList list1 = toTokens(args.get(0));
        TreeNode<?> integral_info = args.get(1);
        if(integral_info.isFunList()){
            // The list must hold exactly three items, which become the last three of the four
            // parts after the first argument.
            integral_info.checkArgCount(3);
            list.addAll(ExpressionBuilder.buildFourPartDefault(function, list1, toTokens(integral_info.getArgs().get(0)), toTokens(integral_info.getArgs().get(1)), toTokens(integral_info.getArgs().get(2))));
            return list;
        } else if(integral_info instanceof VariableNode){
            // For FUN_PRODUCT or FUN_SUM, a variable second argument is not accepted here and
            // continues to the reparse step below.
            if(function.getType() == OperatorType.FUN_DEFINED_INTEGRATE || function.getType()==OperatorType.FUN_UNDEFINED_INTEGRATE){
                list.addAll(ExpressionBuilder.buildProductDefault(FunctionFactory.UndefinedIntegrate(),list1, toTokens(integral_info)));
                return list;

            }
        }
        // Round trip: the second argument is rendered to tokens and parsed again with no context.
        // If the fresh tree is a list, it is used like the direct list case above.
        ExpressionList list2 = toTokens(integral_info);
        TreeNode<?> integral_info2 = parseExpression(list2);
        if(integral_info2.isFunList()){
            integral_info2.checkArgCount(3);
            list.addAll(ExpressionBuilder.buildFourPartDefault(function, list1, toTokens(integral_info2.getArgs().get(0)),
                    toTokens(integral_info2.getArgs().get(1)), toTokens(integral_info2.getArgs().get(2))));
            return list;
        }
        throw new ParsingException(ParserErrorType.ARGUMENT_SIZE_2_3_4, function);
    }

    /**
     * A matrix token without a name is expanded into its contents: its value is read by evaluate
     * with SymbolTable.ANONYMOUS_MATRIX and laid out with buildMatrix for a VectorToken or
     * buildDefaultGrid otherwise. A named matrix is emitted as its single token. A new list is
     * returned in both cases.
     */
    private ExpressionList convertMatrixNode(MatrixNode wrapper) {
        ExpressionList list = new ExpressionList();
        AbstractMatrixToken matrix = wrapper.getEntity();
        if(matrix.isNameEmpty()){
            ArrayExpression value = matrix.evaluate(SymbolTable.ANONYMOUS_MATRIX);
            if(matrix instanceof VectorToken){
                list.addAll(ExpressionBuilder.buildMatrix(value));
            } else {
                list.addAll(ExpressionBuilder.buildDefaultGrid(value));
            }
            return list;
        } else {
            list.add(matrix);
        }
        return list;
    }

    /**
     * A number leaf is emitted as its own single token.
     */
    private ExpressionList appendNode(NumberNode myself, ExpressionList list) {
        list.add(myself.getEntity());
        return list;
    }

    private ExpressionList convertNumericDerivative(TreeNode<? extends Token> myself, ParsedFunction function, ExpressionList list) {
        // Exactly three arguments are passed in order to buildTripleFunction with the function
        // token.
        myself.checkArgCount(3);
        ArrayList<TreeNode<?>> args = myself.getArgs();
        list.addAll(ExpressionBuilder.buildTripleFunction(function, toTokens(args.get(0)), toTokens(args.get(1)), toTokens(args.get(2))));
        return list;
    }

    /**
     * Accepts one or two arguments. The first must be a list whose every item is itself a list of
     * exactly two elements. Each item adds its first and then its second element's tokens, so n
     * cases give 2n entries. These are written through buildPiecewise, using constantFunction with
     * the case count n. Example: cases {{a, c1}, {b, c2}} give the entries a, c1, b, c2 and
     * constantFunction(2).
     */
    private ExpressionList convertPiecewise(TreeNode<? extends Token> myself, ParsedFunction function, ExpressionList list) {
        ArrayList<TreeNode<?>> args = myself.getArgs();
        // One or two arguments skip the count check; any other count is handed to
        // checkArgCount(2).
        if(args.size()==1 || args.size()==2){
            // one or two arguments are accepted as they are
        } else {
            myself.checkArgCount(2);
        }
        // The shape checks run for every case before any token is produced, so a bad case stops
        // the call before output is built.
        myself.checkListArg(0);
        TreeNode<?> listArg = args.get(0);
        int children = listArg.getChildCount();
        for(int i = 0; i< children; i++){
            listArg.checkListArg(i);
            listArg.getArgs().get(i).checkArgCount(2);
        }
        if(myself.getChildCount()==2){
            AppLog.debug(TAG, "parsePiecewiseToCalcPiecewiseSyntax not fully implement yet");
        }
        List<ExpressionList> array = new ArrayList<>();
        for(TreeNode<?> case_i : listArg.getArgs()){
            TreeNode<?> case_condition = case_i.getArgs().get(0);
            TreeNode<?> condition = case_i.getArgs().get(1);
            array.add(toTokens(case_condition));
            array.add(toTokens(condition));
        }
        list.addAll(ExpressionBuilder.buildPiecewise(FunctionFactory.constantFunction(children), array));
        return list;
    }


    /**
     * Parses the expression into a tree and writes the tree back as tokens.
     */
    public static ExpressionList convert(ExpressionList expression) {
        return convertWithContext(expression, null);
    }

    /**
     * Convert with context and marker extraction
     */

    public static ExpressionList convertWithContext(ExpressionList expression, EvaluationConfig context) {
        ExpressionList result;
        // Stays null unless the input ends in a Marker, so the re-add step below is skipped for
        // plain input.
        ExpressionList markers = null;

        // Check for marker at end
        if (expression.hasItems() && expression.last() instanceof Marker) {
            // Markers are stripped from a copy, so the caller's list keeps them. Only the trailing
            // run is removed; markers elsewhere stay in the part that is parsed.
            ExpressionList cloned = new ExpressionList(expression);
            markers = new ExpressionList();
            while (cloned.hasItems() && cloned.last() instanceof Marker) {
                // Prepending while removing from the end keeps the markers in their original
                // order. Example: a, M1, M2 yields the markers M1, M2 and the expression a.
                markers.prepend(cloned.removeLastItem());
            }
            // Parse without marker
            expression = cloned;
        }

        // Mixed fractions are turned on only on this path. The tree is rendered by a new AstParser
        // because toTokens is an instance method.
        TreeNode<? extends Token> rootNode = parseWithOptions(expression, context, true);
        result = new AstParser().toTokens(rootNode);

        // Re-add markers
        if (markers != null && markers.hasItems()) {
            // Markers go back after all rendered tokens, in the order they were removed.
            result.addAll(markers);
        }

        return result;
    }

    /**
     * Renders a postfix operator after its operand. The operand is bracketed when its own token's
     * precedence is below the operator's; this compares entity precedence, not getValueArgCount as
     * convertBinaryOperator does. Example: an operator of precedence 5 over an operand whose token
     * reports 3 gives ( operand ) followed by the operator.
     */
    private ExpressionList convertUnary(PostfixOperatorNode myself, ExpressionList list) {
        Token op = myself.getEntity();
        TreeNode<? extends Token> onlyChild = myself.getArgs().get(0);
        if (onlyChild.getEntity().getPrecedence() < op.getPrecedence()) {
            list.add(dalvovo.brackets.TokenFactory.newParenOpen());
            list.addAll(toTokens(onlyChild));
            list.add(dalvovo.brackets.TokenFactory.newParenClose());
        } else {
            list.addAll(toTokens(onlyChild));
        }
        list.add(op);
        return list;
    }

    /**
     * A fraction exponent goes to appendPowerOfFraction when the base is known real (numeric
     * denominator) or known positive (any other denominator). Otherwise the base is bracketed when
     * it is itself a power or has lower precedence than the operator. The operator, an
     * exponent-open token, the exponent and a power-close token follow. The exponent-open token
     * records the operator and the close bracket as dependencies.
     */
    private ExpressionList convertPower(TreeNode<? extends Token> topNode, BaseOperator operator,
                                      OperatorType type, ExpressionList list) {
        TreeNode<? extends Token> left = topNode.getArgs().get(0);
        TreeNode<? extends Token> right = topNode.getArgs().get(1);
        OperatorType leftType = left.getEntity().getType();
        OperatorType rightType = right.getEntity().getType();
        int leftPrecedence = left.getEntity().getPrecedence();
        int rightPrecedence = operator.getPrecedence();
        if((rightType== OperatorType.OPERATOR_DIV || rightType==OperatorType.OPERATOR_FRACTION) && Checker.isDivision(right)){
            // Example: with a numeric denominator such as 2, only realness of the base is checked.
            // With a symbolic denominator, the base must report positivity. If the test fails, the
            // generic path below is used.
            if (right.getSecondArg().isNumeric() ? left.getRealness().isTrue() : left.getPositivity().isTrue()) {
                return appendPowerOfFraction(list, operator, left, right);
            }
        }
        // A power base is bracketed whatever its precedence, so a power in the base stays grouped.
        if(leftType== OperatorType.OPERATOR_POWER){
            list.add(dalvovo.brackets.TokenFactory.newParenOpen());
            list.addAll(toTokens(left));
            list.add(dalvovo.brackets.TokenFactory.newParenClose());
        } else {
            if (leftPrecedence < rightPrecedence) {
                list.add(dalvovo.brackets.TokenFactory.newParenOpen());
                list.addAll(toTokens(left));
                list.add(dalvovo.brackets.TokenFactory.newParenClose());
            } else  if (leftPrecedence == rightPrecedence) {
                list.addAll(toTokens(left));
            } else {
                list.addAll(toTokens(left));
            }
        }
        list.add(operator);
        Token exp_open = dalvovo.brackets.TokenFactory.newPowerOperator();
        list.add(exp_open);
        // Inside the power brackets, a division is written flat as numerator, divide, denominator,
        // instead of the buildIntegral form convertBinaryOperator would produce.
        if(Checker.isDivision(right)){
            TreeNode<?> numerator = right.getFirstArg();
            TreeNode<?> denominator = right.getRightArg();
            list.addAll(toTokens(numerator));
            list.add(OperatorFactory2.divide());
            list.addAll(toTokens(denominator));
        } else {
            list.addAll(toTokens(right));
        }
        BracketToken c = dalvovo.brackets.TokenFactory.newPowerClose();
        list.add(c);
        exp_open.addDependencies(operator, c);

        return list;
    }

    /**
     * Expands LaTeX-style prefix operators into function-call nodes and renders them through
     * applyDerivative, so any trailing arguments become an exponent. The loop, lim, log and
     * derivative operator classes are tested before the general LatexPrefixOperator. Any other
     * prefix token is written before its operand; the operand is bracketed unless it is a function
     * or its getValueArgCount reaches the operator's precedence.
     */
    private ExpressionList convertOperatorNode(PrefixOperatorNode bigByte, ExpressionList list) {
        Token type = bigByte.getEntity();
        if (type instanceof LoopPrefixLatexOperator) {
            LoopPrefixLatexOperator prefix = (LoopPrefixLatexOperator) type;
            ParsedFunction function = (ParsedFunction) prefix.getFunction();
            // Loop operator: the init list must parse to a node passing isReal whose left side is
            // a variable node, or NO_VARIABLE_FOUND is thrown. The call gets the operand, that
            // variable, the right side as start value, and the parsed step list, in that order.
            ExpressionList list1 = prefix.getInitArgs();
            ExpressionList list2 = prefix.getStepArgs();
            ExpressionList list3 = prefix.getTrailingArgs();
            TreeNode<? extends Token> parseTree1 = parseExpression(list1);
            if (parseTree1.isReal()) {
                TreeNode<? extends Token> initNode = parseTree1.getLeftArg();
                if (initNode instanceof VariableNode) {
                    TreeNode<? extends Token> start = parseTree1.getSecondArg();
                    FunctionCallNode result = new FunctionCallNode(function);
                    result.addArg(bigByte.getLeftArg());
                    result.addArg(initNode);
                    result.addArg(start);
                    result.addArg(parseExpression(list2));
                    return applyDerivative(result, list3, list, bigByte);
                } else {
                    throw new ParsingException(ParserErrorType.NO_VARIABLE_FOUND, type);
                }
            } else {
                throw new ParsingException(ParserErrorType.NO_VARIABLE_FOUND, type);
            }
        } else if (type instanceof LimPrefixLatexOperator) {
            LimPrefixLatexOperator limit = (LimPrefixLatexOperator) type;
            ExpressionList argsList = limit.getTargetArgs();
            // The arguments are added as operand, parsed point list, then parsed target list; the
            // point list is second and the target list third.
            ExpressionList directionList = limit.getPointArgs();
            TreeNode<? extends Token> node = bigByte.getLeftArg();
            FunctionCallNode result = new FunctionCallNode(limit.getLimitFunction());
            result.addArg(node);
            result.addArg(parseExpression(directionList));
            result.addArg(parseExpression(argsList));
            return applyDerivative(result, limit.getTrailingArgs(), list, bigByte);

        }
        else if (type instanceof LogPrefixLatexOperator) {
            LogPrefixLatexOperator prefix = (LogPrefixLatexOperator) type;
            ExpressionList base = prefix.getBase();
            ParsedFunction f;
            // Base choice: no base gives Log10, a single CONST_E token gives Ln and drops the
            // base, and any other base gives Log with the parsed base as its first argument.
            // Example: base [e] yields Ln(operand), and base [2] yields Log(2, operand).
            if (base != null) {
                if (base.hasItems() && base.size() == 1) {
                    if (base.first().getType() == OperatorType.CONST_E) {
                        f = FunctionFactory.Ln();
                        base = null;
                    } else {
                        f = FunctionFactory.Log();
                    }
                } else {
                    f = FunctionFactory.Log();
                }
            } else {
                f = FunctionFactory.Log10();
            }
            FunctionCallNode result = new FunctionCallNode(f);
            if (base != null) {
                result.addArg(parseExpression(base));
            }
            result.addArg(bigByte.getLeftArg());
            return applyDerivative(result, prefix.getTrailingArgs(), list, bigByte);
        }
        else if(type instanceof DerivativePrefixLatexOperator){
            // Builds Derivative(operand, variable) from the variable stored on the operator, then
            // applies any trailing arguments.
            DerivativePrefixLatexOperator prefix = (DerivativePrefixLatexOperator) type;
            BaseExpression variable = prefix.getVariable();
            ParsedFunction f = FunctionFactory.Derivative();
            FunctionCallNode result = new FunctionCallNode(f);
            result.addArg(bigByte.getLeftArg());
            result.addArg(new VariableNode(variable));
            return applyDerivative(result, prefix.getTrailingArgs(), list, bigByte);
        }
        else if (type instanceof LatexPrefixOperator) {
            // The function is looked up by the operator's describe() text. A FUN_SEQUENCE operand
            // is spread into separate arguments; any other operand becomes the only argument.
            ParsedFunction function = FunctionFactory.byName(type.describe());
            FunctionCallNode result = new FunctionCallNode(function);
            TreeNode<? extends Token> leftArg = bigByte.getLeftArg();
            if (leftArg.isFunction2() && leftArg.getEntity().getType() == OperatorType.FUN_SEQUENCE) {
                ArrayList<TreeNode<?>> sequence_list = ((FunctionCallNode) leftArg).getArgs();
                for (TreeNode<?> node : sequence_list) {
                    result.addArg(node);
                }
            } else {
                result.addArg(leftArg);
            }
            LatexPrefixOperator prefix = (LatexPrefixOperator) type;
            // For a partial operator, the call is wrapped in Derivative with respect to the
            // operand when it is a variable node, or otherwise a variable made from
            // Symbols.placeholderI. The derivative node itself is passed as welf, so an exponent
            // node, if built, takes that node's parent.
            if (prefix.isPartial()) {
                TreeNode<? extends Token> function_of_x;
                if(!(leftArg instanceof VariableNode)){
                    function_of_x = new VariableNode(Symbols.placeholderI());
                } else {
                    function_of_x = leftArg;
                }
                ParsedFunction derive = FunctionFactory.Derivative();
                FunctionCallNode derivativeStack = new FunctionCallNode(derive);
                derivativeStack.addArg(result);
                derivativeStack.addArg(function_of_x);
                return applyDerivative(derivativeStack, prefix.getTrailingArgs(), list, derivativeStack);
            }
            return applyDerivative(result, prefix.getTrailingArgs(), list, bigByte);
        } else {
            // Plain prefix operator: the operator token comes first, then its operand.
            TreeNode<? extends Token> child = bigByte.getArgs().get(0);
            list.add(type);
            if (child.isFunction2() || child.getValueArgCount() >= type.getPrecedence()) {
                list.addAll(toTokens(child));
            } else {
                list.add(dalvovo.brackets.TokenFactory.newParenOpen());
                list.addAll(toTokens(child));
                list.add(dalvovo.brackets.TokenFactory.newParenClose());
            }
        }
        return list;
    }
    /**
     * Returns a copy in which every variable named Ans or PreAns is replaced by its value under
     * context.getOutputFilter(), wrapped in parentheses so it keeps its grouping. Example: 2*Ans
     * with Ans valued 3+1 becomes 2*(3+1). The input list is not changed, and context must be
     * non-null or getOutputFilter throws NullPointerException.
     */
    public static ExpressionList replaceAnswers(ExpressionList arr, EvaluationConfig context) {

        ExpressionList cloned = new ExpressionList(arr);
        for (int i = 0; i < cloned.size(); i++) {
            Token token = cloned.get(i);
            if (token instanceof BaseExpression) {
                BaseExpression v = (BaseExpression) token;
                // Names are compared case-sensitively, so ans is left unchanged.
                if (v.symbolName().equals("Ans") || v.symbolName().equals("PreAns")) {
                    cloned.remove(i);
                    ExpressionList value = v.evaluate(context.getOutputFilter());
                    cloned.addAllAt(i, value.clone().insertItem(0,dalvovo.brackets.TokenFactory.newParenOpen()).appendItem(dalvovo.brackets.TokenFactory.newParenClose()));
                }
            }
        }

        return cloned;
    }

    /**
     * Applies the same substitution to any variable the predicate accepts, using the variable's
     * own getValue rather than evaluating it with a context. Each replacement is wrapped in
     * parentheses, and the input list is left unchanged.
     */
    public static ExpressionList replaceMatching(ExpressionList arr, Predicate<BaseExpression> tPredicate) {

        ExpressionList cloned = new ExpressionList(arr);
        for (int i = 0; i < cloned.size(); i++) {
            Token token = cloned.get(i);
            if (token instanceof BaseExpression) {
                BaseExpression v = (BaseExpression) token;
                if (tPredicate.test(v)) {
                    cloned.remove(i);
                    ExpressionList value = v.getValue();
                    cloned.addAllAt(i, value.clone().insertItem(0, dalvovo.brackets.TokenFactory.newParenOpen()).appendItem(dalvovo.brackets.TokenFactory.newParenClose()));
                }
            }
        }

        return cloned;
    }

    /**
     * Central rendering dispatcher. It tests node kinds in a fixed order: function, isReal binary
     * operator, isListNode postfix, isOperatorNode prefix, number, matrix, variable. It renders
     * the node into a new list, and since the first match wins, this order decides the converter
     * for a node that passes more than one test. Any other node must have no arguments and is
     * emitted as its single token; one with arguments throws IllegalArgumentException.
     */
    public ExpressionList  toTokens(TreeNode<? extends Token> node){
        Token entity = node.getEntity();
        OperatorType type = entity.getType();
        if(node.isFunction2()){
            return convertFunction(node, (ParsedFunction) entity, type, new ExpressionList());
        }
        if(node.isReal()){
            return convertBinaryOperator(node, (BaseOperator) entity, type, new ExpressionList());
        }
        if(node.isListNode()){
            return convertUnary((PostfixOperatorNode) node, new ExpressionList());
        }
        if(node.isOperatorNode()){
            return convertOperatorNode((PrefixOperatorNode) node, new ExpressionList());
        }
        if(node instanceof NumberNode){
            return appendNode((NumberNode) node, new ExpressionList());
        }
        if( node instanceof MatrixNode){
            return convertMatrixNode((MatrixNode) node);
        }
        if(node instanceof VariableNode){
            return appendVariable((VariableNode) node, new ExpressionList());
        }
        // Leaf nodes of other kinds are accepted only when they have no children.
        if(!node.getArgs().isEmpty()){
            throw new IllegalArgumentException(node+"");
        }
        ExpressionList backwards = new ExpressionList();
        backwards.reserve(node.getArgCount());
        backwards.add(entity);
        return backwards;
    }
}
