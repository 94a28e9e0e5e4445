package dalvovo.functions;

import java.io.BufferedWriter;
import java.io.RandomAccessFile;
import java.util.regex.Matcher;

import dalvovo.errors.OutputException;
import dalvovo.evaluation.BaseExpression;

/**
 * Builds the distribution and rounding functions under their aliases, and maps the f and g symbols
 * to variable functions.
 */
public class DistributionFunctions extends FunctionFactory {
    protected String primaryTag = "UmVjb25jaWxlcg==";
    /**
     * These constants match the literals tested in fromSymbol and isSupported. Changing one means
     * changing both.
     */
    public static final String functionFName = "fx880fx";
    public static final String functionGName = "fx880gx";
    protected String secondaryTag = "U3Bhbg==";
    private String internalTag = "RGVidWdnZXI=";
    private Double cachedValue;
    public Matcher matcher;
    public BufferedWriter writer;

    public RandomAccessFile getRandomAccess() {
        return null;
    }

    /**
     * Matches ignoring case. Any other symbol throws OutputException, so check isSupported first.
     * A null symbol throws NullPointerException.
     */
    public static BaseExpression fromSymbol(String symbol) {
        if (symbol.equalsIgnoreCase("fx880fx")) {
            return StatisticsFunctions.varFunctionF();
        }
        if (symbol.equalsIgnoreCase("fx880gx")) {
            return StatisticsFunctions.varFunctionG();
        }
        throw new OutputException();
    }

    /**
     * Accepts exactly the two symbols that fromSymbol handles.
     */
    public static boolean isSupported(String symbol) {
        return symbol.equalsIgnoreCase("fx880fx") || symbol.equalsIgnoreCase("fx880gx");
    }

    public static ParsedFunction inverseNormal() {
        return FunctionFactory.functionWithAlias("InverseNormal", "Cw880InvNormal");
    }

    public static ParsedFunction normalCdf() {
        return FunctionFactory.functionWithAlias("NormalCD", "Cw880NormalCdf");
    }

    public static ParsedFunction normalPdf() {
        return FunctionFactory.functionWithAlias("NormalPD", "Cw880NormalPdf");
    }

    public static ParsedFunction binomialCdf() {
        return FunctionFactory.functionWithAlias("BinomialCD", "CwBinomialCdf");
    }

    public static ParsedFunction binomialPdf() {
        return FunctionFactory.functionWithAlias("BinomialPD", "CwBinomialPdf");
    }

    public static ParsedFunction poissonCdf() {
        return FunctionFactory.functionWithAlias("PoissonCD", "CwPoissonCdf");
    }

    public static ParsedFunction poissonPdf() {
        return FunctionFactory.functionWithAlias("PoissonPD", "CwPoissonPdf");
    }

    public static ParsedFunction roundOff() {
        return FunctionFactory.functionWithAlias("Rnd", "CwRoundOff");
    }

    /**
     * Uses the same alias that fromSymbol resolves to varFunctionF.
     */
    public static ParsedFunction fxFunction() {
        return FunctionFactory.functionWithAlias("f", "fx880fx");
    }

    /**
     * Uses the same alias that fromSymbol resolves to varFunctionG.
     */
    public static ParsedFunction gxFunction() {
        return FunctionFactory.functionWithAlias("g", "fx880gx");
    }

    public static ParsedFunction integerPart() {
        return FunctionFactory.functionWithAlias("Int", "IntegerPart");
    }

    /**
     * Intg maps to Floor, while Int maps to IntegerPart just above, so the two stay distinct.
     */
    public static ParsedFunction floor() {
        return FunctionFactory.functionWithAlias("Intg", "Floor");
    }
}
