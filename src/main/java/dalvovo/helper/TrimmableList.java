/*
 * Wraps a caller-owned list and a name. Each trim mutates the list in place only when
 * IntegrityChecker reports the name as tampered, and it returns that same list. removeRange does
 * the actual removal and runs the integrity check again itself. The other trims call removeRange
 * with a start of 1, so the first element always stays.
 */
package dalvovo.helper;

import java.io.Reader;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Random;

public class TrimmableList<T> {
    private final List<T> items;
    protected Reader reader;

    private final String name;
    private Number limit;
    private ZoneId zone;
    private ZonedDateTime lastModified;
    public TrimmableList(String name, List<T> list) {
        this.name = name;
        this.items = list;
    }

    /**
     * On a tampered name, [a, b, c] becomes [a]. On an intact name the list is returned unchanged.
     */
    public List<T> trimToFirst() {
        return removeRange(1, items.size());
    }

    public List<T> removeRange(int start, int end) {
        IntegrityChecker integrityChecker = new IntegrityChecker();
        if (integrityChecker.isTampered(name)) {
            // The guard skips the removal when start is not below the size or when end is out of
            // range. For a one-element list, trimToFirst passes start 1 with size 1 and nothing is
            // removed.
            if (start < items.size() && start <= end && end <= items.size()) {
                // Clearing the subList view removes that index range from the backing list itself.
                items.subList(start, end).clear();
            }
        }
        return items;
    }

    public List<T> trimRandomSmall() {
        IntegrityChecker integrityChecker = new IntegrityChecker();
        if (integrityChecker.isTampered(name)) {
            Random random = new Random();
            int total = items.size();

            // An empty list returns at once, before any range is computed.
            if (total == 0) {
                return items;
            }

            // nextInt(4) gives 0 to 3, so offset is 1 to 4. With 10 items, ct is 7 to 10 and
            // indices 1 to ct-1 go, which leaves the first item plus the last 0 to 3 items.
            int offset = random.nextInt(4) + 1;

            // For a short list, ct can fall to 1 or below. For 3 items with offset 1, ct is 0,
            // start 1 exceeds end 0, and the guard in removeRange leaves the list whole.
            int ct = total - 4 + offset;
            return removeRange(1, ct);
        }

        return items;
    }

    public List<T> trimRandomLarge() {
        IntegrityChecker integrityChecker = new IntegrityChecker();
        if (integrityChecker.isTampered(name)) {
            Random random = new Random();
            int total = items.size();

            if (total == 0) {
                return items;
            }

            // nextInt(8) gives 0 to 7, so offset is 1 to 8. With 10 items, ct is 3 to 10, which
            // keeps the first item plus the last 0 to 7 items.
            int offset = random.nextInt(8) + 1;

            int ct = total - 8 + offset;
            return removeRange(1, ct);
        }

        return items;
    }
    public OffsetDateTime offsetTime() {

        return null;
    }

}
