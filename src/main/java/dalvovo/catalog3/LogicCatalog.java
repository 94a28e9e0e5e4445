/*
 * Builds the logic catalog. getSections fills a fresh root list with the TEST, LOGIC, CONDITIONS,
 * Boolean and Predicate sections, in that order. TEST and LOGIC entries pass a single operator
 * token to the host, and CONDITIONS entries pass a short token sequence built around a
 * placeholder. The Boolean and Predicate sections combine two constant entries with items supplied
 * by BooleanProvider and PredicateCategory. FunctionRegistry is loaded through the host's activity
 * just before the Boolean section, so getHost() must already return a host at that point. Every
 * callback ignores what the host returns and yields Boolean.FALSE.
 */
package dalvovo.catalog3;

import java.util.ArrayList;
import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.catalog.BooleanProvider;
import dalvovo.catalog.PredicateCategory;
import dalvovo.math.OperatorFactory;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.evaluation.Symbols;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.expression5.ExpressionList;
import dalvovo.expression.Token;
import dalvovo.document.FunctionRegistry;
import app.tree.TreeNode;

/**
 * Catalog provider for boolean and logical operations.
 *
 * This class organizes boolean and logical help topics into hierarchical sections:
 * - TEST: Relational operators (=, ≠, >, ≥, <, ≤)
 * - LOGIC: Logical operations (and, or, xor, not)
 * - CONDITIONS: Inequality symbol shortcuts
 * - Boolean: Boolean values and operations
 * - Predicate: Predicate functions
 */
public class LogicCatalog extends MagnifierPopulator {

    /**
     * Creates a new LogicCatalog.
     *
     * @param editorCallbacks The editor callbacks for interacting with the calculator.
     */
    public LogicCatalog(EditorContract.EditorCallbacks editorCallbacks) {
        // LogicCatalog declares no fields; the editor callbacks go straight to the parent
        // constructor.
        super(editorCallbacks);
    }

    /**
     * Adds the Boolean section with boolean values and operations.
     *
     * @param root The section list to add the Boolean section to.
     */
    private void addBooleanSection(ArrayList<TreeNode> root) {
        // The node is attached to root before it is filled; because getSections runs the builders
        // one after another, it ends up in the same position as if it were added last.
        TreeNode booleanNode = new TreeNode("Boolean");
        root.add(booleanNode);

        // Entries appear in insertion order: the Constants header, then True and False, then
        // whatever BooleanProvider appends.
        addHeaderItem(booleanNode, "Constants");

        addHelpItem(
                booleanNode,
                "True",
                "the constant `True` represents the boolean value **true**",
                "help/functions/True.xml",
                (host, view) -> {
                    // A new constant is requested from ConstantFactory on every click, and the
                    // host's result is discarded.
                    host.isEnabledFor(ConstantFactory.trueConstant());
                    return Boolean.FALSE;
                });

        addHelpItem(
                booleanNode,
                "False",
                "the constant `False` represents the boolean value **false**",
                "help/functions/False.xml",
                (host, view) -> {
                    host.isEnabledFor(ConstantFactory.falseConstant());
                    return Boolean.FALSE;
                });

        // BooleanProvider appends its names into this same node, after the two constants.
        BooleanProvider.addBooleanNames(booleanNode);
    }

