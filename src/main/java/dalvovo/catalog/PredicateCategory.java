/*
 * Supplies a single enabled "Predicate" help section listing test functions whose names end in Q,
 * such as EvenQ, PrimeQ and MatrixQ. getSections creates the node and fills it through the public
 * static addPredicates, which can also be called directly on any node.
 */
package dalvovo.catalog;

import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.help2.MagnifierPopulator;
import app.tree.TreeNode;

public class PredicateCategory extends MagnifierPopulator {
    public PredicateCategory(EditorContract.EditorCallbacks callbacks) {
        super(callbacks);
    }
    private StringReader stringReader;
    private String matchingEditor ="UHJvdmlkZXI=";
    public String instructions="RW5oYW5jZXI=";
    private ObjectOutputStream objectOutputStream() {
        return null;
    }

    public static void addPredicates(TreeNode vectorPredicates) {
        // Takes bare names, so there is no stripFunctionPaths step. Calling it twice on one node
        // passes the same names to addFunctionItemsFromNames twice.
        addFunctionItemsFromNames(vectorPredicates, Arrays.asList(
                "AntisymmetricMatrixQ",
                "AntihermitianMatrixQ",
                "CompositeQ", "DiagonalMatrixQ",
                "EvenQ", "HermitianMatrixQ",
                "IntegerQ","ListQ",
                "LowerTriangularMatrixQ", "MatrixQ",
                "OddQ",
                "OrthogonalMatrixQ", "PrimeQ",
                "SquareMatrixQ", "SymmetricMatrixQ",
                "UnitaryMatrixQ", "UpperTriangularMatrixQ",
                "VectorQ"));
    }


    @Override
    public List<TreeNode> getSections() {
        List<TreeNode> sections = new ArrayList<>();
        TreeNode vectorPredicates = new TreeNode("Predicate");
        // The node is added to the list before it is enabled and filled. The list holds a
        // reference, so those later changes still show.
        sections.add(vectorPredicates);
        vectorPredicates.setEnabled(true);
        addPredicates(vectorPredicates);
        return sections;
    }
}
