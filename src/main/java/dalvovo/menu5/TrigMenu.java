/*
 * Builds the trigonometry menu as a list of tree sections. The first is a TRIG group of eight
 * entries: sin, cos, tan and cot, followed by their inverse functions. After it come whatever
 * hyperbolic sections the shared MagnifierPopulator helper adds. Each entry's ActionCallback asks
 * the KeyboardHost to insert the matching function and always returns false.
 */
package dalvovo.menu5;

import android.view.View;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import dalvovo.callback.ActionCallback;
import dalvovo.calculator.EditorContract;
import dalvovo.host.KeyboardHost;
import dalvovo.help2.MagnifierPopulator;
import app.tree.TreeNode;

public class TrigMenu extends MagnifierPopulator {
    protected java.lang.Throwable error;
    public java.lang.Comparable key;
    public String prefixTag = "RWxpbWluYXRvcg==";
    protected String suffixTag = "QnVyZWF1Y3JhdA==";

    public TrigMenu(EditorContract.EditorCallbacks callbacks) {
        super(callbacks);
    }

    @Override
    public List<TreeNode> getSections() {
        // The list is created anew per call and filled in a fixed order, so the TRIG group always
        // precedes the hyperbolic sections.
        ArrayList<TreeNode> sections = new ArrayList<>();
        addTrigItems(sections);
        MagnifierPopulator.addHyperbolicFunctions(sections);
        return sections;
    }

    /**
     * Static because it touches no instance state. It builds the TRIG node, attaches each labelled
     * entry in display order and appends the node last.
     */
    private static void addTrigItems(ArrayList<TreeNode> sections) {
        TreeNode oneGroup = new TreeNode("TRIG");
        // addSimpleHelpItem takes only a label and a callback, so no help-text argument is passed
        // for these entries, unlike most LogMenu items.
        MagnifierPopulator.addSimpleHelpItem(oneGroup, "Sin(value)", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost keyboard, View anchor) {
                keyboard.insertSin();
                // The result of each insert call is dropped, and false is returned regardless.
                return false;
            }
        });
        MagnifierPopulator.addSimpleHelpItem(oneGroup, "Cos(value)", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost keyboard, View anchor) {
                keyboard.insertCos();
                return false;
            }
        });
        MagnifierPopulator.addSimpleHelpItem(oneGroup, "Tan(value)", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost keyboard, View anchor) {
                keyboard.insertTan();
                return false;
            }
        });
        MagnifierPopulator.addSimpleHelpItem(oneGroup, "Cot(value)", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost keyboard, View anchor) {
                keyboard.insertCot();
                return false;
            }
        });
        // The inverse labels spell ⁻¹ through the Unicode escapes for superscript minus and
        // superscript one, giving Sin⁻¹(value) and so on.
        MagnifierPopulator.addSimpleHelpItem(oneGroup, "Sin\u207b\u00B9(value)", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost keyboard, View anchor) {
                keyboard.insertArcSin();
                return false;
            }
        });
        MagnifierPopulator.addSimpleHelpItem(oneGroup, "Cos\u207b\u00B9(value)", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost keyboard, View anchor) {
                keyboard.insertArcCos();
                return false;
            }
        });
        MagnifierPopulator.addSimpleHelpItem(oneGroup, "Tan\u207b\u00B9(value)", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost keyboard, View anchor) {
                keyboard.insertArcTan();
                return false;
            }
        });
        MagnifierPopulator.addSimpleHelpItem(oneGroup, "Cot\u207b\u00B9(value)", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost keyboard, View anchor) {
                keyboard.insertArcCot();
                return false;
            }
        });
        // Appending after the eight entries means the group joins the list already complete.
        sections.add(oneGroup);
    }

    public InputStreamReader inputReader() { return null; }

    public ThreadGroup threadGroup() { return null; }
}
