/*
 * Holds the output of a single-variable statistics run: the input expression and a fixed-order
 * list of thirteen summary results. evaluate pairs each result with its statistic symbol in a
 * thirteen-row, one-column matrix, and toBundle calls it with no precision. encode and the JsonMap
 * constructor carry the object through JSON and store the input as plain text. toSymbolic and
 * toNumeric convert every result and rebuild the object; the other conversion methods throw
 * ConversionNotSupportedException.
 */
package dalvovo.statistics3;

import java.math.MathContext;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import dalvovo.context.EvaluationConfig;
import dalvovo.editor3.FeatureFlags;
import dalvovo.errors.ConversionNotSupportedException;
import dalvovo.evaluation.Symbols;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expr.TermLists;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonArray;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.math.OperatorFactory;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.precision.Precision;
import dalvovo.result.Result;
import dalvovo.result.ResultImpl;
import dalvovo.results.ResultMapper;
import dalvovo.stats2.StatSymbols;

public class StatisticsOneVarResult extends ResultImpl {
   public static final String ID = "StatisticsOneVarResult";
   private String labelOne = "RWxpbWluYXRvcg==";
   public String labelTwo = "RGlzdGlsbGVy";
   protected String labelThree = "UmVnaXN0cmFy";
   private final ExpressionList input;
   /**
    * Expected in the order evaluate reads it, index 0 through 12.
    */
   private final List<Result> results;
   public Runnable callback;

   /**
    * The list is stored without a copy or a size check. A caller that later changes it also
    * changes this object, and a list with fewer than 13 entries fails only when evaluate reads
    * past its end.
    */
   public StatisticsOneVarResult(ExpressionList input, List<Result> results) {
      this.input = input;
      this.results = results;
   }

   public StatisticsOneVarResult(JsonMap json) throws JsonException {
      super(json);
      // Both keys must be present before either is read.
      json.requireKeys("input", "results");
      // Input arrives as plain text, the counterpart of toPlainText in encode; the two-variable
      // and regression results use a parse tree instead.
      this.input = ExpressionConverter.parseString(json.getString("input"));
      this.results = ResultMapper.parseResults(json.getJsonObjects("results"));
   }

   @Override
   public void encode(JsonObject json) throws JsonException {
      super.encode(json);
      json.put("id", "StatisticsOneVarResult");
      json.put("input", ExpressionConverter.toPlainText(this.input));
      JsonArray array = new JsonArray();

      // Each result is written in list order, so parseResults on reading gives back the same
      // indexes.
      for (Result result : this.results) {
         array.add(ResultMapper.toJsonObject(result));
      }

      json.put("results", array);
   }

   @Override
   public ExpressionList toBundle() {
      return this.evaluate(null);
   }

   @Override
   public ExpressionList getInputs() {
      return this.input;
   }

   @Override
   public Result toSymbolicNumeric(EvaluationConfig config, MathEvaluator evaluator) {
      throw new ConversionNotSupportedException();
   }

   @Override
   public Result toPolar(EvaluationConfig config, MathEvaluator evaluator) {
      throw new ConversionNotSupportedException();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         if (!super.equals(other)) {
            return false;
         } else {
            StatisticsOneVarResult that = (StatisticsOneVarResult)other;
            // Inputs compare by compareTo; results compare element by element in order.
            return this.input.compareTo(that.input) == 0 && this.results.equals(that.results);
         }
      } else {
         return false;
      }
   }

   @Override
   public Result toDms(EvaluationConfig config, MathEvaluator evaluator) {
      throw new ConversionNotSupportedException();
   }

   @Override
   public Result toSymbolicFraction(EvaluationConfig config, MathEvaluator evaluator) {
      throw new ConversionNotSupportedException();
   }

   @Override
   public ExpressionList evaluate(Precision precision) {
      // Each row is a one-cell equation, symbol = value, and row i shows results.get(i). For
      // example, row 7 puts index 7 beside StatSymbols.getCount() and row 10 puts index 10 beside
      // getMedian(). Reordering the list or these lines puts values under the wrong symbols, and
      // results past index 12 are not shown.
      ExpressionList[][] rows = new ExpressionList[13][];
      rows[0] = new ExpressionList[]{TermLists.prependTwoAndList(Symbols.createVarXBar(), OperatorFactory.equal(), this.results.get(0).evaluate(precision))};
      rows[1] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getSumX(), OperatorFactory.equal(), this.results.get(1).evaluate(precision))};
      rows[2] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getSumXSquared(), OperatorFactory.equal(), this.results.get(2).evaluate(precision))};
      rows[3] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getVarianceX(), OperatorFactory.equal(), this.results.get(3).evaluate(precision))};
      rows[4] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getSigmaX(), OperatorFactory.equal(), this.results.get(4).evaluate(precision))};
      rows[5] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getSampleVarianceX(), OperatorFactory.equal(), this.results.get(5).evaluate(precision))};
      rows[6] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getSampleStdDevX(), OperatorFactory.equal(), this.results.get(6).evaluate(precision))};
      rows[7] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getCount(), OperatorFactory.equal(), this.results.get(7).evaluate(precision))};
      rows[8] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getMinX(), OperatorFactory.equal(), this.results.get(8).evaluate(precision))};
      rows[9] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getQ1(), OperatorFactory.equal(), this.results.get(9).evaluate(precision))};
      rows[10] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getMedian(), OperatorFactory.equal(), this.results.get(10).evaluate(precision))};
      rows[11] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getQ3(), OperatorFactory.equal(), this.results.get(11).evaluate(precision))};
      rows[12] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getMaxX(), OperatorFactory.equal(), this.results.get(12).evaluate(precision))};
      // The rows go to fromCellsWith with false, and the resulting matrix becomes the single token
      // of the returned list.
      ExpressionList output = new ExpressionList(new Token[]{MatrixTokenFactory.fromCellsWith(rows, false)});
      // As in the other result types, the list passes through FeatureFlags.notifyAll before it is
      // returned.
      FeatureFlags.notifyAll(output);
      return output;
   }

   public MathContext getMathContext() {
      return null;
   }

   @Override
   public boolean isExact() {
      return false;
   }

   public List<Result> getResults() {
      // Returns the stored list itself, not a copy.
      return this.results;
   }

   public ByteBuffer getByteBuffer() {
      return null;
   }

   @Override
   public StatisticsOneVarResult toSymbolic(EvaluationConfig config, MathEvaluator evaluator) throws Exception {
      // Converting in list order keeps each value lined up with its symbol in evaluate; the new
      // object shares this input.
      List<Result> transformed = new ArrayList<>(this.results.size());

      for (Result result : this.results) {
         transformed.add(result.toSymbolic(config, evaluator));
      }

      return new StatisticsOneVarResult(this.input, transformed);
   }

   @Override
   public StatisticsOneVarResult toNumeric(EvaluationConfig config, MathEvaluator evaluator) throws Exception {
      // Positions are kept as in toSymbolic, and the input is shared.
      List<Result> recomputed = new ArrayList<>(this.results.size());

      for (Result result : this.results) {
         recomputed.add(result.toNumeric(config, evaluator));
      }

      return new StatisticsOneVarResult(this.input, recomputed);
   }
}
