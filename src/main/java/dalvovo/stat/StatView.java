package dalvovo.stat;

import android.view.View;

import dalvovo.statistics3.StatisticsType;

/**
 * The stat mode screen as its keys and menus drive it: the statistics type it works in and the
 * actions on its data table.
 */
public interface StatView {
    StatisticsType getStatisticsType();

    void setMode(StatisticsType mode);

    /** Switches to the type and rebuilds the data table for it. */
    void applyMode(StatisticsType type);

    /** The results of the type's statistics. */
    void evaluateAlternate();

    /** The single statistic asked for. */
    void evaluateStatistic();

    void clearEntries();

    /** Saves the regression so it can be graphed; false when that is not allowed. */
    boolean exportRegression();

    boolean onOptionsClick(View v);

    boolean onViewClick(View v);

    boolean onShowHelp(View v);

    void resetState();
}
