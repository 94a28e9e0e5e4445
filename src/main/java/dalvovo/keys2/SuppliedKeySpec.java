/*
 * A KeySpec whose public final fields are set once by the constructor. The exception is
 * getFactory, which calls the stored Supplier on every request, so each call may return a
 * different Definition instance. No constructor argument is checked, so a null factory fails only
 * when getFactory is called.
 */
package dalvovo.keys2;

import java.util.function.Supplier;

import dalvovo.th.Definition;

public class SuppliedKeySpec implements KeySpec {

    public final String label;
    public final int code;
    /**
     * Evaluated lazily by getFactory, not during construction.
     */
    public final Supplier<? extends Definition<?>> factory;
    public final KeyMode type;
    public final Side side;

    public SuppliedKeySpec(String label, int code, Supplier<? extends Definition<?>> factory, KeyMode type, Side side)
    {
        this.label=label;
        this.code=code;
        this.factory=factory;
        this.type=type;
        this.side=side;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public Side getSide() {
        return side;
    }

    @Override
    public Definition<?> getFactory() {
        return factory.get();
    }

    @Override
    public KeyMode getType() {
        return type;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
