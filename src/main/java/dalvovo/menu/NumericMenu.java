/*
 * Builds the "Numeric Calc" section of the magnifier menu, creating a new list on every
 * getSections call. GCD, LCM and Abs call KeyboardHost insert methods and return Boolean.FALSE.
 * Int, Rnd and Intg cast the host to EditorPanel through resolveHost and return whatever that
 * panel's method returns. The Recurring Decimal entry only returns Boolean.FALSE.
 */
package dalvovo.menu;

import android.view.View;

import java.nio.CharBuffer;
import java.nio.LongBuffer;
import java.util.ArrayList;
import java.util.List;

import dalvovo.callback.ActionCallback;
import dalvovo.calculator.EditorContract;
import dalvovo.editor.EditorPanel;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.host.KeyboardHost;
import app.tree.TreeNode;

public class NumericMenu extends MagnifierPopulator {


    public LongBuffer longBuffer;
    protected StringBuilder builder;
    public CharBuffer charBuffer;
    protected String encodedTag = "UmVjb25jaWxlcg==";

    public NumericMenu(EditorContract.EditorCallbacks host) {
        super(host);
    }

    /**
     * Static bridge to the private castHost; the anonymous callbacks call it with NumericMenu.this
     * and the host handed to onAction.
     */
    public static EditorPanel resolveHost(NumericMenu menu, KeyboardHost host) {
        return menu.castHost(host);
    }

    /**
     * Populates the numeric calculation menu.
     */
    private void addNumericItems(ArrayList<TreeNode> menu) {

        TreeNode number = new TreeNode("Numeric Calc");
        menu.add(number);
//@formatter:off
        addHelpItem(number, "GCD", null, "help/functions/GCD.xml",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.insertGcd();
                        return Boolean.FALSE;
                    }
                });
        addHelpItem(number, "LCM", null, "help/functions/LCM.xml",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.insertLcm();
                        return Boolean.FALSE;
                    }
                });
        addHelpItem(number, "Absolute Value (Abs)", null, "help/functions/Abs.xml",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.insertAbs();
                        return Boolean.FALSE;
                    }
                });
//@formatter:on
        addSimpleHelpItem(number, "Recurring Decimal", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                // Triggering this entry calls nothing on the host and always reports
                // Boolean.FALSE.
                return Boolean.FALSE;
            }
        });
        addSimpleHelpItem(number, "Integer Part (Int)", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                // The View is forwarded to the panel and its Boolean result is returned unchanged,
                // unlike the three entries above.
                return resolveHost(NumericMenu.this, host).insertIntegerPart(view);
            }
        });
        // The third argument is a description string joined from two literals at compile time,
        // where GCD, LCM and Abs pass null in the matching slot of addHelpItem.
        addHelpItemWithoutFile(number, "Round Off (Rnd)",
                "causes decimal fraction values of the argument to be rounded " + "in accordance with the current Number Format setting",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        return resolveHost(NumericMenu.this, host).insertRound(view);
                    }
                });
        addSimpleHelpItem(number, "Largest Integer (Intg)", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                return resolveHost(NumericMenu.this, host).insertLargestInteger(view);
            }
        });
    }

    /**
     * A plain downcast, so a host that is not an EditorPanel raises ClassCastException when Int,
     * Rnd or Intg is activated, not when the menu is built.
     */
    private EditorPanel castHost(KeyboardHost host) {
        return (EditorPanel) host;
    }

    /**
     * Builds a fresh list on each call, so the section is rebuilt whenever it is requested.
     */
    @Override
    public List<TreeNode> getSections() {
        ArrayList<TreeNode> menu = new ArrayList<>();
        addNumericItems(menu);
        return menu;
    }
}
