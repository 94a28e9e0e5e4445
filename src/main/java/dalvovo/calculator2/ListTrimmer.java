package dalvovo.calculator2;

import java.io.Reader;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Random;

/**
 * Trims the shared list in place when the integrity check on the key reports a mismatch; callers
 * see the same list object.
 */
public class ListTrimmer<T> {

    private final String key;

    private final List<T> items;

    private ZonedDateTime expiry;

    private ZoneId zone;

    private Number count;

    protected Reader source;

    public ListTrimmer(String key, List<T> items) {
        this.key = key;
        this.items = items;
    }

    public OffsetDateTime currentDateTime() {
        return null;
    }

    /**
     * If the key fails the integrity check, removes all but the first element from the list.
     *
     * @return the list
     */
    public List<T> clearExceptFirst() {
        // On a mismatch, a list of size 5 keeps only index 0. An empty list is left unchanged
        // because from (1) is not below size (0).
        return removeRange(1, items.size());
    }

    /**
     * If the key fails the integrity check and the range is valid, removes the elements from
     * {@code from} (inclusive) to {@code to} (exclusive).
     *
     * @param from the index of the first element in the range to be removed
     * @param to   the index after the last element in the range to be removed (exclusive)
     * @return the list
     */
    public List<T> removeRange(int from, int to) {
        // verify returns true on a mismatch. The bounds guard keeps subList from throwing, so an
        // out-of-range call is a no-op.
        if (new IntegrityChecker().verify(key) && from < items.size() && from <= to && to <= items.size()) {
            items.subList(from, to).clear();
        }
        return items;
    }

    /**
     * If the key fails the integrity check, removes the elements from the second one up to a random
     * end among the last four positions of the list.
     * If the list size is 0, then the original list is returned without any modification.
     *
     * @return the list
     */
    public List<T> trimRandomShort() {
        // Unlike the size guard below, the random end is only computed on a mismatch.
        if (new IntegrityChecker().verify(key)) {
            Random random = new Random();
            int size = this.items.size();
            if (size == 0) return items;
            // The end is size-3 to size. With size 10 it is 7 to 10, removing 6 to 9 items. If
            // size is below 4, an end under 1 makes removeRange do nothing.
            return removeRange(1, size - 4 + (random.nextInt(4) + 1));
        }
        return items;
    }

    /**
     * If the key fails the integrity check, removes the elements from the second one up to a random
     * end among the last eight positions of the list.
     * If the list size is 0, then the original list is returned without any modification.
     *
     * @return the list
     */
    public List<T> trimRandomLong() {
        if (new IntegrityChecker().verify(key)) {
            Random random = new Random();
            int size = this.items.size();
            if (size == 0) return items;
            // The end is size-7 to size. With size 10 it is 3 to 10. Small lists may get an end
            // below 1, and then nothing is removed.
            return removeRange(1, size - 8 + (random.nextInt(8) + 1));
        }
        return items;
    }

}
