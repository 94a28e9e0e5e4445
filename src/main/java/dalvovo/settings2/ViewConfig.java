/*
 * Contract for view-level settings: history, full screen, graph model kind and the statistics
 * color scheme.
 */
package dalvovo.settings2;

import dalvovo.statistics3.StatisticsType;
import dalvovo.table5.ModelKind;

public interface ViewConfig {
    boolean isHistoryEnabled();

    void setGraphMode(ModelKind mode);

    void setColorScheme(StatisticsType type);

    void setFullScreen(boolean fullScreen);

    StatisticsType getColorScheme();

    ModelKind getGraphMode();
}
