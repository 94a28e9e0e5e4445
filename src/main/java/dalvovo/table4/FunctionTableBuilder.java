/*
 * Decides which result handler and result transformer should take the evaluated value of a token
 * list, and fills in implied arguments of time-value-of-money calls. buildOperation parses the
 * list with AstParser and picks a branch by a store operator at either end or by the called
 * function's display name. For store forms it strips the target and operator tokens from the
 * caller's list in place, so what remains is what gets evaluated. Regression calls also reparse
 * the list through findVariableArgument and turn on auto-convert in the shared EvaluationConfig.
 * populateVariables and addDistinctVariables append variable nodes as missing trailing arguments
 * of a parsed FunctionCallNode.
 */
package dalvovo.table4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dalvovo.context.EvaluationConfig;
import dalvovo.errors.ContextException;
import dalvovo.errors3.ParserErrorType;
import dalvovo.errors3.ParsingException;
import dalvovo.expression.Token;
import dalvovo.evaluation.BaseExpression;
import dalvovo.expression5.ExpressionList;
import androidx.core.util.Pair;
import dalvovo.expression7.FunctionCallNode;
import dalvovo.expression7.VariableNode;
import dalvovo.expression7.TreeNode;
import dalvovo.parser2.AstParser;
import dalvovo.statistics.VariableFactory;
import dalvovo.handlers.ResultAssigner;
import dalvovo.transform2.IdentityTransformer;
import dalvovo.transform2.ResultTransformer;
import dalvovo.transform3.WrappingTransform;
import dalvovo.transform3.FormatTransform;
import dalvovo.transform3.PatternTransform;
import dalvovo.statistics4.MatrixAssigner;
import dalvovo.statistics4.ResponseBinder;
import dalvovo.statistics4.NamedStore;
import dalvovo.statistics4.OneVarStatsBinder;
import dalvovo.statistics4.RegressionBinder;
import dalvovo.statistics4.TwoVarStatsBinder;
import dalvovo.statistics4.PredictorAssigner;
import dalvovo.functions.ParsedFunction;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.vectors.VectorToken;
import dalvovo.operator.OperatorType;

public class FunctionTableBuilder {

    /**
     * Appends a VariableNode for each entry of list from position getChildCount() onward, skipping
     * the entry whose symbol name matches baseExpression case-insensitively. It stops adding once
     * the call holds list.size() - 1 arguments. Example with the eight TVM variables and a TvmN
     * call with no arguments: index 0 (TvmN) is skipped and indexes 1 to 7 are added, giving seven
     * arguments. With two existing arguments the loop starts at index 2 and adds five entries,
     * after which the count of seven blocks the last one.
     */
    public static void addDistinctVariables(FunctionCallNode expressionStack, List<BaseExpression> list, BaseExpression baseExpression) {
        int i = list.size() - 1;
        for (int index = expressionStack.getChildCount(); index < list.size(); index++) {
            BaseExpression baseExpression2 = (BaseExpression) list.get(index);
            // The cap is checked on every pass because addArg raises the child count as the loop
            // runs.
            if (expressionStack.getChildCount() < i && !baseExpression2.symbolName().equalsIgnoreCase(baseExpression.symbolName())) {
                expressionStack.addArg(new VariableNode(baseExpression2));
            }
        }
    }

