/*
 * Registers a fixed set of named function ids and symbols when the class loads, and attaches flags
 * and evaluators to those ids later, when initialize is called. Each FunctionId field is made by
 * register, which takes its number from the shared nameCounter in declaration order and records
 * the name in NameTable.functionNames, so an id's number depends on where its field stands. The
 * ISymbol fields come from BuiltinSymbol.createSymbol, and the Variable fields at the end wrap
 * some of them, which relies on the symbols being set first. The static builder methods only wrap
 * a function id and its arguments in an application node chosen by argument count; none of them
 * evaluates anything. initialize first calls the library's initSymbols, then adds flags and
 * attaches evaluators, several of them from parallel tables for the degree and gradian angle
 * functions.
 */
package dalvovo.Fn;

import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import dalvovo.expression.FunctionId;
import org.matheclipse.core.interfaces.ISymbol;
import dalvovo.expression.Variable;
import dalvovo.naming.NameTable;

/**
 * All members are static and the class holds no instance state. Static field initializers run top
 * to bottom in the order the fields appear, which fixes both the number each function id receives
 * and the order in which symbols and variables are created. Loading the class, for example by
 * calling any builder or initialize, runs all of them once before the first use.
 */
public class FunctionRegistry {

  // Number handed to the next function created by register()
  public static int nameCounter = 1870;

  // Functions registered by name

  public static final FunctionId absVector = register("AbsVector");
  /**
   * With nameCounter starting at 1870, absVector above takes 1870 and this field takes 1871, and
   * each later line takes the next number. There are 264 register calls from absVector to
   * ncalcTwoVarStats, so the last one gets 2133 and the counter is left at 2134 once the class is
   * loaded, unless other code calls register or writes the public counter. Inserting, removing or
   * reordering a line shifts the number of every id below it.
   */
  public static final FunctionId angle = register("Angle");
  /**
   * nameCounter's declaration must stay above the first register call. register reads the counter
   * through a method, which the compiler allows even from earlier initializers. If the declaration
   * moved below, the ids would be drawn from the default 0, and the counter would then be reset to
   * 1870 after them.
   */
  public static final FunctionId angleDegree = register("AngleDegree");
  public static final FunctionId angleGradian = register("AngleGradian");
  /**
   * The quoted string, not the field name, is what register stores in NameTable.functionNames for
   * this id.
   */
  public static final FunctionId approx = register("Approx");
  public static final FunctionId augment = register("Augment");
  public static final FunctionId arcCosDegree = register("ArcCosDegree");
  public static final FunctionId arcCosGradian = register("ArcCosGradian");
  public static final FunctionId arcCotDegree = register("ArcCotDegree");
  public static final FunctionId arcCotGradian = register("ArcCotGradian");
  public static final FunctionId arcCscDegree = register("ArcCscDegree");
  public static final FunctionId arcCscGradian = register("ArcCscGradian");
  public static final FunctionId arcSecDegree = register("ArcSecDegree");
  public static final FunctionId arcSecGradian = register("ArcSecGradian");
  public static final FunctionId arcSinDegree = register("ArcSinDegree");
  public static final FunctionId arcSinGradian = register("ArcSinGradian");
  public static final FunctionId arcTanDegree = register("ArcTanDegree");
  public static final FunctionId arcTanGradian = register("ArcTanGradian");
  public static final FunctionId argDegree = register("ArgDegree");
  public static final FunctionId argGradian = register("ArgGradian");
  /**
   * The assert ids below, the error ids and the two check ids are never passed to setEvaluator or
   * addFlags in initialize. Their builders, where they exist, only produce nodes headed by the id.
   */
  public static final FunctionId assertBooleanArg = register("AssertBooleanArg");
  public static final FunctionId assertFuzzyIntegerArg = register("AssertFuzzyIntegerArg");
  public static final FunctionId assertFuzzyIntegerListArg = register("AssertFuzzyIntegerListArg");
  public static final FunctionId assertNumberGreaterThan = register("AssertNumberGreaterThan");
  public static final FunctionId assertIntegerArg = register("AssertIntegerArg");
  public static final FunctionId assertListArg = register("AssertListArg");
  public static final FunctionId assertMatrixArg = register("AssertMatrixArg");
  public static final FunctionId assertNonNegativeList = register("AssertNonNegativeList");
  public static final FunctionId assertNotEmptyList = register("AssertNotEmptyList");
  public static final FunctionId assertNumberArg = register("AssertNumberArg");
  public static final FunctionId assertNumberInRange = register("AssertNumberInRange");
  public static final FunctionId assertNumericList = register("AssertNumericList");
  public static final FunctionId assertRealNumberList = register("AssertRealNumberList");
  public static final FunctionId assertSameDimensions = register("AssertSameDimensions");
  public static final FunctionId assertSquareMatrix = register("AssertSquareMatrix");
  /**
   * binomCdf and binomPdf share one evaluator factory in initialize, DistributionEvaluators.binom,
   * told apart by its boolean argument: true for the Cdf id, false for the Pdf id. The poisson and
   * geomet pairs are wired the same way.
   */
  public static final FunctionId binomCdf = register("BinomCDF");
  public static final FunctionId binomPdf = register("BinomPDF");
  public static final FunctionId calc84Ru = register("Calc84Ru");
  public static final FunctionId calc84Rules09Fi = register("Calc84Rules09Fi");
  public static final FunctionId calcPiecewise = register("CalcPiecewise");
  public static final FunctionId chiSquareCdf = register("ChiSquareCDF");
  public static final FunctionId chiSquarePdf = register("ChiSquarePDF");
  public static final FunctionId circlePointsDegree = register("CirclePointsDegree");
  public static final FunctionId circlePointsGradian = register("CirclePointsGradian");
  /**
   * Each Degree/Gradian trigonometric pair here is wired in initialize through the angleArguments
   * or angleResults table. There the Degree id must sit in column 0 and the Gradian id in column
   * 1, because column 0 is given DEGREE and column 1 GRADIAN.
   */
  public static final FunctionId cosDegree = register("CosDegree");
  public static final FunctionId cosGradian = register("CosGradian");
  public static final FunctionId cotDegree = register("CotDegree");
  public static final FunctionId cotGradian = register("CotGradian");
  public static final FunctionId cscDegree = register("CscDegree");
  public static final FunctionId cscGradian = register("CscGradian");
  public static final FunctionId cumSum = register("CumSum");
  /**
   * The cw880 ids get the dialog distribution evaluators in initialize, while cwNormalCdf,
   * cwNormalPdf and cwInvNormal just below are never given an evaluator there. They are separate
   * ids with separate numbers.
   */
  public static final FunctionId cw880InvNormal = register("Cw880InvNormal");
  public static final FunctionId cw880NormalCdf = register("Cw880NormalCdf");
  public static final FunctionId cw880NormalPdf = register("Cw880NormalPdf");
  public static final FunctionId cwBinomialCdf = register("CwBinomialCdf");
  public static final FunctionId cwBinomialPdf = register("CwBinomialPdf");
  public static final FunctionId cwInvNormal = register("CwInvNormal");
  public static final FunctionId cwNormalCdf = register("CwNormalCdf");
  public static final FunctionId cwNormalPdf = register("CwNormalPdf");
  public static final FunctionId cwPoissonCdf = register("CwPoissonCdf");
  public static final FunctionId cwPoissonPdf = register("CwPoissonPdf");
  public static final FunctionId cwRoundOff = register("CwRoundOff");
  public static final FunctionId cwSortAscendingBy = register("CwSortAscendingBy");
  public static final FunctionId cwSortDescendingBy = register("CwSortDescendingBy");
  public static final FunctionId cwValueComparator = register("CwValueComparator");
  /**
   * Registering an id reserves a number and a name even when initialize attaches nothing to it;
   * removing such a line still shifts the numbers of every id registered after it.
   */
  public static final FunctionId debugMode = register("DebugMode");
  public static final FunctionId debugPrint = register("DebugPrint");
  public static final FunctionId degreeToGradian = register("DegreeToGradian");
  public static final FunctionId degreeToRadian = register("DegreeToRadian");
  public static final FunctionId deltaList = register("DeltaList");
  public static final FunctionId diagonalization = register("Diagonalization");
  public static final FunctionId dim = register("Dim");
  public static final FunctionId errorArgOutOfRange = register("ErrorArgOutOfRange");
  public static final FunctionId errorArgNotList = register("ErrorArgNotList");
  public static final FunctionId errorArgNotBoolean = register("ErrorArgNotBoolean");
  public static final FunctionId errorArgNotInteger = register("ErrorArgNotInteger");
  public static final FunctionId errorArgNotIntegerList = register("ErrorArgNotIntegerList");
  public static final FunctionId errorArgNotNumber = register("ErrorArgNotNumber");
  public static final FunctionId errorDataEmpty = register("ErrorDataEmpty");
  public static final FunctionId errorDataType = register("ErrorDataType");
  public static final FunctionId errorDimMismatch = register("ErrorDimMismatch");
  public static final FunctionId errorDomain = register("ErrorDomain");
  public static final FunctionId errorInvalidDim = register("ErrorInvalidDim");
  public static final FunctionId errorNcalcStatDataEmpty = register("ErrorNcalcStatDataEmpty");
  public static final FunctionId errorNonIntFreq = register("ErrorNonIntFreq");
  public static final FunctionId errorNonSquareMatrix = register("ErrorNonSquareMatrix");
  public static final FunctionId errorProbabilityInterval = register("ErrorProbabilityInterval");
  public static final FunctionId errorStartIsNotANumber = register("ErrorStartIsNotANumber");
  public static final FunctionId errorStepIsNotANumber = register("ErrorStepIsNotANumber");
  public static final FunctionId errorStepIsZero = register("ErrorStepIsZero");
  public static final FunctionId errorStopIsNotANumber = register("ErrorStopIsNotANumber");
  public static final FunctionId errorTableEndless = register("ErrorTableEndless");
  public static final FunctionId expandList = register("ExpandList");
  public static final FunctionId fill = register("Fill");
  public static final FunctionId fromDms = register("FromDms");
  public static final FunctionId fcdf = register("FCDF");
  public static final FunctionId fMin = register("FMin");
  public static final FunctionId fMax = register("FMax");
  public static final FunctionId fpdf = register("FPDF");
  /**
   * Among gaussKronrod, romberg and legendreGauss, only the ...Integral ids receive an evaluator
   * in initialize, each a RangeEvaluator over NIntegrate; the plain ids are registered but not
   * wired there.
   */
  public static final FunctionId gaussKronrod = register("GaussKronrod");
  public static final FunctionId gaussKronrodIntegral = register("GaussKronrodIntegral");
  public static final FunctionId geometCdf = register("GeometCDF");
  public static final FunctionId geometPdf = register("GeometPDF");
  public static final FunctionId gradianToDegree = register("GradianToDegree");
  public static final FunctionId gradianToRadian = register("GradianToRadian");
  public static final FunctionId gudermannianDegree = register("GudermannianDegree");
  public static final FunctionId gudermannianGradian = register("GudermannianGradian");
  public static final FunctionId haversineDegree = register("HaversineDegree");
  public static final FunctionId haversineGradian = register("HaversineGradian");
  public static final FunctionId inverseGudermannianDegree = register("InverseGudermannianDegree");
  public static final FunctionId inverseGudermannianGradian = register("InverseGudermannianGradian");
  public static final FunctionId inverseHaversineDegree = register("InverseHaversineDegree");
  public static final FunctionId inverseHaversineGradian = register("InverseHaversineGradian");
  public static final FunctionId invNorm = register("InvNorm");
  public static final FunctionId invT = register("InvT");
  public static final FunctionId isTrue = register("IsTrue");
  public static final FunctionId iSurd = register("ISurd");
  public static final FunctionId legendreGauss = register("LegendreGauss");
  public static final FunctionId legendreGaussIntegral = register("LegendreGaussIntegral");
  public static final FunctionId listSequence = register("ListSequence");
  public static final FunctionId listTimes = register("ListTimes");
  public static final FunctionId matrixTimes = register("MatrixTimes");
  public static final FunctionId maxList = register("MaxList");
  public static final FunctionId minList = register("MinList");
  public static final FunctionId mixedFraction = register("MixedFraction");
  public static final FunctionId multiply = register("Multiply");
  public static final FunctionId ncalcMatrixPower = register("NcalcMatrixPower");
  public static final FunctionId ncalcRulesC = register("NcalcRulesC");
  public static final FunctionId normalCdf = register("NormalCDF");
  public static final FunctionId normalPdf = register("NormalPDF");
  public static final FunctionId nullity = register("Nullity");
  public static final FunctionId nSign = register("NSign");
  public static final FunctionId numericListQ = register("NumericListQ");
  public static final FunctionId percent = register("Percent");
  public static final FunctionId permutation = register("Permutation");
  public static final FunctionId poissonCdf = register("PoissonCDF");
  public static final FunctionId poissonPdf = register("PoissonPDF");
  public static final FunctionId polarToRectX = register("PolarToRectX");
  public static final FunctionId polarToRectXDegree = register("PolarToRectXDegree");
  public static final FunctionId polarToRectXGradian = register("PolarToRectXGradian");
  public static final FunctionId polarToRectY = register("PolarToRectY");
  public static final FunctionId polarToRectYDegree = register("PolarToRectYDegree");
  public static final FunctionId polarToRectYGradian = register("PolarToRectYGradian");
  /**
   * randomInt, with the DistributionEvaluators.randomInt evaluator, is a separate id from randInt
   * below, which initialize leaves without an evaluator.
   */
  public static final FunctionId randomInt = register("RandomInt");
  public static final FunctionId radianToDegree = register("RadianToDegree");
  public static final FunctionId radianToGradian = register("RadianToGradian");
  public static final FunctionId randBin = register("RandBin");
  public static final FunctionId randInt = register("RandInt");
  public static final FunctionId randIntNoRep = register("RandIntNoRep");
  public static final FunctionId randM = register("RandM");
  public static final FunctionId randNorm = register("RandNorm");
  public static final FunctionId realSurd = register("RealSurd");
  public static final FunctionId rectToPolarR = register("RectToPolarR");
  public static final FunctionId rectToPolarTheta = register("RectToPolarTheta");
  public static final FunctionId rectToPolarThetaDegree = register("RectToPolarThetaDegree");
  public static final FunctionId rectToPolarThetaGradian = register("RectToPolarThetaGradian");
  public static final FunctionId remainder = register("Remainder");
  public static final FunctionId romberg = register("Romberg");
  public static final FunctionId rombergIntegral = register("RombergIntegral");
  public static final FunctionId rowMultiply = register("RowMultiply");
  public static final FunctionId rowMultiplyPlus = register("RowMultiplyPlus");
  public static final FunctionId rowPlus = register("RowPlus");
  public static final FunctionId rowSwap = register("RowSwap");
  /**
   * rref's evaluator is a ListEvaluators.Kernel over the library's RowReduce, while ref below gets
   * MatrixEvaluators.Ref; the two ids go through different evaluator classes.
   */
  public static final FunctionId rref = register("RREF");
  public static final FunctionId secDegree = register("SecDegree");
  public static final FunctionId secGradian = register("SecGradian");
  public static final FunctionId sincDegree = register("SincDegree");
  public static final FunctionId sincGradian = register("SincGradian");
  public static final FunctionId sinDegree = register("SinDegree");
  public static final FunctionId sinGradian = register("SinGradian");
  public static final FunctionId tanDegree = register("TanDegree");
  public static final FunctionId tanGradian = register("TanGradian");
  public static final FunctionId tiListPoints = register("TiListPoints");
  public static final FunctionId tiMean = register("TiMean");
  public static final FunctionId tiMedian = register("TiMedian");
  public static final FunctionId tiOneVarStats = register("TiOneVarStats");
  public static final FunctionId tiProd = register("TiProd");
  public static final FunctionId tiRand = register("TiRand");
  public static final FunctionId tiRound = register("TiRound");
  public static final FunctionId tiStdDev = register("TiStdDev");
  public static final FunctionId tiSum = register("TiSum");
  public static final FunctionId tiTwoVarStats = register("TiTwoVarStats");
  public static final FunctionId tiVariance = register("TiVariance");
  public static final FunctionId tiWeightedQuantile = register("TiWeightedQuantile");
  public static final FunctionId tcdf = register("TCDF");
  public static final FunctionId tpdf = register("TPDF");
  public static final FunctionId vectorAngleDegree = register("VectorAngleDegree");
  public static final FunctionId vectorAngleGradian = register("VectorAngleGradian");
  public static final FunctionId vectorDot = register("VectorDot");
  public static final FunctionId vector = register("Vector");
  public static final FunctionId vectorTimes = register("VectorTimes");
  public static final FunctionId multipleCorrelation = register("MultipleCorrelation");
  public static final FunctionId getRegDataError = register("GetRegDataError");
  public static final FunctionId isRegDataValid = register("IsRegDataValid");
  public static final FunctionId checkDimAtLeast = register("CheckDimAtLeast");
  public static final FunctionId checkNonZeroNumber = register("CheckNonZeroNumber");
  /**
   * The twelve regression ids from tiLinReg to tiSinReg fall into four evaluator families in
   * initialize: TiPolynomialReg for tiLinReg, tiCubicReg and tiQuartReg; QuadReg for tiQuadReg;
   * LinReg with a model string for tiLinReg2, tiLnReg, tiInverseReg, tiEulerExpReg, tiExpReg and
   * tiPwrReg; and TiNonlinearReg for tiLogisticReg and tiSinReg. Each of the twelve has builders
   * for two, three and four arguments.
   */
  public static final FunctionId tiLinReg = register("TiLinReg");
  public static final FunctionId tiQuadReg = register("TiQuadReg");
  public static final FunctionId tiCubicReg = register("TiCubicReg");
  public static final FunctionId tiQuartReg = register("TiQuartReg");
  public static final FunctionId tiLinReg2 = register("TiLinReg2");
  public static final FunctionId tiLnReg = register("TiLnReg");
  public static final FunctionId tiExpReg = register("TiExpReg");
  public static final FunctionId tiEulerExpReg = register("TiEulerExpReg");
  public static final FunctionId tiPwrReg = register("TiPwrReg");
  public static final FunctionId tiInverseReg = register("TiInverseReg");
  public static final FunctionId tiLogisticReg = register("TiLogisticReg");
  public static final FunctionId tiSinReg = register("TiSinReg");
  /**
   * The nine ids from undefinedIntegrate to numericDerivative all receive the flag value 96 in
   * initialize, and dIntegrate also receives 24576. undefinedIntegrate and dIntegrate get flags
   * but no evaluator; the other seven get both.
   */
  public static final FunctionId undefinedIntegrate = register("UndefinedIntegrate");
  public static final FunctionId dIntegrate = register("DIntegrate");
  public static final FunctionId dnIntegrate = register("DNIntegrate");
  public static final FunctionId dSum = register("DSum");
  public static final FunctionId dProduct = register("DProduct");
  public static final FunctionId dLimit = register("DLimit");
  public static final FunctionId limFromBelow = register("LimFromBelow");
  public static final FunctionId limFromAbove = register("LimFromAbove");
  public static final FunctionId numericDerivative = register("NumericDerivative");
  /**
   * All three share one evaluator factory, DistributionEvaluators.standardNormal, chosen by the
   * character 'P', 'Q' or 'R'. Their builders take one argument but wrap it in an NaryApplication.
   */
  public static final FunctionId cdfNormalDistP = register("CDFNormalDistP");
  public static final FunctionId cdfNormalDistQ = register("CDFNormalDistQ");
  public static final FunctionId cdfNormalDistR = register("CDFNormalDistR");
  /**
   * Among the test and interval ids from here to anova2, initialize gives an InferenceEvaluators
   * evaluator to zTest, tiTTest, twoSampZTest, twoSampTTest, onePropZTest, twoPropZTest,
   * chiSquareTest, chiSquareGofTest, twoSampFTest, linRegTTest and anova. The six interval ids,
   * linRegTInt and anova2 get none there.
   */
  public static final FunctionId zTest = register("ZTest");
  /**
   * Registered under the string "tiTTest", which starts with a lower-case letter, so that exact
   * text is what NameTable.functionNames holds for this id.
   */
  public static final FunctionId tiTTest = register("tiTTest");
  public static final FunctionId twoSampZTest = register("TwoSampZTest");
  public static final FunctionId twoSampTTest = register("TwoSampTTest");
  public static final FunctionId onePropZTest = register("OnePropZTest");
  public static final FunctionId twoPropZTest = register("TwoPropZTest");
  public static final FunctionId zInterval = register("ZInterval");
  public static final FunctionId tInterval = register("TInterval");
  public static final FunctionId twoSampZInt = register("TwoSampZInt");
  public static final FunctionId twoSampTInt = register("TwoSampTInt");
  public static final FunctionId onePropZInt = register("OnePropZInt");
  public static final FunctionId twoPropZInt = register("TwoPropZInt");
  public static final FunctionId chiSquareTest = register("ChiSquareTest");
  public static final FunctionId chiSquareGofTest = register("ChiSquareGOFTest");
  public static final FunctionId twoSampFTest = register("TwoSampFTest");
  public static final FunctionId linRegTTest = register("LinRegTTest");
  public static final FunctionId linRegTInt = register("LinRegTInt");
  public static final FunctionId anova = register("ANOVA");
  public static final FunctionId anova2 = register("ANOVA2");
  public static final FunctionId tiValueComparator = register("TiValueComparator");
  public static final FunctionId sortA = register("SortA");
  public static final FunctionId sortD = register("SortD");
  public static final FunctionId ref = register("Ref");
  /**
   * tiTable gets three separate addFlags calls in initialize, with 262624, 24576 and 96, and the
   * SequenceEvaluators.Table evaluator.
   */
  public static final FunctionId tiTable = register("TiTable");
  public static final FunctionId pmtEnd = register("PmtEnd");
  public static final FunctionId pmtBegin = register("PmtBegin");
  public static final FunctionId powerN = register("PowerN");
  /**
   * calcRateEff, calcRate, calcVars and iNewton3 are registered under strings that start with a
   * lower-case letter; those exact strings are what the name table records. None of the four gets
   * an evaluator in initialize.
   */
  public static final FunctionId calcRateEff = register("calcRateEff");
  public static final FunctionId calcRate = register("calcRate");
  public static final FunctionId calcVars = register("calcVars");
  public static final FunctionId iNewton3 = register("iNewton3");
  /**
   * Each of the five tvm ids gets TvmEvaluators.Solve built with a different target constant: N,
   * IR, PV, PMT or FV. Each tvm builder takes exactly seven arguments.
   */
  public static final FunctionId tvmPmt = register("TvmPmt");
  public static final FunctionId tvmIr = register("TvmIR");
  public static final FunctionId tvmPv = register("TvmPV");
  public static final FunctionId tvmN = register("TvmN");
  public static final FunctionId tvmFv = register("TvmFV");
  /**
   * tiSeqGetCache is the sequence id flagged with 32 in initialize; tiSeqFunc, tiNonRecurSeqFunc
   * and tiTable get 96 among their flags.
   */
  public static final FunctionId tiSeqGetCache = register("TiSeqGetCache");
  public static final FunctionId tiSeqFunc = register("TiSeqFunc");
  public static final FunctionId tiNonRecurSeqFunc = register("TiNonRecurSeqFunc");
  public static final FunctionId reduceRadicalsFromDenominator = register("ReduceRadicalsFromDenominator");
  public static final FunctionId rosaHold = register("RosaHold");
  public static final FunctionId vectorCross = register("VectorCross");
  /**
   * The ncalc stats ids get StatListEvaluators.OneVarStats and TwoVarStats, classes distinct from
   * the TiOneVarStats and TiTwoVarStats used for tiOneVarStats and tiTwoVarStats.
   */
  public static final FunctionId ncalcOneVarStats = register("NcalcOneVarStats");
  public static final FunctionId ncalcTwoVarStats = register("NcalcTwoVarStats");

