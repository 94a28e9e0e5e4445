/*
 * Turns a parsed function call and its argument subtrees into the text form the configured engine
 * expects, checking argument counts and shapes as it goes and throwing ParsingException when they
 * do not fit. toText is the entry point: it first tries name-based trig and angle handling in
 * formatNamedFunction, then dispatches on the operator type to specialised formatters.
 * formatFunctionCall is the general fallback, and several of those formatters also reach it. Each
 * argument is rendered recursively through its own toText, and variables are bound by handing
 * children a cloned or derived EvaluationConfig with extra variables, radians or exactness flags.
 * Some paths also change the tree itself, by appending default list or matrix arguments or by
 * resetting and enabling argument caches, so a call to toText can alter the node.
 */
package dalvovo.expression7;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.function.Predicate;

import dalvovo.constant.NumberToken;
import dalvovo.context.AngleUnit;
import dalvovo.context.EvaluationConfig;
import dalvovo.context.EvaluationOption;
import dalvovo.errors3.ParserErrorType;
import dalvovo.errors3.ParsingException;
import dalvovo.evaluation.BaseExpression;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.DistributionFunctions;
import dalvovo.functions.ParsedFunction;
import dalvovo.latex3.FormatterFactory;
import dalvovo.latex4.ParserKind;
import dalvovo.mathnames.OutputNames;
import dalvovo.operator.OperatorType;
import dalvovo.parser2.FunctionNames;
import dalvovo.statistics.VariableFactory;
import dalvovo.table4.FunctionTableBuilder;

/**
 * Tree node for a function call. toText picks the engine-specific text for each function type and
 * checks arguments as it goes.
 */
public class FunctionCallNode extends TreeNode<ParsedFunction> {
    /**
     * True if this node or any descendant is an integral or derivative. Root expressions inside
     * calculus keep the plain power form.
     */
    private static final Predicate<TreeNode<? extends Token>> containsCalculus = new Predicate<TreeNode<? extends Token>>() {
        @Override
        public boolean test(TreeNode<? extends Token> t_) {
            // Depth-first search that stops at the first match. The node's own type is checked
            // only when it is a FunctionCallNode, and then each argument subtree is tested
            // recursively. formatRootExpression calls this on getRoot(), so an integral or
            // derivative anywhere in the whole expression counts, even one beside the root call
            // rather than inside it.
            if (t_ instanceof FunctionCallNode) {
                OperatorType functionType = t_.getEntity().getType();
                if (functionType == OperatorType.FUN_DEFINED_INTEGRATE
                        || functionType == OperatorType.FUN_UNDEFINED_INTEGRATE
                        || functionType == OperatorType.FUN_DERIVATIVE
                        || functionType == OperatorType.FUN_NUMERIC_DERIVATIVE) {
                    return true;
                }
            }
            for (TreeNode<? extends Token> arg : t_.getArgs()) {
                if (test(arg)) {
                    return true;
                }
            }
            return false;
        }
    };
    /**
     * True if the tree holds a two-argument function, a variable item or a wrapper anywhere inside
     * it, meaning it is not a plain numeric literal.
     */
    private static final Predicate<TreeNode<? extends Token>> isAtomic = new Predicate<TreeNode<? extends Token>>() {
        @Override
        public boolean test(TreeNode<? extends Token> t_) {
            // Unlike containsCalculus, the node itself is tested before its arguments, and a match
            // in any subtree returns true. A tree built only from numbers and one-argument
            // functions gives false.
            if (t_.isFunction2() || t_ instanceof VariableNode || t_ instanceof MatrixNode) {
                return true;
            }
            for (TreeNode<? extends Token> arg : t_.getArgs()) {
                if (test(arg)) {
                    return true;
                }
            }
            return false;
        }
    };

    public FunctionCallNode(ParsedFunction entity) {
        super(entity);
    }

    private String formatAbs(EvaluationConfig config) {
        // Exactly one argument is required. Three outcomes are tried in order: the plain vector
        // absolute-value name, then RealAbs when an ancestor reports isVariable, and otherwise the
        // general formatFunctionCall path.
        checkArgCount(1);
        TreeNode<? extends Token> arg = getLeftArg();
        // A vector-like argument, or extended syntax, keeps plain Abs. Inside a limit-like
        // ancestor RealAbs is used instead.
        if (((!config.isTi84Model()) && arg.matchesVariable(config)) || config.isExtendedSyntax()) {
            // Reached when extended syntax is on, or when the argument matches a vector name and
            // the model is not a TI-84. A TI-84 with a vector argument falls through to the
            // ancestor check.
            return OutputNames.RelationName.absVector + "(" + joinAllArgs(config) + ")";
        }

        TreeNode<? extends Token> parent = getParent();
        // Walks every ancestor up to the root, not just the direct parent, so an abs nested
        // several levels inside a limit call still becomes RealAbs.
        while (parent != null) {
            if (parent.isVariable()) {
                return "RealAbs(" + joinAllArgs(config) + ")";
            }
            parent = parent.getParent();
        }

        return formatFunctionCall(config);
    }

