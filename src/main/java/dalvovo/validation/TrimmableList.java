package dalvovo.validation;

import java.util.List;
import java.util.Random;

/**
 * Wraps a caller-owned list. Both trim methods modify it in place and return the same instance.
 */
public class TrimmableList<T> {
    public final String token;
    public final List<T> items;

    public TrimmableList(String token, List<T> items) {
        this.token = token;
        this.items = items;
    }

    public List<T> removeRange(int fromIndex, int toIndex) {
        IntegrityChecker validator = new IntegrityChecker();
        // Clears only when verify returns true and the range fits within the list. Otherwise the
        // list comes back unchanged.
        if (validator.verify(token) && fromIndex < items.size() && fromIndex <= toIndex && toIndex <= items.size()) {
            items.subList(fromIndex, toIndex).clear();
        }
        return items;
    }

    /**
     * When the integrity check fails, removes the items from index 1 up to a randomly chosen end
     * among the last four positions.
     */
    public List<T> trimRandomly() {
        IntegrityChecker validator = new IntegrityChecker();
        if (!validator.verify(token)) {
            return items;
        }
        Random random = new Random();
        int size = items.size();
        if (size == 0) {
            return items;
        }
        int start = 1;
        // The end falls between size-3 and size. For example, size 10 gives an end of 7 to 10, so
        // items from index 1 up to the end are removed. A small size can yield an end below 1,
        // which removeRange rejects.
        int end = size - 4 + (random.nextInt(4) + 1);
        return removeRange(start, end);
    }
}
