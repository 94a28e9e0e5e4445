/*
 * Three alignments, each with a fixed offset: START 2, END 3, CENTER 4.
 */
package dalvovo.layout4;

public enum Alignment {
    START(2), END(3), CENTER(4);

    Alignment(int offset) {
        this.offset = offset;
    }

    public final int offset;

    public int getOffset() {
        return offset;
    }
}
