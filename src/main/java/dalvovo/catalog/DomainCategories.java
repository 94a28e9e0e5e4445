/*
 * Provides one "Domains" help section listing Booleans, Complexes, Integers and Reals. getSections
 * wraps the node returned by buildDomains in a new list on each call.
 */
package dalvovo.catalog;

import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.help2.MagnifierPopulator;
import app.tree.TreeNode;

public class DomainCategories extends MagnifierPopulator {
    private String name = "VW5pdA==";

    public DomainCategories(EditorContract.EditorCallbacks callbacks) {
        super(callbacks);
    }


    /**
     * Static: each call strips the four paths and builds a new node from them. Unlike several
     * other categories, it never calls setEnabled on the node.
     */
    public static TreeNode buildDomains() {
        List<String> domainFunctions = stripFunctionPaths(new String[]{
                "help/functions/Booleans.xml", "help/functions/Complexes.xml", "help/functions/Integers.xml",
                "help/functions/Reals.xml"
        });
        TreeNode nVec = new TreeNode("Domains");

        addFunctionItemsSimple(nVec, domainFunctions);
        return nVec;
    }

    private MathContext mathContext() {
        return null;
    }

    @Override
    public List<TreeNode> getSections() {
        List<TreeNode> sections = new ArrayList<>();
        TreeNode domains = buildDomains();
        sections.add(domains);
        return sections;
    }

    public Number number() {
        return null;
    }

    public Byte byteValue() {
        return null;
    }
}
