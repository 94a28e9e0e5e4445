/*
 * Converts results between JSON and Result objects through a table that maps each stored type id
 * to a factory. Parsing reads the object's "id", finds that id's factory and applies it to the
 * object's JsonMap form. Writing lets each result fill a fresh JsonObject itself. The list helpers
 * run the single-item methods in order and stop at the first JsonException. The table is static
 * and filled once when the class loads, so every lookup shares it.
 */
package dalvovo.results;

import java.io.CharArrayWriter;
import java.io.FileDescriptor;
import java.nio.IntBuffer;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dalvovo.errors.OutputException;
import dalvovo.json.JsonArray;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.result.BaseNumberResult;
import dalvovo.result.DecimalComplexResult;
import dalvovo.result.DivModResult;
import dalvovo.result.DmsResult;
import dalvovo.result.DoubleNumberResult;
import dalvovo.result.FractionResult;
import dalvovo.result.ImmutableResult;
import dalvovo.result.InequalityResult;
import dalvovo.result.MatrixResult;
import dalvovo.result.NonInterchangeResult;
import dalvovo.result.NumericResult;
import dalvovo.result.PolToRecFuncResult;
import dalvovo.result.PolarResult;
import dalvovo.result.PreCalculatedResult;
import dalvovo.result.PrimeFactorResult;
import dalvovo.result.RectToPolFuncResult;
import dalvovo.result.RepeatDecimalResult;
import dalvovo.result.Result;
import dalvovo.result.RootsResult;
import dalvovo.result.SimpleResult;
import dalvovo.result.VectorResult;
import dalvovo.util2.ThrowingFunction;

public class ResultMapper {
    // Result type id -> factory that rebuilds the result from its JSON form
    public static  HashMap<
            String,
            ThrowingFunction<JsonMap, dalvovo.result.Result, JsonException>>
    resultMappers = new HashMap<>();

    static {
        // Keys must match the "id" strings exactly; a second put with the same key would replace
        // the first, so each id is registered once.
        resultMappers.put("BaseNumberResult", jo -> new BaseNumberResult(jo));
        resultMappers.put(
                "DecimalComplexResult", jo -> new DecimalComplexResult(jo));
        resultMappers.put(
                "DivModResult", jo -> new DivModResult(jo));
        resultMappers.put("DmsResult", jo -> new DmsResult(jo));
        resultMappers.put(
                "DoubleNumberResult", jo -> new DoubleNumberResult(jo));
        // The stored id "FractionResult" is rebuilt as a FractionResult, so that key must stay as it
        // is.
        resultMappers.put("FractionResult", jo -> new FractionResult(jo));
        resultMappers.put("ImmutableResult", jo -> new ImmutableResult(jo));
        resultMappers.put("InequalityResult", jo -> new InequalityResult(jo));
        resultMappers.put("MatrixResult", jo -> new MatrixResult(jo));
        // A second id that also rebuilds as FractionResult, so two stored ids share one class.
        resultMappers.put("MixedFractionResult", jo -> new FractionResult(jo));
        resultMappers.put("NumericResult", jo -> new NumericResult(jo));
        resultMappers.put("SimpleResult", jo -> new SimpleResult(jo));
        resultMappers.put("PolarResult", jo -> new PolarResult(jo));
        resultMappers.put("PrimeFactorResult", jo -> new PrimeFactorResult(jo));
        resultMappers.put("VectorResult", jo -> new VectorResult(jo));
        resultMappers.put(
                "PreCalculatedResult", jo -> new PreCalculatedResult(jo));
        resultMappers.put(
                "NonInterchangeResult", jo -> new NonInterchangeResult(jo));
        resultMappers.put("RepeatDecimalResult", jo -> new RepeatDecimalResult(jo));
        // This key carries an Id suffix that the class name lacks, so stored data must use this
        // exact string.
        resultMappers.put(
                "PolynomialRootsResultId",
                jo -> new dalvovo.solutions.PolynomialRootsResult(jo));
        resultMappers.put(
                "QuadraticPolynomialRootsResult",
                jo -> new dalvovo.solutions.QuadraticPolynomialRootsResult(jo));
        resultMappers.put("RootsResult", jo -> new RootsResult(jo));
        resultMappers.put(
                "GeneralEquationRootsResult",
                jo -> new dalvovo.regression.GeneralEquationRootsResult(jo));
        resultMappers.put(
                "StatisticsOneVarResult",
                jo -> new dalvovo.statistics3.StatisticsOneVarResult(jo));
        // Several Ti-prefixed ids map to classes whose names lack that prefix.
        resultMappers.put(
                "TiOneVarStatsResult",
                jo -> new dalvovo.regression.TiOneVarStatsResult(jo));
        // Two distinct RegressionResult classes from different packages are registered, here and
        // under "RegressionResult"; the key alone decides which one is built.
        resultMappers.put(
                "TiRegressionResult",
                jo -> new dalvovo.regression.RegressionResult(jo));
        resultMappers.put(
                "TiTwoVarStatsResult",
                jo -> new dalvovo.regression.TwoVarStatsResult(jo));
        resultMappers.put(
                "RectToPolFuncResult", jo -> new RectToPolFuncResult(jo));
        resultMappers.put(
                "PolToRecFuncResult", jo -> new PolToRecFuncResult(jo));
        resultMappers.put(
                "Ti84TableResult",
                jo -> new dalvovo.regression.Ti84TableResult(jo));
        resultMappers.put(
                "SystemEquationsResult",
                jo -> new dalvovo.solutions.SystemEquationsResult(jo));
        resultMappers.put(
                "RegressionResult",
                jo -> new dalvovo.statistics3.RegressionResult(jo));
        resultMappers.put(
                "StatisticsTwoVarResult",
                jo -> new dalvovo.statistics3.StatisticsTwoVarResult(jo));
    }
    public ZonedDateTime timestamp;
    public StringBuffer output;
    private IntBuffer buffer;
    protected String encodedTag  = "U2VuZGVyQXJyYW5nZXI=";



