/*
 * Builds the list catalog as a tree of help sections. getSections creates a fresh root list on
 * every call and fills it by calling the three private builders in order, so the sections appear
 * as NAMES, OPS, MATH. Each builder creates its own TreeNode, attaches entries through the
 * inherited help-item helpers, and appends the node to the shared root list. Each entry's callback
 * hands the host a function, statistics command or vector variable, ignores what the host returns,
 * and yields Boolean.FALSE. Nothing is cached, so repeated calls produce new node trees.
 */
package dalvovo.catalog3;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.catalog.ListProvider;
import dalvovo.functions.FunctionFactory;
import dalvovo.host.KeyboardHost;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.callback.ActionCallback;
import dalvovo.stats.StatCommands;
import dalvovo.statistics.VariableFactory;
import app.tree.TreeNode;

/**
 * Catalog provider for list operations and functions.
 *
 * This class organizes list-related help topics into hierarchical sections:
 * - NAMES: List variable names
 * - OPS: List-specific operations (dim, fill, seq, etc.)
 * - MATH: Mathematical functions that work on lists (min, max, mean, etc.)
 */
public class ListCatalog extends MagnifierPopulator {

    /**
     * Creates a new ListCatalog.
     *
     * @param editorCallbacks The editor callbacks for interacting with the calculator.
     */
    public ListCatalog(EditorContract.EditorCallbacks editorCallbacks) {
        // ListCatalog declares no fields; the editor callbacks go straight to the parent
        // constructor.
        super(editorCallbacks);
    }

