/*
 * Holds the output of a paired-variable regression: the input expression, a list of coefficient
 * results and the StatisticsType that chose the model. evaluate turns these into a one-column
 * table. Its first row is the model formula, then come rows for a and b, then c for QUADRATIC_REG,
 * and last the r or R² row; toBundle uses this table. encode and the JsonMap constructor carry the
 * object through JSON. toSymbolic and toNumeric convert every stored result and rebuild the
 * object, while the other conversion methods throw.
 */
package dalvovo.statistics3;

import dalvovo.stats2.StatSymbols;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import dalvovo.context.EvaluationConfig;
import dalvovo.editor3.FeatureFlags;
import dalvovo.errors.BaseAppException;
import dalvovo.errors.ConversionNotSupportedException;
import dalvovo.evaluation.Symbols;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expr.TermLists;
import dalvovo.expression.Token;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.math.OperatorFactory;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.serialization.JsonFormatException;
import dalvovo.precision.Precision;
import dalvovo.result.Result;
import dalvovo.result.ResultImpl;
import dalvovo.results.ResultMapper;

public class RegressionResult extends ResultImpl {
   /**
    * Matches the "id" value that encode writes.
    */
   public static final String ID = "RegressionResult";
   public String labelOne = "S2VybmVs";
   protected String labelTwo = "RWZmZWN0";
   public String labelThree = "SW5mbHVlbmNlcg==";
   private final ExpressionList input;
   /**
    * Coefficient results in table order: a, b, then c for QUADRATIC_REG, and the correlation value
    * last.
    */
   private final List<Result> results;
   private final StatisticsType statisticsType;

   public RegressionResult(ExpressionList input, List<Result> results, StatisticsType statisticsType) {
      this.input = input;
      // The list is copied, so later changes to the caller's list do not reach this object.
      this.results = new ArrayList<>(results);
      this.statisticsType = statisticsType;
      // QUADRATIC_REG needs exactly four results (a, b, c, R²) and every other type exactly three
      // (a, b, r); any other count throws BaseAppException.
      if (statisticsType == StatisticsType.QUADRATIC_REG) {
         if (results.size() != 4) {
            throw new BaseAppException("Invalid regression result");
         }
      } else if (results.size() != 3) {
         throw new BaseAppException("Invalid regression result");
      }
   }

   /**
    * Rebuilds an instance from the form encode writes; unlike the other constructor, it does not
    * check the number of results.
    */
   public RegressionResult(JsonMap json) throws JsonException {
      super(json);
      json.requireKeys("input", "results", "statisticsType");
      this.input = ExpressionConverter.fromParseTree(json.getJsonObject("input"));
      this.results = ResultMapper.parseResults(json.getJsonObjects("results"));
      // The type is stored by its label (getName), so decoding looks it up with fromName.
      StatisticsType type = StatisticsType.fromName(json.getString("statisticsType"));
      // fromName yields null for an unknown label; the supplier then runs and throws
      // JsonFormatException instead of supplying a message.
      Objects.requireNonNull(type, () -> {
         throw new JsonFormatException(json);
      });
      this.statisticsType = type;
   }

   @Override
   public void encode(JsonObject json) throws JsonException {
      super.encode(json);
      json.put("id", "RegressionResult");
      // Input is written as a parse tree, the counterpart of fromParseTree in the JSON
      // constructor.
      json.put("input", ExpressionConverter.toTreeNode(this.input));
      json.put("results", ResultMapper.toJsonArray(this.results));
      json.put("statisticsType", this.statisticsType.getName());
   }

   @Override
   public ExpressionList toBundle() {
      // Builds the table with a null precision, which is passed on to each evaluated result.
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
            RegressionResult that = (RegressionResult)other;
            // Inputs are compared with compareTo rather than equals; the type is an enum, so
            // comparing identity is enough.
            return this.input.compareTo(that.input) == 0 && this.results.equals(that.results) && this.statisticsType == that.statisticsType;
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
      return Objects.hash(this.input, this.results, this.statisticsType);
   }

