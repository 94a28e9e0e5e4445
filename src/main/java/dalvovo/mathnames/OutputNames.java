/*
 * Defines a set of delayed statistics and regression symbols in the ExprEvaluator kernel, and
 * gives Java callers their names and cached ISymbol handles. register sends one script through
 * sendStatFunctionImpl. Each statistic in that script reads the global $data table and the
 * NcalcStatFunc selector at the moment it is evaluated. RelationName holds symbol names as
 * strings, while the load methods parse $data, NcalcStatFunc, RegressionEq and RegressionFunc
 * through the MathEvaluator singleton and keep them in static fields shared by all callers.
 */
package dalvovo.mathnames;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.interfaces.ISymbol;
import dalvovo.evaluator.MathEvaluator;

public class OutputNames {
    /** Sends the statistics definitions to a newly opened kernel link. */
    public static void register(ExprEvaluator ml) {
        // Because sendStatFunctionImpl discards evaluation exceptions, register returns normally
        // even when the kernel rejects the script, and the caller cannot tell from this call
        // whether the definitions were installed.
        sendStatFunctionImpl(ml);
    }

    /**
     * Many of these names match definitions in the script below. Fields declared without final,
     * such as meanX or sumX, can be reassigned at runtime and would then no longer match the name
     * the script binds; every cw-prefixed field is final and cannot change.
     */
    public static class RelationName {
      public String encodedTag = "Q2FwdHVyZXI=";
      public PrintStream printer;
      public static String sumX2Y = "SumX2Y";
      public static String sumXY = "SumXY";
      public static String populationStdDevX = "PopulationStdDevX";
      public static String populationVarianceX = "PopulationVarianceX";
      public static String sampleStdDevX = "SampleStdDevX";
      public static String sampleVarianceX = "SampleVarianceX";
      public static String populationStdDevY = "PopulationStdDevY";
      public static String populationVarianceY = "PopulationVarianceY";
      public static String sampleStdDevY = "SampleStdDevY";
      public static String sampleVarianceY = "SampleVarianceY";
      /**
       * NormalizeVariate[x] is (x - MeanX) / PopulationStdDevX, so with MeanX 5 and
       * PopulationStdDevX 2, NormalizeVariate[9] is 2. Both statistics rerun NcalcStatFuncImpl[],
       * because every getter is a delayed definition.
       */
      public static String normalizeVariate = "NormalizeVariate";
      /**
       * For TiPwrReg, TiEulerExpReg and TiExpReg, EstimateX inverts the model directly from parts
       * 1 and 2 of the regression result. With parts 2 and 3 under TiPwrReg, EstimateX[54] is
       * (54/2)^(1/3) = 3. Any other function solves RegressionExpression == y for x and takes the
       * right side of the first rule, unwrapping a ConditionalExpression head through Normal.
       */
      public static String estimateX = "EstimateX";
      /**
       * EstimateX2 reads the second solution of the same Solve, which exists when the equation has
       * two roots, as a quadratic model can.
       */
      public static String estimateX2 = "EstimateX2";
      /**
       * EstimateY substitutes the value for x in RegressionExpression. With 1 + 2 x, EstimateY[3]
       * is 7, and EstimateX[7] solves back to 3.
       */
      public static String estimateY = "EstimateY";
      /**
       * The correlation coefficient is part 3 of the regression result, or Indeterminate under
       * TiQuadReg. The coefficient of determination is part 4 whichever regression function is
       * bound.
       */
      public static String ncalcCorrelationCoefficient = "NcalcCorrelationCoefficient";
      public static String ncalcCoefficientOfDetermination = "NcalcCoefficientOfDetermination";
      public static String numberOfItems = "NumberOfItems";
      /**
       * RegressionExpression clears a, b, c and x, then substitutes CoefficientA and CoefficientB
       * into RegressionEq, and CoefficientC too when RegressionFunc is TiQuadReg. With the default
       * a + b * x and a regression result beginning {1, 2}, it yields 1 + 2 x.
       */
      public static String regressionExpression = "RegressionExpression";
      /**
       * Each coefficient runs RegressionFunc on columns 1, 2 and 3 of $data as x values, y values
       * and frequencies. CoefficientA takes part 1, or part 3 under TiQuadReg; CoefficientB always
       * takes part 2, and CoefficientC takes part 1. When $data is empty they throw
       * ErrorNcalcStatDataEmpty instead.
       */
      public static String coefficientA = "CoefficientA";
      public static String coefficientB = "CoefficientB";
      public static String coefficientC = "CoefficientC";
      public static String cdfNormalDistP = "CDFNormalDistP";
      public static String cdfNormalDistQ = "CDFNormalDistQ";
      public static String cdfNormalDistR = "CDFNormalDistR";
      public static final String cwBinomialPdf = "CwBinomialPdf";
      public static final String cwBinomialCdf = "CwBinomialCdf";
      public static final String cwNormalPdf = "CwNormalPdf";
      public static final String cw880NormalPdf = "Cw880NormalPdf";
      public static String vectorTimes = "VectorTimes";
      public static final String cwNormalCdf = "CwNormalCdf";
      public static String vectorDot = "VectorDot";
      public static final String cw880NormalCdf = "Cw880NormalCdf";
      public static String matrixTimes = "MatrixTimes";
      public static final String cwInvNormal = "CwInvNormal";
      public static String listTimes = "ListTimes";
      public static final String cw880InvNormal = "Cw880InvNormal";
      public static String ncalcMatrixPower = "NcalcMatrixPower";
      public static final String cwPoissonPdf = "CwPoissonPdf";
      public static String absVector = "AbsVector";
      public static final String cwPoissonCdf = "CwPoissonCdf";
      public static String argDegree = "ArgDegree";
      public static final String cwRoundOff = "CwRoundOff";
      public static String ncalcOneVarStats = "NcalcOneVarStats";
      public static final String cwSortAscendingBy = "CwSortAscendingBy";
      public static String ncalcTwoVarStats = "NcalcTwoVarStats";
      public static final String cwSortDescendingBy = "CwSortDescendingBy";
      /**
       * FirstQuartile, StatMedian and ThirdQuartile read parts 11, 12 and 13, the same parts that
       * MeanY, SumY and SumY2 read. Which meaning those parts carry depends on whether
       * NcalcStatFunc selects NcalcOneVarStats or the two-variable function.
       */
      public static String firstQuartile = "FirstQuartile";
      public static String randomReal = "RandomReal";
      public static String statMedian = "StatMedian";
      public static String thirdQuartile = "ThirdQuartile";
      /**
       * MeanX through SumX4 read parts 1 to 5 of NcalcStatFuncImpl[]. The sample and population
       * standard deviations read parts 6 and 7, NumberOfItems reads part 8, and MinX and MaxX read
       * parts 9 and 10. Each variance is the matching standard deviation squared, so a sample
       * standard deviation of 2 yields SampleVarianceX 4.
       */
      public static String meanX = "MeanX";
      /**
       * The Y statistics span parts 11 to 19: SumXY is 14, SumX2Y is 15, the sample and population
       * standard deviations are 16 and 17, and MinY and MaxY are 18 and 19.
       */
      public static String meanY = "MeanY";
      public static String minX = "MinX";
      public static String maxX = "MaxX";
      public static String minY = "MinY";
      public static String maxY = "MaxY";
      public static String sumX = "SumX";
      public static String sumX2 = "SumX2";
      public static String sumX3 = "SumX3";
      public static String sumX4 = "SumX4";
      public static String sumY = "SumY";
      public static String sumY2 = "SumY2";

