/*
 * Maps command names to ParsedFunction objects, with one static method per statistics, regression,
 * test, time-value-of-money, coordinate-conversion, sorting or sequence command. Most methods pass
 * two strings to FunctionFactory.functionWithAlias, while sortAscending, sortDescending and angle
 * pass a single string to FunctionFactory.function. None of the methods reads the instance fields
 * or any other shared state, so they can be called in any order. Each call goes back to the
 * factory, because nothing here keeps the result between calls.
 */
package dalvovo.stats;

import dalvovo.functions.FunctionFactory;
import dalvovo.functions.ParsedFunction;

public class StatCommands {
	
	private Number number;
	protected java.io.FileOutputStream stream;
	public java.lang.Comparable comparable;
	public static ParsedFunction polarToRectY() {
		return FunctionFactory.functionWithAlias("P\u25baRy","PolarToRectY");
	}
	public static ParsedFunction powerRegression() {
		return FunctionFactory.functionWithAlias("PwrReg","tipwrreg");
	}
	public static ParsedFunction quadRegression() {
		return FunctionFactory.functionWithAlias("QuadReg","tiquadreg");
	}
	public static ParsedFunction quartRegression() {
		return FunctionFactory.functionWithAlias("QuartReg","tiquartreg");
	}
	/**
	 * The first string combines the ► and θ escapes into R►Pθ. Its counterpart for the radius is
	 * not among these methods.
	 */
	public static ParsedFunction rectToPolarTheta() {
		return FunctionFactory.functionWithAlias("R\u25baP\u03b8","RectToPolarTheta");
	}
	public static ParsedFunction sinRegression() {
		return FunctionFactory.functionWithAlias("SinReg","tisinreg");
	}
	/**
	 * The single-argument factory method is used, so SortA alone names this command.
	 * sortDescending and angle follow the same form.
	 */
	public static ParsedFunction sortAscending() {
		return FunctionFactory.function("SortA");
	}
	public static ParsedFunction sortDescending() {
		return FunctionFactory.function("SortD");
	}
	public static ParsedFunction stdDev() {
		return FunctionFactory.functionWithAlias("stdDev","TiStdDev");
	}
	/**
	 * Both arguments are the same string here, as they are for zInterval, anova, linRegTInt and
	 * linRegTTest.
	 */
	public static ParsedFunction tInterval() {
		return FunctionFactory.functionWithAlias("TInterval","TInterval");
	}
	public static ParsedFunction tTest() {
		return FunctionFactory.functionWithAlias("T-Test","tiTTest");
	}
	public static ParsedFunction mean() {
		return FunctionFactory.functionWithAlias("mean","TiMean");
	}
	public static ParsedFunction median() {
		return FunctionFactory.functionWithAlias("median","TiMedian");
	}
	public static ParsedFunction product() {
		return FunctionFactory.functionWithAlias("prod","TiProd");
	}
	public static ParsedFunction sum() {
		return FunctionFactory.functionWithAlias("sum","TiSum");
	}
	public static ParsedFunction tvmFv() {
		return FunctionFactory.functionWithAlias("tvm_FV","TvmFV");
	}
	public static ParsedFunction tvmInterestRate() {
		// Unlike the other tvm_ names, this first string ends in a percent sign rather than a
		// letter.
		return FunctionFactory.functionWithAlias("tvm_I%","TvmIR");
	}
	public static ParsedFunction tvmN() {
		return FunctionFactory.functionWithAlias("tvm_N","TvmN");
	}
	public static ParsedFunction tvmPmt() {
		return FunctionFactory.functionWithAlias("tvm_Pmt","TvmPmt");
	}
	public static ParsedFunction tvmPv() {
		return FunctionFactory.functionWithAlias("tvm_PV","TvmPV");
	}
	public static ParsedFunction twoVarStats() {
		// The first string begins with a digit and contains a space, as do those of oneVarStats.
		// Names such as 1-PropZInt and 2-SampTTest also begin with a digit, so none of these can
		// be a Java identifier.
		return FunctionFactory.functionWithAlias("2-Var Stats","titwovarstats");
	}
	public static ParsedFunction variance() {
		return FunctionFactory.functionWithAlias("variance","TiVariance");
	}
	public static ParsedFunction zInterval() {
		return FunctionFactory.functionWithAlias("ZInterval","ZInterval");
	}
	public static ParsedFunction zTest() {
		return FunctionFactory.functionWithAlias("Z-Test","ZTest");
	}
	public static ParsedFunction onePropZInt() {
		return FunctionFactory.functionWithAlias("1-PropZInt","OnePropZInt");
	}
	public static ParsedFunction onePropZTest() {
		return FunctionFactory.functionWithAlias("1-PropZTest","OnePropZTest");
	}
	public static ParsedFunction twoPropZInt() {
		return FunctionFactory.functionWithAlias("2-PropZInt","TwoPropZInt");
	}
	public static ParsedFunction twoPropZTest() {
		return FunctionFactory.functionWithAlias("2-PropZTest","TwoPropZTest");
	}
	public static ParsedFunction twoSampFTest() {
		return FunctionFactory.functionWithAlias("2-SampFTest","TwoSampFTest");
	}
	public static ParsedFunction twoSampTInt() {
		return FunctionFactory.functionWithAlias("2-SampTInt","TwoSampTInt");
	}
	public static ParsedFunction twoSampTTest() {
		return FunctionFactory.functionWithAlias("2-SampTTest","TwoSampTTest");
	}
	public static ParsedFunction twoSampZInt() {
		return FunctionFactory.functionWithAlias("2-SampZInt","TwoSampZInt");
	}
	public static ParsedFunction twoSampZTest() {
		return FunctionFactory.functionWithAlias("2-SampZTest","TwoSampZTest");
	}
	public static ParsedFunction anova() {
		return FunctionFactory.functionWithAlias("ANOVA","ANOVA");
	}
	public static ParsedFunction angle() {
		return FunctionFactory.function("Angle");
	}
	/**
	 * The first string starts with the χ and ² escapes, giving χ²GOF-Test. chiSquareTest uses the
	 * same prefix.
	 */
	public static ParsedFunction chiSquareGofTest() {
		return FunctionFactory.functionWithAlias("\u03c7\u00b2GOF-Test","ChiSquareGOFTest");
	}
	public static ParsedFunction chiSquareTest() {
		return FunctionFactory.functionWithAlias("\u03c7\u00b2-Test","ChiSquareTest");
	}
	public static ParsedFunction cubicRegression() {
		return FunctionFactory.functionWithAlias("CubicReg","ticubicreg");
	}
	public static ParsedFunction expRegression() {
		return FunctionFactory.functionWithAlias("ExpReg","tiexpreg");
	}
	/**
	 * The first string is the single letter U, paired with a second string that ends in the same
	 * letter. seqCacheV and seqCacheW follow the same pattern.
	 */
	public static ParsedFunction seqCacheU() {
		return FunctionFactory.functionWithAlias("U","TiSeqGetCacheU");
	}
	public static ParsedFunction seqCacheV() {
		return FunctionFactory.functionWithAlias("V","TiSeqGetCacheV");
	}
	public static ParsedFunction seqCacheW() {
		return FunctionFactory.functionWithAlias("W","TiSeqGetCacheW");
	}
	/**
	 * This method and linRegAxPlusB differ only in the bracketed form and in the second string
	 * (tilinreg2 against tilinreg). Swapping the strings would swap which regression form each
	 * method returns.
	 */
	public static ParsedFunction linRegAPlusBx() {
		return FunctionFactory.functionWithAlias("LinReg(a+bx)","tilinreg2");
	}
	public static ParsedFunction linRegAxPlusB() {
		return FunctionFactory.functionWithAlias("LinReg(ax+b)","tilinreg");
	}
	public static ParsedFunction linRegTInt() {
		return FunctionFactory.functionWithAlias("LinRegTInt","LinRegTInt");
	}
	public static ParsedFunction linRegTTest() {
		return FunctionFactory.functionWithAlias("LinRegTTest","LinRegTTest");
	}
	public static ParsedFunction lnRegression() {
		return FunctionFactory.functionWithAlias("LnReg","tilnreg");
	}
	public static ParsedFunction logisticRegression() {
		return FunctionFactory.functionWithAlias("Logistic","tilogisticreg");
	}
	public static ParsedFunction oneVarStats() {
		return FunctionFactory.functionWithAlias("1-Var Stats","tionevarstats");
	}
	/**
	 * Mirrors polarToRectY, with the same ► escape and x in place of y.
	 */
	public static ParsedFunction polarToRectX() {
		return FunctionFactory.functionWithAlias("P\u25baRx","PolarToRectX");
	}
}
