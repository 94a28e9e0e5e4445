/*
 * Static factories that each build a new ParsedFunction descriptor for a matrix operation. Some
 * build the descriptor directly with OperatorType.FUNCTION. Others go through FunctionFactory, by
 * name alone, by name and alias, or by name, display text and type. No factory reads or changes
 * shared state, so the same one can be called as often as needed and callers never share a result.
 * The private constructor means the class is only used through its static methods.
 */
package dalvovo.matrixtoken;

import java.io.DataInputStream;
import java.io.ObjectInputStream;
import java.math.BigDecimal;

import dalvovo.operator.OperatorType;
import dalvovo.expression.Token;
import dalvovo.functions.FunctionFactory;
import dalvovo.functions.ParsedFunction;
import dalvovo.json.JsonMap;

/**
 * Utility class containing static factory methods for matrix related functions.
 */
public class MatrixFunctions {
    protected DataInputStream stream;
    protected String tagText = "U2hlbGw=";

    protected String markerText = "RXhwYW5kZXI=";

    public String hintText = "Rml4ZXJJbnRlcnZhbA==";

    private MatrixFunctions() {
        // Utility class
    }

    private ObjectInputStream streamStub() {
        return null;
    }

    private Cloneable cloneableStub() {
        return null;
    }

    public static Token fromToken(JsonMap json) {
        return null;
    }

    /**
     * Built directly with OperatorType.FUNCTION, without going through FunctionFactory.
     */
    public static ParsedFunction detFunction() {
        return new ParsedFunction("Det", OperatorType.FUNCTION);
    }

    /**
     * @return <code>Eigenvalues</code> function
     */
    public static ParsedFunction eigenvaluesFunction() {
        return new ParsedFunction("Eigenvalues", OperatorType.FUNCTION);
    }

    /**
     * @return <code>Eigenvectors</code> function
     */
    public static ParsedFunction eigenvectorsFunction() {
        return new ParsedFunction("Eigenvectors", OperatorType.FUNCTION);
    }

    /**
     * @return <code>IdentityMatrix</code> function
     */
    public static ParsedFunction identityFunction() {
        // Only the name is given; the type and other settings are left to
        // FunctionFactory.function.
        return FunctionFactory.function("IdentityMatrix");
    }

    public static ParsedFunction inverseFunction() {
        return FunctionFactory.function("Inverse");
    }

    /**
     * @return <code>LUD or LUDecomposition</code> function
     */
    public static ParsedFunction luFunction() {
        // The short name goes first and the long form second, so both spellings lead to the same
        // function.
        return FunctionFactory.functionWithAlias("LUD", "LUDecomposition");
    }

    public static ParsedFunction rankFunction() {
        return new ParsedFunction("MatrixRank", OperatorType.FUNCTION);
    }
    public static ParsedFunction pseudoInverseFunction() {
        return new ParsedFunction("PseudoInverse", OperatorType.FUNCTION);
    }

    /**
     * @return <code>QRD or QRDecomposition</code> function
     */
    public static ParsedFunction qrFunction() {
        // Same pattern as LUD: the short name "QRD" goes first and "QRDecomposition" is passed as
        // the alias.
        return FunctionFactory.functionWithAlias("QRD", "QRDecomposition");
    }

    public static ParsedFunction rowReduceFunction() {
        return new ParsedFunction("RowReduce", OperatorType.FUNCTION);
    }
    public static ParsedFunction svdFunction() {
        // The short name "SVD" goes first and the long form goes second as the alias.
        return FunctionFactory.functionWithAlias("SVD", "SingularValueDecomposition");
    }

    /**
     * @return <code>Tr</code> function
     */
    public static ParsedFunction traceFunction() {
        // The same text "Tr" is passed for both name arguments, along with an explicit FUNCTION
        // type.
        return FunctionFactory.functionWithType("Tr", "Tr", OperatorType.FUNCTION);
    }

    /**
     * @return <code>Transpose</code> function
     */
    public static ParsedFunction transposeFunction() {
        return new ParsedFunction("Transpose", OperatorType.FUNCTION);
    }

    public BigDecimal decimalStub() {
        return null;
    }
}