  /**
   * The symbol fields come from BuiltinSymbol.createSymbol and do not go through register. They
   * use no nameCounter number and get no entry in NameTable.functionNames.
   */
  public static final ISymbol symBase = (BuiltinSymbol.createSymbol("base"));
  public static final ISymbol symExpr = (BuiltinSymbol.createSymbol("expr"));
  public static final ISymbol symVec = (BuiltinSymbol.createSymbol("vec"));
  public static final ISymbol symVal = (BuiltinSymbol.createSymbol("val"));
  /**
   * Only some of these symbols are wrapped as Variable fields at the end of the class; symBase,
   * symVec and symCumsumw, for instance, have none.
   */
  public static final ISymbol symCumsumw = (BuiltinSymbol.createSymbol("cumsumw"));
  public static final ISymbol symFr = (BuiltinSymbol.createSymbol("fr"));
  public static final ISymbol symFreq = (BuiltinSymbol.createSymbol("freq"));
  public static final ISymbol symIntlist = (BuiltinSymbol.createSymbol("intlist"));
  public static final ISymbol symLow = (BuiltinSymbol.createSymbol("low"));
  public static final ISymbol symHigh = (BuiltinSymbol.createSymbol("high"));
  public static final ISymbol symNoweighted = (BuiltinSymbol.createSymbol("noweighted"));
  public static final ISymbol symNn = (BuiltinSymbol.createSymbol("nn"));
  public static final ISymbol symOrd = (BuiltinSymbol.createSymbol("ord"));
  public static final ISymbol symProb = (BuiltinSymbol.createSymbol("prob"));
  public static final ISymbol symSortedx = (BuiltinSymbol.createSymbol("sortedx"));
  public static final ISymbol symSs = (BuiltinSymbol.createSymbol("ss"));
  public static final ISymbol symSe = (BuiltinSymbol.createSymbol("se"));
  public static final ISymbol symVarmeanx = (BuiltinSymbol.createSymbol("varmeanx"));
  public static final ISymbol symVarmeany = (BuiltinSymbol.createSymbol("varmeany"));
  public static final ISymbol symVarsumx = (BuiltinSymbol.createSymbol("varsumx"));
  public static final ISymbol symVarsumy = (BuiltinSymbol.createSymbol("varsumy"));
  public static final ISymbol symWi = (BuiltinSymbol.createSymbol("wi"));
  public static final ISymbol symXi = (BuiltinSymbol.createSymbol("xi"));
  public static final ISymbol symYhat = (BuiltinSymbol.createSymbol("yhat"));
  public static final ISymbol symSxx = (BuiltinSymbol.createSymbol("sxx"));
  public static final ISymbol symSxy = (BuiltinSymbol.createSymbol("sxy"));
  public static final ISymbol symSyy = (BuiltinSymbol.createSymbol("syy"));
  public static final ISymbol symSxx2 = (BuiltinSymbol.createSymbol("sxx2"));
  public static final ISymbol symSx2x2 = (BuiltinSymbol.createSymbol("sx2x2"));
  public static final ISymbol symSx2y = (BuiltinSymbol.createSymbol("sx2y"));
  public static final ISymbol symPeriod = (BuiltinSymbol.createSymbol("period"));
  public static final ISymbol symSym = (BuiltinSymbol.createSymbol("sym"));
  public static final ISymbol symMaxv = (BuiltinSymbol.createSymbol("maxv"));
  public static final ISymbol symMinv = (BuiltinSymbol.createSymbol("minv"));
  public static final ISymbol symIymin = (BuiltinSymbol.createSymbol("iymin"));
  public static final ISymbol symIymax = (BuiltinSymbol.createSymbol("iymax"));
  public static final ISymbol symSinregperiod = (BuiltinSymbol.createSymbol("sinregperiod"));
  public static final ISymbol symVarcoeff = (BuiltinSymbol.createSymbol("varcoeff"));
  public static final ISymbol symYreal = (BuiltinSymbol.createSymbol("yreal"));
  public static final ISymbol symVarr2 = (BuiltinSymbol.createSymbol("varr2"));
  public static final ISymbol symVaryreal = (BuiltinSymbol.createSymbol("varyreal"));
  public static final ISymbol symVarmeanx2 = (BuiltinSymbol.createSymbol("varmeanx2"));
  public static final ISymbol symX2 = (BuiltinSymbol.createSymbol("x2"));
  public static final ISymbol symVarcoefficients = (BuiltinSymbol.createSymbol("varcoefficients"));
  public static final ISymbol symPoly = (BuiltinSymbol.createSymbol("poly"));
  public static final ISymbol symLogx = (BuiltinSymbol.createSymbol("logx"));
  public static final ISymbol symLogy = (BuiltinSymbol.createSymbol("logy"));
  public static final ISymbol symMeanlogx = (BuiltinSymbol.createSymbol("meanlogx"));
  public static final ISymbol symMeanlogy = (BuiltinSymbol.createSymbol("meanlogy"));
  public static final ISymbol symInvx = (BuiltinSymbol.createSymbol("invx"));
  public static final ISymbol symMeaninvx = (BuiltinSymbol.createSymbol("meaninvx"));
  public static final ISymbol symA0 = (BuiltinSymbol.createSymbol("a0"));
  public static final ISymbol symB0 = (BuiltinSymbol.createSymbol("b0"));
  public static final ISymbol symC0 = (BuiltinSymbol.createSymbol("c0"));
  public static final ISymbol symN1 = (BuiltinSymbol.createSymbol("n1"));
  public static final ISymbol symN2 = (BuiltinSymbol.createSymbol("n2"));
  public static final ISymbol symP0 = (BuiltinSymbol.createSymbol("p0"));
  public static final ISymbol symX1 = (BuiltinSymbol.createSymbol("x1"));
  public static final ISymbol symDm = (BuiltinSymbol.createSymbol("dm"));
  public static final ISymbol symDat = (BuiltinSymbol.createSymbol("dat"));
  public static final ISymbol symApproach = (BuiltinSymbol.createSymbol("approach"));
  public static final ISymbol symLower = (BuiltinSymbol.createSymbol("lower"));
  public static final ISymbol symUpper = (BuiltinSymbol.createSymbol("upper"));
  public static final ISymbol symOps = (BuiltinSymbol.createSymbol("ops"));
  public static final ISymbol symXbar = (BuiltinSymbol.createSymbol("xbar"));
  public static final ISymbol symXbar1 = (BuiltinSymbol.createSymbol("xbar1"));
  public static final ISymbol symXbar2 = (BuiltinSymbol.createSymbol("xbar2"));
  public static final ISymbol symXbari = (BuiltinSymbol.createSymbol("xbari"));
  public static final ISymbol symFulllist = (BuiltinSymbol.createSymbol("fulllist"));
  public static final ISymbol symFulldata = (BuiltinSymbol.createSymbol("fulldata"));
  public static final ISymbol symFulldata1 = (BuiltinSymbol.createSymbol("fulldata1"));
  public static final ISymbol symFulldata2 = (BuiltinSymbol.createSymbol("fulldata2"));
  /**
   * symSx, symSx1 and symSx2 are each wrapped by a Variable field at the end of the class, so
   * their declarations must stay above those fields.
   */
  public static final ISymbol symSx = (BuiltinSymbol.createSymbol("sx"));
  public static final ISymbol symM0 = (BuiltinSymbol.createSymbol("m0"));
  public static final ISymbol symMu = (BuiltinSymbol.createSymbol("mu"));
  public static final ISymbol symNc = (BuiltinSymbol.createSymbol("nc"));
  public static final ISymbol symNi = (BuiltinSymbol.createSymbol("ni"));
  public static final ISymbol symAlt = (BuiltinSymbol.createSymbol("alt"));
  public static final ISymbol symData = (BuiltinSymbol.createSymbol("data"));
  public static final ISymbol symData1 = (BuiltinSymbol.createSymbol("data1"));
  public static final ISymbol symData2 = (BuiltinSymbol.createSymbol("data2"));
  public static final ISymbol symData3 = (BuiltinSymbol.createSymbol("data3"));
  public static final ISymbol symData4 = (BuiltinSymbol.createSymbol("data4"));
  public static final ISymbol symData5 = (BuiltinSymbol.createSymbol("data5"));
  public static final ISymbol symData6 = (BuiltinSymbol.createSymbol("data6"));
  public static final ISymbol symFreq1 = (BuiltinSymbol.createSymbol("freq1"));
  public static final ISymbol symFreq2 = (BuiltinSymbol.createSymbol("freq2"));
  public static final ISymbol symPooled = (BuiltinSymbol.createSymbol("pooled"));
  public static final ISymbol symSigma = (BuiltinSymbol.createSymbol("sigma"));
  public static final ISymbol symSigma1 = (BuiltinSymbol.createSymbol("sigma1"));
  public static final ISymbol symSigma2 = (BuiltinSymbol.createSymbol("sigma2"));
  public static final ISymbol symDf = (BuiltinSymbol.createSymbol("df"));
  public static final ISymbol symSp = (BuiltinSymbol.createSymbol("sp"));
  public static final ISymbol symSx1 = (BuiltinSymbol.createSymbol("sx1"));
  public static final ISymbol symSx2 = (BuiltinSymbol.createSymbol("sx2"));
  public static final ISymbol symSxi = (BuiltinSymbol.createSymbol("sxi"));
  public static final ISymbol symSxp = (BuiltinSymbol.createSymbol("sxp"));
  public static final ISymbol symThreshold = (BuiltinSymbol.createSymbol("threshold"));
  public static final ISymbol symPhat = (BuiltinSymbol.createSymbol("phat"));
  public static final ISymbol symNp = (BuiltinSymbol.createSymbol("np"));
  public static final ISymbol symPhat1 = (BuiltinSymbol.createSymbol("phat1"));
  public static final ISymbol symPhat2 = (BuiltinSymbol.createSymbol("phat2"));
  public static final ISymbol symChi2 = (BuiltinSymbol.createSymbol("chi2"));
  public static final ISymbol symExpected = (BuiltinSymbol.createSymbol("expected"));
  public static final ISymbol symObserved = (BuiltinSymbol.createSymbol("observed"));
  public static final ISymbol symAny = (BuiltinSymbol.createSymbol("any"));
  public static final ISymbol symSumrow = (BuiltinSymbol.createSymbol("sumrow"));
  public static final ISymbol symSumcol = (BuiltinSymbol.createSymbol("sumcol"));
  public static final ISymbol symSumall = (BuiltinSymbol.createSymbol("sumall"));
  public static final ISymbol symContributions = (BuiltinSymbol.createSymbol("contributions"));
  public static final ISymbol symFf = (BuiltinSymbol.createSymbol("ff"));
  public static final ISymbol symXlist = (BuiltinSymbol.createSymbol("xlist"));
  public static final ISymbol symYlist = (BuiltinSymbol.createSymbol("ylist"));
  public static final ISymbol symMse = (BuiltinSymbol.createSymbol("mse"));
  public static final ISymbol symResidual = (BuiltinSymbol.createSymbol("residual"));
  public static final ISymbol symClevel = (BuiltinSymbol.createSymbol("clevel"));
  public static final ISymbol symErrorms = (BuiltinSymbol.createSymbol("errorms"));
  public static final ISymbol symErrordf = (BuiltinSymbol.createSymbol("errordf"));
  public static final ISymbol symErrorss = (BuiltinSymbol.createSymbol("errorss"));
  public static final ISymbol symFactorms = (BuiltinSymbol.createSymbol("factorms"));
  public static final ISymbol symFactorss = (BuiltinSymbol.createSymbol("factorss"));
  public static final ISymbol symFactordf = (BuiltinSymbol.createSymbol("factordf"));
  public static final ISymbol symLists = (BuiltinSymbol.createSymbol("lists"));
  public static final ISymbol symTscore = (BuiltinSymbol.createSymbol("tscore"));
  public static final ISymbol symRegeq = (BuiltinSymbol.createSymbol("regeq"));
  public static final ISymbol symTmp = (BuiltinSymbol.createSymbol("tmp"));
  public static final ISymbol symTmpr = (BuiltinSymbol.createSymbol("tmpr"));
  public static final ISymbol symImax = (BuiltinSymbol.createSymbol("imax"));
  public static final ISymbol symInpmat = (BuiltinSymbol.createSymbol("inpmat"));
  public static final ISymbol symAa = (BuiltinSymbol.createSymbol("aa"));
  public static final ISymbol symTableresult = (BuiltinSymbol.createSymbol("tableresult"));
  public static final ISymbol symTableval = (BuiltinSymbol.createSymbol("tableval"));
  /**
   * symStart, symStop, symStep and symStartoffset each back a Variable field of the same stem
   * further down; the createSymbol call here has to run first.
   */
  public static final ISymbol symStart = (BuiltinSymbol.createSymbol("start"));
  public static final ISymbol symStop = (BuiltinSymbol.createSymbol("stop"));
  public static final ISymbol symStep = (BuiltinSymbol.createSymbol("step"));
  public static final ISymbol symStartoffset = (BuiltinSymbol.createSymbol("startoffset"));
  public static final ISymbol symIdx = (BuiltinSymbol.createSymbol("idx"));
  public static final ISymbol symIi = (BuiltinSymbol.createSymbol("ii"));
  public static final ISymbol symInitvalues = (BuiltinSymbol.createSymbol("initvalues"));
  public static final ISymbol symNmin = (BuiltinSymbol.createSymbol("nmin"));
  public static final ISymbol symCache = (BuiltinSymbol.createSymbol("cache"));
  public static final ISymbol symCachevalues = (BuiltinSymbol.createSymbol("cachevalues"));
  public static final ISymbol symSeqdeffn = (BuiltinSymbol.createSymbol("seqdeffn"));
  public static final ISymbol symIdxarg = (BuiltinSymbol.createSymbol("idxarg"));
  public static final ISymbol symSeqminvalues = (BuiltinSymbol.createSymbol("seqminvalues"));
  public static final ISymbol symTiseqnmin = (BuiltinSymbol.createSymbol("tiseqnmin"));
  public static final ISymbol symIsdiscrete = (BuiltinSymbol.createSymbol("isdiscrete"));
  public static final ISymbol symRateeff = (BuiltinSymbol.createSymbol("rateeff"));
  public static final ISymbol symPmt = (BuiltinSymbol.createSymbol("pmt"));
  public static final ISymbol symVars = (BuiltinSymbol.createSymbol("vars"));
  public static final ISymbol symCf = (BuiltinSymbol.createSymbol("cf"));
  public static final ISymbol symPf = (BuiltinSymbol.createSymbol("pf"));
  public static final ISymbol symIsbeginning = (BuiltinSymbol.createSymbol("isbeginning"));
  public static final ISymbol symRate = (BuiltinSymbol.createSymbol("rate"));
  public static final ISymbol symNper = (BuiltinSymbol.createSymbol("nper"));
  public static final ISymbol symInew = (BuiltinSymbol.createSymbol("inew"));
  public static final ISymbol symIold = (BuiltinSymbol.createSymbol("iold"));
  public static final ISymbol symIcalc = (BuiltinSymbol.createSymbol("icalc"));
  public static final ISymbol symDx = (BuiltinSymbol.createSymbol("dx"));
  public static final ISymbol symIcalcold = (BuiltinSymbol.createSymbol("icalcold"));
  public static final ISymbol symFi = (BuiltinSymbol.createSymbol("fi"));
  public static final ISymbol symF1i = (BuiltinSymbol.createSymbol("f1i"));
  public static final ISymbol symPv = (BuiltinSymbol.createSymbol("pv"));
  public static final ISymbol symFv = (BuiltinSymbol.createSymbol("fv"));
  public static final ISymbol symDir = (BuiltinSymbol.createSymbol("dir"));
  public static final ISymbol symFx = (BuiltinSymbol.createSymbol("fx"));
  public static final ISymbol symF1x = (BuiltinSymbol.createSymbol("f1x"));
  public static final ISymbol symNp0 = (BuiltinSymbol.createSymbol("np0"));
  public static final ISymbol symVcount = (BuiltinSymbol.createSymbol("vcount"));
  public static final ISymbol symTt = (BuiltinSymbol.createSymbol("tt"));
  public static final ISymbol symXx = (BuiltinSymbol.createSymbol("xx"));
  public static final ISymbol symZw = (BuiltinSymbol.createSymbol("zw"));
  public static final ISymbol symTmpres = (BuiltinSymbol.createSymbol("tmpres"));
  public static final ISymbol symVarfreq = (BuiltinSymbol.createSymbol("varfreq"));
  /**
   * symVarmean is the last symbol created. Any new symbol that a Variable field will wrap must be
   * declared above that Variable field.
   */
  public static final ISymbol symVarmean = (BuiltinSymbol.createSymbol("varmean"));

