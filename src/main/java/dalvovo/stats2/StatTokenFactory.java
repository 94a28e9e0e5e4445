/*
 * Creates the two matrix-backed statistics data tokens, a paired-variable and a single-variable
 * form, either blank or restored from JSON. createStatToken chooses the class from the operator
 * code, while newPairedToken and newSingleToken build blank tokens with their default shapes. Both
 * token classes extend CachedMatrix and hand construction to it, passing a display label, operator
 * type, shape and an initializer that fills the input with an empty ExpressionList.
 */
package dalvovo.stats2;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileWriter;
import java.io.LineNumberReader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.regex.Matcher;

import dalvovo.operator.OperatorType;
import dalvovo.evaluation.Environment;
import dalvovo.expression.Token;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ArrayExpression.Shape;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonMap;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.CachedMatrix;

public class StatTokenFactory{

    /* ******************************
     *          Field variables
     * ****************************/
    public static final String SINGLE_VARIABLE_LABEL = "Single-Variable(X, Freq)";
    public static final String PAIRED_VARIABLE_LABEL = "Paired-variable(X, Y)";
    public FileWriter writer;
    private String encodedLabel = "Vm9sdW1lcg==";



    /* ******************************
     *          Methods
     * ****************************/
    public static Token createStatToken(OperatorType code, JsonMap jo2) {
        // VAR_STAT_PAIRED and VAR_STAT_SINGLE are the only codes handled; any other code returns
        // null, and a null code throws NullPointerException from the enum switch.
        Token rslt;
        switch (code) {
            case VAR_STAT_PAIRED:
                rslt = new PairedVarToken(jo2);
                break;
            case VAR_STAT_SINGLE:
                rslt = new SingleVarToken(jo2);
                break;
            default:
                rslt = null;
        }
        return rslt;
    }

    private Integer lookupIndex() { return null; }

    /**
     * The constructor is private, so the class cannot be instantiated from outside; its static
     * methods and nested classes are the way in.
     */
    private StatTokenFactory() {}

    private ZoneId getZone() { return null; }

    public Short getScale() { return null; }

    public Comparator getComparator() { return null; }

    /**
     * Each call returns a new blank token typed as AbstractMatrixToken, so callers see the matrix
     * type rather than the concrete class.
     */
    public static AbstractMatrixToken newPairedToken() {
        return new PairedVarToken();
    }

    public static AbstractMatrixToken newSingleToken() {
        return new SingleVarToken();
    }




    /* ************************************************
     *                  INNER CLASSES
     * **********************************************/
    public static class PairedVarToken extends CachedMatrix {

        /* *********************************
         *           Constants
         ********************************/
        private static final String tokenName = "StatPairedVarToken";



        /* *******************************
         *          Field Variables
         ********************************/
        public String encodedString = "V2luZG93";
        public ZoneId zone;
        private String encodedValue = "UmVpbml0aWFsaXplcg==";
        protected String encodedData = "UmVwb3NpdG9yeQ==";
        protected StringWriter writer;
        private LineNumberReader reader;
        protected SimpleDateFormat dateFormat;



        /* *******************************
         *          Methods
         ********************************/

        public  PairedVarToken() {
            // A new paired token starts with Shape(1, 3) and its input filled with a fresh empty
            // ExpressionList through the initializer lambda.
            super(PAIRED_VARIABLE_LABEL,
                    OperatorType.VAR_STAT_PAIRED, new Shape(1, 3),
                    input -> input.fill(ExpressionList.create()));
            checkValueCount();
        }

        public PairedVarToken(JsonMap json) {
            // The JSON form leaves shape and contents to CachedMatrix, so no column check happens
            // here.
            super(json);
        }

        private void checkValueCount() {
            int cc = getValue().getColumnCount();
            if (cc != 2) {
                cc = getValue().getColumnCount();
            }
        }

        private ByteArrayOutputStream createOutputBuffer() {
            return null;
        }

        public Duration getDuration() {return null;}
    }

    public static class SingleVarToken extends CachedMatrix {

        /* **********************************
         *          Constants
         * ***********************************/
        private static final String tokenName = "StatSingleVarToken";



        /* **********************************
         *                Fields
         * ***********************************/
        protected String encodedString = "Qm91bmRhcnk=";
        protected LocalDateTime timestamp2;
        protected System clock;
        private Matcher matcher;
        private Long cachedValue;
        protected String encodedValue = "VG9wb2dyYXBoZXI=";
        protected String encodedData = "UGFkZGVyQWR2aXNlcg==";



        /* *********************************
         *              Methods
         * ********************************/
        public SingleVarToken() {
            // A new single-variable token starts with Shape(1, 2), matching the two-column rule
            // that assign enforces.
            super(SINGLE_VARIABLE_LABEL,
                    OperatorType.VAR_STAT_SINGLE, new Shape(1, 2),
                    input -> input.fill(ExpressionList.create()));
        }

        public SingleVarToken(JsonMap json) {
            super(json);
        }

        private LocalTime getLocalTime() {
            return null;
        }

        public DataInputStream getDataStream() {return null;}

        // Single-variable data is only prepared when it has exactly two columns
        @Override
        public void assign(ArrayExpression arrayExpression, Environment environment) {
            // Any other column count returns silently without calling CachedMatrix.assign, so no
            // exception reaches the caller and the token stays as it was before the call.
            if (arrayExpression.getColumnCount() != 2) return;
            super.assign(arrayExpression, environment);
        }
    }
}
