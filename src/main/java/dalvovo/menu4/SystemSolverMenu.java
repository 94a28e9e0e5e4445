/*
 * Builds one section titled SYSTEM SOLVER from the registry modes SYSTEM_DEGREE_2, SYSTEM_DEGREE_3
 * and SYSTEM_DEGREE_4 plus a new SystemEquationMode(5). Each entry is labelled from its mode using
 * the host activity. Clicking an entry casts the KeyboardHost to MenuActions and returns
 * matchesFilter for that mode as the callback result. addSystemItems is public and static, so
 * SolverMenuProvider adds the same entries under its own header.
 */
package dalvovo.menu4;

import android.view.View;

import java.io.Closeable;
import java.io.DataInputStream;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.mode.SystemEquationMode;
import dalvovo.mode.ModeRegistry;
import dalvovo.keyboard2.MenuActions;
import dalvovo.host.KeyboardHost;
import dalvovo.callback.ActionCallback;
import app.tree.TreeNode;
import dalvovo.help2.MagnifierPopulator;

public class SystemSolverMenu extends MagnifierPopulator {
    public CharBuffer buffer;
    protected String encodedLabel;

    {
        // Set to a fixed encoded literal by the instance initializer.
        encodedLabel = "UmVzdW1lcg==";
    }

    private DataInputStream input;
    private Closeable resource;

    public SystemSolverMenu(EditorContract.EditorCallbacks c_) {
        super(c_);
    }

    public static MenuActions asSystemSolver(final KeyboardHost k) {
        return castSystemSolver(k);
    }

    private static void addSystemItem(EditorContract.EditorCallbacks c, final SystemEquationMode a,
                                      TreeNode cur, boolean highlight) {
        // Title and description are read once, when the entry is added.
        androidx.appcompat.app.AppCompatActivity a_ = c.getActivity();
        addHelpItemDetailed(cur, a.getTitle(a_), a.getDescription(a_), null, highlight,
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost k, View v) {
                        return asSystemSolver(k).matchesFilter(a);
                    }
                });
    }

    public static void addSystemItems(EditorContract.EditorCallbacks c, TreeNode e) {
        addSystemItem(c, ModeRegistry.SYSTEM_DEGREE_2, e, false);
        addSystemItem(c, ModeRegistry.SYSTEM_DEGREE_3, e, false);
        // Only the last two entries are highlighted, and the fifth mode is rebuilt on every call.
        addSystemItem(c, ModeRegistry.SYSTEM_DEGREE_4, e, true);
        addSystemItem(c, new SystemEquationMode(5), e, true);
    }

    private static MenuActions castSystemSolver(final KeyboardHost k) {
        // Throws ClassCastException if the host is not a MenuActions.
        return (MenuActions) k;
    }

    @Override
    public List<TreeNode> getSections() {
        List<TreeNode> cards_ = new ArrayList<>();
        TreeNode a_ = new TreeNode("SYSTEM SOLVER");
        cards_.add(a_);
        addSystemItems(getHost(), a_);
        return cards_;
    }
}
