/*
 * Builds the EDIT, CALC and TEST sections of the statistics menu, then lets StatisticsCatalog
 * append further sections to the same list. Every item carries a callback that turns a selection
 * into an action on the keyboard host and returns false. The commands come from StatCommands or
 * ConstantFactory. Delivery takes one of four routes: host.isVisibleFor, host.isEnabledFor, the
 * status object cast to ScreenListener, or the host cast to MenuActions. The casts are unchecked,
 * so a host or status of the wrong type fails only when an item is chosen, not while the menu is
 * built.
 */
package dalvovo.catalog3;

import java.util.ArrayList;
import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.calculator2.ScreenListener;
import dalvovo.catalog.StatisticsCatalog;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.host.KeyboardHost;
import dalvovo.keyboard2.MenuActions;
import dalvovo.stats.StatCommands;
import app.tree.TreeNode;

/** Populates the main statistics menu.*/
public class StatCalcItems extends MagnifierPopulator {
    public StatCalcItems(EditorContract.EditorCallbacks display) {
        super(display);
    }
    /**
     * Unchecked downcast used only by the Edit item; a host that does not implement MenuActions
     * throws ClassCastException at the moment Edit is selected.
     */
    private static MenuActions asEditor(KeyboardHost host) {
        return (MenuActions) host;
    }

    /**
     * EDIT holds four items in display order: Edit, SortA, SortD and SetUpEditor.
     */
    private void addEditItems(List<TreeNode> sections) {
        TreeNode section = new TreeNode("EDIT");
        // Edit has a description but no help file. Unlike the other items, it sends no command: it
        // forwards the view argument p2 to the host's onMoreKey.
        addHelpItemWithoutFile(section, "Edit", "Displays the stat list editor",
                (host, p2) ->{
                    (StatCalcItems.asEditor(host)).onMoreKey(p2);
                    return false;
                });
        // SortA and SortD each pair a markdown help page under help/tihelp/list with a callback
        // that hands the matching StatCommands object to host.isVisibleFor.
        addHelpItem(section, "SortA(list)", "Sorts a list in ascending order.",
                "help/tihelp/list/SortA.md",
                (host, p2) ->{ host.isVisibleFor(StatCommands.sortAscending()); return false;
                });
        addHelpItem(section, "SortD(list)", "Sorts a list in descending order.",
                "help/tihelp/list/SortD.md",
                (host, p2) ->{ host.isVisibleFor(StatCommands.sortDescending()); return false;
                });
        // SetUpEditor gets neither description nor help file. It is the only EDIT item routed
        // through isEnabledFor, with a constant built from the strings "SetUpEditor" and "Done";
        // the YVAR entries in FuncMenuItems use the same route.
        addSimpleHelpItem(section, "SetUpEditor", (host, p2) -> {
            host.isEnabledFor(ConstantFactory.namedWithAlias("SetUpEditor", "Done"));
            return false;
        });
        sections.add(section);
    }

