/*
 * Maps a calculator function's name to a one-line or two-line syntax hint, so a caller can pass a
 * typed name to lookup and get back the text to show. The static table is built on the first
 * lookup. registerAll passes every hint string to registerEntries, which derives lowercase keys
 * from the text before '(' or '['. When two strings yield the same key, the one registered later
 * wins, so the order of the registerEntries calls decides some results. Names with no entry give
 * null.
 */
package dalvovo.u4;

import java.io.FileWriter;
import java.util.Locale;
import java.util.TreeMap;

public class FunctionSyntax {
    /**
     * Each constant is both the displayed hint and the source of its own key, so editing the text
     * before the first '(' or '[' changes the name it is found under; for example, changing
     * gcdSyntax's text to start with gcf would make lookup("gcd") return null.
     */
    public static final String rectToPolarR = "R\u25baPr(x,y)";
    public static final String rectToPolarTheta = "R\u25baP\u03b8(x,y)";
    public static final String polarToRectX = "P\u25baRx(r,\u03b8)";
    public static final String polarToRectY = "P\u25baRy(r,\u03b8)";
    public static final String normalPdf = "normalpdf(x[,mean,sigma])";
    public static final String normalCdf = "normalcdf(lowerbound,upperbound[, mean, sigma])";
    public static final String invNorm = "invNorm(area[,mean,sigma])";
    public static final String invT = "invT(area,df)";
    public static final String tPdf = "tpdf(x,df)";
    public static final String tCdf = "tcdf(lowerbound,upperbound,df)";
    public static final String chiSqPdf = "\u03c7\u00b2pdf(x,df)";
    public static final String chiSqCdf = "\u03c7\u00b2cdf(lowerbound, upperbound, df)";
    public static final String fPdf = "Fpdf(x, numerator df, denominator df)";
    public static final String fCdf = "Fcdf(lowerbound, upperbound, numerator df, denominator df)";
    public static final String binomPdf = "binompdf(numtrials,p[,x])";
    public static final String binomCdf = "binomcdf(numtrials,p[,x])";
    public static final String poissonPdf = "poissonpdf(mean,x)";
    public static final String poissonCdf = "poissoncdf(mean,x)";
    public static final String geometPdf = "geometpdf(p,x)";
    public static final String geometCdf = "geometcdf(p,x)";
    public static final String randMatrix = "randM(rows,columns)";
    public static final String rowSwap = "rowSwap(matrix,rowA,rowB)";
    public static final String rowAdd = "row+(matrix,rowA,rowB)";
    public static final String rowScale = "*row(value,matrix,row)";
    public static final String rowScaleAdd = "*row+(value,matrix,rowA,rowB)";
    public static final String onePropZTest = "1-PropZTest(p0, x, n, alt)";
    public static final String twoPropZTest = "2-PropZTest(x1, n1, x2, n2, alt)";
    public static final String lcmSyntax = "lcm(valueA,valueB)";
    public static final String onePropZInterval = "1-PropZInt(x, n, C-Level)";
    public static final String gcdSyntax = "gcd(valueA,valueB)";
    public static final String twoPropZInterval = "2-PropZInt(x1, n1, x2, n2, C-Level)";
    public static final String roundSyntax = "round(value[,#decimals])";
    public static final String chiSqTest = "\u03c7\u00b2-Test(observed, expected)";
    public static final String iPartSyntax = "iPart(value)";
    public static final String chiSqGofTest = "\u03c7\u00b2GOF-Test(observed, expected, df)";
    public static final String fPartSyntax = "fPart(value)";
    public static final String anovaSyntax = "ANOVA(list1,list2,...,list6)";
    public static final String intSyntax = "int(value)";
    public static final String tvmPmtSyntax = "tvm_Pmt[N,I%,PV,FV,PY,CY]";
    public static final String oneVarStats = "1-Var Stats[Xlistname, freqlist]";
    public static final String tvmInterestSyntax = "tvm_I%[N,PV,PMT,FV,PY,CY]";
    public static final String twoVarStats = "2-Var Stats[Xlistname, Ylistname, freqlist]";
    public static final String tvmPvSyntax = "tvm_PV[N,I%,PMT,FV,PY,CY]";
    public static final String linRegAxB = "LinReg(ax+b)[Xlistname, Ylistname, freqlist, regequ]";
    public static final String tvmNSyntax = "tvm_N[I%,PV,PMT,FV,PY,CY]";
    public static final String quadReg = "QuadReg[Xlistname, Ylistname, freqlist, regequ]";
    public static final String tvmFvSyntax = "tvm_FV[N,I%,PV,PMT,PY,CY]";
    public static final String cubicReg = "CubicReg[Xlistname, Ylistname, freqlist, regequ]";
    public static final String quartReg = "QuartReg[Xlistname, Ylistname, freqlist, regequ]";
    public static final String linRegABx = "LinReg(a+bx)[Xlistname, Ylistname, freqlist, regequ]";
    public static final String lnReg = "LnReg[Xlistname, Ylistname, freqlist, regequ]";
    public static final String expReg = "ExpReg[Xlistname, Ylistname, freqlist, regequ]";
    public static final String pwrReg = "PwrReg[Xlistname, Ylistname, freqlist, regequ]";
    public static final String logisticReg = "Logistic[Xlistname,Ylistname,freqlist,regequ]";
    public static final String sinReg = "SinReg[Xlistname,Ylistname,period,regequ]";
    public static final String remainderSyntax = "remainder(dividend, divisor)";
    public static final String randIntSyntax = "randInt(lower,upper[,numtrials])";
    public static final String randNormSyntax = "randNorm(\u03bc,\u03c3[,numtrials])";
    public static final String randBinSyntax = "randBin(numtrials,prob[,numsimulations])";
    public static final String randIntNoRepSyntax = "randIntNoRep(lowerint, upperint)";
    public static final String seqSyntax = "seq(expression,variable,begin,end[,increment])";
    public static final String modSyntax = "mod(dividend, divisor)";
    private FileWriter writer;

