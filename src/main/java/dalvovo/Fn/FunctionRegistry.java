package dalvovo.Fn;

import dalvovo.expression.DigitVector;
import dalvovo.expression.Expr;
import dalvovo.expression.FunctionId;
import dalvovo.expression.Symbol;
import dalvovo.evaluation.Variable;
import dalvovo.naming.NameTable;
import dalvovo.setup.BaseSetup;
import dalvovo.setup.ExtendedSetup;

/**
 * Central table of the built-in functions, their local symbols and variables, and one factory
 * method per supported argument count. The static fields are initialised in the order they appear,
 * and several of them depend on that order.
 */
public class FunctionRegistry {

  // Number handed to the next function created by register()
  public static int nameCounter = 1870;

  // Functions registered by name

  public static final FunctionId absVector = register("AbsVector");
  public static final FunctionId angle = register("Angle");
  public static final FunctionId angleDegree = register("AngleDegree");
  public static final FunctionId angleGradian = register("AngleGradian");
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
  public static final FunctionId binomCdf = register("BinomCDF");
  public static final FunctionId binomPdf = register("BinomPDF");
  public static final FunctionId calc84Ru = register("Calc84Ru");
  public static final FunctionId calc84Rules09Fi = register("Calc84Rules09Fi");
  public static final FunctionId calcPiecewise = register("CalcPiecewise");
  public static final FunctionId chiSquareCdf = register("ChiSquareCDF");
  public static final FunctionId chiSquarePdf = register("ChiSquarePDF");
  public static final FunctionId circlePointsDegree = register("CirclePointsDegree");
  public static final FunctionId circlePointsGradian = register("CirclePointsGradian");
  public static final FunctionId cosDegree = register("CosDegree");
  public static final FunctionId cosGradian = register("CosGradian");
  public static final FunctionId cotDegree = register("CotDegree");
  public static final FunctionId cotGradian = register("CotGradian");
  public static final FunctionId cscDegree = register("CscDegree");
  public static final FunctionId cscGradian = register("CscGradian");
  public static final FunctionId cumSum = register("CumSum");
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
  public static final FunctionId undefinedIntegrate = register("UndefinedIntegrate");
  public static final FunctionId dIntegrate = register("DIntegrate");
  public static final FunctionId dnIntegrate = register("DNIntegrate");
  public static final FunctionId dSum = register("DSum");
  public static final FunctionId dProduct = register("DProduct");
  public static final FunctionId dLimit = register("DLimit");
  public static final FunctionId limFromBelow = register("LimFromBelow");
  public static final FunctionId limFromAbove = register("LimFromAbove");
  public static final FunctionId numericDerivative = register("NumericDerivative");
  public static final FunctionId cdfNormalDistP = register("CDFNormalDistP");
  public static final FunctionId cdfNormalDistQ = register("CDFNormalDistQ");
  public static final FunctionId cdfNormalDistR = register("CDFNormalDistR");
  public static final FunctionId zTest = register("ZTest");
  /**
   * The name strings are stored exactly as written, so this lower-case "tiTTest" is a different
   * name from a capitalised spelling.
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
  public static final FunctionId tiTable = register("TiTable");
  public static final FunctionId pmtEnd = register("PmtEnd");
  public static final FunctionId pmtBegin = register("PmtBegin");
  public static final FunctionId powerN = register("PowerN");
  /**
   * Like "tiTTest" above, these three names and "iNewton3" are registered in lower camel case,
   * unlike most entries, and NameTable keeps that spelling.
   */
  public static final FunctionId calcRateEff = register("calcRateEff");
  public static final FunctionId calcRate = register("calcRate");
  public static final FunctionId calcVars = register("calcVars");
  public static final FunctionId iNewton3 = register("iNewton3");
  public static final FunctionId tvmPmt = register("TvmPmt");
  public static final FunctionId tvmIr = register("TvmIR");
  public static final FunctionId tvmPv = register("TvmPV");
  public static final FunctionId tvmN = register("TvmN");
  public static final FunctionId tvmFv = register("TvmFV");
  public static final FunctionId tiSeqGetCache = register("TiSeqGetCache");
  public static final FunctionId tiSeqFunc = register("TiSeqFunc");
  public static final FunctionId tiNonRecurSeqFunc = register("TiNonRecurSeqFunc");
  public static final FunctionId reduceRadicalsFromDenominator = register("ReduceRadicalsFromDenominator");
  public static final FunctionId rosaHold = register("RosaHold");
  public static final FunctionId vectorCross = register("VectorCross");
  public static final FunctionId ncalcOneVarStats = register("NcalcOneVarStats");
  public static final FunctionId ncalcTwoVarStats = register("NcalcTwoVarStats");

