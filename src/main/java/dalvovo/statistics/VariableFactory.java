/*
 * Supplies the symbols a calculator engine uses for statistics, sequences, tables, plotting,
 * solving and financial entries, each as a static accessor that turns a fixed string key into a
 * variable, constant, function, vector or matrix. Most accessors pass the key and a display label
 * to Symbols.variableWithLabel, while a few call Symbols.variable with no label. Several accessors
 * seed a default value only when the returned variable holds no value, so a stored value survives
 * later calls. The create* methods write a caller's number into a window or range variable only
 * when it is non-null. The nested classes hold the key strings and the name arrays that the list
 * getters return.
 */
package dalvovo.statistics;

import dalvovo.operator.OperatorType;
import dalvovo.functions.FunctionFactory;
import dalvovo.functions.ParsedFunction;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.constant.NumberToken;
import dalvovo.constant.TokenFactory;
import dalvovo.expression.Token;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Constant;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.evaluation.Symbols;
import dalvovo.evaluation.Variable;
import dalvovo.vectors.NamedVector;
import dalvovo.vectors.VectorFactory;
import dalvovo.vectors.VectorToken;
import dalvovo.expression5.ExpressionList;

/** Factory class for system variables.
 */
public class VariableFactory extends Symbols
{
    public static final String keyX = "X";
    public static final String keyY = "Y";
    public static final String keyR = "R";
    /**
     * The three sequence keys name the function-style variables U, V and W and also serve as
     * prefixes for their start keys, as in keySeqU + keyTiSeqNMin.
     */
    public static final String keySeqU = "seqU";
    public static final String keySeqV = "seqV";
    public static final String keySeqW = "seqW";
    /**
     * Used alone for the shared nMin variable and as the suffix of the per-sequence start keys, so
     * renaming it changes four stored keys at once.
     */
    public static final String keyTiSeqNMin = "tiSeqNMin";
    public static final String keyTiSeqNMax = "tiSeqnMax";
    public static final String keyTiPlotStart = "tiPlotStart";
    public static final String keyTiPlotStep = "tiPlotStep";
    /**
     * Table start and table step are seeded with 0 and 1 by getTblStart and getDeltaTbl when they
     * hold no value.
     */
    public static final String keyTblStart = "tblstart";
    public static final String keyDeltaTbl = "deltatbl";
    /**
     * The variable key and the function key differ, so getVarTableFx and getFunctionTable return
     * separate symbols even though both display as "f".
     */
    public static final String keyVarTi36TableFx = "varti36tablefx";
    public static final String keyFuncTi36TableFx = "functi36tablefx";
    /**
     * Read by getOperation, getOperation1 and getOperation2, which display them as "op", "op1" and
     * "op2".
     */
    public static final String keyTi36Operation = "ti36operation";
    public static final String keyTi36Operation1 = "ti36operation1";
    public static final String keyTi36Operation2 = "ti36operation2";
    /**
     * Both solve sides are fetched through Symbols.variable with no display label, and only the
     * right-hand side gets a default of 0.
     */
    public static final String keyNumSolveLhs = "numsolvelhs";
    public static final String keyNumSolveRhs = "numsolverhs";
    public static final String keyLastEntry = "lastentry";
    public static final String keyVarManualTable = "varManualTable";
    /**
     * Private, so other code reaches this key only through getXScale or the array from
     * getAllNames.
     */
    private static final String keyXScale = "Xscl";

    /**
     * createVectorVariable builds a new NamedVector on every call, so two calls return two
     * distinct objects with the same name.
     */
    public static VectorToken getVectorL3()
    {
        return createVectorVariable(RegressionLabels.labelL3);
    }

    public static BaseExpression getPlotStep()
    {
        BaseExpression result = Symbols.variableWithLabel(keyTiPlotStep, "PlotStep");
        // The default is written only when the variable's expression list is empty, so a step the
        // user has already set is kept. A fresh variable ends up holding the single token 1.
        if (result.getValue().isEmpty())
        {
            Token [] tokens=
                    {
                            new NumberToken(1)
                    };
            result.setValue(new ExpressionList(tokens));
        }
        return result;
    }

