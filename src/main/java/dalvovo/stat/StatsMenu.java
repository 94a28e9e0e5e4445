/*
 * Builds the tree of menu sections for the statistics screen. getSections assembles a fresh list
 * of TreeNode sections in a fixed order: data, editor, the derived-value sections, and then the
 * base class's common sections. Which sections and items appear depends on the statistics type
 * taken from the owning StatView and on whether the cursor controller reports the editor as shown.
 * Each item carries an ActionCallback that either drives a StatisticsPresenter host directly (mode
 * change, evaluation, row editing) or hides the editor through prepareTarget and then hands a
 * StatSymbols value to the host. Callbacks that test the host with instanceof do nothing for a
 * host that is not a StatisticsPresenter.
 */
package dalvovo.stat;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.callback.ActionCallback;
import dalvovo.statcalc.StatEditorContract;
import dalvovo.host.KeyboardHost;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.menu6.FunctionMenuBase;
import dalvovo.statistics3.StatisticsType;
import dalvovo.stats2.StatSymbols;
import app.tree.TreeNode;

/**
 *   This class derives from {@link FunctionMenuBase} and specifies menu items.
 */
public class StatsMenu extends FunctionMenuBase {
    /**
     * Serves two purposes here: it formats every localized section and item label, and its cursor
     * controller decides whether the editor-dependent items are built.
     */
    final private StatEditorContract.CellEditListener context;
    /**
     * Captured once in the constructor, so sections built from it keep the type the owner had at
     * that moment, even if the owner's type changes later.
     */
    final private StatisticsType calcType;
    /**
     * Source of the statistics type and the target of the regression-graph action, which runs
     * against this view rather than against the host passed to the callback.
     */
    final private StatView owner;

    /**
     * The menu content depends on the owner's mode and on whether the editor is open, so a new
     * instance or a fresh getSections call is needed after either changes.
     */
    public StatsMenu(StatView parent, StatEditorContract.CellEditListener context, boolean fullMode) {
        // The same listener is handed to the base class, which uses it when addCommonSections
        // appends its sections in getSections.
        super(context, fullMode);
        owner = parent;
        this.context = context;
        // Reading the type here requires the owner to be fully set up before the menu is
        // constructed.
        calcType = owner.getStatisticsType();
    }
    /**
     * Only a StatisticsPresenter host has an editor to deactivate; for any other KeyboardHost this does
     * nothing.
     */
    private static void resetTarget(KeyboardHost host) {
            // The instanceof test keeps the cast from throwing when the callback runs against a
            // host of another kind.
            if(host instanceof StatisticsPresenter)
                ((StatisticsPresenter) host).getStatus().getCursorController().setEditorShown(false);
    }
    /**
     * Each symbol-inserting callback below calls this first, so the presenter's editor is switched
     * off before the host receives the symbol.
     */
    public static void prepareTarget(KeyboardHost host) {
        resetTarget(host);
    }
    /**
     * The sections are appended in this order, and the list order is the menu order: sums,
     * variables, min/max, distribution, then regression for two-variable types only.
     */
    private void addDerivedMenus(ArrayList<TreeNode> listBelow) {
        addSumMenu(listBelow);
        addVariableMenu(listBelow);
        addMinMaxMenu(listBelow);
        addDistributionMenu(listBelow);
        // addRegressionMenu repeats this check itself, so leaving it out would still add no
        // regression section for a single-variable type.
        if(!calcType.isSingle())
            addRegressionMenu(listBelow);
    }

