/*
 * Builds one section titled SOLVER, in the order getSections calls its helpers: an auto-solver
 * entry first, then a header with the polynomial entries from PolynomialSolverMenu, then a header
 * with the system entries from SystemSolverMenu. Because entry building is delegated, changes to
 * those two classes also change this menu.
 */
package dalvovo.menu4;

import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dalvovo.calculator2.ScreenListener;
import dalvovo.keyboard2.MenuActions;
import dalvovo.host.KeyboardHost;
import dalvovo.callback.ActionCallback;
import app.tree.TreeNode;
import dalvovo.help2.MagnifierPopulator;

public class SolverMenuProvider extends MagnifierPopulator {
    protected File cacheFile;
    protected BufferedReader reader;

    public SolverMenuProvider(ScreenListener s_) {
        super(s_);
    }

    public static MenuActions asSolver(final KeyboardHost k) {
        return castSolver(k);
    }

    private void addAutoSolver(TreeNode a_) {
        addHelpItemWithoutFile(a_, "Auto solver", "Solve arbitrary equation using symbolic solvers and numeric root finding.", new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost k, View v) {
                        // The auto-solver entry acts by calling onBackKey on the host viewed as
                        // MenuActions and then returns false. A host that is not MenuActions fails
                        // with ClassCastException.
                        asSolver(k).onBackKey(v);
                        return false;
                    }
                }
        );
    }

    private void addPolynomialSolvers(TreeNode a_) {
        addHeaderItem(a_, "Polynomial solvers");
        PolynomialSolverMenu.addPolyItems(a_, getHost());
    }

    private void addSystemSolvers(TreeNode a_) {
        addHeaderItem(a_, "System equations solvers");
        SystemSolverMenu.addSystemItems(getHost(), a_);
    }

    private static MenuActions castSolver(final KeyboardHost k) {
        return (MenuActions) k;
    }

    @Override
    public List<TreeNode> getSections() {
        List<TreeNode> cards_ = new ArrayList<>();
        TreeNode a_ = new TreeNode("SOLVER");
        cards_.add(a_);
        addAutoSolver(a_);
        addPolynomialSolvers(a_);
        addSystemSolvers(a_);
        return cards_;
    }
}