    public static BaseExpression getSumXSquare()
    {
        return Symbols.variableWithLabel(StatVariableNames.sumXSquareName, "∑x²");
    }

    public static BaseExpression getThirdQuartile()
    {
        return Symbols.variableWithLabel(StatVariableNames.thirdQuartileName, "Q3");
    }

    public static BaseExpression getSeqUMin()
    {
        // The key is the concatenation "seqU" + "tiSeqNMin", giving "seqUtiSeqNMin", so each
        // sequence keeps its own start value apart from the shared nMin.
        return Symbols.variableWithLabel(keySeqU + keyTiSeqNMin, "U(nMin)");
    }

    public static BaseExpression getMeanX2()
    {
        // The label is x, a combining macron (U+0304) and then 2, so it is shown as x-bar followed
        // by 2.
        return Symbols.variableWithLabel(StatVariableNames.meanX2Name, "x\u03042");
    }

    public static BaseExpression getSeqV()
    {
        // createVariable makes V a function-style variable with parameter n, and the sequence flag
        // is set on top of that, after creation.
        Variable result = VariableFactory.createVariable("V", keySeqV, "n");
        result.setSequence(true);
        return result;
    }

    public static BaseExpression getTvmN()
    {
        return Symbols.variableWithLabel(TvmVariableNames.tvmN, "N");
    }

    public static BaseExpression createXMax(final Double value)
    {
        BaseExpression result = Symbols.variable("Xmax");
        // A null argument leaves the variable's current value in place. For example,
        // createXMax(10.0) replaces it with a one-token list holding 10.0, while createXMax(null)
        // returns Xmax unchanged.
        if (value != null)
        {
            Token [] tokens=
                    {
                            new NumberToken(value.doubleValue())
                    };
            result.setValue(new ExpressionList(tokens));
        }
        return result;
    }

    public static BaseExpression getRegEq()
    {
        return Symbols.variableWithLabel(StatVariableNames.regEqName, "RegEQ");
    }

    public static BaseExpression getSumXY()
    {
        return Symbols.variableWithLabel(StatVariableNames.sumXYName, "∑xy");
    }

    public static BaseExpression getSeqVMin()
    {
        return Symbols.variableWithLabel(keySeqV + keyTiSeqNMin, "V(nMin)");
    }

    public static ParsedFunction getFunctionTable()
    {
        // The function is looked up with "f" and the alias key keyFuncTi36TableFx, which is
        // separate from the variable returned by getVarTableFx.
        return FunctionFactory.functionWithAlias("f", keyFuncTi36TableFx);
    }

    public static VectorToken getVectorL4()
    {
        return createVectorVariable(RegressionLabels.labelL4);
    }

    public static BaseExpression getTvmPV()
    {
        return Symbols.variableWithLabel(TvmVariableNames.tvmPV, "PV");
    }

    public static AbstractMatrixToken getVectorResid()
    {
        // The return type is AbstractMatrixToken, although createVectorVariable returns a
        // VectorToken, so it relies on VectorToken being assignable to that type.
        return createVectorVariable(RegressionLabels.labelResid);
    }

    public static BaseExpression getVarTableFx()
    {
        // Builds a function-style variable shown as f, stored under keyVarTi36TableFx and taking
        // the parameter x.
        return VariableFactory.createVariable("f", keyVarTi36TableFx, "x");
    }

    public static BaseExpression getMaxX()
    {
        return Symbols.variableWithLabel(StatVariableNames.maxXName, "maxX");
    }

    public static BaseExpression createYMax(final Double value)
    {
        BaseExpression result = Symbols.variable("Ymax");
        if (value != null)
        {
            Token [] tokens=
                    {
                            new NumberToken(value.doubleValue())
                    };
            result.setValue(new ExpressionList(tokens));
        }
        return result;
    }

    public static Constant getPmtBegin()
    {
        // Pmt_Bgn and Pmt_End come from ConstantFactory rather than Symbols, so they are returned
        // as Constant objects and not as variables.
        return ConstantFactory.namedWithAlias("Pmt_Bgn", "PmtBegin");
    }