      private OutputStream openStream() {return null;}
      public Short shortResult()  {
        return null;}
    }

      protected BufferedReader dataSymbol;

      //Cache the Symbol for $data
      private static ISymbol statFuncSymbol = null;
      private ByteArrayOutputStream outputBuffer() {return null;}
      public BigInteger largeInteger() {return null;}
      /**
       * The symbol is parsed and stored on the first call, and later calls return the stored
       * instance without reaching the kernel. A null parse result leaves the field null, so the
       * next call parses again.
       */
      public static ISymbol loadDataSymbol() {
        if(statFuncSymbol == null) {
          statFuncSymbol = MathEvaluator.getInstance().parseInKernel("$data");
        }
        return statFuncSymbol;
      }

      //Cache the Symbol for NcalcStatFunc
      private static ISymbol sendStatFunctions = null;
      /**
       * The same lazy pattern applies to the selector that NcalcStatFuncImpl compares against
       * NcalcOneVarStats to choose between one- and two-variable statistics.
       */
      public static ISymbol loadSendStatFunctions() {
        if(sendStatFunctions == null) {
          sendStatFunctions = MathEvaluator.getInstance().parseInKernel("NcalcStatFunc");
        }
        return sendStatFunctions;
      }

      //Cache the Symbol for RegressionEq
      private static ISymbol regressionEqSymbol = null;
      /**
       * RegressionEq starts as a + b * x in the script, and RegressionExpression substitutes
       * coefficients into whatever it holds when evaluated.
       */
      public static ISymbol loadRegressionEqSymbol() {
        if(regressionEqSymbol == null) {
          regressionEqSymbol = MathEvaluator.getInstance().parseInKernel("RegressionEq");
        }
        return regressionEqSymbol;
      }

