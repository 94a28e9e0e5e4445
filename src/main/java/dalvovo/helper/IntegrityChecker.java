/*
 * Decides whether a package name has been altered. It derives a class name and a field name from
 * the package's dot-separated parts and from a checksum of the whole name, then reads a static int
 * from that class by reflection. The name counts as intact only when that stored int equals the
 * checksum. Only isTampered and checksum do work; the other methods return null.
 */
package dalvovo.helper;

import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.ZoneOffset;

public class IntegrityChecker {
    public ZoneOffset offset;
    public String tag="U3BlY2lmaWVy";
    private String marker="RmlsdGVyQWxpZ25tZW50";
    protected LineNumberReader reader;

    public IntegrityChecker() {
    }

    private BigInteger bigValue() {
        return null;
    }

    // Sum of the squares of the character codes
    private int checksum(String input) {
        // The sum uses int arithmetic, so a character code above 46340 squares past
        // Integer.MAX_VALUE and the total wraps. For "ab.cd.ef" the codes 97, 98, 46, 99, 100, 46,
        // 101 and 102 give 63651.
        int total = 0;
        for (char c : input.toCharArray()) {
            total += c * c;
        }
        return total;
    }

    private LocalDate expiryDate() {

        return null;
    }

    public Integer findCode() {

        return null;
    }

    public LocalDate startDate() {

        return null;
    }

    // Compares the checksum of the package name with the value stored in a generated class; any failure counts as tampered
    public boolean isTampered(String packageName) {
        try {
            int check = checksum(packageName);
            // A name without a dot gives a single part, so parts.length - 2 is -1 below and the
            // array access throws, which reports tampering.
            String[] parts = packageName.split("\\.");

            StringBuilder stringBuffer = new StringBuilder();
            for (String part : parts) {
                // The first two letters of every part are joined into the field name, so
                // "ab.cd.ef" gives "abcdef". Any part shorter than two characters makes substring
                // throw.
                stringBuffer.append(part.substring(0, 2));
            }

            // This combines the first two letters of the last two parts with the checksum. For
            // "ab.cd.ef" it gives "cd.ef63651", so the class looked up is "a.a.a.cd.ef63651".
            String classSuffix = parts[parts.length - 2].substring(0, 2) + "." + parts[parts.length - 1].substring(0, 2) + check;
            Class<?> clazz = Class.forName("a.a.a." + classSuffix);
            Field field = clazz.getDeclaredField(stringBuffer.toString());
            field.setAccessible(true);
            // The read passes null as the instance, so the field must be static. A value that is
            // not an Integer, or a null value, throws and lands in the catch.
            int storedValue = (Integer) field.get(null);
            return storedValue != check;
        } catch (Exception e) {
            // Every failure counts as tampered, including a missing class or field, a null name or
            // a short part.
            return true;
        }
    }
}
