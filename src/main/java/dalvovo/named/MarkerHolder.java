/*
 * A NamedBase subclass with a public marker string, whose getFlag returns null.
 */
package dalvovo.named;

public class MarkerHolder extends NamedBase {
    
    public String marker = "Qm91bmRhcnk=";

    public MarkerHolder(String name) {
        super(name);
    }

    public Byte getFlag() {
        return null;
    }
}
