/*
 * Holds the output of a paired-variable (x, y) statistics run: the input expression and a
 * fixed-order list of twenty-three summary results. evaluate lays these out as a twenty-three-row,
 * one-column matrix of symbol = value equations, and toBundle calls it with no precision. encode
 * and the JsonMap constructor carry the object through JSON and store the input as a parse tree.
 * toSymbolic and toNumeric convert every result and rebuild the object. equals and hashCode both
 * rest on the input and the results.
 */
package dalvovo.statistics3;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import dalvovo.context.EvaluationConfig;
import dalvovo.editor3.FeatureFlags;
import dalvovo.errors.ConversionNotSupportedException;
import dalvovo.evaluation.Symbols;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expr.TermLists;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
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

public class StatisticsTwoVarResult extends ResultImpl {
   public static final String ID = "StatisticsTwoVarResult";
   private final ExpressionList input;
   /**
    * Index layout: 0–7 are x statistics ending with the count at 7, 8–14 are y statistics, 15–18
    * are cross and higher-power sums, and 19–22 are the min and max of x and then of y.
    */
   private final List<Result> results;

   /**
    * Stores the caller's list directly with no size check, so a list with fewer than 23 entries
    * fails only when evaluate reads a missing index.
    */
   public StatisticsTwoVarResult(ExpressionList input, List<Result> results) {
      this.input = input;
      this.results = results;
   }

   /**
    * Unlike the other result types, no requireKeys call is made before input and results are read.
    */
   public StatisticsTwoVarResult(JsonMap json) throws JsonException {
      super(json);
      // Read as a parse tree, the counterpart of toTreeNode in encode.
      this.input = ExpressionConverter.fromParseTree(json.getJsonObject("input"));
      this.results = ResultMapper.parseResults(json.getJsonObjects("results"));
   }

   @Override
   public void encode(JsonObject json) throws JsonException {
      super.encode(json);
      json.put("id", "StatisticsTwoVarResult");
      json.put("input", ExpressionConverter.toTreeNode(this.input));
      json.put("results", ResultMapper.toJsonArray(this.results));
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
            StatisticsTwoVarResult that = (StatisticsTwoVarResult)other;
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
   public int hashCode() {
      // Hashes the same two fields that equals compares beyond super.equals.
      return Objects.hash(this.input, this.results);
   }

   @Override
   public ExpressionList evaluate(Precision precision) {
      // Row i always shows results.get(i) beside its symbol, so the list order fixes what is
      // displayed. For example, index 8 appears beside the y-bar variable and index 15 beside
      // StatSymbols.getSumXY(). The count row (7) closes the x block, and unlike the one-variable
      // table this one has no quartile or median rows.
      ExpressionList[][] rows = new ExpressionList[23][];
      rows[0] = new ExpressionList[]{TermLists.prependTwoAndList(Symbols.createVarXBar(), OperatorFactory.equal(), this.results.get(0).evaluate(precision))};
      rows[1] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getSumX(), OperatorFactory.equal(), this.results.get(1).evaluate(precision))};
      rows[2] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getSumXSquared(), OperatorFactory.equal(), this.results.get(2).evaluate(precision))};
      rows[3] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getVarianceX(), OperatorFactory.equal(), this.results.get(3).evaluate(precision))};
      rows[4] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getSigmaX(), OperatorFactory.equal(), this.results.get(4).evaluate(precision))};
      rows[5] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getSampleVarianceX(), OperatorFactory.equal(), this.results.get(5).evaluate(precision))};
      rows[6] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getSampleStdDevX(), OperatorFactory.equal(), this.results.get(6).evaluate(precision))};
      rows[7] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getCount(), OperatorFactory.equal(), this.results.get(7).evaluate(precision))};
      rows[8] = new ExpressionList[]{TermLists.prependTwoAndList(Symbols.createVarYBar(), OperatorFactory.equal(), this.results.get(8).evaluate(precision))};
      rows[9] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getSumY(), OperatorFactory.equal(), this.results.get(9).evaluate(precision))};
      rows[10] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getSumYSquared(), OperatorFactory.equal(), this.results.get(10).evaluate(precision))};
      rows[11] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getVarianceY(), OperatorFactory.equal(), this.results.get(11).evaluate(precision))};
      rows[12] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getSigmaY(), OperatorFactory.equal(), this.results.get(12).evaluate(precision))};
      rows[13] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getSampleVarianceY(), OperatorFactory.equal(), this.results.get(13).evaluate(precision))};
      rows[14] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getSampleStdDevY(), OperatorFactory.equal(), this.results.get(14).evaluate(precision))};
      rows[15] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getSumXY(), OperatorFactory.equal(), this.results.get(15).evaluate(precision))};
      rows[16] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getSumXCubed(), OperatorFactory.equal(), this.results.get(16).evaluate(precision))};
      rows[17] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getSumX2Y(), OperatorFactory.equal(), this.results.get(17).evaluate(precision))};
      rows[18] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getSumX4(), OperatorFactory.equal(), this.results.get(18).evaluate(precision))};
      // Min and max come last here, x before y, whereas the one-variable table places them around
      // the quartiles.
      rows[19] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getMinX(), OperatorFactory.equal(), this.results.get(19).evaluate(precision))};
      rows[20] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getMaxX(), OperatorFactory.equal(), this.results.get(20).evaluate(precision))};
      rows[21] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getMinY(), OperatorFactory.equal(), this.results.get(21).evaluate(precision))};
      rows[22] = new ExpressionList[]{TermLists.prependTwoAndList(StatSymbols.getMaxY(), OperatorFactory.equal(), this.results.get(22).evaluate(precision))};
      // The rows become a single matrix token, with false passed to fromCellsWith as in the
      // one-variable table.
      ExpressionList output = new ExpressionList(new Token[]{MatrixTokenFactory.fromCellsWith(rows, false)});
      // The list passes through FeatureFlags.notifyAll before it is returned.
      FeatureFlags.notifyAll(output);
      return output;
   }

   public List<Result> getResults() {
      // Returns the stored list itself, not a copy.
      return this.results;
   }

   @Override
   public boolean isExact() {
      return false;
   }

   @Override
   public StatisticsTwoVarResult toSymbolic(EvaluationConfig config, MathEvaluator evaluator) throws Exception {
      // Converting in list order keeps each value on its row in evaluate; the new object shares
      // this input.
      List<Result> transformed = new ArrayList<>(this.results.size());

      for (Result result : this.results) {
         transformed.add(result.toSymbolic(config, evaluator));
      }

      return new StatisticsTwoVarResult(this.input, transformed);
   }

   @Override
   public StatisticsTwoVarResult toNumeric(EvaluationConfig config, MathEvaluator evaluator) throws Exception {
      // Positions are kept as in toSymbolic, and the input is shared.
      List<Result> recomputed = new ArrayList<>(this.results.size());

      for (Result result : this.results) {
         recomputed.add(result.toNumeric(config, evaluator));
      }

      return new StatisticsTwoVarResult(this.input, recomputed);
   }
}
