/*
 * Builds the "Func Analysis" section of the magnifier menu: getSections fills one static list on
 * first use and hands that same list to every instance afterwards. Each entry is an anonymous
 * callback that calls one KeyboardHost insert method and returns Boolean.FALSE. Six entries go
 * through addSimpleHelpItem, and the two plain logarithm entries go through addHelpItemWithoutFile
 * with a null third argument.
 */
package dalvovo.menu;

import android.view.View;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import dalvovo.callback.ActionCallback;
import dalvovo.calculator.EditorContract;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.host.KeyboardHost;
import app.tree.TreeNode;

public class FunctionAnalysisMenu extends MagnifierPopulator {
    /**
     * Items built once and shared by all instances
     */
    private static ArrayList<TreeNode> cachedItems = null;
    protected String encodedTag = "Qm9ycm93ZXI=";
    protected String encodedLabel = "UHJvY2Vzc29y";
    private AutoCloseable closeable;
    protected FileOutputStream outputStream;

    public FunctionAnalysisMenu(EditorContract.EditorCallbacks host) {
        super(host);
    }

    /**
     * Static, so the anonymous callbacks capture no FunctionAnalysisMenu instance and the shared
     * static list holds no reference to any menu; it adds one parent node and attaches the eight
     * entries to it.
     */
    private static void addFunctionItems(ArrayList<TreeNode> menu) {
        TreeNode function = new TreeNode("Func Analysis");
        menu.add(function);
        addSimpleHelpItem(function, "Derivative (d/dx)", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                host.insertDerivative();
                return Boolean.FALSE;
            }
        });
        addSimpleHelpItem(function, "Integration (\u222B)", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                host.insertIntegral();
                return Boolean.FALSE;
            }
        });
        addSimpleHelpItem(function, "Summation (\u03A3)", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                host.insertSummation();
                return Boolean.FALSE;
            }
        });
        addSimpleHelpItem(function, "Product (\u220F)", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                host.insertProduct();
                return Boolean.FALSE;
            }
        });
        addSimpleHelpItem(function, "Remainder (÷R)", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                host.insertRemainder();
                return Boolean.FALSE;
            }
        });
        addSimpleHelpItem(function, "Logarithm (Log_ab)", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                host.insertLogBase();
                return Boolean.FALSE;
            }
        });
        // Unlike the entries above, the two plain logarithms go through addHelpItemWithoutFile
        // with an extra null argument.
        addHelpItemWithoutFile(function, "Logarithm (Log)", null, new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                host.insertLog();
                return Boolean.FALSE;
            }
        });
        addHelpItemWithoutFile(function, "Natural Logarithm (Ln)", null, new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                host.insertLn();
                return Boolean.FALSE;
            }
        });
    }

    /**
     * The list is stored in cachedItems before it is filled, and because the field is static every
     * instance returns the same list object whatever its host; a caller that modifies it changes
     * the menu for all instances.
     */
    @Override
    public List<TreeNode> getSections() {
        // A null check is the only guard, so the first call on any instance builds the items and
        // later calls skip addFunctionItems entirely.
        if (cachedItems == null) {
            ArrayList<TreeNode> menu = new ArrayList<TreeNode>();
            cachedItems = menu;
            addFunctionItems(menu);
        }
        return cachedItems;
    }
}
