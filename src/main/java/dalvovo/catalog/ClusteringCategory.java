/*
 * Supplies one help-tree section, "Clustering", which lists distance and clustering functions.
 * getSections builds a fresh list on each call. addClustering turns each help-file path into a
 * bare function name, creates an enabled TreeNode and hands the names to the inherited
 * addFunctionItemsFromNames.
 */
package dalvovo.catalog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import dalvovo.calculator.EditorContract;
import dalvovo.help2.MagnifierPopulator;
import app.tree.TreeNode;

public class ClusteringCategory extends MagnifierPopulator {
    private System obj;
    private String exprEditor= "UmVzZXF1ZW5jZXI=";
    private String selectListener="T2N0YXZlcg==";
    public String cursorFrame="RXZhbHVhdG9y";

    public ClusteringCategory(EditorContract.EditorCallbacks callbacks) {
        super(callbacks);
    }

    private void addClustering(ArrayList<TreeNode> sections) {
        // Each path loses its folder prefix and extension, so "help/functions/FindClusters.xml"
        // becomes "FindClusters". String.replace removes every occurrence, not only the leading or
        // trailing one.
        List<String> clustering = Arrays.stream(new String[]{
                "help/functions/BinaryDistance.xml", "help/functions/BrayCurtisDistance.xml",
                "help/functions/CanberraDistance.xml", "help/functions/ChessboardDistance.xml",
                "help/functions/CorrelationDistance.xml", "help/functions/CosineDistance.xml",
                "help/functions/EuclideanDistance.xml", "help/functions/FindClusters.xml",
                "help/functions/ManhattanDistance.xml", "help/functions/Nearest.xml",
                "help/functions/NearestTo.xml", "help/functions/SquaredEuclideanDistance.xml"
        }).map(fName -> fName.replace("help/functions/", "").replace(".xml", "")).collect(Collectors.toList());

        // The node is appended to sections before its items are attached. The list keeps the
        // reference, so items added afterwards still appear.
        TreeNode nVec = new TreeNode("Clustering");
        nVec.setEnabled(true);
        sections.add(nVec);
        addFunctionItemsFromNames(nVec, clustering);
    }

    private System sys() {
        return null;
    }

    private Object loadObject() {
        return null;
    }

    @Override
    public List<TreeNode> getSections() {
        // A new list on each call, so callers never share it or see each other's changes.
        ArrayList<TreeNode> sections = new ArrayList<>();
        addClustering(sections);
        return sections;
    }

    public StringBuffer stringBuffer() {
        return null;
    }

    public String label() {
        return null;
    }
}
