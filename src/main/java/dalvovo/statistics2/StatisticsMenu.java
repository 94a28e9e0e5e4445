package dalvovo.statistics2;

import android.text.Html;

import java.util.ArrayList;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.calculator.EditorContract;
import dalvovo.actions.CheckedIcon;
import dalvovo.functions.StatisticsFunctions;
import dalvovo.catalog5.BaseMenu;
import dalvovo.statcalc.SortOrder;
import dalvovo.presenter.PresenterContract;
import dalvovo.presenter.ScreenMode;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.statistics3.StatisticsType;
import app.tree.TreeNode;

public class StatisticsMenu extends BaseMenu {
    private final ScreenMode mode;

    private final boolean statsFirst;

    public StatisticsMenu(EditorContract.EditorCallbacks host,
                          ScreenMode mode, boolean statsFirst) {
        super(host);
        this.mode = mode;
        this.statsFirst = statsFirst;
    }
    private void addStatisticsMenus(List<TreeNode> sections) {
        StatisticsType type = getHost().getStatData().getType();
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

    private void addCalcMenus(TreeNode statMenu, StatisticsType type) {
        MagnifierPopulator.addHeaderItem(statMenu, getString(R.string.cw880_stat_menu_statistical_calc));
        if (type.isSingle()) {
            MagnifierPopulator.addSimpleHelpItem(statMenu, getString(R.string.cw880_stat_menu_one_var_result), (host, view) -> {
                getHost().showSingleVarResult();
                return false;
            });
        } else {
            MagnifierPopulator.addSimpleHelpItem(statMenu, getString(R.string.cw880_stat_menu_two_var_result), (host, view) -> {
                getHost().showPairedVarResult();
                return false;
            });
            statMenu.addChild(buildRegressionMenu());
        }
        if (mode == ScreenMode.STATISTICS_CALC)
            MagnifierPopulator.addSection(statMenu, getString(R.string.cw880_function_catalog), new StatisticsMenuProvider(getHost()));
        if (mode == ScreenMode.STATISTICS_EDITOR) {
            if (type.isSingle()) {
                MagnifierPopulator.addSimpleHelpItem(statMenu, getString(R.string.cw880_stat_menu_statistical_calc), (host, view) -> {
                    resolveHost(host).getPresenter().openStatisticsCalc();
                    return false;
                });
            } else {
                MagnifierPopulator.addSection(statMenu, getString(R.string.cw880_stat_menu_statistical_calc), new StatisticsCalcMenu(getHost()));
            }
        }
    }

    private void addToolMenus(TreeNode statMenu, StatisticsType type) {
        MagnifierPopulator.addHeaderItem(statMenu, getString(R.string.cw880_menu_title_stat_tools));
        if (mode == ScreenMode.STATISTICS_EDITOR) {
            statMenu.addChildren(buildDataMenu().getChildren());
        } else {
            MagnifierPopulator.addSimpleHelpItem(statMenu, getString(R.string.cw880_stat_menu_edit_data), (host, view) -> {
                resolveHost(host).getPresenter().openDataEditor();
                return false;
            });
            if (type.isPaired()) {
                statMenu.addChild(buildRegressionTypeMenu());
            }
        }
    }

    private TreeNode buildRegressionMenu() {
        TreeNode regressionMenu = new TreeNode(getString(R.string.cw880_stat_regression_result));
        for (StatisticsType type : StatisticsType.values()) {
            if (!type.isSingle()) {
                MagnifierPopulator.addHelpItemWithoutFile(regressionMenu, Html.fromHtml(type.getName()), type.getDescription(), (host, view) -> {
                    getHost().showRegressionResult(type);
                    return false;
                });
            }
        }
        return regressionMenu;
    }

    private TreeNode buildRegressionTypeMenu() {
        TreeNode regressionTypeMenu = new TreeNode(getString(R.string.cw880_select_regression_type));
        regressionTypeMenu.setSubtitle(Html.fromHtml(getHost().getStatData().getType().getName()));
        for (StatisticsType type : StatisticsType.getPairedTypes()) {
            MagnifierPopulator.addHelpItemWithoutFile(regressionTypeMenu, Html.fromHtml(type.getName()), type.getDescription(), (host, view) -> {
                PresenterContract presenter = resolveHost(host).getPresenter();
                presenter.getStatData().setType(type);
                presenter.openStatisticsCalc();
                return false;
            });
        }
        return regressionTypeMenu;
    }

    private TreeNode buildDataMenu() {
        StatisticsType type = getHost().getStatData().getType();

        Integer checkGrayDrawable = R.drawable.viewport_reinforcer_analysis_group_commander_text_tasker;

        TreeNode dataMenu = new TreeNode(getString(R.string.cw880_menu_title_stat_tools));

        TreeNode editMenu = MagnifierPopulator.createSection(dataMenu, getString(R.string.cw880_menu_edit)).setSubtitle(getString(R.string.cw880_stat_menu_edit_desc));
        MagnifierPopulator.addSimpleHelpItem(editMenu, getString(R.string.cw880_menu_insert_row), (host, view) -> {
            resolveHost(host).getPresenter().insertRow();
            return false;
        });
        MagnifierPopulator.addSimpleHelpItem(editMenu, getString(R.string.cw880_menu_delete_all), (host, view) -> {
            resolveHost(host).getPresenter().deleteAll();
            return false;
        });

        TreeNode freqMenu = MagnifierPopulator.createSection(dataMenu, getString(R.string.cw880_stat_menu_frequency))
                .setSubtitle(getHost().getStatData().isFrequencyEnabled() ? getString(R.string.cw880_on) : getString(R.string.cw880_off));

        TreeNode onMenu = MagnifierPopulator.addSimpleHelpItem(freqMenu, getString(R.string.cw880_on), (host, view) -> {
            host.getPresenter().getStatData().setFrequencyEnabled(true);
            resolveHost(host).getPresenter().openDataEditor();
            return false;
        });
        if (getHost().getStatData().isFrequencyEnabled()) {
            onMenu.setHeight(checkGrayDrawable);
            onMenu.setValidator(new CheckedIcon());
        }

        TreeNode offMenu = MagnifierPopulator.addSimpleHelpItem(freqMenu, getString(R.string.cw880_off), (host, view) -> {
            host.getPresenter().getStatData().setFrequencyEnabled(false);
            resolveHost(host).getPresenter().openDataEditor();
            return false;
        });
        if (!getHost().getStatData().isFrequencyEnabled()) {
            offMenu.setHeight(checkGrayDrawable);
            offMenu.setValidator(new CheckedIcon());
        }

        TreeNode sortMenu = MagnifierPopulator.createSection(dataMenu, getString(R.string.cw880_stat_menu_sort));

        MagnifierPopulator.addSimpleHelpItem(sortMenu, getFormattedString(R.string.cw880_stat_sort_asc, "x"), (host, view) -> {
            resolveHost(host).getPresenter().sort(StatisticsFunctions.createStatX(), SortOrder.ASCENDING);
            return false;
        });

        MagnifierPopulator.addSimpleHelpItem(sortMenu, getFormattedString(R.string.cw880_stat_sort_desc, "x"), (host, view) -> {
            resolveHost(host).getPresenter().sort(StatisticsFunctions.createStatX(), SortOrder.DESCENDING);
            return false;
        });

        if (!type.isSingle()) {
            MagnifierPopulator.addSimpleHelpItem(sortMenu, getFormattedString(R.string.cw880_stat_sort_asc, "y"), (host, view) -> {
                resolveHost(host).getPresenter().sort(StatisticsFunctions.createStatY(), SortOrder.ASCENDING);
                return false;
            });

            MagnifierPopulator.addSimpleHelpItem(sortMenu, getFormattedString(R.string.cw880_stat_sort_desc, "y"), (host, view) -> {
                resolveHost(host).getPresenter().sort(StatisticsFunctions.createStatY(), SortOrder.DESCENDING);
                return false;
            });
        }

        if (getHost().getStatData().isFrequencyEnabled()) {
            MagnifierPopulator.addSimpleHelpItem(sortMenu, getFormattedString(R.string.cw880_stat_sort_asc, "Freq"), (host, view) -> {
                resolveHost(host).getPresenter().sort(StatisticsFunctions.createFreqVariable(), SortOrder.ASCENDING);
                return false;
            });

            MagnifierPopulator.addSimpleHelpItem(sortMenu, getFormattedString(R.string.cw880_stat_sort_desc, "Freq"), (host, view) -> {
                resolveHost(host).getPresenter().sort(StatisticsFunctions.createFreqVariable(), SortOrder.DESCENDING);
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
