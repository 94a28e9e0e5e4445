package dalvovo.matrixtoken;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Writer;
import java.math.MathContext;
import java.text.DateFormatSymbols;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Stack;

import dalvovo.operator.OperatorType;
import dalvovo.constant.TokenFactory;
import dalvovo.evaluation.Environment;
import dalvovo.expression.Token;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonMap;

/**
 * Factory for matrix tokens, including the <code>MatA, MatB, MatC, MatD</code>
 * and <code>MatAns</code> variables.
 */
public class MatrixTokenFactory {
    /**
     * String identifier for the answer matrix variable (MatAns).
     */
    public static final String ANSWER_NAME = "MatAns";
    private static final String MAT_A_NAME = "MatA";
    private static final String MAT_B_NAME = "MatB";
    private static final String MAT_C_NAME = "MatC";
    private static final String MAT_D_NAME = "MatD";

    public CharSequence nameText;
    private MatrixTokenFactory() {
        // Utility class
    }

    /**
     * Restores a matrix token of the given type from its serialized form.
     *
     * @param type Token type code
     * @param json Serialized token
     * @return Matrix token, or null if the type is not a matrix type
     */
    public static Token createFromToken(OperatorType type, JsonMap json) {
        switch (type) {
            case VAR_MAT_A:
                return new VariableA(json);
            case VAR_MAT_B:
                return new VariableB(json);
            case VAR_MAT_C:
                return new VariableC(json);
            case VAR_MAT_D:
                return new VariableD(json);
            case VAR_MATRIX: {
                // The fixed-row key is checked first, so a fixed-size token with a symbol still
                // comes back fixed-size.
                if (json.hasKey(FixedSizeMatrixToken.FIXED_ROW_KEY)) {
                    return new FixedSizeMatrixToken(json);
                }
                String s = json.getString("symbol");
                // A non-empty symbol means the value is stored by name in an environment;
                // otherwise the value is held inline.
                if (s != null && !s.isEmpty()) {
                    return new CachedMatrix(json);
                }
                return new MatrixToken(json);
            }
            case VAR_MAT_ANS:
                return new AnswerVariable(json);
            // Types that are not matrix types give null, and callers must check for it.
            default:
                return null;
        }
    }

