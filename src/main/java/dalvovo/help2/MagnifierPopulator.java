/*
 * Builds the help trees shown in tabbed popups: static helpers create TreeNode items, attach help
 * content files chosen by extension, and bind a click action that receives a KeyboardHost and the
 * view. Every item helper ends in addHelpItemDetailed, so file sorting and child attachment happen
 * in one place. Function items first load FunctionLibrary, then take their label, description and
 * file from its entry. A subclass supplies getSections, and the instance methods pass those
 * sections to a TabMenuPopup built on the editor host's activity, shown below an anchor view.
 */
package dalvovo.help2;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import ncalcfx.brigde.LogicRecordEditorFlattenerAssignment;

import dalvovo.callback.ActionCallback;
import dalvovo.named.Named;
import dalvovo.named.TextItem;
import dalvovo.named.StageHolder;
import dalvovo.named.MarkerHolder;
import dalvovo.calculator.EditorContract;
import dalvovo.functions.FunctionFactory;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.markup.FunctionLibrary;
import dalvovo.host.KeyboardHost;
import dalvovo.text.TabMenuPopup;
import dalvovo.text3.HtmlText;
import dalvovo.util3.AppLog;
import dalvovo.videos.VideoEntry;
import app.tree.TreeNode;

public abstract class MagnifierPopulator {
    /**
     * Tag for the log lines written when a popup is asked for without an anchor view.
     */
    private static final String logTag="MagnifierPopulatorAffirmer";
    /**
     * Editor callbacks kept for this populator's lifetime; they supply the activity the popup is
     * built on and format string resources. They are separate from the KeyboardHost that item
     * actions receive.
     */
    private EditorContract.EditorCallbacks host;

    /**
     * Sections this populator contributes; read on every show and by addSection, which copies the
     * children of each section.
     */
    public abstract List<TreeNode> getSections();

    public MagnifierPopulator(EditorContract.EditorCallbacks host) {
        this.host = host;
    }

    /**
     * A plain section: no content files, no click action, and nothing copied from another
     * populator.
     */
    public static TreeNode createSection(TreeNode root, CharSequence title) {
        return addSection(root, title, null);
    }

    public static TreeNode addHelpItem(TreeNode sectionNode, CharSequence name, CharSequence shortDescription, String filePath,
                                       ActionCallback<Boolean,KeyboardHost> action)
    {
        // Wraps the single path in a one-element array, so a null path becomes {null}, which
        // addHelpItemDetailed skips, leaving the item with no files.
        return addHelpItemWithFiles(sectionNode, name, shortDescription, new String[] { filePath }, action);
    }

    public static TreeNode addHelpItemWithoutFile(TreeNode sectionNode, CharSequence name, CharSequence shortDescription,
                                                  ActionCallback<Boolean,KeyboardHost> action)
    {
        // Goes through addHelpItem with a null path, so the node gets an empty file list rather
        // than a null one.
        return addHelpItem(sectionNode, name, shortDescription, null, action);
    }

    public static TreeNode addHelpItemWithFiles(TreeNode sectionNode, CharSequence name, CharSequence shortDescription,
                                                String[] filePaths,
                                                ActionCallback<Boolean,KeyboardHost> action)
    {
        // Items made this way start collapsed.
        return addHelpItemDetailed(sectionNode, name, shortDescription, filePaths, false, action);
    }

    public static TreeNode addHelpItemDetailed(TreeNode sectionNode, CharSequence name, CharSequence shortDescription,
                                                String[] filePaths,
                                                boolean expanded,
                                                ActionCallback<Boolean,KeyboardHost> actionClicked)
    {
        // the kind of help content is chosen by the file extension
        List<Named> files = new ArrayList<>();
        // A null array gives the node an empty file list.
        if (filePaths!=null)
            for (String filePath : filePaths)
                if (filePath != null) {
                    // Suffix tests are case-sensitive and in array order: "a.jpg" becomes a
                    // StageHolder, "a.md" a MarkerHolder, "a.xml" a TextItem, while "a.PNG" or
                    // "a.txt" matches no branch and is left out without any error.
                    if (filePath.endsWith(".jpg") || filePath.endsWith(".jpeg") || filePath.endsWith(".png")) {
                        files.add(new StageHolder(filePath));
                    } else if (filePath.endsWith(".md")) {
                        files.add(new MarkerHolder(filePath));
                    } else if (filePath.endsWith(".xml")) {
                        files.add(new TextItem(filePath));
                    }
                }

        // The click action and expanded flag are stored on the node as given, and may be null or
        // false.
        TreeNode node = new TreeNode(name, shortDescription, files, expanded, actionClicked);
        // The new node is appended to the section as well as returned, so callers can keep adding
        // children beneath it.
        sectionNode.addChild(node);
        return node;
    }

