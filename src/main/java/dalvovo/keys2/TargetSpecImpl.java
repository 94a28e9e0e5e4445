/*
 * A plain TargetSpec that holds a label, a code and an Operation subclass in public final fields
 * set by the constructor. The getters return them unchanged, and no argument is validated, so
 * nulls pass straight through.
 */
package dalvovo.keys2;

import dalvovo.th.Operation;

public class TargetSpecImpl implements TargetSpec {

    public final Class<? extends Operation> targetClass;
    public final String label;
    public final int code;
    public TargetSpecImpl(String label, int code, Class<? extends Operation> clazz)
    {
        this.label=label;
        this.code=code;
        this.targetClass = clazz;
    }

    @Override
    public int getCode() {
        return this.code;
    }

    @Override
    public Class<? extends Operation> getTargetClass() {
        return this.targetClass;
    }

    @Override
    public String getLabel() {
        return this.label;
    }
}
