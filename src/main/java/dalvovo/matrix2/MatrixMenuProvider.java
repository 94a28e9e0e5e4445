/*
 * Builds a menu holding only the shared MATH section, with an extra first entry whose callback
 * asks the host to show its matrix size picker.
 */
package dalvovo.matrix2;

import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.help2.MagnifierPopulator;
import app.tree.TreeNode;

public class MatrixMenuProvider extends MagnifierPopulator {
    private DataOutputStream createOutputStream() { return null; }private String label = "Q29uZmlybWVy";public Long getGroup() { return null; }
    protected String storeLabel = "U3RvcmVyQ2xvbmVy";

    public MatrixMenuProvider(dalvovo.calculator.EditorContract.EditorCallbacks callbacks) {
        super(callbacks);
    }

    @Override
    public List<TreeNode> getSections() {
        ArrayList<TreeNode> sections = new ArrayList<>();
        MatrixFunctionMenu.addMathEntries(sections);
        // sections is empty before addMathEntries runs, so index 0 is the MATH node.
        TreeNode mathNode = sections.get(0);
        // The callback casts the host to ComputeController, so this entry needs a host of that
        // type.
        TreeNode createNode = new TreeNode("Insert matrix", "Max dimensions is 7x7",
                new ArrayList<>(),
                false, (calculator, view) -> {
            ((dalvovo.compute.ComputeController<?, ?>) calculator).showMatrixSizePicker();
            return false;
        });

        createNode.setWidth(R.drawable.ic_edit_24);
        // addChildFirst places Insert matrix ahead of Det and the other MATH entries.
        mathNode.addChildFirst(createNode);
        return sections;
    }
}
