/*
 * Builds the logarithm menu as a list of tree sections: a LOG group holding log(value), 10^ and a
 * log-base item, then an LN group holding ln(value) and e^. Each entry pairs a label and help text
 * with an ActionCallback that asks the KeyboardHost to insert the matching function.
 * addTrigEntries builds a separate TRIG group of eight trigonometric entries the same way and
 * appends it to a list the caller passes in.
 */
package dalvovo.menu5;

import android.view.View;

import java.io.CharArrayReader;
import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;

import dalvovo.callback.ActionCallback;
import dalvovo.calculator.EditorContract;
import dalvovo.host.KeyboardHost;
import dalvovo.help2.MagnifierPopulator;
import app.tree.TreeNode;

public class LogMenu extends MagnifierPopulator {
    public java.lang.Float ratio;
    public ThreadGroup group;

    public LogMenu(EditorContract.EditorCallbacks callbacks) {
        super(callbacks);
    }

    @Override
    public List<TreeNode> getSections() {
        // A new list is made per call, and sections appear in the order added here, LOG before LN.
        ArrayList<TreeNode> sections = new ArrayList<>();

        TreeNode logGroup = new TreeNode("LOG");
        sections.add(logGroup);
        // The callback returns whatever insertLog reports, so this Boolean comes from the keyboard
        // rather than being fixed.
        MagnifierPopulator.addHelpItemWithoutFile(logGroup, "log(value)", "yields the common logarithm of a number",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost keyboard, View anchor) {
                        return keyboard.insertLog();
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(logGroup, "10^", "raises 10 to the power you specify",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost keyboard, View anchor) {
                        // Unlike the log entry, the outcome of insertPowerOfTen is discarded and
                        // the callback always answers false.
                        keyboard.insertPowerOfTen();
                        return false;
                    }
                });
        // The log-base entry comes from a shared helper, so its label, help text and action are
        // decided there; it lands after the two entries above.
        MagnifierPopulator.addLogBaseItem(logGroup);

        TreeNode lnGroup = new TreeNode("LN");
        sections.add(lnGroup);
        // The ln and e^ callbacks both pass the keyboard's own result back, as log does.
        MagnifierPopulator.addHelpItemWithoutFile(lnGroup, "ln(value)", "yields the logarithm of a number to the base of e ",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost keyboard, View anchor) {
                        return keyboard.insertLn();
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(lnGroup, "e^", "raises e to the power you specify.",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost keyboard, View anchor) {
                        return keyboard.insertExp();
                    }
                });

        return sections;
    }

    private CharArrayReader createReader() { return null; }

    /**
     * Fills a TRIG node with sin, cos, tan and cot, followed by their inverses, whose labels use
     * the superscript ⁻¹ characters. It then appends the node as the last section of the caller's
     * list.
     */
    private void addTrigEntries(ArrayList<TreeNode> sections) {
        TreeNode oneGroup = new TreeNode("TRIG");
        // Each trig callback inserts its function and always returns false, whatever the keyboard
        // call did.
        MagnifierPopulator.addSimpleHelpItem(oneGroup, "Sin(value)", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost keyboard, View anchor) {
                keyboard.insertSin();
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
        // The node is added only after all eight entries are attached, so it enters the list
        // already complete.
        sections.add(oneGroup);
    }

    public FileDescriptor fileDescriptor() { return null; }
}
