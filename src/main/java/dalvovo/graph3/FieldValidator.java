/*
 * Checks a dotted name against a static field found by reflection. The name's characters give a
 * sum of squares. The class and field names are built from two-character prefixes of the name's
 * parts plus that sum. Its other members return null or hold values that isInvalid does not read.
 */
package dalvovo.graph3;

import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.ZoneOffset;

public class FieldValidator {

    private String tag="RmlsdGVyQWxpZ25tZW50";
    public String marker="U3BlY2lmaWVy";
    protected LineNumberReader reader;
    public ZoneOffset offset;

    private BigInteger bigValue() {
        return null;
    }

    public Integer count() {
        return null;
    }

    private LocalDate expiryDate() {
        return null;
    }

    public LocalDate currentDate() {
        return null;
    }

    // Reads a static int field, located by reflection from the parts of the
    // dotted name, and reports a mismatch with the name's checksum.
    public boolean isInvalid(String s) {
        // Declared outside the try so that the field comparison at the end uses the same sum that
        // went into the class name.
        int checksum;
        try {
            // Each character adds its code squared, so "ab.cd" gives 9409+9604+2116+9801+10000 =
            // 40930.
            checksum=checksum(s);
            final String[] names = s.split("\\.");
            StringBuilder buff=new StringBuilder();
            for (String name:names) {
                // Every part must have at least two characters, or substring throws and the catch
                // reports the name invalid. For "ab.cd" this builds "abcd".
                buff.append(name.substring(0,2));
            }
            // Needs at least two parts. For "ab.cd" this looks up class "a.a.a.ab.cd40930" and
            // field "abcd". Any missing class or field falls to the catch.
            Field field = Class.forName("a.a.a." + names[names.length - 2].substring(0, 2) + "." + names[names.length - 1].substring(0, 2) + checksum).getDeclaredField(buff.toString());
            field.setAccessible(true);
            // A null or non-Integer field value throws, and the catch turns that into true.
            return (Integer)field.get(null) != checksum;
        }catch(Exception e){
            return true;
        }
    }

    private int checksum(String s) {
        int ret=0;
        // The int sum wraps silently on long input or high characters, because a char near 65535
        // squared already exceeds the int range.
        for (char c: s.toCharArray())
            ret+=(c*c);
        return ret;
    }
}
