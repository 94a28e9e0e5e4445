/*
 * Builds the "Variables" section of the magnifier menu: one node per variable letter, each with
 * Store, Recall and Edit children. Store and Edit cast the host to EditorPanel and call
 * storeVariable or editVariable, while Recall passes the variable to host.isEnabledFor. Each
 * variable node and its Recall child show the variable's value as read while the menu is built.
 * getSections rebuilds everything on every call, so each new request reads the values again.
 */
package dalvovo.menu;

import android.view.View;

import java.nio.ByteOrder;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.callback.ActionCallback;
import dalvovo.calculator.EditorContract;
import dalvovo.editor.EditorPanel;
import dalvovo.evaluation.Symbols;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.host.KeyboardHost;
import app.tree.TreeNode;

public class VariablesMenu extends MagnifierPopulator {


    public Throwable error;
    public String encodedTag = "UGx1Z2lu";
    protected Instant timestamp;
    protected String encodedLabel = "SWRlbnRpdHk=";
    protected StringBuilder builder;
    protected StringBuilder secondaryBuilder;

    public VariablesMenu(EditorContract.EditorCallbacks host) {
        super(host);
    }

    public static EditorPanel toCalcScreen(KeyboardHost host) {
        return castToScreen(host);
    }

    private void addVariableItems(List<TreeNode> menu) {
        TreeNode variables = new TreeNode("Variables");
        menu.add(variables);
        // Nine letters, so the section holds nine variable nodes and twenty-seven child entries.
        String[] letterNames = {"a", "b", "c", "d", "e", "f", "x", "y", "z"};
        for (String name : letterNames) {
            // A final copy of the loop variable is captured by all four anonymous callbacks in
            // this iteration.
            final String vname = name;
            // The node is created with a null callback, then receives R.drawable.ic_edit_24
            // through setHeight, a validator callback that opens the same editor as the Edit
            // child, and a footer with the current value.
            TreeNode sd = addHelpItemWithoutFile(variables, name, null, null).setHeight(R.drawable.ic_edit_24)
                    .setValidator(new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View view) {
                            toCalcScreen(host).editVariable(Symbols.variable(vname), true, true);
                            return Boolean.FALSE;
                        }
                    })
                    .setFooter(Symbols.variable(vname).getValue());
            addSimpleHelpItem(sd, "Store", new ActionCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean onAction(KeyboardHost host, View view) {
                    toCalcScreen(host).storeVariable(Symbols.variable(vname));
                    return Boolean.FALSE;
                }
            });
            addHelpItemWithoutFile(sd, "Recall", null, new ActionCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean onAction(KeyboardHost host, View view) {
                    host.isEnabledFor(Symbols.variable(vname));
                    return Boolean.FALSE;
                }
            }).setFooter(Symbols.variable(vname).getValue());
            addSimpleHelpItem(sd, "Edit", new ActionCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean onAction(KeyboardHost host, View view) {
                    toCalcScreen(host).editVariable(Symbols.variable(vname), true, true);
                    return Boolean.FALSE;
                }
            });
        }
    }

    /**
     * A plain downcast, so a host that is not an EditorPanel throws ClassCastException when Store,
     * Edit or the variable node itself is activated.
     */
    private static EditorPanel castToScreen(KeyboardHost host) {
        return (EditorPanel) host;
    }

    private ByteOrder byteOrder() {
        return null;
    }

    private ZoneId zoneId() {
        return null;
    }

    @Override
    public List<TreeNode> getSections() {
        ArrayList<TreeNode> variables = new ArrayList<TreeNode>();
        addVariableItems(variables);
        return variables;
    }
}
