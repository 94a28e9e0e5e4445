/*
 * Builds the "Other" section of the magnifier menu with thirteen entries for previous answers,
 * constants, roots, powers, signs and brackets, creating a new list on every getSections call.
 * Every entry uses addSimpleHelpItem with a callback that calls one KeyboardHost method. The four
 * operator entries from the nth root through the power return the host's Boolean result, and the
 * other nine return Boolean.FALSE.
 */
package dalvovo.menu;

import android.view.View;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import dalvovo.callback.ActionCallback;
import dalvovo.calculator.EditorContract;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.host.KeyboardHost;
import app.tree.TreeNode;

public class OtherMenu extends MagnifierPopulator {


    protected String sourceTag = "RWZmZWN0RXhhbWluZXI=";
    public String encodedLabel = "TWF0cml4SW5kZXg=";

    public OtherMenu(EditorContract.EditorCallbacks host) {
        super(host);
    }

    /**
     * One parent node holds all entries; labels such as √( and ^( carry the opening bracket as
     * part of their text.
     */
    private void addOtherItems(ArrayList<TreeNode> menu) {
        TreeNode other = new TreeNode("Other");
        menu.add(other);
        addSimpleHelpItem(other, "Ans", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                // insertAns and insertPreAns are called as plain statements, and the callback
                // reports Boolean.FALSE in both cases.
                host.insertAns();
                return Boolean.FALSE;
            }
        });
        addSimpleHelpItem(other, "PreAns", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                host.insertPreAns();
                return Boolean.FALSE;
            }
        });
        addSimpleHelpItem(other, "π", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                host.insertPi();
                return Boolean.FALSE;
            }
        });
        addSimpleHelpItem(other, "e", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                host.insertE();
                return Boolean.FALSE;
            }
        });
        addSimpleHelpItem(other, "√(", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                host.insertSqrt();
                return Boolean.FALSE;
            }
        });
        addSimpleHelpItem(other, "ˣ√(", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                // From here through the power entry, the host's Boolean is returned directly, so
                // the menu receives whatever those insert methods report, null included, since the
                // type is boxed.
                return host.insertNthRoot();
            }
        });
        addSimpleHelpItem(other, "⁻¹", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                return host.insertInverse();
            }
        });
        addSimpleHelpItem(other, "²", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                return host.insertSquare();
            }
        });
        addSimpleHelpItem(other, "^(", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                return host.insertPower();
            }
        });
        // The minus sign entry, like the comma and bracket entries after it, calls the host as a
        // statement and reports Boolean.FALSE.
        addSimpleHelpItem(other, "-", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                host.insertMinus();
                return Boolean.FALSE;
            }
        });
        addSimpleHelpItem(other, ",", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                host.insertComma();
                return Boolean.FALSE;
            }
        });
        addSimpleHelpItem(other, "(", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                host.insertOpenParen();
                return Boolean.FALSE;
            }
        });
        addSimpleHelpItem(other, ")", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View view) {
                host.insertCloseParen();
                return Boolean.FALSE;
            }
        });
    }

    @Override
    public List<TreeNode> getSections() {
        // A new list and new callbacks are created on each call, so no state carries over between
        // requests.
        ArrayList<TreeNode> menu = new ArrayList<>();
        addOtherItems(menu);
        return menu;
    }

    /**
     * getMatcher, getRunnable and getZoneId each return null, so any caller must handle a null
     * result.
     */
    public Matcher getMatcher() {
        return null;
    }

    public Runnable getRunnable() {
        return null;
    }

    public ZoneId getZoneId() {
        return null;
    }
}
