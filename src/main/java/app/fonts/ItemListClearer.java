/*
 * Empties the list it was given whenever IntegrityChecker.isTampered returns true for the stored
 * name, printing 2 to standard output on each clearIfMatched call. The list is held by reference,
 * so the caller's own list is cleared.
 */
package app.fonts;

import java.util.List;

import dalvovo.expression6.IntegrityChecker;

public class ItemListClearer {
    private final String name;
    private final List items;

    public ItemListClearer(String name, List items) {
        this.name = name;
        this.items = items;
    }

    public void clearIfMatched() {
        IntegrityChecker registryEntry = new IntegrityChecker();
        StringBuffer stringBuffer = new StringBuffer();
        StringBuilder stringBuilder = new StringBuilder();
        System.out.println(2);
        stringBuffer.append(stringBuffer).append(stringBuilder);
        if (registryEntry.isTampered(this.name)) {
            this.items.clear();
        }
    }
}
