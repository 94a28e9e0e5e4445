package dalvovo.converter2;

import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.ZoneOffset;

public class ReflectiveFieldChecker {

    public ZoneOffset zoneOffset;
    public String encodedName = "U3BlY2lmaWVy";

    protected LineNumberReader reader;

    private BigInteger computeBigValue() {
        return null;
    }

    private String encodedLabel = "RmlsdGVyQWxpZ25tZW50";

    /**
     * Sum of each character code squared, for example "ab" gives 97*97 + 98*98 = 19013. The int
     * may overflow for long strings and wrap.
     */
    private int checksum(String str) {
        char[] charArray = str.toCharArray();
        int sum = 0;
        for (char c : charArray) {
            sum += (int) c * c;
        }
        return sum;
    }

    /**
     * Get field value using reflection and compare with checksum
     * @param path package path
     * @return true if mismatch (tampering detected)
     */
    public boolean isMismatched(String path) {
        // Get field by checksum and compare to compiled value
        try {
            int digest = checksum(path);
            String[] parts = path.split("\\.");
            StringBuilder fieldBuilder = new StringBuilder();
            for (String part : parts) {
                fieldBuilder.append(part.substring(0, 2));
            }
            String fieldName = fieldBuilder.toString();
            // Get class for access field
            String className = "a.a.a." + parts[parts.length - 2].substring(0, 2) + "." + parts[parts.length - 1].substring(0, 2) + digest;
            Class<?> cl = Class.forName(className);
            Field field = cl.getDeclaredField(fieldName);
            field.setAccessible(true);
            Object object = field.get(null);
            return ((Integer) object) != digest;
        } catch (Exception e) {
            // any failure counts as a mismatch
        }
        // Reached only when something above threw.
        return true;
    }

    private LocalDate createDate() {
        return null;
    }

    public Integer createInteger() {
        return null;
    }

    public LocalDate readDate() {
        return null;
    }
}
