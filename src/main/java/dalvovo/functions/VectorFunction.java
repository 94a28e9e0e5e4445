/*
 * A matrix function fixed at one row, named "Vector" with type FUN_VECTOR, whose JSON constructor
 * takes its size from the stored "row" and "col".
 */
package dalvovo.functions;

import java.io.DataOutputStream;
import java.io.LineNumberReader;

import dalvovo.json.JsonMap;
import dalvovo.operator.OperatorType;

public class VectorFunction extends MatrixFunction {
    private LineNumberReader reader;
    private DataOutputStream output;
    protected String descriptorLabel = "RGVzY3JpcHRvcg==";

    public VectorFunction(int size) {

        super("Vector", OperatorType.FUN_VECTOR, 1, size);
    }

    public VectorFunction(JsonMap obj) {
        super(obj);
    }
}
