package dalvovo.naming;

import java.util.HashMap;
import java.util.Map;

/**
 * Names of the app's own engine functions, by the number FunctionRegistry.register gave them.
 */
public class NameTable {

    /** Function number to the name it was registered under (spelling kept as written). */
    public static final Map<Integer, String> functionNames = new HashMap<>();
}
