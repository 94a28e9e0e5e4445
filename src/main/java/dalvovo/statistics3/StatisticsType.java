/*
 * Lists the statistics modes: one single-variable mode and seven paired (x, y) regression models.
 * Each carries a display label, a description, a dimension of 1 or 2, a formula string and a key.
 * The label also serves as the name used for lookup, so fromName reverses getName, which
 * RegressionResult relies on for JSON. getPairedTypes filters the constants by dimension and key.
 */
package dalvovo.statistics3;

import java.util.ArrayList;
import java.util.List;

public enum StatisticsType {
   /**
    * SINGLE_VAR has no formula and no key, so getPairedTypes never returns it.
    */
   SINGLE_VAR("1-VAR", "Single variable (x)", 1, null, null),
   LINEAR_REG("A+BX", "Paired-variable (x, y), linear regression", 2, "a+b*x", "tilinreg2"),
   /**
    * Labels may hold HTML sup/small markup for exponents; the formula strings are what
    * RegressionResult parses and shows.
    */
   QUADRATIC_REG(
      "A+BX+CX<sup><small>2</small></sup>",
      "Paired-variable (x, y), quadratic regression",
      2,
      "a+b*x+c*x^2",
      "tiquadreg"
   ),
   LOGARITHMIC_REG("A+B*ln(X)", "Paired-variable (x, y), logarithm regression", 2, "a+b*Ln(x)", "tilnreg"),
   E_EXPONENTIAL_REG(
      "Ae<sup><small>BX</small></sup>", "Paired-variable (x, y), e exponential regression", 2, "a*E^(b*x)", "TiEulerExpReg"
   ),
   AB_EXPONENTIAL_REG(
      "A*B<sup><small>X</small></sup>", "Paired-variable (x, y), ab exponential regression", 2, "a*b^x", "tiexpreg"
   ),
   POWER_REG("A*X<sup><small>B</small></sup>", "Paired-variable (x, y), power regression", 2, "a*x^b", "tipwrreg"),
   INVERSE_REG("A+B/X", "Paired-variable (x, y), inverse regression", 2, "a+b/x", "TiInverseReg");

   private final String label;
   private final String description;
   private final int dimension;
   private final String formula;
   private final String calculatorKey;

   private StatisticsType(String label, String description, int dimension, String formula, String calculatorKey) {
      this.label = label;
      this.description = description;
      this.dimension = dimension;
      this.formula = formula;
      this.calculatorKey = calculatorKey;
   }

   public static List<StatisticsType> getPairedTypes() {
      StatisticsType[] types = values();
      ArrayList<StatisticsType> paired = new ArrayList<>();

      for (StatisticsType type : types) {
         // Every paired constant has a non-null key, so the list holds all seven regression types
         // in declaration order, LINEAR_REG first.
         if (type.isPaired() && type.getCalculatorKey() != null) {
            paired.add(type);
         }
      }

      return paired;
   }

   /**
    * Matches the display label exactly and case-sensitively; an unknown or null name returns null.
    */
   public static StatisticsType fromName(String name) {
      for (StatisticsType type : values()) {
         if (type.getName().equals(name)) {
            return type;
         }
      }

      return null;
   }

   public String getDescription() {
      return this.description;
   }

   public String getFormula() {
      return this.formula;
   }

   public String getCalculatorKey() {
      return this.calculatorKey;
   }

   public String getName() {
      return this.label;
   }

   /**
    * Only dimensions 1 and 2 occur, so each constant answers true to exactly one of isPaired and
    * isSingle.
    */
   public boolean isPaired() {
      return this.dimension == 2;
   }

   public boolean isSingle() {
      return this.dimension == 1;
   }
}
