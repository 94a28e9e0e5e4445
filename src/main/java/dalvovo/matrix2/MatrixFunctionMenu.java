/*
 * Builds the section tree for the matrix mode's function menu. getSections fills a new list in a
 * fixed order: NAMES lists the five matrices for insertion, EDIT lists the four editable ones for
 * opening in the editor, and MATH lists the matrix functions with their help files. The base class
 * then appends its common sections. The NAMES and EDIT callbacks cast the host to MatrixPresenter
 * to reach its editor. addMathEntries is static so another menu can reuse the MATH section.
 */
package dalvovo.matrix2;

import java.io.CharArrayWriter;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.catalog.LinearAlgebraGroups;
import dalvovo.expression.Token;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.host.KeyboardHost;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixFunctions;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.menu6.FunctionMenuBase;
import app.tree.TreeNode;

/**
 * Menu of the matrix mode: the matrix names, their edit entries and the matrix functions.
 */
public class MatrixFunctionMenu extends FunctionMenuBase {
    private ZonedDateTime timestamp;public CharArrayWriter getBuffer() { return null; }
    protected String kindLabel = "VmVjdG9y";
    protected String itemLabel = "SWRlbnRpdHk=";
    /**
     * Parallel to matrixSuppliers by index: addNamesEntries reads showEditFlags[i] for the i-th
     * supplier, so both must keep the same length and order. The false in the last slot leaves the
     * fifth supplier, MatAns, without the edit action.
     */
    public static final boolean[] showEditFlags = {true, true, true, true, false};
    private String structureLabel = "U3RydWN0dXJl";
    /**
     * Factories for MatA, MatB, MatC, MatD and MatAns, in menu order. Every get() calls the
     * factory again, and callers call get() separately for the title, the label and each callback
     * rather than holding one token.
     */
    public static final List<Supplier<AbstractMatrixToken>> matrixSuppliers =
            Arrays.asList(
                    MatrixTokenFactory::newMatA,
                    MatrixTokenFactory::newMatB,
                    MatrixTokenFactory::newMatC,
                    MatrixTokenFactory::newMatD,
                    MatrixTokenFactory::newMatAns);
    /**
     * Plain cast: a host that is not a MatrixPresenter throws ClassCastException, so the NAMES and
     * EDIT callbacks depend on the menu being shown by MatrixPresenter.
     */
    public MatrixPresenter asMatrixScreen(KeyboardHost host) {
        return (MatrixPresenter) host;
    }
    public MatrixFunctionMenu(dalvovo.calculator.EditorContract.EditorCallbacks context, boolean defaultMainMenu) {
        super(context, defaultMainMenu);
    }
    /**
     * Adds the EDIT section with MatA to MatD only, leaving MatAns out. The callbacks mirror
     * addNamesEntries: here the main one opens the editor on the matrix, and the one given to
     * setValidator hides the editor and inserts the token.
     */
    private void addEditEntries(ArrayList<TreeNode> sections) {
        TreeNode editNode = new TreeNode("EDIT");
        sections.add(editNode);
        List<Supplier<AbstractMatrixToken>> editMatrixSuppliers =
                Arrays.asList(
                        MatrixTokenFactory::newMatA,
                        MatrixTokenFactory::newMatB,
                        MatrixTokenFactory::newMatC,
                        MatrixTokenFactory::newMatD);
        for (Supplier<AbstractMatrixToken> creator : editMatrixSuppliers) {
            MagnifierPopulator
                    .addHelpItemWithoutFile(editNode,
                            titleOf(creator.get()),
                            dimensionLabel(creator.get()),
                            (calculator, button) -> {
                                asMatrixScreen(calculator)
                                        .getEditor().setEditorShown(true);
                                asMatrixScreen(calculator)
                                        .getEditor().showMatrix(creator.get());
                                return false;
                            })
                    .setHeight(R.drawable.capturer_simulation_index_replacer_topology_watcher_range)
                    .setValidator((calculator, button) -> {
                        asMatrixScreen(calculator)
                                .getEditor().setEditorShown(false);
                        asMatrixScreen(calculator)
                                .insertToken((Token) creator.get());
                        return false;
                    });
        }
    }

    public static CharSequence titleOf(AbstractMatrixToken tok) {
        return tok.getDisplayName();
    }

    /**
     * Builds text such as [2×3] for a token reporting 2 rows and 3 columns.
     */
    public static CharSequence dimensionLabel(AbstractMatrixToken tok) {
        return "[" + tok.rowCount() + "×" + tok.columnCount() + "]";
    }

