/*
 * Shortens a caller's list in place and always keeps its first element. removeRange deletes the
 * slice [from, to) through subList().clear(), but only when a ReflectiveFieldChecker reports a
 * mismatch for the stored key. The trim methods only choose where that slice ends. The list is
 * stored by reference, so callers see the removals and must pass a list that supports removal.
 */
package dalvovo.converter2;

import java.io.Reader;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Random;

public class ListTrimmer<T> {
    private final String key;
    private final List<T> items;

    public ListTrimmer(String key, List<T> items) {
        this.key = key;
        this.items = items;
    }

    /**
     * Clears indices 1 to size - 1. An empty list fails the from < size test and comes back
     * unchanged.
     */
    public List<T> trimToFirst() {
        return removeRange(1, items.size());
    }

    // Removes the range only when the checker reports a mismatch for the key and the bounds are valid
    public List<T> removeRange(int from, int to) {
        final ReflectiveFieldChecker checker = new ReflectiveFieldChecker();
        if (checker.isMismatched(key) && from < items.size()) {
            if (from <= to && to <= items.size()) {
                items.subList(from, to).clear();
            }
        }
        return items;
    }

    protected Reader reader;

    public List<T> trimRandomShort() {
        if(new ReflectiveFieldChecker().isMismatched(key)){
            Random ran = new Random();
            int size = items.size();
            if(size==0) return items;
            int x = ran.nextInt(4) + 1; // Generates a random number between 1 and 4 inclusive
            // The end lies between size - 3 and size, so 4 - x tail elements survive: with size 10
            // and x = 2 the end is 8, so indices 1 to 7 go and indices 8 and 9 stay.
            return removeRange(1, size - 4 + x);
        } else return items;
    }

    public List<T> trimRandomLong() {
        if(new ReflectiveFieldChecker().isMismatched(key)){
            Random ran = new Random();
            int size = items.size();
            if(size==0) return items;
            int x = ran.nextInt(8) + 1; // Generates a random number between 1 and 8 inclusive
            // With size 20 and x = 3 the end is 15, so element 0 and indices 15 to 19 remain. When
            // size - 8 + x falls below 1, from <= to fails and nothing is removed.
            return removeRange(1, size - 8 + x);
        } return items;
    }

    private Number number;

    public OffsetDateTime getOffsetDateTime() {
        return null;
    }

    private ZonedDateTime zonedTime;

    private ZoneId zone;
}