    public static TreeNode addSimpleHelpItem(TreeNode sectionNode, CharSequence name,
                                             ActionCallback<Boolean,KeyboardHost> actionClockwise) {
        // Name-only item with no short description and no files.
        return addHelpItemWithoutFile(sectionNode, name, null, actionClockwise);
    }

    public static TreeNode addSection(TreeNode root, CharSequence title, MagnifierPopulator magnifierSection) {
        // The section node itself carries no files and no action; it is appended to root before
        // any children are copied in.
        TreeNode sectionNode = addHelpItemWithoutFile(root, title, null, null);
        // Each section of the given populator is flattened one level: its children, not the
        // section node itself, go under the new section, in the order getSections returns them.
        if (magnifierSection!=null)
            for (TreeNode subSection : magnifierSection.getSections())
                sectionNode.addChildren(subSection.getChildren());
        return sectionNode;
    }

    public static void addAbsoluteValueItem(TreeNode root) {
        addHelpItem(root, "abs(value)", "Absolute value",
                "help/tihelp/math/ti_abs.md",
                (host,view) -> host.insertAbs());
    }

    public static void addNCrItem(TreeNode root) {
        addHelpItem(root, "nCr", "items nCr number. Number of combinations",
                "help/tihelp/math/ti_nCr.md",
                (host,view) -> {
                    host.insertCombination();
                    return false;
                });
    }

    public static void addFactorialItem(TreeNode root) {
        addHelpItem(root, "!", "Factorial",
                "help/tihelp/math/ti_factorial.md",
                (host,view) -> host.insertFactorial());
    }

    public static void addFractionItem(TreeNode root) {
        addHelpItem(root, "n/d", "Displays the fraction template",
                "help_images/fraction.jpg",
                (host,view) -> {
                    host.insertFraction();
                    return false;
                });
    }

    /**
     * The n/d fraction template, as the NUMBER sections name it (it follows the Un/d item there).
     */
    public static void addNumberItem(TreeNode root) {
        // Adds the same node as addFractionItem, with the same label, image and action.
        addFractionItem(root);
    }

    public static void addFunctionItemsFromNames(TreeNode root, List<String> items) {
        // Passes an empty list, so none of these items starts expanded.
        addFunctionItems(root, items, new ArrayList<>());
    }

    public static void addFunctionItems(TreeNode root, List<String> items, List<String> groupsExpandedByDefault) {
        // The library is loaded before any lookup, so find below works on loaded data on the first
        // call too.
        FunctionLibrary.load(LogicRecordEditorFlattenerAssignment.getAppContext());
        for (String item : items) {
            VideoEntry videoEntry = FunctionLibrary.find(item);
            VideoEntry.Section section;
            String name, description;
            // With no entry or no sections, the raw item string is the label, there is no
            // description, and the action falls back to the visibility check.
            if (videoEntry==null || videoEntry.getSections()==null || videoEntry.getSections().isEmpty()) {
                name = item;
                description = null;
                section = null;
            } else {
                // Only the first section of the entry is used for the label, the description and
                // the permission tags.
                section = videoEntry.getSections().get(0);
                // Builds a call-style label from the section name and its tags joined by ", ":
                // name "Max" with tags ["a", "b"] gives "Max(a, b)", and null tags give "Max()".
                name = section.getName()+"("+String.join(", ", section.getTags()!=null?section.getTags():new ArrayList<>())+")";
                description = section.getLabel();
            }
            // The file path is set whenever an entry exists, even one without sections; whether
            // content is attached still depends on the file name's extension in
            // addHelpItemDetailed.
            addHelpItemDetailed(root, name, description,
                    videoEntry==null?null:new String[] {"help/functions/"+videoEntry.getFileName()},
                    groupsExpandedByDefault.contains(item),
                    (host,view) -> {
                        // section is assigned exactly once on each branch above, so the lambda can
                        // capture it; with no tags the result of isVisibleFor is returned.
                        if (section==null || section.getTags()==null || section.getTags().isEmpty())
                            return host.isVisibleFor(FunctionFactory.function(item));
                        // With tags present, the permission check's result becomes the action's
                        // result, and the visibility check is not made.
                        return host.checkPermissions(
                                FunctionFactory.function(item),
                                section.getTags());
                    });
        }
    }

