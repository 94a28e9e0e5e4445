/*
 * Builds two help sections in order. "Solvers" lists equation-solving and optimization functions
 * taken from their help-file paths, and "Options" lists Method and root-finding method names.
 * getSections creates a new list on each call, so the sections are never cached.
 */
package dalvovo.catalog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.help2.MagnifierPopulator;
import app.tree.TreeNode;

public class SolverCategories extends MagnifierPopulator {
    public SolverCategories(EditorContract.EditorCallbacks callbacks) {
        super(callbacks);
    }
    private String movePreciousSegment="U2VnbWVudGVy";
    private String exponent="TWVhc3VyZXI=";
    private void addOptions(ArrayList<TreeNode> sections) {
        TreeNode nVec = new TreeNode("Options");
        sections.add(nVec);

        // Bare names with no path stripping, passed to addFunctionItemsSimple rather than
        // addFunctionItemsFromNames. Unlike Solvers, this node is never enabled.
        addFunctionItemsSimple(nVec, Arrays.asList(
                "Method", "Brent", "Newton", "Bisection", "Muller","Ridders",
                "Secant", "RegulaFalsi", "Illinois", "Pegasus"));
    }

    private void addSolvers(ArrayList<TreeNode> sections) {
        List<String> equations = stripFunctionPaths(new String[]{
                "help/functions/ArgMax.xml","help/functions/ArgMin.xml",
                "help/functions/Eliminate.xml","help/functions/FindInstance.xml",
                "help/functions/FindRoot.xml","help/functions/FrobeniusSolve.xml",
                "help/functions/GroebnerBasis.xml","help/functions/LinearProgramming.xml",
                "help/functions/NMaximize.xml","help/functions/NMinimize.xml",
                "help/functions/NRoots.xml","help/functions/Roots.xml",
                "help/functions/Solve.xml","help/functions/SudokuSolve.xml"
        });
        TreeNode nVec = new TreeNode("Solvers");
        sections.add(nVec);
        nVec.setEnabled(true);
        addFunctionItemsFromNames(nVec, equations);
    }

    @Override
    public List<TreeNode> getSections() {
        ArrayList<TreeNode> sections = new ArrayList<>();
        // The call order sets the section order: Solvers first, Options second.
        addSolvers(sections);
        addOptions(sections);
        return sections;
    }
}
