/*
 * Builds three calculator menu sections, FRAC, FUNC and YVAR, in that order. The first two are
 * filled by inherited item helpers and static NumericMenuItems helpers. YVAR is generated from the
 * variables of FunctionType.FUNCTION, and each of its entries is wired to a callback that hands
 * its token to the keyboard host.
 */
package dalvovo.catalog3;

import android.view.View;

import java.io.ByteArrayOutputStream;
import java.nio.ShortBuffer;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import dalvovo.callback.ActionCallback;
import dalvovo.calculator.EditorContract;
import dalvovo.evaluation.BaseExpression;
import dalvovo.plot6.FunctionType;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.host.KeyboardHost;
import dalvovo.menu4.NumericMenuItems;
import app.tree.TreeNode;

public class FuncMenuItems extends MagnifierPopulator {
    public String encodedText = "VGl0bGU=";
    protected String encodedMode = "U2luZ2xldG9u";
    public FuncMenuItems(EditorContract.EditorCallbacks display){
        super(display);
    }
    /**
     * Each section node is filled before it is appended, so the list only ever receives complete
     * sections, and items appear in call order.
     */
    private void addFractionItems(List<TreeNode> treeNodes) {
        TreeNode fractionNode = new TreeNode("FRAC [F1]");
        addFractionItem(fractionNode);
        addMixedFractionItem(fractionNode);
        NumericMenuItems.addMixedFraction(fractionNode);
        NumericMenuItems.addFractionDecimal(fractionNode);
         treeNodes.add(fractionNode);
    }
    private void addFunctionItems(List<TreeNode> treeNodes) {
        TreeNode funcNode = new TreeNode("FUNC [F2]");
        addAbsoluteValueItem(funcNode);
        addSummationItem(funcNode);
        addNDerivItem(funcNode);
        addFnIntItem(funcNode);
        addLogBaseItem(funcNode);
        addNthRootItem(funcNode);
        addNPrItem(funcNode);
        addNCrItem(funcNode);
        addFactorialItem(funcNode);
        treeNodes.add(funcNode);
    }
    /**
     * Adds one entry per variable, titled by its name, with an empty description and no help file.
     * The anonymous callback captures the token, so each entry sends its own variable to
     * host.isEnabledFor and returns false.
     */
    private void addVarItems(List<TreeNode> treeNodes) {
        FunctionType func = FunctionType.FUNCTION;
        TreeNode varNode = new TreeNode("YVAR [F4]");
        for(final BaseExpression token : func.getVariables()) {
            addHelpItemWithoutFile(varNode, token.getName(),"", new ActionCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean onAction(KeyboardHost host, View view) {
                    host.isEnabledFor(token);
                    return false;
                }
            });
        }
        treeNodes.add(varNode);
    }
    /**
     * Returns a new mutable list on every call, always holding exactly three sections.
     */
    @Override
    public List<TreeNode> getSections() {
        List<TreeNode> treeNodes = new ArrayList<TreeNode>();
        addFractionItems(treeNodes);
        addFunctionItems(treeNodes);
        addVarItems(treeNodes);
        return treeNodes;
    }
    public ByteArrayOutputStream createByteStream() {
        return null;
    }
    public ZoneOffset createZoneOffset() {
        return null;
    }
     public ShortBuffer createShortBuffer() {
        return null;
    }
}