    /**
     * Null until the first lookup and never cleared afterwards. Keys are already lowercased, and
     * the case-insensitive comparator also makes differently cased keys collide, so a put on an
     * existing name replaces the earlier hint.
     */
    private static TreeMap<String, String> lookupTable;

    public FunctionSyntax() {
    }

    // Each entry is keyed by its text before '(' and before '['.
    private static void registerEntries(String... entries) {
        for (String entry : entries) {
            int parenIndex = entry.indexOf("(");
            // A '(' at index 0, or none at all (-1), adds no key, so a hint must start with its
            // name to be found; "*row(value,matrix,row)" still registers as "*row" because its '('
            // sits at index 4.
            if (parenIndex > 0) {
                String key = entry.substring(0, parenIndex);
                // Lowercasing with Locale.US keeps keys identical whatever the device locale is,
                // matching the lowercasing done in lookup.
                lookupTable.put(key.toLowerCase(Locale.US), entry);
            }
            // The bracket check runs independently of the paren check, so a hint holding both gets
            // two keys: "LinReg(a+bx)[Xlistname, ...]" is stored under "linreg" and
            // "linreg(a+bx)", while "tvm_Pmt[N,...]" has no '(' and is stored only under
            // "tvm_pmt".
            int bracketIndex = entry.indexOf('[');
            if (bracketIndex > 0) {
                String key = entry.substring(0, bracketIndex);
                lookupTable.put(key.toLowerCase(Locale.US), entry);
            }
        }
    }

