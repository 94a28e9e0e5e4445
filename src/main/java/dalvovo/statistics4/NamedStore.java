/*
 * Applies rule entries carried in a vector result to the variables they name. It also mirrors the
 * new values into two case-insensitive registries of named matrices and expressions, which are
 * filled through putMatrix and putHandle. assign walks the first row of the vector and picks each
 * entry of the form target, rule operator, value. It evaluates the value and writes it to the
 * target and to any registered entry of the same name. An entry receives updates only if it was
 * registered before assign runs.
 */
package dalvovo.statistics4;

import java.io.BufferedReader;
import java.io.Writer;
import java.nio.CharBuffer;
import java.util.TreeMap;

import dalvovo.operator.OperatorType;
import dalvovo.result.MatrixResult;
import dalvovo.result.Result;
import dalvovo.result.VectorResult;
import dalvovo.handlers.ResultAssigner;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Constant;
import dalvovo.evaluation.Environment;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.vectors.VectorToken;

/**
 * Applies rule-style assignments from a vector result to their targets and to the registered
 * named matrices and expressions.
 */
public class NamedStore implements ResultAssigner {
    public BufferedReader reader;

    protected Writer writer;

    /**
     * Keys compare case-insensitively, so "Ans" and "ans" address the same entry and a later put
     * under either spelling replaces the earlier one.
     */
    private TreeMap<String, AbstractMatrixToken> matrixVars;
    private TreeMap<String, BaseExpression> handleVars;
    private final Environment context;

    /** Creates a store with empty, case-insensitive matrix and expression tables. */
    public NamedStore(Environment context) {
        matrixVars = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        handleVars = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        this.context = context;
    }

    /** Binds a name to stored matrix data. */
    public void putMatrix(String name, AbstractMatrixToken matrix) {
        matrixVars.put(name, matrix);
    }

    @Override
    public void assign(Result h) {
        // A result that is not a vector result, or whose matrix is not a vector token, is ignored
        // without error.
        if (h instanceof VectorResult) {
            MatrixResult l1 = (VectorResult) h;
            if (l1.getMatrix() instanceof VectorToken) {
                for (ExpressionList row : ((VectorToken) l1.getMatrix()).getRow(0)) {
                    // Entries of the form: target, rule operator, value...
                    if (row.size() >= 3 && row.get(1).getType() == OperatorType.OPERATOR_RULE) {
                        Token token = row.get(0);
                        // All tokens after the rule operator are evaluated together; for the entry
                        // a, rule, 2, +, 3 the value is the evaluation of the tokens 2 + 3.
                        ExpressionList value = row.sublist(2, row.size()).evaluate();
                        if (token instanceof BaseExpression expr) {
                            // Constants are not written themselves, but their value still flows
                            // into registered entries of the same name below.
                            if (!(expr instanceof Constant)) {
                                expr.assign(value, context);
                            }
                            if (handleVars.containsKey(expr.symbolName())) {
                                BaseExpression handleValue = handleVars.get(expr.symbolName());
                                // containsKey is followed by a null check because putHandle
                                // accepts a null expression, which keeps the key but receives
                                // nothing.
                                if (handleValue != null) {
                                    handleValue.assign(value.evaluate(), context);
                                }
                            }
                            // A registered matrix only takes a value that is a single matrix
                            // token, and it receives deepCopy() of that token evaluated in the
                            // environment.
                            if (matrixVars.containsKey(expr.symbolName()) && value.size() == 1 && value.get(0) instanceof AbstractMatrixToken) {
                                AbstractMatrixToken matrixVar = matrixVars.get(expr.symbolName());
                                if (matrixVar != null) {
                                    matrixVar.assign(((AbstractMatrixToken) value.get(0)).evaluate(context).deepCopy(), context);
                                }
                            }
                        } else if (token instanceof AbstractMatrixToken && value.size() == 1 && value.get(0) instanceof AbstractMatrixToken) {
                            AbstractMatrixToken rhs = (AbstractMatrixToken) value.get(0);
                            AbstractMatrixToken lhs = (AbstractMatrixToken) token;
                            // The right-hand matrix is evaluated and deep-copied separately for
                            // the local target and for the registered entry, so each gets its own
                            // deepCopy() result.
                            lhs.assign(rhs.evaluate(context).deepCopy(), context);
                            if (matrixVars.containsKey(lhs.symbolName())) {
                                AbstractMatrixToken matrixVar = matrixVars.get(lhs.symbolName());
                                if (matrixVar != null) {
                                    matrixVar.assign(rhs.evaluate(context).deepCopy(), context);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** Binds a name to stored symbolic handle data. */
    public void putHandle(String name, BaseExpression handle) {
        handleVars.put(name, handle);
    }

    public CharBuffer charBuffer() {
        return null;
    }

    public Integer integerValue() {
        return null;
    }

    public String text() {
        return null;
    }

    public Cloneable cloneable() {
        return null;
    }
}