    public static BaseExpression getSx()
    {
        return Symbols.variableWithLabel(StatVariableNames.sxName, "Sx");
    }

    public static BaseExpression getFactorDf()
    {
        return Symbols.variableWithLabel(StatVariableNames.factorDfName, "Factordf");
    }

    public static Constant getPmtEnd()
    {
        return ConstantFactory.namedWithAlias("Pmt_End", "PmtEnd");
    }

    /**
     * The variable is labelled "y" but displays as y with a macron (y-bar), the symbol set here.
     */
    public static BaseExpression getMeanY()
    {
        Variable result = Symbols.variableWithLabel(StatVariableNames.meanYName, "y");
        result.setSymbol("y\u0304");
        return result;
    }

    public static BaseExpression getSxp()
    {
        return Symbols.variableWithLabel(StatVariableNames.sxpName, "Sxp");
    }

    public static BaseExpression getFactorMs()
    {
        return Symbols.variableWithLabel(StatVariableNames.factorMsName, "FactorMS");
    }

    public static BaseExpression getN2()
    {
        // Fetched with Symbols.variable and no display label, like getN1, getR, getLastEntry and
        // getNumSolveLhs.
        return Symbols.variable(StatVariableNames.n2Name);
    }

    public static String[] getLabels()
    {
        // Returns the same static array as getLabelNames: L1 through L6 and then RESID.
        return RegressionLabels.labelList;
    }

    public static AbstractMatrixToken lookupMatrix(final String matrixName)
    {
        // Matrix lookup goes entirely through MatrixTokenFactory.matrixNamed. getMatrixA and
        // getMatrixB pass it the bracketed names "[A]" and "[B]".
        return MatrixTokenFactory.matrixNamed(matrixName);
    }

    public static String[] getMatrixNamesShort()
    {
        // Holds the first six matrix names, [A] to [F], while getMatrixNamesAll returns all ten.
        return MatrixNames.shortMatrixNames;
    }

    public static BaseExpression createXMin(final Double value)
    {
        BaseExpression result = Symbols.variable("Xmin");
        if (value != null)
        {
            Token [] tokens=
                    {
                            new NumberToken(value.doubleValue())
                    };
            result.setValue(new ExpressionList(tokens));
        }
        return result;
    }

    public static BaseExpression getMedian()
    {
        return Symbols.variableWithLabel(StatVariableNames.medianName, "Med");
    }

    public static BaseExpression getSumY()
    {
        return Symbols.variableWithLabel(StatVariableNames.sumYName, "∑y");
    }

    public static BaseExpression getSeqW()
    {
        Variable result = VariableFactory.createVariable("W", keySeqW, "n");
        result.setSequence(true);
        return result;
    }

    public static String[] getMatrixNamesAll()
    {
        return MatrixNames.allMatrixNames;
    }

    public static BaseExpression getMinX()
    {
        return Symbols.variableWithLabel(StatVariableNames.minXName, "minX");
    }

    public static BaseExpression getSx1()
    {
        return Symbols.variableWithLabel(StatVariableNames.sx1Name, "Sx1");
    }

    public static BaseExpression getSeqNMax()
    {
        // The key is used alone, with no sequence prefix, so every sequence shares one nMax value.
        return Symbols.variableWithLabel(keyTiSeqNMax, "nMax");
    }

    public static String[] getVectorNames()
    {
        return VectorNames.vectorNames;
    }

    public static BaseExpression getSumYSquare()
    {
        return Symbols.variableWithLabel(StatVariableNames.sumYSquareName, "∑y²");
    }

    public static String[] getLabelNames()
    {
        return RegressionLabels.labelList;
    }

    public static BaseExpression createYMin(final Double value)
    {
        BaseExpression result = Symbols.variable("Ymin");
        if (value != null)
        {
            Token [] tokens=
                    {
                            new NumberToken(value.doubleValue())
                    };
            result.setValue(new ExpressionList(tokens));
        }
        return result;
    }

    public static BaseExpression getSx2()
    {
        return Symbols.variableWithLabel(StatVariableNames.sx2Name, "Sx2");
    }

    public static BaseExpression getSeqWMin()
    {
        return Symbols.variableWithLabel(keySeqW + keyTiSeqNMin, "W(nMin)");
    }

