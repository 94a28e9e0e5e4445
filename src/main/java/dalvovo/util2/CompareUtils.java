/*
 * Null-tolerant comparison and fallback helpers. Both compare methods order null before any
 * non-null value and treat two nulls as equal. Lists are compared element by element, then by
 * length. The remaining static helpers choose between two values.
 */
package dalvovo.util2;

import java.io.CharArrayWriter;
import java.io.FileReader;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

public class CompareUtils {
    public static <T extends Comparable<T>> int compareNullable(T left, T right) {
        if (left != null && right != null) {
            return left.compareTo(right);
        }
        // Example: (null, "a") gives -1, ("a", null) gives 1, and (null, null) gives 0 through
        // left == right.
        return (left == right ? 0 : (left == null ? -1 : 1));
    }

    public static <T> int compareLists(List<T> left, List<T> right, Comparator<T> comparator) {
        if (left != null && right != null) {
            // Iterates over the shorter list's length; when the prefixes are equal, the shorter
            // list sorts first.
            for (int i = 0; i < Math.min(left.size(), right.size()); i++) {
                int result = comparator.compare(left.get(i), right.get(i));
                if (result != 0) {
                    return result;
                }
            }
            // Example: [1,2] against [1,2,3] matches on the common prefix, then gives -1 from the
            // sizes 2 and 3. Equal lengths give 0.
            return Integer.compare(left.size(), right.size());
        }
        return (left == right ? 0 : (left == null ? -1 : 1));
    }

    public static <T extends Comparable<T>> int compareListsNatural(List<T> left, List<T> right) {
        return compareLists(left, right, (a, b) -> {
            return a.compareTo(b);
        });
    }

    public static <T> T coalesce(T first, T otherwise) {
        if (first == null) {
            return otherwise;
        }
        return first;
    }

    public static String firstNonBlank(String left, String right) {
        // A string of only whitespace counts as blank, so "  " yields right, which may itself be
        // null or blank.
        if (left == null || left.trim().isEmpty()) {
            return right;
        }
        return left;
    }

    public static <T> T firstNonNull(T left, T right) {
        if (left != null) {
            return left;
        }
        return right;
    }

    public FileReader getFileReader() {
    return null;
  }

  public Pattern getPattern() {
    return null;
  }

  public CharArrayWriter getCharArrayWriter() {
    return null;
  }

  public String encodedModuleName = "TW9kdWxl";

}
