/*
 * Keeps the name passed to the constructor and returns it unchanged from getName.
 */
package dalvovo.named;

public class NamedBase implements Named {
    private String name;
    protected Appendable sink;
    public NamedBase(String name) {
        this.name=name;
    }

    @Override
    public String getName() {
        return name;
    }
}