    public static BaseExpression getTvmPY()
    {
        BaseExpression result = Symbols.variableWithLabel(TvmVariableNames.tvmPY, "P/Y");
        // Same seed-if-empty rule as getPlotStep, but the default comes from TokenFactory.digit1()
        // rather than a new NumberToken.
        if (result.getValue().isEmpty())
        {
            Token [] tokens=
                    {
                            TokenFactory.digit1()
                    };
            result.setValue(new ExpressionList(tokens));
        }
        return result;
    }

    public static String[] getAllNames()
    {
        // Builds a new array on every call from the table, operation, solve, last-entry, scale,
        // sequence-bound and plot keys, followed by the TvmVariableNames keys. The sequence
        // function keys and the statistics keys are not included.
        return new String[]
        {
                keyDeltaTbl,
                keyTblStart,
                keyVarTi36TableFx,
                keyTi36Operation,
                keyTi36Operation1,
                keyTi36Operation2,
                keyNumSolveLhs,
                keyNumSolveRhs,
                keyLastEntry,
                keyXScale,
                keyTiSeqNMin,
                keyTiSeqNMax,
                keyTiPlotStart,
                keyTiPlotStep,
                TvmVariableNames.tvmMode, TvmVariableNames.tvmN, TvmVariableNames.tvmIR, TvmVariableNames.tvmPV,
                TvmVariableNames.tvmPMT, TvmVariableNames.tvmFV, TvmVariableNames.tvmPY, TvmVariableNames.tvmCY,
                TvmVariableNames.tvmMode
        };
    }

    public static BaseExpression createTMax(final Double value)
    {
        BaseExpression result = Symbols.variable("Tmax");
        // Same rule as createXMax: only a non-null value replaces the stored one, as a single
        // NumberToken made from value.doubleValue().
        if (value != null)
        {
            Token [] tokens=
                    {
                            new NumberToken(value.doubleValue())
                    };
            result.setValue(new ExpressionList(tokens));
        }
        return result;
    }

    public static BaseExpression getTvmCY()
    {
        BaseExpression result = Symbols.variableWithLabel(TvmVariableNames.tvmCY, "C/Y");
        // Seeded with TokenFactory.digit1() when empty, matching getTvmPY.
        if (result.getValue().isEmpty())
        {
            Token [] tokens=
                    {
                            TokenFactory.digit1()
                    };
            result.setValue(new ExpressionList(tokens));
        }
        return result;
    }

    public static String[] getManualTableNames()
    {
        // Returns a new one-element array holding keyVarManualTable on each call.
        return new String[]
        {
                keyVarManualTable
        };
    }

    public static BaseExpression getFactorSs()
    {
        return Symbols.variableWithLabel(StatVariableNames.factorSsName, "FactorSS");
    }

    public static BaseExpression getMaxY()
    {
        return Symbols.variableWithLabel(StatVariableNames.maxYName, "maxY");
    }

    public static BaseExpression getChiSquare()
    {
        return Symbols.variableWithLabel(StatVariableNames.chi2Name, "χ²");
    }

    public static BaseExpression getSampleStdDevY()
    {
        return Symbols.variableWithLabel(StatVariableNames.sampleStdDevYName, "Sy");
    }

    public static BaseExpression getContributions()
    {
        return Symbols.variableWithLabel(StatVariableNames.contributionsName, "CNTRB");
    }

    public static BaseExpression createTMin(final Double value)
    {
        BaseExpression result = Symbols.variable("Tmin");
        if (value != null)
        {
            Token [] tokens=
                    {
                            new NumberToken(value.doubleValue())
                    };
            result.setValue(new ExpressionList(tokens));
        }
        return result;
    }

    public static BaseExpression getProp()
    {
        // The label is p followed by a combining circumflex (U+0302). getProp reads the key
        // prop1Name, and getProp1 and getProp2 read prop2Name and prop3Name.
        return Symbols.variableWithLabel(StatVariableNames.prop1Name, "p\u0302");
    }

    public static BaseExpression getR()
    {
        return Symbols.variable("r");
    }

