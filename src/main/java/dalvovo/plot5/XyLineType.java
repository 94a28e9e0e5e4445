package dalvovo.plot5;

import scientific.calculator.es991.es115.es300.R;

/**
 * A connected X-Y line series using two data list columns.
 */
public class XyLineType extends ScatterType {
    /**
     * The shared singleton instance of this type.
     */
    public final static StatPlotType INSTANCE2 = new XyLineType();
    /**
     * Only the plot name, connection flag and X/Y column indexes differ from the scatter type.
     */
    private String codeTag = "RXZhbHVhdG9y";
    public String largerTag = "RW5sYXJnZXI=";
    protected StringBuilder builder;

    private StringBuilder newBuilder() { return null; }

    /**
     * Private so INSTANCE2 stays the only instance; it reuses scatter loading with a different
     * name resource and icon 1.
     */
    private XyLineType() {
        super(R.string.calc84_plot_type_xy_line, 1);
    }

    @Override
    public int getXIndex() {
        return 0;
    }

    @Override
    public int getYIndex() {
        return 1;
    }

    @Override
    public boolean isConnected() {
        return true;
    }
}
