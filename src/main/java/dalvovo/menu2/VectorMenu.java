/*
 * Builds the vector part of a calculator catalog as a tree of nodes. getSections returns two
 * sections in order. The first is a vector-calculation node whose child holds six help entries for
 * vector functions. The second is a vector-mode node with one entry per vector slot from
 * VectorMenuBuilder. Each help entry pairs a label, a description and a help XML path with an
 * action that hands a function from FunctionFactory to the host. Slot entries pass their vector
 * token to the host, and editable slots also carry an edit icon and a validator that hands the
 * token to setStyle.
 */
package dalvovo.menu2;

import android.view.View;

import java.io.BufferedInputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.calculator.EditorContract;
import dalvovo.callback.ActionCallback;
import dalvovo.expression.Token;
import dalvovo.editor.EditorCallbacks;
import dalvovo.functions.FunctionFactory;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.host.KeyboardHost;
import dalvovo.vector.VectorMenuBuilder;
import dalvovo.vectors.VectorToken;
import app.tree.TreeNode;

public class VectorMenu extends MagnifierPopulator {
    public Number dimension;
    protected OutputStream output;
    private BufferedInputStream bufferedInput;

    public VectorMenu(EditorContract.EditorCallbacks presenter) {
        super(presenter);
    }

    /**
     * Static, so other menus can add the same six help entries to any node. Each action returns
     * FALSE after calling the host.
     */
    public static void addVectorHelpItems(TreeNode treeNode) {
        MagnifierPopulator.addHelpItem(treeNode, "DotP(vector1,vector2)", "Dot product", "help/functions/Dot.xml", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(final KeyboardHost host, View view) {
                // functionWithAlias receives a display name and a second name; here "DotP" and
                // "Dot".
                host.isVisibleFor(FunctionFactory.functionWithAlias("DotP", "Dot"));
                return Boolean.FALSE;
            }
        });
        MagnifierPopulator.addHelpItem(treeNode, "CrossP(vector1,vector2)", "Cross product", "help/functions/Cross.xml", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(final KeyboardHost host, View view) {
                host.isVisibleFor(FunctionFactory.functionWithAlias("CrossP", "Cross"));
                return Boolean.FALSE;
            }
        });
        MagnifierPopulator.addHelpItem(treeNode, "norm(vector)", "norm magnitude", "help/functions/Norm.xml", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(final KeyboardHost host, View view) {
                // Unlike the other entries, norm goes through checkPermissions and supplies a
                // one-item argument-name list, "vector".
                host.checkPermissions(FunctionFactory.functionWithAlias("norm", "Norm"), Collections.singletonList("vector"));
                return Boolean.FALSE;
            }
        });
        MagnifierPopulator.addHelpItem(treeNode, "Angle(vectorA,vectorB)", "Return angle between two vectors", "help/functions/VectorAngle.xml", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(final KeyboardHost host, View view) {
                // VectorAngle, Normalize and Projection are looked up with a single name and no
                // alias.
                host.isVisibleFor(FunctionFactory.function("VectorAngle"));
                return Boolean.FALSE;
            }
        });
        MagnifierPopulator.addHelpItem(treeNode, "Normalize(vector)", "Calculates the normalized vector (or unit vector)", "help/functions/Normalize.xml", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(final KeyboardHost host, View view) {
                host.isVisibleFor(FunctionFactory.function("Normalize"));
                return Boolean.FALSE;
            }
        });
        MagnifierPopulator.addHelpItem(treeNode, "Projection(vector1, vector2)", "Find the orthogonal projection of vector1 onto another vector2", "help/functions/Projection.xml", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(final KeyboardHost host, View view) {
                host.isVisibleFor(FunctionFactory.function("Projection"));
                return Boolean.FALSE;
            }
        });
    }

    /**
     * Unlike the Tools menu, this loop adds an entry for every slot, editable or not;
     * editableFlags only controls the extra icon and validator.
     */
    private void addVectorModeItems(ArrayList<TreeNode> sections) {
        TreeNode treeNode = new TreeNode(getString(R.string.cw880_mode_title_vector));
        List<Supplier<VectorToken>> list = VectorMenuBuilder.sectionProviders;
        for (int i = 0; i < list.size(); i++) {
            final Supplier supplier = list.get(i);
            TreeNode item = MagnifierPopulator.addHelpItemWithoutFile(treeNode, VectorMenuBuilder.titleOf((VectorToken) supplier.get()), VectorMenuBuilder.describeItem((VectorToken) supplier.get()), new ActionCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean onAction(final KeyboardHost host, View view) {
                    // A click passes the slot's token to host.isAnyEnabled, whatever type the host
                    // has.
                    host.isAnyEnabled((Token) supplier.get());
                    return Boolean.FALSE;
                }
            });
            // Only editable slots get the ic_edit_24 icon and a validator. The validator calls
            // setStyle only when the host is an EditorCallbacks.
            if (VectorMenuBuilder.editableFlags[i]) {
                item.setHeight(R.drawable.ic_edit_24);
                item.setValidator(new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(final KeyboardHost host, View view) {
                        if (host instanceof EditorCallbacks) {
                            ((EditorCallbacks) host).setStyle((VectorToken) supplier.get());
                        }
                        return Boolean.FALSE;
                    }
                });
            }
        }
        sections.add(treeNode);
    }

    private ObjectInputStream openObjectInput() {
        return null;
    }

    private OutputStreamWriter openWriter() {
        return null;
    }

    @Override
    public List<TreeNode> getSections() {
        ArrayList<TreeNode> sections = new ArrayList<>();
        // The outer node and its child are given the same title string, so the catalog shows a
        // nested node with a matching name holding the help entries.
        TreeNode treeNode = new TreeNode(getString(R.string.cw880_menu_catalog_vector_calc));
        TreeNode calcNode = new TreeNode(getString(R.string.cw880_menu_catalog_vector_calc));
        addVectorHelpItems(calcNode);
        treeNode.addChild(calcNode);
        sections.add(treeNode);
        // The mode section is appended after the calculation section, which fixes their order in
        // the returned list.
        addVectorModeItems(sections);
        return sections;
    }

    public String getDescription() {
        return null;
    }

    public Serializable getSerializedData() {
        return null;
    }

}
