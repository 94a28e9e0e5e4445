/*
 * Abstract base for plotted series: it keeps the name, the active, selectable and dashed flags and
 * the connection style, reads them from XML attributes and writes them back, and holds a weak link
 * to an owning Task2 whose execute() runs on every refresh. Subclasses supply the size, the paint
 * and the draw routine, and use the shared helpers here to cull and draw markers, circles and
 * clipped straight lines and to render queued text labels. Labels are queued with addText, painted
 * by drawTexts in queue order and removed only by clearTexts. The number formatting helpers switch
 * to scientific notation once the magnitude passes one billion.
 */
package dalvovo.charts;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import dalvovo.io5.SaveOptions;
import dalvovo.xml.XmlDocument;
import dalvovo.xml.XmlElement;
import dalvovo.colors.ColorUtils;
import dalvovo.view.PlotView;
import dalvovo.graphics.BoundsRect;
import dalvovo.graphics.BoundsRectF;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPath;
import dalvovo.graphics.DrawPaint;
import dalvovo.plot.ConnectionMode;
import dalvovo.plot2.PointShape;
import dalvovo.util3.AppLog;

public abstract class PlotSeries implements Series {
    /**
     * Every format uses US symbols, so the decimal separator is '.' whatever the default locale
     * is; valueFormat keeps up to five decimals and drops trailing zeros.
     */
    public final DecimalFormat valueFormat = new DecimalFormat ("#.#####",   DecimalFormatSymbols.getInstance(Locale.US));
    public final DecimalFormat coordinateFormat = new DecimalFormat ("#.#####",   DecimalFormatSymbols.getInstance(Locale.US));
    public final DecimalFormat shortFormat = new DecimalFormat ("#.####",   DecimalFormatSymbols.getInstance(Locale.US));
    public final DecimalFormat twoDecimalFormat = new DecimalFormat ("0.00",   DecimalFormatSymbols.getInstance(Locale.US));
    public final DecimalFormat scientificFormat = new DecimalFormat ("000.#E0",   DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * Held weakly so the series does not keep its owner alive; getOwner yields null once it is
     * collected or if it was never set.
     */
    public WeakReference<Task2> owner;
    public String name;
    public boolean active;
    /**
     * CONNECTED is the default, and saveAttributes omits the attribute when the style equals it.
     */
    public ConnectionMode pointsStyle = ConnectionMode.CONNECTED;
    public boolean selectable;
    public boolean dashedPath;
    public boolean modified = false;
    /**
     * Labels wait here until drawTexts paints them; they stay queued across draws until clearTexts
     * is called.
     */
    public ArrayList<GraphText> texts;

    public PlotSeries() {
        this.active = true;
        texts = new ArrayList<GraphText>();
        selectable = true;
        dashedPath = false;
    }

    /**
     * Attributes that are absent keep the defaults: active, selectable and not dashed.
     */
    public PlotSeries(XmlElement source) {
        this.texts = new ArrayList<GraphText>();
        this.selectable = true;
        this.dashedPath = false;
        this.name = source.getAttribute("name");
        if (source.hasAttribute("active")) {
            this.active = Boolean.parseBoolean (source.getAttribute("active"));
        }
        else this.active = true;
        // When both spellings are present the camelCase "pointsStyle" wins; if parsing fails the
        // error is logged and the style stays CONNECTED.
        if (source.hasAttribute("points_style") || source.hasAttribute("pointsStyle")) {
            try {
                pointsStyle =  ConnectionMode.fromString(source.hasAttribute("pointsStyle") ? source.getAttribute("pointsStyle") : source.getAttribute("points_style"));
            }
            catch (Exception err) {
                AppLog.warnError(TAG, err);
            }
        }
        if (source.hasAttribute("selectable")) {
            this.selectable = Boolean.parseBoolean (source.getAttribute("selectable"));
        }
        if (source.hasAttribute("dashedPath")) {
            this.dashedPath = Boolean.parseBoolean (source.getAttribute("dashedPath"));
        }
    }

    public Task2 getOwner() {
        return owner != null ? owner.get() : null;
    }

    /**
     * Bounds are in pixels and inclusive on both edges, so a point exactly on the right or bottom
     * border counts as inside.
     */
    public boolean isInside(PlotView sender, float x, float y) {
        return 0 <= y && y <= sender.getHeight() && 0 <= x && x <= sender.getWidth();
    }

    public final void addText(float x, float y, String text, float paddingBottom, DrawPaint paint) {
        final GraphText next = new GraphText(text, paint, x, y, paddingBottom);
        texts.add(next);
    }

    public void setDashedPath(boolean value) {
        this.dashedPath = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectable(boolean value) {
        this.selectable = value;
    }

    /**
     * Writes only what differs from the defaults (apart from "active", which is always written),
     * so a default series round-trips through the XML constructor with few attributes.
     */
    public void saveAttributes(XmlElement dst, SaveOptions options) {
        if (name != null) {
            dst.setAttribute("name", name);
        }
        dst.setBooleanAttribute("active", active);
        if (pointsStyle != ConnectionMode.CONNECTED) {
            // The numeric or label form of the style is chosen by the save options, under the same
            // key the constructor checks first.
            if (options.isNumeric()) {
                dst.setAttribute("pointsStyle", String.valueOf(pointsStyle.getValue()));
            }
            else {
                dst.setAttribute("pointsStyle", pointsStyle.getLabel());
            }
        }
        if (!selectable) {
            dst.setBooleanAttribute("selectable", false);
        }
        if (dashedPath) {
            dst.setBooleanAttribute("dashedPath", true);
        }
    }

    @Override
    public void setPointsStyle(ConnectionMode style) {
        this.pointsStyle = style;
    }
    @Override
    public void setColor(int color) {
        // A subclass may return no paint, in which case only the refresh happens, so the owner
        // still runs.
        final DrawPaint paint = getPaint();
        if (paint != null) {
            paint.setColor(color);
        }
        refresh();
    }

    @Override
    public boolean isSelectable() {
        return this.selectable;
    }

    @Override
    public void drawOverlay(XmlDocument<?> document, XmlElement canvas, SaveOptions options) {
        // Do nothing here!!!
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void refresh() {
        // With no owner, or once the owner has been collected, refresh does nothing.
        if (getOwner() != null) {
            getOwner().execute();
        }
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    @Override
    public void setListener(Task2 owner) {
        this.owner = new WeakReference<Task2>(owner);
    }

    @Override
    public void setActive(boolean value) {
        this.active = value;
    }

    /**
     * size is a half-extent: a PLUS spans 2*size in each direction and a SQUARE is 2*size wide;
     * shapes other than the three listed draw nothing, and so do points outside [0,maxX]×[0,maxY].
     */
    public void drawMarker(Canvas2 canvas, float size, int x, int y, int maxX, int maxY, DrawPaint paint, PointShape style) {
        if (x >= 0 && x <= maxX && y >= 0 && y <= maxY) {
            switch (style) {
                case PLUS:
                    canvas.drawLine(x - size, y, x + size, y, paint);
                    canvas.drawLine(x, y - size, x, y + size, paint);
                    break;
                case SQUARE:
                    canvas.drawRect(x - size, y - size, x + size, y + size, paint);
                    break;
                case CIRCLE:
                    canvas.drawCircle(x, y, size, paint);
                    break;
                default:
                    break;
            }
        }
    }

    public void drawSegment(DrawPath pp, float midSize, int x, int y, int maxX, int maxY) {
        if (x >= 0 && x <= maxX && y >= 0 && y <= maxY) {
            final float border = midSize;
            // moveTo starts a separate subpath, so each segment is a standalone horizontal tick of
            // length 2*midSize and is never joined to the previous point.
            pp.moveTo(x - border, y);
            pp.lineTo(x + border, y);
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public void clearTexts() {
        this.texts.clear();
    }

    /**
     * Immutable label record: text, paint and an anchor point, with the baseline raised
     * paddingBottom pixels above the anchor.
     */
    public static class GraphText {
        @Override
        public String toString() {
            return "GraphText{" +
                    "text='" + text + '\'' +
                    ", x=" + x +
                    ", y=" + y +
                    ", paddingBottom=" + paddingBottom +
                    '}';
        }

        public final String text;
        public final DrawPaint paint;
        public final float x, y;
        public final float paddingBottom;

        public GraphText(String text, DrawPaint paint, float x, float y, float paddingBottom) {
            this.text = text;
            this.paint = paint;
            this.x = x;
            this.y = y;
            this.paddingBottom = paddingBottom;
        }

        public static float getX(GraphText graphText) {
            return graphText.x;
        }

        public static float getY(GraphText graphText) {
            return graphText.y;
        }

        public static DrawPaint getPaint(GraphText graphText) {
            return graphText.paint;
        }

        public static String getText(GraphText graphText) {
            return graphText.text;
        }

        public static float getPaddingBottom(GraphText graphText) {
            return graphText.paddingBottom;
        }
    }

    private static final String TAG = "InverterAssertionReducer";


    // Draws the line y = slope * x + offset, clipped to the visible value range.
    public final void drawClippedLine(PlotView view, Canvas2 canvas, double slope, double offset, DrawPaint paint) {
        final int x0, y0, x1, y1;
        // A zero slope returns without drawing, so horizontal lines are never drawn here.
        if (slope == 0.0) {
            return;
        }
        // For a rising line the left end either sits on the left edge or enters through the bottom
        // (minY), and the right end either sits on the right edge or leaves through the top
        // (maxY). Example: slope 2, offset 0, x range [0,10], y range [0,5]: at x=0 y=0 is in
        // range, so the line starts at the left edge; at x=10 y=20 is above 5, so it ends at
        // x=(5-0)/2=2.5 on the top edge.
        if (slope > 0.0) {
            final double intersectMinX = (slope * view.getMinX() + offset);
            final double maxY = view.getMaxY();
            final double minY = view.getMinY();
            if (minY <= intersectMinX && intersectMinX <= maxY) {
                x0 = 0;
                y0 = view.yToPixel(intersectMinX);
            } else {
                x0 = view.xToPixel((minY - offset) / slope);
                y0 = view.getHeight();
            }
            final double intersectMaxX = (slope * view.getMaxX() + offset);
            if (minY <= intersectMaxX && intersectMaxX <= maxY) {
                x1 = view.getWidth();
                y1 = view.yToPixel(intersectMaxX);
            } else {
                x1 = view.xToPixel((maxY - offset) / slope);
                y1 = 0;
            }
        } else {
            final double intersectMinX = (slope * view.getMinX() + offset);
            final double maxY = view.getMaxY();
            final double minY = view.getMinY();
            if (minY <= intersectMinX && intersectMinX <= maxY) {
                x0 = 0;
                y0 = view.yToPixel(intersectMinX);
            } else {
                x0 = view.xToPixel((maxY - offset) / slope);
                y0 = 0;
            }
            final double intersectMaxX = (slope * view.getMaxX() + offset);
            if (minY <= intersectMaxX && intersectMaxX <= maxY) {
                x1 = view.getWidth();
                y1 = view.yToPixel(intersectMaxX);
            } else {
                x1 = view.xToPixel((minY - offset) / slope);
                y1 = view.getHeight();
            }
        }
        canvas.drawLine(x0, y0, x1, y1, paint);
    }

    public final void drawCircle(PlotView view, Canvas2 canvas, float cx, float cy, float size, DrawPaint paint) {
        // Circles are culled only when the centre lies more than twice the radius outside the
        // view, which keeps partly visible circles.
        final float size2 = 2* size;
        if (-size2 <= cy && cy <= view.getHeight()+size2 && -size2 <= cx && cx <= view.getWidth()+size2) {
            canvas.drawCircle(cx, cy, size, paint);
        }
    }

    // Draws the queued labels on a translucent background, skipping any that overlap an already drawn one.
    public void drawTexts(PlotView view, Canvas2 canvas) {
        if (false == texts.isEmpty()) {
            // Rectangles of labels already drawn in this pass, so earlier queued labels take
            // priority over later ones.
            final ArrayList<BoundsRectF> hits = new ArrayList<BoundsRectF>();
            hits.ensureCapacity(texts.size());
            for (GraphText text : texts) {
                // Only the anchor is tested against the view, so a label whose anchor lies inside
                // but whose box spills over an edge is still drawn.
                if (isInside(view, GraphText.getX(text), GraphText.getY(text))) {
                    final DrawPaint paint = GraphText.getPaint(text);
                    final BoundsRect bounds = new BoundsRect();
                    paint.measureTextBounds(GraphText.getText(text), 0, GraphText.getText(text).length(), bounds);

                    final int width = bounds.width();
                    final int height = bounds.height();
                    // The text is centred on x and its baseline sits paddingBottom above y.
                    // Example: width 40, height 10, x=100, y=50, padding 5 gives left 80, right
                    // 120, bottom 45, top 35.
                    float left = GraphText.getX(text) - width / 2.0f;
                    float bottom = GraphText.getY(text) - GraphText.getPaddingBottom(text);
                    float right = left + width;
                    float top = bottom - height;
                    boolean collide = false;
                    for (BoundsRectF hit : hits) {
                        // Only the four corners of the new box are checked against each earlier
                        // box, so a box that covers an earlier one without any corner falling
                        // inside it is not counted as a collision.
                        if (hit.contains(left, bottom) || hit.contains(right, bottom) || hit.contains(left, top) || hit.contains(right, top)) {
                            collide = true;
                            break;
                        }
                    }
                    if (collide) {
                        continue;
                    }
                    hits.add(new BoundsRectF(left, top, right, bottom));
                    final DrawPaint.Alignment oldAlignment = paint.getStyle();
                    final int oldColor = paint.getColor();
                    // opaque black or opaque white
                    paint.setColor(ColorUtils.isDark(oldColor) ? 0xFFFFFFFF : 0xFF000000);
                    paint.setStyle(DrawPaint.Alignment.FILL);
                    paint.setAlpha(200);
                    canvas.drawRect(left, top, right, bottom, paint);
                    // The shared paint is put back to full alpha and its original style and colour
                    // before the text is drawn, so later users of this paint see it in the same
                    // state as before.
                    paint.setAlpha(255);
                    paint.setStyle(oldAlignment);
                    paint.setColor(oldColor);
                    canvas.drawText(GraphText.getText(text), left, bottom, paint);
                }
            }
        }
    }

    public String formatNumber(double value) {
        // Example: 2.5e9 goes through scientificFormat; 1.234567 becomes "1.23457".
        if (Math.abs(value) > 1e9) {
            return scientificFormat.format (value);
        }
        else {
            final String formatted = valueFormat.format (value);
            // Small negative values that round to zero, such as -0.000001, format as "-0" and are
            // shown as "0".
            return formatted.equals("-0") ?  "0" : formatted;
        }
    }

    /**
     * Uses the same threshold for scientific notation as formatNumber, but does not rewrite "-0".
     */
    public String formatNumberWith(DecimalFormat format, double value) {
        if (Math.abs(value) > 1e9) {
            return scientificFormat.format (value);
        }
        else {
            return format.format(value);
        }
    }

}