    /**
     * Adds the OPS section with list-specific operations.
     *
     * @param root The section list to add the OPS section to.
     */
    private void addOpsSection(ArrayList<TreeNode> root) {
        // Only the OPS node is explicitly enabled; the NAMES and MATH builders never call
        // setEnabled.
        TreeNode opsNode = new TreeNode("OPS");
        opsNode.setEnabled(true);

        // Arguments are label, short description, help resource path and click callback; the Dim
        // function is built when the callback runs, not when the tree is built.
        addHelpItem(
                opsNode,
                "dim(list)",
                "returns the length (number of elements) of list",
                "help/tihelp/list/calc84dim.md",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        // The result of isVisibleFor is discarded, so the callback yields FALSE
                        // whatever the host reports.
                        host.isVisibleFor(FunctionFactory.function("Dim"));
                        return Boolean.FALSE;
                    }
                });

        addHelpItem(
                opsNode,
                "Fill(value,listname)",
                "replaces each element in listname with value",
                "help/tihelp/list/calc84fill.md",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isVisibleFor(FunctionFactory.function("Fill"));
                        return Boolean.FALSE;
                    }
                });

        addHelpItem(
                opsNode,
                "seq(expression,variable,begin,end[,increment])",
                "Creates a sequence.",
                "help/tihelp/list/calc84seq.md",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        // functionWithAlias pairs the lowercase display name seq with the name
                        // ListSequence, unlike the single-name function calls above.
                        host.isVisibleFor(
                                FunctionFactory.functionWithAlias("seq", "ListSequence"));
                        return Boolean.FALSE;
                    }
                });

        // The label is a string concatenation that gives ΔList(list); the same concatenation
        // supplies the display name passed to functionWithAlias below.
        addHelpItem(
                opsNode,
                "Δ" + "List(list)",
                "Returns difference of successive elements.",
                "help/tihelp/list/calc84DeltaList.md",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isVisibleFor(
                                FunctionFactory.functionWithAlias("Δ" + "List", "DeltaList"));
                        return Boolean.FALSE;
                    }
                });

        addHelpItem(
                opsNode,
                "cumSum(list)",
                "Returns a list of cumulative sums.",
                "help/tihelp/list/calc84cumSum.md",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isVisibleFor(FunctionFactory.function("cumSum"));
                        return Boolean.FALSE;
                    }
                });

        addHelpItem(
                opsNode,
                "augment(listA,listB)",
                "Concatenates two lists.",
                "help/tihelp/list/calc84augment.md",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isVisibleFor(FunctionFactory.function("Augment"));
                        return Boolean.FALSE;
                    }
                });

        // Headers and provider entries land in call order, so each header must be added before the
        // names it introduces; ListProvider appends those names into this same OPS node.
        addHeaderItem(opsNode, "Additional functions");
        ListProvider.addListNames(opsNode);

        addHeaderItem(opsNode, "Sorting");
        ListProvider.addSortingNames(opsNode);

        // The node is appended only after it is fully populated, and it follows NAMES because
        // getSections calls the builders in that order.
        root.add(opsNode);
    }

    /**
     * Adds the MATH section with mathematical functions that work on lists.
     *
     * @param root The section list to add the MATH section to.
     */
    private void addMathSection(ArrayList<TreeNode> root) {
        // min and max below share one help file, as do mean and median, so editing one of those
        // files changes two entries.
        TreeNode mathNode = new TreeNode("MATH");

        addHelpItem(
                mathNode,
                "min(listA[,listB])",
                "Returns minimum element of a list.",
                "help/tihelp/list/ti_min_max.md",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        // min and max resolve through functionWithAlias to MinList and MaxList,
                        // while the rest of this section takes its tokens from StatCommands.
                        host.isVisibleFor(FunctionFactory.functionWithAlias("min", "MinList"));
                        return Boolean.FALSE;
                    }
                });

        addHelpItem(
                mathNode,
                "max(listA[,listB])",
                "Returns maximum element of a list.",
                "help/tihelp/list/ti_min_max.md",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isVisibleFor(FunctionFactory.functionWithAlias("max", "MaxList"));
                        return Boolean.FALSE;
                    }
                });

        addHelpItem(
                mathNode,
                "mean(list[,freqlist])",
                "Returns mean of a list.",
                "help/tihelp/list/ti_mean_median.md",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        // Statistics entries ask StatCommands for a new command object on each
                        // click, not once at build time.
                        host.isVisibleFor(StatCommands.mean());
                        return Boolean.FALSE;
                    }
                });

        addHelpItem(
                mathNode,
                "median(list[,freqlist])",
                "Returns median of a list.",
                "help/tihelp/list/ti_mean_median.md",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isVisibleFor(StatCommands.median());
                        return Boolean.FALSE;
                    }
                });

        addHelpItem(
                mathNode,
                "sum(list[,start,end])",
                "Returns sum of elements in a list.",
                "help/tihelp/list/ti_sum.md",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isVisibleFor(StatCommands.sum());
                        return Boolean.FALSE;
                    }
                });

        addHelpItem(
                mathNode,
                "prod(list[,start,end])",
                "Returns product of elements in list.",
                "help/tihelp/list/ti_prod.md",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isVisibleFor(StatCommands.product());
                        return Boolean.FALSE;
                    }
                });

        addHelpItem(
                mathNode,
                "stdDev(list[,freqlist])",
                "Returns standard deviation of a list.",
                "help/tihelp/list/ti_stdDev.md",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isVisibleFor(StatCommands.stdDev());
                        return Boolean.FALSE;
                    }
                });

        addHelpItem(
                mathNode,
                "variance(list[,freqlist])",
                "Returns the variance of a list.",
                "help/tihelp/list/ti_variance.md",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isVisibleFor(StatCommands.variance());
                        return Boolean.FALSE;
                    }
                });

        root.add(mathNode);
    }

    /**
     * Adds the NAMES section with list names.
     *
     * @param root The section list to add the NAMES section to.
     */
    private void addNamesSection(ArrayList<TreeNode> root) {
        TreeNode namesNode = new TreeNode("NAMES");

        // NAMES gets one entry per label, in the order getLabels returns them; an empty label list
        // leaves NAMES with no children.
        for (String label : VariableFactory.getLabels()) {
            addHelpItemWithoutFile(
                    namesNode,
                    label,
                    label.equals("RESID") ? "Automatic Residual List" : null,
                    new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View view) {
                            // The enhanced-for variable is effectively final per iteration, so
                            // each callback builds the vector variable for its own label, and only
                            // when clicked. This entry uses isEnabledFor rather than isVisibleFor.
                            host.isEnabledFor(VariableFactory.createVectorVariable(label));
                            return Boolean.FALSE;
                        }
                    });
        }

        root.add(namesNode);
    }

    @Override
    public List<TreeNode> getSections() {
        // Builds a new list and new nodes on every call; callers never share a tree.
        ArrayList<TreeNode> root = new ArrayList<>();

        addNamesSection(root);

        addOpsSection(root);

        addMathSection(root);

        return root;
    }
}
