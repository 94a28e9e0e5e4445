/*
 * Assembles the statistics menu tree from three inputs: the session's current statistics type, the
 * ScreenMode and the statsFirst flag. getSections creates a single top-level node, and
 * addStatisticsMenus fills it with a calculation block and a tools block. Each block branches on
 * isSingle(), isPaired() and the mode, and helper builders make the regression, regression-type
 * and data submenus. The session is read while the tree is built, so subtitles and check marks
 * show the state at that moment.
 */
package dalvovo.statistics2;

import android.text.Html;

import java.util.ArrayList;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.calculator.EditorContract;
import dalvovo.functions.StatisticsFunctions;
import dalvovo.catalog5.BaseMenu;
import dalvovo.statcalc.SortOrder;
import dalvovo.presenter.PresenterContract;
import dalvovo.presenter.ScreenMode;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.statistics3.StatisticsType;
import app.tree.TreeNode;

/**
 * The statistics menu of the stat editor and stat calculator screens. The statistics type and the
 * frequency column are settings (CalculatorSettings.getColorScheme/setColorScheme and
 * isHistoryEnabled/setFullScreen hold them); the actions are the presenter's: onTerminate (one-
 * variable results), onValidate (two-variable results), onGesture (a regression's results), onJump
 * (stat calculator), onWakeUp (data editor), onExit (insert a row), onHide (delete all, confirmed
 * first) and onItem (sort a column).
 */
public class StatisticsMenu extends BaseMenu {
    /**
     * STATISTICS_CALC adds the function catalog. STATISTICS_EDITOR adds the data tools and a
     * statistical-calc entry. Every mode other than STATISTICS_EDITOR gets an edit-data item in
     * place of the data tools.
     */
    private final ScreenMode mode;

    /**
     * When true the tools block precedes the calculation block. Both blocks are always added; only
     * their order changes.
     */
    private final boolean statsFirst;

    public StatisticsMenu(EditorContract.EditorCallbacks host,
                          ScreenMode mode, boolean statsFirst) {
        super(host);
        this.mode = mode;
        this.statsFirst = statsFirst;
    }
    private void addStatisticsMenus(List<TreeNode> sections) {
        // Read once and passed to both block builders, so they branch on the same type.
        StatisticsType type = getHost().getSession().getColorScheme();
        TreeNode statMenu = new TreeNode(getString(R.string.cw880_mode_title_statistics));
        sections.add(statMenu);
        if (statsFirst) {
            addToolMenus(statMenu, type);
            addCalcMenus(statMenu, type);
        } else {
            addCalcMenus(statMenu, type);
            addToolMenus(statMenu, type);
        }
    }

    /**
     * Adds a one-variable result item for single types, or a two-variable result item plus the
     * regression submenu for other types. In STATISTICS_EDITOR a single type then gets a direct
     * onJump item, while other types get a nested StatisticsCalcMenu in which a type is chosen
     * before jumping. Example: a non-single type in STATISTICS_EDITOR yields the header, the
     * two-variable result, the regression submenu and the nested section.
     */
    private void addCalcMenus(TreeNode statMenu, StatisticsType type) {
        MagnifierPopulator.addHeaderItem(statMenu, getString(R.string.cw880_stat_menu_statistical_calc));
        if (type.isSingle()) {
            MagnifierPopulator.addSimpleHelpItem(statMenu, getString(R.string.cw880_stat_menu_one_var_result), (host, view) -> {
                getHost().onTerminate();
                return false;
            });
        } else {
            MagnifierPopulator.addSimpleHelpItem(statMenu, getString(R.string.cw880_stat_menu_two_var_result), (host, view) -> {
                getHost().onValidate();
                return false;
            });
            statMenu.addChild(buildRegressionMenu());
        }
        if (mode == ScreenMode.STATISTICS_CALC)
            MagnifierPopulator.addSection(statMenu, getString(R.string.cw880_function_catalog), new StatisticsMenuProvider(getHost()));
        if (mode == ScreenMode.STATISTICS_EDITOR) {
            if (type.isSingle()) {
                MagnifierPopulator.addSimpleHelpItem(statMenu, getString(R.string.cw880_stat_menu_statistical_calc), (host, view) -> {
                    getHost().onJump();
                    return false;
                });
            } else {
                MagnifierPopulator.addSection(statMenu, getString(R.string.cw880_stat_menu_statistical_calc), new StatisticsCalcMenu(getHost()));
            }
        }
    }

    /**
     * In STATISTICS_EDITOR the data menu's children are attached directly under statMenu, so its
     * own title node is discarded. In other modes a regression-type picker is added only when
     * isPaired() is true.
     */
    private void addToolMenus(TreeNode statMenu, StatisticsType type) {
        MagnifierPopulator.addHeaderItem(statMenu, getString(R.string.cw880_menu_title_stat_tools));
        if (mode == ScreenMode.STATISTICS_EDITOR) {
            statMenu.addChildren(buildDataMenu().getChildren());
        } else {
            MagnifierPopulator.addSimpleHelpItem(statMenu, getString(R.string.cw880_stat_menu_edit_data), (host, view) -> {
                getHost().onWakeUp();
                return false;
            });
            if (type.isPaired()) {
                statMenu.addChild(buildRegressionTypeMenu());
            }
        }
    }

    /**
     * Each lambda captures its own loop type, so onGesture receives the type shown on the item
     * rather than the session's current type.
     */
    private TreeNode buildRegressionMenu() {
        TreeNode regressionMenu = new TreeNode(getString(R.string.cw880_stat_regression_result));
        for (StatisticsType type : StatisticsType.values()) {
            if (!type.isSingle()) {
                MagnifierPopulator.addHelpItemWithoutFile(regressionMenu, Html.fromHtml(type.getName()), type.getDescription(), (host, view) -> {
                    getHost().onGesture(type);
                    return false;
                });
            }
        }
        return regressionMenu;
    }

