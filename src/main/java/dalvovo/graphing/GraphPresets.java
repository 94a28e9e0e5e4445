package dalvovo.graphing;

import java.util.List;
import java.util.function.Supplier;

import dalvovo.lazyvalue.Lazy;
import dalvovo.Gh.LazyKt;
import dalvovo.Gh.Pair2;
import dalvovo.Hh.Lists;
import dalvovo.settings6.GraphModel;
import dalvovo.formula.FunctionPair;
import dalvovo.pj.GraphModelStore;

// Sample surfaces; each supplier builds a configured copy of the stored graph model.
public final class GraphPresets {
    public static final GraphPresets INSTANCE = new GraphPresets();
    /**
     * The list is built on the first getPresets call. It holds suppliers, so each model is created
     * only when its supplier is invoked.
     */
    public static final Lazy presets$delegate = LazyKt.lazy(() -> createPresets());

    public static final List createPresets() {
        // Each label is the same text its builder passes to FunctionPair. Change both together
        // when editing a preset.
        return Lists.listOf(new Pair2[]{new Pair2<>("sin(x)+sin(y)", (Supplier<GraphModel>) () -> sinSum()),
                new Pair2<>("Y *sin(X) - X *cos(Y)", (Supplier<GraphModel>) () -> swirlWave()),
                new Pair2<>("sin(sqrt(x^2 + y^2))", (Supplier<GraphModel>) () -> radialSine()),
                new Pair2<>("cos(x) * sin(y)", (Supplier<GraphModel>) () -> cosSinProduct()),
                new Pair2<>("(0.4^2-(0.6-(x^2+y^2)^0.5)^2)^0.5", (Supplier<GraphModel>) () -> ring()),
                new Pair2<>("sin(10(x^2+y^2))/10", (Supplier<GraphModel>) () -> ripple()),
                new Pair2<>("(x^2+y^2)^0.5", (Supplier<GraphModel>) () -> cone()),
                new Pair2<>("1-abs(x+y)-abs(y-x)", (Supplier<GraphModel>) () -> diamond()),
                new Pair2<>("(sign(0.2-(x^2+y^2)) + sign(0.2-(x^2/3+y^2/3)))/3-1", (Supplier<GraphModel>) () -> signBlobs()),
                new Pair2<>(".75/exp((x*5)^2*(y*5)^2)", (Supplier<GraphModel>) () -> gaussianBump())});
    }

    public static final GraphModel sinSum() {
        // The model starts from the stored model's copy(). Any setting not assigned below, such as
        // mesh or shading in some presets, keeps the stored value.
        GraphModel model = GraphModelStore.INSTANCE.getModel().copy();
        model.setFunction(new FunctionPair("sin(x)+sin(y)"));
        model.setMinX(-6.0f);
        model.setMaxX(6.0f);
        model.setMinY(-6.0f);
        model.setMaxY(6.0f);
        // sin(x)+sin(y) ranges over [-2, 2], which is exactly this Z range.
        model.setMinZ(-2.0f);
        model.setMaxZ(2.0f);
        // Aspect ratio is off because the Z span (4) is much smaller than the X and Y spans (12).
        model.setKeepAspectRatio(false);
        model.setShowMesh(true);
        model.setSmoothShading(false);
        return model;
    }

    public static final GraphModel swirlWave() {
        GraphModel model = GraphModelStore.INSTANCE.getModel().copy();
        model.setFunction(new FunctionPair("Y *sin(X) - X *cos(Y)"));
        model.setMinX(-5.0f);
        model.setMaxX(5.0f);
        model.setMinY(-5.0f);
        model.setMaxY(5.0f);
        model.setMinZ(-5.0f);
        model.setMaxZ(5.0f);
        model.setKeepAspectRatio(true);
        return model;
    }

    public static final GraphModel radialSine() {
        GraphModel model = GraphModelStore.INSTANCE.getModel().copy();
        model.setFunction(new FunctionPair("sin(sqrt(x^2 + y^2))"));
        model.setMinX(-10.0f);
        model.setMaxX(10.0f);
        model.setMinY(-10.0f);
        model.setMaxY(10.0f);
        model.setMinZ(-10.0f);
        model.setMaxZ(10.0f);
        model.setKeepAspectRatio(true);
        return model;
    }

    public static final GraphModel cosSinProduct() {
        GraphModel model = GraphModelStore.INSTANCE.getModel().copy();
        model.setFunction(new FunctionPair("cos(x) * sin(y)"));
        model.setMinX(-5.0f);
        model.setMaxX(5.0f);
        model.setMinY(-5.0f);
        model.setMaxY(5.0f);
        model.setMinZ(-5.0f);
        model.setMaxZ(5.0f);
        model.setKeepAspectRatio(true);
        return model;
    }

