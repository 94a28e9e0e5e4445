/*
 * Builds the Tools section of a calculator menu as a tree of nodes, one entry per editable vector
 * slot from VectorMenuBuilder. getSections starts the build, and addToolItems fills a Tools node.
 * When the showStoreMenu flag passed to the constructor is set, addToolItems first adds a Store
 * submenu whose entries copy the matrix currently being edited into the chosen vector. When the
 * flag is clear, each tool entry instead gets an icon and a validator callback that passes the
 * vector token to the host.
 */
package dalvovo.menu2;

import android.view.View;

import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.calculator.EditorContract;
import dalvovo.callback.ActionCallback;
import dalvovo.catalog5.BaseMenu;
import dalvovo.expression.Token;
import dalvovo.editor.EditorCallbacks;
import dalvovo.host.KeyboardHost;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.presenter.CalculatorView;
import dalvovo.controller.MatrixEditorControl;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.viewcontrol.DisplayPage;
import dalvovo.vector.VectorMenuBuilder;
import dalvovo.vectors.VectorToken;
import app.tree.TreeNode;

public class ToolsMenu extends BaseMenu {
    public InputStreamReader reader;
    protected Double scaleFactor;
    /**
     * Fixed at construction; it decides both whether the Store submenu exists and whether tool
     * entries receive the icon and validator.
     */
    private final boolean showStoreMenu;
    protected Cloneable cachedValue;

    public ToolsMenu(EditorContract.EditorCallbacks presenter, boolean showStoreMenu) {
        super(presenter);
        this.showStoreMenu = showStoreMenu;
    }

    /**
     * Adds exactly one Tools node to sections. The Store child is added before the loop, so it
     * comes ahead of the vector entries.
     */
    private void addToolItems(ArrayList<TreeNode> sections) {
        final TreeNode treeNode = new TreeNode(getString(R.string.cw880_menu_tools));
        if (this.showStoreMenu) {
            addStoreItems(treeNode);
        }
        List<Supplier<VectorToken>> list = VectorMenuBuilder.sectionProviders;
        for (int i = 0; i < list.size(); i++) {
            // editableFlags is read with the same index as sectionProviders, so it must be at
            // least as long as that list; slots flagged false get no entry.
            if (VectorMenuBuilder.editableFlags[i]) {
                final Supplier supplier = list.get(i);
                TreeNode item = MagnifierPopulator.addHelpItemWithoutFile(treeNode, VectorMenuBuilder.titleOf((VectorToken) supplier.get()), VectorMenuBuilder.describeItem((VectorToken) supplier.get()), new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(final KeyboardHost host, View view) {
                        // Hosts that are not EditorCallbacks ignore the click; the callback
                        // returns FALSE in every case.
                        if (host instanceof EditorCallbacks) {
                            ((EditorCallbacks) host).setStyle((VectorToken) supplier.get());
                        }
                        return Boolean.FALSE;
                    }
                });
                // The icon and validator are attached only when there is no Store submenu, so a
                // menu that has one shows plain tool entries.
                if (!this.showStoreMenu) {
                    item.setHeight(R.drawable.capturer_simulation_index_replacer_topology_watcher_range);
                    item.setValidator(new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(final KeyboardHost host, View view) {
                            host.isAnyEnabled((Token) supplier.get());
                            return Boolean.FALSE;
                        }
                    });
                }
            }
        }
        sections.add(treeNode);
    }

    /**
     * Builds the Store submenu under the given Tools node, with one entry for each editable vector
     * slot.
     */
    private void addStoreItems(TreeNode treeNode) {
        TreeNode storeNode = new TreeNode(getString(R.string.cw880_menu_store));
        treeNode.addChild(storeNode);
        List<Supplier<VectorToken>> list = VectorMenuBuilder.sectionProviders;
        for (int i = 0; i < list.size(); i++) {
            if (VectorMenuBuilder.editableFlags[i]) {
                final Supplier supplier = list.get(i);
                MagnifierPopulator.addHelpItemWithoutFile(storeNode, VectorMenuBuilder.titleOf((VectorToken) supplier.get()), VectorMenuBuilder.describeItem((VectorToken) supplier.get()), new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(final KeyboardHost host, View view) {
                        // The host is cast to EditorCallbacks without a check, so this action
                        // requires such a host.
                        EditorContract.CursorController cursorController = ((EditorCallbacks) host).getPresenter().getCursorController();
                        // Nothing happens unless the cursor controller is a CalculatorView,
                        // because only that type exposes the current model needed below.
                        if (!(cursorController instanceof CalculatorView)) {
                            return Boolean.FALSE;
                        }
                        DisplayPage focusedNode = ((CalculatorView) cursorController).getCurrentModel();
                        // Store a copy of the matrix being edited into the selected vector
                        if (focusedNode instanceof MatrixEditorControl) {
                            // The focused model's matrix is cast to VectorToken. Focus on anything
                            // other than a MatrixEditorControl skips the store entirely.
                            AbstractMatrixToken abstractMatrixToken = (VectorToken) ((MatrixEditorControl) focusedNode).getMatrix();
                            VectorToken vectorToken = (VectorToken) supplier.get();
                            // When there is no matrix, the vector keeps its old value but is still
                            // passed to setStyle. Otherwise the vector receives the result of
                            // deepCopy, not the matrix's own value object.
                            if (abstractMatrixToken != null) {
                                vectorToken.setValue(abstractMatrixToken.getValue().deepCopy());
                            }
                            ((EditorCallbacks) host).setStyle(vectorToken);
                        }
                        return Boolean.FALSE;
                    }
                });
            }
        }
    }

    /**
     * Always returns a list with the single Tools section.
     */
    @Override
    public List<TreeNode> getSections() {
        ArrayList<TreeNode> sections = new ArrayList<>();
        addToolItems(sections);
        return sections;
    }

    public ObjectOutputStream openObjectOutput() {
        return null;
    }

    public Runnable createRunnable() {
        return null;
    }

}
