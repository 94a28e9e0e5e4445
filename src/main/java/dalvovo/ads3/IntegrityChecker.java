/*
 * Checks a dotted package id by comparing a checksum of its characters with an int read by
 * reflection from a static field. Both the class and the field are named from the id itself.
 * isTampered reports true on a mismatch and on any exception along the way, so a missing class or
 * field also counts as tampering.
 */
package dalvovo.ads3;

import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.ZoneOffset;

public class IntegrityChecker {
    protected LineNumberReader reader;
    public ZoneOffset offset;

    public String configA = "U3BlY2lmaWVy";
    private String configB = "RmlsdGVyQWxpZ25tZW50";

    private LocalDate loadDate() {
        // stub
        return null;
    }

    private BigInteger loadCounter() {
        // stub
        return null;
    }

    public LocalDate readDate() {
        // stub
        return null;
    }

    public Integer fetchInteger() {
        // stub
        return null;
    }

    /**
     * Sums the square of each char code; for "ab" that is 97*97 + 98*98 = 19013, and long ids wrap
     * silently on int overflow.
     */
    private int checksum(String packageId) {
        int checksum = 0;
        for (char c : packageId.toCharArray()) {
            checksum += c * c;
        }
        return checksum;
    }

    /**
     * 패키지명 체크섬을 a.a.a.* 클래스의 static 필드 값과 비교 (실패 시 변조로 판단)
     */
    public boolean isTampered(String packageId) {
        try {
            int computedChecksum = checksum(packageId);
            // An id with one segment makes split.length - 2 equal -1 below, and the resulting
            // exception is reported as tampering.
            String[] split = packageId.split("\\.");

            StringBuilder sb = new StringBuilder();
            for (String s : split) {
                // Any segment shorter than two chars throws here, which also ends as true.
                sb.append(s.substring(0, 2));
            }

            // 난독화된 클래스명
            Class<?> clazz = Class.forName(
                    "a.a.a." + split[split.length - 2].substring(0, 2)
                            + "." + split[split.length - 1].substring(0, 2)
                            + computedChecksum
            );

            // For "ab.cd" the checksum is 40930, the class looked up is "a.a.a.ab.cd40930" and the
            // field is "abcd".
            Field f = clazz.getDeclaredField(sb.toString());
            f.setAccessible(true);
            // get(null) reads a static field, and the cast throws if the field does not hold an
            // Integer.
            int expectedChecksum = (int) f.get(null);

            return expectedChecksum != computedChecksum;
        } catch (Exception e) {
            // A missing class, a missing field or a bad cast all lead here.
            return true;
        }
    }
}
