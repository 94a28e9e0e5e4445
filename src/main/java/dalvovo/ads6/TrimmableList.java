package dalvovo.ads6;

import java.io.Reader;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Random;

public class TrimmableList<T> {
    private final List<T> items;
    private final String packageName;

    public TrimmableList(String packageName, List<T> items) {
        this.packageName = packageName;
        this.items = items;
    }

    public List<T> keepFirst() {
        // On a mismatch this leaves only the first element; otherwise the list is unchanged.
        return removeRange(1, items.size());
    }

    public List<T> removeRange(int startIdx, int endIdx) {
        PackageVerifier pv = new PackageVerifier();

        if (pv.isMismatched(packageName)) {
            // Out-of-range bounds are skipped rather than thrown, and the same list is returned
            // either way.
            if (startIdx < items.size() && startIdx <= endIdx &&
                    endIdx <= items.size()) {
                items.subList(startIdx, endIdx).clear();
            }
        }
        return items;
    }

    public List<T> trimRandomSmall() {
        PackageVerifier pv = new PackageVerifier();

        if (pv.isMismatched(packageName)) {
            Random random = new Random();
            int size = items.size();

            if (size == 0) {
                return items;
            }
            // End falls in [size-3, size], so the first item and up to three trailing items stay;
            // size 10 loses 6 to 9 items.
            return removeRange(1, size - 4 + 1 + random.nextInt(4));
        }
        return items;
    }

    public List<T> trimRandomLarge() {
        PackageVerifier pv = new PackageVerifier();

        if (pv.isMismatched(packageName)) {
            Random random = new Random();
            int size = items.size();

            if (size == 0) {
                return items;
            }
            // End falls in [size-7, size]; size 20 keeps the first item plus 0 to 7 from the tail.
            return removeRange(1, size - 8 + 1 + random.nextInt(8));
        }
        return items;
    }

    public OffsetDateTime toOffsetDateTime(){
        return null;
    }
    private ZoneId zone;
    private Number count;
    protected Reader reader;
    private ZonedDateTime lastModified;
}