    /**
     * Parses the text into a JsonObject, then dispatches on its id as parseResultObject does.
     */
    public static Result parseResultText(String resultText) throws JsonException {
        return parseResultObject(new JsonObject(resultText));
    }

    /** The history stores' names for parseResultObject / toJsonObject. */
    public static Result fromJson(JsonObject joResult) throws JsonException {
        return parseResultObject(joResult);
    }

    public static JsonObject toJson(Result result) throws JsonException {
        return toJsonObject(result);
    }

    public static Result parseResultObject(JsonObject joResult) throws JsonException {
        // The id is matched exactly as HashMap keys are: "VectorResult" finds its factory, while
        // "vectorResult" fails below.
        String resultId = joResult.getString("id");
        ThrowingFunction<JsonMap, Result, JsonException> mapImpl =
                resultMappers.get(resultId);
        // Unknown ids fail here. Since only JsonException is declared, OutputException must be a
        // JsonException or unchecked.
        if (mapImpl == null) {
            throw new OutputException("No mapper for result type: " + resultId);
        }
        // Factories take the JsonMap form, so the object is converted before the factory is
        // applied.
        JsonMap atRoot = joResult.toElement();
        return mapImpl.apply(atRoot);
    }

    public static Result parseResultElement(JsonMap joResult) throws JsonException {
        // The map is wrapped only so its id can be read; parseResultObject turns it back into a
        // JsonMap before the factory runs.
        return parseResultObject(new JsonObject(joResult));
    }

    /**
     * Results keep the input order. The first element that fails throws, and the partial list is
     * discarded. An empty input gives an empty list.
     */
    public static List<Result> parseResults(List<JsonMap> results) throws JsonException {
        List<Result> out = new ArrayList<>();
        for (JsonMap jo : results) {
            out.add(parseResultElement(jo));
        }
        return out;
    }

    public CharArrayWriter getCharWriter() {
        return null;
    }

    /**
     * Mirrors parseResults: one JSON object per result in list order, so parsing the elements back
     * gives the same order.
     */
    public static JsonArray toJsonArray(List<Result> results) throws JsonException {
        final JsonArray array = new JsonArray();
        for (Result result : results) {
            array.put(toJsonObject(result));
        }
        return array;
    }


    /**
     * Each Result writes its own fields, including whatever id it stores; parseResultObject can
     * read it back only if that id is a key in resultMappers.
     */
    public static JsonObject toJsonObject(Result result) throws JsonException {
        final JsonObject json = new JsonObject();
        result.writeTo(json);
        return json;
    }

    public FileDescriptor getFileDescriptor() {
        return null;
    }
}
