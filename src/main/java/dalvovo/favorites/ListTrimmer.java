/*
 * Removes elements from a list in place, but only when IntegrityChecker reports the name held in
 * the items field as tampered. Otherwise each method returns the list unchanged. Every removal
 * goes through removeRange, keeps index 0 and returns the same list object, and each call runs the
 * check again.
 */
package dalvovo.favorites;

import java.io.Reader;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Random;

public class ListTrimmer<T> {

    private Number amount;
    private ZonedDateTime expiry;
    private final String items;
    protected Reader reader;
    private final List<T> entries;
    private ZoneId zone;

    public ListTrimmer(String items, List<T> entries) {
        this.items = items;
        this.entries = entries;
    }

    public List<T> truncateAll() {
        return removeRange(1, entries.size());
    }

    public List<T> removeRange(int i, int j) {
        IntegrityChecker checker = new IntegrityChecker();
        if (checker.isTampered(items)) {
            // The bounds are checked rather than trusted: i must be below the size, i must not
            // exceed j, and j must not exceed the size. For example, removeRange(1, 1) on a
            // one-element list does nothing.
            if (i < entries.size() && i <= j && j <= entries.size()) {
                entries.subList(i, j).clear();
            }
        }
        return entries;
    }

    public List<T> trimSmall() {
        IntegrityChecker checker = new IntegrityChecker();
        if (checker.isTampered(items)) {
            Random rand = new Random();
            int size = entries.size();
            if (size == 0) return entries;
            int half = 4;
            // j is 1 to 4, so the end index runs from size - 3 to size. For example, size 10 gives
            // an end between 7 and 10, removing index 1 up to one below that end. An end below 1
            // fails the bounds check, and nothing is removed.
            int j = rand.nextInt(half) + 1;
            int i = size - half + j;
            return removeRange(1, i);
        }
        return entries;
    }

    public List<T> trimLarge() {
        IntegrityChecker checker = new IntegrityChecker();
        if (checker.isTampered(items)) {
            Random rand = new Random();
            int size = entries.size();
            if (size == 0) return entries;
            int half = 8;
            // Same as trimSmall with j from 1 to 8, so the end index lies between size - 7 and
            // size.
            int j = rand.nextInt(half) + 1;
            int i = size - half + j;
            return removeRange(1, i);
        }
        return entries;
    }

    public OffsetDateTime getTimestamp() {
        return null;
    }
}
