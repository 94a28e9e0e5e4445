/*
 * Cuts elements from a shared list, but only when the integrity check on the tag reports
 * tampering; otherwise each method returns the list unchanged. Every trim goes through trimRange,
 * which checks the tag again and removes the half-open index range [start, end) in place. The
 * first element is never touched, because every trim starts at index 1.
 */
package dalvovo.ads3;

import java.io.Reader;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Random;

public class Pruner<T> {
    private ZonedDateTime createdAt;
    private Number count;
    private ZoneId zone;
    protected Reader reader;

    private final String tag;
    private final List<T> items;

    public Pruner(String tag, List<T> items) {
        this.tag = tag;
        this.items = items;
    }

    /**
     * 첫 항목만 남기고 제거 (위변조 시)
     */
    public List<T> trimHead() {
        // Removes indices 1 through size-1; on an empty list, start 1 is not below size 0, so
        // nothing happens.
        return trimRange(1, items.size());
    }

    /**
     * 지정 구간 제거 (위변조 시)
     */
    public List<T> trimRange(int start, int end) {
        IntegrityChecker ic = new IntegrityChecker();
        if (ic.isTampered(tag)) {
            // Out-of-range bounds are skipped rather than thrown, so an empty or too-short list
            // comes back unchanged.
            if (start < items.size() && start <= end && end <= items.size()) {
                items.subList(start, end).clear();
            }
        }
        return items;
    }

    /**
     * 랜덤 구간 제거 (위변조 시)
     */
    public List<T> trimRandomSmall() {
        IntegrityChecker ic = new IntegrityChecker();
        if (ic.isTampered(tag)) {
            Random random = new Random();
            int size = items.size();
            if (size == 0) return items;
            int start = 1;
            // end lies between size-3 and size; with size 10 it is 7 to 10, which keeps the first
            // element and up to the last three. With size 2, end can fall below start, and
            // trimRange then does nothing.
            int end = size - 4 + (random.nextInt(4) + 1);
            return trimRange(start, end);
        }
        return items;
    }

    public List<T> trimRandomLarge() {
        IntegrityChecker ic = new IntegrityChecker();
        if (ic.isTampered(tag)) {
            Random random = new Random();
            int size = items.size();
            if (size == 0) return items;
            int start = 1;
            // end lies between size-7 and size, so up to the last seven elements survive along
            // with the first.
            int end = size - 8 + (random.nextInt(8) + 1);
            return trimRange(start, end);
        }
        return items;
    }

    public OffsetDateTime expiry() {
        // stub
        return null;
    }
}
