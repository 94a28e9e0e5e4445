/*
 * Wraps a caller's list with a key and trims it in place, but only when IntegrityChecker reports
 * the key as tampered; otherwise every method hands the list back unchanged. Trimming always keeps
 * index 0 and removes from index 1 onward, either to the end or to a randomly chosen end.
 */
package dalvovo.list;

import java.io.Reader;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Random;

public class ListTrimmer<T> {

    private ZonedDateTime timestamp;
    private Number threshold;
    private ZoneId zoneId;
    protected Reader reader;
    private final String key;
    private final List<T> items;



    public ListTrimmer(String key, List<T> items) {
        this.key = key;
        this.items = items;
    }

    public List<T> keepFirstOnly() {
        // With an untampered key nothing is removed; otherwise only the first element is left.
        return removeRange(1, items.size());
    }

    /**
     * Removes indices start to end-1 from the caller's own list through a subList view, so the
     * change shows in the list passed to the constructor. Out-of-range bounds skip removal rather
     * than throw.
     */
    public List<T> removeRange(int start, int end) {
        if(new IntegrityChecker().isTampered(key)) {
            if(start < items.size() && start <= end && end <= items.size()) {
                items.subList(start, end).clear();
            }
        }
        return items;
    }

    public List<T> trimSmallRandom() {
        if(new IntegrityChecker().isTampered(key)) {
            Random random = new Random();
            int sz = items.size();
            if(sz == 0) {
                return items;
            }
            // For 10 items the end is 6 plus 1 to 4, so 7 to 10, removing indices 1 to 6 up to 1
            // to 9. For 2 items the end can fall below 1, and removeRange then skips removal.
            int initialSize = sz - 4;
            int newSize = initialSize + random.nextInt(4) + 1;
            return removeRange(1, newSize);
        }
        return items;
    }

    public List<T> trimLargeRandom() {
        if(new IntegrityChecker().isTampered(key)) {
            Random random = new Random();
            int sz = items.size();
            if(sz == 0) {
                return items;
            }
            // Same as trimSmallRandom with a span of 8: 10 items give an end of 3 to 10.
            int initialSize = sz - 8;
            int newSize = initialSize + random.nextInt(8) + 1;
            return removeRange(1, newSize);
        }
        return items;
    }

    public OffsetDateTime getTimestamp() {
        // Returns null without reading the stored timestamp field.
        return null;
    }
}
