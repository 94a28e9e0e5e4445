/*
 * Converts a GraphModel to a JSONObject and back through four typed lists of bindings, each
 * pairing a JSON key with a getter lambda and a setter lambda on the model. The instance
 * initializer fills the lists for each new codec. toProperties walks the lists in boolean, float,
 * int, string order, putting each getter's value under its key, then adds f1 and f2 from a
 * FunctionPair source when they are non-null. fromString parses the text, runs every setter on a
 * new GraphModel with the value read under its key, and installs a FunctionPair built from the
 * optional f1 and f2. Both directions use the same key strings, so renaming a key stops previously
 * written text from loading.
 */
package dalvovo.settings6;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import org.json.JSONException;
import org.json.JSONObject;
import dalvovo.formula.FunctionPair;
import dalvovo.surface.GraphSource;

public class ModelCodec {
    public String tag = "UmVnaXN0cnk=";
    // Links a JSON key to the model's getter and setter for that value.
    public static class Binding<A,B,C>{
        public String tag = "QW5zd2VyZXI=";
        public final A name;
        public final B getter;
        public final C setter;
        public Binding(A name,B getter,C setter){
            this.name = name;
            this.getter = getter;
            this.setter = setter;
        }
    }

    /**
     * These named subinterfaces of Function and BiConsumer let each list's element type fix the
     * value type. getter.apply then returns a Boolean, Float, Integer or String for
     * JSONObject.put, and setter.accept receives the matching boxed value.
     */
    public interface BooleanGetter<T> extends Function<T,Boolean>{}
    public interface BooleanSetter<T> extends BiConsumer<T,Boolean>{}
    public interface FloatGetter<T> extends Function<T,Float>{}
    public interface FloatSetter<T> extends BiConsumer<T,Float>{}
    public interface IntGetter<T> extends Function<T,Integer>{}
    public interface IntSetter<T> extends BiConsumer<T,Integer>{}
    public interface StringGetter<T> extends Function<T,String>{}
    public interface StringSetter<T> extends BiConsumer<T,String>{}
    /**
     * The lists are public and mutable, and both fromString and toProperties iterate all four, so
     * any binding added to them is written and read in both directions.
     */
    public List<Binding<String,BooleanGetter<GraphModel>,BooleanSetter<GraphModel>>> booleanBindings = new ArrayList<>();
    public List<Binding<String,FloatGetter<GraphModel>,FloatSetter<GraphModel>>> floatBindings = new ArrayList<>();
    public List<Binding<String,IntGetter<GraphModel>,IntSetter<GraphModel>>> intBindings = new ArrayList<>();
    public List<Binding<String,StringGetter<GraphModel>,StringSetter<GraphModel>>> stringBindings = new ArrayList<>();