  /**
   * These are created after all register() calls, so none of them takes a number from nameCounter.
   * They must stay above the varXxx fields at the end of the class, which read them during static
   * initialisation.
   */
  public static final Symbol symBase = (BuiltinSymbol.createSymbol("base"));
  public static final Symbol symExpr = (BuiltinSymbol.createSymbol("expr"));
  public static final Symbol symVec = (BuiltinSymbol.createSymbol("vec"));
  public static final Symbol symVal = (BuiltinSymbol.createSymbol("val"));
  public static final Symbol symCumsumw = (BuiltinSymbol.createSymbol("cumsumw"));
  public static final Symbol symFr = (BuiltinSymbol.createSymbol("fr"));
  public static final Symbol symFreq = (BuiltinSymbol.createSymbol("freq"));
  public static final Symbol symIntlist = (BuiltinSymbol.createSymbol("intlist"));
  public static final Symbol symLow = (BuiltinSymbol.createSymbol("low"));
  public static final Symbol symHigh = (BuiltinSymbol.createSymbol("high"));
  public static final Symbol symNoweighted = (BuiltinSymbol.createSymbol("noweighted"));
  public static final Symbol symNn = (BuiltinSymbol.createSymbol("nn"));
  public static final Symbol symOrd = (BuiltinSymbol.createSymbol("ord"));
  public static final Symbol symProb = (BuiltinSymbol.createSymbol("prob"));
  public static final Symbol symSortedx = (BuiltinSymbol.createSymbol("sortedx"));
  public static final Symbol symSs = (BuiltinSymbol.createSymbol("ss"));
  public static final Symbol symSe = (BuiltinSymbol.createSymbol("se"));
  public static final Symbol symVarmeanx = (BuiltinSymbol.createSymbol("varmeanx"));
  public static final Symbol symVarmeany = (BuiltinSymbol.createSymbol("varmeany"));
  public static final Symbol symVarsumx = (BuiltinSymbol.createSymbol("varsumx"));
  public static final Symbol symVarsumy = (BuiltinSymbol.createSymbol("varsumy"));
  public static final Symbol symWi = (BuiltinSymbol.createSymbol("wi"));
  public static final Symbol symXi = (BuiltinSymbol.createSymbol("xi"));
  public static final Symbol symYhat = (BuiltinSymbol.createSymbol("yhat"));
  public static final Symbol symSxx = (BuiltinSymbol.createSymbol("sxx"));
  public static final Symbol symSxy = (BuiltinSymbol.createSymbol("sxy"));
  public static final Symbol symSyy = (BuiltinSymbol.createSymbol("syy"));
  public static final Symbol symSxx2 = (BuiltinSymbol.createSymbol("sxx2"));
  public static final Symbol symSx2x2 = (BuiltinSymbol.createSymbol("sx2x2"));
  public static final Symbol symSx2y = (BuiltinSymbol.createSymbol("sx2y"));
  public static final Symbol symPeriod = (BuiltinSymbol.createSymbol("period"));
  public static final Symbol symSym = (BuiltinSymbol.createSymbol("sym"));
  public static final Symbol symMaxv = (BuiltinSymbol.createSymbol("maxv"));
  public static final Symbol symMinv = (BuiltinSymbol.createSymbol("minv"));
  public static final Symbol symIymin = (BuiltinSymbol.createSymbol("iymin"));
  public static final Symbol symIymax = (BuiltinSymbol.createSymbol("iymax"));
  public static final Symbol symSinregperiod = (BuiltinSymbol.createSymbol("sinregperiod"));
  public static final Symbol symVarcoeff = (BuiltinSymbol.createSymbol("varcoeff"));
  public static final Symbol symYreal = (BuiltinSymbol.createSymbol("yreal"));
  public static final Symbol symVarr2 = (BuiltinSymbol.createSymbol("varr2"));
  public static final Symbol symVaryreal = (BuiltinSymbol.createSymbol("varyreal"));
  public static final Symbol symVarmeanx2 = (BuiltinSymbol.createSymbol("varmeanx2"));
  public static final Symbol symX2 = (BuiltinSymbol.createSymbol("x2"));
  public static final Symbol symVarcoefficients = (BuiltinSymbol.createSymbol("varcoefficients"));
  public static final Symbol symPoly = (BuiltinSymbol.createSymbol("poly"));
  public static final Symbol symLogx = (BuiltinSymbol.createSymbol("logx"));
  public static final Symbol symLogy = (BuiltinSymbol.createSymbol("logy"));
  public static final Symbol symMeanlogx = (BuiltinSymbol.createSymbol("meanlogx"));
  public static final Symbol symMeanlogy = (BuiltinSymbol.createSymbol("meanlogy"));
  public static final Symbol symInvx = (BuiltinSymbol.createSymbol("invx"));
  public static final Symbol symMeaninvx = (BuiltinSymbol.createSymbol("meaninvx"));
  public static final Symbol symA0 = (BuiltinSymbol.createSymbol("a0"));
  public static final Symbol symB0 = (BuiltinSymbol.createSymbol("b0"));
  public static final Symbol symC0 = (BuiltinSymbol.createSymbol("c0"));
  public static final Symbol symN1 = (BuiltinSymbol.createSymbol("n1"));
  public static final Symbol symN2 = (BuiltinSymbol.createSymbol("n2"));
  public static final Symbol symP0 = (BuiltinSymbol.createSymbol("p0"));
  public static final Symbol symX1 = (BuiltinSymbol.createSymbol("x1"));
  public static final Symbol symDm = (BuiltinSymbol.createSymbol("dm"));
  public static final Symbol symDat = (BuiltinSymbol.createSymbol("dat"));
  public static final Symbol symApproach = (BuiltinSymbol.createSymbol("approach"));
  public static final Symbol symLower = (BuiltinSymbol.createSymbol("lower"));
  public static final Symbol symUpper = (BuiltinSymbol.createSymbol("upper"));
  public static final Symbol symOps = (BuiltinSymbol.createSymbol("ops"));
  public static final Symbol symXbar = (BuiltinSymbol.createSymbol("xbar"));
  public static final Symbol symXbar1 = (BuiltinSymbol.createSymbol("xbar1"));
  public static final Symbol symXbar2 = (BuiltinSymbol.createSymbol("xbar2"));
  public static final Symbol symXbari = (BuiltinSymbol.createSymbol("xbari"));
  public static final Symbol symFulllist = (BuiltinSymbol.createSymbol("fulllist"));
  public static final Symbol symFulldata = (BuiltinSymbol.createSymbol("fulldata"));
  public static final Symbol symFulldata1 = (BuiltinSymbol.createSymbol("fulldata1"));
  public static final Symbol symFulldata2 = (BuiltinSymbol.createSymbol("fulldata2"));
  public static final Symbol symSx = (BuiltinSymbol.createSymbol("sx"));
  public static final Symbol symM0 = (BuiltinSymbol.createSymbol("m0"));
  public static final Symbol symMu = (BuiltinSymbol.createSymbol("mu"));
  public static final Symbol symNc = (BuiltinSymbol.createSymbol("nc"));
  public static final Symbol symNi = (BuiltinSymbol.createSymbol("ni"));
  public static final Symbol symAlt = (BuiltinSymbol.createSymbol("alt"));
  public static final Symbol symData = (BuiltinSymbol.createSymbol("data"));
  public static final Symbol symData1 = (BuiltinSymbol.createSymbol("data1"));
  public static final Symbol symData2 = (BuiltinSymbol.createSymbol("data2"));
  public static final Symbol symData3 = (BuiltinSymbol.createSymbol("data3"));
  public static final Symbol symData4 = (BuiltinSymbol.createSymbol("data4"));
  public static final Symbol symData5 = (BuiltinSymbol.createSymbol("data5"));
  public static final Symbol symData6 = (BuiltinSymbol.createSymbol("data6"));
  public static final Symbol symFreq1 = (BuiltinSymbol.createSymbol("freq1"));
  public static final Symbol symFreq2 = (BuiltinSymbol.createSymbol("freq2"));
  public static final Symbol symPooled = (BuiltinSymbol.createSymbol("pooled"));
  public static final Symbol symSigma = (BuiltinSymbol.createSymbol("sigma"));
  public static final Symbol symSigma1 = (BuiltinSymbol.createSymbol("sigma1"));
  public static final Symbol symSigma2 = (BuiltinSymbol.createSymbol("sigma2"));
  public static final Symbol symDf = (BuiltinSymbol.createSymbol("df"));
  public static final Symbol symSp = (BuiltinSymbol.createSymbol("sp"));
  public static final Symbol symSx1 = (BuiltinSymbol.createSymbol("sx1"));
  public static final Symbol symSx2 = (BuiltinSymbol.createSymbol("sx2"));
  public static final Symbol symSxi = (BuiltinSymbol.createSymbol("sxi"));
  public static final Symbol symSxp = (BuiltinSymbol.createSymbol("sxp"));
  public static final Symbol symThreshold = (BuiltinSymbol.createSymbol("threshold"));
  public static final Symbol symPhat = (BuiltinSymbol.createSymbol("phat"));
  public static final Symbol symNp = (BuiltinSymbol.createSymbol("np"));
  public static final Symbol symPhat1 = (BuiltinSymbol.createSymbol("phat1"));
  public static final Symbol symPhat2 = (BuiltinSymbol.createSymbol("phat2"));
  public static final Symbol symChi2 = (BuiltinSymbol.createSymbol("chi2"));
  public static final Symbol symExpected = (BuiltinSymbol.createSymbol("expected"));
  public static final Symbol symObserved = (BuiltinSymbol.createSymbol("observed"));
  public static final Symbol symAny = (BuiltinSymbol.createSymbol("any"));
  public static final Symbol symSumrow = (BuiltinSymbol.createSymbol("sumrow"));
  public static final Symbol symSumcol = (BuiltinSymbol.createSymbol("sumcol"));
  public static final Symbol symSumall = (BuiltinSymbol.createSymbol("sumall"));
  public static final Symbol symContributions = (BuiltinSymbol.createSymbol("contributions"));
  public static final Symbol symFf = (BuiltinSymbol.createSymbol("ff"));
  public static final Symbol symXlist = (BuiltinSymbol.createSymbol("xlist"));
  public static final Symbol symYlist = (BuiltinSymbol.createSymbol("ylist"));
  public static final Symbol symMse = (BuiltinSymbol.createSymbol("mse"));
  public static final Symbol symResidual = (BuiltinSymbol.createSymbol("residual"));
  public static final Symbol symClevel = (BuiltinSymbol.createSymbol("clevel"));
  public static final Symbol symErrorms = (BuiltinSymbol.createSymbol("errorms"));
  public static final Symbol symErrordf = (BuiltinSymbol.createSymbol("errordf"));
  public static final Symbol symErrorss = (BuiltinSymbol.createSymbol("errorss"));
  public static final Symbol symFactorms = (BuiltinSymbol.createSymbol("factorms"));
  public static final Symbol symFactorss = (BuiltinSymbol.createSymbol("factorss"));
  public static final Symbol symFactordf = (BuiltinSymbol.createSymbol("factordf"));
  public static final Symbol symLists = (BuiltinSymbol.createSymbol("lists"));
  public static final Symbol symTscore = (BuiltinSymbol.createSymbol("tscore"));
  public static final Symbol symRegeq = (BuiltinSymbol.createSymbol("regeq"));
  public static final Symbol symTmp = (BuiltinSymbol.createSymbol("tmp"));
  public static final Symbol symTmpr = (BuiltinSymbol.createSymbol("tmpr"));
  public static final Symbol symImax = (BuiltinSymbol.createSymbol("imax"));
  public static final Symbol symInpmat = (BuiltinSymbol.createSymbol("inpmat"));
  public static final Symbol symAa = (BuiltinSymbol.createSymbol("aa"));
  public static final Symbol symTableresult = (BuiltinSymbol.createSymbol("tableresult"));
  public static final Symbol symTableval = (BuiltinSymbol.createSymbol("tableval"));
  public static final Symbol symStart = (BuiltinSymbol.createSymbol("start"));
  public static final Symbol symStop = (BuiltinSymbol.createSymbol("stop"));
  public static final Symbol symStep = (BuiltinSymbol.createSymbol("step"));
  public static final Symbol symStartoffset = (BuiltinSymbol.createSymbol("startoffset"));
  public static final Symbol symIdx = (BuiltinSymbol.createSymbol("idx"));
  public static final Symbol symIi = (BuiltinSymbol.createSymbol("ii"));
  public static final Symbol symInitvalues = (BuiltinSymbol.createSymbol("initvalues"));
  public static final Symbol symNmin = (BuiltinSymbol.createSymbol("nmin"));
  public static final Symbol symCache = (BuiltinSymbol.createSymbol("cache"));
  public static final Symbol symCachevalues = (BuiltinSymbol.createSymbol("cachevalues"));
  public static final Symbol symSeqdeffn = (BuiltinSymbol.createSymbol("seqdeffn"));
  public static final Symbol symIdxarg = (BuiltinSymbol.createSymbol("idxarg"));
  public static final Symbol symSeqminvalues = (BuiltinSymbol.createSymbol("seqminvalues"));
  public static final Symbol symTiseqnmin = (BuiltinSymbol.createSymbol("tiseqnmin"));
  public static final Symbol symIsdiscrete = (BuiltinSymbol.createSymbol("isdiscrete"));
  public static final Symbol symRateeff = (BuiltinSymbol.createSymbol("rateeff"));
  public static final Symbol symPmt = (BuiltinSymbol.createSymbol("pmt"));
  public static final Symbol symVars = (BuiltinSymbol.createSymbol("vars"));
  public static final Symbol symCf = (BuiltinSymbol.createSymbol("cf"));
  public static final Symbol symPf = (BuiltinSymbol.createSymbol("pf"));
  public static final Symbol symIsbeginning = (BuiltinSymbol.createSymbol("isbeginning"));
  public static final Symbol symRate = (BuiltinSymbol.createSymbol("rate"));
  public static final Symbol symNper = (BuiltinSymbol.createSymbol("nper"));
  public static final Symbol symInew = (BuiltinSymbol.createSymbol("inew"));
  public static final Symbol symIold = (BuiltinSymbol.createSymbol("iold"));
  public static final Symbol symIcalc = (BuiltinSymbol.createSymbol("icalc"));
  public static final Symbol symDx = (BuiltinSymbol.createSymbol("dx"));
  public static final Symbol symIcalcold = (BuiltinSymbol.createSymbol("icalcold"));
  public static final Symbol symFi = (BuiltinSymbol.createSymbol("fi"));
  public static final Symbol symF1i = (BuiltinSymbol.createSymbol("f1i"));
  public static final Symbol symPv = (BuiltinSymbol.createSymbol("pv"));
  public static final Symbol symFv = (BuiltinSymbol.createSymbol("fv"));
  public static final Symbol symDir = (BuiltinSymbol.createSymbol("dir"));
  public static final Symbol symFx = (BuiltinSymbol.createSymbol("fx"));
  public static final Symbol symF1x = (BuiltinSymbol.createSymbol("f1x"));
  public static final Symbol symNp0 = (BuiltinSymbol.createSymbol("np0"));
  public static final Symbol symVcount = (BuiltinSymbol.createSymbol("vcount"));
  public static final Symbol symTt = (BuiltinSymbol.createSymbol("tt"));
  public static final Symbol symXx = (BuiltinSymbol.createSymbol("xx"));
  public static final Symbol symZw = (BuiltinSymbol.createSymbol("zw"));
  public static final Symbol symTmpres = (BuiltinSymbol.createSymbol("tmpres"));
  public static final Symbol symVarfreq = (BuiltinSymbol.createSymbol("varfreq"));
  public static final Symbol symVarmean = (BuiltinSymbol.createSymbol("varmean"));

