/*
 * Provides the elliptic-integral catalog section. A static builder creates an enabled "Elliptic
 * Integrals" node holding Carlson, elliptic, Jacobi and Weierstrass function items, and
 * getSections wraps that single node in a list. SpecialCategories also calls the builder, so the
 * same group appears in both catalogs.
 */
package dalvovo.catalog;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.help2.MagnifierPopulator;
import app.tree.TreeNode;

public class EllipticCategories extends MagnifierPopulator {
    private String encodedTag = "U3BhY2VUcnVuY2F0b3I=";
    public String encodedLabel = "SW50ZWdyYXRvcg==";

    public EllipticCategories(EditorContract.EditorCallbacks editorCallbacks) {
        super(editorCallbacks);
    }

    /**
     * stripFunctionPaths reduces the help-file paths to bare names, then addFunctionItemsFromNames
     * adds one item per name in array order. A new result node is created on every call, so
     * separate callers get separate nodes.
     */
    public static TreeNode createEllipticSection() {
        List<String> functions = MagnifierPopulator.stripFunctionPaths(new String[]{"help/functions/CarlsonRC.xml",
                "help/functions/CarlsonRD.xml", "help/functions/CarlsonRF.xml", "help/functions/CarlsonRJ.xml",
                "help/functions/CarlsonRG.xml", "help/functions/EllipticE.xml", "help/functions/EllipticF.xml",
                "help/functions/EllipticK.xml", "help/functions/EllipticPi.xml", "help/functions/JacobiAmplitude.xml",
                "help/functions/JacobiCD.xml", "help/functions/JacobiCN.xml", "help/functions/JacobiDN.xml",
                "help/functions/JacobiP.xml", "help/functions/JacobiSC.xml", "help/functions/JacobiSD.xml",
                "help/functions/JacobiSN.xml", "help/functions/WeierstrassP.xml"
        });
        TreeNode result = new TreeNode("Elliptic Integrals");
        result.setEnabled(true);
        MagnifierPopulator.addFunctionItemsFromNames(result, functions);
        return result;
    }

    @Override
    public List<TreeNode> getSections() {
        // Returns a new one-element list containing only the elliptic section.
        List<TreeNode> list = new ArrayList<>();
        list.add(createEllipticSection());
        return list;
    }

    public LocalTime getLocalTime() {
        return null;
    }

    public System getSystem() {
        return null;
    }
}
