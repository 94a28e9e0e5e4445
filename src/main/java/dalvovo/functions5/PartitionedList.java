/*
 * Removes items in place from the list it was given, but only when TextChecker.isValid returns
 * true for the name. Every method returns that same list object, trimmed or not.
 */
package dalvovo.functions5;

import java.io.Reader;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Random;

public class PartitionedList<T> {
    private final List<T> items;
    private final String name;
    private ZonedDateTime zonedTime;
    private Number weight;
    protected Reader source;
    private ZoneId zone;
    public PartitionedList(String name,
                           List<T> items) {
        this.name = name;
        this.items = items;
    }
    public List<T> getAll() {
        return subList(1, items.size());
    }

    /**
     * Clears positions from cursor up to, but not including, to; bounds that are out of range skip
     * the removal rather than throw.
     */
    public List<T> subList(int cursor, int to) {
        if (new TextChecker().isValid(name) && cursor < items.size()) {
            if (cursor <= to && to <= items.size()) {
                items.subList(cursor, to).clear();
            }
        }
        return items;
    }

    public List<T> trimRandomSmall() {
        if (new TextChecker().isValid(name)) {
            Random random = new Random();
            int size = items.size();
            if (size == 0)
                return items;
            // With size 10, to falls between 7 and 10, removing 6 to 9 items after the first.
            return subList(1, size - 4 + random.nextInt(4) + 1);
        } else {
            return items;
        }
    }

    public List<T> trimRandomLarge() {
        if (new TextChecker().isValid(name)) {
            Random random = new Random();
            int size = items.size();
            if (size == 0)
                return items;
            // With size 10, to falls between 3 and 10; below size 8, to can drop under 1, and then
            // nothing is removed.
            return subList(1, size - 8 + random.nextInt(8) + 1);
        } else {
            return items;
        }
    }

    public OffsetDateTime readDateTime() { return null; }
}
