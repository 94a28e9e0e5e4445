package dalvovo.preferences;

import dalvovo.plot5.StreamResult;

/**
 * Per-plot stat-plot settings addressed by plot index; list indices are also keyed by plot type.
 */
public interface StatPlotSettings {
    /**
     * List indices are stored separately for each plot type, so switching type keeps each type's
     * own choice.
     */
    int getXListIndex(StreamResult dependent, int local);

    void setYListIndex(StreamResult dependent, int local, int local2);

    void setColor(int local, int local2);

    void setOutlierEnabled(int local, boolean plain2);

    boolean isOutlierEnabled(int local);

    StreamResult getType(int local);

    void setXListIndex(StreamResult dependent, int local, int local2);

    void setType(int local, int local2);

    int getColor(int local);

    /**
     * Stores type.getId(), which is the same key setType writes, so either call overrides the
     * other.
     */
    void setTypeFor(int local, StreamResult dependent);

    boolean hasType(int local);

    int getYListIndex(StreamResult dependent, int local);
}
