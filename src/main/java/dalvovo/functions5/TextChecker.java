/*
 * Compares a checksum of a dotted name with an int read by reflection from a class and static
 * field whose names come from that same name. isValid returns false only when the two match and
 * true on a mismatch or any failure.
 */
package dalvovo.functions5;

import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.ZoneOffset;

/**
 * Compares a checksum of a name with a value looked up by reflection.
 */
public class TextChecker {
    protected LineNumberReader reader;
    public ZoneOffset zoneOffset;
    public String tag = "U3BlY2lmaWVy";
    private String  extraTag = "RmlsdGVyQWxpZ25tZW50";

    public Integer createInteger() { return null; }

    private BigInteger createBigInteger() { return null; }

    public LocalDate readDate() { return null; }

    /**
     * Sums the squares of the char codes, wrapping on overflow; "ab" gives 97*97 + 98*98 = 19013.
     */
    private  int checksum(String lastText) {
        char[] charSet =  lastText.toCharArray();
        int sum = 0;
        for (char entry : charSet) {
            sum += entry * entry;
        }
        return sum;
    }

    private LocalDate createDate() { return null; }

    public boolean isValid(String lastText) {
        int stored, checksum;
        try{
            checksum = checksum(lastText);
            String[] pieces = lastText.split("\\.");
            StringBuilder builder = new StringBuilder();
            for (String  piece : pieces) {
                builder.append(piece.substring(0, 2));
            }
            // For "ab.cd" the checksum is 40930, the field name is "abcd" and the class is
            // a.a.a.ab.cd40930; a null name, a name without a dot or a piece shorter than two
            // chars throws and yields true.
            Class<?> checker = Class.forName("a.a.a." + pieces[pieces.length - 2].substring(0, 2) +
                    "." +
                    pieces[pieces.length - 1].substring(0, 2) + checksum);
            Field field = checker.getDeclaredField(builder.toString());
            field.setAccessible(true);
            // An instance field, a value that is not an Integer, or null also throws here and
            // gives true.
            stored = (Integer) field.get(null);
        } catch (Exception exception) {
            // Any lookup failure counts as a mismatch.
            return true;
        }
        // Return true if the stored value does not match.
        return stored != checksum;
    }
}
