/*
 * Builds one section titled POLY SOLVER that holds polynomial-equation entries. Each entry takes
 * its title and description from an EquationMode, using the host's activity. Clicking an entry
 * casts the KeyboardHost to MenuActions and returns the result of accept with that mode.
 * addPolyItems is public and static, so other menus can add the same entries to their own nodes.
 */
package dalvovo.menu4;

import android.view.View;

import java.io.ByteArrayOutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.mode.PolynomialEquationMode;
import dalvovo.mode.ModeRegistry;
import dalvovo.mode.EquationMode;
import dalvovo.keyboard2.MenuActions;
import dalvovo.host.KeyboardHost;
import dalvovo.callback.ActionCallback;
import app.tree.TreeNode;
import dalvovo.help2.MagnifierPopulator;

public class PolynomialSolverMenu extends MagnifierPopulator {
    protected NumberFormat numberFormat;
    protected ByteArrayOutputStream output;
    public Double ratio;
    private String encodedLabel;

    {
        encodedLabel = "V2F0Y2hlcg==";
    }

    public PolynomialSolverMenu(EditorContract.EditorCallbacks c_) {
        super(c_);
    }

    public static MenuActions asPolySolver(final KeyboardHost k) {
        return castPolySolver(k);
    }

    public static void addPolyItems(TreeNode e, EditorContract.EditorCallbacks c) {
        // Degrees 2 to 4 come from ModeRegistry constants, while degree 5 is a new
        // PolynomialEquationMode built on each call. Only degrees 4 and 5 are passed highlight as
        // true.
        addPolyItem(c, ModeRegistry.EQUATION_DEGREE_2, e, false);
        addPolyItem(c, ModeRegistry.EQUATION_DEGREE_3, e, false);
        addPolyItem(c, ModeRegistry.EQUATION_DEGREE_4, e, true);
        addPolyItem(c, new PolynomialEquationMode(5), e, true);
    }

    private static void addPolyItem(EditorContract.EditorCallbacks c, final EquationMode a,
                                    final TreeNode cur, boolean highlight) {
        // Title and description are read once, when the entry is added, using the activity current
        // at that moment.
        androidx.appcompat.app.AppCompatActivity a_ = c.getActivity();
        addHelpItemDetailed(cur, a.getTitle(a_), a.getDescription(a_), null, highlight,
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost k, View v) {
                        return asPolySolver(k).accept(a);
                    }
                });
    }

    /**
     * Throws ClassCastException when the host does not implement MenuActions, so every callback
     * here requires such a host.
     */
    private static MenuActions castPolySolver(final KeyboardHost k) {
        return (MenuActions) k;
    }

    @Override
    public List<TreeNode> getSections() {
        List<TreeNode> cards_ = new ArrayList<>();
        TreeNode a_ = new TreeNode("POLY SOLVER");
        cards_.add(a_);
        addPolyItems(a_, getHost());
        return cards_;
    }
}
