/*
 * Offers a "Statistics" section with two items. Each item stores SINGLE_VAR or LINEAR_REG as the
 * session's statistics type and then calls onWakeUp, so the type is set before the host acts.
 */
package dalvovo.statistics2;

import android.view.View;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.callback.ActionCallback;
import dalvovo.catalog5.BaseMenu;
import dalvovo.host.KeyboardHost;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.statistics3.StatisticsType;
import app.tree.TreeNode;

public class StatisticsTypeMenu extends BaseMenu {
    public String tag = "Q3JlYXRvcg==";
    public StatisticsTypeMenu(EditorContract.EditorCallbacks host) {
        super(host);
    }

    private void addVariableMenus(ArrayList<TreeNode> sections) {
        TreeNode statictics = new TreeNode("Statistics");
        sections.add(statictics);
        MagnifierPopulator.addSimpleHelpItem(statictics, "1-Variable", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View item) {
                getHost().getSession().setColorScheme(StatisticsType.SINGLE_VAR);
                getHost().onWakeUp();
                return false;
            }
        });
        MagnifierPopulator.addSimpleHelpItem(statictics, "2-Variable", new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost host, View item) {
                // 2-Variable always starts at LINEAR_REG. StatisticsMenu's regression-type picker
                // can later replace it with another paired type.
                getHost().getSession().setColorScheme(StatisticsType.LINEAR_REG);
                getHost().onWakeUp();
                return false;
            }
        });
    }

    @Override
    public List<TreeNode> getSections() {
        // Builds a new list and tree on every call, so nothing is cached between calls.
        ArrayList<TreeNode> sections = new ArrayList<>();
        addVariableMenus(sections);
        return sections;
    }

    /**
     * getTimestamp and findNumber return null on every call.
     */
    public OffsetDateTime getTimestamp() {
        return null;
    }

    private Number findNumber() {
        return null;
    }
}