    public static final GraphModel ring() {
        GraphModel model = GraphModelStore.INSTANCE.getModel().copy();
        model.setFunction(new FunctionPair("(0.4^2-(0.6-(x^2+y^2)^0.5)^2)^0.5"));
        // The surface exists only where |0.6 - r| <= 0.4, that is radius 0.2 to 1.0, and it peaks
        // at 0.4 when r = 0.6. Elsewhere the square root has a negative argument.
        model.setMinX(-1.5f);
        model.setMaxX(1.5f);
        model.setMinY(-1.5f);
        model.setMaxY(1.5f);
        model.setMinZ(-0.1f);
        model.setMaxZ(0.8f);
        model.setSmoothShading(true);
        model.setKeepAspectRatio(false);
        model.setShowMesh(true);
        return model;
    }

    public static final GraphModel ripple() {
        GraphModel model = GraphModelStore.INSTANCE.getModel().copy();
        model.setFunction(new FunctionPair("sin(10(x^2+y^2))/10"));
        model.setMinX(-1.1f);
        model.setMaxX(1.1f);
        model.setMinY(-1.1f);
        model.setMaxY(1.1f);
        // Values stay within ±0.1 because the sine is divided by 10.
        model.setMinZ(-0.4f);
        model.setMaxZ(0.15f);
        model.setSmoothShading(false);
        model.setKeepAspectRatio(false);
        model.setShowMesh(true);
        return model;
    }

    public static final GraphModel cone() {
        GraphModel model = GraphModelStore.INSTANCE.getModel().copy();
        model.setFunction(new FunctionPair("(x^2+y^2)^0.5"));
        model.setMinX(-3.0f);
        model.setMaxX(3.0f);
        model.setMinY(-3.0f);
        model.setMaxY(3.0f);
        model.setMinZ(-0.0f);
        // At the domain corners r = sqrt(18) ≈ 4.24, which is above max Z 3.
        model.setMaxZ(3.0f);
        model.setSmoothShading(false);
        model.setKeepAspectRatio(false);
        model.setShowMesh(false);
        return model;
    }

    public static final GraphModel diamond() {
        GraphModel model = GraphModelStore.INSTANCE.getModel().copy();
        model.setFunction(new FunctionPair("1-abs(x+y)-abs(y-x)"));
        model.setMinX(-3.0f);
        model.setMaxX(3.0f);
        model.setMinY(-3.0f);
        model.setMaxY(3.0f);
        // The value peaks at 1 at the origin. At corner (3, 3) it is 1 - 6 - 0 = -5, which matches
        // min Z.
        model.setMinZ(-5.0f);
        model.setMaxZ(1.2f);
        model.setSmoothShading(false);
        model.setKeepAspectRatio(false);
        model.setShowMesh(false);
        return model;
    }

    public static final GraphModel signBlobs() {
        GraphModel model = GraphModelStore.INSTANCE.getModel().copy();
        model.setFunction(new FunctionPair("(sign(0.2-(x^2+y^2)) + sign(0.2-(x^2/3+y^2/3)))/3-1"));
        model.setMinX(-2.0f);
        model.setMaxX(2.0f);
        model.setMinY(-2.0f);
        model.setMaxY(2.0f);
        // The value is (±1 ± 1)/3 - 1, which gives -1/3, -1 or -5/3, all within Z -1.8 to 0.
        model.setMinZ(-1.8f);
        model.setMaxZ(0.0f);
        model.setSmoothShading(true);
        model.setKeepAspectRatio(false);
        model.setShowMesh(false);
        return model;
    }

    public static final GraphModel gaussianBump() {
        GraphModel model = GraphModelStore.INSTANCE.getModel().copy();
        model.setFunction(new FunctionPair(".75/exp((x*5)^2*(y*5)^2)"));
        model.setMinX(-2.0f);
        model.setMaxX(2.0f);
        model.setMinY(-2.0f);
        model.setMaxY(2.0f);
        model.setMinZ(-0.0f);
        // The value is 0.75 along both axes, because the exponent is a product and exp(0) = 1. It
        // falls off only away from the axes.
        model.setMaxZ(1.5f);
        model.setSmoothShading(true);
        model.setKeepAspectRatio(false);
        model.setShowMesh(false);
        return model;
    }

    public final List<Pair2<String, Supplier<GraphModel>>> getPresets() {
        return (List) presets$delegate.getValue();
    }
}