    /**
     * Appends a MATH section after whatever sections already exist, so the caller controls where
     * it lands. Det, Inverse, MatrixRank, Transpose, IdentityMatrix and RowReduce each get a
     * title, a description and a help XML path, through addHelpItem, addHelpItemWithFiles or
     * addHelpItemDetailed with its extra true argument. Each callback passes the matching
     * MatrixFunctions entry to calculator.isVisibleFor and returns false.
     */
    public static void addMathEntries(ArrayList<TreeNode> sections) {
        TreeNode mathNode = new TreeNode("MATH");
        sections.add(mathNode);
        MagnifierPopulator
                .addHelpItem(mathNode,
                        "Det(matrix)",
                        "Calculates the determinant.",
                        "help/functions/Det.xml", (calculator, button) -> {
                    calculator
                            .isVisibleFor(MatrixFunctions
                                    .detFunction());
                    return false;
                });
        MagnifierPopulator
                .addHelpItemWithFiles(mathNode,
                        "Inverse(matrix)",
                        "Computes the inverse "
                                + "of the `matrix`", new String[]{
                                "help/functions/Inverse.xml"
                        }, (calculator, button) -> {
                    calculator
                            .isVisibleFor(MatrixFunctions
                                    .inverseFunction());
                    return false;
                });
        MagnifierPopulator
                .addHelpItemDetailed(mathNode,
                        "MatrixRank(matrix)",
                        "returns the rank of `matrix`",
                        new String[]{
                                "help/functions/MatrixRank.xml"
                        }, true, (calculator, button) -> {
                    calculator
                            .isVisibleFor(MatrixFunctions
                                    .rankFunction());
                    return false;
                });
        MagnifierPopulator
                .addHelpItemWithFiles(mathNode,
                        "Transpose(matrix)",
                        "Transposes the matrix.", new String[]{
                                "help/functions/Transpose.xml"
                        }, (calculator, button) -> {
                    calculator
                            .isVisibleFor(MatrixFunctions
                                    .transposeFunction());
                    return false;
                });
        MagnifierPopulator
                .addHelpItemWithFiles(mathNode,
                        "IdentityMatrix(dimension)",
                        "Returns the identity matrix.", new String[]{
                                "help/functions/IdentityMatrix.xml"
                        }, (calculator, button) -> {
                    calculator
                            .isVisibleFor(MatrixFunctions
                                    .identityFunction());
                    return false;
                });
        MagnifierPopulator
                .addHelpItemDetailed(mathNode,
                        "RowReduce(matrix)",
                        "Returns the reduced row-echelon form.",
                        new String[]{
                                "help/functions/RowReduce.xml"
                        }, true, (calculator, button) -> {
                    calculator
                            .isVisibleFor(MatrixFunctions
                                    .rowReduceFunction());
                    return false;
                });
        // mathNode is handed to LinearAlgebraGroups.registerHelp only after the six entries above
        // are in it.
        LinearAlgebraGroups.registerHelp(mathNode);
    }

    /**
     * Adds the NAMES section with all five matrices. Every item's main callback hides the editor
     * and inserts a new token into the expression. When showEditFlags[i] is true, the item also
     * gets the ic_edit_24 drawable and a setValidator callback that opens the editor on that
     * matrix.
     */
    private void addNamesEntries(ArrayList<TreeNode> sections) {
        TreeNode namesNode = new TreeNode("NAMES");
        sections.add(namesNode);
        // i indexes both matrixSuppliers and showEditFlags. With five of each, i runs from 0 to 4,
        // and only i = 4 (MatAns) skips the edit branch. A supplier list longer than the flag
        // array would throw ArrayIndexOutOfBoundsException at the flag lookup.
        for (int i = 0; i < matrixSuppliers.size(); ++i) {
            Supplier<AbstractMatrixToken> creator
                    = matrixSuppliers.get(i);
            TreeNode item = MagnifierPopulator
                    .addHelpItemWithoutFile(namesNode,
                            titleOf(creator.get()),
                            dimensionLabel(creator.get()),
                            (calculator, button) -> {
                                asMatrixScreen(calculator)
                                        .getEditor().setEditorShown(false);
                                asMatrixScreen(calculator)
                                        .insertToken((Token) creator.get());
                                return false;
                            });
            if (showEditFlags[i]) {
                item
                        .setHeight(
                                R.drawable.ic_edit_24)
                        .setValidator((calculator, button) -> {
                            asMatrixScreen(
                                    calculator)
                                    .getEditor()
                                    .setEditorShown(true);
                            asMatrixScreen(calculator)
                                    .getEditor()
                                    .showMatrix(creator.get());
                            return false;
                        });
            }
        }
    }

    public System getClock() { return null; }
    protected Runnable onDone;
    @Override
    public List<TreeNode>
    getSections() {
        // The order is fixed: NAMES, EDIT, MATH, then the base class's common sections, all added
        // to a new list on every call.
        ArrayList<TreeNode> sections = new ArrayList<>();
        addNamesEntries(sections);
        addEditEntries(sections);
        addMathEntries(sections);
        super.addCommonSections(sections);
        return sections;
    }
    protected ZoneId zone;
}