  /**
   * Builds the node and nothing more: the head is the argDegree id and the single argument follows
   * it. Evaluation comes from the AngleResult evaluator attached in initialize through the
   * angleResults table, with head Arg and unit DEGREE, taking exactly one argument.
   */
  public static IAST argDegree(final IExpr arg1) {
    return new UnaryApplication(argDegree, arg1);
  }

  /**
   * Four arguments need an NaryApplication. The builders use Unary, Binary and Ternary nodes for
   * one to three arguments and Nary from four up, apart from the three cdfNormalDist builders and
   * the varargs debugPrint. initialize sets no evaluator for cwNormalCdf.
   */
  public static IAST cwNormalCdf(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(cwNormalCdf, arg1, arg2, arg3, arg4);
  }

  /**
   * isRegDataValid has this three-argument builder and a two-argument one near the end; both build
   * nodes headed by the same id and differ only in node class. initialize sets no evaluator for
   * it.
   */
  public static IAST isRegDataValid(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(isRegDataValid, arg1, arg2, arg3);
  }

  /**
   * randBin has this three-argument builder and a two-argument one near the end; no evaluator is
   * attached to randBin in initialize.
   */
  public static IAST randBin(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(randBin, arg1, arg2, arg3);
  }

  /**
   * One of three tiLinReg builders, for two, three and four arguments; the two-argument one is
   * near the end. After initialize, all three node shapes go to TiPolynomialReg(1), whose argument
   * 1 separates it from the 3 and 4 given to tiCubicReg and tiQuartReg.
   */
  public static IAST tiLinReg(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(tiLinReg, arg1, arg2, arg3);
  }