    /**
     * Expects exactly four arguments: body, index variable, lower bound and upper bound. Only the
     * body is rendered with the index variable bound.
     */
    private String formatSumOrProduct(EvaluationConfig config) {
        checkArgCount(4);
        String symbol = this.entity.getDisplayName();
        // The config returned by getArgString(1, ...) is used only for the body. The bounds below
        // are rendered with the caller's config.
        EvaluationConfig newConfig = getArgString(1, config);
        // The second argument is cast to VariableNode, so it must be a plain variable.
        // getArgString(1, ...) is expected to have checked this already.
        String name = ((VariableNode) getArgs().get(1)).getEntity().symbolName();
        // The cache reset applies only to FUN_SUM, and only when the upper bound is a NumberToken
        // literal. A product or a symbolic upper bound leaves both caches alone. For example, an
        // upper bound of 10000 triggers the reset and 9999 does not.
        if (this.entity.getType() == OperatorType.FUN_SUM) {
            TreeNode<?> maximum = args.get(3);
            if (maximum.getEntity() instanceof NumberToken) {
                BigDecimal maxi = ((NumberToken) maximum.getEntity()).toBigDecimal();
                // For sums whose literal upper bound is 10000 or more, the caches of both bounds
                // are reset.
                if (maxi.compareTo(new BigDecimal("10000")) >= 0) {
                    resetCache(args.get(2));
                    resetCache(maximum);
                }
            }
        }
        // The index is written by its bare symbol name rather than through toText. For body k^2,
        // index k and bounds 1 and 10 the result is symbol(k^2,k,1,10), with each part as its
        // toText renders it.
        return symbol + "(" + args.get(0).toText(newConfig) + "," + name + "," + args.get(2).toText(config) + ","
                + args.get(3).toText(config) + ")";
    }

    /**
     * Returns a cloned config where every name in the list at argument i counts as a variable. The
     * caller's config is left unchanged.
     */
    private EvaluationConfig withArgVariables(int i, EvaluationConfig config) {
        // The list argument is checked first so that both casts below hold: the argument itself to
        // FunctionCallNode and each of its elements to VariableNode. For a list {x, y}, both x and
        // y are added to the clone, and an empty list returns a clone with nothing added.
        checkVariableListArg(i);
        FunctionCallNode listArg = (FunctionCallNode) getArgs().get(i);
        EvaluationConfig clone = config.clone();
        for (TreeNode<? extends Token> arg : listArg.getArgs()) {
            clone.addVariables(((VariableNode) arg).getEntity().symbolName());
        }
        return clone;
    }

    private String formatTableFx(EvaluationConfig config) {
        // One argument is required: the point at which the table function is called. The
        // definition comes from VariableFactory rather than from this node, and an empty
        // evaluation means no f(x) is defined, which is reported before any rendering.
        checkArgCount(1);
        BaseExpression fx = VariableFactory.getVarTableFx();
        ExpressionList expressions = fx.evaluate(config.getOutputFilter());
        if (expressions.isEmpty()) {
            throw new ParsingException(ParserErrorType.FX_FUNCTION_NOT_DEFINED, getEntity());
        }
        // An exception of any type raised inside this block is caught and replaced by the
        // FX_SYNTAX_ERROR thrown after it, so the original cause is not passed on.
        try {
            // The table function is written in terms of x, so x is bound before its value is
            // rendered.
            EvaluationConfig clone2 = config.clone().addVariables("x");
            // The definition is evaluated again, this time with the output filter of the clone
            // that binds x.
            ExpressionList expressions1 = fx.evaluate(clone2.getOutputFilter());
            String str = ExpressionConverter.toStringWithContext(expressions1, clone2);
            String s = joinAllArgs(clone2);
            // Emits an inline definition followed by a call, for example
            // "(ti36TableFx(x_):=x^2;ti36TableFx(3))".
            return "(ti36TableFx(x_):=" + str + ";ti36TableFx(" + s + "))";
        } catch (Exception ignored) {
        }
        // Any failure while rendering ends up reported as an f(x) syntax error.
        throw new ParsingException(ParserErrorType.FX_SYNTAX_ERROR, getEntity());
    }

