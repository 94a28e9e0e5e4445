package dalvovo.matrixtoken;

import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.util.function.Consumer;

import dalvovo.operator.OperatorType;
import dalvovo.evaluation.Environment;
import dalvovo.expression5.ArrayExpression;
import dalvovo.json.JsonMap;

/**
 * Token for a matrix stored by name in an environment.
 */
public class CachedMatrix extends AbstractMatrixToken {

    protected ObjectInputStream inputStream;

    /**
     * This is the default fill for a missing binding; the four-argument constructor replaces it
     * only when the given initializer is not null.
     */
    private Consumer<ArrayExpression> initializer = (var x) -> x.fillWithDefault();

    private ArrayExpression.Shape shape;

    public CachedMatrix(String symbol, OperatorType type) {
        super(symbol, type);
    }

    public CachedMatrix(String symbol, OperatorType type, ArrayExpression.Shape shape,
            Consumer<ArrayExpression> initializer) {
        super(symbol, type);
        this.shape = shape;
        if (initializer != null) {
            this.initializer = initializer;
        }
    }

    public CachedMatrix(JsonMap json) {
        super(json);
    }

    public ByteBuffer bufferStub() {
        return null;
    }

    /**
     * Assigns a value to the variable in a specified environment.
     *
     * @param parsedValue The new value.
     * @param ds          Environment. Provides symbol table or equivalent data storage.
     */
    @Override
    public void assign(ArrayExpression parsedValue, Environment ds) {
        // Evaluating first binds a default if none exists yet; the new value then replaces that
        // binding.
        evaluate(ds);
        // The given object is bound as-is, so later changes to it show up in the variable.
        ds.putBinding(symbolName(), parsedValue);
    }

    public FileWriter writerStub() {
        return null;
    }

    /**
     * Evaluates this variable, creating and storing a default matrix if none is bound yet.
     *
     * @param ds Environment. Provides symbol table or equivalent data storage.
     * @return The value of the variable.
     */
    @Override
    public ArrayExpression evaluate(Environment ds) {
        String name = symbolName();
        ArrayExpression value = ds.getBinding(name);
        if (value == null) {
            // Without a shape, a missing variable starts out as 3x3.
            ArrayExpression.Shape sh = shape != null ? shape : new ArrayExpression.Shape(3, 3);
            value = new ArrayExpression(sh.getRows(), sh.getCols());
            initializer.accept(value);
            // The default is stored so later evaluations return the same object.
            ds.putBinding(name, value);
        }
        return value;
    }

    public Number numberStub() {
        return null;
    }

    public DecimalFormat decimalStub2() {
        return null;
    }
}