    public static VectorToken getVectorL5()
    {
        return createVectorVariable(RegressionLabels.labelL5);
    }

    public static BaseExpression getProp1()
    {
        return Symbols.variableWithLabel(StatVariableNames.prop2Name, "p\u03021");
    }

    public static BaseExpression getTvmPmt()
    {
        return Symbols.variableWithLabel(TvmVariableNames.tvmPMT, "PMT");
    }

    public static BaseExpression getDf()
    {
        return Symbols.variableWithLabel(StatVariableNames.dfName, "df");
    }

    public static BaseExpression getTvmFV()
    {
        return Symbols.variableWithLabel(TvmVariableNames.tvmFV, "FV");
    }

    public static BaseExpression getErrorDf()
    {
        return Symbols.variableWithLabel(StatVariableNames.errorDfName, "Errordf");
    }

    public static BaseExpression getTblStart()
    {
        BaseExpression result = Symbols.variableWithLabel(keyTblStart, "TblStart");
        // When empty, the table start is seeded with 0, while getDeltaTbl seeds the step with 1,
        // so a new table starts at 0 and steps by 1.
        if (result.getValue().isEmpty())
        {
            Token [] tokens=
                    {
                            TokenFactory.digit0()
                    };
            result.setValue(new ExpressionList(tokens));
        }
        return result;
    }

    public static VectorToken getVectorL6()
    {
        return createVectorVariable(RegressionLabels.labelL6);
    }

    public static BaseExpression getProp2()
    {
        return Symbols.variableWithLabel(StatVariableNames.prop3Name, "p\u03022");
    }

    public static BaseExpression getTvmMode()
    {
        BaseExpression result = Symbols.variableWithLabel(TvmVariableNames.tvmMode, "PmtMode");
        // Seeded with TokenFactory.digit0() when empty, so a payment mode that was never set reads
        // as 0.
        if (result.getValue().isEmpty())
        {
            Token [] tokens=
                    {
                            TokenFactory.digit0()
                    };
            result.setValue(new ExpressionList(tokens));
        }
        return result;
    }

    public static BaseExpression createTStep(final Double value)
    {
        BaseExpression result = Symbols.variable("Tstep");
        if (value != null)
        {
            Token [] tokens=
                    {
                            new NumberToken(value.doubleValue())
                    };
            result.setValue(new ExpressionList(tokens));
        }
        return result;
    }

    public static BaseExpression getStdDevX()
    {
        return Symbols.variableWithLabel(StatVariableNames.popStdDevXName, "σx");
    }

    public static VectorToken getVectorU()
    {
        // Unlike the L vectors, which are built new on each call, the u, v and w vectors come from
        // VectorFactory.ofName using the bracketed names in VectorNames.
        return VectorFactory.ofName(VectorNames.vectorU);
    }

    public static BaseExpression createPolarMax(final Double value)
    {
        BaseExpression result = Symbols.variable("PolarMax");
        if (value != null)
        {
            Token [] tokens=
                    {
                            new NumberToken(value.doubleValue())
                    };
            result.setValue(new ExpressionList(tokens));
        }
        return result;
    }

    public static VectorToken getVectorV()
    {
        return VectorFactory.ofName(VectorNames.vectorV);
    }

    public static VectorToken createVectorVariable(final String name)
    {
        // The vector is created with operator type VAR_VECTOR, and then setNonVector(true) is
        // applied before the caller receives it.
        VectorToken result = new NamedVector(name, OperatorType.VAR_VECTOR);
        result.setNonVector(true);
        return result;
    }

    public static BaseExpression getOperation()
    {
        return Symbols.variableWithLabel(keyTi36Operation, "op");
    }

    public static BaseExpression getStdDevY()
    {
        return Symbols.variableWithLabel(StatVariableNames.popStdDevYName, "σy");
    }

    public static BaseExpression getSeqNMin()
    {
        return Symbols.variableWithLabel(keyTiSeqNMin, "nMin");
    }

    public static BaseExpression createPolarMin(final Double value)
    {
        BaseExpression result = Symbols.variable("PolarMin");
        if (value != null)
        {
            Token [] tokens=
                    {
                            new NumberToken(value.doubleValue())
                    };
            result.setValue(new ExpressionList(tokens));
        }
        return result;
    }