    /**
     * Returns null when the name is not an inverse trig, trig or known function. toText then falls
     * back to the general type switch.
     */
    private String formatNamedFunction(EvaluationConfig config) {
        // Uppercasing with Locale.US keeps the match independent of the default locale, so Sin,
        // sin and SIN all land in the same case. The original spelling from toString is what gets
        // emitted.
        String s = this.entity.toString().toUpperCase(Locale.US);
        switch (s) {
            // No argument count is checked for this inverse group, while the forward trig group
            // below requires exactly one argument. Both groups pass the joined argument text to
            // TrigConverter and choose a different helper only for the JSX engine.
            case "VECTORANGLE":
            case "ARG":
            case "ARCCOS":
            case "ARCCOT":
            case "ARCCSC":
            case "ARCSEC":
            case "ARCSIN":
            case "ARCTAN":
                String function = this.entity.toString();
                String arg = joinAllArgs(config);
                if (config.getEngine() == EvaluationConfig.Engine.JSX) {
                    return TrigConverter.wrapInAngleUnit(function, arg, config);
                }
                return TrigConverter.angleCall(function, arg, config);
            case "COS":
            case "COT":
            case "CSC":
            case "SEC":
            case "SIN":
            case "TAN":
                checkArgCount(1);
                function = this.entity.toString();
                arg = joinAllArgs(config);
                if (config.getEngine() == EvaluationConfig.Engine.JSX) {
                    return TrigConverter.convertArgument(function, arg, config);
                }
                return TrigConverter.angleCall(function, arg, config);
            default:
                // isKnownFunction returns false when a user variable has the same name, so a
                // user-defined name never gets the angle-unit suffix and falls through to the null
                // below.
                if (isKnownFunction(config)) {
                    // The angle unit description is appended to the function name, so the call
                    // resolves to the variant for the current angle unit.
                    function = getEntity().getDisplayName() + config.getAngleUnit().getDescription();
                    return function + "(" + joinAllArgs(config) + ")";
                }
                // null tells toText that no name-based rule applied.
                return null;
        }
    }

    private String formatUserFunction(ParsedFunction function, BaseExpression fx, int argCount, String[] variables,
                                      EvaluationConfig config) {
        // argCount is the number of call arguments required. The definition fx is evaluated to
        // test whether it is empty, and the fx880gx display name selects the g(x) error codes
        // instead of the f(x) ones.
        checkArgCount(argCount);
        ExpressionList expressions = fx.evaluate(config.getOutputFilter());
        if (expressions.isEmpty()) {
            if ("fx880gx".equals(function.getDisplayName2())) {
                throw new ParsingException(ParserErrorType.GX_FUNCTION_NOT_DEFINED, this.getEntity());
            } else {
                throw new ParsingException(ParserErrorType.FX_FUNCTION_NOT_DEFINED, this.getEntity());
            }
        }

        // A user function whose own definition names itself is rejected before any rendering
        // happens.
        if (TrigConverter.containsSymbol(fx.evaluate(config.getOutputFilter()), function.getDisplayName2())) {
            throw new ParsingException(ParserErrorType.UNSUPPORTED_RECURSIVE_CALLS, this.getEntity());
        }
        try {

            // The declared parameter names are bound as variables so they stay symbolic inside the
            // definition.
            EvaluationConfig clone2 = config.clone().addVariables(variables);

            // Wrapping fx in a VariableNode lets that node's toText render the definition under
            // clone2.
            VariableNode expressionStack = new VariableNode(fx);
            String str = expressionStack.toText(clone2);

            // Helper function name gets a time-based suffix
            long timeStamp = System.currentTimeMillis() % 10000;
            // The suffix is the current milliseconds modulo 10000, so it runs from 0 to 9999. For
            // display name fx880gx at a time ending in 1234, the helper is named fx880gx1234.
            String funcInternalName = function.getDisplayName2() + timeStamp;

            StringBuilder fxStr = new StringBuilder();
            fxStr.append('(').append(funcInternalName);
            fxStr.append('(');
            // Each parameter is written with a trailing underscore. For variables {x} the text
            // reads name(x_):= followed by the rendered body and a semicolon, then the call
            // name(args), all inside one pair of parentheses.
            for (int i = 0; i < variables.length; ++i) {
                if (i != 0) {
                    fxStr.append(',');
                }
                fxStr.append(variables[i]);
                fxStr.append('_');
            }
            fxStr.append("):=");
            fxStr.append(str).append(";");
            // The call arguments use clone2, so each parameter name written as an argument is also
            // kept symbolic.
            fxStr.append(funcInternalName).append("(").append(joinAllArgs(clone2)).append("))");

            return fxStr.toString();
        } catch (ParsingException ignored) {
        }
        // Only a ParsingException from rendering reaches here. Any other exception type propagates
        // out of the method unchanged.
        if ("fx880gx".equals(function.getDisplayName2())) {
            throw new ParsingException(ParserErrorType.GX_SYNTAX_ERROR, this.getEntity());
        } else {
            throw new ParsingException(ParserErrorType.FX_SYNTAX_ERROR, this.getEntity());
        }
    }