    /**
     * CALC lists 1-Var and 2-Var Stats and then the regressions, all sent through
     * host.isVisibleFor. The order of these calls is the menu order, which places LinReg(a+bx)
     * after QuartReg rather than beside LinReg(ax+b).
     */
    private void addCalcItems(List<TreeNode> sections) {
        TreeNode section = new TreeNode("CALC");
        addHelpItem(section, "1-Var Stats[Xlistname, freqlist]", "Calculates 1-variable statistics.",
                "help/tihelp/statistics/1-Var Stats.md", (host, p2) -> {
            host.isVisibleFor(StatCommands.oneVarStats());
            return false;
        });
        addHelpItem(section, "2-Var Stats[Xlistname, Ylistname, freqlist]", "Calculates 2-variable statistics.",
                "help/tihelp/statistics/2-Var Stats.md", (host, p2) -> {
            host.isVisibleFor(StatCommands.twoVarStats());
            return false;
        });
        addHelpItem(section, "LinReg(ax+b)[Xlistname, Ylistname, freqlist, regequ]", "Fits a linear model to data.",
                "help/tihelp/statistics/LinReg (ax+b).md", (host, p2) -> {
            host.isVisibleFor(StatCommands.linRegAxPlusB());
            return false;
        });
        addHelpItem(section, "QuadReg[Xlistname, Ylistname, freqlist, regequ]", "Fits a quadratic model to data",
                "help/tihelp/statistics/QuadReg.md", (host, p2) -> {
            host.isVisibleFor(StatCommands.quadRegression());
            return false;
        });
        // Cubic, quartic, Ln, Exp, Pwr, Logistic and Sin use addExpandedHelpItem, while both Var
        // Stats, both LinReg forms and QuadReg use addHelpItem. Both helpers take the same title,
        // description, help path and callback, and the difference lies in the inherited helpers.
        addExpandedHelpItem(section, "CubicReg[Xlistname, Ylistname, freqlist, regequ]",
                "Fits a cubic model to data.",
                "help/tihelp/statistics/CubicReg.md", (host, p2) -> {
            host.isVisibleFor(StatCommands.cubicRegression());
            return false;
        });
        addExpandedHelpItem(section, "QuartReg[Xlistname, Ylistname, freqlist, regequ]",
                "Fits a quartic model to data.",
                "help/tihelp/statistics/QuartReg.md", (host, p2) -> {
            host.isVisibleFor(StatCommands.quartRegression());
            return false;
        });
        addHelpItem(section, "LinReg(a+bx)[Xlistname, Ylistname, freqlist, regequ]", "Fits a linear model to data.",
                "help/tihelp/statistics/LinReg (a+bx).md", (host, p2) -> {
            host.isVisibleFor(StatCommands.linRegAPlusBx());
            return false;
        });
        addExpandedHelpItem(section, "LnReg[Xlistname, Ylistname, freqlist, regequ]", "Fits a logarithmic model to data.",
                "help/tihelp/statistics/LnReg.md", (host, p2) -> {
            host.isVisibleFor(StatCommands.lnRegression());
            return false;
        });
        addExpandedHelpItem(section, "ExpReg[Xlistname, Ylistname, freqlist, regequ]", "Fits an exponential model to data.",
                "help/tihelp/statistics/ExpReg.md", (host, p2) -> {
            host.isVisibleFor(StatCommands.expRegression());
            return false;
        });
        addExpandedHelpItem(section, "PwrReg[Xlistname, Ylistname, freqlist, regequ]", "Fits a power model to data.",
                "help/tihelp/statistics/PwrReg.md", (host, p2) -> {
            host.isVisibleFor(StatCommands.powerRegression());
            return false;
        });
        addExpandedHelpItem(section, "Logistic[Xlistname,Ylistname,freqlist,regequ]", "Fits a logistic model to data.",
                "help/tihelp/statistics/LogisticReg.md", (host, p2) -> {
            host.isVisibleFor(StatCommands.logisticRegression());
            return false;
        });
        // SinReg's title names period in the third argument place where the other regressions name
        // freqlist. The callback itself passes no arguments, only the command from
        // StatCommands.sinRegression().
        addExpandedHelpItem(section, "SinReg[Xlistname,Ylistname,period,regequ]", "Fits a sinusoidal model to data.",
                "help/tihelp/statistics/SinReg.md", (host, p2) -> {
            host.isVisibleFor(StatCommands.sinRegression());
            return false;
        });
        sections.add(section);
    }

