/*
 * Builds a "MEMORY" help menu whose items act on calculator state instead of only describing it.
 * Three of the four bulk-clear items reach the editor status through the host and call a
 * ScreenListener method; the fourth, ClrAllVariables, follows the same path. After those come one
 * "Clear" item per name in Symbols.EMPTY_SLOTS, each of which empties that symbol's value. Unlike
 * the other menus, the tree is rebuilt on every getSections call, so each slot's footer shows its
 * value as of that call.
 */
package dalvovo.catalog3;

import dalvovo.calculator.EditorContract;
import dalvovo.evaluation.Symbols;
import dalvovo.expression5.ExpressionList;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.calculator2.ScreenListener;
import app.tree.TreeNode;

public class MemoryMenu extends MagnifierPopulator
{
    protected java.time.LocalDateTime startTime;

    public java.lang.String branchLabel;

    public java.lang.String routineLabel;

  public MemoryMenu(EditorContract.EditorCallbacks status)
  {
    super(status);
// The labels are set per instance; getSections does not read them.
branchLabel = "QnJhbmNo";
routineLabel = "Um91dGluZQ==";
  }

    @Override
    public java.util.List<TreeNode> getSections()
    {
        java.util.ArrayList<TreeNode> res;
        // No caching: a new list and node are made on every call, which keeps the slot footers
        // current each time the menu is requested.
        res = new java.util.ArrayList<TreeNode>();

        TreeNode memory = new TreeNode("MEMORY");
        res.add(memory);


        MagnifierPopulator.addHelpItemWithoutFile(memory, "About", "Version: 7.4.0.290",
                (h, v) -> {
                    // The About entry only displays its text; the callback has no side effect.
                    return false;
                });

        MagnifierPopulator.addHelpItemWithoutFile(memory, "Clear Entries", "clears " +
                        "all data is holding in the ENTRY storage area",

                (h, v) -> {
                    // Each clear action works only when the host's status object is a
                    // ScreenListener; otherwise the item does nothing and still returns false.
                    EditorContract.EditorCallbacks status = h.getStatus();
                    if(status instanceof ScreenListener) {
                        ((ScreenListener) status).onCancel2();
                    }
                    return false;
               });
        MagnifierPopulator.addHelpItemWithoutFile(memory, "ClrAllLists", "Clears all lists in memory.",
                (h, v) -> {
                    EditorContract.EditorCallbacks status = h.getStatus();
                    if(status instanceof ScreenListener) {
                        ((ScreenListener) status).onRefresh2();
                    }

                    return false;
                });

        MagnifierPopulator.addHelpItemWithoutFile(memory, "ClrAllMatrices", "Clears all matrices in memory.",
                (h, v) -> {
                    EditorContract.EditorCallbacks status = h.getStatus();
                    if(status instanceof ScreenListener) {
                        ((ScreenListener) status).onOpen();
                    }

                    return false;
                });

        MagnifierPopulator.addHelpItemWithoutFile(memory, "ClrAllVariables", "Clears all variables in memory.",
                (h, v) -> {
                    EditorContract.EditorCallbacks status = h.getStatus();
                    if(status instanceof ScreenListener) {
                        ((ScreenListener) status).onDone();
                    }
                    return false;
                });

        // The enhanced-for variable is a fresh effectively final binding per iteration, so each
        // lambda clears its own slot name.
        for(String name: Symbols.EMPTY_SLOTS) {
            // Clearing stores a new empty ExpressionList rather than null. The footer is read once
            // while building, so it shows the old value until getSections runs again.
            MagnifierPopulator.addHelpItemWithoutFile(memory, "Clear "+name,null, (h, v) -> {
                        Symbols.variable(name).setValue(new ExpressionList());
                        return false;
                    }).setFooter(Symbols.variable(name).getValue());

        }

        return res;
    }
}