    public static void addHeaderItem(TreeNode root, CharSequence title) {
        // Built directly rather than through addHelpItemDetailed, so the header has an empty file
        // list and no action.
        TreeNode section = new TreeNode(title, null,
                new ArrayList<>(), false, null);
        // Only header nodes created here are marked selected.
        section.setSelected(true);
        root.addChild(section);
    }

    public static void addHyperbolicFunctions(ArrayList<TreeNode> trees) {
        // The section node is added to the caller's list before its items are attached, so the
        // list holds the finished section once this returns.
        TreeNode sectionNode = new TreeNode("Hyperbolic");
        trees.add(sectionNode);
        addHelpItemWithFiles(sectionNode, "Sinh(value)", "Hyperbolic sine",
                new String[]{"help/functions/Sinh.xml"},
                (host,view) -> {
                    // Each action in this section calls isVisibleFor, discards its result and
                    // returns false.
                    host.isVisibleFor(FunctionFactory.Sinh());
                        return false;
                    });
        addHelpItemWithFiles(sectionNode, "Cosh(value)", "Hyperbolic cosine",
                new String[]{"help/functions/Cosh.xml"},
                (host1,view) -> {
                    host1.isVisibleFor(FunctionFactory.Cosh());
                    return false;
                });
        addHelpItemWithFiles(sectionNode, "Tanh(value)", "Hyperbolic tangent",
                new String[]{"help/functions/Tanh.xml"},
                (host1,view) -> {
                    host1.isVisibleFor(FunctionFactory.Tanh());
                    return false;
                });
        addHelpItemWithFiles(sectionNode, "Coth(value)", "Hyperbolic cotangent",
                new String[]{"help/functions/Coth.xml"},
                (host1,view) -> {
                    host1.isVisibleFor(FunctionFactory.Coth());
                    return false;
                });
        addHelpItemWithFiles(sectionNode, "Sech(value)", "Hyperbolic secant",
                new String[]{"help/functions/Sech.xml"},
                (host1, view) -> {
                    // Sech, Csch, ArcSech, ArcCsch, ArcSec and ArcCsc are built by name through
                    // FunctionFactory.function; the others use dedicated factory methods.
                    host1.isVisibleFor(FunctionFactory.function("Sech"));
                    return false;
                });
        addHelpItemWithFiles(sectionNode, "Csch(value)", "Hyperbolic cosecant",
                new String[]{"help/functions/Csch.xml"},
                (host, view) -> {
                    host.isVisibleFor(FunctionFactory.function("Csch"));
                    return false;
                });
        addHelpItemWithFiles(sectionNode, "ArcSinh(value)", "Hyperbolic arcsine",
                new String[]{"help/functions/ArcSinh.xml"},
                (host,view) -> {
                    host.isVisibleFor(FunctionFactory.ArcSinh());
                    return false;
                });
        addHelpItemWithFiles(sectionNode, "ArcCosh(value)", "Hyperbolic arccosine",
                new String[]{"help/functions/ArcCosh.xml"},
                (host,view) -> {
                    host.isVisibleFor(FunctionFactory.ArcCosh());
                    return false;
                });
        addHelpItemWithFiles(sectionNode, "ArcTanh(value)", "Hyperbolic arctangent",
                new String[]{"help/functions/ArcTanh.xml"},
                (host,view) -> {
                    host.isVisibleFor(FunctionFactory.ArcTanh());
                    return false;
                });
        addHelpItemWithFiles(sectionNode, "ArcCoth(value)", "Inverse hyperbolic cotangent",
                new String[]{"help/functions/ArcCoth.xml"},
                (host,view) -> {
                    host.isVisibleFor(FunctionFactory.ArcCoth());
                    return false;
                });
        addHelpItemWithFiles(sectionNode, "ArcSech(value)", "Inverse hyperbolic secant",
                new String[]{"help/functions/ArcSech.xml"},
                (host1,view) -> {
                    host1.isVisibleFor(FunctionFactory.function("ArcSech"));
                    return false;
                });
        addHelpItemWithFiles(sectionNode, "ArcCsch(value)", "Inverse hyperbolic cosecant",
                new String[]{"help/functions/ArcCsch.xml"},
            (host, view) -> {
                host.isVisibleFor(FunctionFactory.function("ArcCsch"));
                return false;
            });

        // The header and the trigonometric items after it go into the same Hyperbolic section, not
        // into a new one.
        addHeaderItem(sectionNode, "Additional trigonometric functions");
        addHelpItemWithFiles(sectionNode, "Cot(expr)", "the cotangent function",
                new String[]{"help/functions/Cot.xml"},
                (host,view) -> {
                    host.isVisibleFor(FunctionFactory.Cot());
                    return false;
                });
        addHelpItemWithFiles(sectionNode, "ArcCot(z)", "returns the inverse cotangent of z",
                new String[]{"help/functions/ArcCot.xml"},
                (host,view) -> {
                    host.isVisibleFor(FunctionFactory.ArcCot());
                    return false;
                });
        addHelpItemWithFiles(sectionNode, "Sec(z)", "returns the secant of z",
                new String[]{"help/functions/Sec.xml"},
                (host,view) -> {
                    host.isVisibleFor(FunctionFactory.Sec());
                    return false;
                });
        addHelpItemWithFiles(sectionNode, "ArcSec(z)", "returns the inverse secant of z",
                new String[]{"help/functions/ArcSec.xml"},
                (host,view) -> {
                    host.isVisibleFor(FunctionFactory.function("ArcSec"));
                    return false;
                });
        addHelpItemWithFiles(sectionNode, "Csc(z)", "returns the cosecant of z",
                new String[]{"help/functions/Csc.xml"},
                (host,view) -> {
                    host.isVisibleFor(FunctionFactory.Csc());
                    return false;
                });
        addHelpItemWithFiles(sectionNode, "ArcCsc(z)", "returns the inverse cosecant of z",
                new String[]{"help/functions/ArcCsc.xml"},
                (host,view) -> {
                    host.isVisibleFor(FunctionFactory.function("ArcCsc"));
                    return false;
                });
    }

