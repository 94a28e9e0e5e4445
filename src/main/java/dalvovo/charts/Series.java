/*
 * Contract for every plotted series: styling setters, a selection flag, active state, a listener
 * to notify, canvas drawing and XML overlay output. PlotSeries implements most of it; getSize,
 * getPaint and draw are left to concrete series.
 */
package dalvovo.charts;

import dalvovo.io5.SaveOptions;
import dalvovo.xml.XmlDocument;
import dalvovo.xml.XmlElement;
import dalvovo.view.PlotOptions;
import dalvovo.view.PlotView;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.PointerEvents;
import dalvovo.plot.ConnectionMode;

public interface Series {
    void setPointsStyle(ConnectionMode style);

    int getSize();

    void setColor(int color);

    boolean isSelectable();

    void drawOverlay(XmlDocument<?> document, XmlElement element, SaveOptions options);

    String getName();

    void refresh();

    boolean isActive();

    /**
     * PlotSeries keeps this listener only through a weak reference and calls its execute() on
     * refresh.
     */
    void setListener(Task2 listener);

    DrawPaint getPaint();

    void draw(PlotView view, Canvas2 canvas, PlotOptions options, PointerEvents events);

    void setActive(boolean active);
}
