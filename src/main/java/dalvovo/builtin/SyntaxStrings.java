/*
 * Holds the command names that the builtin handlers register under, as public static strings that
 * are not final. The two escaped forms are built from their base names by prefixing one backslash
 * when the class is initialised.
 */
package dalvovo.builtin;

/**
 * Internal command names or symbols.
 */
public class SyntaxStrings
{
    public static String implicitMul = "implicitmul";

    public static String quotient = "quotient";

    /**
     * MixFractionFunction passes this value to its superclass constructor, so its command is known
     * by this name.
     */
    public static String mixFraction = "mixfraction";

    public static String modulo = "modulo";

    /**
     * VariableFunction registers under this name.
     */
    public static String variable = "variable";

    public static String degree = "degree";

    public static String minute = "minute";

    public static String second = "second";

    public static String termSeparator = "termseparator";

    public static String dotOperator = "dotoperator";

    public static String imaginaryI = "imaginaryI";

    public static String eulerE = "eulerE";

    public static String exponentialE = "exponentialE";

    public static String decimalSeparator = "decimalsep";

    /**
     * thousandSeparatorEscaped is computed from this field once, at class initialisation, so
     * reassigning this field later leaves the escaped form holding the old name.
     */
    public static String thousandSeparator = "thousandSep";

    /**
     * Escaped form of {@link #thousandSeparator}.
     */
    public static String thousandSeparatorEscaped = "\\" + thousandSeparator;

    /**
     * Like thousandSeparator, its escaped form below is fixed at class initialisation and does not
     * follow later reassignment.
     */
    public static String thousandthSeparator = "thousandthSep";

    /**
     * Escaped form of {@link #thousandthSeparator}.
     */
    public static String thousandthSeparatorEscaped = "\\" + thousandthSeparator;

    public static String outPolar = "outpolar";

    public static String outComplex = "outcomplex";

    /**
     * RepeatingPartFunction registers under this name.
     */
    public static String repeatingPart = "repeatingpart";

    public static String opReplaceAll = "opReplaceAll";

    public static String opSetDelayed = "opSetDelayed";

}