    /**
     * The subtitle shows the current session type. A choice from getPairedTypes is written to the
     * session before onJump, so the next screen opens with the new type.
     */
    private TreeNode buildRegressionTypeMenu() {
        TreeNode regressionTypeMenu = new TreeNode(getString(R.string.cw880_select_regression_type));
        regressionTypeMenu.setSubtitle(Html.fromHtml(getHost().getSession().getColorScheme().getName()));
        for (StatisticsType type : StatisticsType.getPairedTypes()) {
            MagnifierPopulator.addHelpItemWithoutFile(regressionTypeMenu, Html.fromHtml(type.getName()), type.getDescription(), (host, view) -> {
                PresenterContract presenter = getHost();
                presenter.getSession().setColorScheme(type);
                presenter.onJump();
                return false;
            });
        }
        return regressionTypeMenu;
    }

    /**
     * Builds the Edit, Frequency and Sort sections. The frequency setting is read through
     * isHistoryEnabled and written through setFullScreen, and onWakeUp follows each change.
     */
    private TreeNode buildDataMenu() {
        StatisticsType type = getHost().getSession().getColorScheme();

        // One drawable marks whichever frequency option is currently selected.
        Integer checkGrayDrawable = R.drawable.viewport_reinforcer_analysis_group_commander_text_tasker;

        TreeNode dataMenu = new TreeNode(getString(R.string.cw880_menu_title_stat_tools));

        TreeNode editMenu = MagnifierPopulator.createSection(dataMenu, getString(R.string.cw880_menu_edit)).setSubtitle(getString(R.string.cw880_stat_menu_edit_desc));
        MagnifierPopulator.addSimpleHelpItem(editMenu, getString(R.string.cw880_menu_insert_row), (host, view) -> {
            getHost().onExit();
            return false;
        });
        MagnifierPopulator.addSimpleHelpItem(editMenu, getString(R.string.cw880_menu_delete_all), (host, view) -> {
            getHost().onHide();
            return false;
        });

        TreeNode freqMenu = MagnifierPopulator.createSection(dataMenu, getString(R.string.cw880_stat_menu_frequency))
                .setSubtitle(getHost().getSession().isHistoryEnabled() ? getString(R.string.cw880_on) : getString(R.string.cw880_off));

        TreeNode onMenu = MagnifierPopulator.addSimpleHelpItem(freqMenu, getString(R.string.cw880_on), (host, view) -> {
            getHost().getSession().setFullScreen(true);
            getHost().onWakeUp();
            return false;
        });
        // This test and the one on offMenu are opposites, so while the setting stays unchanged
        // only one option is checked.
        if (getHost().getSession().isHistoryEnabled()) {
            onMenu.setHeight(checkGrayDrawable);
            onMenu.setChecked(true);
        }

        TreeNode offMenu = MagnifierPopulator.addSimpleHelpItem(freqMenu, getString(R.string.cw880_off), (host, view) -> {
            getHost().getSession().setFullScreen(false);
            getHost().onWakeUp();
            return false;
        });
        if (!getHost().getSession().isHistoryEnabled()) {
            offMenu.setHeight(checkGrayDrawable);
            offMenu.setChecked(true);
        }

        TreeNode sortMenu = MagnifierPopulator.createSection(dataMenu, getString(R.string.cw880_stat_menu_sort));

        // x sorts are always offered, y sorts need a non-single type, and Freq sorts need
        // frequency on. Example: a single type with frequency on gives x ascending, x descending,
        // Freq ascending and Freq descending.
        MagnifierPopulator.addSimpleHelpItem(sortMenu, getFormattedString(R.string.cw880_stat_sort_asc, "x"), (host, view) -> {
            getHost().onItem(StatisticsFunctions.createStatX(), SortOrder.ASCENDING);
            return false;
        });

        MagnifierPopulator.addSimpleHelpItem(sortMenu, getFormattedString(R.string.cw880_stat_sort_desc, "x"), (host, view) -> {
            getHost().onItem(StatisticsFunctions.createStatX(), SortOrder.DESCENDING);
            return false;
        });

        if (!type.isSingle()) {
            MagnifierPopulator.addSimpleHelpItem(sortMenu, getFormattedString(R.string.cw880_stat_sort_asc, "y"), (host, view) -> {
                getHost().onItem(StatisticsFunctions.createStatY(), SortOrder.ASCENDING);
                return false;
            });

            MagnifierPopulator.addSimpleHelpItem(sortMenu, getFormattedString(R.string.cw880_stat_sort_desc, "y"), (host, view) -> {
                getHost().onItem(StatisticsFunctions.createStatY(), SortOrder.DESCENDING);
                return false;
            });
        }

        if (getHost().getSession().isHistoryEnabled()) {
            MagnifierPopulator.addSimpleHelpItem(sortMenu, getFormattedString(R.string.cw880_stat_sort_asc, "Freq"), (host, view) -> {
                getHost().onItem(StatisticsFunctions.createFreqVariable(), SortOrder.ASCENDING);
                return false;
            });

            MagnifierPopulator.addSimpleHelpItem(sortMenu, getFormattedString(R.string.cw880_stat_sort_desc, "Freq"), (host, view) -> {
                getHost().onItem(StatisticsFunctions.createFreqVariable(), SortOrder.DESCENDING);
                return false;
            });
        }
        return dataMenu;
    }

    @Override
    public List<TreeNode> getSections() {
        List<TreeNode> sections = new ArrayList<>();
        addStatisticsMenus(sections);
        return sections;
    }
}
