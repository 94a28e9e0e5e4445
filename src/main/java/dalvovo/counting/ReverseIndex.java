/*
 * Turns a forward index into its position counted from the end of an ElementCounter's target, and
 * returns that position from every Number conversion and toString.
 */
package dalvovo.counting;

public class ReverseIndex extends Number {
    public final int currentIndex;
    public final ElementCounter lengthArray;

    public ReverseIndex(int currentIndex, ElementCounter lengthArray) {
        this.currentIndex = currentIndex;
        this.lengthArray = lengthArray;
    }

    public final int reversedIndex() {
        // With a count of 5, index 0 maps to 4 and index 4 maps to 0; an index at or beyond the
        // count gives a negative value.
        return lengthArray.intValue() - currentIndex - 1;
    }

    @Override
    public double doubleValue() {
        return reversedIndex();
    }

    @Override
    public float floatValue() {
        return reversedIndex();
    }

    @Override
    public int intValue() {
        return reversedIndex();
    }

    @Override
    public long longValue() {
        return reversedIndex();
    }

    @Override
    public String toString() {
        return String.valueOf(reversedIndex());
    }
}
