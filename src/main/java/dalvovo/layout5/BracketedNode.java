/*
 * Builds an AnnotatedBox from a base, a delimiter sized to the base's width, and an optional
 * superscript laid out in superscript style when stretchy and subscript style otherwise. All three
 * are brought to the common size from maxHeight. The gap is the height of a leaf built from the
 * constructor's position and height.
 */
package dalvovo.layout5;

public class BracketedNode extends Node {
    public final SymbolSet body;
    public Node superscript;
    public final Node base;
    public final LeafNode spacing;
    public final boolean stretchy;

    public BracketedNode(Node b, Node sup, SymbolSet brack,
                  int position, float height,
                  boolean st) throws ParseException {
        kind = 7;
        base = b;
        superscript = sup;
        body = brack;
        spacing = new LeafNode(position, 0, height, 0);
        stretchy = st;
    }

    /**
     * Takes the largest of b's width, f's height plus depth, and sup's width when present; widths
     * 12 and 15 with f totalling 8 give 15.
     */
    public static float maxHeight(Box b, Box f, Box sup) {
        float h = Math.max(b.getWidth(), f.getHeight() + f.getDepth());
        if (sup != null) {
            h = Math.max(h, sup.getWidth());
        }
        return h;
    }

    @Override
    public Box createBox(LayoutContext p) {
        Box b = base == null ? new FixedBox(0, 0, 0, 0) : base.createBox(p);
        Box f = NodeUtils.createDelimiter(body.getDelimiter(), p, b.getWidth());
        Box sup = superscript == null ? null : superscript.createBox(stretchy ? p.superscript() : p.subscript());
        float axis = maxHeight(b, f, sup);

        Box baseV = b;
        // The tolerance leaves b unwrapped when it already matches the common size.
        if (axis - b.getWidth() > 1e-7f) {
            baseV = new Group(b, axis, 2);
        }

        Box formulaV = new Rule(f, axis, 2);

        Box supV = sup;
        if (sup != null && axis - sup.getWidth() > 1e-7f) {
            supV = new Group(sup, axis, 2);
        }

        return new AnnotatedBox(baseV, formulaV, supV,
                spacing.createBox(p).getHeight(), stretchy);
    }

    public void setSuperscript(Node sup) {
        superscript = sup;
    }

    public boolean isStretchy() {
        return stretchy;
    }
}