    public static BaseExpression getSeqU()
    {
        // U is made a function-style variable with parameter n by createVariable, and is then
        // flagged as a sequence.
        Variable result = VariableFactory.createVariable("U", keySeqU, "n");
        result.setSequence(true);
        return result;
    }

    public static VectorToken getVectorW()
    {
        return VectorFactory.ofName(VectorNames.vectorW);
    }

    public static BaseExpression getMeanX()
    {
        // Labelled "x" but displayed as x with a macron (x-bar), the symbol set here.
        Variable result = Symbols.variableWithLabel(StatVariableNames.meanXName, "x");
        result.setSymbol("x\u0304");
        return result;
    }

    public static BaseExpression createPolarStep(final Double value)
    {
        BaseExpression result = Symbols.variable("PolarStep");
        if (value != null)
        {
            Token [] tokens=
                    {
                            new NumberToken(value.doubleValue())
                    };
            result.setValue(new ExpressionList(tokens));
        }
        return result;
    }

    public static BaseExpression getRSquared()
    {
        return Symbols.variableWithLabel(StatVariableNames.r2Name, "r²");
    }

    public static BaseExpression getNumSolveLhs()
    {
        return Symbols.variable(keyNumSolveLhs);
    }

    public static BaseExpression getOperation1()
    {
        return Symbols.variableWithLabel(keyTi36Operation1, "op1");
    }

    public static BaseExpression getTvmIR()
    {
        return Symbols.variableWithLabel(TvmVariableNames.tvmIR, "I%");
    }

    public static BaseExpression getMinY()
    {
        return Symbols.variableWithLabel(StatVariableNames.minYName, "minY");
    }

    public static BaseExpression getOperation2()
    {
        return Symbols.variableWithLabel(keyTi36Operation2, "op2");
    }

    public static BaseExpression getNumSolveRhs()
    {
        BaseExpression result = Symbols.variable(keyNumSolveRhs);
        // Fetched without a display label, and seeded with TokenFactory.digit0() when its
        // expression list is empty.
        if (result.getValue().isEmpty())
        {
            Token [] tokens=
                    {
                            TokenFactory.digit0()
                    };
            result.setValue(new ExpressionList(tokens));
        }
        return result;
    }

    public static BaseExpression getXScale()
    {
        BaseExpression result = Symbols.variable(keyXScale);
        if (result.getValue().isEmpty())
        {
            // Here the default token is built from the string "1" instead of a numeric literal or
            // a TokenFactory digit, but the seeding rule is the same as in the other getters.
            Token [] tokens=
                    {
                            new NumberToken("1")
                    };
            result.setValue(new ExpressionList(tokens));
        }
        return result;
    }

    public static BaseExpression getMultipleDetermination()
    {
        // The key is a string literal written inline rather than a StatVariableNames constant, so
        // any change to the stored key must be made here.
        return Symbols.variableWithLabel("TiMultipleDeterminationOfCoeff", "R²");
    }

    public static BaseExpression getStdErr()
    {
        return Symbols.variableWithLabel(StatVariableNames.stdErrName, "s");
    }

    public static BaseExpression getDeltaTbl()
    {
        // The table step defaults to the single token 1 when empty, so a table starting at
        // TblStart 0 reads rows at 0, 1, 2 and so on until the user changes it.
        BaseExpression result =
                Symbols.variableWithLabel(keyDeltaTbl, "ΔTbl");
        if (result.getValue().isEmpty())
        {
            Token [] tokens=
                    {
                            TokenFactory.digit1()
                    };
            result.setValue(new ExpressionList(tokens));
        }
        return result;
    }

    public static BaseExpression getFirstQuartile()
    {
        return Symbols.variableWithLabel(StatVariableNames.firstQuartileName, "Q1");
    }

    public static AbstractMatrixToken getMatrixA()
    {
        return lookupMatrix(MatrixNames.matrixA);
    }

