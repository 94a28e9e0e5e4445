/*
 * Adds two fixed strings, an unset StringBuilder and a getter that returns null to
 * UnitConverterFragment, overriding nothing.
 */
package dalvovo.components;

import java.io.Closeable;

import dalvovo.converter.UnitConverterFragment;

public class TimeConverterFragment extends UnitConverterFragment {
    protected String label = "U2hpZWxkZXI=";
    protected StringBuilder builder;
    public String caption = "QWxpZ25tZW50";

    /**
     * Always returns null, so there is never a resource to close.
     */
    public Closeable getCloseable() {
        return null;
    }
}