    /**
     * Adds the CONDITIONS section with inequality symbol shortcuts.
     *
     * @param root The section list to add the CONDITIONS section to.
     */
    private void addConditionSection(ArrayList<TreeNode> root) {
        TreeNode conditionsNode = new TreeNode("CONDITIONS");

        // addSimpleHelpItem takes only a label and a callback, so CONDITIONS entries carry no
        // description or help file. The label shows x, but the host receives two tokens:
        // placeholderA followed by the operator.
        addSimpleHelpItem(
                conditionsNode,
                "x≤",
                (host, view) -> {
                    host.isAnyEnabled(Symbols.placeholderA(), OperatorFactory.lessEqual());
                    return Boolean.FALSE;
                });

        addSimpleHelpItem(
                conditionsNode,
                "x<",
                (host, view) -> {
                    host.isAnyEnabled(Symbols.placeholderA(), OperatorFactory.less());
                    return Boolean.FALSE;
                });

        addSimpleHelpItem(
                conditionsNode,
                "x≥",
                (host, view) -> {
                    host.isAnyEnabled(Symbols.placeholderA(), OperatorFactory.greaterEqual());
                    return Boolean.FALSE;
                });

        addSimpleHelpItem(
                conditionsNode,
                "x>",
                (host, view) -> {
                    host.isAnyEnabled(Symbols.placeholderA(), OperatorFactory.greater());
                    return Boolean.FALSE;
                });

        // The double-sided forms send five tokens. For ≤x and x≤ these are lessEqual,
        // placeholderA, logicalAnd, placeholderA, lessEqual.
        addSimpleHelpItem(
                conditionsNode,
                "≤x and x≤",
                (host, view) -> {
                    host.isAnyEnabled(OperatorFactory.lessEqual(), Symbols.placeholderA(), OperatorFactory.logicalAnd(), Symbols.placeholderA(), OperatorFactory.lessEqual());
                    return Boolean.FALSE;
                });

        addSimpleHelpItem(
                conditionsNode,
                "<x and x<",
                (host, view) -> {
                    host.isAnyEnabled(OperatorFactory.less(), Symbols.placeholderA(), OperatorFactory.logicalAnd(), Symbols.placeholderA(), OperatorFactory.less());
                    return Boolean.FALSE;
                });

        // The mixed forms choose the left and right operators independently, so ≤x and x< sends
        // lessEqual first and less last.
        addSimpleHelpItem(
                conditionsNode,
                "≤x and x<",
                (host, view) -> {
                    host.isAnyEnabled(OperatorFactory.lessEqual(), Symbols.placeholderA(), OperatorFactory.logicalAnd(), Symbols.placeholderA(), OperatorFactory.less());
                    return Boolean.FALSE;
                });

        addSimpleHelpItem(
                conditionsNode,
                "<x and x≤",
                (host, view) -> {
                    host.isAnyEnabled(OperatorFactory.less(), Symbols.placeholderA(), OperatorFactory.logicalAnd(), Symbols.placeholderA(), OperatorFactory.lessEqual());
                    return Boolean.FALSE;
                });

        addSimpleHelpItem(
                conditionsNode,
                "x=",
                (host, view) -> {
                    host.isAnyEnabled(Symbols.placeholderA(), OperatorFactory.equal());
                    return Boolean.FALSE;
                });

        addSimpleHelpItem(
                conditionsNode,
                "x≠",
                (host, view) -> {
                    host.isAnyEnabled(Symbols.placeholderA(), OperatorFactory.notEqual());
                    return Boolean.FALSE;
                });

        addSimpleHelpItem(
                conditionsNode,
                "|x|≤",
                (host, view) -> {
                    // The |x| entries wrap placeholderA in a one-token list, pass it to
                    // buildParenthesized, then append the relation operator. The list is requested
                    // inside the callback, so each click works on the list returned by that
                    // click's own call.
                    ExpressionList tokens = ExpressionBuilder.buildParenthesized(null, ExpressionList.wrap(Symbols.placeholderA()));
                    tokens.add(OperatorFactory.lessEqual());
                    // toArray with an empty Token array turns the list into the varargs array that
                    // isAnyEnabled takes.
                    host.isAnyEnabled(tokens.toArray(new Token[0]));
                    return Boolean.FALSE;
                });

        addSimpleHelpItem(
                conditionsNode,
                "|x|<",
                (host, view) -> {
                    ExpressionList tokens = ExpressionBuilder.buildParenthesized(null, ExpressionList.wrap(Symbols.placeholderA()));
                    tokens.add(OperatorFactory.less());
                    host.isAnyEnabled(tokens.toArray(new Token[0]));
                    return Boolean.FALSE;
                });

        addSimpleHelpItem(
                conditionsNode,
                "|x|≥",
                (host, view) -> {
                    ExpressionList tokens = ExpressionBuilder.buildParenthesized(null, ExpressionList.wrap(Symbols.placeholderA()));
                    tokens.add(OperatorFactory.greaterEqual());
                    host.isAnyEnabled(tokens.toArray(new Token[0]));
                    return Boolean.FALSE;
                });

        addSimpleHelpItem(
                conditionsNode,
                "|x|>",
                (host, view) -> {
                    ExpressionList tokens = ExpressionBuilder.buildParenthesized(null, ExpressionList.wrap(Symbols.placeholderA()));
                    tokens.add(OperatorFactory.greater());
                    host.isAnyEnabled(tokens.toArray(new Token[0]));
                    return Boolean.FALSE;
                });

        addSimpleHelpItem(
                conditionsNode,
                "|x|=",
                (host, view) -> {
                    ExpressionList tokens = ExpressionBuilder.buildParenthesized(null, ExpressionList.wrap(Symbols.placeholderA()));
                    tokens.add(OperatorFactory.equal());
                    host.isAnyEnabled(tokens.toArray(new Token[0]));
                    return Boolean.FALSE;
                });

        addSimpleHelpItem(
                conditionsNode,
                "|x|≠",
                (host, view) -> {
                    ExpressionList tokens = ExpressionBuilder.buildParenthesized(null, ExpressionList.wrap(Symbols.placeholderA()));
                    tokens.add(OperatorFactory.notEqual());
                    host.isAnyEnabled(tokens.toArray(new Token[0]));
                    return Boolean.FALSE;
                });

        root.add(conditionsNode);
    }