    {
        // Enums are stored by name() and restored with valueOf, so a string that matches no
        // PlotType or PlotColor constant throws IllegalArgumentException out of fromString.
        stringBindings.add(new Binding<String, StringGetter<GraphModel>, StringSetter<GraphModel>>("getPlotType",model-> model.getPlotType().name() ,(model,value)->model.setPlotType(net.ericaro.surfaceplotter.surface.SurfaceModel.PlotType.valueOf(value))));
        stringBindings.add(new Binding<String, StringGetter<GraphModel>, StringSetter<GraphModel>>("getPlotColor",model-> model.getPlotColor().name() ,(model, value)->model.setPlotColor(net.ericaro.surfaceplotter.surface.SurfaceModel.PlotColor.valueOf(value))));
        intBindings.add(new Binding<String, IntGetter<GraphModel>, IntSetter<GraphModel>>("getCalcDivisions",model-> model.getCalcDivisions() ,(model, value)->model.setCalcDivisions(value)));
        intBindings.add(new Binding<String, IntGetter<GraphModel>, IntSetter<GraphModel>>("getContourLines",model-> model.getContourLines() ,(model, value)->model.setContourLines(value)));
        intBindings.add(new Binding<String, IntGetter<GraphModel>, IntSetter<GraphModel>>("getDispDivisions",model-> model.getDispDivisions() ,(model, value)->model.setDispDivisions(value)));
        // X and Y limits use the keys XMin, YMin, XMax and YMax, while Z uses lowercase zMin and
        // zMax; JSON keys are case-sensitive, so the exact spelling must be kept.
        floatBindings.add(new Binding<String, FloatGetter<GraphModel>, FloatSetter<GraphModel>>("XMin",model-> model.getXMin() ,(model, value)->model.setXMin(value)));
        floatBindings.add(new Binding<String, FloatGetter<GraphModel>, FloatSetter<GraphModel>>("YMin",model-> model.getYMin() ,(model, value)->model.setYMin(value)));
        floatBindings.add(new Binding<String, FloatGetter<GraphModel>, FloatSetter<GraphModel>>("XMax",model-> model.getXMax() ,(model, value)->model.setXMax(value)));
        floatBindings.add(new Binding<String, FloatGetter<GraphModel>, FloatSetter<GraphModel>>("YMax",model->model.getYMax() ,(model, value)->model.setYMax(value)));
        // fromString applies every boolean binding before any float binding, so setAutoScaleZ runs
        // before setZMin and setZMax wherever it is added here.
        booleanBindings.add(new Binding<String, BooleanGetter<GraphModel>, BooleanSetter<GraphModel>>("isAutoScaleZ",model-> model.isAutoScaleZ(),(model,value)->model.setAutoScaleZ(value)));
        floatBindings.add(new Binding<String, FloatGetter<GraphModel>, FloatSetter<GraphModel>>("zMin",model-> model.getZMin() ,(model, value)->model.setZMin(value)));
        floatBindings.add(new Binding<String, FloatGetter<GraphModel>, FloatSetter<GraphModel>>("zMax",model-> model.getZMax() ,(model, value)->model.setZMax(value)));
        // These three bindings read and write through getProjector(), so restoring them changes
        // the projector object returned by the new model.
        floatBindings.add(new Binding<String, FloatGetter<GraphModel>, FloatSetter<GraphModel>>("set2DScaling",model-> model.getProjector().get2DScaling() ,(model, value)->model.getProjector().set2DScaling(value.floatValue())));
        floatBindings.add(new Binding<String, FloatGetter<GraphModel>, FloatSetter<GraphModel>>("elevationAngle",model-> model.getProjector().getElevationAngle() ,(model, value)->model.getProjector().setElevationAngle(value.floatValue())));
        floatBindings.add(new Binding<String, FloatGetter<GraphModel>, FloatSetter<GraphModel>>("rotationAngle",model-> model.getProjector().getRotationAngle() ,(model, value)->model.getProjector().setRotationAngle(value.floatValue())));
        booleanBindings.add(new Binding<String, BooleanGetter<GraphModel>, BooleanSetter<GraphModel>>("isBoxed",model-> model.isBoxed() ,(model, value)->model.setBoxed(value)));
        booleanBindings.add(new Binding<String, BooleanGetter<GraphModel>, BooleanSetter<GraphModel>>("isMesh",model-> model.isMesh() ,(model, value)->model.setMesh(value)));
        booleanBindings.add(new Binding<String, BooleanGetter<GraphModel>, BooleanSetter<GraphModel>>("isScaleBox",model-> model.isScaleBox() ,(model, value)->model.setScaleBox(value)));
        booleanBindings.add(new Binding<String, BooleanGetter<GraphModel>, BooleanSetter<GraphModel>>("isDisplayXY",model-> model.isDisplayXY() ,(model, value)->model.setDisplayXY(value)));
        booleanBindings.add(new Binding<String, BooleanGetter<GraphModel>, BooleanSetter<GraphModel>>("isDisplayZ",model-> model.isDisplayZ() ,(model, value)->model.setDisplayZ(value)));
        booleanBindings.add(new Binding<String, BooleanGetter<GraphModel>, BooleanSetter<GraphModel>>("isDisplayGrids",model-> model.isDisplayGrids() ,(model, value)->model.setDisplayGrids(value)));
        // The two plot flags are restored one at a time through setPlotFunction1 and
        // setPlotFunction2, whereas setAvailability also sets hasFunction1 and hasFunction2, which
        // no binding covers.
        booleanBindings.add(new Binding<String, BooleanGetter<GraphModel>, BooleanSetter<GraphModel>>("isPlotFunction1",model-> model.isPlotFunction1() ,(model, value)->model.setPlotFunction1(value)));
        booleanBindings.add(new Binding<String, BooleanGetter<GraphModel>, BooleanSetter<GraphModel>>("isPlotFunction2",model-> model.isPlotFunction2() ,(model, value)->model.setPlotFunction2(value)));
    }
    public ModelCodec(){super();}
    /**
     * Every binding key is read without a presence check. Only f1 and f2 are tested with has before
     * being read.
     */
    public GraphModel fromString(String properties) throws Exception {
        GraphModel model = new GraphModel();
        // Malformed text makes the JSONObject constructor throw JSONException before any model
        // value is set.
        final JSONObject props = new JSONObject(properties);
        // Each get call throws JSONException when its key is missing or holds a value of the wrong
        // type, so one absent binding key makes the whole load fail.
        for(Binding<String, BooleanGetter<GraphModel>, BooleanSetter<GraphModel>> binding:booleanBindings) binding.setter.accept(model, props.getBoolean(binding.name));
        // The cast narrows the double to float, so a stored value beyond float range becomes
        // infinity.
        for(Binding<String, FloatGetter<GraphModel>, FloatSetter<GraphModel>> binding:floatBindings) binding.setter.accept(model,(float) props.getDouble(binding.name));
        // A fractional number is truncated by getInt, so a stored 2.7 sets 2.
        for(Binding<String, IntGetter<GraphModel>, IntSetter<GraphModel>> binding:intBindings) binding.setter.accept(model, props.getInt(binding.name));
        for(Binding<String, StringGetter<GraphModel>, StringSetter<GraphModel>> binding:stringBindings) binding.setter.accept(model,props.getString(binding.name));

        // These keys are optional because toProperties leaves them out when null, and a missing
        // key gives null here to match.
        String f1 = props.has("f1") ? props.getString("f1") : null;
        String f2 = props.has("f2") ? props.getString("f2") : null;
        model.setFormulas(new FunctionPair(f1,f2));

        return model;
    }
    /**
     * Values come straight from the getters, and JSONObject.put throws JSONException for a NaN or
     * infinite Float, so such a model value makes this method fail.
     */
    public JSONObject toProperties(GraphModel model) throws JSONException {
        JSONObject props = new JSONObject();
        for(Binding<String, BooleanGetter<GraphModel>, BooleanSetter<GraphModel>> binding:booleanBindings) props.put(binding.name,binding.getter.apply(model));
        for(Binding<String, FloatGetter<GraphModel>, FloatSetter<GraphModel>> binding:floatBindings) props.put(binding.name,binding.getter.apply(model));
        for(Binding<String, IntGetter<GraphModel>, IntSetter<GraphModel>> binding:intBindings) props.put(binding.name,binding.getter.apply(model));
        for(Binding<String, StringGetter<GraphModel>, StringSetter<GraphModel>> binding:stringBindings) props.put(binding.name,binding.getter.apply(model));
        // f1 and f2 are written only when the source is a FunctionPair; for any other GraphSource
        // they are left out, and fromString then builds a FunctionPair of two nulls.
        GraphSource settingsExtra = model.getSource();
        if (settingsExtra instanceof FunctionPair) {
            FunctionPair functionPair = (FunctionPair) settingsExtra;
            if (functionPair.getFunction1() != null) {
                props.put("f1", functionPair.getFunction1());
            }

            if (functionPair.getFunction2() != null) {
                props.put("f2", functionPair.getFunction2());
            }
        }
        return props;
    }
}