      //Cache the Symbol for RegressionFunc
      private static ISymbol regressionFuncSymbol = null;
      /**
       * RegressionFunc starts as TiLinReg. Every coefficient, estimate and correlation getter
       * calls whatever it is bound to at evaluation time, and branches on SameQ against TiQuadReg,
       * TiPwrReg, TiEulerExpReg or TiExpReg.
       */
      public static ISymbol loadRegressionFuncSymbol() {
        if(regressionFuncSymbol == null) {
          regressionFuncSymbol = MathEvaluator.getInstance().parseInKernel("RegressionFunc");
        }
        return regressionFuncSymbol;
      }
      public static void sendStatFunctionImpl(ExprEvaluator ml) {
        // The whole script is sent in one evaluate call. Every definition uses :=, so nothing is
        // computed here, and each getter recomputes from the current $data, NcalcStatFunc and
        // RegressionFunc whenever it is evaluated, without resending. NcalcStatFuncImpl[] passes
        // columns 1 and 2 of $data to NcalcOneVarStats, or columns 1 to 3 to NcalcTwoVarStats.
        String statFunctionStr = "\n" +
            " \n" +
            " \n" +
            " \n" +
            " \n" +
            "\n" +
            "NcalcStatFuncImpl[] := If[TrueQ[NcalcStatFunc == NcalcOneVarStats],\n" +
            "    NcalcOneVarStats[Part[Transpose[$data], 1], Part[Transpose[$data], 2]],\n" +
            "    NcalcTwoVarStats[Part[Transpose[$data], 1], Part[Transpose[$data], 2], Part[Transpose[$data], 3]]\n" +
            "];\n" +
            "\n" +
            "MeanX := Part[NcalcStatFuncImpl[], 1];\n" +
            "SumX := Part[NcalcStatFuncImpl[], 2];\n" +
            "SumX2 := Part[NcalcStatFuncImpl[], 3];\n" +
            "SumX3 := Part[NcalcStatFuncImpl[], 4];\n" +
            "SumX4 := Part[NcalcStatFuncImpl[], 5];\n" +
            "SampleStdDevX := Part[NcalcStatFuncImpl[], 6];\n" +
            "SampleVarianceX := Power[SampleStdDevX, 2];\n" +
            " \n" +
            "PopulationStdDevX := Part[NcalcStatFuncImpl[], 7];\n" +
            "PopulationVarianceX := Power[PopulationStdDevX, 2];\n" +
            "NumberOfItems := Part[NcalcStatFuncImpl[], 8];\n" +
            "MinX := Part[NcalcStatFuncImpl[], 9];\n" +
            "MaxX := Part[NcalcStatFuncImpl[], 10];\n" +
            "FirstQuartile := Part[NcalcStatFuncImpl[], 11];\n" +
            "StatMedian := Part[NcalcStatFuncImpl[], 12];\n" +
            " \n" +
            "ThirdQuartile := Part[NcalcStatFuncImpl[], 13];\n" +
            "NormalizeVariate[x_] := (x - MeanX) / PopulationStdDevX;\n" +
            "\n" +
            "MeanY := Part[NcalcStatFuncImpl[], 11];\n" +
            "SumY := Part[NcalcStatFuncImpl[], 12];\n" +
            "SumY2 := Part[NcalcStatFuncImpl[], 13];\n" +
            "SumXY := Part[NcalcStatFuncImpl[], 14];\n" +
            "SumX2Y := Part[NcalcStatFuncImpl[], 15];\n" +
            "SampleStdDevY := Part[NcalcStatFuncImpl[], 16];\n" +
            "SampleVarianceY := Power[SampleStdDevY, 2];\n" +
            "PopulationStdDevY := Part[NcalcStatFuncImpl[], 17];\n" +
            "PopulationVarianceY := Power[PopulationStdDevY, 2];\n" +
            "MinY := Part[NcalcStatFuncImpl[], 18];\n" +
            "MaxY := Part[NcalcStatFuncImpl[], 19];\n" +
            "\n" +
            " \n" +
            "\n" +
            " \n" +
            " \n" +
            " \n" +
            " \n" +
            " \n" +
            "RegressionFunc := TiLinReg;\n" +
            "RegressionEq := a + b * x;\n" +
            "CoefficientA :=\n" +
            "    If[Length[$data] == 0,\n" +
            "      Throw[ErrorNcalcStatDataEmpty],\n" +
            "      Block[{xList, yList, freq, res},\n" +
            "        xList = Part[Transpose[$data], 1];\n" +
            "        yList = Part[Transpose[$data], 2];\n" +
            "        freq = Part[Transpose[$data], 3];\n" +
            "        res = RegressionFunc[xList, yList, freq];\n" +
            "         \n" +
            "        If[SameQ[RegressionFunc, TiQuadReg], Part[res, 3], Part[res, 1]]\n" +
            "      ]];\n" +
            "CoefficientB :=\n" +
            "    If[Length[$data] == 0,\n" +
            "      Throw[ErrorNcalcStatDataEmpty],\n" +
            "      Block[{xList, yList, freq},\n" +
            "        xList = Part[Transpose[$data], 1];\n" +
            "        yList = Part[Transpose[$data], 2];\n" +
            "        freq = Part[Transpose[$data], 3];\n" +
            "        Part[RegressionFunc[xList, yList, freq], 2]\n" +
            "      ]];\n" +
            "CoefficientC :=\n" +
            "    If[Length[$data] == 0,\n" +
            "      Throw[ErrorNcalcStatDataEmpty],\n" +
            "      Block[{xList, yList, freq},\n" +
            "        xList = Part[Transpose[$data], 1];\n" +
            "        yList = Part[Transpose[$data], 2];\n" +
            "        freq = Part[Transpose[$data], 3];\n" +
            "        Part[RegressionFunc[xList, yList, freq], 1]  \n" +
            "      ]];\n" +
            " \n" +
            "RegressionExpression :=\n" +
            "    If[Length[$data] == 0,\n" +
            "      Throw[ErrorNcalcStatDataEmpty],\n" +
            "      Block[{},\n" +
            "        Clear[a, b, c, x];\n" +
            "        If[SameQ[RegressionFunc, TiQuadReg],\n" +
            "          ReplaceAll[RegressionEq, {a -> CoefficientA, b -> CoefficientB, c -> CoefficientC}],\n" +
            "          ReplaceAll[RegressionEq, {a -> CoefficientA, b -> CoefficientB}]\n" +
            "        ]\n" +
            "      ]];\n" +
            "NcalcCorrelationCoefficient :=\n" +
            "    If[Length[$data] == 0,\n" +
            "      Throw[ErrorNcalcStatDataEmpty],\n" +
            "      Block[{xList, yList, res, freq},\n" +
            "        xList = Part[Transpose[$data], 1];\n" +
            "        yList = Part[Transpose[$data], 2];\n" +
            "        freq = Part[Transpose[$data], 3];\n" +
            "        res = RegressionFunc[xList, yList, freq];\n" +
            "        If[SameQ[RegressionFunc, TiQuadReg], Indeterminate, Part[res, 3]]\n" +
            "      ]];\n" +
            " \n" +
            "NcalcCoefficientOfDetermination :=\n" +
            "    If[Length[$data] == 0,\n" +
            "      Throw[ErrorNcalcStatDataEmpty],\n" +
            "      Block[{xList, yList, freq, res},\n" +
            "        xList = Part[Transpose[$data], 1];\n" +
            "        yList = Part[Transpose[$data], 2];\n" +
            "        freq = Part[Transpose[$data], 3];\n" +
            "        res = RegressionFunc[xList, yList, freq];\n" +
            "        If[SameQ[RegressionFunc, TiQuadReg], Part[res, 4], Part[res, 4]]\n" +
            "      ]\n" +
            "    ];\n" +
            " \n" +
            "EstimateX[y_] :=\n" +
            "    If[Length[$data] == 0,\n" +
            "      Throw[ErrorNcalcStatDataEmpty],\n" +
            "      If[Or[SameQ[RegressionFunc, TiPwrReg], SameQ[RegressionFunc, TiEulerExpReg],\n" +
            "        SameQ[RegressionFunc, TiExpReg]],\n" +
            "        Block[{xList, yList, freq, res},\n" +
            "          xList = Part[Transpose[$data], 1];\n" +
            "          yList = Part[Transpose[$data], 2];\n" +
            "          freq = Part[Transpose[$data], 3];\n" +
            "          res = RegressionFunc[xList, yList, freq];\n" +
            "          If[SameQ[RegressionFunc, TiPwrReg],\n" +
            "             \n" +
            "            Power[y / Part[res, 1], 1 / Part[res, 2] ],\n" +
            "             \n" +
            "            If[SameQ[RegressionFunc, TiEulerExpReg],\n" +
            "              (Log[y / Part[res, 1]]) / Part[res, 2],\n" +
            "               \n" +
            "              Log[y / Part[res, 1]] / Log[Part[res, 2]]\n" +
            "            ]\n" +
            "          ]\n" +
            "        ],\n" +
            "        Block[{res},\n" +
            "          Clear[x];\n" +
            "          res = Solve[RegressionExpression == y, x];\n" +
            "          DebugPrint[res];\n" +
            "          If[SameQ[Head[res], ConditionalExpression],\n" +
            "            Part[Part[Normal[res], 1], 2],  \n" +
            "            Part[Part[Part[res, 1], 1], 2]  \n" +
            "          ]\n" +
            "        ]\n" +
            "      ]\n" +
            "    ];\n" +
            "EstimateX2[y_] :=\n" +
            "    If[Length[$data] == 0,\n" +
            "      Throw[ErrorNcalcStatDataEmpty],\n" +
            "      Block[{res},\n" +
            "        Clear[x];\n" +
            "        res = Solve[RegressionExpression == y, x];\n" +
            "        Part[Part[Part[res, 2], 1], 2]\n" +
            "      ]\n" +
            "    ];\n" +
            " \n" +
            "EstimateY[xVal_] :=\n" +
            "    If[Length[$data] == 0,\n" +
            "      Throw[ErrorNcalcStatDataEmpty],\n" +
            "      ReplaceAll[RegressionExpression, {x -> xVal}]\n" +
            "    ];\n";
        try {
          // Any exception thrown while the kernel parses or evaluates the script is dropped here,
          // leaving no record of which definitions were accepted.
          ml.evaluate(statFunctionStr);
        } catch (Exception ignored) {}
      }

}