  /**
   * The evaluator is TvmEvaluators.Solve with target N. The five tvm builders each pass arg1 to
   * arg7 in order to their node, and their evaluators are all Solve instances that differ only in
   * the target constant.
   */
  public static IAST tvmN(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5, final IExpr arg6, final IExpr arg7) {
    return new NaryApplication(tvmN, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }

  /**
   * argGradian sits in column 1 of the angleResults row for Arg, so its AngleResult evaluator uses
   * GRADIAN as the unit and takes exactly one argument.
   */
  public static IAST argGradian(final IExpr arg1) {
    return new UnaryApplication(argGradian, arg1);
  }

  /**
   * Three arguments give a TernaryApplication. Unlike cw880NormalPdf, this id has no evaluator set
   * in initialize.
   */
  public static IAST cwNormalPdf(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(cwNormalPdf, arg1, arg2, arg3);
  }

  /**
   * No evaluator or flag is set for isTrue in initialize; this builder only produces the node.
   */
  public static IAST isTrue(final IExpr arg1) {
    return new UnaryApplication(isTrue, arg1);
  }

  /**
   * randInt has two- and three-argument builders, and initialize attaches no evaluator to randInt;
   * randomInt is a different id with its own evaluator.
   */
  public static IAST randInt(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(randInt, arg1, arg2);
  }

  /**
   * The four-argument tiLinReg form is past the Ternary node, so NaryApplication holds the
   * arguments, in the same order as the shorter overloads.
   */
  public static IAST tiLinReg(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(tiLinReg, arg1, arg2, arg3, arg4);
  }

  /**
   * The evaluator for this id is TvmEvaluators.Solve with target PV.
   */
  public static IAST tvmPv(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5, final IExpr arg6, final IExpr arg7) {
    return new NaryApplication(tvmPv, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }

  /**
   * One argument wrapped in a UnaryApplication; like the other assert builders, nothing in
   * initialize attaches an evaluator to this id.
   */
  public static IAST assertBooleanArg(final IExpr arg1) {
    return new UnaryApplication(assertBooleanArg, arg1);
  }

  /**
   * DistributionEvaluators.dialogPoisson(true) is attached to this id; cwPoissonPdf gets the same
   * factory with false.
   */
  public static IAST cwPoissonCdf(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(cwPoissonCdf, arg1, arg2);
  }

  /**
   * The evaluator is a RangeEvaluator over NIntegrate, the same class and head given to
   * dnIntegrate, gaussKronrodIntegral and rombergIntegral, whose builders also take four
   * arguments.
   */
  public static IAST legendreGaussIntegral(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(legendreGaussIntegral, arg1, arg2, arg3, arg4);
  }

  public static IAST randInt(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(randInt, arg1, arg2, arg3);
  }

  /**
   * tiLinReg2 is evaluated by StatListEvaluators.LinReg with model string "x"; builders exist for
   * two, three and four arguments.
   */
  public static IAST tiLinReg2(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(tiLinReg2, arg1, arg2);
  }

  /**
   * The evaluator for this id is TvmEvaluators.Solve with target PMT.
   */
  public static IAST tvmPmt(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5, final IExpr arg6, final IExpr arg7) {
    return new NaryApplication(tvmPmt, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }

  public static IAST assertFuzzyIntegerArg(final IExpr arg1) {
    return new UnaryApplication(assertFuzzyIntegerArg, arg1);
  }

  public static IAST cwPoissonPdf(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(cwPoissonPdf, arg1, arg2);
  }

  /**
   * Three arguments. The evaluator is NumberEvaluators.OneSidedLimit with CN1, minus one, while
   * limFromBelow gets C1. Both ids also carry the flag value 96.
   */
  public static IAST limFromAbove(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(limFromAbove, arg1, arg2, arg3);
  }

  /**
   * The evaluator comes from ListEvaluators.randIntNoRep(); randIntNoRep has only this
   * two-argument builder.
   */
  public static IAST randIntNoRep(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(randIntNoRep, arg1, arg2);
  }

  public static IAST tiLinReg2(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(tiLinReg2, arg1, arg2, arg3);
  }

  /**
   * Five arguments. initialize gives twoPropZInt no evaluator, unlike twoPropZTest, whose builder
   * also takes five.
   */
  public static IAST twoPropZInt(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5) {
    return new NaryApplication(twoPropZInt, arg1, arg2, arg3, arg4, arg5);
  }

  public static IAST assertFuzzyIntegerListArg(final IExpr arg1) {
    return new UnaryApplication(assertFuzzyIntegerListArg, arg1);
  }

  /**
   * Its evaluator is a DistributionEvaluators.RoundOff instance made with new, while most
   * distribution evaluators are obtained from static factory calls.
   */
  public static IAST cwRoundOff(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(cwRoundOff, arg1, arg2);
  }

  /**
   * Mirror of limFromAbove, with C1 as the direction value passed to OneSidedLimit.
   */
  public static IAST limFromBelow(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(limFromBelow, arg1, arg2, arg3);
  }

  /**
   * The evaluator comes from ListEvaluators.randM(); this two-argument builder is the only one for
   * randM.
   */
  public static IAST randM(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(randM, arg1, arg2);
  }

  public static IAST tiLinReg2(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(tiLinReg2, arg1, arg2, arg3, arg4);
  }

  /**
   * The evaluator is InferenceEvaluators.TwoPropZTest.
   */
  public static IAST twoPropZTest(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5) {
    return new NaryApplication(twoPropZTest, arg1, arg2, arg3, arg4, arg5);
  }

  public static IAST assertIntegerArg(final IExpr arg1) {
    return new UnaryApplication(assertIntegerArg, arg1);
  }

  /**
   * SortBy(false) handles this ascending id and SortBy(true) the descending cwSortDescendingBy,
   * the same false/true convention that Sort uses for sortA and sortD.
   */
  public static IAST cwSortAscendingBy(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(cwSortAscendingBy, arg1, arg2);
  }

  /**
   * linRegTInt has builders for three, four and five arguments, matching linRegTTest's, but only
   * linRegTTest receives an evaluator in initialize.
   */
  public static IAST linRegTInt(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(linRegTInt, arg1, arg2, arg3);
  }

  /**
   * randNorm has two- and three-argument builders and no evaluator from initialize.
   */
  public static IAST randNorm(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(randNorm, arg1, arg2);
  }

  /**
   * No evaluator is attached to tiListPoints in initialize.
   */
  public static IAST tiListPoints(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(tiListPoints, arg1, arg2);
  }

  /**
   * twoSampFTest has builders for three and five arguments and none for four. Its evaluator is
   * InferenceEvaluators.TwoSampFTest.
   */
  public static IAST twoSampFTest(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(twoSampFTest, arg1, arg2, arg3);
  }

  public static IAST assertListArg(final IExpr arg1) {
    return new UnaryApplication(assertListArg, arg1);
  }

  public static IAST cwSortDescendingBy(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(cwSortDescendingBy, arg1, arg2);
  }

  public static IAST linRegTInt(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(linRegTInt, arg1, arg2, arg3, arg4);
  }

  public static IAST randNorm(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(randNorm, arg1, arg2, arg3);
  }

  /**
   * The evaluator is StatListEvaluators.LinReg with model string "ln".
   */
  public static IAST tiLnReg(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(tiLnReg, arg1, arg2);
  }

  public static IAST twoSampFTest(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5) {
    return new NaryApplication(twoSampFTest, arg1, arg2, arg3, arg4, arg5);
  }

  public static IAST assertMatrixArg(final IExpr arg1) {
    return new UnaryApplication(assertMatrixArg, arg1);
  }

  /**
   * No evaluator is attached to cwValueComparator in initialize, nor to tiValueComparator.
   */
  public static IAST cwValueComparator(final IExpr arg1) {
    return new UnaryApplication(cwValueComparator, arg1);
  }

  public static IAST linRegTInt(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5) {
    return new NaryApplication(linRegTInt, arg1, arg2, arg3, arg4, arg5);
  }

  /**
   * The evaluator comes from DistributionEvaluators.randomInt().
   */
  public static IAST randomInt(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(randomInt, arg1, arg2);
  }

  public static IAST tiLnReg(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(tiLnReg, arg1, arg2, arg3);
  }

  /**
   * twoSampTInt has builders for four, six and eight arguments, rising in steps of two, as
   * twoSampTTest does; neither interval builder has an evaluator set in initialize.
   */
  public static IAST twoSampTInt(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(twoSampTInt, arg1, arg2, arg3, arg4);
  }

  public static IAST assertNonNegativeList(final IExpr arg1) {
    return new UnaryApplication(assertNonNegativeList, arg1);
  }

  /**
   * initialize sets no evaluator for dIntegrate, only the flag values 96 and 24576 in two calls.
   * The three- and four-argument builders both produce nodes with this head.
   */
  public static IAST dIntegrate(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(dIntegrate, arg1, arg2, arg3);
  }

  /**
   * The evaluator is InferenceEvaluators.LinRegTTest; builders exist for three, four and five
   * arguments.
   */
  public static IAST linRegTTest(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(linRegTTest, arg1, arg2, arg3);
  }

  /**
   * The evaluator is NumberEvaluators.RealSurd; iSurd, with the same two-argument shape, gets
   * none.
   */
  public static IAST realSurd(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(realSurd, arg1, arg2);
  }

  public static IAST tiLnReg(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(tiLnReg, arg1, arg2, arg3, arg4);
  }

  public static IAST twoSampTInt(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5, final IExpr arg6) {
    return new NaryApplication(twoSampTInt, arg1, arg2, arg3, arg4, arg5, arg6);
  }

  /**
   * assertNotEmptyList has one- and two-argument builders, the only assert id with two overloads.
   */
  public static IAST assertNotEmptyList(final IExpr arg1) {
    return new UnaryApplication(assertNotEmptyList, arg1);
  }

  public static IAST dIntegrate(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(dIntegrate, arg1, arg2, arg3, arg4);
  }

  public static IAST linRegTTest(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(linRegTTest, arg1, arg2, arg3, arg4);
  }

  /**
   * The evaluator is AngleEvaluators.RectToPolarR. The theta ids use AngleResult over ArcTan
   * instead, with exactly two arguments.
   */
  public static IAST rectToPolarR(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(rectToPolarR, arg1, arg2);
  }

  /**
   * The evaluator is TiNonlinearReg(false); tiSinReg gets the same class with true.
   */
  public static IAST tiLogisticReg(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(tiLogisticReg, arg1, arg2);
  }

  /**
   * Eight arguments, the most any twoSampTInt builder takes, held in an NaryApplication.
   */
  public static IAST twoSampTInt(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5, final IExpr arg6, final IExpr arg7, final IExpr arg8) {
    return new NaryApplication(twoSampTInt, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
  }

  /**
   * Two arguments give a BinaryApplication with the same head as the one-argument form.
   */
  public static IAST assertNotEmptyList(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(assertNotEmptyList, arg1, arg2);
  }

  /**
   * The evaluator is NumberEvaluators.LimitEvaluator; the id also carries the flag value 96.
   */
  public static IAST dLimit(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(dLimit, arg1, arg2, arg3);
  }

  public static IAST linRegTTest(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5) {
    return new NaryApplication(linRegTTest, arg1, arg2, arg3, arg4, arg5);
  }

  /**
   * The evaluator is AngleResult(ArcTan, C1, 2, 2): the ArcTan head, unit one and exactly two
   * arguments.
   */
  public static IAST rectToPolarTheta(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(rectToPolarTheta, arg1, arg2);
  }

  public static IAST tiLogisticReg(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(tiLogisticReg, arg1, arg2, arg3);
  }

  /**
   * twoSampTTest has builders for four, six and eight arguments; its evaluator is
   * InferenceEvaluators.TwoSampTTest.
   */
  public static IAST twoSampTTest(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(twoSampTTest, arg1, arg2, arg3, arg4);
  }

  public static IAST assertNumberArg(final IExpr arg1) {
    return new UnaryApplication(assertNumberArg, arg1);
  }

  /**
   * dnIntegrate gets the flag 96 and a RangeEvaluator over NIntegrate; only this four-argument
   * builder exists for it.
   */
  public static IAST dnIntegrate(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(dnIntegrate, arg1, arg2, arg3, arg4);
  }

  /**
   * The evaluator comes from ListEvaluators.sequence(); builders exist for four and five
   * arguments.
   */
  public static IAST listSequence(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(listSequence, arg1, arg2, arg3, arg4);
  }

  /**
   * Uses ArcTan with DEGREE and exactly two arguments, while arcTanDegree accepts one or two.
   */
  public static IAST rectToPolarThetaDegree(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(rectToPolarThetaDegree, arg1, arg2);
  }

  public static IAST tiLogisticReg(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(tiLogisticReg, arg1, arg2, arg3, arg4);
  }

  public static IAST twoSampTTest(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5, final IExpr arg6) {
    return new NaryApplication(twoSampTTest, arg1, arg2, arg3, arg4, arg5, arg6);
  }

  /**
   * Two arguments give a BinaryApplication; no evaluator is attached to this id.
   */
  public static IAST assertNumberGreaterThan(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(assertNumberGreaterThan, arg1, arg2);
  }

  /**
   * The evaluator is a RangeEvaluator over the library's Product, as dSum's is over Sum; the id
   * also has the flag 96.
   */
  public static IAST dProduct(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(dProduct, arg1, arg2, arg3, arg4);
  }

  public static IAST listSequence(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5) {
    return new NaryApplication(listSequence, arg1, arg2, arg3, arg4, arg5);
  }

  public static IAST rectToPolarThetaGradian(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(rectToPolarThetaGradian, arg1, arg2);
  }

  /**
   * The evaluator is ListEvaluators.statistic(Mean); builders exist for one and two arguments.
   */
  public static IAST tiMean(final IExpr arg1) {
    return new UnaryApplication(tiMean, arg1);
  }

  public static IAST twoSampTTest(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5, final IExpr arg6, final IExpr arg7, final IExpr arg8) {
    return new NaryApplication(twoSampTTest, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
  }

  /**
   * Three arguments give a TernaryApplication; no evaluator is set for this id.
   */
  public static IAST assertNumberInRange(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(assertNumberInRange, arg1, arg2, arg3);
  }

  /**
   * The evaluator is a RangeEvaluator over the library's Sum; the id also has the flag 96.
   */
  public static IAST dSum(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(dSum, arg1, arg2, arg3, arg4);
  }

  /**
   * The evaluator is MatrixEvaluators.ListTimes.
   */
  public static IAST listTimes(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(listTimes, arg1, arg2);
  }

  /**
   * No evaluator is set for this id in initialize.
   */
  public static IAST reduceRadicalsFromDenominator(final IExpr arg1) {
    return new UnaryApplication(reduceRadicalsFromDenominator, arg1);
  }

  public static IAST tiMean(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(tiMean, arg1, arg2);
  }

  /**
   * twoSampZInt has builders for five and seven arguments and no evaluator from initialize.
   */
  public static IAST twoSampZInt(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5) {
    return new NaryApplication(twoSampZInt, arg1, arg2, arg3, arg4, arg5);
  }

  public static IAST assertNumericList(final IExpr arg1) {
    return new UnaryApplication(assertNumericList, arg1);
  }

  /**
   * With one argument, Java picks this fixed-arity overload over the varargs one, because
   * overloads without variable arity are tried first, so the result is a UnaryApplication.
   * debugPrint gets the flag 96 in initialize and no evaluator.
   */
  public static IAST debugPrint(final IExpr arg1) {
    return new UnaryApplication(debugPrint, arg1);
  }

  /**
   * The evaluator is MatrixEvaluators.MatrixTimes; vectorDot is given a separate instance of the
   * same class.
   */
  public static IAST matrixTimes(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(matrixTimes, arg1, arg2);
  }

  /**
   * The evaluator is MatrixEvaluators.Ref; rref uses a Kernel over RowReduce instead.
   */
  public static IAST ref(final IExpr arg1) {
    return new UnaryApplication(ref, arg1);
  }

  /**
   * The evaluator is ListEvaluators.statistic(Median); builders exist for one and two arguments.
   */
  public static IAST tiMedian(final IExpr arg1) {
    return new UnaryApplication(tiMedian, arg1);
  }

  public static IAST twoSampZInt(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5, final IExpr arg6, final IExpr arg7) {
    return new NaryApplication(twoSampZInt, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }

  public static IAST assertRealNumberList(final IExpr arg1) {
    return new UnaryApplication(assertRealNumberList, arg1);
  }

  /**
   * Chosen for zero arguments, for two or more, and when an IExpr[] is passed directly. The exprs
   * array is handed to NaryApplication; with no arguments it is empty.
   */
  public static IAST debugPrint(final IExpr... exprs) {
    return new NaryApplication(debugPrint, exprs);
  }

  /**
   * The evaluator is ListEvaluators.Kernel(Max, 1, 2). The pair 1, 2 lines up with maxList's one-
   * and two-argument builders.
   */
  public static IAST maxList(final IExpr arg1) {
    return new UnaryApplication(maxList, arg1);
  }

  /**
   * The evaluator is NumberEvaluators.Remainder.
   */
  public static IAST remainder(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(remainder, arg1, arg2);
  }

  public static IAST tiMedian(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(tiMedian, arg1, arg2);
  }

  /**
   * twoSampZTest has builders for five and seven arguments; its evaluator is
   * InferenceEvaluators.TwoSampZTest.
   */
  public static IAST twoSampZTest(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5) {
    return new NaryApplication(twoSampZTest, arg1, arg2, arg3, arg4, arg5);
  }

  public static IAST assertSameDimensions(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(assertSameDimensions, arg1, arg2);
  }

  /**
   * The evaluator is Conversion(QQ(10, 9)), the rational factor from degrees to gradians.
   */
  public static IAST degreeToGradian(final IExpr arg1) {
    return new UnaryApplication(degreeToGradian, arg1);
  }

  public static IAST maxList(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(maxList, arg1, arg2);
  }

  public static IAST rombergIntegral(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(rombergIntegral, arg1, arg2, arg3, arg4);
  }

  /**
   * Four arguments. The evaluator is SequenceEvaluators.NonRecurSeqFunc, and the id has the flag
   * 96.
   */
  public static IAST tiNonRecurSeqFunc(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(tiNonRecurSeqFunc, arg1, arg2, arg3, arg4);
  }

  public static IAST twoSampZTest(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5, final IExpr arg6, final IExpr arg7) {
    return new NaryApplication(twoSampZTest, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }

  public static IAST assertSquareMatrix(final IExpr arg1) {
    return new UnaryApplication(assertSquareMatrix, arg1);
  }

  /**
   * The evaluator is Conversion(DEGREE); radianToDegree uses the reciprocal, Power(DEGREE, CN1).
   */
  public static IAST degreeToRadian(final IExpr arg1) {
    return new UnaryApplication(degreeToRadian, arg1);
  }

  /**
   * The evaluator is ListEvaluators.Kernel(Min, 1, 2), matching the one- and two-argument
   * builders.
   */
  public static IAST minList(final IExpr arg1) {
    return new UnaryApplication(minList, arg1);
  }

  /**
   * No evaluator is set for this id in initialize.
   */
  public static IAST rosaHold(final IExpr arg1) {
    return new UnaryApplication(rosaHold, arg1);
  }

  /**
   * The evaluator is StatListEvaluators.TiOneVarStats; ncalcOneVarStats is a separate id with the
   * OneVarStats class.
   */
  public static IAST tiOneVarStats(final IExpr arg1) {
    return new UnaryApplication(tiOneVarStats, arg1);
  }

  /**
   * undefinedIntegrate gets the flag 96 in initialize but no evaluator.
   */
  public static IAST undefinedIntegrate(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(undefinedIntegrate, arg1, arg2);
  }

  /**
   * The evaluator comes from ListEvaluators.augment().
   */
  public static IAST augment(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(augment, arg1, arg2);
  }

  /**
   * The evaluator is ListEvaluators.Kernel(Differences, 1, 1); deltaList has only this
   * one-argument builder.
   */
  public static IAST deltaList(final IExpr arg1) {
    return new UnaryApplication(deltaList, arg1);
  }

  public static IAST minList(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(minList, arg1, arg2);
  }

  /**
   * The evaluator is ListEvaluators.RowOperation("*row"); the string key picks the operation among
   * the four row ids.
   */
  public static IAST rowMultiply(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(rowMultiply, arg1, arg2, arg3);
  }

  public static IAST tiOneVarStats(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(tiOneVarStats, arg1, arg2);
  }

  /**
   * vector has builders for two through six arguments and no evaluator from initialize.
   */
  public static IAST vector(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(vector, arg1, arg2);
  }

  /**
   * The evaluator is DistributionEvaluators.binom(true); builders exist for two and three
   * arguments.
   */
  public static IAST binomCdf(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(binomCdf, arg1, arg2);
  }

  /**
   * The evaluator is MatrixEvaluators.Diagonalization.
   */
  public static IAST diagonalization(final IExpr arg1) {
    return new UnaryApplication(diagonalization, arg1);
  }

  /**
   * Three arguments; the evaluator is NumberEvaluators.MixedFraction.
   */
  public static IAST mixedFraction(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(mixedFraction, arg1, arg2, arg3);
  }

  /**
   * Four arguments need an NaryApplication; the evaluator is RowOperation("*row+").
   */
  public static IAST rowMultiplyPlus(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(rowMultiplyPlus, arg1, arg2, arg3, arg4);
  }

  /**
   * The evaluator is ListEvaluators.range(true); tiProd has builders for one and three arguments
   * but none for two.
   */
  public static IAST tiProd(final IExpr arg1) {
    return new UnaryApplication(tiProd, arg1);
  }

  public static IAST vector(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(vector, arg1, arg2, arg3);
  }

  public static IAST binomCdf(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(binomCdf, arg1, arg2, arg3);
  }

  /**
   * The evaluator comes from ListEvaluators.dim().
   */
  public static IAST dim(final IExpr arg1) {
    return new UnaryApplication(dim, arg1);
  }

  public static IAST multipleCorrelation(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(multipleCorrelation, arg1, arg2);
  }

  /**
   * The evaluator is RowOperation("row+").
   */
  public static IAST rowPlus(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(rowPlus, arg1, arg2, arg3);
  }

  public static IAST tiProd(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(tiProd, arg1, arg2, arg3);
  }

  public static IAST vector(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(vector, arg1, arg2, arg3, arg4);
  }

  /**
   * The evaluator is DistributionEvaluators.binom(false); builders exist for two and three
   * arguments.
   */
  public static IAST binomPdf(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(binomPdf, arg1, arg2);
  }

  /**
   * No evaluator is set for expandList in initialize.
   */
  public static IAST expandList(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(expandList, arg1, arg2);
  }

  /**
   * No evaluator is set for multiply in initialize.
   */
  public static IAST multiply(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(multiply, arg1, arg2);
  }

  /**
   * The evaluator is RowOperation("rowSwap"); rowSwap, rowPlus and rowMultiply take three
   * arguments, rowMultiplyPlus four.
   */
  public static IAST rowSwap(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(rowSwap, arg1, arg2, arg3);
  }

  /**
   * The evaluator is StatListEvaluators.LinReg with model string "x^b".
   */
  public static IAST tiPwrReg(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(tiPwrReg, arg1, arg2);
  }

  public static IAST vector(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5) {
    return new NaryApplication(vector, arg1, arg2, arg3, arg4, arg5);
  }

  public static IAST binomPdf(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(binomPdf, arg1, arg2, arg3);
  }

  /**
   * Four arguments; the evaluator comes from DistributionEvaluators.fCdf().
   */
  public static IAST fcdf(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(fcdf, arg1, arg2, arg3, arg4);
  }

  public static IAST nSign(final IExpr arg1) {
    return new UnaryApplication(nSign, arg1);
  }

  /**
   * secDegree sits in the angleArguments row for Sec, so it gets AngleArgument(Sec, DEGREE).
   */
  public static IAST secDegree(final IExpr arg1) {
    return new UnaryApplication(secDegree, arg1);
  }

  public static IAST tiPwrReg(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(tiPwrReg, arg1, arg2, arg3);
  }

  public static IAST vector(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5, final IExpr arg6) {
    return new NaryApplication(vector, arg1, arg2, arg3, arg4, arg5, arg6);
  }

  /**
   * Unlike the other one-argument builders, this one wraps its argument in a one-element array and
   * builds an NaryApplication, not a UnaryApplication. Its evaluator is
   * DistributionEvaluators.standardNormal('P').
   */
  public static IAST cdfNormalDistP(final IExpr arg1) {
    return new NaryApplication(cdfNormalDistP, new IExpr[] { arg1 });
  }

  /**
   * fMax has builders for two, four and five arguments and no evaluator from initialize; fMin has
   * the same set.
   */
  public static IAST fMax(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(fMax, arg1, arg2);
  }

  /**
   * The evaluator is MatrixEvaluators.MatrixPower.
   */
  public static IAST ncalcMatrixPower(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(ncalcMatrixPower, arg1, arg2);
  }

  public static IAST secGradian(final IExpr arg1) {
    return new UnaryApplication(secGradian, arg1);
  }

  public static IAST tiPwrReg(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(tiPwrReg, arg1, arg2, arg3, arg4);
  }

  /**
   * In the angleResults loop VectorAngle is the head given minArgs 2 and maxArgs 2, which matches
   * this two-argument builder.
   */
  public static IAST vectorAngleDegree(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(vectorAngleDegree, arg1, arg2);
  }

  /**
   * Same one-element NaryApplication shape as cdfNormalDistP, with standardNormal('Q') as its
   * evaluator.
   */
  public static IAST cdfNormalDistQ(final IExpr arg1) {
    return new NaryApplication(cdfNormalDistQ, new IExpr[] { arg1 });
  }

  public static IAST fMax(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(fMax, arg1, arg2, arg3, arg4);
  }

  /**
   * The evaluator is StatListEvaluators.OneVarStats; builders exist for one and two arguments.
   */
  public static IAST ncalcOneVarStats(final IExpr arg1) {
    return new UnaryApplication(ncalcOneVarStats, arg1);
  }

  /**
   * sinDegree is row 0, column 0 of angleArguments, so it gets AngleArgument(Sin, DEGREE).
   * Following the rule given in initialize, SinDegree(30) is Sin(30·π/180) = Sin(π/6) = 1/2.
   */
  public static IAST sinDegree(final IExpr arg1) {
    return new UnaryApplication(sinDegree, arg1);
  }

  /**
   * The evaluator is StatListEvaluators.QuadReg, a separate class from the TiPolynomialReg used
   * for the linear, cubic and quartic ids.
   */
  public static IAST tiQuadReg(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(tiQuadReg, arg1, arg2);
  }

  /**
   * Column 1 of the VectorAngle row, so its AngleResult uses GRADIAN and exactly two arguments.
   */
  public static IAST vectorAngleGradian(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(vectorAngleGradian, arg1, arg2);
  }

  /**
   * Same one-element NaryApplication shape as cdfNormalDistP, with standardNormal('R') as its
   * evaluator.
   */
  public static IAST cdfNormalDistR(final IExpr arg1) {
    return new NaryApplication(cdfNormalDistR, new IExpr[] { arg1 });
  }

  public static IAST fMax(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5) {
    return new NaryApplication(fMax, arg1, arg2, arg3, arg4, arg5);
  }

  public static IAST ncalcOneVarStats(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(ncalcOneVarStats, arg1, arg2);
  }

  /**
   * Column 1 of the Sin row, so the unit is GRADIAN: SinGradian(100) is Sin(100·π/200) = Sin(π/2)
   * = 1.
   */
  public static IAST sinGradian(final IExpr arg1) {
    return new UnaryApplication(sinGradian, arg1);
  }

  public static IAST tiQuadReg(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(tiQuadReg, arg1, arg2, arg3);
  }

  /**
   * No evaluator is set for vectorCross in initialize.
   */
  public static IAST vectorCross(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(vectorCross, arg1, arg2);
  }

  /**
   * The evaluator is InferenceEvaluators.ANOVA; anova has builders for one through six arguments.
   */
  public static IAST anova(final IExpr arg1) {
    return new UnaryApplication(anova, arg1);
  }

  /**
   * calcPiecewise has builders for 2, 4, 6, 8 and 10 arguments, always an even count.
   */
  public static IAST calcPiecewise(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(calcPiecewise, arg1, arg2);
  }

  public static IAST fMin(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(fMin, arg1, arg2);
  }

  /**
   * The evaluator is StatListEvaluators.TwoVarStats; builders exist for two and three arguments.
   */
  public static IAST ncalcTwoVarStats(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(ncalcTwoVarStats, arg1, arg2);
  }

  /**
   * sincDegree sits in the angleArguments row for Sinc and gets AngleArgument(Sinc, DEGREE).
   */
  public static IAST sincDegree(final IExpr arg1) {
    return new UnaryApplication(sincDegree, arg1);
  }

  public static IAST tiQuadReg(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(tiQuadReg, arg1, arg2, arg3, arg4);
  }

  /**
   * Its evaluator is a MatrixEvaluators.MatrixTimes instance separate from matrixTimes's;
   * vectorTimes has its own VectorTimes class.
   */
  public static IAST vectorDot(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(vectorDot, arg1, arg2);
  }

  public static IAST anova(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(anova, arg1, arg2);
  }

  public static IAST calcPiecewise(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(calcPiecewise, arg1, arg2, arg3, arg4);
  }

  public static IAST fMin(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(fMin, arg1, arg2, arg3, arg4);
  }

  public static IAST ncalcTwoVarStats(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(ncalcTwoVarStats, arg1, arg2, arg3);
  }

  public static IAST sincGradian(final IExpr arg1) {
    return new UnaryApplication(sincGradian, arg1);
  }

  /**
   * The evaluator is TiPolynomialReg(4).
   */
  public static IAST tiQuartReg(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(tiQuartReg, arg1, arg2);
  }

  /**
   * The evaluator is MatrixEvaluators.VectorTimes.
   */
  public static IAST vectorTimes(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(vectorTimes, arg1, arg2);
  }

  public static IAST anova(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(anova, arg1, arg2, arg3);
  }

  public static IAST calcPiecewise(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5, final IExpr arg6) {
    return new NaryApplication(calcPiecewise, arg1, arg2, arg3, arg4, arg5, arg6);
  }

  public static IAST fMin(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5) {
    return new NaryApplication(fMin, arg1, arg2, arg3, arg4, arg5);
  }

  /**
   * The evaluator comes from DistributionEvaluators.normalCdf(); builders exist for two and four
   * arguments.
   */
  public static IAST normalCdf(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(normalCdf, arg1, arg2);
  }

  /**
   * The evaluator is ListEvaluators.Sort(false); sortA has one- and two-argument builders.
   */
  public static IAST sortA(final IExpr arg1) {
    return new UnaryApplication(sortA, arg1);
  }

  public static IAST tiQuartReg(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(tiQuartReg, arg1, arg2, arg3);
  }

  /**
   * zInterval has builders for three and four arguments and no evaluator from initialize.
   */
  public static IAST zInterval(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(zInterval, arg1, arg2, arg3);
  }

  public static IAST anova(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(anova, arg1, arg2, arg3, arg4);
  }

  public static IAST calcPiecewise(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5, final IExpr arg6, final IExpr arg7, final IExpr arg8) {
    return new NaryApplication(calcPiecewise, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
  }

  /**
   * Three arguments; the evaluator comes from DistributionEvaluators.fPdf().
   */
  public static IAST fpdf(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(fpdf, arg1, arg2, arg3);
  }

  public static IAST normalCdf(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(normalCdf, arg1, arg2, arg3, arg4);
  }

  public static IAST sortA(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(sortA, arg1, arg2);
  }

  public static IAST tiQuartReg(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(tiQuartReg, arg1, arg2, arg3, arg4);
  }

  public static IAST zInterval(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(zInterval, arg1, arg2, arg3, arg4);
  }

  public static IAST anova(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5) {
    return new NaryApplication(anova, arg1, arg2, arg3, arg4, arg5);
  }

  /**
   * Ten arguments is the largest calcPiecewise builder; there is no varargs form for it, so a
   * longer call needs a new overload.
   */
  public static IAST calcPiecewise(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5, final IExpr arg6, final IExpr arg7, final IExpr arg8, final IExpr arg9, final IExpr arg10)
  {
    return new NaryApplication(calcPiecewise, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10);
  }

  /**
   * The evaluator comes from ListEvaluators.fill().
   */
  public static IAST fill(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(fill, arg1, arg2);
  }

  /**
   * The evaluator comes from DistributionEvaluators.normalPdf(); builders exist for one and three
   * arguments.
   */
  public static IAST normalPdf(final IExpr arg1) {
    return new UnaryApplication(normalPdf, arg1);
  }

  /**
   * The evaluator is ListEvaluators.Sort(true); sortD has one- and two-argument builders.
   */
  public static IAST sortD(final IExpr arg1) {
    return new UnaryApplication(sortD, arg1);
  }

  /**
   * The one builder here that makes a NullaryApplication; the evaluator from ListEvaluators.rand()
   * serves it and the one-argument form.
   */
  public static IAST tiRand() {
    return new NullaryApplication(tiRand);
  }

  /**
   * The evaluator is InferenceEvaluators.ZTest; builders exist for four and five arguments.
   */
  public static IAST zTest(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(zTest, arg1, arg2, arg3, arg4);
  }

  public static IAST anova(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5, final IExpr arg6) {
    return new NaryApplication(anova, arg1, arg2, arg3, arg4, arg5, arg6);
  }

  public static IAST checkDimAtLeast(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(checkDimAtLeast, arg1, arg2);
  }

  /**
   * Three arguments; the evaluator is AngleEvaluators.FromDms.
   */
  public static IAST fromDms(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(fromDms, arg1, arg2, arg3);
  }

  public static IAST normalPdf(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(normalPdf, arg1, arg2, arg3);
  }

  public static IAST sortD(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(sortD, arg1, arg2);
  }

  /**
   * One-argument form of tiRand, built as a UnaryApplication under the same id as the nullary
   * form.
   */
  public static IAST tiRand(final IExpr arg1) {
    return new UnaryApplication(tiRand, arg1);
  }

  public static IAST zTest(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5) {
    return new NaryApplication(zTest, arg1, arg2, arg3, arg4, arg5);
  }

  /**
   * No evaluator is set for anova2 in initialize.
   */
  public static IAST anova2(final IExpr arg1) {
    return new UnaryApplication(anova2, arg1);
  }

  public static IAST checkNonZeroNumber(final IExpr arg1) {
    return new UnaryApplication(checkNonZeroNumber, arg1);
  }

  /**
   * The evaluator is a RangeEvaluator over NIntegrate, a separate instance from the ones for the
   * other integral ids.
   */
  public static IAST gaussKronrodIntegral(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(gaussKronrodIntegral, arg1, arg2, arg3, arg4);
  }

  /**
   * The evaluator is NumberEvaluators.Nullity.
   */
  public static IAST nullity(final IExpr arg1) {
    return new UnaryApplication(nullity, arg1);
  }

  /**
   * Three arguments; the evaluator comes from DistributionEvaluators.tCdf().
   */
  public static IAST tcdf(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(tcdf, arg1, arg2, arg3);
  }

  /**
   * The evaluator comes from ListEvaluators.round(); builders exist for one and two arguments.
   */
  public static IAST tiRound(final IExpr arg1) {
    return new UnaryApplication(tiRound, arg1);
  }

  /**
   * No evaluator is set for calcRate in initialize.
   */
  public static IAST calcRate(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(calcRate, arg1, arg2, arg3, arg4);
  }

  /**
   * The evaluator is MatrixEvaluators.AbsVector.
   */
  public static IAST absVector(final IExpr arg1) {
    return new UnaryApplication(absVector, arg1);
  }

  /**
   * Three arguments; the evaluator comes from DistributionEvaluators.chiSquareCdf().
   */
  public static IAST chiSquareCdf(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(chiSquareCdf, arg1, arg2, arg3);
  }

  /**
   * The evaluator is DistributionEvaluators.geomet(true).
   */
  public static IAST geometCdf(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(geometCdf, arg1, arg2);
  }

  /**
   * Three arguments. numericDerivative gets the flag 96 and NumberEvaluators.NumericDerivative.
   */
  public static IAST numericDerivative(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(numericDerivative, arg1, arg2, arg3);
  }

  /**
   * tInterval has builders for two, three and four arguments and no evaluator from initialize.
   */
  public static IAST tInterval(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(tInterval, arg1, arg2);
  }

  public static IAST tiRound(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(tiRound, arg1, arg2);
  }

  public static IAST calcRateEff(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(calcRateEff, arg1, arg2, arg3, arg4);
  }

  /**
   * The evaluator is AngleResult(Arg, C1, 1, 1): the plain form passes the unit one where
   * angleDegree and angleGradian pass DEGREE and GRADIAN.
   */
  public static IAST angle(final IExpr arg1) {
    return new UnaryApplication(angle, arg1);
  }

  /**
   * Three arguments; the evaluator is InferenceEvaluators.ChiSquareGOFTest.
   */
  public static IAST chiSquareGofTest(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(chiSquareGofTest, arg1, arg2, arg3);
  }

  /**
   * The evaluator is DistributionEvaluators.geomet(false).
   */
  public static IAST geometPdf(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(geometPdf, arg1, arg2);
  }

  public static IAST numericListQ(final IExpr arg1) {
    return new UnaryApplication(numericListQ, arg1);
  }

  public static IAST tInterval(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(tInterval, arg1, arg2, arg3);
  }

  /**
   * Five arguments. The evaluator is SequenceEvaluators.SeqFunc, and the id has the flag 96.
   */
  public static IAST tiSeqFunc(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5) {
    return new NaryApplication(tiSeqFunc, arg1, arg2, arg3, arg4, arg5);
  }

  /**
   * Six arguments; no evaluator is set for calcVars in initialize.
   */
  public static IAST calcVars(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5, final IExpr arg6) {
    return new NaryApplication(calcVars, arg1, arg2, arg3, arg4, arg5, arg6);
  }

  /**
   * The evaluator is AngleResult(Arg, DEGREE, 1, 1).
   */
  public static IAST angleDegree(final IExpr arg1) {
    return new UnaryApplication(angleDegree, arg1);
  }

  /**
   * The evaluator comes from DistributionEvaluators.chiSquarePdf().
   */
  public static IAST chiSquarePdf(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(chiSquarePdf, arg1, arg2);
  }

  /**
   * getRegDataError has two- and three-argument builders and no evaluator from initialize.
   */
  public static IAST getRegDataError(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(getRegDataError, arg1, arg2);
  }

  /**
   * Three arguments; no evaluator is set for onePropZInt.
   */
  public static IAST onePropZInt(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(onePropZInt, arg1, arg2, arg3);
  }

  public static IAST tInterval(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(tInterval, arg1, arg2, arg3, arg4);
  }

  /**
   * Three arguments. The evaluator is SequenceEvaluators.SeqGetCache, and this id is flagged with
   * 32.
   */
  public static IAST tiSeqGetCache(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(tiSeqGetCache, arg1, arg2, arg3);
  }

  /**
   * Eight arguments in an NaryApplication; no evaluator is set for this id in initialize.
   */
  public static IAST iNewton3(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5, final IExpr arg6, final IExpr arg7, final IExpr arg8) {
    return new NaryApplication(iNewton3, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
  }

  /**
   * The evaluator is AngleResult(Arg, GRADIAN, 1, 1).
   */
  public static IAST angleGradian(final IExpr arg1) {
    return new UnaryApplication(angleGradian, arg1);
  }

  /**
   * Two arguments; the evaluator is InferenceEvaluators.ChiSquareTest.
   */
  public static IAST chiSquareTest(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(chiSquareTest, arg1, arg2);
  }

  public static IAST getRegDataError(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(getRegDataError, arg1, arg2, arg3);
  }

  /**
   * Four arguments; the evaluator is InferenceEvaluators.OnePropZTest.
   */
  public static IAST onePropZTest(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(onePropZTest, arg1, arg2, arg3, arg4);
  }

  /**
   * The evaluator comes from DistributionEvaluators.tPdf().
   */
  public static IAST tpdf(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(tpdf, arg1, arg2);
  }

  /**
   * The evaluator is TiNonlinearReg(true), the same class tiLogisticReg gets with false.
   */
  public static IAST tiSinReg(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(tiSinReg, arg1, arg2);
  }


  /**
   * Creates a function id with the next free number and records its name under that id.
   */
  public static FunctionId register(final String name) {
    // The post-increment gives createFunction the current value and then advances the counter, so
    // two calls in a row get consecutive numbers, for example 1870 and then 1871. The name is not
    // checked against earlier ones; registering the same string twice yields two ids with two
    // numbers.
    FunctionId id = BuiltinSymbol.createFunction(name, nameCounter++);
    // The entry is keyed by id.getId(), the number the id reports, not directly by the counter
    // value passed in.
    NameTable.functionNames.put(id.getId(), name);
    return id;
  }
  
  /**
   * Runs the setup routines, then sets the flags of some registered functions.
   */
  public static void initialize() {
    // Calling this static method first triggers class initialization, so every register and
    // createSymbol call above has already run when initSymbols starts. It runs before any flag or
    // evaluator is attached here.
    org.matheclipse.core.expression.F.initSymbols();
    // All addFlags calls come before the first setEvaluator. The value 96 goes to thirteen ids,
    // from debugPrint through tiNonRecurSeqFunc below, while tiSeqGetCache is given 32 instead.
    debugPrint.addFlags(96);
    undefinedIntegrate.addFlags(96);
    dIntegrate.addFlags(96);
    // dIntegrate and tiTable are the two ids given 24576, each in a call of its own.
    dIntegrate.addFlags(24576);
    dnIntegrate.addFlags(96);
    dSum.addFlags(96);
    dProduct.addFlags(96);
    dLimit.addFlags(96);
    limFromBelow.addFlags(96);
    limFromAbove.addFlags(96);
    numericDerivative.addFlags(96);
    // tiTable is the one id given 262624 and receives three addFlags calls in all.
    tiTable.addFlags(262624);
    tiTable.addFlags(24576);
    tiTable.addFlags(96);
    tiSeqGetCache.addFlags(32);
    tiSeqFunc.addFlags(96);
    tiNonRecurSeqFunc.addFlags(96);
    // The evaluators are attached one id at a time; an id left out of this method keeps no
    // evaluator from it.
    percent.setEvaluator(new PercentEvaluator());
    calcPiecewise.setEvaluator(new CalcPiecewiseEvaluator());
    // RangeEvaluator is built with a library head: Sum for dSum, Product for dProduct, and
    // NIntegrate for dnIntegrate and the three ...Integral ids further down.
    dSum.setEvaluator(new RangeEvaluator(BuiltinSymbol.Sum));
    dProduct.setEvaluator(new RangeEvaluator(BuiltinSymbol.Product));
    dLimit.setEvaluator(new LimitEvaluator());
    permutation.setEvaluator(new PermutationEvaluator());
    // The ncalc stats ids use OneVarStats and TwoVarStats, distinct from the TiOneVarStats and
    // TiTwoVarStats set a few lines below for the ti ids.
    ncalcOneVarStats.setEvaluator(new StatListEvaluators.OneVarStats());
    ncalcTwoVarStats.setEvaluator(new StatListEvaluators.TwoVarStats());
    // LinReg takes a model string, one per id: "x", "ln", "1/x", "e^bx", "b^x" and "x^b". The
    // string is the only argument that tells these six evaluators apart.
    tiLinReg2.setEvaluator(new StatListEvaluators.LinReg("x"));
    tiLnReg.setEvaluator(new StatListEvaluators.LinReg("ln"));
    tiInverseReg.setEvaluator(new StatListEvaluators.LinReg("1/x"));
    tiEulerExpReg.setEvaluator(new StatListEvaluators.LinReg("e^bx"));
    tiExpReg.setEvaluator(new StatListEvaluators.LinReg("b^x"));
    tiPwrReg.setEvaluator(new StatListEvaluators.LinReg("x^b"));
    // tiQuadReg gets the dedicated QuadReg class rather than TiPolynomialReg with a degree
    // argument.
    tiQuadReg.setEvaluator(new StatListEvaluators.QuadReg());
    tiOneVarStats.setEvaluator(new StatListEvaluators.TiOneVarStats());
    tiTwoVarStats.setEvaluator(new StatListEvaluators.TiTwoVarStats());
    // TiPolynomialReg receives 1, 3 and 4 for tiLinReg, tiCubicReg and tiQuartReg respectively.
    tiLinReg.setEvaluator(new StatListEvaluators.TiPolynomialReg(1));
    tiCubicReg.setEvaluator(new StatListEvaluators.TiPolynomialReg(3));
    tiQuartReg.setEvaluator(new StatListEvaluators.TiPolynomialReg(4));
    // TiNonlinearReg receives false for tiLogisticReg; tiSinReg gets true further down, after the
    // inference evaluators.
    tiLogisticReg.setEvaluator(new StatListEvaluators.TiNonlinearReg(false));
    // Each sequence id gets its own SequenceEvaluators class: SeqFunc, SeqGetCache,
    // NonRecurSeqFunc and Table.
    tiSeqFunc.setEvaluator(new SequenceEvaluators.SeqFunc());
    tiSeqGetCache.setEvaluator(new SequenceEvaluators.SeqGetCache());
    tiNonRecurSeqFunc.setEvaluator(new SequenceEvaluators.NonRecurSeqFunc());
    tiTable.setEvaluator(new SequenceEvaluators.Table());
    // Each test id gets its own InferenceEvaluators class; anova, set a few lines below, is the
    // one non-test id in this group.
    zTest.setEvaluator(new InferenceEvaluators.ZTest());
    tiTTest.setEvaluator(new InferenceEvaluators.TTest());
    onePropZTest.setEvaluator(new InferenceEvaluators.OnePropZTest());
    twoSampZTest.setEvaluator(new InferenceEvaluators.TwoSampZTest());
    twoSampTTest.setEvaluator(new InferenceEvaluators.TwoSampTTest());
    twoPropZTest.setEvaluator(new InferenceEvaluators.TwoPropZTest());
    twoSampFTest.setEvaluator(new InferenceEvaluators.TwoSampFTest());
    chiSquareTest.setEvaluator(new InferenceEvaluators.ChiSquareTest());
    chiSquareGofTest.setEvaluator(new InferenceEvaluators.ChiSquareGOFTest());
    linRegTTest.setEvaluator(new InferenceEvaluators.LinRegTTest());
    anova.setEvaluator(new InferenceEvaluators.ANOVA());
    tiSinReg.setEvaluator(new StatListEvaluators.TiNonlinearReg(true));
    // The tvm evaluators are all Solve instances, told apart only by the target constant from
    // TvmEvaluators.
    tvmN.setEvaluator(new TvmEvaluators.Solve(TvmEvaluators.N));
    tvmIr.setEvaluator(new TvmEvaluators.Solve(TvmEvaluators.IR));
    tvmPv.setEvaluator(new TvmEvaluators.Solve(TvmEvaluators.PV));
    tvmPmt.setEvaluator(new TvmEvaluators.Solve(TvmEvaluators.PMT));
    tvmFv.setEvaluator(new TvmEvaluators.Solve(TvmEvaluators.FV));
    // An angle argument in the unit: SinDegree(x) is Sin(x·π/180), SinGradian(x) Sin(x·π/200).
    FunctionId[][] angleArguments = {{sinDegree, sinGradian}, {cosDegree, cosGradian}, {tanDegree, tanGradian},
        {cotDegree, cotGradian}, {secDegree, secGradian}, {cscDegree, cscGradian}, {sincDegree, sincGradian},
        {haversineDegree, haversineGradian}, {inverseGudermannianDegree, inverseGudermannianGradian}};
    // argumentHeads must list its heads in the same order as the rows of angleArguments: row i
    // pairs with head i, so row 0 gets Sin and row 8 InverseGudermannian. Both hold nine entries.
    // A shorter heads array would make the loop throw ArrayIndexOutOfBoundsException; a longer one
    // would leave its extra heads unused.
    ISymbol[] argumentHeads = {BuiltinSymbol.Sin, BuiltinSymbol.Cos, BuiltinSymbol.Tan, BuiltinSymbol.Cot,
        BuiltinSymbol.Sec, BuiltinSymbol.Csc, BuiltinSymbol.Sinc, BuiltinSymbol.Haversine,
        BuiltinSymbol.InverseGudermannian};
    // For each row, column 0 gets DEGREE and column 1 GRADIAN, so a pair written the other way
    // round would swap the units without any error. For i = 1, cosDegree gets AngleArgument(Cos,
    // DEGREE) and cosGradian AngleArgument(Cos, GRADIAN).
    for (int i = 0; i < angleArguments.length; i++) {
      angleArguments[i][0].setEvaluator(new AngleEvaluators.AngleArgument(argumentHeads[i], AngleEvaluators.DEGREE));
      angleArguments[i][1].setEvaluator(new AngleEvaluators.AngleArgument(argumentHeads[i], AngleEvaluators.GRADIAN));
    }
    // An angle result in the unit: ArcSinDegree(x) is ArcSin(x)·180/π.
    FunctionId[][] angleResults = {{arcSinDegree, arcSinGradian}, {arcCosDegree, arcCosGradian},
        {arcTanDegree, arcTanGradian}, {arcCotDegree, arcCotGradian}, {arcSecDegree, arcSecGradian},
        {arcCscDegree, arcCscGradian}, {argDegree, argGradian}, {vectorAngleDegree, vectorAngleGradian},
        {gudermannianDegree, gudermannianGradian}, {inverseHaversineDegree, inverseHaversineGradian}};
    // Ten heads for the ten rows of angleResults, in the same order: row 6 pairs argDegree and
    // argGradian with Arg, row 7 the vector-angle ids with VectorAngle, row 9 the inverse
    // haversine ids with InverseHaversine.
    ISymbol[] resultHeads = {BuiltinSymbol.ArcSin, BuiltinSymbol.ArcCos, BuiltinSymbol.ArcTan, BuiltinSymbol.ArcCot,
        BuiltinSymbol.ArcSec, BuiltinSymbol.ArcCsc, BuiltinSymbol.Arg, BuiltinSymbol.VectorAngle,
        BuiltinSymbol.Gudermannian, BuiltinSymbol.InverseHaversine};
    for (int i = 0; i < angleResults.length; i++) {
      ISymbol head = resultHeads[i];
      // Heads are compared with ==, which matches because resultHeads holds the same BuiltinSymbol
      // constants. For i = 7 (VectorAngle) this gives minArgs 2 and, since the head is not ArcTan,
      // maxArgs 2; for i = 2 (ArcTan) it gives 1 and 2; every other row gives 1 and 1.
      int minArgs = head == BuiltinSymbol.VectorAngle ? 2 : 1;
      // ArcTan also takes the point (x, y), as the polar conversion of a complex number gives it
      int maxArgs = head == BuiltinSymbol.ArcTan ? 2 : minArgs;
      // Column 0 of each row gets DEGREE and column 1 GRADIAN, with the same argument bounds for
      // both.
      angleResults[i][0].setEvaluator(new AngleEvaluators.AngleResult(head, AngleEvaluators.DEGREE, minArgs, maxArgs));
      angleResults[i][1].setEvaluator(new AngleEvaluators.AngleResult(head, AngleEvaluators.GRADIAN, minArgs, maxArgs));
    }
    // angle and its degree and gradian forms use AngleResult over Arg with exactly one argument.
    // The plain form passes C1, the library's one, where the other two pass DEGREE or GRADIAN.
    angle.setEvaluator(new AngleEvaluators.AngleResult(BuiltinSymbol.Arg, BuiltinSymbol.C1, 1, 1));
    angleDegree.setEvaluator(new AngleEvaluators.AngleResult(BuiltinSymbol.Arg, AngleEvaluators.DEGREE, 1, 1));
    angleGradian.setEvaluator(new AngleEvaluators.AngleResult(BuiltinSymbol.Arg, AngleEvaluators.GRADIAN, 1, 1));
    // The rectToPolarTheta ids use ArcTan like the arcTan rows, but with both bounds 2, so a
    // single argument is outside their range, while the arcTan rows accept one or two.
    rectToPolarTheta.setEvaluator(new AngleEvaluators.AngleResult(BuiltinSymbol.ArcTan, BuiltinSymbol.C1, 2, 2));
    rectToPolarThetaDegree.setEvaluator(new AngleEvaluators.AngleResult(BuiltinSymbol.ArcTan, AngleEvaluators.DEGREE, 2, 2));
    rectToPolarThetaGradian.setEvaluator(new AngleEvaluators.AngleResult(BuiltinSymbol.ArcTan, AngleEvaluators.GRADIAN, 2, 2));
    // RectToPolarR takes no constructor arguments, unlike the theta ids, which reuse AngleResult.
    rectToPolarR.setEvaluator(new AngleEvaluators.RectToPolarR());
    // PolarToRect is built with Cos for the X ids and Sin for the Y ids, each with unit C1, DEGREE
    // or GRADIAN: six ids, one per combination.
    polarToRectX.setEvaluator(new AngleEvaluators.PolarToRect(BuiltinSymbol.Cos, BuiltinSymbol.C1));
    polarToRectXDegree.setEvaluator(new AngleEvaluators.PolarToRect(BuiltinSymbol.Cos, AngleEvaluators.DEGREE));
    polarToRectXGradian.setEvaluator(new AngleEvaluators.PolarToRect(BuiltinSymbol.Cos, AngleEvaluators.GRADIAN));
    polarToRectY.setEvaluator(new AngleEvaluators.PolarToRect(BuiltinSymbol.Sin, BuiltinSymbol.C1));
    polarToRectYDegree.setEvaluator(new AngleEvaluators.PolarToRect(BuiltinSymbol.Sin, AngleEvaluators.DEGREE));
    polarToRectYGradian.setEvaluator(new AngleEvaluators.PolarToRect(BuiltinSymbol.Sin, AngleEvaluators.GRADIAN));
    // Conversion takes a factor: DEGREE and GRADIAN for the conversions to radians, and their
    // reciprocals through Power(…, CN1) for the conversions back.
    degreeToRadian.setEvaluator(new AngleEvaluators.Conversion(AngleEvaluators.DEGREE));
    gradianToRadian.setEvaluator(new AngleEvaluators.Conversion(AngleEvaluators.GRADIAN));
    radianToDegree.setEvaluator(new AngleEvaluators.Conversion(BuiltinSymbol.Power(AngleEvaluators.DEGREE, BuiltinSymbol.CN1)));
    radianToGradian.setEvaluator(new AngleEvaluators.Conversion(BuiltinSymbol.Power(AngleEvaluators.GRADIAN, BuiltinSymbol.CN1)));
    // QQ(10, 9) is the rational 10/9: a right angle of 90 degrees times 10/9 gives 100 gradians,
    // and QQ(9, 10) takes 100 gradians back to 90 degrees. The rational factors keep these two
    // conversions exact.
    degreeToGradian.setEvaluator(new AngleEvaluators.Conversion(BuiltinSymbol.QQ(10, 9)));
    gradianToDegree.setEvaluator(new AngleEvaluators.Conversion(BuiltinSymbol.QQ(9, 10)));
    // FromDms takes no constructor arguments; its builder supplies three arguments.
    fromDms.setEvaluator(new AngleEvaluators.FromDms());
    // vectorDot below is given its own MatrixTimes instance, the same class as matrixTimes, while
    // vectorTimes and listTimes have classes of their own.
    matrixTimes.setEvaluator(new MatrixEvaluators.MatrixTimes());
    vectorDot.setEvaluator(new MatrixEvaluators.MatrixTimes());
    vectorTimes.setEvaluator(new MatrixEvaluators.VectorTimes());
    listTimes.setEvaluator(new MatrixEvaluators.ListTimes());
    ncalcMatrixPower.setEvaluator(new MatrixEvaluators.MatrixPower());
    absVector.setEvaluator(new MatrixEvaluators.AbsVector());
    diagonalization.setEvaluator(new MatrixEvaluators.Diagonalization());
    ref.setEvaluator(new MatrixEvaluators.Ref());
    // Most distribution evaluators come from static factory methods rather than new. The paired
    // factories take a boolean, false for the pdf id and true for the cdf id, as the binom,
    // poisson, geomet, dialogBinomial and dialogPoisson lines below show.
    normalPdf.setEvaluator(DistributionEvaluators.normalPdf());
    normalCdf.setEvaluator(DistributionEvaluators.normalCdf());
    invNorm.setEvaluator(DistributionEvaluators.invNorm());
    invT.setEvaluator(DistributionEvaluators.invT());
    tpdf.setEvaluator(DistributionEvaluators.tPdf());
    tcdf.setEvaluator(DistributionEvaluators.tCdf());
    chiSquarePdf.setEvaluator(DistributionEvaluators.chiSquarePdf());
    chiSquareCdf.setEvaluator(DistributionEvaluators.chiSquareCdf());
    fpdf.setEvaluator(DistributionEvaluators.fPdf());
    fcdf.setEvaluator(DistributionEvaluators.fCdf());
    binomPdf.setEvaluator(DistributionEvaluators.binom(false));
    binomCdf.setEvaluator(DistributionEvaluators.binom(true));
    poissonPdf.setEvaluator(DistributionEvaluators.poisson(false));
    poissonCdf.setEvaluator(DistributionEvaluators.poisson(true));
    geometPdf.setEvaluator(DistributionEvaluators.geomet(false));
    geometCdf.setEvaluator(DistributionEvaluators.geomet(true));
    // The cw880 ids get the dialog factories; the similarly named cwNormalPdf, cwNormalCdf and
    // cwInvNormal ids are not set anywhere in this method.
    cw880NormalPdf.setEvaluator(DistributionEvaluators.dialogNormalPdf());
    cw880NormalCdf.setEvaluator(DistributionEvaluators.dialogNormalCdf());
    cw880InvNormal.setEvaluator(DistributionEvaluators.dialogInvNormal());
    cwBinomialPdf.setEvaluator(DistributionEvaluators.dialogBinomial(false));
    cwBinomialCdf.setEvaluator(DistributionEvaluators.dialogBinomial(true));
    cwPoissonPdf.setEvaluator(DistributionEvaluators.dialogPoisson(false));
    cwPoissonCdf.setEvaluator(DistributionEvaluators.dialogPoisson(true));
    // standardNormal is chosen by the characters 'P', 'Q' and 'R', one per cdfNormalDist id.
    cdfNormalDistP.setEvaluator(DistributionEvaluators.standardNormal('P'));
    cdfNormalDistQ.setEvaluator(DistributionEvaluators.standardNormal('Q'));
    cdfNormalDistR.setEvaluator(DistributionEvaluators.standardNormal('R'));
    randomInt.setEvaluator(DistributionEvaluators.randomInt());
    cwRoundOff.setEvaluator(new DistributionEvaluators.RoundOff());
    realSurd.setEvaluator(new NumberEvaluators.RealSurd());
    mixedFraction.setEvaluator(new NumberEvaluators.MixedFraction());
    // The direction values are CN1 for limFromAbove and C1 for limFromBelow.
    limFromAbove.setEvaluator(new NumberEvaluators.OneSidedLimit(BuiltinSymbol.CN1));
    limFromBelow.setEvaluator(new NumberEvaluators.OneSidedLimit(BuiltinSymbol.C1));
    numericDerivative.setEvaluator(new NumberEvaluators.NumericDerivative());
    remainder.setEvaluator(new NumberEvaluators.Remainder());
    // These four integral ids each get a new RangeEvaluator over NIntegrate; all four builders
    // take four arguments.
    dnIntegrate.setEvaluator(new RangeEvaluator(BuiltinSymbol.NIntegrate));
    gaussKronrodIntegral.setEvaluator(new RangeEvaluator(BuiltinSymbol.NIntegrate));
    rombergIntegral.setEvaluator(new RangeEvaluator(BuiltinSymbol.NIntegrate));
    legendreGaussIntegral.setEvaluator(new RangeEvaluator(BuiltinSymbol.NIntegrate));
    calcPiecewise.setEvaluator(new NumberEvaluators.Piecewise());
    nullity.setEvaluator(new NumberEvaluators.Nullity());
    // statistic wraps a library head: Mean, Median, StandardDeviation or Variance, one per ti id.
    tiMean.setEvaluator(ListEvaluators.statistic(BuiltinSymbol.Mean));
    tiMedian.setEvaluator(ListEvaluators.statistic(BuiltinSymbol.Median));
    tiStdDev.setEvaluator(ListEvaluators.statistic(BuiltinSymbol.StandardDeviation));
    tiVariance.setEvaluator(ListEvaluators.statistic(BuiltinSymbol.Variance));
    // range(false) goes to tiSum and range(true) to tiProd; both ids have builders for one and
    // three arguments.
    tiSum.setEvaluator(ListEvaluators.range(false));
    tiProd.setEvaluator(ListEvaluators.range(true));
    dim.setEvaluator(ListEvaluators.dim());
    augment.setEvaluator(ListEvaluators.augment());
    fill.setEvaluator(ListEvaluators.fill());
    listSequence.setEvaluator(ListEvaluators.sequence());
    // Kernel is built with a library head and two integers. The pairs line up with the builders:
    // deltaList, cumSum and rref have one-argument builders only, maxList and minList have one-
    // and two-argument ones.
    deltaList.setEvaluator(new ListEvaluators.Kernel(BuiltinSymbol.Differences, 1, 1));
    cumSum.setEvaluator(new ListEvaluators.Kernel(BuiltinSymbol.Accumulate, 1, 1));
    maxList.setEvaluator(new ListEvaluators.Kernel(BuiltinSymbol.Max, 1, 2));
    minList.setEvaluator(new ListEvaluators.Kernel(BuiltinSymbol.Min, 1, 2));
    rref.setEvaluator(new ListEvaluators.Kernel(BuiltinSymbol.RowReduce, 1, 1));
    // Sort(false) serves the ascending sortA and Sort(true) the descending sortD.
    sortA.setEvaluator(new ListEvaluators.Sort(false));
    sortD.setEvaluator(new ListEvaluators.Sort(true));
    tiRound.setEvaluator(ListEvaluators.round());
    randM.setEvaluator(ListEvaluators.randM());
    randIntNoRep.setEvaluator(ListEvaluators.randIntNoRep());
    tiRand.setEvaluator(ListEvaluators.rand());
    // RowOperation is keyed by the strings "rowSwap", "row+", "*row" and "*row+". The first three
    // builders take three arguments, rowMultiplyPlus takes four.
    rowSwap.setEvaluator(new ListEvaluators.RowOperation("rowSwap"));
    rowPlus.setEvaluator(new ListEvaluators.RowOperation("row+"));
    rowMultiply.setEvaluator(new ListEvaluators.RowOperation("*row"));
    rowMultiplyPlus.setEvaluator(new ListEvaluators.RowOperation("*row+"));
    // SortBy follows the same boolean convention as Sort: false for ascending, true for
    // descending.
    cwSortAscendingBy.setEvaluator(new ListEvaluators.SortBy(false));
    cwSortDescendingBy.setEvaluator(new ListEvaluators.SortBy(true));
  }

  /**
   * No evaluator is set for approx in initialize.
   */
  public static IAST approx(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(approx, arg1, arg2);
  }

  /**
   * circlePointsDegree and circlePointsGradian are in neither angle table, and initialize sets no
   * evaluator for them.
   */
  public static IAST circlePointsDegree(final IExpr arg1) {
    return new UnaryApplication(circlePointsDegree, arg1);
  }

  /**
   * The evaluator is Conversion(QQ(9, 10)), the inverse factor of degreeToGradian's.
   */
  public static IAST gradianToDegree(final IExpr arg1) {
    return new UnaryApplication(gradianToDegree, arg1);
  }

  /**
   * The evaluator is a PercentEvaluator.
   */
  public static IAST percent(final IExpr arg1) {
    return new UnaryApplication(percent, arg1);
  }

  /**
   * tanDegree sits in the angleArguments row for Tan and gets AngleArgument(Tan, DEGREE).
   */
  public static IAST tanDegree(final IExpr arg1) {
    return new UnaryApplication(tanDegree, arg1);
  }

  public static IAST tiSinReg(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(tiSinReg, arg1, arg2, arg3);
  }

  /**
   * arcCosDegree sits in the angleResults row for ArcCos and takes exactly one argument.
   */
  public static IAST arcCosDegree(final IExpr arg1) {
    return new UnaryApplication(arcCosDegree, arg1);
  }

  public static IAST circlePointsGradian(final IExpr arg1) {
    return new UnaryApplication(circlePointsGradian, arg1);
  }

  /**
   * The evaluator is Conversion(GRADIAN).
   */
  public static IAST gradianToRadian(final IExpr arg1) {
    return new UnaryApplication(gradianToRadian, arg1);
  }

  /**
   * The evaluator is a PermutationEvaluator.
   */
  public static IAST permutation(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(permutation, arg1, arg2);
  }

  public static IAST tanGradian(final IExpr arg1) {
    return new UnaryApplication(tanGradian, arg1);
  }

  public static IAST tiSinReg(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(tiSinReg, arg1, arg2, arg3, arg4);
  }

  /**
   * tiTTest has builders for three, four and five arguments; its evaluator is
   * InferenceEvaluators.TTest.
   */
  public static IAST tiTTest(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(tiTTest, arg1, arg2, arg3);
  }

  public static IAST arcCosGradian(final IExpr arg1) {
    return new UnaryApplication(arcCosGradian, arg1);
  }

  /**
   * cosDegree is row 1, column 0 of angleArguments.
   */
  public static IAST cosDegree(final IExpr arg1) {
    return new UnaryApplication(cosDegree, arg1);
  }

  /**
   * Gudermannian is in the angleResults table while InverseGudermannian is in angleArguments. For
   * haversine it is the other way round: Haversine takes an angle argument and InverseHaversine
   * gives an angle result.
   */
  public static IAST gudermannianDegree(final IExpr arg1) {
    return new UnaryApplication(gudermannianDegree, arg1);
  }

  /**
   * The evaluator is DistributionEvaluators.poisson(true).
   */
  public static IAST poissonCdf(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(poissonCdf, arg1, arg2);
  }

  /**
   * The evaluator is TiPolynomialReg(3).
   */
  public static IAST tiCubicReg(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(tiCubicReg, arg1, arg2);
  }

  /**
   * The evaluator is ListEvaluators.statistic(StandardDeviation); builders exist for one and two
   * arguments.
   */
  public static IAST tiStdDev(final IExpr arg1) {
    return new UnaryApplication(tiStdDev, arg1);
  }

  public static IAST tiTTest(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(tiTTest, arg1, arg2, arg3, arg4);
  }

  public static IAST arcCotDegree(final IExpr arg1) {
    return new UnaryApplication(arcCotDegree, arg1);
  }

  public static IAST cosGradian(final IExpr arg1) {
    return new UnaryApplication(cosGradian, arg1);
  }

  public static IAST gudermannianGradian(final IExpr arg1) {
    return new UnaryApplication(gudermannianGradian, arg1);
  }

  /**
   * The evaluator is DistributionEvaluators.poisson(false).
   */
  public static IAST poissonPdf(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(poissonPdf, arg1, arg2);
  }

  public static IAST tiCubicReg(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(tiCubicReg, arg1, arg2, arg3);
  }

  public static IAST tiStdDev(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(tiStdDev, arg1, arg2);
  }

  public static IAST tiTTest(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5) {
    return new NaryApplication(tiTTest, arg1, arg2, arg3, arg4, arg5);
  }

  public static IAST arcCotGradian(final IExpr arg1) {
    return new UnaryApplication(arcCotGradian, arg1);
  }

  public static IAST cotDegree(final IExpr arg1) {
    return new UnaryApplication(cotDegree, arg1);
  }

  /**
   * haversineDegree sits in the angleArguments row for Haversine and gets AngleArgument(Haversine,
   * DEGREE).
   */
  public static IAST haversineDegree(final IExpr arg1) {
    return new UnaryApplication(haversineDegree, arg1);
  }

  /**
   * The evaluator is PolarToRect(Cos, C1).
   */
  public static IAST polarToRectX(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(polarToRectX, arg1, arg2);
  }

  public static IAST tiCubicReg(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(tiCubicReg, arg1, arg2, arg3, arg4);
  }

  /**
   * The evaluator is ListEvaluators.range(false); tiSum has builders for one and three arguments
   * but none for two.
   */
  public static IAST tiSum(final IExpr arg1) {
    return new UnaryApplication(tiSum, arg1);
  }

  public static IAST arcCscDegree(final IExpr arg1) {
    return new UnaryApplication(arcCscDegree, arg1);
  }

  public static IAST cotGradian(final IExpr arg1) {
    return new UnaryApplication(cotGradian, arg1);
  }

  public static IAST haversineGradian(final IExpr arg1) {
    return new UnaryApplication(haversineGradian, arg1);
  }

  /**
   * The evaluator is PolarToRect(Cos, DEGREE).
   */
  public static IAST polarToRectXDegree(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(polarToRectXDegree, arg1, arg2);
  }

  /**
   * The evaluator is LinReg with model string "e^bx".
   */
  public static IAST tiEulerExpReg(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(tiEulerExpReg, arg1, arg2);
  }

  public static IAST tiSum(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(tiSum, arg1, arg2, arg3);
  }

  public static IAST arcCscGradian(final IExpr arg1) {
    return new UnaryApplication(arcCscGradian, arg1);
  }

  public static IAST cscDegree(final IExpr arg1) {
    return new UnaryApplication(cscDegree, arg1);
  }

  /**
   * No evaluator is set for iSurd in initialize, unlike realSurd.
   */
  public static IAST iSurd(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(iSurd, arg1, arg2);
  }

  public static IAST polarToRectXGradian(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(polarToRectXGradian, arg1, arg2);
  }

  public static IAST tiEulerExpReg(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(tiEulerExpReg, arg1, arg2, arg3);
  }

  /**
   * Five arguments. tiTable has three flag values and SequenceEvaluators.Table as its evaluator.
   */
  public static IAST tiTable(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5) {
    return new NaryApplication(tiTable, arg1, arg2, arg3, arg4, arg5);
  }

  public static IAST arcSecDegree(final IExpr arg1) {
    return new UnaryApplication(arcSecDegree, arg1);
  }

  public static IAST cscGradian(final IExpr arg1) {
    return new UnaryApplication(cscGradian, arg1);
  }

  /**
   * The evaluator comes from DistributionEvaluators.invNorm(); builders exist for one and three
   * arguments.
   */
  public static IAST invNorm(final IExpr arg1) {
    return new UnaryApplication(invNorm, arg1);
  }

  /**
   * The evaluator is PolarToRect(Sin, C1).
   */
  public static IAST polarToRectY(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(polarToRectY, arg1, arg2);
  }

  public static IAST tiEulerExpReg(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(tiEulerExpReg, arg1, arg2, arg3, arg4);
  }

  /**
   * The evaluator is StatListEvaluators.TiTwoVarStats; builders exist for two and three arguments.
   */
  public static IAST tiTwoVarStats(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(tiTwoVarStats, arg1, arg2);
  }

  public static IAST arcSecGradian(final IExpr arg1) {
    return new UnaryApplication(arcSecGradian, arg1);
  }

  /**
   * The evaluator is ListEvaluators.Kernel(Accumulate, 1, 1); cumSum has only this one-argument
   * builder.
   */
  public static IAST cumSum(final IExpr arg1) {
    return new UnaryApplication(cumSum, arg1);
  }

  public static IAST invNorm(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(invNorm, arg1, arg2, arg3);
  }

  public static IAST polarToRectYDegree(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(polarToRectYDegree, arg1, arg2);
  }

  /**
   * The evaluator is LinReg with model string "b^x".
   */
  public static IAST tiExpReg(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(tiExpReg, arg1, arg2);
  }

  public static IAST tiTwoVarStats(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(tiTwoVarStats, arg1, arg2, arg3);
  }

  /**
   * Per the angle-result rule in initialize, ArcSinDegree(1/2) is ArcSin(1/2)·180/π = (π/6)·180/π
   * = 30.
   */
  public static IAST arcSinDegree(final IExpr arg1) {
    return new UnaryApplication(arcSinDegree, arg1);
  }

  /**
   * Three arguments; the evaluator comes from DistributionEvaluators.dialogInvNormal().
   */
  public static IAST cw880InvNormal(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(cw880InvNormal, arg1, arg2, arg3);
  }

  /**
   * The evaluator comes from DistributionEvaluators.invT(); only this two-argument builder exists.
   */
  public static IAST invT(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(invT, arg1, arg2);
  }

  public static IAST polarToRectYGradian(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(polarToRectYGradian, arg1, arg2);
  }

  public static IAST tiExpReg(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(tiExpReg, arg1, arg2, arg3);
  }

  /**
   * No evaluator is set for tiValueComparator in initialize.
   */
  public static IAST tiValueComparator(final IExpr arg1) {
    return new UnaryApplication(tiValueComparator, arg1);
  }

  /**
   * With the GRADIAN unit the same rule gives ArcSinGradian(1) as ArcSin(1)·200/π = (π/2)·200/π =
   * 100.
   */
  public static IAST arcSinGradian(final IExpr arg1) {
    return new UnaryApplication(arcSinGradian, arg1);
  }

  /**
   * Four arguments; the evaluator comes from DistributionEvaluators.dialogNormalCdf().
   */
  public static IAST cw880NormalCdf(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(cw880NormalCdf, arg1, arg2, arg3, arg4);
  }

  /**
   * inverseGudermannianDegree is the last row of angleArguments, paired with InverseGudermannian.
   */
  public static IAST inverseGudermannianDegree(final IExpr arg1) {
    return new UnaryApplication(inverseGudermannianDegree, arg1);
  }

  /**
   * No evaluator is set for powerN in initialize.
   */
  public static IAST powerN(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(powerN, arg1, arg2);
  }

  public static IAST tiExpReg(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(tiExpReg, arg1, arg2, arg3, arg4);
  }

  /**
   * The evaluator is ListEvaluators.statistic(Variance); builders exist for one and two arguments.
   */
  public static IAST tiVariance(final IExpr arg1) {
    return new UnaryApplication(tiVariance, arg1);
  }

  /**
   * The one-argument arcTanDegree form, within the ArcTan row's range of one to two arguments.
   */
  public static IAST arcTanDegree(final IExpr arg1) {
    return new UnaryApplication(arcTanDegree, arg1);
  }

  /**
   * Three arguments; the evaluator comes from DistributionEvaluators.dialogNormalPdf().
   */
  public static IAST cw880NormalPdf(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(cw880NormalPdf, arg1, arg2, arg3);
  }

  public static IAST inverseGudermannianGradian(final IExpr arg1) {
    return new UnaryApplication(inverseGudermannianGradian, arg1);
  }

  /**
   * The evaluator is ListEvaluators.Kernel(RowReduce, 1, 1).
   */
  public static IAST rref(final IExpr arg1) {
    return new UnaryApplication(rref, arg1);
  }

  /**
   * The evaluator is LinReg with model string "1/x".
   */
  public static IAST tiInverseReg(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(tiInverseReg, arg1, arg2);
  }

  public static IAST tiVariance(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(tiVariance, arg1, arg2);
  }

  /**
   * The two-argument form is accepted because the ArcTan row has maxArgs 2; the point (1, 1), at
   * π/4 radians, comes out as 45 under the degree rule.
   */
  public static IAST arcTanDegree(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(arcTanDegree, arg1, arg2);
  }

  /**
   * The evaluator is DistributionEvaluators.dialogBinomial(true).
   */
  public static IAST cwBinomialCdf(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(cwBinomialCdf, arg1, arg2, arg3);
  }

  /**
   * inverseHaversineDegree is the last row of angleResults, paired with InverseHaversine.
   */
  public static IAST inverseHaversineDegree(final IExpr arg1) {
    return new UnaryApplication(inverseHaversineDegree, arg1);
  }

  /**
   * The evaluator is Conversion(Power(DEGREE, CN1)), the reciprocal of degreeToRadian's factor.
   */
  public static IAST radianToDegree(final IExpr arg1) {
    return new UnaryApplication(radianToDegree, arg1);
  }

  public static IAST tiInverseReg(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(tiInverseReg, arg1, arg2, arg3);
  }

  /**
   * Three arguments; no evaluator is set for tiWeightedQuantile in initialize.
   */
  public static IAST tiWeightedQuantile(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(tiWeightedQuantile, arg1, arg2, arg3);
  }

  public static IAST arcTanGradian(final IExpr arg1) {
    return new UnaryApplication(arcTanGradian, arg1);
  }

  /**
   * The evaluator is DistributionEvaluators.dialogBinomial(false).
   */
  public static IAST cwBinomialPdf(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(cwBinomialPdf, arg1, arg2, arg3);
  }

  public static IAST inverseHaversineGradian(final IExpr arg1) {
    return new UnaryApplication(inverseHaversineGradian, arg1);
  }

  /**
   * The evaluator is Conversion(Power(GRADIAN, CN1)), the reciprocal of gradianToRadian's factor.
   */
  public static IAST radianToGradian(final IExpr arg1) {
    return new UnaryApplication(radianToGradian, arg1);
  }

  public static IAST tiInverseReg(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4) {
    return new NaryApplication(tiInverseReg, arg1, arg2, arg3, arg4);
  }

  /**
   * The evaluator for this id is TvmEvaluators.Solve with target FV.
   */
  public static IAST tvmFv(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5, final IExpr arg6, final IExpr arg7) {
    return new NaryApplication(tvmFv, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }

  /**
   * Two-argument arcTanGradian form, accepted under the ArcTan row's bounds with the GRADIAN unit.
   */
  public static IAST arcTanGradian(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(arcTanGradian, arg1, arg2);
  }

  /**
   * Three arguments; no evaluator is set for cwInvNormal, unlike cw880InvNormal.
   */
  public static IAST cwInvNormal(final IExpr arg1, final IExpr arg2, final IExpr arg3) {
    return new TernaryApplication(cwInvNormal, arg1, arg2, arg3);
  }

  /**
   * The two-argument counterpart of the three-argument isRegDataValid builder above; both give
   * nodes with the same head.
   */
  public static IAST isRegDataValid(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(isRegDataValid, arg1, arg2);
  }

  /**
   * Two-argument counterpart of the three-argument randBin builder above.
   */
  public static IAST randBin(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(randBin, arg1, arg2);
  }

  /**
   * Two-argument tiLinReg form, also handled by TiPolynomialReg(1).
   */
  public static IAST tiLinReg(final IExpr arg1, final IExpr arg2) {
    return new BinaryApplication(tiLinReg, arg1, arg2);
  }

  /**
   * The evaluator for this id is TvmEvaluators.Solve with target IR.
   */
  public static IAST tvmIr(final IExpr arg1, final IExpr arg2, final IExpr arg3, final IExpr arg4, final IExpr arg5, final IExpr arg6, final IExpr arg7) {
    return new NaryApplication(tvmIr, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }

  /**
   * Each Variable wraps a symbol declared above. Static fields are set in textual order, and a
   * simple-name use of a later field in an initializer does not compile, so the symbols must come
   * first.
   */
  public static final Variable varFr = BuiltinSymbol.createVariable(symFr);
  /**
   * These fields follow the methods in the file, which has no effect on their order; only the
   * order among static field initializers counts, and these run after every symbol and function
   * id.
   */
  public static final Variable varProb = BuiltinSymbol.createVariable(symProb);
  public static final Variable varSs = BuiltinSymbol.createVariable(symSs);
  public static final Variable varSe = BuiltinSymbol.createVariable(symSe);
  public static final Variable varXi = BuiltinSymbol.createVariable(symXi);
  public static final Variable varWi = BuiltinSymbol.createVariable(symWi);
  public static final Variable varYhat = BuiltinSymbol.createVariable(symYhat);
  public static final Variable varPeriod = BuiltinSymbol.createVariable(symPeriod);
  public static final Variable varSym = BuiltinSymbol.createVariable(symSym);
  public static final Variable varApproach = BuiltinSymbol.createVariable(symApproach);
  public static final Variable varExpr = BuiltinSymbol.createVariable(symExpr);
  public static final Variable varVal = BuiltinSymbol.createVariable(symVal);
  /**
   * varLower and varUpper wrap symLower and symUpper, which are declared far above, next to
   * symApproach and symOps.
   */
  public static final Variable varLower = BuiltinSymbol.createVariable(symLower);
  public static final Variable varUpper = BuiltinSymbol.createVariable(symUpper);
  public static final Variable varOps = BuiltinSymbol.createVariable(symOps);
  public static final Variable varMu = BuiltinSymbol.createVariable(symMu);
  public static final Variable varM0 = BuiltinSymbol.createVariable(symM0);
  public static final Variable varP0 = BuiltinSymbol.createVariable(symP0);
  public static final Variable varSx = BuiltinSymbol.createVariable(symSx);
  public static final Variable varX1 = BuiltinSymbol.createVariable(symX1);
  public static final Variable varX2 = BuiltinSymbol.createVariable(symX2);
  public static final Variable varSx1 = BuiltinSymbol.createVariable(symSx1);
  public static final Variable varSx2 = BuiltinSymbol.createVariable(symSx2);
  public static final Variable varN1 = BuiltinSymbol.createVariable(symN1);
  public static final Variable varN2 = BuiltinSymbol.createVariable(symN2);
  public static final Variable varDf = BuiltinSymbol.createVariable(symDf);
  public static final Variable varXbar = BuiltinSymbol.createVariable(symXbar);
  public static final Variable varXbar1 = BuiltinSymbol.createVariable(symXbar1);
  public static final Variable varXbar2 = BuiltinSymbol.createVariable(symXbar2);
  public static final Variable varSigma = BuiltinSymbol.createVariable(symSigma);
  public static final Variable varSigma1 = BuiltinSymbol.createVariable(symSigma1);
  public static final Variable varSigma2 = BuiltinSymbol.createVariable(symSigma2);
  public static final Variable varAlt = BuiltinSymbol.createVariable(symAlt);
  public static final Variable varData = BuiltinSymbol.createVariable(symData);
  public static final Variable varData1 = BuiltinSymbol.createVariable(symData1);
  public static final Variable varData2 = BuiltinSymbol.createVariable(symData2);
  public static final Variable varData3 = BuiltinSymbol.createVariable(symData3);
  public static final Variable varData4 = BuiltinSymbol.createVariable(symData4);
  public static final Variable varData5 = BuiltinSymbol.createVariable(symData5);
  public static final Variable varData6 = BuiltinSymbol.createVariable(symData6);
  public static final Variable varFreq = BuiltinSymbol.createVariable(symFreq);
  public static final Variable varFreq1 = BuiltinSymbol.createVariable(symFreq1);
  public static final Variable varFreq2 = BuiltinSymbol.createVariable(symFreq2);
  public static final Variable varLists = BuiltinSymbol.createVariable(symLists);
  public static final Variable varClevel = BuiltinSymbol.createVariable(symClevel);
  public static final Variable varRegeq = BuiltinSymbol.createVariable(symRegeq);
  public static final Variable varPooled = BuiltinSymbol.createVariable(symPooled);
  public static final Variable varObserved = BuiltinSymbol.createVariable(symObserved);
  public static final Variable varExpected = BuiltinSymbol.createVariable(symExpected);
  public static final Variable varAny = BuiltinSymbol.createVariable(symAny);
  public static final Variable varInpmat = BuiltinSymbol.createVariable(symInpmat);
  /**
   * varStart, varStop, varStep and varStartoffset wrap the symbols of the same stem declared
   * above.
   */
  public static final Variable varStart = BuiltinSymbol.createVariable(symStart);
  public static final Variable varStop = BuiltinSymbol.createVariable(symStop);
  public static final Variable varStep = BuiltinSymbol.createVariable(symStep);
  public static final Variable varStartoffset = BuiltinSymbol.createVariable(symStartoffset);
  public static final Variable varCache = BuiltinSymbol.createVariable(symCache);
  public static final Variable varIdxarg = BuiltinSymbol.createVariable(symIdxarg);
  public static final Variable varCachevalues = BuiltinSymbol.createVariable(symCachevalues);
  public static final Variable varSeqminvalues = BuiltinSymbol.createVariable(symSeqminvalues);
  public static final Variable varTiseqnmin = BuiltinSymbol.createVariable(symTiseqnmin);
  public static final Variable varSeqdeffn = BuiltinSymbol.createVariable(symSeqdeffn);
  /**
   * The rate and payment-related Variables wrap symbols declared near the end of the symbol list;
   * their createSymbol calls have already run when these fields are set.
   */
  public static final Variable varRate = BuiltinSymbol.createVariable(symRate);
  public static final Variable varRateeff = BuiltinSymbol.createVariable(symRateeff);
  public static final Variable varIsdiscrete = BuiltinSymbol.createVariable(symIsdiscrete);
  public static final Variable varIsbeginning = BuiltinSymbol.createVariable(symIsbeginning);
  public static final Variable varCf = BuiltinSymbol.createVariable(symCf);
  public static final Variable varPf = BuiltinSymbol.createVariable(symPf);
  public static final Variable varPv = BuiltinSymbol.createVariable(symPv);
  public static final Variable varFv = BuiltinSymbol.createVariable(symFv);
  public static final Variable varNper = BuiltinSymbol.createVariable(symNper);
  /**
   * There are 71 Variable fields, from varFr to varPmt, each wrapping a different symbol. varPmt
   * is the last static field, so it is the final value set during class initialization.
   */
  public static final Variable varPmt = BuiltinSymbol.createVariable(symPmt);
}
