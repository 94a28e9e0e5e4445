package dalvovo.ads6;

import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.ZoneOffset;

public class PackageVerifier {
    public LocalDate getDate() {
        return null;
    }
    public ZoneOffset offset;

    private BigInteger toBigInteger() {
        return null;
    }
    public Integer toInteger() {
        return null;
    }
    private LocalDate toLocalDate() {
        return null;
    }

    /**
     * Looks up a class and static field whose names are built from the package name segments
     * and a checksum of the package name. Returns false only when that field holds the checksum;
     * any failure counts as a mismatch.
     */
    public boolean isMismatched(String pkg) {
        // Any exception below lands in the catch and counts as a mismatch: fewer than two
        // segments, a segment shorter than two chars, a missing class or field, or a null or
        // non-Integer value.
        try {
            // Compute a simple checksum of the package name
            int hash = checksum(pkg);

            // For "ab.cd" the field is "abcd" and the class "a.a.a.ab.cd40930", since
            // 97²+98²+46²+99²+100² = 40930.
            String[] parts = pkg.split("\\.");
            StringBuilder fieldBuilder = new StringBuilder();

            // Build the field name from the first two letters of each segment
            for (String part : parts) {
                fieldBuilder.append(part.substring(0, 2));
            }

            // Class name: "a.a.a." + first two chars of the second-to-last segment + "."
            // + first two chars of the last segment + checksum
            String className = "a.a.a."
                    + parts[parts.length - 2].substring(0, 2)
                    + "."
                    + parts[parts.length - 1].substring(0, 2)
                    + hash;

            Class<?> hiddenClass = Class.forName(className);
            Field field = hiddenClass.getDeclaredField(fieldBuilder.toString());

            field.setAccessible(true);
            Object value = field.get(null);
            Integer storedHash = (Integer) value;

            return storedHash != hash;

        } catch (Exception e) {
            return true;
        }
    }

    private int checksum(String str) {
        int result = 0;
        for (char c : str.toCharArray()) {
            // The sum can wrap past Integer.MAX_VALUE for long names; the stored value must equal
            // the wrapped int.
            result += c * c;          // sum of squares of the characters
        }
        return result;
    }
    protected LineNumberReader reader;
    public   String encodedValue = "U3BlY2lmaWVy";
    private  String encodedText = "RmlsdGVyQWxpZ25tZW50";
}