    public static void addLogBaseItem(TreeNode root) {
        // No help file is attached; only the label and description tell the user about this
        // function.
        addHelpItemWithoutFile(root, "logBASE(value, base)", "Returns the logarithm of a specifed value determined from a specified base.",
                (host,view) -> host.insertLogBase());
    }

    public static void addMixedFractionItem(TreeNode root) {
        addHelpItem(root, "Un/d", "Displays the mixed number template",
                "help_images/mixed_fraction.jpg",
                (host,view) -> host.onMixedFractionKey());
    }

    public static void addNthRootItem(TreeNode root) {
        // The label is a Spanned built from HTML with a small superscript x, which is why item
        // names are CharSequence rather than String.
        addHelpItem(root, HtmlText.toSpanned("<sup><small>x</small></sup>√("), "Calculates the n-th root.",
                "help_images/nth_root.jpg",
                (host,view) -> host.insertRoot());
    }

    public static void addNDerivItem(TreeNode root) {
        addHelpItemWithFiles(root, "nDeriv(", "Computes the numerical derivative",
                new String[] {"help_images/derivative_1.jpg", "help_images/derivative_2.jpg"},
                (host,view) -> {
                    host.insertDerivative();
                    return false;
                });
    }

    public static void addFnIntItem(TreeNode root) {
        addHelpItemWithFiles(root, "fnInt(expression,variable,lower,upper)", "Computes the function integral.",
                new String[] { "help_images/integral.jpg"},
                (host,view) -> {
                    host.insertIntegral();
                    return false;
                });
    }

    public static void addNPrItem(TreeNode root) {
        addHelpItem(root, "nPr", "items nPr number. Number of permutations",
                "help/tihelp/math/ti_nPr.md",
                (host,view) -> {
                    host.insertPermutation();
                    return false;
                });
    }

    public static TreeNode addExpandedHelpItem(TreeNode sectionNode, CharSequence name, CharSequence shortDescription, String filePath,
                                       ActionCallback<Boolean,KeyboardHost> action)
    {
        // Same as addHelpItem except the item starts expanded; a null path is still skipped.
        return addHelpItemDetailed(sectionNode, name, shortDescription, new String[]{filePath}, true, action);
    }