  /**
   * Each factory builds a node whose class follows the argument count: Unary, Binary or Ternary
   * for one, two or three arguments, and NaryApplication for four or more. Overloads with
   * different counts for the same function therefore produce different node classes.
   */
  public static DigitVector argDegree(final Expr arg1) {
    return new UnaryApplication(argDegree, arg1);
  }

  public static DigitVector cwNormalCdf(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(cwNormalCdf, arg1, arg2, arg3, arg4);
  }

  public static DigitVector isRegDataValid(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(isRegDataValid, arg1, arg2, arg3);
  }

  public static DigitVector randBin(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(randBin, arg1, arg2, arg3);
  }

  public static DigitVector tiLinReg(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(tiLinReg, arg1, arg2, arg3);
  }

  public static DigitVector tvmN(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5, final Expr arg6, final Expr arg7) {
    return new NaryApplication(tvmN, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }

  public static DigitVector argGradian(final Expr arg1) {
    return new UnaryApplication(argGradian, arg1);
  }

  public static DigitVector cwNormalPdf(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(cwNormalPdf, arg1, arg2, arg3);
  }

  public static DigitVector isTrue(final Expr arg1) {
    return new UnaryApplication(isTrue, arg1);
  }

  public static DigitVector randInt(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(randInt, arg1, arg2);
  }

  public static DigitVector tiLinReg(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(tiLinReg, arg1, arg2, arg3, arg4);
  }

  public static DigitVector tvmPv(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5, final Expr arg6, final Expr arg7) {
    return new NaryApplication(tvmPv, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }

  public static DigitVector assertBooleanArg(final Expr arg1) {
    return new UnaryApplication(assertBooleanArg, arg1);
  }

  public static DigitVector cwPoissonCdf(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(cwPoissonCdf, arg1, arg2);
  }

  public static DigitVector legendreGaussIntegral(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(legendreGaussIntegral, arg1, arg2, arg3, arg4);
  }

  public static DigitVector randInt(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(randInt, arg1, arg2, arg3);
  }

  public static DigitVector tiLinReg2(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(tiLinReg2, arg1, arg2);
  }

  public static DigitVector tvmPmt(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5, final Expr arg6, final Expr arg7) {
    return new NaryApplication(tvmPmt, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }

  public static DigitVector assertFuzzyIntegerArg(final Expr arg1) {
    return new UnaryApplication(assertFuzzyIntegerArg, arg1);
  }

  public static DigitVector cwPoissonPdf(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(cwPoissonPdf, arg1, arg2);
  }

  public static DigitVector limFromAbove(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(limFromAbove, arg1, arg2, arg3);
  }

  public static DigitVector randIntNoRep(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(randIntNoRep, arg1, arg2);
  }

  public static DigitVector tiLinReg2(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(tiLinReg2, arg1, arg2, arg3);
  }

  public static DigitVector twoPropZInt(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5) {
    return new NaryApplication(twoPropZInt, arg1, arg2, arg3, arg4, arg5);
  }

  public static DigitVector assertFuzzyIntegerListArg(final Expr arg1) {
    return new UnaryApplication(assertFuzzyIntegerListArg, arg1);
  }

  public static DigitVector cwRoundOff(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(cwRoundOff, arg1, arg2);
  }

  public static DigitVector limFromBelow(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(limFromBelow, arg1, arg2, arg3);
  }

  public static DigitVector randM(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(randM, arg1, arg2);
  }

  public static DigitVector tiLinReg2(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(tiLinReg2, arg1, arg2, arg3, arg4);
  }

  public static DigitVector twoPropZTest(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5) {
    return new NaryApplication(twoPropZTest, arg1, arg2, arg3, arg4, arg5);
  }

  public static DigitVector assertIntegerArg(final Expr arg1) {
    return new UnaryApplication(assertIntegerArg, arg1);
  }

  public static DigitVector cwSortAscendingBy(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(cwSortAscendingBy, arg1, arg2);
  }

  public static DigitVector linRegTInt(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(linRegTInt, arg1, arg2, arg3);
  }

  public static DigitVector randNorm(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(randNorm, arg1, arg2);
  }

  public static DigitVector tiListPoints(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(tiListPoints, arg1, arg2);
  }

  public static DigitVector twoSampFTest(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(twoSampFTest, arg1, arg2, arg3);
  }

  public static DigitVector assertListArg(final Expr arg1) {
    return new UnaryApplication(assertListArg, arg1);
  }

  public static DigitVector cwSortDescendingBy(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(cwSortDescendingBy, arg1, arg2);
  }

  public static DigitVector linRegTInt(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(linRegTInt, arg1, arg2, arg3, arg4);
  }

  public static DigitVector randNorm(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(randNorm, arg1, arg2, arg3);
  }

  public static DigitVector tiLnReg(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(tiLnReg, arg1, arg2);
  }

  public static DigitVector twoSampFTest(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5) {
    return new NaryApplication(twoSampFTest, arg1, arg2, arg3, arg4, arg5);
  }

  public static DigitVector assertMatrixArg(final Expr arg1) {
    return new UnaryApplication(assertMatrixArg, arg1);
  }

  public static DigitVector cwValueComparator(final Expr arg1) {
    return new UnaryApplication(cwValueComparator, arg1);
  }

  public static DigitVector linRegTInt(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5) {
    return new NaryApplication(linRegTInt, arg1, arg2, arg3, arg4, arg5);
  }

  public static DigitVector randomInt(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(randomInt, arg1, arg2);
  }

  public static DigitVector tiLnReg(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(tiLnReg, arg1, arg2, arg3);
  }

  public static DigitVector twoSampTInt(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(twoSampTInt, arg1, arg2, arg3, arg4);
  }

  public static DigitVector assertNonNegativeList(final Expr arg1) {
    return new UnaryApplication(assertNonNegativeList, arg1);
  }

  public static DigitVector dIntegrate(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(dIntegrate, arg1, arg2, arg3);
  }

  public static DigitVector linRegTTest(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(linRegTTest, arg1, arg2, arg3);
  }

  public static DigitVector realSurd(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(realSurd, arg1, arg2);
  }

  public static DigitVector tiLnReg(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(tiLnReg, arg1, arg2, arg3, arg4);
  }

  public static DigitVector twoSampTInt(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5, final Expr arg6) {
    return new NaryApplication(twoSampTInt, arg1, arg2, arg3, arg4, arg5, arg6);
  }

  public static DigitVector assertNotEmptyList(final Expr arg1) {
    return new UnaryApplication(assertNotEmptyList, arg1);
  }

  public static DigitVector dIntegrate(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(dIntegrate, arg1, arg2, arg3, arg4);
  }

  public static DigitVector linRegTTest(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(linRegTTest, arg1, arg2, arg3, arg4);
  }

  public static DigitVector rectToPolarR(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(rectToPolarR, arg1, arg2);
  }

  public static DigitVector tiLogisticReg(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(tiLogisticReg, arg1, arg2);
  }

  public static DigitVector twoSampTInt(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5, final Expr arg6, final Expr arg7, final Expr arg8) {
    return new NaryApplication(twoSampTInt, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
  }

  public static DigitVector assertNotEmptyList(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(assertNotEmptyList, arg1, arg2);
  }

  public static DigitVector dLimit(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(dLimit, arg1, arg2, arg3);
  }

  public static DigitVector linRegTTest(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5) {
    return new NaryApplication(linRegTTest, arg1, arg2, arg3, arg4, arg5);
  }

  public static DigitVector rectToPolarTheta(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(rectToPolarTheta, arg1, arg2);
  }

  public static DigitVector tiLogisticReg(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(tiLogisticReg, arg1, arg2, arg3);
  }

  public static DigitVector twoSampTTest(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(twoSampTTest, arg1, arg2, arg3, arg4);
  }

  public static DigitVector assertNumberArg(final Expr arg1) {
    return new UnaryApplication(assertNumberArg, arg1);
  }

  public static DigitVector dnIntegrate(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(dnIntegrate, arg1, arg2, arg3, arg4);
  }

  public static DigitVector listSequence(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(listSequence, arg1, arg2, arg3, arg4);
  }

  public static DigitVector rectToPolarThetaDegree(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(rectToPolarThetaDegree, arg1, arg2);
  }

  public static DigitVector tiLogisticReg(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(tiLogisticReg, arg1, arg2, arg3, arg4);
  }

  public static DigitVector twoSampTTest(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5, final Expr arg6) {
    return new NaryApplication(twoSampTTest, arg1, arg2, arg3, arg4, arg5, arg6);
  }

  public static DigitVector assertNumberGreaterThan(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(assertNumberGreaterThan, arg1, arg2);
  }

  public static DigitVector dProduct(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(dProduct, arg1, arg2, arg3, arg4);
  }

  public static DigitVector listSequence(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5) {
    return new NaryApplication(listSequence, arg1, arg2, arg3, arg4, arg5);
  }

  public static DigitVector rectToPolarThetaGradian(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(rectToPolarThetaGradian, arg1, arg2);
  }

  public static DigitVector tiMean(final Expr arg1) {
    return new UnaryApplication(tiMean, arg1);
  }

  public static DigitVector twoSampTTest(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5, final Expr arg6, final Expr arg7, final Expr arg8) {
    return new NaryApplication(twoSampTTest, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
  }

  public static DigitVector assertNumberInRange(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(assertNumberInRange, arg1, arg2, arg3);
  }

  public static DigitVector dSum(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(dSum, arg1, arg2, arg3, arg4);
  }

  public static DigitVector listTimes(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(listTimes, arg1, arg2);
  }

  public static DigitVector reduceRadicalsFromDenominator(final Expr arg1) {
    return new UnaryApplication(reduceRadicalsFromDenominator, arg1);
  }

  public static DigitVector tiMean(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(tiMean, arg1, arg2);
  }

  public static DigitVector twoSampZInt(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5) {
    return new NaryApplication(twoSampZInt, arg1, arg2, arg3, arg4, arg5);
  }

  public static DigitVector assertNumericList(final Expr arg1) {
    return new UnaryApplication(assertNumericList, arg1);
  }

  public static DigitVector debugPrint(final Expr arg1) {
    return new UnaryApplication(debugPrint, arg1);
  }

  public static DigitVector matrixTimes(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(matrixTimes, arg1, arg2);
  }

  public static DigitVector ref(final Expr arg1) {
    return new UnaryApplication(ref, arg1);
  }

  public static DigitVector tiMedian(final Expr arg1) {
    return new UnaryApplication(tiMedian, arg1);
  }

  public static DigitVector twoSampZInt(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5, final Expr arg6, final Expr arg7) {
    return new NaryApplication(twoSampZInt, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }

  public static DigitVector assertRealNumberList(final Expr arg1) {
    return new UnaryApplication(assertRealNumberList, arg1);
  }

  /**
   * For a single argument, Java picks the fixed-arity debugPrint(Expr) overload over this one, so
   * this is reached only with zero or at least two arguments, or with an explicit array. A
   * zero-argument call passes an empty array to NaryApplication.
   */
  public static DigitVector debugPrint(final Expr... exprs) {
    return new NaryApplication(debugPrint, exprs);
  }

  public static DigitVector maxList(final Expr arg1) {
    return new UnaryApplication(maxList, arg1);
  }

  public static DigitVector remainder(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(remainder, arg1, arg2);
  }

  public static DigitVector tiMedian(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(tiMedian, arg1, arg2);
  }

  public static DigitVector twoSampZTest(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5) {
    return new NaryApplication(twoSampZTest, arg1, arg2, arg3, arg4, arg5);
  }

  public static DigitVector assertSameDimensions(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(assertSameDimensions, arg1, arg2);
  }

  public static DigitVector degreeToGradian(final Expr arg1) {
    return new UnaryApplication(degreeToGradian, arg1);
  }

  public static DigitVector maxList(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(maxList, arg1, arg2);
  }

  public static DigitVector rombergIntegral(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(rombergIntegral, arg1, arg2, arg3, arg4);
  }

  public static DigitVector tiNonRecurSeqFunc(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(tiNonRecurSeqFunc, arg1, arg2, arg3, arg4);
  }

  public static DigitVector twoSampZTest(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5, final Expr arg6, final Expr arg7) {
    return new NaryApplication(twoSampZTest, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }

  public static DigitVector assertSquareMatrix(final Expr arg1) {
    return new UnaryApplication(assertSquareMatrix, arg1);
  }

  public static DigitVector degreeToRadian(final Expr arg1) {
    return new UnaryApplication(degreeToRadian, arg1);
  }

  public static DigitVector minList(final Expr arg1) {
    return new UnaryApplication(minList, arg1);
  }

  public static DigitVector rosaHold(final Expr arg1) {
    return new UnaryApplication(rosaHold, arg1);
  }

  public static DigitVector tiOneVarStats(final Expr arg1) {
    return new UnaryApplication(tiOneVarStats, arg1);
  }

  public static DigitVector undefinedIntegrate(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(undefinedIntegrate, arg1, arg2);
  }

  public static DigitVector augment(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(augment, arg1, arg2);
  }

  public static DigitVector deltaList(final Expr arg1) {
    return new UnaryApplication(deltaList, arg1);
  }

  public static DigitVector minList(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(minList, arg1, arg2);
  }

  public static DigitVector rowMultiply(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(rowMultiply, arg1, arg2, arg3);
  }

  public static DigitVector tiOneVarStats(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(tiOneVarStats, arg1, arg2);
  }

  public static DigitVector vector(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(vector, arg1, arg2);
  }

  public static DigitVector binomCdf(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(binomCdf, arg1, arg2);
  }

  public static DigitVector diagonalization(final Expr arg1) {
    return new UnaryApplication(diagonalization, arg1);
  }

  public static DigitVector mixedFraction(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(mixedFraction, arg1, arg2, arg3);
  }

  public static DigitVector rowMultiplyPlus(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(rowMultiplyPlus, arg1, arg2, arg3, arg4);
  }

  public static DigitVector tiProd(final Expr arg1) {
    return new UnaryApplication(tiProd, arg1);
  }

  public static DigitVector vector(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(vector, arg1, arg2, arg3);
  }

  public static DigitVector binomCdf(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(binomCdf, arg1, arg2, arg3);
  }

  public static DigitVector dim(final Expr arg1) {
    return new UnaryApplication(dim, arg1);
  }

  public static DigitVector multipleCorrelation(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(multipleCorrelation, arg1, arg2);
  }

  public static DigitVector rowPlus(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(rowPlus, arg1, arg2, arg3);
  }

  public static DigitVector tiProd(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(tiProd, arg1, arg2, arg3);
  }

  public static DigitVector vector(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(vector, arg1, arg2, arg3, arg4);
  }

  public static DigitVector binomPdf(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(binomPdf, arg1, arg2);
  }

  public static DigitVector expandList(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(expandList, arg1, arg2);
  }

  public static DigitVector multiply(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(multiply, arg1, arg2);
  }

  public static DigitVector rowSwap(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(rowSwap, arg1, arg2, arg3);
  }

  public static DigitVector tiPwrReg(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(tiPwrReg, arg1, arg2);
  }

  public static DigitVector vector(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5) {
    return new NaryApplication(vector, arg1, arg2, arg3, arg4, arg5);
  }

  public static DigitVector binomPdf(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(binomPdf, arg1, arg2, arg3);
  }

  public static DigitVector fcdf(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(fcdf, arg1, arg2, arg3, arg4);
  }

  public static DigitVector nSign(final Expr arg1) {
    return new UnaryApplication(nSign, arg1);
  }

  public static DigitVector secDegree(final Expr arg1) {
    return new UnaryApplication(secDegree, arg1);
  }

  public static DigitVector tiPwrReg(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(tiPwrReg, arg1, arg2, arg3);
  }

  public static DigitVector vector(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5, final Expr arg6) {
    return new NaryApplication(vector, arg1, arg2, arg3, arg4, arg5, arg6);
  }

  /**
   * This wraps a single argument in a one-element array and builds an NaryApplication rather than
   * a UnaryApplication. Code that checks node classes will see these three cdfNormalDist* nodes as
   * n-ary.
   */
  public static DigitVector cdfNormalDistP(final Expr arg1) {
    return new NaryApplication(cdfNormalDistP, new Expr[] { arg1 });
  }

  public static DigitVector fMax(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(fMax, arg1, arg2);
  }

  public static DigitVector ncalcMatrixPower(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(ncalcMatrixPower, arg1, arg2);
  }

  public static DigitVector secGradian(final Expr arg1) {
    return new UnaryApplication(secGradian, arg1);
  }

  public static DigitVector tiPwrReg(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(tiPwrReg, arg1, arg2, arg3, arg4);
  }

  public static DigitVector vectorAngleDegree(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(vectorAngleDegree, arg1, arg2);
  }

  public static DigitVector cdfNormalDistQ(final Expr arg1) {
    return new NaryApplication(cdfNormalDistQ, new Expr[] { arg1 });
  }

  public static DigitVector fMax(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(fMax, arg1, arg2, arg3, arg4);
  }

  public static DigitVector ncalcOneVarStats(final Expr arg1) {
    return new UnaryApplication(ncalcOneVarStats, arg1);
  }

  public static DigitVector sinDegree(final Expr arg1) {
    return new UnaryApplication(sinDegree, arg1);
  }

  public static DigitVector tiQuadReg(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(tiQuadReg, arg1, arg2);
  }

  public static DigitVector vectorAngleGradian(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(vectorAngleGradian, arg1, arg2);
  }

  public static DigitVector cdfNormalDistR(final Expr arg1) {
    return new NaryApplication(cdfNormalDistR, new Expr[] { arg1 });
  }

  public static DigitVector fMax(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5) {
    return new NaryApplication(fMax, arg1, arg2, arg3, arg4, arg5);
  }

  public static DigitVector ncalcOneVarStats(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(ncalcOneVarStats, arg1, arg2);
  }

  public static DigitVector sinGradian(final Expr arg1) {
    return new UnaryApplication(sinGradian, arg1);
  }

  public static DigitVector tiQuadReg(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(tiQuadReg, arg1, arg2, arg3);
  }

  public static DigitVector vectorCross(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(vectorCross, arg1, arg2);
  }

  public static DigitVector anova(final Expr arg1) {
    return new UnaryApplication(anova, arg1);
  }

  public static DigitVector calcPiecewise(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(calcPiecewise, arg1, arg2);
  }

  public static DigitVector fMin(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(fMin, arg1, arg2);
  }

  public static DigitVector ncalcTwoVarStats(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(ncalcTwoVarStats, arg1, arg2);
  }

  public static DigitVector sincDegree(final Expr arg1) {
    return new UnaryApplication(sincDegree, arg1);
  }

  public static DigitVector tiQuadReg(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(tiQuadReg, arg1, arg2, arg3, arg4);
  }

  public static DigitVector vectorDot(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(vectorDot, arg1, arg2);
  }

  public static DigitVector anova(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(anova, arg1, arg2);
  }

  public static DigitVector calcPiecewise(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(calcPiecewise, arg1, arg2, arg3, arg4);
  }

  public static DigitVector fMin(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(fMin, arg1, arg2, arg3, arg4);
  }

  public static DigitVector ncalcTwoVarStats(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(ncalcTwoVarStats, arg1, arg2, arg3);
  }

  public static DigitVector sincGradian(final Expr arg1) {
    return new UnaryApplication(sincGradian, arg1);
  }

  public static DigitVector tiQuartReg(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(tiQuartReg, arg1, arg2);
  }

  public static DigitVector vectorTimes(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(vectorTimes, arg1, arg2);
  }

  public static DigitVector anova(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(anova, arg1, arg2, arg3);
  }

  public static DigitVector calcPiecewise(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5, final Expr arg6) {
    return new NaryApplication(calcPiecewise, arg1, arg2, arg3, arg4, arg5, arg6);
  }

  public static DigitVector fMin(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5) {
    return new NaryApplication(fMin, arg1, arg2, arg3, arg4, arg5);
  }

  public static DigitVector normalCdf(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(normalCdf, arg1, arg2);
  }

  public static DigitVector sortA(final Expr arg1) {
    return new UnaryApplication(sortA, arg1);
  }

  public static DigitVector tiQuartReg(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(tiQuartReg, arg1, arg2, arg3);
  }

  public static DigitVector zInterval(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(zInterval, arg1, arg2, arg3);
  }

  public static DigitVector anova(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(anova, arg1, arg2, arg3, arg4);
  }

  public static DigitVector calcPiecewise(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5, final Expr arg6, final Expr arg7, final Expr arg8) {
    return new NaryApplication(calcPiecewise, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
  }

  public static DigitVector fpdf(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(fpdf, arg1, arg2, arg3);
  }

  public static DigitVector normalCdf(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(normalCdf, arg1, arg2, arg3, arg4);
  }

  public static DigitVector sortA(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(sortA, arg1, arg2);
  }

  public static DigitVector tiQuartReg(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(tiQuartReg, arg1, arg2, arg3, arg4);
  }

  public static DigitVector zInterval(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(zInterval, arg1, arg2, arg3, arg4);
  }

  public static DigitVector anova(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5) {
    return new NaryApplication(anova, arg1, arg2, arg3, arg4, arg5);
  }

  public static DigitVector calcPiecewise(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5, final Expr arg6, final Expr arg7, final Expr arg8, final Expr arg9, final Expr arg10)
  {
    return new NaryApplication(calcPiecewise, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10);
  }

  public static DigitVector fill(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(fill, arg1, arg2);
  }

  public static DigitVector normalPdf(final Expr arg1) {
    return new UnaryApplication(normalPdf, arg1);
  }

  public static DigitVector sortD(final Expr arg1) {
    return new UnaryApplication(sortD, arg1);
  }

  /**
   * This is the only zero-argument factory here. The one-argument overload further down builds a
   * UnaryApplication instead.
   */
  public static DigitVector tiRand() {
    return new NullaryApplication(tiRand);
  }

  public static DigitVector zTest(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(zTest, arg1, arg2, arg3, arg4);
  }

  public static DigitVector anova(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5, final Expr arg6) {
    return new NaryApplication(anova, arg1, arg2, arg3, arg4, arg5, arg6);
  }

  public static DigitVector checkDimAtLeast(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(checkDimAtLeast, arg1, arg2);
  }

  public static DigitVector fromDms(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(fromDms, arg1, arg2, arg3);
  }

  public static DigitVector normalPdf(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(normalPdf, arg1, arg2, arg3);
  }

  public static DigitVector sortD(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(sortD, arg1, arg2);
  }

  public static DigitVector tiRand(final Expr arg1) {
    return new UnaryApplication(tiRand, arg1);
  }

  public static DigitVector zTest(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5) {
    return new NaryApplication(zTest, arg1, arg2, arg3, arg4, arg5);
  }

  public static DigitVector anova2(final Expr arg1) {
    return new UnaryApplication(anova2, arg1);
  }

  public static DigitVector checkNonZeroNumber(final Expr arg1) {
    return new UnaryApplication(checkNonZeroNumber, arg1);
  }

  public static DigitVector gaussKronrodIntegral(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(gaussKronrodIntegral, arg1, arg2, arg3, arg4);
  }

  public static DigitVector nullity(final Expr arg1) {
    return new UnaryApplication(nullity, arg1);
  }

  public static DigitVector tcdf(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(tcdf, arg1, arg2, arg3);
  }

  public static DigitVector tiRound(final Expr arg1) {
    return new UnaryApplication(tiRound, arg1);
  }

  public static DigitVector calcRate(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(calcRate, arg1, arg2, arg3, arg4);
  }

  public static DigitVector absVector(final Expr arg1) {
    return new UnaryApplication(absVector, arg1);
  }

  public static DigitVector chiSquareCdf(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(chiSquareCdf, arg1, arg2, arg3);
  }

  public static DigitVector geometCdf(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(geometCdf, arg1, arg2);
  }

  public static DigitVector numericDerivative(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(numericDerivative, arg1, arg2, arg3);
  }

  public static DigitVector tInterval(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(tInterval, arg1, arg2);
  }

  public static DigitVector tiRound(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(tiRound, arg1, arg2);
  }

  public static DigitVector calcRateEff(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(calcRateEff, arg1, arg2, arg3, arg4);
  }

  public static DigitVector angle(final Expr arg1) {
    return new UnaryApplication(angle, arg1);
  }

  public static DigitVector chiSquareGofTest(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(chiSquareGofTest, arg1, arg2, arg3);
  }

  public static DigitVector geometPdf(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(geometPdf, arg1, arg2);
  }

  public static DigitVector numericListQ(final Expr arg1) {
    return new UnaryApplication(numericListQ, arg1);
  }

  public static DigitVector tInterval(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(tInterval, arg1, arg2, arg3);
  }

  public static DigitVector tiSeqFunc(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5) {
    return new NaryApplication(tiSeqFunc, arg1, arg2, arg3, arg4, arg5);
  }

  public static DigitVector calcVars(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5, final Expr arg6) {
    return new NaryApplication(calcVars, arg1, arg2, arg3, arg4, arg5, arg6);
  }

  public static DigitVector angleDegree(final Expr arg1) {
    return new UnaryApplication(angleDegree, arg1);
  }

  public static DigitVector chiSquarePdf(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(chiSquarePdf, arg1, arg2);
  }

  public static DigitVector getRegDataError(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(getRegDataError, arg1, arg2);
  }

  public static DigitVector onePropZInt(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(onePropZInt, arg1, arg2, arg3);
  }

  public static DigitVector tInterval(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(tInterval, arg1, arg2, arg3, arg4);
  }

  public static DigitVector tiSeqGetCache(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(tiSeqGetCache, arg1, arg2, arg3);
  }

  public static DigitVector iNewton3(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5, final Expr arg6, final Expr arg7, final Expr arg8) {
    return new NaryApplication(iNewton3, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
  }

  public static DigitVector angleGradian(final Expr arg1) {
    return new UnaryApplication(angleGradian, arg1);
  }

  public static DigitVector chiSquareTest(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(chiSquareTest, arg1, arg2);
  }

  public static DigitVector getRegDataError(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(getRegDataError, arg1, arg2, arg3);
  }

  public static DigitVector onePropZTest(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(onePropZTest, arg1, arg2, arg3, arg4);
  }

  public static DigitVector tpdf(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(tpdf, arg1, arg2);
  }

  public static DigitVector tiSinReg(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(tiSinReg, arg1, arg2);
  }


  /**
   * Creates a function id with the next free number and records its name under that id.
   */
  public static FunctionId register(final String name) {
    FunctionId id = BuiltinSymbol.createFunction(name, nameCounter++);
    NameTable.functionNames.put(id.getId(), name);
    return id;
  }
  
  /**
   * Runs the setup routines, then sets the flags of some registered functions.
   */
  public static void initialize() {
    BaseSetup.init();
    ExtendedSetup.init();
    // Most functions below get the same value, 96. dIntegrate and tiTable each get several
    // addFlags calls. The bits of 96 (32 and 64) are already contained in 262624, which is 262144
    // + 256 + 128 + 64 + 32.
    debugPrint.addFlags(96);
    undefinedIntegrate.addFlags(96);
    dIntegrate.addFlags(96);
    dIntegrate.addFlags(24576);
    dnIntegrate.addFlags(96);
    dSum.addFlags(96);
    dProduct.addFlags(96);
    dLimit.addFlags(96);
    limFromBelow.addFlags(96);
    limFromAbove.addFlags(96);
    numericDerivative.addFlags(96);
    tiTable.addFlags(262624);
    tiTable.addFlags(24576);
    tiTable.addFlags(96);
    // Unlike its neighbours, tiSeqGetCache gets 32 on its own rather than 96.
    tiSeqGetCache.addFlags(32);
    tiSeqFunc.addFlags(96);
    tiNonRecurSeqFunc.addFlags(96);
  }

  public static DigitVector approx(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(approx, arg1, arg2);
  }

  public static DigitVector circlePointsDegree(final Expr arg1) {
    return new UnaryApplication(circlePointsDegree, arg1);
  }

  public static DigitVector gradianToDegree(final Expr arg1) {
    return new UnaryApplication(gradianToDegree, arg1);
  }

  public static DigitVector percent(final Expr arg1) {
    return new UnaryApplication(percent, arg1);
  }

  public static DigitVector tanDegree(final Expr arg1) {
    return new UnaryApplication(tanDegree, arg1);
  }

  public static DigitVector tiSinReg(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(tiSinReg, arg1, arg2, arg3);
  }

  public static DigitVector arcCosDegree(final Expr arg1) {
    return new UnaryApplication(arcCosDegree, arg1);
  }

  public static DigitVector circlePointsGradian(final Expr arg1) {
    return new UnaryApplication(circlePointsGradian, arg1);
  }

  public static DigitVector gradianToRadian(final Expr arg1) {
    return new UnaryApplication(gradianToRadian, arg1);
  }

  public static DigitVector permutation(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(permutation, arg1, arg2);
  }

  public static DigitVector tanGradian(final Expr arg1) {
    return new UnaryApplication(tanGradian, arg1);
  }

  public static DigitVector tiSinReg(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(tiSinReg, arg1, arg2, arg3, arg4);
  }

  public static DigitVector tiTTest(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(tiTTest, arg1, arg2, arg3);
  }

  public static DigitVector arcCosGradian(final Expr arg1) {
    return new UnaryApplication(arcCosGradian, arg1);
  }

  public static DigitVector cosDegree(final Expr arg1) {
    return new UnaryApplication(cosDegree, arg1);
  }

  public static DigitVector gudermannianDegree(final Expr arg1) {
    return new UnaryApplication(gudermannianDegree, arg1);
  }

  public static DigitVector poissonCdf(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(poissonCdf, arg1, arg2);
  }

  public static DigitVector tiCubicReg(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(tiCubicReg, arg1, arg2);
  }

  public static DigitVector tiStdDev(final Expr arg1) {
    return new UnaryApplication(tiStdDev, arg1);
  }

  public static DigitVector tiTTest(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(tiTTest, arg1, arg2, arg3, arg4);
  }

  public static DigitVector arcCotDegree(final Expr arg1) {
    return new UnaryApplication(arcCotDegree, arg1);
  }

  public static DigitVector cosGradian(final Expr arg1) {
    return new UnaryApplication(cosGradian, arg1);
  }

  public static DigitVector gudermannianGradian(final Expr arg1) {
    return new UnaryApplication(gudermannianGradian, arg1);
  }

  public static DigitVector poissonPdf(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(poissonPdf, arg1, arg2);
  }

  public static DigitVector tiCubicReg(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(tiCubicReg, arg1, arg2, arg3);
  }

  public static DigitVector tiStdDev(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(tiStdDev, arg1, arg2);
  }

  public static DigitVector tiTTest(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5) {
    return new NaryApplication(tiTTest, arg1, arg2, arg3, arg4, arg5);
  }

  public static DigitVector arcCotGradian(final Expr arg1) {
    return new UnaryApplication(arcCotGradian, arg1);
  }

  public static DigitVector cotDegree(final Expr arg1) {
    return new UnaryApplication(cotDegree, arg1);
  }

  public static DigitVector haversineDegree(final Expr arg1) {
    return new UnaryApplication(haversineDegree, arg1);
  }

  public static DigitVector polarToRectX(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(polarToRectX, arg1, arg2);
  }

  public static DigitVector tiCubicReg(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(tiCubicReg, arg1, arg2, arg3, arg4);
  }

  public static DigitVector tiSum(final Expr arg1) {
    return new UnaryApplication(tiSum, arg1);
  }

  public static DigitVector arcCscDegree(final Expr arg1) {
    return new UnaryApplication(arcCscDegree, arg1);
  }

  public static DigitVector cotGradian(final Expr arg1) {
    return new UnaryApplication(cotGradian, arg1);
  }

  public static DigitVector haversineGradian(final Expr arg1) {
    return new UnaryApplication(haversineGradian, arg1);
  }

  public static DigitVector polarToRectXDegree(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(polarToRectXDegree, arg1, arg2);
  }

  public static DigitVector tiEulerExpReg(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(tiEulerExpReg, arg1, arg2);
  }

  public static DigitVector tiSum(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(tiSum, arg1, arg2, arg3);
  }

  public static DigitVector arcCscGradian(final Expr arg1) {
    return new UnaryApplication(arcCscGradian, arg1);
  }

  public static DigitVector cscDegree(final Expr arg1) {
    return new UnaryApplication(cscDegree, arg1);
  }

  public static DigitVector iSurd(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(iSurd, arg1, arg2);
  }

  public static DigitVector polarToRectXGradian(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(polarToRectXGradian, arg1, arg2);
  }

  public static DigitVector tiEulerExpReg(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(tiEulerExpReg, arg1, arg2, arg3);
  }

  public static DigitVector tiTable(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5) {
    return new NaryApplication(tiTable, arg1, arg2, arg3, arg4, arg5);
  }

  public static DigitVector arcSecDegree(final Expr arg1) {
    return new UnaryApplication(arcSecDegree, arg1);
  }

  public static DigitVector cscGradian(final Expr arg1) {
    return new UnaryApplication(cscGradian, arg1);
  }

  public static DigitVector invNorm(final Expr arg1) {
    return new UnaryApplication(invNorm, arg1);
  }

  public static DigitVector polarToRectY(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(polarToRectY, arg1, arg2);
  }

  public static DigitVector tiEulerExpReg(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(tiEulerExpReg, arg1, arg2, arg3, arg4);
  }

  public static DigitVector tiTwoVarStats(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(tiTwoVarStats, arg1, arg2);
  }

  public static DigitVector arcSecGradian(final Expr arg1) {
    return new UnaryApplication(arcSecGradian, arg1);
  }

  public static DigitVector cumSum(final Expr arg1) {
    return new UnaryApplication(cumSum, arg1);
  }

  public static DigitVector invNorm(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(invNorm, arg1, arg2, arg3);
  }

  public static DigitVector polarToRectYDegree(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(polarToRectYDegree, arg1, arg2);
  }

  public static DigitVector tiExpReg(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(tiExpReg, arg1, arg2);
  }

  public static DigitVector tiTwoVarStats(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(tiTwoVarStats, arg1, arg2, arg3);
  }

  public static DigitVector arcSinDegree(final Expr arg1) {
    return new UnaryApplication(arcSinDegree, arg1);
  }

  public static DigitVector cw880InvNormal(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(cw880InvNormal, arg1, arg2, arg3);
  }

  public static DigitVector invT(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(invT, arg1, arg2);
  }

  public static DigitVector polarToRectYGradian(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(polarToRectYGradian, arg1, arg2);
  }

  public static DigitVector tiExpReg(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(tiExpReg, arg1, arg2, arg3);
  }

  public static DigitVector tiValueComparator(final Expr arg1) {
    return new UnaryApplication(tiValueComparator, arg1);
  }

  public static DigitVector arcSinGradian(final Expr arg1) {
    return new UnaryApplication(arcSinGradian, arg1);
  }

  public static DigitVector cw880NormalCdf(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(cw880NormalCdf, arg1, arg2, arg3, arg4);
  }

  public static DigitVector inverseGudermannianDegree(final Expr arg1) {
    return new UnaryApplication(inverseGudermannianDegree, arg1);
  }

  public static DigitVector powerN(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(powerN, arg1, arg2);
  }

  public static DigitVector tiExpReg(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(tiExpReg, arg1, arg2, arg3, arg4);
  }

  public static DigitVector tiVariance(final Expr arg1) {
    return new UnaryApplication(tiVariance, arg1);
  }

  public static DigitVector arcTanDegree(final Expr arg1) {
    return new UnaryApplication(arcTanDegree, arg1);
  }

  public static DigitVector cw880NormalPdf(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(cw880NormalPdf, arg1, arg2, arg3);
  }

  public static DigitVector inverseGudermannianGradian(final Expr arg1) {
    return new UnaryApplication(inverseGudermannianGradian, arg1);
  }

  public static DigitVector rref(final Expr arg1) {
    return new UnaryApplication(rref, arg1);
  }

  public static DigitVector tiInverseReg(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(tiInverseReg, arg1, arg2);
  }

  public static DigitVector tiVariance(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(tiVariance, arg1, arg2);
  }

  public static DigitVector arcTanDegree(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(arcTanDegree, arg1, arg2);
  }

  public static DigitVector cwBinomialCdf(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(cwBinomialCdf, arg1, arg2, arg3);
  }

  public static DigitVector inverseHaversineDegree(final Expr arg1) {
    return new UnaryApplication(inverseHaversineDegree, arg1);
  }

  public static DigitVector radianToDegree(final Expr arg1) {
    return new UnaryApplication(radianToDegree, arg1);
  }

  public static DigitVector tiInverseReg(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(tiInverseReg, arg1, arg2, arg3);
  }

  public static DigitVector tiWeightedQuantile(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(tiWeightedQuantile, arg1, arg2, arg3);
  }

  public static DigitVector arcTanGradian(final Expr arg1) {
    return new UnaryApplication(arcTanGradian, arg1);
  }

  public static DigitVector cwBinomialPdf(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(cwBinomialPdf, arg1, arg2, arg3);
  }

  public static DigitVector inverseHaversineGradian(final Expr arg1) {
    return new UnaryApplication(inverseHaversineGradian, arg1);
  }

  public static DigitVector radianToGradian(final Expr arg1) {
    return new UnaryApplication(radianToGradian, arg1);
  }

  public static DigitVector tiInverseReg(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4) {
    return new NaryApplication(tiInverseReg, arg1, arg2, arg3, arg4);
  }

  public static DigitVector tvmFv(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5, final Expr arg6, final Expr arg7) {
    return new NaryApplication(tvmFv, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }

  public static DigitVector arcTanGradian(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(arcTanGradian, arg1, arg2);
  }

  public static DigitVector cwInvNormal(final Expr arg1, final Expr arg2, final Expr arg3) {
    return new TernaryApplication(cwInvNormal, arg1, arg2, arg3);
  }

  public static DigitVector isRegDataValid(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(isRegDataValid, arg1, arg2);
  }

  public static DigitVector randBin(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(randBin, arg1, arg2);
  }

  public static DigitVector tiLinReg(final Expr arg1, final Expr arg2) {
    return new BinaryApplication(tiLinReg, arg1, arg2);
  }

  public static DigitVector tvmIr(final Expr arg1, final Expr arg2, final Expr arg3, final Expr arg4, final Expr arg5, final Expr arg6, final Expr arg7) {
    return new NaryApplication(tvmIr, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }

  /**
   * These read the symXxx fields above, which are already set because static initialisers run in
   * textual order. Moving this block above the symbols would pass null to createVariable. Only
   * some of the symbols get a Variable here.
   */
  public static final Variable varFr = BuiltinSymbol.createVariable(symFr);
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
  public static final Variable varRate = BuiltinSymbol.createVariable(symRate);
  public static final Variable varRateeff = BuiltinSymbol.createVariable(symRateeff);
  public static final Variable varIsdiscrete = BuiltinSymbol.createVariable(symIsdiscrete);
  public static final Variable varIsbeginning = BuiltinSymbol.createVariable(symIsbeginning);
  public static final Variable varCf = BuiltinSymbol.createVariable(symCf);
  public static final Variable varPf = BuiltinSymbol.createVariable(symPf);
  public static final Variable varPv = BuiltinSymbol.createVariable(symPv);
  public static final Variable varFv = BuiltinSymbol.createVariable(symFv);
  public static final Variable varNper = BuiltinSymbol.createVariable(symNper);
  public static final Variable varPmt = BuiltinSymbol.createVariable(symPmt);
}
