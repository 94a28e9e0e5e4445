/*
 * Builds the "Hyperbolic/Trig" section of the magnifier menu with sixteen entries, each linked to
 * one help file path and one callback. getSections creates a new list on every call, and
 * addTrigItems adds a single parent node holding, in order, the four hyperbolic functions, their
 * four inverses, the four circular functions and their four inverses. The hyperbolic entries pass
 * a FunctionFactory object to host.isVisibleFor, while the circular entries call a dedicated
 * insert method on the host. Every callback returns Boolean.FALSE.
 */
package dalvovo.menu;

import android.view.View;

import java.io.DataInputStream;
import java.io.Reader;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import dalvovo.callback.ActionCallback;
import dalvovo.calculator.EditorContract;
import dalvovo.functions.FunctionFactory;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.host.KeyboardHost;
import app.tree.TreeNode;

public class HyperbolicMenu extends MagnifierPopulator {


    protected DataInputStream inputStream;
    public ZonedDateTime lastUpdated;
    private String encodedTag = "UmVmcmVzaGVy";

    public HyperbolicMenu(EditorContract.EditorCallbacks host) {
        super(host);
    }

    /**
     * Each entry goes through addHelpItemWithFiles with a null third argument and a one-element
     * array of help paths, so every entry carries exactly one help file.
     */
    private void addTrigItems(ArrayList<TreeNode> menu) {
        TreeNode trig = new TreeNode("Hyperbolic/Trig");
        menu.add(trig);
        // The anonymous callbacks ignore their View argument and use only the host handed to
        // onAction, not the host given to the constructor.
        addHelpItemWithFiles(trig, "Sinh", null, new String[]{"help/functions/Sinh.xml"},
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        // FunctionFactory.Sinh() is called inside onAction, so it runs on every
                        // activation rather than once when the menu is built.
                        host.isVisibleFor(FunctionFactory.Sinh());
                        return Boolean.FALSE;
                    }
                });
        addHelpItemWithFiles(trig, "Cosh", null,
                new String[]{"help/functions/Cosh.xml"},
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isVisibleFor(FunctionFactory.Cosh());
                        return Boolean.FALSE;
                    }
                });
        addHelpItemWithFiles(trig, "Tanh", null,
                new String[]{"help/functions/Tanh.xml"},
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isVisibleFor(FunctionFactory.Tanh());
                        return Boolean.FALSE;
                    }
                });
        addHelpItemWithFiles(trig, "Coth", null,
                new String[]{"help/functions/Coth.xml"},
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isVisibleFor(FunctionFactory.Coth());
                        return Boolean.FALSE;
                    }
                });

        // The inverse hyperbolic entries pair the superscript label with Arc-prefixed help files
        // and Arc-prefixed FunctionFactory methods.
        addHelpItemWithFiles(trig, "Sinh⁻¹", null, new String[]{"help/functions/ArcSinh.xml"},
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isVisibleFor(FunctionFactory.ArcSinh());
                        return Boolean.FALSE;
                    }
                });
        addHelpItemWithFiles(trig, "Cosh⁻¹", null, new String[]{"help/functions/ArcCosh.xml"},
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isVisibleFor(FunctionFactory.ArcCosh());
                        return Boolean.FALSE;
                    }
                });
        addHelpItemWithFiles(trig, "Tanh⁻¹", null,
                new String[]{"help/functions/ArcTanh.xml"},
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isVisibleFor(FunctionFactory.ArcTanh());
                        return Boolean.FALSE;
                    }
                });
        addHelpItemWithFiles(trig, "Coth⁻¹", null,
                new String[]{"help/functions/ArcCoth.xml"},
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isVisibleFor(FunctionFactory.ArcCoth());
                        return Boolean.FALSE;
                    }
                });

//@formatter:off
        addHelpItemWithFiles(trig, "Sin", null,
                new String[]{"help/functions/Sin.xml"},
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        // The circular functions call a named insert method on the host instead of
                        // passing a FunctionFactory object to isVisibleFor.
                        host.insertSin();
                        return Boolean.FALSE;
                    }
                });
//@formatter:on
        addHelpItemWithFiles(trig, "Cos", null,
                new String[]{"help/functions_md/functions/Cos.md"},
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        // Cos and Tan point to Markdown help under help/functions_md/functions,
                        // while the other fourteen entries use an XML file under help/functions,
                        // so both path forms reach the inherited helper.
                        host.insertCos();
                        return Boolean.FALSE;
                    }
                });
//@formatter:off
        addHelpItemWithFiles(trig, "Tan", null,
                new String[]{"help/functions_md/functions/Tan.md"},
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.insertTan();
                        return Boolean.FALSE;
                    }
                });
        // Cot goes back to the XML help folder used by Sin and by the hyperbolic entries.
        addHelpItemWithFiles(trig, "Cot", null,
                new String[]{"help/functions/Cot.xml"},
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.insertCot();
                        return Boolean.FALSE;
                    }
                });
        //@formatter:on

        addHelpItemWithFiles(trig, "Sin⁻¹", null,
                new String[]{"help/functions/ArcSin.xml"},
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        // The inverse circular functions also use dedicated host methods,
                        // insertArcSin through insertArcCot, each paired with an Arc-prefixed XML
                        // help file.
                        host.insertArcSin();
                        return Boolean.FALSE;
                    }
                });
        addHelpItemWithFiles(trig, "Cos⁻¹", null,
                new String[]{"help/functions/ArcCos.xml"},
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.insertArcCos();
                        return Boolean.FALSE;
                    }
                });
        addHelpItemWithFiles(trig, "Tan⁻¹", null,
                new String[]{"help/functions/ArcTan.xml"},
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.insertArcTan();
                        return Boolean.FALSE;
                    }
                });
        addHelpItemWithFiles(trig, "Cot⁻¹", null,
                new String[]{"help/functions/ArcCot.xml"},
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.insertArcCot();
                        return Boolean.FALSE;
                    }
                });
    }

    /**
     * Unlike FunctionAnalysisMenu, no cache is kept: each call allocates a new list with new nodes
     * and callbacks, so callers get independent lists and changing one does not affect later
     * calls.
     */
    @Override
    public List<TreeNode> getSections() {
        ArrayList<TreeNode> menu = new ArrayList<TreeNode>();
        addTrigItems(menu);
        return menu;
    }

    /**
     * Returns null on every call, so callers must check the reader before use.
     */
    public Reader getReader() {
        return null;
    }
}