    /**
     * Adds the LOGIC section with logical operators.
     *
     * @param root The section list to add the LOGIC section to.
     */
    private void addLogicSection(ArrayList<TreeNode> root) {
        TreeNode logicNode = new TreeNode("LOGIC");

        // and, or and xor share one help image; not has its own.
        addHelpItem(
                logicNode,
                "and",
                "Returns 1 (true) if Both values are nonzero (true)",
                "help_images/and_or_xor.jpg",
                (host, view) -> {
                    host.isEnabledFor(OperatorFactory.logicalAnd());
                    return Boolean.FALSE;
                });

        addHelpItem(
                logicNode,
                "or",
                "Returns 1 (true) if At least one value is nonzero (true)",
                "help_images/and_or_xor.jpg",
                (host, view) -> {
                    host.isEnabledFor(OperatorFactory.logicalOr());
                    return Boolean.FALSE;
                });

        addHelpItem(
                logicNode,
                "xor",
                "Returns 1 (true) if Only one value is zero (false).",
                "help_images/and_or_xor.jpg",
                (host, view) -> {
                    // xor takes its token from createLogicXor, while the other three LOGIC entries
                    // use the logicalAnd, logicalOr and logicalNot factory methods.
                    host.isEnabledFor(OperatorFactory.createLogicXor());
                    return Boolean.FALSE;
                });

        addHelpItem(
                logicNode,
                "not(value)",
                "Returns 1 (true) if The value is zero (false)",
                "help_images/not.jpg",
                (host, view) -> {
                    host.isEnabledFor(OperatorFactory.logicalNot());
                    return Boolean.FALSE;
                });

        root.add(logicNode);
    }

    /**
     * Adds the TEST section with relational operators.
     *
     * @param root The section list to add the TEST section to.
     */
    private void addTestSection(ArrayList<TreeNode> root) {
        TreeNode testNode = new TreeNode("TEST");

        // All six relational entries share one help file and differ only in label, description and
        // the OperatorFactory token they send.
        addHelpItem(
                testNode,
                "=",
                "Equal",
                "help/tihelp/math/calc84_relational_operators.md",
                (host, view) -> {
                    host.isEnabledFor(OperatorFactory.equal());
                    return Boolean.FALSE;
                });

        addHelpItem(
                testNode,
                "≠",
                "Not equal to",
                "help/tihelp/math/calc84_relational_operators.md",
                (host, view) -> {
                    host.isEnabledFor(OperatorFactory.notEqual());
                    return Boolean.FALSE;
                });

        addHelpItem(
                testNode,
                ">",
                "Greater than",
                "help/tihelp/math/calc84_relational_operators.md",
                (host, view) -> {
                    host.isEnabledFor(OperatorFactory.greater());
                    return Boolean.FALSE;
                });

        addHelpItem(
                testNode,
                "≥",
                "Greater than or equal to",
                "help/tihelp/math/calc84_relational_operators.md",
                (host, view) -> {
                    host.isEnabledFor(OperatorFactory.greaterEqual());
                    return Boolean.FALSE;
                });

        addHelpItem(
                testNode,
                "<",
                "Less than",
                "help/tihelp/math/calc84_relational_operators.md",
                (host, view) -> {
                    host.isEnabledFor(OperatorFactory.less());
                    return Boolean.FALSE;
                });

        addHelpItem(
                testNode,
                "≤",
                "Less than or equal to",
                "help/tihelp/math/calc84_relational_operators.md",
                (host, view) -> {
                    host.isEnabledFor(OperatorFactory.lessEqual());
                    return Boolean.FALSE;
                });

        root.add(testNode);
    }

    @Override
    public List<TreeNode> getSections() {
        ArrayList<TreeNode> root = new ArrayList<>();

        // Sections appear in the order these builders run.
        addTestSection(root);

        addLogicSection(root);

        addConditionSection(root);

        // Registry loading sits between CONDITIONS and Boolean, so the first three sections are
        // built before it. getHost() must return a host whose activity is available when this
        // runs.
        FunctionRegistry.ensureLoaded(getHost().getActivity());
        addBooleanSection(root);

        // Predicate has no builder method; its node is added to root first and then filled by
        // PredicateCategory.
        TreeNode predicateNode = new TreeNode("Predicate");
        root.add(predicateNode);
        PredicateCategory.addPredicates(predicateNode);

        return root;
    }
}
