/*
 * Pairs a numeric code and a label with an Operation subclass as the target type.
 */
package dalvovo.keys2;

import dalvovo.th.Operation;

public interface TargetSpec {
    int getCode();
    Class<? extends Operation> getTargetClass();
    String getLabel();
}