    public static void addProductItem(TreeNode root) {
        addHelpItemWithoutFile(root, "prod(expr[,start,end])", "Evaluates the discrete product of expr with x ranging from start to end.",
                (host,view) -> {
                    host.insertProduct();
                    return false;
                });
    }

    public static void addSummationItem(TreeNode root) {
        addHelpItemWithoutFile(root, "summation Σ(expression[,start,end])", "Returns the sum of elements of list from start to end, where start <= end.",
                (host,view) -> {
                    host.insertSummation();
                    return false;
                });
    }

    public EditorContract.EditorCallbacks getHost() {
        return host;
    }

    public String getString(int stringResourceID) {
        // Delegates to the editor host, so this works only after the constructor has stored a
        // host.
        return getHost().formatString(stringResourceID);
    }
    public String getFormattedString(int stringResourceID, Object formatValue) {
        return getHost().formatString(stringResourceID, formatValue);
    }
    public void onItemSelected(KeyboardHost host, View anchorView) {
        // onItemSelected, show and open all reach the same popup with the default height.
        showPopup(host,anchorView);
    }

    /** The keypads' and editors' names for showPopup. */
    public void show(KeyboardHost host, View anchorView) {
        showPopup(host, anchorView);
    }

    public void open(KeyboardHost host, View anchorView) {
        showPopup(host, anchorView);
    }

    /** Shows the popup opened on the given tab (section index). */
    public void showTab(KeyboardHost host, View anchorView, int tab) {
        // Without an anchor nothing is shown; the call is only logged.
        if (anchorView == null) {
            AppLog.info(logTag, "showTab anchorView = null");
            return;
        }
        // The popup is built on the editor host's activity, while the KeyboardHost argument is
        // what item actions get; the height is the same -1 that showPopup passes.
        TabMenuPopup menuPages = new TabMenuPopup(this.host.getActivity(), host, getSections(), true, -1);
        // The tab is selected before the popup is shown, so it opens on that section.
        menuPages.selectTab(tab);
        menuPages.showAsDropDown(anchorView);
    }

    public void showPopup(KeyboardHost host, View anchorView) {
        // -1 is the height every other entry point here passes.
        showPopupAt(host, anchorView, -1);
    }

    public void showPopupAt(KeyboardHost host, View anchorView, int preferredHeight) {
        // Same early return as showTab, logged under the showSmallPopup name.
        if (anchorView==null) {
            AppLog.info(logTag, "showSmallPopup anchorView = null");
            return;
        }
        AppCompatActivity context = this.host.getActivity();
        // getSections is called on each show, so the popup lists whatever it returns at that
        // moment.
        TabMenuPopup menuPages = new TabMenuPopup(context, host, getSections(), true, preferredHeight);
        menuPages.showAsDropDown(anchorView);
    }

    public static List<String> stripFunctionPaths(String[] paths) {
        // Turns function file paths back into bare names: "help/functions/Sinh.xml" becomes
        // "Sinh". replace removes every occurrence anywhere in the string, and a null array or
        // null element throws a NullPointerException.
        return Arrays.stream(paths)
                .map(x->x.replace("help/functions/","").replace(".xml",""))
                .collect(Collectors.toList());
    }

    /**
     * Like addFunctionItems, but the label is always the raw item string, no item starts expanded,
     * and the action asks whether the item is enabled as a named constant.
     */
    public static void addFunctionItemsSimple(TreeNode root, List<String> items) {
        FunctionLibrary.load(LogicRecordEditorFlattenerAssignment.getAppContext());
        for (String item : items) {
            VideoEntry videoEntry = FunctionLibrary.find(item);
            VideoEntry.Section section;
            String description;
            // Without a usable entry the item has no description; a file path is still attached
            // when the entry exists.
            if (videoEntry==null || videoEntry.getSections()==null || videoEntry.getSections().isEmpty()) {
                description = null;
            } else {
                section = videoEntry.getSections().get(0);
                description = section.getLabel();
            }
            addHelpItemDetailed(root, item, description,
                    videoEntry==null?null:new String[] {"help/functions/"+videoEntry.getFileName()},
                    false,
                    (host,view) -> host.isEnabledFor(ConstantFactory.named(item)));
        }
    }
}