    public static BaseExpression getPlotStart()
    {
        BaseExpression result = Symbols.variableWithLabel(keyTiPlotStart, "PlotStart");
        if (result.getValue().isEmpty())
        {
            Token [] tokens=
                    {
                            new NumberToken(1)
                    };
            result.setValue(new ExpressionList(tokens));
        }
        return result;
    }

    public static BaseExpression getItemCount()
    {
        return Symbols.variableWithLabel(StatVariableNames.nItemsName, "n");
    }

    /** Creates a function-style variable stored under name, shown as var and taking param. */
    public static Variable createVariable(final String var,
        final String name,
        final String param)
    {
        // The label and key set up the variable first, and only then are the function flag and
        // parameter name set on the returned object. getSeqU, getSeqV and getSeqW add the sequence
        // flag after this returns.
        Variable result = Symbols.variableWithLabel(name, var);
        result.setFunctionVar(true);
        result.setParamName(param);
        return result;
    }

    public static BaseExpression getMeanX1()
    {
        return Symbols.variableWithLabel(StatVariableNames.meanX1Name, "x\u03041");
    }

    public static BaseExpression getSumX()
    {
        return Symbols.variableWithLabel(StatVariableNames.sumXName, "∑x");
    }

    public static BaseExpression getErrorMs()
    {
        return Symbols.variableWithLabel(StatVariableNames.errorMsName, "ErrorMS");
    }

    public static BaseExpression getLastEntry()
    {
        return Symbols.variable(keyLastEntry);
    }

    public static AbstractMatrixToken getMatrixB()
    {
        return lookupMatrix(MatrixNames.matrixB);
    }

    public static BaseExpression getErrorSs()
    {
        return Symbols.variableWithLabel(StatVariableNames.errorSsName, "ErrorSS");
    }

    public static BaseExpression getRandomReal()
    {
        // The random value is exposed as a function-style variable shown as rand, taking parameter
        // x and stored under TvmVariableNames.randomReal.
        return VariableFactory.createVariable("rand", TvmVariableNames.randomReal,
            "x"
        );
    }

    public static BaseExpression getFRatio()
    {
        return Symbols.variableWithLabel(StatVariableNames.fRatioName, "F");
    }

    public static BaseExpression createNamedVariable(final String name, String param)
    {
        // The same string is used as both the stored key and the display label. For example,
        // createNamedVariable("g", "t") gives a function-style g taking t, stored under "g".
        return VariableFactory.createVariable(name, name, param);
    }

    public static VectorToken getVectorL1()
    {
        return createVectorVariable(RegressionLabels.labelL1);
    }

    public static BaseExpression getN1()
    {
        return Symbols.variable(StatVariableNames.n1Name);
    }

    public static VectorToken getVectorL2()
    {
        return createVectorVariable(RegressionLabels.labelL2);
    }


    /**
     * Holds the list names shared by the vector getters and by getLabels and getLabelNames.
     */
    public static final class RegressionLabels
    {
        public static final String labelL1 = "L1";
        public static final String labelL2 = "L2";
        public static final String labelL3 = "L3";
        public static final String labelL4 = "L4";
        public static final String labelL5 = "L5";
        public static final String labelL6 = "L6";
        public static final String labelResid = "RESID";
        /**
         * The order is L1 to L6 and then RESID, seven entries in all. Package-private, so outside
         * code sees it only through the two label getters.
         */
        static final String[] labelList =
        {
                labelL1,
                labelL2,
                labelL3,
                labelL4,
                labelL5,
                labelL6,
                labelResid,
        };

        /**
         * The private constructor keeps this holder of constants from being instantiated.
         */
        private RegressionLabels(){}
    }


    /**
     * matrixA and matrixB are package-private for getMatrixA and getMatrixB. The other eight are
     * private and reachable only through the two name arrays.
     */
    public static final class MatrixNames
    {
        static final String matrixA = "[A]";
        static final String matrixB = "[B]";
        private static final String matrixC = "[C]";
        private static final String matrixD = "[D]";
        private static final String matrixE = "[E]";
        private static final String matrixF = "[F]";
        private static final String matrixG = "[G]";
        private static final String matrixH = "[H]";
        private static final String matrixI = "[I]";
        private static final String matrixJ = "[J]";
        static final String[] allMatrixNames =
        {
                matrixA,
                matrixB,
                matrixC,
                matrixD,
                matrixE,
                matrixF,
                matrixG,
                matrixH,
                matrixI,
                matrixJ
        };
        /**
         * A prefix of allMatrixNames in the same order, A to F, so index i names the same matrix
         * in both arrays.
         */
        static final String[] shortMatrixNames =
        {
                matrixA,
                matrixB,
                matrixC,
                matrixD,
                matrixE,
                matrixF
        };

