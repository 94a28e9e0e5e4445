/*
 * Checks a dotted name against a static int field found by reflection and reports whether they
 * differ. isTampered builds both the class to load and the field to read from the name, then
 * compares the field's value with a checksum of the whole name. Any failure along the way counts
 * as a mismatch, so the result is true.
 */
package dalvovo.favorites;

import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.ZoneOffset;

public class IntegrityChecker {

    public String tag;
    protected LineNumberReader reader;
    public ZoneOffset offset;
    private String secondaryTag;

    public IntegrityChecker() {
        this.tag = "U3BlY2lmaWVy";
        this.secondaryTag = "RmlsdGVyQWxpZ25tZW50";
    }

    private BigInteger computeSeed() {
        return null;
    }

    /**
     * Sums the squares of the UTF-16 code units. For example, "ab" gives 97*97 + 98*98 = 19013.
     * Long inputs can exceed int and wrap around.
     */
    private int checksumOf(String str) {
        char[] chars = str.toCharArray();
        int sum = 0;
        for (char c : chars) {
            sum += c * c;
        }
        return sum;
    }

    private LocalDate parseDate() {
        return null;
    }

    public boolean isTampered(String filterPath) {
        int expectedHash;
        try {
            expectedHash = checksumOf(filterPath);
            String[] filterNames = filterPath.split("\\.");
            StringBuilder mangled = new StringBuilder();
            for (String name : filterNames) {
                // Each dotted segment adds its first two characters to the field name. A segment
                // shorter than two characters throws, which makes the result true.
                mangled.append(name.substring(0, 2));
            }
            // Joins the fixed prefix, the first two characters of the last two segments and the
            // checksum.
            String className = "a.a.a." + filterNames[filterNames.length - 2].substring(0, 2) + "." +
                    filterNames[filterNames.length - 1].substring(0, 2) + expectedHash;
            Field field = Class.forName(className).getDeclaredField(mangled.toString());
            field.setAccessible(true);
            return (Integer) field.get(null) != expectedHash;
        } catch (Exception e) {
            return true;
        }
    }

    public Integer getCount() {
        return null;
    }

    public LocalDate getDate() {
        return null;
    }
}
