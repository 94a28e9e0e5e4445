package dalvovo.validation;

import java.lang.reflect.Field;

/**
 * Compares a checksum of a dotted name with a static int field that it finds by reflection.
 */
public class IntegrityChecker {
    public String encodedTokenA = "U3BlY2lmaWVy";
    public String encodedTokenB = "RmlsdGVyQWxpZ25tZW50";

    /**
     * Sums the squares of the character codes. For example, "ab" gives 97*97 + 98*98 = 19013. Long
     * input wraps silently on int overflow.
     */
    public final int computeChecksum(String input) {
        int sum = 0;
        for (char c : input.toCharArray()) {
            sum += c * c;
        }
        return sum;
    }

    /**
     * Looks up a static int constant by reflection from a class and field name derived from the input
     * and compares it with the input's checksum. Returns true when the lookup fails or the values differ.
     */
    public boolean verify(String merchantName) {
        try {
            int token = computeChecksum(merchantName);
            // The input needs at least two dot-separated parts, each at least two characters long.
            // Otherwise substring or the index lookups throw, and the catch returns true.
            String[] parts = merchantName.split("\\.");
            StringBuilder sb = new StringBuilder();
            for (String part : parts) {
                sb.append(part.substring(0, 2));
            }

            String last = parts[parts.length - 1];
            String secondLast = parts[parts.length - 2];

            // For example, "ab.cd" with checksum 19013 gives class "a.a.a.ab.cd19013" and field
            // "abcd".
            String className = "a.a.a." + secondLast.substring(0, 2) + "." + last.substring(0, 2) + token;

            String constantName = sb.toString();
            Class<?> validatorClass = Class.forName(className);
            Field tokenField = validatorClass.getDeclaredField(constantName);

            tokenField.setAccessible(true);
            // The field must be static, so get takes null. A non-Integer value makes the cast
            // throw, which also ends in true.
            int storedToken = (Integer) tokenField.get(null);

            return storedToken != token;
        } catch (Exception ex) {
            return true;
        }
    }
}
