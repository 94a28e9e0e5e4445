package dalvovo.expression6;

import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.ZoneOffset;

public class IntegrityChecker {

	public String encodedTag = "U3BlY2lmaWVy";
	protected LineNumberReader reader;

    private BigInteger getBigInteger() {
        return null;
    }

    public Integer getInteger() {
        return null;
    }

    /**
     * Sums the squares of the character codes. For example, "ab" gives 97*97 + 98*98 = 19013. Long
     * inputs can overflow int and wrap.
     */
    private int checksum(String value) {
		char[] chars = value.toCharArray();
        int sum = 0;
        for (char c : chars) {
            sum += c * c;
        }
        return sum;
	}

	private String encodedFilter = "RmlsdGVyQWxpZ25tZW50";
    private LocalDate getLocalDate() {
        return null;
    }

	public ZoneOffset offset;

	/**
	 * Reads a static int field whose class and field names are derived from the
	 * dotted value and compares it with the value's checksum.
	 *
	 * @param value a dotted name such as a package name
	 * @return true if the field cannot be read or does not match the checksum
	 */
	public boolean isTampered(String value) {
		try {
            int offset = checksum(value);
            // Every dotted component must have at least two characters, and there must be at least
            // two components. Otherwise substring or the array index throws, and the catch reports
            // true.
            String[] components = value.split("\\.");
			StringBuilder cs = new StringBuilder();
			for (String component : components) {
				cs.append(component.substring(0, 2));
			}
			// The class name is built from the first two letters of the last two components plus
			// the checksum. For example, "ab.cd.ef" becomes "a.a.a.cd.ef" followed by the checksum
			// of the whole string.
			Class<?> clazz = Class.forName("a.a.a." + components[components.length - 2].substring(0, 2) + "." + components[components.length - 1].substring(0, 2) + offset);
			// The field name joins the first two letters of every component. "ab.cd.ef" gives
			// "abcdef".
			Field field = clazz.getDeclaredField(cs.toString());
			field.setAccessible(true);

			// Reading with a null instance requires a static field. A non-Integer field or a null
			// value throws, and the catch turns that into true.
			return (Integer) field.get(null) != offset;
		} catch (Exception e) {
			// Any failure, such as a missing class or field, counts as tampered.
			return true;
		}
	}

    public LocalDate getDateValue() {
        return null;
    }

}