    /**
     * Builds the DATA section: an editor entry, the calculation entries for the current type, a
     * header, and then one selectable entry for every StatisticsType value.
     */
    private void addDataMenu(ArrayList<TreeNode> listBelow) {
        boolean hasA = calcType.isSingle();
        TreeNode children;
        // values() returns the enum constants in declaration order, so the type list below follows
        // that order, and the index test at the isDual line depends on it.
        StatisticsType[] values = StatisticsType.values();
        // Unlike the other section titles, this title is a fixed literal and is not passed through
        // formatString.
        children = new TreeNode("DATA");
        listBelow.add(children);
        // This entry appears only while the editor is hidden, which is the opposite case to
        // addEditorMenu, so at most one of the two editor-related groups is shown.
        if(!context.getCursorController().isEditorShown()) {
            MagnifierPopulator.addHelpItemWithoutFile(children, context.formatString(R.string.stat_data),
                    "Inputting Data with Statistics Editor", new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            if (host instanceof StatisticsPresenter) {
                                StatisticsPresenter sf = (StatisticsPresenter) host;
                                // Reapplying the presenter's own current type is the path that
                                // reopens the data editor, without changing the selected mode.
                                sf.applyMode(sf.getStatisticsType());
                            }
                            return false;
                        }
                    });
        }
        // A single-variable type gets one calculation entry. Any other type gets three: a
        // two-variable calculation, a regression calculation, and a regression graph.
        if(hasA)MagnifierPopulator.addHelpItemWithoutFile(
                children,
                context.formatString(R.string.stat_1_variable_calc),
                "Displaying Statistical Values Based On Input Data",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        if (host instanceof StatisticsPresenter)
                            ((StatisticsPresenter) host).evaluate();
                        return false;
                    }
                }
        );
        else {
            // Each of these three calculation entries calls a different presenter method:
            // evaluateAlternate here, evaluateStatistic for regression, and evaluate in the
            // single-variable branch above.
            MagnifierPopulator.addHelpItemWithoutFile(
                    children,
                    context.formatString(R.string.stat_2_variable_calc),
                    "Displaying Statistical Values Based On Input Data",
                    new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            if (host instanceof StatisticsPresenter)
                                ((StatisticsPresenter) host).evaluateAlternate();
                            return false;
                        }
                    }
            );
            MagnifierPopulator.addHelpItemWithoutFile(
                    children,
                    context.formatString(R.string.stat_regression_calc),
                    "Displaying Regression Calculation Results Based On Input Data",
                    new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            if (host instanceof StatisticsPresenter)
                                ((StatisticsPresenter) host).evaluateStatistic();
                            return false;
                        }
                    }
            );
            // This is the only entry in the DATA section that gives a help file path. The true
            // flag is the same value the type list passes for indexes from 3 upward.
            MagnifierPopulator.addHelpItemDetailed(children, context.formatString(R.string.graph_regression),
                    "Drawing graph of regression formula based on input data",
                    new String[]{"help/RegressionGraph.xml"}, true,
                    new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            // The stat screen this menu was built for draws the fitted curve and
                            // the data points in a graph tab.
                            owner.exportRegression();
                            return false;
                        }
                    });
        }
        // The header separates the action entries above from the type list that follows.
        MagnifierPopulator.addHeaderItem(children, context.formatString(R.string.stat_select_type));
        int len = values.length;
        for(int i = 0; i < len; ++i)
        {
            // The final local gives each anonymous callback its own copy of the constant. Without
            // it, the callback could not refer to the loop element.
            final StatisticsType value = values[i];
            // Enum equality means exactly one entry is marked when calcType is one of the values.
            // For example, if calcType is values()[1], only the second entry receives the suffix.
            boolean isSelected = value.equals(calcType);
            // The flag is false for indexes 0, 1 and 2 and true for every later index, and it is
            // passed unchanged as the fourth argument of addHelpItemDetailed.
            boolean isDual = i >= 3;
            // the currently selected type is marked with a check mark
            Spanned html = Html.fromHtml(value.getName() + (isSelected
                    ? " \u2705"
                    : ""));
            // The entry label is the HTML-parsed Spanned, so any markup inside getName() is
            // rendered as styling and does not appear as literal text.
            MagnifierPopulator.addHelpItemDetailed(children, html, value.getDescription(), null, isDual,
                    new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            // Choosing an entry switches the presenter to that type. This menu
                            // keeps the type it was built with until getSections is called again
                            // on a new instance.
                            if (host instanceof StatisticsPresenter) {
                                ((StatisticsPresenter) host).applyMode(value);
                            }
                            return false;
                        }
                    });
        }

    }
    /**
     * Adds the editor section only while the editor is shown. When it is hidden, nothing is
     * appended and the list has one section fewer.
     */
    private void addEditorMenu(ArrayList<TreeNode> listBelow) {
        TreeNode children;
        if(context.getCursorController().isEditorShown()) {
            children = new TreeNode(context.formatString(R.string.editor_menu));
            listBelow.add(children);
            // The callback for the insert-row label calls clearEntries on the presenter.
            MagnifierPopulator.addSimpleHelpItem(children, context.formatString(R.string.stat_insert_a_row),
                    new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            if (host instanceof StatisticsPresenter)
                                ((StatisticsPresenter) host).clearEntries();
                            return false;
                        }
                    });
            // The callback for the delete-row label calls resetState, and the description tells
            // the user how rows are deleted from inside the editor.
            MagnifierPopulator.addHelpItemWithoutFile(children, context.formatString(R.string.stat_delete_a_row),
                    "In the Stat Editor, move the cursor to the line that you want to delete" +
                            " and then press DEL",
                    new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            if (host instanceof StatisticsPresenter)
                                ((StatisticsPresenter) host).resetState();
                            return false;
                        }
                    });
            // The callback for the delete-all label calls deleteAll on the presenter.
            MagnifierPopulator.addHelpItemWithoutFile(children, context.formatString(R.string.stat_delete_all),
                    "To delete all Stat Editor contents", new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            if (host instanceof StatisticsPresenter)
                                ((StatisticsPresenter) host).deleteAll();
                            return false;
                        }
                    });
        }
    }

    /**
     * Builds the min/max section. It always has five x entries in the order min, Q1, median, Q3,
     * max. Two-variable types add min(y) and max(y), for seven entries.
     */
    private void addMinMaxMenu(ArrayList<TreeNode> listBelow) {
        TreeNode children;
        children = new TreeNode(context.formatString(R.string.min_max_menu));
        listBelow.add(children);
        // Reads the captured calcType, so this section follows the type from construction time.
        boolean hasA = calcType.isSingle();
        MagnifierPopulator.addHelpItemWithoutFile(children, "min(x)",
                "Minimum of x-values", new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        // Runs before the symbol is handed over, so the editor is already reported
                        // as hidden when the host acts on it.
                        prepareTarget(host);
                        // The host receives the symbol through this call, and its boolean result
                        // is ignored.
                        host.isEnabledFor(StatSymbols.getMinX());
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(children, "Q1",
                "First Quartile of x-values", new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        prepareTarget(host);
                        host.isEnabledFor(StatSymbols.getQ1());
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(children, "Med",
                "Median of x-values", new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        prepareTarget(host);
                        host.isEnabledFor(StatSymbols.getMedian());
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(children, "Q3",
                "Third Quartile of x-values", new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        prepareTarget(host);
                        host.isEnabledFor(StatSymbols.getQ3());
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(children, "max(x)",
                "Maximum of x-values", new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        prepareTarget(host);
                        host.isEnabledFor(StatSymbols.getMaxX());
                        return false;
                    }
                });

        // The y entries come after all the x entries, so the five x entries keep their positions
        // for every type.
        if(!hasA) {
            MagnifierPopulator.addHelpItemWithoutFile(children, "min(y)",
                    "Minimum of y-values", new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            prepareTarget(host);
                            host.isEnabledFor(StatSymbols.getMinY());
                            return false;
                        }
                    });
            MagnifierPopulator.addHelpItemWithoutFile(children, "max(y)",
                    "Maximum of y-values", new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            prepareTarget(host);
                            host.isEnabledFor(StatSymbols.getMaxY());
                            return false;
                        }
                    });
        }
    }

    /**
     * Builds the distribution section with four entries that share one help file. P, Q and R go
     * through host.isVisibleFor, while the standard-variate entry goes through host.isEnabledFor
     * like the other sections.
     */
    private void addDistributionMenu(ArrayList<TreeNode> listBelow) {
        TreeNode children;
        children = new TreeNode(context.formatString(R.string.distribution_menu));
        listBelow.add(children);
        // addHelpItem takes a help file path, unlike the addHelpItemWithoutFile calls used by most
        // other entries.
        MagnifierPopulator.addHelpItem(children, "P(t)",
                "Performing Normal Distribution Calculations from -\u221e to t",
                "help/Performing_Normal_Distribution_Calculations.xml",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        prepareTarget(host);
                        // The host inserts the function at the cursor (as statistics2/StatisticsMenuProvider does).
                        host.isVisibleFor(StatSymbols.getOperatorP());
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItem(children, "Q(t)",
                "Performing Normal Distribution Calculations from 0 to t",
                "help/Performing_Normal_Distribution_Calculations.xml",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        prepareTarget(host);
                        host.isVisibleFor(StatSymbols.getOperatorQ());
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItem(children, "R(t)",
                "Performing Normal Distribution Calculations from t to +\u221e",
                "help/Performing_Normal_Distribution_Calculations.xml",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        prepareTarget(host);
                        host.isVisibleFor(StatSymbols.getOperatorR());
                        return false;
                    }
                });
        // The four entries call different host methods: P, Q and R use isVisibleFor, and this one
        // uses isEnabledFor. Changing one of them without the others changes how the host is
        // invoked.
        MagnifierPopulator.addHelpItem(children, "\u2192t",
                "calculates the standard variate",
                "help/Performing_Normal_Distribution_Calculations.xml",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        prepareTarget(host);
                        host.isEnabledFor(StatSymbols.getNormalizedT());
                        return false;
                    }
                });
    }

    /**
     * Builds the regression section. A QUADRATIC_REG type gets a, b, c, R², x̂1, x̂2, ŷ and RegEQ,
     * which is 8 entries. Any other two-variable type gets a, b, r, x̂, ŷ and RegEQ, which is 6
     * entries.
     */
    private void addRegressionMenu(ArrayList<TreeNode> listBelow) {
        // This guard lets the method be called directly for a single-variable type without adding
        // an empty regression section.
        if (calcType.isSingle()) return;
        TreeNode children;
        children = new TreeNode(context.formatString(R.string.regression_menu));
        listBelow.add(children);
        MagnifierPopulator.addHelpItemWithoutFile(children, "a",
                "Regression Coefficient a", new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        prepareTarget(host);
                        host.isEnabledFor(StatSymbols.getCoefficientA());
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(children, "b",
                "Regression Coefficient b", new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        prepareTarget(host);
                        host.isEnabledFor(StatSymbols.getCoefficientB());
                        return false;
                    }
                });
        // Checking for QUADRATIC_REG here decides whether c and R² or r are added. The check at
        // the x̂ entries must stay consistent with it.
        if(calcType == StatisticsType.QUADRATIC_REG) {
            MagnifierPopulator.addHelpItemWithoutFile(children, "c",
                    "Regression Coefficient c", new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            prepareTarget(host);
                            host.isEnabledFor(StatSymbols.getCoefficientC());
                            return false;
                        }
                    });
            MagnifierPopulator.addHelpItemWithoutFile(children, "R\u00b2",
                    "Coefficient of determination", new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            prepareTarget(host);
                            host.isEnabledFor(StatSymbols.getRSquared());
                            return false;
                        }


                    });
        } else
            MagnifierPopulator.addHelpItemWithoutFile(children, "r",
                    "Correlation Coefficient",
                    new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            prepareTarget(host);
                            host.isEnabledFor(StatSymbols.getCorrelation());
                            return false;
                        }
                    });
        // The non-quadratic type gets a single x̂ entry. QUADRATIC_REG gets two, x̂1 and x̂2, each
        // with its own symbol.
        if(calcType != StatisticsType.QUADRATIC_REG)
            MagnifierPopulator.addHelpItemWithoutFile(children, "x\u0302",
                    "Estimated Values", new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            prepareTarget(host);
                            host.isEnabledFor(StatSymbols.getPredictedX());
                            return false;
                        }
                    });
        else {
            MagnifierPopulator.addHelpItemWithoutFile(children, "x\u03021",
                    "Estimated Values", new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            prepareTarget(host);
                            host.isEnabledFor(StatSymbols.getPredictedX1());
                            return false;
                        }
                    });
            MagnifierPopulator.addHelpItemWithoutFile(children, "x\u03022",
                    "Estimated Values", new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            prepareTarget(host);
                            host.isEnabledFor(StatSymbols.getPredictedX2());
                            return false;
                        }
                    });
        }
        // ŷ and RegEQ are added for every two-variable type, after the type-specific entries.
        MagnifierPopulator.addHelpItemWithoutFile(children, "y\u0302",
                "Estimated Values",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        prepareTarget(host);
                        host.isEnabledFor(StatSymbols.getPredictedY());
                        return false;
                    }
                });
        // RegEQ uses addHelpItemDetailed with no help file and the true flag, unlike the plain
        // entries before it.
        MagnifierPopulator.addHelpItemDetailed(children, "RegEQ", "Return the regression formula", null, true,
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        prepareTarget(host);
                        host.isEnabledFor(StatSymbols.getRegressionEquation());
                        return false;
                    }
                });
    }

    /**
     * Builds the sum section. A single-variable type gets Σx, Σx², Σx³ and Σx⁴, which is 4
     * entries. A two-variable type has Σy, Σy², Σxy and Σx²y added after Σx², which is 8 entries.
     */
    private void addSumMenu(ArrayList<TreeNode> listBelow) {
        TreeNode children;
        children = new TreeNode(context.formatString(R.string.sum_menu));
        listBelow.add(children);
        // This reads the owner's type at build time, not the captured calcType. So if the owner's
        // type changed after construction, this section follows the new type while the DATA,
        // min/max and regression sections follow the old one.
        boolean hasA = owner.getStatisticsType().isSingle();
        MagnifierPopulator.addHelpItemWithoutFile(children, "\u2211x",
                "Sum of x", new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        prepareTarget(host);
                        host.isEnabledFor(StatSymbols.getSumX());
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(children, "\u2211x\u00b2",
                "Sum of x\u00b2", new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        prepareTarget(host);
                        host.isEnabledFor(StatSymbols.getSumXSquared());
                        return false;
                    }
                });
        // The y and mixed sums are placed between Σx² and the higher x powers. Moving this block
        // changes where they appear in the menu.
        if (!hasA) {
            MagnifierPopulator.addHelpItemWithoutFile(children, "\u2211y",
                    "Sum of y", new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            prepareTarget(host);
                            host.isEnabledFor(StatSymbols.getSumY());
                            return false;
                        }
                    });
            MagnifierPopulator.addHelpItemWithoutFile(children, "\u2211y\u00b2",
                    "Sum of y\u00b2", new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            prepareTarget(host);
                            host.isEnabledFor(StatSymbols.getSumYSquared());
                            return false;
                        }
                    });
            MagnifierPopulator.addHelpItemWithoutFile(children, "\u2211xy",
                    "Sum of x*y", new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            prepareTarget(host);
                            host.isEnabledFor(StatSymbols.getSumXY());
                            return false;
                        }
                    });
            MagnifierPopulator.addHelpItemWithoutFile(children, "\u2211x\u00b2y",
                    "Sum of x\u00b2*y", new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            prepareTarget(host);
                            host.isEnabledFor(StatSymbols.getSumX2Y());
                            return false;
                        }
                    });
        }
        // Σx³ and Σx⁴ are added for every type, including single-variable ones.
        MagnifierPopulator.addHelpItemWithoutFile(children, "\u2211x\u00b3",
                "Sum of x\u00b3", new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        prepareTarget(host);
                        host.isEnabledFor(StatSymbols.getSumXCubed());
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(children, "\u2211x\u2074",
                "Sum of x\u2074", new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        prepareTarget(host);
                        host.isEnabledFor(StatSymbols.getSumX4());
                        return false;
                    }
                });
    }
    /**
     * Builds the variable section. The six x entries (mean, population variance, population
     * deviation, sample variance, sample deviation, n) are always present. Two-variable types add
     * the five matching y entries, for 11.
     */
    private void addVariableMenu(ArrayList<TreeNode> listBelow) {
        TreeNode children;
        children = new TreeNode(context.formatString(R.string.variable_menu));
        listBelow.add(children);

        // Like addSumMenu, this reads the owner's current type and not calcType.
        boolean hasA = owner.getStatisticsType().isSingle();
        MagnifierPopulator.addHelpItemWithoutFile(children, "\u035ex", "Mean of x-values",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        prepareTarget(host);
                        host.isEnabledFor(StatSymbols.getMeanX());
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(children, "\u03c3\u00b2x",
                "Population Variance of x-values", new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        prepareTarget(host);
                        host.isEnabledFor(StatSymbols.getVarianceX());
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(children, "\u03c3x",
                "Population Standard Deviation of x-values", new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        prepareTarget(host);
                        host.isEnabledFor(StatSymbols.getSigmaX());
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(children, "s\u00b2x",
                "Sample Variance x-values", new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        prepareTarget(host);
                        host.isEnabledFor(StatSymbols.getSampleVarianceX());
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(children, "sx",
                "Sample Standard Deviation of x-values", new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        prepareTarget(host);
                        host.isEnabledFor(StatSymbols.getSampleStdDevX());
                        return false;
                    }
                });
        // The count entry n is added once, after the x statistics, and it is not repeated in the y
        // block.
        MagnifierPopulator.addHelpItemWithoutFile(children, "n",
                "Number of Items", new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View parent) {
                        prepareTarget(host);
                        host.isEnabledFor(StatSymbols.getCount());
                        return false;
                    }
                });
        // The y block has no count entry, so n stays the last entry before the y statistics.
        if (!hasA) {
            MagnifierPopulator.addHelpItemWithoutFile(children, "\u035ey", "Mean of y-values",
                    new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            prepareTarget(host);
                            host.isEnabledFor(StatSymbols.getMeanY());
                            return false;
                        }
                    });
            MagnifierPopulator.addHelpItemWithoutFile(children, "\u03c3\u00b2y",
                    "Population Variance of y-values", new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            prepareTarget(host);
                            host.isEnabledFor(StatSymbols.getVarianceY());
                            return false;
                        }
                    });
            MagnifierPopulator.addHelpItemWithoutFile(children, "\u03c3y",
                    "Population Standard Deviation of y-values", new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            prepareTarget(host);
                            host.isEnabledFor(StatSymbols.getSigmaY());
                            return false;
                        }
                    });
            MagnifierPopulator.addHelpItemWithoutFile(children, "s\u00b2y",
                    "Sample Variance y-values", new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            prepareTarget(host);
                            host.isEnabledFor(StatSymbols.getSampleVarianceY());
                            return false;
                        }
                    });
            MagnifierPopulator.addHelpItemWithoutFile(children, "sy",
                    "Sample Standard Deviation of y-values", new ActionCallback<Boolean, KeyboardHost>() {
                        @Override
                        public Boolean onAction(KeyboardHost host, View parent) {
                            prepareTarget(host);
                            host.isEnabledFor(StatSymbols.getSampleStdDevY());
                            return false;
                        }
                    });
        }
    }

    @Override
    public List<TreeNode> getSections() {
        // The list is created anew on every call, so the editor-shown state is read again each
        // time, while calcType stays fixed for this instance.
        ArrayList<TreeNode> baseList = new ArrayList<>();
        // DATA is always the first section, and its content depends on the editor state at the
        // moment of this call.
        addDataMenu(baseList);
        // This adds a section only when the editor is shown, so the derived sections move up by
        // one when it is hidden.
        addEditorMenu(baseList);
        addDerivedMenus(baseList);
        // The base class appends its shared sections after the statistics-specific ones, so they
        // always come last.
        super.addCommonSections(baseList);
        // The caller receives the ArrayList itself, which still holds every section added above.
        return baseList;
    }
}