    /**
     * Acts only on calls whose display name is TvmN, TvmIR, TvmPV, TvmPmt or TvmFV, compared
     * case-insensitively; any other call returns unchanged. For those it fills the missing
     * trailing arguments from the fixed list of eight TVM variables, leaving out the variable that
     * matches the called function.
     */
    public static void populateVariables(FunctionCallNode expressionStack) {
        BaseExpression baseExpression;
        String displayName = expressionStack.getEntity().getDisplayName();
        if (!displayName.equalsIgnoreCase("TvmN") && !displayName.equalsIgnoreCase("TvmIR") && !displayName.equalsIgnoreCase("TvmPV") && !displayName.equalsIgnoreCase("TvmPmt") && !displayName.equalsIgnoreCase("TvmFV")) {
            return;
        }
        // The list order decides which variable lands in which argument slot, because
        // addDistinctVariables starts at the current argument count.
        List<BaseExpression> arrayList = new ArrayList<>(10);
        arrayList.add(VariableFactory.getTvmN());
        arrayList.add(VariableFactory.getTvmIR());
        arrayList.add(VariableFactory.getTvmPV());
        arrayList.add(VariableFactory.getTvmPmt());
        arrayList.add(VariableFactory.getTvmFV());
        arrayList.add(VariableFactory.getTvmPY());
        arrayList.add(VariableFactory.getTvmCY());
        arrayList.add(VariableFactory.getTvmMode());
        if (displayName.equalsIgnoreCase("TvmN")) {
            baseExpression = VariableFactory.getTvmN();
        } else if (displayName.equalsIgnoreCase("TvmIR")) {
            baseExpression = VariableFactory.getTvmIR();
        } else if (displayName.equalsIgnoreCase("TvmPV")) {
            baseExpression = VariableFactory.getTvmPV();
        } else if (displayName.equalsIgnoreCase("TvmPmt")) {
            baseExpression = VariableFactory.getTvmPmt();
        } else if (displayName.equalsIgnoreCase("TvmFV")) {
            baseExpression = VariableFactory.getTvmFV();
        } else {
            throw new ContextException();
        }
        addDistinctVariables(expressionStack, arrayList, baseExpression);
    }

    /**
     * Reparses the list and returns the variable given as the third argument of a three-argument
     * call, or the fourth of a four-argument call. It returns null when that argument is not a
     * single VariableNode or the count is anything else.
     */
    private static BaseExpression findVariableArgument(ExpressionList expressionList, EvaluationConfig evaluationConfig) {
        // The list is parsed again here, so it must still hold the full call tokens when this
        // runs.
        TreeNode<? extends Token> parseWithContext = AstParser.parseWithContext(expressionList, evaluationConfig);
        if (parseWithContext.getChildCount() == 3) {
            if (parseWithContext.getArgs().get(2) instanceof VariableNode) {
                return ((VariableNode) parseWithContext.getArgs().get(2)).getEntity();
            }
            return null;
        } else if (parseWithContext.getChildCount() == 4 && (parseWithContext.getArgs().get(3) instanceof VariableNode)) {
            return ((VariableNode) parseWithContext.getArgs().get(3)).getEntity();
        } else {
            return null;
        }
    }