    private boolean isTrigExpandName(String name) {
        // Case-insensitive linear scan over TrigConverter.trigExpandNames. The default case of
        // toText uses it to switch the config to radians.
        String[] trigExpandNames = TrigConverter.trigExpandNames;
        for (String trigExpandName : trigExpandNames) {
            if (name.equalsIgnoreCase(trigExpandName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the argument count for each known symbol, binds its variable arguments and then emits
     * "symbol(args)". Some symbols add default list or matrix arguments when called with no
     * arguments.
     */
    private String formatFunctionCall(EvaluationConfig config) {
        // general expression stack
        String symbol = this.entity.toString();
        // The first chain binds variables or checks counts for each listed symbol. The engine
        // renaming at its end runs only when the symbol matched none of the named entries, and the
        // possibly renamed symbol is what the second chain and the final output use.
        if (symbol.equalsIgnoreCase("Discriminant")
                || symbol.equalsIgnoreCase("Roots")
                || symbol.equalsIgnoreCase("Exponent")
                || symbol.equalsIgnoreCase("Eliminate")
                || symbol.equalsIgnoreCase("InterpolatingPolynomial")
                || symbol.equalsIgnoreCase("CharacteristicPolynomial")) {
            checkArgCount(2);
            // For these symbols one argument names the variable, so the config from getArgString
            // replaces the caller's config for all later argument rendering.
            config = getArgString(1, config);
        } else if (symbol.equalsIgnoreCase("Resultant")
                || symbol.equalsIgnoreCase("Fit")) {
            checkArgCount(3);
            config = getArgString(2, config);
        } else if (symbol.equalsIgnoreCase("FindInstance")
                || symbol.equalsIgnoreCase("GroebnerBasis")
                || symbol.equalsIgnoreCase("MonomialList")
                || symbol.equalsIgnoreCase("NMaximize")
                || symbol.equalsIgnoreCase("NMinimize")
                || symbol.equalsIgnoreCase("ArgMin")
                || symbol.equalsIgnoreCase("ArgMax")
                || symbol.equalsIgnoreCase("SatisfiableQ")
                || symbol.equalsIgnoreCase("TautologyQ")) {
            checkArgCount(2);
            config = withArgVariables(1, config);
        } else if (symbol.equalsIgnoreCase("FindRoot")) {
            // FindRoot takes two to four arguments. Its second argument must be a three-element
            // list whose first element is a variable, for example {x, 0, 1}, and only that first
            // element is bound.
            checkArgCountAny(2, 3, 4);
            checkListArg(1);
            FunctionCallNode optionStack = (FunctionCallNode) getArgs().get(1);
            optionStack.checkArgCount(3);
            optionStack.checkVariableArg(0);
            config = optionStack.getArgString(0, config);
        } else if (symbol.equalsIgnoreCase("Solve")) {
            // When the first argument of Solve is a two-argument function, the second argument is
            // taken as a list of variables. Otherwise it is a single variable.
            if (getChildCount() >= 2) {
                if (getArgs().get(0).isFunction2()) {
                    config = withArgVariables(1, config);
                } else {
                    config = getArgString(1, config);
                }
            } else {
                // With fewer than two arguments, Solve is passed to checkArgCount(2) instead of
                // binding anything.
                checkArgCount(2);
            }
        } else if (symbol.equalsIgnoreCase("SatisfiabilityCount")) {
            // One argument needs no bound variables. Two or more arguments must be exactly two,
            // and then the second one is a variable list.
            if (getArgs().size() >= 2) {
                checkArgCount(2);
                config = withArgVariables(1, config);
            } else {
                checkArgCount(1);
            }
        } else if (symbol.equalsIgnoreCase("SatisfiabilityInstances")) {
            // Two or three arguments are accepted, and in both cases argument 1 is the variable
            // list.
            if (getArgs().size() == 2) {
                checkArgCount(2);
            } else {
                checkArgCount(3);
            }
            config = withArgVariables(1, config);
        } else if (symbol.equalsIgnoreCase("NRoots")) {
            checkArgCount(1);
            // NRoots takes a single argument and always binds x on a clone, so the caller's config
            // keeps its own variables.
            config = config.clone().addVariables("x");
        } else if (config.getEngine() == EvaluationConfig.Engine.JSX) {
            // The symbol is renamed through TrigConverter only here, after every special symbol
            // above has been ruled out.
            symbol = TrigConverter.aliasName(symbol);
        } else if (config.getEngine() == EvaluationConfig.Engine.JCM) {
            symbol = TrigConverter.gradianName(symbol);
        }
        if (symbol.equalsIgnoreCase("TiRound")) {
            // Only one or two arguments are accepted. For any other count, checkArgCount(1) is
            // expected to throw.
            if (getChildCount() == 1 || getChildCount() == 2) {
                // Only the first argument's cache is reset, even when a second argument is
                // present.
                resetCache(getLeftArg());
            } else {
                checkArgCount(1);
                resetCache(getLeftArg());
            }
        } else if (symbol.equalsIgnoreCase("Fill")) {
            // Fill returns early, so none of the default-argument or TI-84 handling below applies
            // to it.
            return formatFillCall(config);
        } else if (symbol.equalsIgnoreCase("ListSequence")) {
            // ListSequence binds its second argument without any count check here.
            config = getArgString(1, config);
        }
        EvaluationConfig config_ = config;
        // The second chain works on config_, which the regression branch may replace with a config
        // that binds a variable.
        if (symbol.equalsIgnoreCase("functi36tablefx")) {
            return formatTableFx(config_);
        } else if (DistributionFunctions.isSupported(symbol)) {
            BaseExpression fx = DistributionFunctions.fromSymbol(symbol);
            // A supported distribution name becomes a one-parameter user function in x that
            // requires exactly one call argument.
            return formatUserFunction(this.entity, fx, 1, new String[]{"x"}, config_);
        } else if (symbol.equalsIgnoreCase("CwRoundOff")) {
            checkArgCount(1);
            int displayDigits = config_.getDisplayDigits();
            // This output uses square brackets and an added digits argument. For example, one
            // argument rendered as 2/3 with 10 display digits gives CwRoundOff[2/3,10].
            return "CwRoundOff[" + joinAllArgs(config_) + "," + displayDigits + "]";
        } else if (symbol.equalsIgnoreCase("tionevarstats")) {
            // With no arguments, the statistics run on list L1. The regressions below default to
            // L1 and L2.
            if (getArgs().isEmpty()) {
                // The default list is added to this node itself, before the final join renders it.
                addArg(new MatrixNode(VariableFactory.getVectorL1()));
            }
        } else if (symbol.equalsIgnoreCase("titwovarstats")
                || symbol.equalsIgnoreCase("tilinreg")
                || symbol.equalsIgnoreCase("tilinreg2")
                || symbol.equalsIgnoreCase("tiquadreg")
                || symbol.equalsIgnoreCase("ticubicreg")
                || symbol.equalsIgnoreCase("tiquartreg")
                || symbol.equalsIgnoreCase("tilnreg")
                || symbol.equalsIgnoreCase("tiexpreg")
                || symbol.equalsIgnoreCase("tipwrreg")
                || symbol.equalsIgnoreCase("tilogisticreg")
                || symbol.equalsIgnoreCase("tisinreg")) {
            // Two arguments are taken as given. Four bind argument 3, and three bind argument 2
            // only when it is a plain variable. Any other non-zero count goes to checkArgCount(2).
            if (getArgs().isEmpty()) {
                addArg(new MatrixNode(VariableFactory.getVectorL1()));
                addArg(new MatrixNode(VariableFactory.getVectorL2()));
            } else if (getChildCount() == 4) {
                // A fourth argument, or a third one that is a plain variable, is taken as the
                // variable to bind.
                config_ = getArgString(3, config_);
            } else if (getChildCount() == 3) {
                TreeNode<? extends Token> a = getArgs().get(2);
                if (a instanceof VariableNode) {
                    config_ = getArgString(2, config_);
                }
            } else if (getChildCount() != 2) {
                checkArgCount(2);
            }
        } else if (symbol.equalsIgnoreCase("ChiSquareTest")) {
            // With no arguments, the stored matrices A and B are supplied. Otherwise exactly two
            // arguments are needed and the second must be a matrix.
            if (getArgs().isEmpty()) {
                addArg(new MatrixNode(VariableFactory.getMatrixA()));
                addArg(new MatrixNode(VariableFactory.getMatrixB()));
            } else {
                checkArgCount(2);
                checkMatrixArg(1);
            }
        } else if (symbol.equalsIgnoreCase("SortA") || symbol.equalsIgnoreCase("SortD")) {
            // Each given argument, up to two, goes through checkArgType. Three or more arguments
            // are passed to checkArgCount(1).
            if (getChildCount() == 1) {
                checkArgType(0);
            } else if (getChildCount() == 2) {
                checkArgType(0);
                checkArgType(1);
            } else {
                checkArgCount(1);
            }
        } else if (config_.isTi84Model()) {
            // Only TI-84 calls whose symbol matched nothing above reach this, and
            // populateVariables receives the node itself before its arguments are joined.
            FunctionTableBuilder.populateVariables(this);
        }

        return symbol + "(" + joinAllArgs(config_) + ")";
    }

    private String formatDefinedIntegral(EvaluationConfig config) {
        // Four arguments are required. The config from getArgString(1, ...) is used for both the
        // integrand and argument 1 itself.
        checkArgCount(4);
        EvaluationConfig newConfig = getArgString(1, config);
        // Exact exponentiation is set on the clone returned for argument 1. The bounds are
        // rendered with the original config.
        newConfig.setExactlyExponentiation(true);
        // When warnings are suppressed, the numeric-integration name is used.
        String name = config.isSuppressWarnings() ? "DNIntegrate" : getEntity().getDisplayName();
        return name + "(" + args.get(0).toText(newConfig) + "," + args.get(1).toText(newConfig) + ","
                + args.get(2).toText(config) + "," + args.get(3).toText(config) + ")";
    }

    private String formatFillCall(EvaluationConfig config) {
        // Exactly two arguments are required. Besides checkVariableArg(1), the node returned by
        // getSecondArg must be a MatrixNode, or EXPECTED_SECOND_ARG_MATRIX_OR_LIST is raised
        // against that node's entity.
        checkArgCount(2);
        checkVariableArg(1);
        TreeNode<? extends Token> second = this.getSecondArg();
        if (!(second instanceof MatrixNode)) {
            throw new ParsingException(ParserErrorType.EXPECTED_SECOND_ARG_MATRIX_OR_LIST, second.getEntity());
        }
        return this.entity.getDisplayName() + "(" + joinAllArgs(config) + ")";
    }

    private String formatRootExpression(EvaluationConfig config) {
        // The variable named radicand holds the first argument and root holds the second. The
        // output order follows the code, not these names.
        checkArgCount(2);
        TreeNode<? extends Token> radicand = getLeftArg();
        TreeNode<? extends Token> root = this.getSecondArg();
        // Without exact exponentiation, the radicand's cache is reset and then re-enabled before
        // it is rendered.
        if (!config.isExactlyExponentiation()) {
            resetCache(radicand);
            enableCache(radicand);
        }
        // Both texts are rendered before a form is chosen, so each argument's toText runs once
        // whichever form is returned.
        String n = root.toText(config);
        String m = radicand.toText(config);
        // The second argument is taken as the base and the first as the index. For example, with
        // arguments 3 and 8 this gives "((8)^(1/(3)))".
        String powStr = "((" + n + ")^(1/(" + m + ")))";
        // anyNode receives a test that matches a VariableNode whose entity has type CONST_I.
        boolean isSignMaintained = anyNode(
                (t_, c2) -> t_ instanceof VariableNode && t_.getEntity().getType() == OperatorType.CONST_I,
                config);
        // The power form is used when the imaginary unit appears, for the JSX and JCM engines, in
        // complex mode on non-TI-84 models, inside calculus, or when the radicand is not a leaf.
        if (isSignMaintained || config.getEngine() == EvaluationConfig.Engine.JSX
                || config.getEngine() == EvaluationConfig.Engine.JCM
                || (config.isComplexMode() && !config.isTi84Model())
                || containsCalculus.test(getRoot())
                || !radicand.isLeaf()) {
            return powStr;
        }
        // For arguments 3 and 8 this gives RealSurd(8,3), with the same argument order as the
        // power form.
        String surdStr = "RealSurd(" + n + "," + m + ")";
        if (config.isTraceEnabled()) {
            // Don't do further optimization in trace mode
            return surdStr;
        }
        if (!config.hasOption(EvaluationOption.DISABLE_PRINCIPLE_ROOT_CUBE_ROOT)) {
            // Trace: with literals 3 and 8, no CONST_I, an engine other than JSX or JCM, no
            // complex mode and no calculus, the power-form test fails and trace is off. The first
            // argument equals 3, so RealSurd(8,3) is returned before isAtomic is consulted.
            // BigDecimal.equals compares scale as well as value, so only a value with scale 0
            // matches.
            BigDecimal three = new BigDecimal(3);
            // A literal index of 3 keeps RealSurd unless principal cube roots are disabled, so the
            // cube root of a negative number stays real.
            if (radicand instanceof NumberNode) {
                BigDecimal radicandValue = ((NumberToken) radicand.getEntity()).toBigDecimal();
                if (radicandValue.equals(three)) {
                    return surdStr;
                }
            }
        }
        // A root whose base contains variables or functions gets the power form. A purely numeric
        // base gets RealSurd.
        if (isAtomic.test(root)) {
            return powStr;
        }
        return surdStr;
    }

    @Override
    public boolean containsVariable(EvaluationConfig config) {
        // A function list counts only when every argument is also a function list.
        if (isFunList()) {
            for (TreeNode<? extends Token> arg : getArgs()) {
                if (!arg.isFunList()) {
                    return false;
                }
            }
            return true;
        }
        return FunctionNames.isMatrixFunction(this.entity.toString());
    }

    @Override
    public TruthValue getRealness() {
        // Types other than these seven defer to the superclass rule.
        ParsedFunction entity = getEntity();
        switch (entity.getType()) {
            case FUN_SQRT:
                // The square root is real exactly when its argument is positive. The six trig
                // functions are real exactly when their argument is real.
                return getFirstArg().getPositivity();
            case FUN_COS:
            case FUN_COT:
            case FUN_CSC:
            case FUN_SEC:
            case FUN_SIN:
            case FUN_TAN:
                return getFirstArg().getRealness();
            default:
                break;
        }
        return super.getRealness();
    }

    public boolean isKnownFunction(EvaluationConfig config) {
        // A user variable with the same display name shadows the built-in, so the call is not
        // treated as angle-aware. Otherwise TrigConverter decides.
        String name = getEntity().getDisplayName2();
        if (config.getUserVariables().contains(name)) {
            return false;
        }
        return TrigConverter.isAngleFunction(name);
    }

    @Override
    public FunctionCallNode copy() {
        // Builds a new node over the same entity and passes each existing argument node to addArg,
        // in order.
        FunctionCallNode expressionStack = new FunctionCallNode(this.entity);
        for (TreeNode<? extends Token> arg : getArgs()) {
            expressionStack.addArg(arg);
        }
        return expressionStack;
    }

    @Override
    public String format(final ParserKind parserKind) {
        // Rendering for a ParserKind is delegated entirely to the formatter from FormatterFactory,
        // separately from toText.
        return FormatterFactory.create(parserKind).renderFunction(this);
    }

    @Override
    public boolean isVariable() {
        // The comparison uses getDisplayName2 and is case-sensitive.
        String groupName = this.entity.getDisplayName2();
        // Only the limit functions count as variable here, and formatAbs relies on this to pick
        // RealAbs inside a limit.
        return groupName.equals("DLimit") || groupName.equals("LimFromAbove")
                || groupName.equals("LimFromBelow") || groupName.equals("Limit");
    }

    @Override
    public boolean matchesVariable(EvaluationConfig config) {
        // formatAbs calls this on its argument. When the argument's display name is a vector
        // function, abs keeps the plain vector name on non-TI-84 models.
        String name = this.entity.getDisplayName();
        return FunctionNames.isVectorFunction(name);
    }

    @Override
    public String toText(EvaluationConfig config) {
        // Name-based handling always runs first, so a trig or angle-aware name never reaches the
        // type switch below.
        String specialNameText = formatNamedFunction(config);
        if (specialNameText != null) {
            return specialNameText;
        }
        switch (this.entity.getType()) {
            case FUN_LIMIT:
            case FUN_LIM_FROM_ABOVE:
            case FUN_LIM_FROM_BELOW: {
                checkArgCount(3);
                // Three arguments are required, and the second is bound through getArgString. The
                // angle unit is changed on that returned config, and all three arguments,
                // including the limit point, are joined under it.
                EvaluationConfig newConfig = getArgString(1, config);
                // Limits and symbolic derivatives are rendered in radians, with the second
                // argument bound as the variable.
                newConfig.setAngleUnit(AngleUnit.RADIAN);
                return getEntity().getDisplayName() + "(" + joinAllArgs(newConfig) + ")";
            }
            case FUN_NUMERIC_DERIVATIVE: {
                checkArgCount(3);
                // Unlike the symbolic derivative, the numeric derivative keeps the caller's angle
                // unit.
                EvaluationConfig newConfig = getArgString(1, config);
                return getEntity().getDisplayName() + "(" + joinAllArgs(newConfig) + ")";
            }
            case FUN_DERIVATIVE: {
                checkArgCount(2);
                // Only the entity of the second argument is inspected, and the check is on its
                // type, not on the node's class.
                Token secondArg = getArgs().get(1).getEntity();
                if (secondArg instanceof BaseExpression) {
                    EvaluationConfig newConfig = getArgString(1, config);
                    newConfig.setAngleUnit(AngleUnit.RADIAN);
                    return getEntity().getDisplayName() + "(" + joinAllArgs(newConfig) + ")";
                }
                // The derivative variable must be a plain expression symbol; anything else is
                // rejected.
                throw new ParsingException(ParserErrorType.EXPECTED_SECOND_ARG_VARIABLE, secondArg);
            }
            case FUN_UNDEFINED_INTEGRATE: {
                checkArgCount(2);
                Token secondArg = getArgs().get(1).getEntity();
                if (secondArg instanceof BaseExpression) {
                    // Here the variable is bound from the entity's symbolName on a fresh clone
                    // rather than through getArgString.
                    EvaluationConfig newConfig = config.clone();
                    newConfig.addVariables(((BaseExpression) secondArg).symbolName());
                    newConfig.setAngleUnit(AngleUnit.RADIAN);
                    // Integration turns off high precision, turns on exact exponentiation and uses
                    // radians.
                    newConfig.setHighPrecisionMode(false);
                    newConfig.setExactlyExponentiation(true);
                    return getEntity().getDisplayName() + "(" + joinAllArgs(newConfig) + ")";
                }
                throw new ParsingException(ParserErrorType.EXPECTED_SECOND_ARG_VARIABLE, secondArg);
            }
            case FUN_DEFINED_INTEGRATE: {
                return formatDefinedIntegral(config);
            }
            case FUN_SOLVE:
                // Solve keeps every variable symbolic rather than substituting stored values.
                EvaluationConfig rootConfig = config.clone().setKeepAllVariable(true);
                return this.entity.toString() + "(" + joinAllArgs(rootConfig) + ")";
            case FUN_I_SURD:
                return formatRootExpression(config);
            case FUN_SQRT:
                checkArgCount(1);
                // When exact exponentiation is on, the argument's cache is left untouched.
                if (!config.isExactlyExponentiation()) {
                    resetCache(getLeftArg());
                    enableCache(getLeftArg());
                }
                return formatFunctionCall(config);
            case FUN_ABS:
                return formatAbs(config);
            case FUN_SUM:
            case FUN_PRODUCT:
                return formatSumOrProduct(config);
            case FUN_REC: {
                checkArgCount(2);
                String r = args.get(0).toText(config);
                String theta = args.get(1).toText(config);
                // For r rendered as 2 and theta as 30, dx is (2)* followed by the Cos call that
                // TrigConverter.angleCall builds, and dy is built the same way with Sin.
                String dx = "(" + r + ")*" + TrigConverter.angleCall("Cos", theta, config);
                String dy = "(" + r + ")*" + TrigConverter.angleCall("Sin", theta, config);
                // The result has the form r*Cos(theta)+(r*Sin(theta))*I, with both trig calls
                // following the current angle unit.
                return dx + "+(" + dy + ")*I";
            }
            case FUN_POL: {
                checkArgCount(2);
                // The two arguments are combined as a complex number with no trig conversion.
                // Arguments 3 and 4 give (3+(4)*I).
                String dx = args.get(0).toText(config);
                String dy = args.get(1).toText(config);
                return "(" + dx + "+(" + dy + ")*I)";
            }
            default: {
                // Trig-expansion functions are always rendered in radians.
                EvaluationConfig subConfig = isTrigExpandName(this.entity.toString()) ? config.clone().setAngleUnit(AngleUnit.RADIAN) : config;
                // Names that are not trig-expansion names reuse the caller's config unchanged.
                return formatFunctionCall(subConfig);
            }
        }
    }

    @Override
    public String toString() {
        // Returns only the function entity's text, without arguments, unlike toText.
        return this.entity.toString();
    }

}