        private MatrixNames(){}
    }

    /**
     * The three bracketed names match the lookups in getVectorU, getVectorV and getVectorW, and
     * getVectorNames returns them in that order.
     */
    public static final class VectorNames
    {
        static final String vectorU = "[u]";
        static final String vectorV = "[v]";
        static final String vectorW = "[w]";
        static final String[] vectorNames =
                {
                        vectorU,
                        vectorV,
                        vectorW
                };

        private VectorNames(){}
    }

    /**
     * Public keys for the financial variables and the random-value function. getAllNames lists
     * each tvm key except randomReal.
     */
    public static final class TvmVariableNames
    {
        public static final String randomReal = "TiVarRandomReal";
        public static final String tvmN = "TiVarTvmN";
        public static final String tvmIR = "TiVarTvmIR";
        public static final String tvmPV = "TiVarTvmPV";
        public static final String tvmPMT = "TiVarTvmPMT";
        public static final String tvmFV = "TiVarTvmFV";
        public static final String tvmPY = "TiVarTvmPY";
        public static final String tvmCY = "TiVarTvmCY";
        public static final String tvmMode = "TiVarTvmMode";
    }

    /**
     * Public keys that the statistics getters pass to Symbols. Each key is stored apart from the
     * display label its getter supplies, as with meanXName, which is shown as x-bar.
     */
    public static final class StatVariableNames
    {
        public static final String stdErrName = "stderr";
        public static final String meanX1Name = "meanX1";
        public static final String meanX2Name = "meanX2";
        public static final String sx1Name = "Sx1";
        public static final String sx2Name = "Sx2";
        public static final String sxpName = "Sxp";
        public static final String n1Name = "n1";
        public static final String n2Name = "n2";
        public static final String residName = "resid";
        public static final String regEqName = "regEq";
        public static final String r2Name = "r2";
        public static final String factorDfName = "factordf";
        public static final String factorSsName = "factorss";
        public static final String factorMsName = "factorms";
        public static final String errorDfName = "errordf";
        public static final String errorSsName = "errorss";
        public static final String errorMsName = "errorms";
        public static final String firstQuartileName = "tivarfirstquartile";
        public static final String medianName = "tivarmedian";
        public static final String thirdQuartileName = "tivarthirdquartile";
        public static final String meanXName = "meanX";
        public static final String sumXName = "tivarsumx";
        public static final String sumXSquareName = "tivarsumxsquare";
        public static final String sxName = "Sx";
        public static final String popStdDevXName = "tivarpopulationstddevx";
        public static final String nItemsName = "nItems";
        public static final String meanYName = "tivarmeany";
        public static final String sumYName = "tivarsumy";
        public static final String sumYSquareName = "tivarsumysquare";
        public static final String sampleStdDevYName = "tivarsamplestddevy";
        public static final String popStdDevYName = "tivarpopulationstddevy";
        public static final String sumXYName = "tivarsumxy";
        public static final String minXName = "tivarminx";
        public static final String maxXName = "tivarmaxx";
        public static final String minYName = "tivarminy";
        public static final String maxYName = "tivarmaxy";
        public static final String chi2Name = "chi2";
        public static final String contributionsName = "cntrb";
        public static final String fRatioName = "FRatio";
        public static final String dfName = "df";
        /**
         * Read by getProp, getProp1 and getProp2 in that order, so the constant numbered n is used
         * by the getter numbered n-1.
         */
        public static final String prop1Name = "sProp";
        public static final String prop2Name = "sProp1";
        public static final String prop3Name = "sProp2";

        /**
         * The private constructor keeps this constants holder from being instantiated.
         */
        private StatVariableNames(){}
    }
}