    /**
     * Returns the result handler paired with the transformer for its result, or null when no
     * branch matches. Null also comes back for a Fill whose second argument is neither a
     * non-conversion variable nor a matrix token, and for a SortA/SortD call whose arguments are
     * not vectors.
     */
    public static Pair<ResultAssigner, ResultTransformer> buildOperation(ExpressionList expressionList, EvaluationConfig evaluationConfig) {
        int i;
        TreeNode parseWithContext = AstParser.parseWithContext(expressionList, evaluationConfig);
        // Prefix store form (variable, store-RHS-to-LHS operator, expression): the first two
        // tokens are polled off expressionList so only the expression is left to evaluate, and the
        // variable becomes the PredictorAssigner target.
        if (expressionList.size() >= 2 && (expressionList.first() instanceof BaseExpression) && expressionList.second().getType() == OperatorType.OPERATOR_STORE_RHS_TO_LHS) {
            BaseExpression baseExpression = (BaseExpression) expressionList.pollFirst();
            expressionList.pollFirst();
            return new Pair<>(new PredictorAssigner(baseExpression, evaluationConfig.getOutputFilter()), IdentityTransformer.getInstance());
        }
        // Postfix store form, where the parse root is the store operator and the target is the
        // last token. Each accepted branch removes two tokens from the end: the target and then
        // the store operator. Vector or scalar matrix targets and group targets go to a
        // ResponseBinder, and a plain variable goes to a PredictorAssigner. Anything else,
        // including a conversion, raises EXPECTED_VARIABLE_TO_STORE_VALUE before any token is
        // removed.
        if (parseWithContext.getEntity().getType() == OperatorType.OPERATOR_STORE) {
            Token last = expressionList.last();
            if ((last.isVector() || last.isScalar()) && (last instanceof AbstractMatrixToken)) {
                expressionList.removeLastItem();
                expressionList.removeLastItem();
                return new Pair<>(new ResponseBinder((AbstractMatrixToken) last, evaluationConfig.getOutputFilter()), IdentityTransformer.getInstance());
            } else if (last.isGroup()) {
                expressionList.removeLastItem();
                expressionList.removeLastItem();
                return new Pair<>(new ResponseBinder((AbstractMatrixToken) last, evaluationConfig.getOutputFilter()), IdentityTransformer.getInstance());
            } else if (!(last instanceof BaseExpression) || last.isConversion()) {
                throw new ParsingException(ParserErrorType.EXPECTED_VARIABLE_TO_STORE_VALUE, last);
            } else {
                expressionList.removeLastItem();
                expressionList.removeLastItem();
                return new Pair<>(new PredictorAssigner((BaseExpression) last, evaluationConfig.getOutputFilter()), IdentityTransformer.getInstance());
            }
        } else if (parseWithContext instanceof FunctionCallNode) {
            FunctionCallNode expressionStack = (FunctionCallNode) parseWithContext;
            String displayName = ((ParsedFunction) expressionStack.getEntity()).getDisplayName();
            // checkArgCount(2) enforces exactly two arguments before the second one is read as the
            // assignment target.
            if (displayName.equalsIgnoreCase("Fill")) {
                expressionStack.checkArgCount(2);
                Token entity = parseWithContext.getSecondArg().getEntity();
                if ((entity instanceof BaseExpression) && !entity.isConversion()) {
                    return new Pair<>(new PredictorAssigner((BaseExpression) entity, evaluationConfig.getOutputFilter()), IdentityTransformer.getInstance());
                }
                if (entity instanceof AbstractMatrixToken) {
                    return new Pair<>(new ResponseBinder((AbstractMatrixToken) entity, evaluationConfig.getOutputFilter()), IdentityTransformer.getInstance());
                }
            } else if (displayName.equalsIgnoreCase("tionevarstats")) {
                // The list is left untouched here and for titwovarstats; each gets its own binder
                // and transformer.
                return new Pair<>(new OneVarStatsBinder(evaluationConfig.getOutputFilter()), new WrappingTransform());
            } else {
                if (displayName.equalsIgnoreCase("titwovarstats")) {
                    return new Pair<>(new TwoVarStatsBinder(evaluationConfig.getOutputFilter()), new FormatTransform());
                }
                if (displayName.equalsIgnoreCase("tilinreg") || displayName.equalsIgnoreCase("tilinreg2") || displayName.equalsIgnoreCase("tilnreg") || displayName.equalsIgnoreCase("tiexpreg") || displayName.equalsIgnoreCase("tipwrreg") || displayName.equalsIgnoreCase("tiquadreg") || displayName.equalsIgnoreCase("ticubicreg") || displayName.equalsIgnoreCase("tiquartreg") || displayName.equalsIgnoreCase("tilogisticreg") || displayName.equalsIgnoreCase("tisinreg")) {
                    // The integer given to RegressionBinder depends on the name: 3 for tiquadreg
                    // and tilogisticreg, 4 for ticubicreg and tisinreg, 5 for tiquartreg, 2
                    // otherwise. For example, tilinreg fails the first two tests and the ternary
                    // yields 2.
                    if (displayName.equalsIgnoreCase("tiquadreg") || displayName.equalsIgnoreCase("tilogisticreg")) {
                        i = 3;
                    } else if (!displayName.equalsIgnoreCase("ticubicreg") && !displayName.equalsIgnoreCase("tisinreg")) {
                        i = displayName.equalsIgnoreCase("tiquartreg") ? 5 : 2;
                    } else {
                        i = 4;
                    }
                    // May be null when no trailing variable argument was given.
                    BaseExpression findVariableArgument = findVariableArgument(expressionList, evaluationConfig);
                    // The binder reads the result as one table row, which the converter makes only
                    // with auto-convert on (the row ends in the residuals' list).
                    evaluationConfig.setAutoConvert(true);
                    RegressionBinder regressionBinder = new RegressionBinder(displayName, i, findVariableArgument, evaluationConfig.getOutputFilter());
                    // One RegressionBinder instance fills both roles of the pair.
                    return new Pair<>(regressionBinder, regressionBinder);
                } else if (displayName.equalsIgnoreCase("ZTest") || displayName.equalsIgnoreCase("tiTTest") || displayName.equalsIgnoreCase("TwoSampZTest") || displayName.equalsIgnoreCase("TwoSampTTest") || displayName.equalsIgnoreCase("OnePropZTest") || displayName.equalsIgnoreCase("TwoPropZTest") || displayName.equalsIgnoreCase("ZInterval") || displayName.equalsIgnoreCase("TInterval") || displayName.equalsIgnoreCase("TwoSampZInt") || displayName.equalsIgnoreCase("TwoSampTInt") || displayName.equalsIgnoreCase("OnePropZInt") || displayName.equalsIgnoreCase("TwoPropZInt") || displayName.equalsIgnoreCase("ChiSquareTest") || displayName.equalsIgnoreCase("ChiSquareGOFTest") || displayName.equalsIgnoreCase("TwoSampFTest") || displayName.equalsIgnoreCase("LinRegTTest") || displayName.equalsIgnoreCase("LinRegTInt") || displayName.equalsIgnoreCase("ANOVA")) {
                    // Collects extra named inputs taken from the parsed arguments. The result then
                    // goes through a PatternTransform built with the same output filter.
                    NamedStore namedStore = new NamedStore(evaluationConfig.getOutputFilter());
                    // For ChiSquareTest with at least two arguments, a matrix second argument is
                    // kept under "expected". For LinRegTTest or LinRegTInt with at least five
                    // arguments, a variable fifth argument (index 4) is kept as the "regeq"
                    // handle. Other tests store nothing extra.
                    if (displayName.equalsIgnoreCase("ChiSquareTest") && parseWithContext.getChildCount() >= 2) {
                        Token entity2 = parseWithContext.getSecondArg().getEntity();
                        if (entity2 instanceof AbstractMatrixToken) {
                            namedStore.putMatrix("expected", (AbstractMatrixToken) entity2);
                        }
                    } else if (displayName.equalsIgnoreCase("LinRegTTest") && parseWithContext.getChildCount() >= 5) {
                        Token entity3 = ((TreeNode) parseWithContext.getArgs().get(4)).getEntity();
                        if (entity3 instanceof BaseExpression) {
                            namedStore.putHandle("regeq", (BaseExpression) entity3);
                        }
                    } else if (displayName.equalsIgnoreCase("LinRegTInt") && parseWithContext.getChildCount() >= 5) {
                        Token entity4 = ((TreeNode) parseWithContext.getArgs().get(4)).getEntity();
                        if (entity4 instanceof BaseExpression) {
                            namedStore.putHandle("regeq", (BaseExpression) entity4);
                        }
                    }
                    return new Pair<>(namedStore, new PatternTransform(evaluationConfig.getOutputFilter()));
                } else if (displayName.equalsIgnoreCase("SortA") || displayName.equalsIgnoreCase("SortD")) {
                    // With two arguments, both must pass checkArgType and both be vectors, giving
                    // a MatrixAssigner over the pair in argument order. A single vector argument
                    // gives a ResponseBinder on that vector. Any other count or type falls through
                    // to null.
                    if (parseWithContext.getChildCount() == 2) {
                        parseWithContext.checkArgType(0);
                        parseWithContext.checkArgType(1);
                        Token entity5 = parseWithContext.getLeftArg().getEntity();
                        Token entity6 = parseWithContext.getSecondArg().getEntity();
                        if ((entity5 instanceof VectorToken) && (entity6 instanceof VectorToken)) {
                            return new Pair<>(new MatrixAssigner(Arrays.asList((VectorToken) entity5, (VectorToken) entity6), evaluationConfig.getOutputFilter()), IdentityTransformer.getInstance());
                        }
                    } else if (parseWithContext.getChildCount() == 1) {
                        parseWithContext.checkArgType(0);
                        Token entity7 = parseWithContext.getLeftArg().getEntity();
                        if (entity7 instanceof VectorToken) {
                            return new Pair<>(new ResponseBinder((VectorToken) entity7, evaluationConfig.getOutputFilter()), IdentityTransformer.getInstance());
                        }
                    }
                }
            }
        }
        // Every unmatched path ends here, so callers must handle a null pair.
        return null;
    }
}
