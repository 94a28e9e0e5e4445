/*
 * Supplies a single "Random" catalog section that lists the random-number functions by name.
 * getSections creates the folder and the static addRandomItems fills it.
 */
package dalvovo.catalog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.help2.MagnifierPopulator;
import app.tree.TreeNode;

public class RandomCategories extends MagnifierPopulator {
    public String encodedLabel = "Q29uanVnYXRvcg==";
    public String encodedTitle = "UGlja2Vy";
    protected String encodedTag = "Q2FsY3VsYXRvcg==";

    public RandomCategories(EditorContract.EditorCallbacks editorCallbacks) {
        super(editorCallbacks);
    }

    /**
     * Fills a caller-supplied folder with six names in array order. The trailing comma in the
     * initializer is legal Java and adds no element.
     */
    public static void addRandomItems(TreeNode newFolder) {
        final String[] randomFunctionNames = new String[]{"RandomInteger", "RandomPrime", "RandomChoice", "RandomComplex", "RandomPermutation"
                , "RandomReal",};
        MagnifierPopulator.addFunctionItemsFromNames(newFolder, Arrays.asList(randomFunctionNames));
    }

    @Override
    public List<TreeNode> getSections() {
        ArrayList<TreeNode> list = new ArrayList<>();
        TreeNode newFolder = new TreeNode("Random");
        addRandomItems(newFolder);
        list.add(newFolder);
        return list;
    }
}
