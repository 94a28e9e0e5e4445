/*
 * Builds the help-catalog tree for algebra. getSections returns five top-level TreeNode sections
 * in a fixed order: algebra, polynomial, assumption, domain and sides. The algebra and sides
 * builders are static, so they can run without an instance. The polynomial and domain sections
 * come from other classes in this package. Entries are added through the inherited
 * MagnifierPopulator helpers, either as detailed items with a description, help file and action,
 * or as plain items built from bare function names.
 */
package dalvovo.catalog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import dalvovo.calculator.EditorContract;
import dalvovo.functions.FunctionFactory;
import dalvovo.help2.MagnifierPopulator;
import app.tree.TreeNode;

public class AlgebraCategories extends MagnifierPopulator {
    public String encodedTag = "R3JhZGVy";
    private String encodedLabel = "SWxsdXN0cmF0b3I=";
    public BufferedInputStream inputStream;
    public PrintWriter writer;

    public AlgebraCategories(EditorContract.EditorCallbacks editorCallbacks) {
        super(editorCallbacks);
    }

    /**
     * Appends an enabled "Algebra" folder to the caller's list and then fills it. Adding it before
     * filling works because the list holds the same node object, so children added later show up
     * through it.
     */
    public static void addAlgebraItems(List<TreeNode> list) {
        TreeNode newFolder = new TreeNode("Algebra");
        newFolder.setEnabled(true);
        list.add(newFolder);
        // Each detailed entry pairs a signature, a one-line description and its help XML path with
        // an action. The action asks the host about the matching function's visibility and then
        // returns Boolean.FALSE. Factor, Simplify and ExpandAll get this form.
        MagnifierPopulator.addHelpItemDetailed(newFolder, "Factor(expr)", "factors the polynomial expression `expr`", new String[]{"help/functions/Factor.xml"}, true, (host, view) -> {
            host.isVisibleFor(FunctionFactory.function("Factor"));
            return Boolean.FALSE;
        });

        MagnifierPopulator.addHelpItemDetailed(newFolder, "Simplify(expr)", "simplifies `expr`", new String[]{"help/functions/Simplify.xml"}, true, (host, view) -> {
            host.isVisibleFor(FunctionFactory.function("Simplify"));
            return Boolean.FALSE;
        });

        MagnifierPopulator.addHelpItemDetailed(newFolder, "ExpandAll(expr)", "expands out all positive integer powers and products of sums in `expr`.", new String[]{"help/functions/ExpandAll.xml"}, true, (host, view) -> {
            host.isVisibleFor(FunctionFactory.function("ExpandAll"));
            return Boolean.FALSE;
        });

        // The remaining functions are listed by help-file path and reduced to names by
        // stripFunctionPaths. The second argument names Factor, Expand, ExpandAll and Simplify;
        // Expand appears both there and in the path list.
        MagnifierPopulator.addFunctionItems(newFolder, stripFunctionPaths(new String[]{"help/functions/Apart.xml", "help/functions/Cancel.xml",
                "help/functions/ComplexExpand.xml", "help/functions/Denominator.xml", "help/functions/Distribute.xml",
                "help/functions/ExpandDenominator.xml", "help/functions/ExpandNumerator.xml", "help/functions/Expand.xml",
                "help/functions/FactorSquareFree.xml", "help/functions/FactorSquareFreeList.xml",
                "help/functions/FactorTermsList.xml", "help/functions/FactorTerms.xml", "help/functions/FullSimplify.xml",
                "help/functions/FunctionExpand.xml", "help/functions/Numerator.xml",
                "help/functions/Piecewise.xml", "help/functions/PiecewiseExpand.xml", "help/functions/PowerExpand.xml",
                "help/functions/Reduce.xml", "help/functions/Together.xml", "help/functions/TrigExpand.xml",
                "help/functions/TrigReduce.xml", "help/functions/TrigToExp.xml", "help/functions/Variables.xml"}),
                Arrays.asList("Factor", "Expand", "ExpandAll", "Simplify"));
    }

    /**
     * Builds the Assumption section by turning each entry into a bare name. For example,
     * "help/functions/Refine.xml" loses its prefix and suffix and becomes "Refine". "NotElement"
     * contains neither substring and passes through unchanged. Unlike the Algebra folder, this
     * node gets no setEnabled call.
     */
    private static TreeNode createAssumptionSection() {
        List<String> functions = Arrays.stream(new String[]{"help/functions/Assuming.xml",
                "help/functions/Element.xml", "NotElement", "help/functions/Refine.xml"
        }).map(str -> str.replace("help/functions/", "").replace(".xml", "")).collect(Collectors.toList());
        TreeNode result = new TreeNode("Assumption");
        MagnifierPopulator.addFunctionItemsFromNames(result, functions);
        return result;
    }

    @Override
    public List<TreeNode> getSections() {
        // The order of the adds sets the order of the returned sections. The local algebra and
        // assumption helpers build new nodes on every call.
        List<TreeNode> list = new ArrayList<>();
        addAlgebraItems(list);
        list.add(PolynomialProvider.createPolynomial());
        list.add(createAssumptionSection());
        list.add(DomainCategories.buildDomains());
        list.add(createSidesSection());
        return list;
    }

    public File getFile() {
        return null;
    }

    /**
     * Public and static so the Sides group can be built without an instance. Its five
     * side-operation help paths are reduced to names by stripFunctionPaths before being added as
     * items.
     */
    public static TreeNode createSidesSection() {
        TreeNode tabSide = new TreeNode("Sides");
        MagnifierPopulator.addFunctionItemsFromNames(tabSide, MagnifierPopulator.stripFunctionPaths(new String[]{"help/functions/AddSides.xml",
                "help/functions/ApplySides.xml", "help/functions/DivideSides.xml", "help/functions/MultiplySides.xml", "help/functions/SubtractSides.xml"}));
        return tabSide;
    }
}