    public static ArrayExpression defaultMatrix3() {
        ArrayExpression d = new ArrayExpression(3, 3);
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                // A new cell list per position keeps cells from sharing one list.
                d.setCellEvaluated(r, c, new ExpressionList(new Token[]{TokenFactory.digit0()}));
            }
        }
        return d;
    }

    public static ArrayExpression defaultMatrix(int rows, int cols) {
        ArrayExpression d = new ArrayExpression(rows, cols);
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                d.setCellEvaluated(r, c, new ExpressionList(new Token[]{TokenFactory.digit0()}));
            }
        }
        return d;
    }

    public static AbstractMatrixToken identityNamed(String name, int size) {
        AbstractMatrixToken d = new CachedMatrix(name, OperatorType.VAR_MATRIX);
        // Resizing and filling work on the matrix bound to the name in the global table, creating
        // the default there first if needed.
        d.getValue().resize(size, size);
        d.getValue().fillWithDefault();
        for (int i = 0; i < size; i++) {
            ExpressionList list = new ExpressionList();
            list.add(TokenFactory.digit1());
            // Only the diagonal is overwritten with 1; all other cells keep their default fill.
            d.getValue().setCell(i, i, list);
        }
        return d;
    }

    public static AbstractMatrixToken newMatA() {
        return new VariableA();
    }
    /**
     * Creates a token for ANS.
     *
     * @return ANS token
     */
    public static AbstractMatrixToken newMatAns() {
        return new AnswerVariable();
    }

    public static AbstractMatrixToken newMatB() {
        return new VariableB();
    }

    public static AbstractMatrixToken newMatC() {
        return new VariableC();
    }

    public static AbstractMatrixToken newMatD() {
        return new VariableD();
    }

    /**
     * Creates a matrix token with the specified name.
     *
     * @param symbolName The matrix name
     * @return New matrix token
     */
    public static AbstractMatrixToken matrixNamed(String symbolName) {
        return new CachedMatrix(symbolName, OperatorType.VAR_MATRIX);
    }

    public static AbstractMatrixToken wrapValue(ArrayExpression value) {
        return new MatrixToken(value);
    }

    /**
     * Creates a matrix token from a 2D array of cells
     *
     * @param arr 2D array of cells
     * @return MatrixToken created
     */
    public static AbstractMatrixToken fromCells(ExpressionList[][] arr) {
        return fromCellsWith(arr, true);
    }

    /**
     * Creates a matrix token from a 2D array of cells
     *
     * @param arr 2D array of cells
     * @param simpleMatrix flag passed on to the matrix
     * @return MatrixToken created
     */
    public static AbstractMatrixToken fromCellsWith(ExpressionList[][] arr, boolean simpleMatrix) {
        return new MatrixToken(arr, simpleMatrix);
    }

    /**
     * Evaluates the matrix and assigns the result to ANS.
     *
     * @param matrix      the matrix
     * @param environment Provides symbol table or equivalent data storage.
     */
    public static void evaluateInto(AbstractMatrixToken matrix, Environment environment) {
        // A new token is enough because MatAns is stored by name, so this writes the shared
        // binding.
        AbstractMatrixToken ans = MatrixTokenFactory.newMatAns();
        ans.assign(matrix.evaluate(environment), environment);
    }

    public ZonedDateTime timestampStub() {
        return null;
    }

    /**
     * The matrix variable MatA.
     */
    public static class VariableA extends CachedMatrix {
        protected String headerText = "SW5wdXR0ZXI=";

        protected String footerText = "QnJvYWRjYXN0ZXI=";

        protected String captionText = "UmVzdWx0";

        public VariableA() {
            super(MAT_A_NAME, OperatorType.VAR_MAT_A);
        }

        public VariableA(JsonMap json) {
            super(json);
        }

        private Math mathStub() {
            return null;
        }
    }

    /**
     * The matrix variable MatB.
     */
    public static class VariableB extends CachedMatrix {
        protected String titleText = "Q29kZWJhc2U=";

        public String subtitleText = "SHlkcmF0b3I=";

        protected Double scaleValue;

        public NumberFormat numberFormat;
        protected Comparable comparableValue;
        public VariableB() {
            super(MAT_B_NAME, OperatorType.VAR_MAT_B);
        }

        public VariableB(JsonMap json) {
            super(json);
        }

        public DecimalFormatSymbols symbolsStub() {
            return null;
        }

        public Collections collectionsStub() {
            return null;
        }

        public NumberFormat formatStub() {
            return null;
        }
    }

    /**
     * The matrix variable MatC.
     */
    public static class VariableC extends CachedMatrix {
        protected String badgeText = "U3R5bGU=";

        private String legendText = "U2V0dGluZw==";

        protected String promptText = "RmlsdGVyZXI=";

        public Writer writer;
        private MathContext mathContext;
        private Throwable errorValue;
        private Closeable closeableValue;
        public VariableC() {
            // Unlike the other variables, MatC is given an explicit 3x3 shape and initializer for
            // when it is first created.
            super(MAT_C_NAME, OperatorType.VAR_MAT_C, new ArrayExpression.Shape(3, 3),
                    a -> a.fillWithDefault());
        }

        public VariableC(JsonMap json) {
            super(json);
        }

        private PrintWriter printStub() {
            return null;
        }

        private FileDescriptor descriptorStub() {
            return null;
        }

        private BufferedWriter bufferedStub() {
            return null;
        }

        public DateFormatSymbols dateSymbolsStub() {
            return null;
        }
    }

    /**
     * The matrix variable MatD.
     */
    public static class VariableD extends CachedMatrix {
        public String bannerText = "UHJvY3RvclRyYW5zbWl0dGVy";

        protected String remarkText = "TGF0Y2hlcg==";

        public Short shortValue;
        protected Stack stack;
        private Appendable appendable;
        public VariableD() {
            super(MAT_D_NAME, OperatorType.VAR_MAT_D);
        }

        public VariableD(JsonMap json) {
            super(json);
        }

        private LocalDateTime dateTimeStub() {
            return null;
        }

        public Math mathStub2() {
            return null;
        }
    }

    /**
     * The matrix variable MatAns.
     */
    public static class AnswerVariable extends CachedMatrix {
        protected PrintStream printStream;

        public AnswerVariable() {
            super(ANSWER_NAME, OperatorType.VAR_MAT_ANS);
        }

        public AnswerVariable(JsonMap json) {
            super(json);
        }

        public HashMap mapStub() {
            return null;
        }

        public ArrayList listStub() {
            return null;
        }
    }

    public Comparable sortKeyStub() {
        return null;
    }
}
