/*
 * A series whose display depends on an externally set time parameter.
 */
package dalvovo.plot4;

import dalvovo.charts.Series;

public interface TimeAware extends Series {
	public void setTime(double time);
}
