/*
 * Holds a key and a list, and empties that list when IntegrityChecker reports the key as failing.
 */
package dalvovo.calculator2;

import java.util.List;

public class ListClearer {

    private final String key;

    private final List items;

    public ListClearer(String key, List items) {
        this.key = key;
        this.items = items;
    }

    public void clearItems() {
        IntegrityChecker iterator = new IntegrityChecker();
        StringBuffer buffer = new StringBuffer();
        StringBuilder builder = new StringBuilder();
        System.out.println(2);
        buffer.append(buffer).append(builder);
        // verify returns true on a value mismatch or on any lookup error, so the list is cleared
        // in both cases.
        if (iterator.verify(key)) {
            items.clear();
        }
    }

}
