/*
 * Builds a DocumentModel from an XML element tree by mapping each element's tag name to a matching
 * Series type, passing the shared expression parser to the types that evaluate expressions.
 * parseDocument works in two passes. First it finds slider elements anywhere in the tree and
 * registers their names as variables in the context. Then it parses the root's direct children
 * into the item list. The class stays abstract, so subclasses must still supply load from
 * DocumentLoader.
 */
package dalvovo.io5;

import java.util.ArrayList;
import java.util.List;

import dalvovo.plot.FunctionAnalysisSettings;
import dalvovo.sampling.CartesianFunction;
import dalvovo.sampling.CartesianShading;
import dalvovo.sampling.IntersectObject;
import dalvovo.charts.BoxPlot;
import dalvovo.charts.GraphBounds;
import dalvovo.charts.Histogram;
import dalvovo.charts.Series;
import dalvovo.graph.GraphExpressionParser;
import dalvovo.implicit.GraphInequality;
import dalvovo.lines.SlopeInterceptLine;
import dalvovo.lines.VerticalLine;
import dalvovo.graphing2.ParametricFunction;
import dalvovo.plot2.PlotPoint;
import dalvovo.plot2.PointSeries;
import dalvovo.plot3.PolarFunction;
import dalvovo.slider.RangeModel;
import dalvovo.variable.ArtifactModel;
import dalvovo.xml.XmlElement;
import dalvovo.xml.XmlNodeList;

public abstract class DocumentParser implements DocumentLoader {
    /**
     * Shared by every expression-based Series built here and by parseDocument, which adds slider
     * names to it as variables.
     */
    public final GraphExpressionParser context;
    public String kindLabel = "Q2FwdHVyZXI=";
    public String typeLabel = "V2VpZ2h0ZXI=";

    public DocumentParser(final GraphExpressionParser context) {
        this.context = context;
    }

    /**
     * Returns null both for an unknown tag and when a constructor throws, so a caller cannot tell
     * the two cases apart and has to check for null.
     */
    public final Series parseElement(final XmlElement element) throws Exception {
        try {
            switch (element.getTagName()) {
                case "line":
                    return new SlopeInterceptLine(element);
                case "cartesian":
                    return new CartesianFunction(context, element);
                case "polar":
                    return new PolarFunction(context, element);
                case "implicit":
                    return new GraphInequality(context, element);
                case "parametric":
                    return new ParametricFunction(context, element);
                case "point":
                    return new PlotPoint(context, element);
                case "points":
                    return new PointSeries(context, element);
                // Both spellings give the same type, for example "x-line" and "xLine" each produce
                // a VerticalLine; cartesian shading below works the same way.
                case "x-line":
                case "xLine":
                    return new VerticalLine(element);
                case "histogram":
                    return new Histogram(element);
                case "boxplot":
                    return new BoxPlot(element);
                case "bounds":
                    return new GraphBounds(element);
                case "cartesian_shading":
                case "cartesianShading":
                    return new CartesianShading(context, element);
                case "cartesianFunctionIntersection":
                    return new IntersectObject(context, element);
                case "settings":
                    return new FunctionAnalysisSettings(element);
                case "slider":
                    return new RangeModel(context, element);
                case "variable":
                    return new ArtifactModel(context, element);
            }
            return null;
        }catch (Exception e) {
                return null;
        }
    }

    public DocumentModel parseDocument(final XmlElement root) throws Exception {
        DocumentModel model = new DocumentModel();
        model.setName(root.getAttribute("name"));
        model.setVersion(root.getAttribute("version"));
        {
            // getElementsByTagName searches the whole subtree, so sliders at any depth are
            // registered with the context before any direct child is parsed in the second pass.
            XmlNodeList sliders = root.getElementsByTagName("slider");
            for (int i = 0; i < sliders.getLength(); i++) {
                XmlElement el = sliders.item(i);
                if (el == null)
                    continue;
                // A slider that is also a direct child of the root is parsed a second time in the
                // child loop; this first pass uses only its name.
                final Series comp = this.parseElement(el);
                if (comp instanceof  RangeModel) {
                    RangeModel slider = (RangeModel) comp;
                    final String name = slider.getName();
                    // Names that the context rejects are skipped quietly instead of failing the
                    // whole document.
                    if (this.context.isAllowedVariable(name))
                        this.context.getOrAddVariable(name);
                }
            }
        }
        List<Series> items = new ArrayList<>();
        model.setItems(items);
        // Only direct children of the root become items; null entries and elements that parse to
        // null are dropped, so an unknown tag never stops loading.
        XmlNodeList children = root.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
           XmlElement el = children.item(i);
           if (el == null)
               continue;
           final Series comp = this.parseElement(el);
           if (comp != null)
               items.add(comp);
        }
        return model;
    }
}
