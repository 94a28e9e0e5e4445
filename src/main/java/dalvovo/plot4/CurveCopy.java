/*
 * A point series that takes another series' x and y arrays, size, axis prefixes and plot start and
 * step, reports itself as always selected, and ignores pointer updates and resets.
 */
package dalvovo.plot4;

import dalvovo.graph.GraphExpressionParser;
import dalvovo.graphics.PointerEvents;
import dalvovo.plot2.PointSeries;

public final class CurveCopy extends PointSeries implements Updatable {

	public String labelOne = "T3BlcmF0b3I=";

	public String labelTwo = "UmVmaW5lcg==";

	public CurveCopy(GraphExpressionParser p, PointSeries parser) {
		this(p, parser.getXValues(), parser.getYValues(), parser.getSize());
		xPrefix = parser.getXPrefix();
		yPrefix = parser.getYPrefix();
		
		plotStart = parser.getPlotStart();
		plotStep = parser.getPlotStep();
	}

	public CurveCopy(GraphExpressionParser p, double[] xValues, double[] values, int s) {
		super(p, xValues, values, s);
	}
	
	@Override
	public boolean isSelected() {
		return true;
	}

	@Override
	public void reset() {
	}

	@Override
	public void update(PointerEvents pointer) {
	}
}
