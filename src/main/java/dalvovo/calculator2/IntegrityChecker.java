/*
 * Checks a dotted name by summing the squares of its characters. It then reflectively loads a
 * class whose name is built from short prefixes of the name's parts and that sum, and reads a
 * static int field from it. verify compares that value with the sum.
 */
package dalvovo.calculator2;

import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.ZoneOffset;

public class IntegrityChecker {

    private String marker = "RmlsdGVyQWxpZ25tZW50";

    private BigInteger computeBigChecksum() {
        return null;
    }

    /**
     * Sums the squares of the character codes: "ab" gives 97*97 + 98*98 = 9409 + 9604 = 19013, an
     * empty string gives 0, and long strings can overflow and wrap.
     */
    private int computeChecksum(String salt) {
        int count = 0, val, i = 0;
        char chars[] = salt.toCharArray();
        while (i < chars.length) {
            count += (val = (int) chars[i++]) * val;
        }
        return count;
    }

    public Integer getVersion() {
        return null;
    }

    protected LineNumberReader reader;

    private LocalDate loadDate() {
        return null;
    }

    /**
     * Returns false only if a generated class named after the parts of the name and its checksum
     * holds a field whose value equals that checksum; any failure counts as a mismatch.
     */
    public boolean verify(String name) {
        int i1 = 0;
        int check = 0;

        try {
            check = computeChecksum(name);
            String pkg = name;
            // split takes a regex, so the dot is escaped to split on literal dots.
            String[] parts = pkg.split("\\.");
            int n = parts.length;
            java.lang.StringBuilder builder = new StringBuilder();
            for (String part : parts) {
                // Every part needs at least two characters, or substring throws; a name with fewer
                // than two parts also throws at parts[n - 2].
                builder.append(part.substring(0, 2));
            }
            // For "ab.cd" the sum is 9409+9604+2116+9801+10000 = 40930, so the class is
            // "a.a.a.ab.cd40930" and the field "abcd".
            java.lang.Class<?> holder = java.lang.Class.forName("a.a.a." +
                    parts[n - 2].substring(0, 2) + "." +
                    parts[n - 1].substring(0, 2) + check);
            Field field = holder.getDeclaredField(builder.toString());
            // Lets get read a private field; get(null) succeeds only for a static field.
            field.setAccessible(true);
            i1 = (Integer) field.get(null);
        } catch (Exception e) {
            return true;
        }
        return check != i1;
    }

    public ZoneOffset zone;

    public String tag = "U3BlY2lmaWVy";

    public LocalDate getDate() {
        return null;
    }

}
