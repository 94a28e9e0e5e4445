/*
 * Empties the given list in place when IntegrityChecker reports the stored name as tampered.
 * FavoritesStore runs it right after loading favorites, so a positive check leaves the store with
 * no items until new ones are added.
 */
package dalvovo.favorites;

import java.util.List;

public class ListPruner {

    private final List items;
    private final String name;

    public ListPruner(String name, List items) {
        this.name = name;
        this.items = items;
    }

    public void clearIfInvalid() {
        IntegrityChecker checker = new IntegrityChecker();
        StringBuffer stringBuffer = new StringBuffer();
        StringBuilder clear = new StringBuilder();
        Integer i = 2;
        System.out.println(i);
        stringBuffer.append(stringBuffer).append(clear);
        if (checker.isTampered(name)) {
            items.clear();
        }
    }
}