    private static void registerAll() {
        // A filled table makes repeat calls a no-op, so rebuilding cannot reorder the overwrites;
        // an existing but empty table is reused rather than replaced.
        if (lookupTable != null && lookupTable.size() > 0) return;

        if (lookupTable == null)
            lookupTable = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        registerEntries(lcmSyntax, gcdSyntax, roundSyntax, iPartSyntax, fPartSyntax,
                intSyntax, oneVarStats, twoVarStats, linRegABx, quadReg);
        // linRegAxB is registered after linRegABx, so the shared "linreg" key keeps the ax+b
        // form.
        registerEntries(cubicReg, quartReg, linRegAxB, lnReg, expReg, pwrReg,
                logisticReg, sinReg);
        registerEntries(remainderSyntax);
        registerEntries(randIntSyntax, randNormSyntax, randBinSyntax, randIntNoRepSyntax, seqSyntax);
        registerEntries(rectToPolarR, rectToPolarTheta, polarToRectX, polarToRectY);
        registerEntries(normalPdf, normalCdf, invNorm, invT, tPdf, tCdf, chiSqPdf, chiSqCdf, fPdf, fCdf,
                binomPdf, binomCdf, poissonPdf, poissonCdf, geometPdf, geometCdf);
        registerEntries(randMatrix, rowSwap, rowAdd, rowScale, rowScaleAdd, modSyntax);
        // Strings with two call forms keep both lines, separated by '\n', as one value under the
        // single shared key, so lookup("z-test") returns both forms; only the text before the
        // first '(' counts toward the key.
        registerEntries("Z-Test(\u03bc0, \u03c3, list, freq, alt)\nZ-Test(\u03bc0, \u03c3, sampleMean, n, alt)");
        registerEntries("T-Test(\u03bc0, list, freq, alt)\nT-Test(\u03bc0, sampleMean, Sx, n, alt)");
        registerEntries("2-SampZTest(\u03c31, \u03c32, meanX1, n1, meanX2, n2, alt)\n2-SampZTest(\u03c31, \u03c32, list1, list2, freq1, freq2, alt)");
        registerEntries("2-SampTTest(list1, list2, freq1, freq2, alt, pooled)\n2-SampTTest(meanX1, Sx1, n1, meanX2, Sx2, n2, alt, pooled)");
        registerEntries(onePropZTest);
        registerEntries(twoPropZTest);
        registerEntries("ZInterval(\u03c3, sampleMean, n, C-Level)\nZInterval(\u03c3, list, freq, C-Level)");
        registerEntries("TInterval(list, freq, C-Level)\nTInterval(sampleMean, Sx, n, C-Level)");
        registerEntries("2-SampZInt(\u03c31, \u03c32, list1, list2, Freq1, freq2, C-Level)\n2-SampZInt(\u03c31, \u03c32, sampleMean1, n1, sampleMean2, n2, C-Level)");
        registerEntries("2-SampTInt(list1, list2, freq1, freq2, C-Level, pooled)\n2-SampTInt(sampleMean1, Sx1, n1, sampleMean2, Sx2, n2, C-Level, pooled)");
        registerEntries(onePropZInterval);
        registerEntries(twoPropZInterval);
        registerEntries(chiSqTest);
        registerEntries(chiSqGofTest);
        registerEntries("2-SampFTest(list1, list2, freq1, freq2, alt)\n2-SampFTest(Sx1, n1, Sx2, n2, alt)");
        registerEntries("LinRegTTest(list1, list2, freq, alt)\nLinRegTTest(list1, list2, freq, alt, RegEQ)");
        registerEntries("LinRegTInt(list1, list2, freq, C-Level)\nLinRegTInt(list1, list2, freq, C-Level, RegEQ)");
        registerEntries(anovaSyntax);
        registerEntries(tvmPmtSyntax, tvmInterestSyntax,
                tvmPvSyntax, tvmNSyntax,
                tvmFvSyntax);
    }

    /**
     * Builds the table on first use, then lowercases the name the same way the keys were made. A
     * name with no key, such as an unregistered function or one with trailing spaces, gets null
     * from the map, and a null name throws NullPointerException at toLowerCase. Example:
     * lookup("GCD") gives "gcd(valueA,valueB)".
     */
    public static String lookup(String name) {
        if (lookupTable == null) registerAll();
        return lookupTable.get(name.toLowerCase(Locale.US));
    }
}
