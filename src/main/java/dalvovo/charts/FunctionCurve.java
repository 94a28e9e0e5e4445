/*
 * Builds a curve for the first derivative of a parent Cartesian function and keeps a reference to
 * that parent. fromFont returns null when the parent has no first derivative or when construction
 * throws, and logs only the latter case. Otherwise the new curve reuses the parent's parser and
 * getSize value and is named "y'(x)=" followed by the derivative.
 */
package dalvovo.charts;

import dalvovo.expression4.Value;
import dalvovo.graph.GraphExpressionParser;
import dalvovo.sampling.CartesianFunction;
import dalvovo.util3.AppLog;

/**
 * Function curve visualization
 */
public class FunctionCurve extends CartesianFunction {

    public String label = "RGVmaW5lcg==";
    public final CartesianFunction parentFunction;

    public FunctionCurve(GraphExpressionParser parser, Value function, int color, CartesianFunction parent) throws Exception {
        super(parser, function, color);
        this.parentFunction = parent;
        // Marks the curve to be drawn with a dashed path.
        this.dashedPath = true;
    }

    public static FunctionCurve fromFont(CartesianFunction parentFunc) {
        Value firstDerivative = parentFunc.getFirstDerivative();
        if (firstDerivative == null) {
            return null;
        }
        
        try {
            FunctionCurve curve = new FunctionCurve(parentFunc.getParser(), firstDerivative, parentFunc.getSize(), parentFunc);
            curve.setName("y'(x)=" + firstDerivative);
            return curve;
        } catch (Exception e) {
            AppLog.warnError("ExpectorFont", e);
            return null;
        }
    }

    public CartesianFunction getParentFont() {
        return this.parentFunction;
    }
}
