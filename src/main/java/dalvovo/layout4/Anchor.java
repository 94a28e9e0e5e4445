/*
 * Pairs a label with an alignment; both fields are final and public, so the getters give the same
 * values as direct field access.
 */
package dalvovo.layout4;

public class Anchor {
    public final String label;
    public  final Alignment alignment;

    public Anchor(String label,
                     Alignment alignment) {
        this.label = label;
        this.alignment = alignment;
    }

    public String getLabel() {
        return label;
    }

    public Alignment getAlignment() {
        return alignment;
    }
}
