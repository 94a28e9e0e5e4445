/*
 * Builds the "Probability" section of the magnifier menu from six addSimpleHelpItem entries under
 * one parent node, creating a new list on every getSections call. Percent and factorial return the
 * host's Boolean result, while permutation, combination and the two random entries call the host
 * and return Boolean.FALSE.
 */
package dalvovo.menu;

import android.view.View;

import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import dalvovo.callback.ActionCallback;
import dalvovo.calculator.EditorContract;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.host.KeyboardHost;
import app.tree.TreeNode;

public class ProbabilityMenu extends MagnifierPopulator {


    public String encodedTag = "RW5jcnlwdG9y";
    protected String encodedLabel = "TWVtb3J5RXhjZXB0ZXI=";
    public String encodedKey = "UmVhbGxvY2F0b3I=";

    public ProbabilityMenu(EditorContract.EditorCallbacks host) {
        super(host);
    }

    private void addProbabilityItems(ArrayList<TreeNode> menu) {
        TreeNode probability = new TreeNode("Probability");
        menu.add(probability);
        addSimpleHelpItem(probability, "%", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                // The host's Boolean is passed straight back, and it may be null since the type is
                // boxed.
                return host.insertPercent();
            }
        });
        addSimpleHelpItem(probability, "Factorial (!)", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                return host.insertFactorial();
            }
        });
        addSimpleHelpItem(probability, "Permutation (nPr)", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                // The host method is called as a statement; like the three entries after it, this
                // callback always reports Boolean.FALSE.
                host.insertPermutation();
                return Boolean.FALSE;
            }
        });
        addSimpleHelpItem(probability, "Combination (nCr)", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                host.insertCombination();
                return Boolean.FALSE;
            }
        });
        // No random value is produced in this class; the two random callbacks only call
        // insertRandom or insertRandomInt on the host.
        addSimpleHelpItem(probability, "Random Number (Ran#)", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                host.insertRandom();
                return Boolean.FALSE;
            }
        });
        addSimpleHelpItem(probability, "Random Integer (RanInt)", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                host.insertRandomInt();
                return Boolean.FALSE;
            }
        });
    }

    /**
     * Private and returns null on every call.
     */
    private Writer getWriter() {
        return null;
    }

    @Override
    public List<TreeNode> getSections() {
        ArrayList<TreeNode> menu = new ArrayList<>();
        addProbabilityItems(menu);
        return menu;
    }

    /**
     * Returns null on every call, so unboxing the result to a short throws NullPointerException.
     */
    public Short getShort() {
        return null;
    }
}
