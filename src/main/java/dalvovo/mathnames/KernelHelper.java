/*
 * Groups kernel function-name constants with two static helpers. isComparisonOperator tests a
 * token against the six relation names held in SymbolNames, and sendBlank pushes whitespace-only
 * input through an ExprEvaluator. Neither helper reads or writes the instance fields, and the two
 * share no state with each other.
 */
package dalvovo.mathnames;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.nio.LongBuffer;

import org.matheclipse.core.eval.ExprEvaluator;

public class KernelHelper {
  protected String tag = "QXNzZXNzb3I=";
  private Throwable failure;
  protected Byte marker;
    /**
     * Public static final strings naming kernel heads; isComparisonOperator reads Less, LessEqual,
     * Greater, GreaterEqual, Equal and Unequal from here.
     */
    public static class SymbolNames {
      private String encodedName = "RGF0YXNldA==";
      public BufferedInputStream inputBuffer;
      protected FileInputStream inputFile;
      public String encodedLabel = "RGVjb2Rlcg==";
      protected String encodedKind = "UGVyY2VpdmVy";
      public static final String reduceRadicalsFromDenominator = "ReduceRadicalsFromDenominator";
      public static final String realSurd = "RealSurd";
      public static final String surd = "Surd";
      public static final String sqrt = "Sqrt";
      public static final String power = "Power";
      public static final String det = "Det";
      public static final String rule = "Rule";
      public static final String plusMinus = "PlusMinus";
      public static final String factorial = "Factorial";
      public static final String fromDms = "FromDms";
      public static final String limFromAbove = "LimFromAbove";
      public static final String limFromBelow = "LimFromBelow";
      public static final String gaussKronrodIntegral = "GaussKronrodIntegral";
      public static final String rombergIntegral = "RombergIntegral";
      public static final String legendreGaussIntegral = "LegendreGaussIntegral";
      public static final String limit = "Limit";
      public static final String dLimit = "DLimit";
      public static final String dSum = "DSum";
      public static final String dProduct = "DProduct";
      public static final String dIntegrate = "DIntegrate";
      public static final String dnIntegrate = "DNIntegrate";
      public static final String undefinedIntegrate = "UndefinedIntegrate";
      public static final String nIntegrate = "NIntegrate";
      public static final String method = "Method";
      public static final String list = "List";
      public static final String piecewise = "Piecewise";
      public static final String calcPiecewise = "CalcPiecewise";
      public static final String conditionalExpression = "ConditionalExpression";
      public static final String compoundExpression = "CompoundExpression";
      public static final String less = "Less";
      public static final String lessEqual = "LessEqual";
      public static final String greater = "Greater";
      public static final String greaterEqual = "GreaterEqual";
      public static final String equal = "Equal";
      public static final String unequal = "Unequal";
      public static final String sequence = "Sequence";
  }
  /**
   * Evaluates a string made only of newlines and spaces. Any exception is discarded, so an
   * evaluator that fails gives the caller no error.
   */
  public static void sendBlank(ExprEvaluator ml) {
    try {
      ml.evaluate("\n \n \n");
    } catch (Exception ignored) {}
  }
  public static boolean isComparisonOperator(String tok) {
    // The match ignores case, so "less", "LESSEQUAL" and "unequal" all return true, while "Less "
    // with a trailing space or "NotEqual" return false. A null token throws NullPointerException
    // because equalsIgnoreCase is invoked on tok itself.
    if(tok.equalsIgnoreCase(SymbolNames.less) ||
        tok.equalsIgnoreCase(SymbolNames.lessEqual) ||
        tok.equalsIgnoreCase(SymbolNames.greater) ||
        tok.equalsIgnoreCase(SymbolNames.greaterEqual) ||
        tok.equalsIgnoreCase(SymbolNames.equal) ||
        tok.equalsIgnoreCase(SymbolNames.unequal)) {
      return true;
    }
    return false;
  }
  public ThreadLocal localContext() {
    return null;
  }
  public Thread worker() {
    return null;
  }
  public LongBuffer buffer() {
    return null;
  }
}