    /**
     * All TEST items except ANOVA skip host.isVisibleFor and deliver their command to
     * host.getStatus() cast to ScreenListener, so the status object must implement ScreenListener.
     * A different type throws ClassCastException and a null status throws NullPointerException,
     * both only when the item is chosen.
     */
    private void addTestItems(List<TreeNode> sections) {
        TreeNode section = new TreeNode("TEST");
        addHelpItem(section, "Z-Test", "One sample z test",
                "help/tihelp/statistics/ZTest.md",(host, p2) ->{
                    // The status is fetched and cast inside the callback on every selection, so a
                    // status object replaced later is picked up without rebuilding the menu.
                    ScreenListener list  = (ScreenListener) host.getStatus();
                    list.onItemSelected(StatCommands.zTest());
                    return false;
                });
        addHelpItem(section, "T-Test", "One sample t test",
                "help/tihelp/statistics/tiTTest.md",(host,p2) -> {
                    ScreenListener list  = (ScreenListener) host.getStatus();
                    list.onItemSelected(StatCommands.tTest());
                    return false;
                });
        addExpandedHelpItem(section, "2-SampZTest", "Two sample z test",
                "help/tihelp/statistics/2-SampZTest.md",(host, p2) ->{
                    ScreenListener list  = (ScreenListener) host.getStatus();
                    list.onItemSelected(StatCommands.twoSampZTest());
                    return false;
                });
        addExpandedHelpItem(section, "2-SampTTest", "Two sample t test",
                "help/tihelp/statistics/2-SampTTest.md",(host, p2) -> {
                    ScreenListener list  = (ScreenListener) host.getStatus();
                    list.onItemSelected(StatCommands.twoSampTTest());
                    return false;
                });
        addExpandedHelpItem(section, "1-PropZTest(p0, x, n, alt)",
                "One-proportion z test", "help/tihelp/statistics/1-PropZTest.md",
                (host, p2) -> {
                    ScreenListener list  = (ScreenListener) host.getStatus();
                    list.onItemSelected(StatCommands.onePropZTest());
                    return false;
                });
        addExpandedHelpItem(section, "2-PropZTest(x1, n1, x2, n2, alt)",
                "Two-proportion z test",
                "help/tihelp/statistics/2-PropZTest.md", (host, p2) ->{
                    ScreenListener list  = (ScreenListener) host.getStatus();
                    list.onItemSelected(StatCommands.twoPropZTest());
                    return false;
                });
        // The one-sample intervals share the plain addHelpItem with Z-Test and T-Test, while the
        // two-sample and proportion variants use addExpandedHelpItem.
        addHelpItem(section, "ZInterval", "One-sample z confidence interval",
                "help/tihelp/statistics/ZInterval.md", (host, p2) -> {
                    ScreenListener list  = (ScreenListener) host.getStatus();
                    list.onItemSelected(StatCommands.zInterval());
                    return false;
                });
        addHelpItem(section, "TInterval", "One-sample t confidence interval",
                "help/tihelp/statistics/TInterval.md", (host, p2) -> {
                    ScreenListener list  = (ScreenListener) host.getStatus();
                    list.onItemSelected(StatCommands.tInterval());
                    return false;
                });
        addExpandedHelpItem(section, "2-SampZInt", "Two-sample z confidence interval",
                "help/tihelp/statistics/2-SampZInt.md",(host, p2) ->{
                    ScreenListener list  = (ScreenListener) host.getStatus();
                    list.onItemSelected(StatCommands.twoSampZInt());
                    return false;
                 });
        addExpandedHelpItem(section, "2-SampTInt", "Two-sample t confidence interval",
                "help/tihelp/statistics/2-SampTInt.md",(host, p2) -> {
                    ScreenListener list  = (ScreenListener) host.getStatus();
                    list.onItemSelected(StatCommands.twoSampTInt());
                    return false;
                });
        addExpandedHelpItem(section, "1-PropZInt(x, n, C-Level)",
                "One-proportion z confidence interval",
                "help/tihelp/statistics/1-PropZInt.md", (host,p2) ->{
                    ScreenListener list  = (ScreenListener) host.getStatus();
                    list.onItemSelected(StatCommands.onePropZInt());
                    return false;
                });
        addExpandedHelpItem(section, "2-PropZInt(x1, n1, x2, n2, C-Level)", "Two-proportion z confidence interval",
                "help/tihelp/statistics/2-PropZInt.md", (host, p2) ->{
                    ScreenListener list  = (ScreenListener) host.getStatus();
                    list.onItemSelected(StatCommands.twoPropZInt());
                    return false;
                });
        // Titles use the Unicode χ² while the help paths spell it Chi2, so renaming a title does
        // not change which help file is loaded.
        addExpandedHelpItem(section, "χ²-Test(observed, expected)", "chi-square test",
                "help/tihelp/statistics/Chi2-Test.md", (host, p2)->{
                    ScreenListener list  = (ScreenListener) host.getStatus();
                    list.onItemSelected(StatCommands.chiSquareTest());
                    return false;
                });
        addExpandedHelpItem(section, "χ²GOF-Test(observed, expected, df)", "Chi Square Goodness of Fit",
                "help/tihelp/statistics/Chi2GOF-Test.md", (host, p2) ->{
                    ScreenListener list  = (ScreenListener) host.getStatus();
                    list.onItemSelected(StatCommands.chiSquareGofTest());
                    return false;
                });
        addExpandedHelpItem(section, "2-SampFTest", "Two-sample F-test",
                "help/tihelp/statistics/2-SampFTest.md", (host, p2) -> {
                    ScreenListener list  = (ScreenListener) host.getStatus();
                    list.onItemSelected(StatCommands.twoSampFTest());
                    return false;
                });
        // LinRegTTest and LinRegTInt sit in TEST, not CALC, so they reach the status listener
        // rather than isVisibleFor like the LinReg fits.
        addExpandedHelpItem(section, "LinRegTTest", "Linear regression t test",
                "help/tihelp/statistics/LinRegTTest.md", (host, p2) -> {
                    ScreenListener list  = (ScreenListener) host.getStatus();
                    list.onItemSelected(StatCommands.linRegTTest());
                    return false;
                });
        addExpandedHelpItem(section, "LinRegTInt", "Linear regression t interval",
                "help/tihelp/statistics/LinRegTInt.md", (host, p2) ->{
                    ScreenListener list  = (ScreenListener) host.getStatus();
                    list.onItemSelected(StatCommands.linRegTInt());
                    return false;
                });
        // ANOVA is the exception in TEST: it goes through host.isVisibleFor like the CALC items
        // and does not depend on the type of the status object.
        addExpandedHelpItem(section, "ANOVA(list1,list2,...,list6)",
                "One-way analysis of variance",
                "help/tihelp/statistics/ANOVA.md", (host, p2)->{
            host.isVisibleFor(StatCommands.anova());
            return false;
                });
        sections.add(section);
    }
    /**
     * Order is EDIT, CALC, TEST, then whatever StatisticsCatalog.addStatisticsFunctions appends to
     * the same list with its flag set to false, and a new list is built on each call. CatalogRoot
     * consumes this result, lifting the direct children of these sections into its sorted catalog.
     */
    @Override
    public List<TreeNode> getSections() {
        ArrayList<TreeNode> flatSections = new ArrayList<>();
        addEditItems(flatSections);
        addCalcItems(flatSections);
        addTestItems(flatSections);
        StatisticsCatalog.addStatisticsFunctions(flatSections, false);
        return flatSections;
    }
}
