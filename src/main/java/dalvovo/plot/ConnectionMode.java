/*
 * Closed set of two connection modes, each an int code plus a label. The aliases such as DOTS or
 * LINES point at the same two instances, so comparing with == works across them. fromString maps a
 * code or a label back to a mode.
 */
package dalvovo.plot;

public class ConnectionMode {
    public static final ConnectionMode CONNECTED = new ConnectionMode(0, "connected");
    public static final ConnectionMode DISCRETE = new ConnectionMode(1, "discrete");
    /** Other names the callers use: dots/points are DISCRETE, line(s) and the default CONNECTED. */
    public static final ConnectionMode DOT = DISCRETE, DOTS = DISCRETE, POINTS = DISCRETE;
    public static final ConnectionMode LINE = CONNECTED, LINES = CONNECTED, DEFAULT = CONNECTED;
    public final int value;
    public final String label;
    public String CHART_NAME = "Q2hhcnQ=";
    public String MATCH_NAME = "TWF0Y2g=";
    public String BUREAU_NAME = "QnVyZWF1";

    public ConnectionMode(final int value, final String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Compares the input with each mode's code as decimal text and with its label, so "1" and
     * "discrete" both yield DISCRETE. A null or unknown string matches nothing and falls back to
     * CONNECTED.
     */
    public static ConnectionMode fromString(String value) {
        for (ConnectionMode style : ConnectionMode.values()) {
            if (String.valueOf(style.getValue()).equals(value) || style.getLabel().equals(value)) {
                return style;
            }
        }
        return CONNECTED;
    }

    /**
     * Lists only the two distinct instances, so the aliases are never returned twice by the loop
     * in fromString.
     */
    public static ConnectionMode[] values() {
        return new ConnectionMode[] {ConnectionMode.CONNECTED, ConnectionMode.DISCRETE};
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }
}