   @Override
   public ExpressionList evaluate(Precision precision) {
      // Only three rows are allocated here, for the formula, a and b; c and the correlation row
      // are appended later with insertRow, so the table ends with 4 rows for three results and 5
      // for QUADRATIC_REG.
      ExpressionList[][] rows = new ExpressionList[3][];
      ExpressionList[] formulaRow = new ExpressionList[1];
      String formula = this.statisticsType.getFormula();
      // The type's formula text, e.g. "a+b*x" for LINEAR_REG, is parsed and shown as regression
      // symbol = formula.
      formulaRow[0] = TermLists.prependTwoAndList(StatSymbols.getRegressionEquation(), OperatorFactory.equal(), ExpressionConverter.parseDecimal(formula));
      rows[0] = formulaRow;
      rows[1] = new ExpressionList[]{
         TermLists.prependTwoAndList(StatSymbols.getCoefficientA(), OperatorFactory.equal(), this.results.get(0).evaluate(precision))
      };
      rows[2] = new ExpressionList[]{
         TermLists.prependTwoAndList(StatSymbols.getCoefficientB(), OperatorFactory.equal(), this.results.get(1).evaluate(precision))
      };
      // Rows inserted after this point go at getRowCount(), which is the end of the table.
      ArrayExpression table = new ArrayExpression(rows, false);
      // quadratic regression has a third coefficient before the correlation row
      int correlationIndex;
      if (this.statisticsType == StatisticsType.QUADRATIC_REG) {
         // The c row takes its value from toBundle() of the third result rather than from
         // evaluate(precision).
         table.insertRow(
            table.getRowCount(),
            new ExpressionList[]{
               TermLists.prependTwoAndList(StatSymbols.getCoefficientC(), OperatorFactory.equal(), this.results.get(2).toBundle())
            }
         );
         // Example: for QUADRATIC_REG with [a, b, c, R²] the correlation sits at index 3; for
         // LINEAR_REG with [a, b, r] it sits at index 2.
         correlationIndex = 3;
      } else {
         correlationIndex = 2;
      }

      if (this.statisticsType == StatisticsType.QUADRATIC_REG) {
         // Quadratic fits label the last value R², using the variable name "RSquare"; every other
         // type labels it r.
         table.insertRow(
            table.getRowCount(),
            new ExpressionList[]{
               TermLists.prependTwoAndList(Symbols.variableWithLabel("RSquare", "R²"), OperatorFactory.equal(), this.results.get(correlationIndex).evaluate(precision))
            }
         );
      } else {
         table.insertRow(
            table.getRowCount(),
            new ExpressionList[]{
               TermLists.prependTwoAndList(Symbols.variable("r"), OperatorFactory.equal(), this.results.get(correlationIndex).evaluate(precision))
            }
         );
      }

      ExpressionList output = new ExpressionList(new Token[]{MatrixTokenFactory.wrapValue(table)});
      // The finished list is passed to FeatureFlags.notifyAll before it is returned.
      FeatureFlags.notifyAll(output);
      return output;
   }

   @Override
   public boolean isExact() {
      return false;
   }

   public List<Result> getResults() {
      // Returns the internal list itself, so changes made through it alter this object's table and
      // its equality.
      return this.results;
   }

   @Override
   public RegressionResult toSymbolic(EvaluationConfig config, MathEvaluator evaluator) throws Exception {
      // Results are converted in order, so each index keeps its place; the new object passes
      // through the count-checking constructor and shares the same input.
      List<Result> transformed = new ArrayList<>(this.results.size());

      for (Result result : this.results) {
         transformed.add(result.toSymbolic(config, evaluator));
      }

      return new RegressionResult(this.input, transformed, this.statisticsType);
   }

   @Override
   public RegressionResult toNumeric(EvaluationConfig config, MathEvaluator evaluator) throws Exception {
      // As in toSymbolic, positions are kept and the count check runs again in the constructor.
      List<Result> recomputed = new ArrayList<>(this.results.size());

      for (Result result : this.results) {
         recomputed.add(result.toNumeric(config, evaluator));
      }

      return new RegressionResult(this.input, recomputed, this.statisticsType);
   }
}
