/*
 * Builds a one-section menu for picking a statistics type whose isSingle() is false. getSections
 * makes a fresh list and addCalcItems adds a "Statistics Calc" node to it, with one help item per
 * such type. Choosing an item stores that type through the session's setColorScheme before calling
 * onJump, so the new type is already in place when the host moves on.
 */
package dalvovo.statistics2;

import android.text.Html;
import android.view.View;

import java.io.CharArrayReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvovo.calculator.EditorContract;
import dalvovo.callback.ActionCallback;
import dalvovo.catalog5.BaseMenu;
import dalvovo.host.KeyboardHost;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.statistics3.StatisticsType;
import app.tree.TreeNode;

public class StatisticsCalcMenu extends BaseMenu {
    public LineNumberReader lineReader;
    public String encodedName = "VW5wYWNrZXI=";
    private String encodedLabel = "TWF0cml4";
    private String encodedRole = "UHJvbW90ZXI=";
    public StatisticsCalcMenu(EditorContract.EditorCallbacks host) {
        super(host);
    }

    private void addCalcItems(ArrayList<TreeNode> sections) {
        TreeNode statistics = new TreeNode("Statistics Calc");
        sections.add(statistics);
        for (StatisticsType type : StatisticsType.values()) {
            // Types whose isSingle() is true are left out, so this menu lists only types that have
            // two variables.
            if (!type.isSingle()) {
                MagnifierPopulator.addHelpItemWithoutFile(statistics, Html.fromHtml(type.getName()), type.getDescription(), new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View item) {
                        getHost().getSession().setColorScheme(type);
                        getHost().onJump();
                        return false;
                    }
                });
            }
        }
    }

    private RoundingMode rounding;

    @Override
    public List<TreeNode> getSections() {
        ArrayList<TreeNode> sections = new ArrayList<>();
        addCalcItems(sections);
        return sections;
    }

    protected CharArrayReader charReader;

    /**
     * openReader and findLocale return null on every call, and lineReader and charReader are not
     * read anywhere here.
     */
    public Reader openReader() {
        return null;
    }
    private Locale findLocale() {
        return null;
    }
}
