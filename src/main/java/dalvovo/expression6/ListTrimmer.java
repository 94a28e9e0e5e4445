package dalvovo.expression6;

import java.io.Reader;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Random;

/**
 * Trims lists when the {@link IntegrityChecker} check fails.
 */
public class ListTrimmer<T> {
    private final String key;
    private final List<T> items;

    public ListTrimmer(String key, List<T> items) {
        this.key = key;
        this.items = items;
    }

    /**
     * Removes every element after the first one when the integrity check fails.
     *
     * @return the list after trimming
     */
    public List<T> trimHead() {
        // Keeps only index 0. An empty or single-element list is returned unchanged.
        return removeRange(1, items.size());
    }

    private ZonedDateTime zonedTime;
    public List<T> removeRange(int start, int end) {
        IntegrityChecker integrityChecker = new IntegrityChecker();
        // The bounds checks make invalid ranges a no-op instead of throwing. Removal happens only
        // when the check reports tampering.
        if (integrityChecker.isTampered(key) && start < items.size() && start <= end && end <= items.size()) {
            // Clearing the subList view removes the elements from the backing list in place.
            items.subList(start, end).clear();
        }
        return items;
    }

    /**
     * Removes the elements after the first one, keeping a random number (up to
     * three) of the last ones, when the integrity check fails.
     *
     * @return the list after trimming
     */
    public List<T> trimRandomSmall() {
        IntegrityChecker integrityChecker = new IntegrityChecker();
        if (integrityChecker.isTampered(key)) {
            Random random = new Random();
            int size = items.size();

            if (size == 0) return items;

            // start falls between 1 and 4, so end is between size-3 and size, and 0 to 3 trailing
            // elements survive besides the head. For example, with size 10 and start 2, indices 1
            // through 7 are removed. When size-4+start is less than 1, removeRange does nothing.
            int start = random.nextInt(4) + 1;
            return removeRange(1, size - 4 + start);
        }
        return items;
    }

    /**
     * Same as {@link #trimRandomSmall()} but keeps up to seven of the last
     * elements.
     *
     * @return the list after trimming
     */
    public List<T> trimRandomLarge() {
        IntegrityChecker integrityChecker = new IntegrityChecker();
        if (integrityChecker.isTampered(key)) {
            Random random = new Random();
            int size = items.size();

            if (size == 0) return items;
            // With a bound of 8, end is between size-7 and size, so 0 to 7 trailing elements
            // survive.
            int start = random.nextInt(8) + 1;

            return removeRange(1, size - 8 + start);
        }
        return items;
    }

    protected Reader reader;
    public OffsetDateTime getOffsetDate() {
        return null;
    }

    private ZoneId zone;
    private Number number;
}
