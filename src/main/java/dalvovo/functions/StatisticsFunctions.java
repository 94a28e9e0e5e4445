package dalvovo.functions;

import java.io.CharArrayWriter;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Symbols;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.operator.OperatorType;
import dalvovo.statistics.VariableFactory;
import dalvovo.vectors.NamedVector;
import dalvovo.vectors.VectorToken;

/**
 * Factories for the statistics and distribution variables and for the table and list vectors.
 */
public class StatisticsFunctions extends Symbols {
    /**
     * These names are the internal identifiers passed to the factories below. Each stays tied to
     * its own factory.
     */
    public static final String fxVarGName = "fx880gxvar";
    public static final String fxVarFName = "fx880fxvar";
    private String pipelineTag = "Q29tcGlsZXI=";
    public CharArrayWriter charWriter;
    public static final String statXName = "statx";
    protected StringBuilder buffer;
    public static final String statFreqName = "statfreq";
    public static final String distListName = "CwDistList";
    public static final String statYName = "staty";
    public String displayTag = "U3RhbmRhcmRpemVy";
    public DateFormat dateFormat;

    public static VectorToken createStatY() {
        return new NamedVector("y", "staty", OperatorType.VAR_VECTOR);
    }

    public static BaseExpression tableStart() {
        return Symbols.variableWithLabel("CwTblStart", "Start");
    }

    /**
     * Every call builds a new list of new expressions. The order is functions, then table bounds,
     * then distribution parameters.
     */
    public static List<BaseExpression> listFunctions() {
        ArrayList<BaseExpression> functions = new ArrayList<BaseExpression>();
        functions.add(StatisticsFunctions.varFunctionF());
        functions.add(StatisticsFunctions.varFunctionG());
        functions.add(StatisticsFunctions.tableStart());
        functions.add(StatisticsFunctions.tableStop());
        functions.add(StatisticsFunctions.tableStep());
        functions.add(StatisticsFunctions.distVarN());
        functions.add(StatisticsFunctions.distVarP());
        functions.add(StatisticsFunctions.distVarSigma());
        functions.add(StatisticsFunctions.distVarMu());
        functions.add(StatisticsFunctions.distVarLambda());
        functions.add(StatisticsFunctions.distVarListX());
        return functions;
    }

    /**
     * Every call returns fresh vectors in the order x, y, frequency, distribution list.
     */
    public static List<AbstractMatrixToken> listStatVariables() {
        ArrayList<AbstractMatrixToken> result = new ArrayList<AbstractMatrixToken>();
        result.add(StatisticsFunctions.createStatX());
        result.add(StatisticsFunctions.createStatY());
        result.add(StatisticsFunctions.createFreqVariable());
        result.add(StatisticsFunctions.createDistList());
        return result;
    }

    public static BaseExpression distVarLambda() {
        // The display labels are the Greek letters lambda, mu and sigma, written as escapes.
        return Symbols.variableWithLabel("CwDistVarLambda", "\u03bb");
    }

    public static BaseExpression distVarMu() {
        return Symbols.variableWithLabel("CwDistVarMu", "\u03bc");
    }

    public static BaseExpression distVarN() {
        return Symbols.variableWithLabel("CwDistVarN", "N");
    }

    public static BaseExpression distVarP() {
        return Symbols.variableWithLabel("CwDistVarP", "p");
    }

    public static BaseExpression distVarSigma() {
        return Symbols.variableWithLabel("CwDistVarSigma", "\u03c3");
    }

    public static BaseExpression tableStep() {
        return Symbols.variableWithLabel("CwTblStep", "Step");
    }

    public static BaseExpression distVarListX() {
        return Symbols.variableWithLabel("CwDistVarListX", "X");
    }

    public static BaseExpression varFunctionF() {
        return StatisticsFunctions.buildVarFunction("f");
    }

    /**
     * Whatever label is given, the result always uses the internal name "fx880fxvar" with argument
     * x.
     */
    public static BaseExpression buildVarFunction(String label) {
        return VariableFactory.createVariable(label, "fx880fxvar", "x");
    }

    public static BaseExpression varFunctionG() {
        return StatisticsFunctions.buildVarFunctionG("g");
    }

    /**
     * Like buildVarFunction, but always uses "fx880gxvar".
     */
    public static BaseExpression buildVarFunctionG(String label) {
        return VariableFactory.createVariable(label, "fx880gxvar", "x");
    }

    public static BaseExpression tableStop() {
        return Symbols.variableWithLabel("CwTblStop", "Stop");
    }

    /**
     * Shares the display label "x" with createStatX but keeps a different internal name.
     */
    public static VectorToken createDistList() {
        return new NamedVector("x", "CwDistList", OperatorType.VAR_VECTOR);
    }

    public static VectorToken createFreqVariable() {
        return new NamedVector("Freq", "statfreq", OperatorType.VAR_VECTOR);
    }

    public static VectorToken createStatX() {
        return new NamedVector("x", "statx", OperatorType.VAR_VECTOR);
    }
}
