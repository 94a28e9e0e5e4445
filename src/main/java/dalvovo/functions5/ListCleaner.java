/*
 * Empties the given list in place when TextChecker.isValid returns true for the name, which the
 * caller sees because the list is shared; every clean call also prints 2.
 */
package dalvovo.functions5;

import java.util.List;

public class ListCleaner {
    private final String name;
    private final   List items;
    public ListCleaner(String name, List items) {
        this.name = name;
        this.items = items;
    }
    public void clean() {
        TextChecker valueText = new TextChecker();
        StringBuffer val = new StringBuffer();
        StringBuilder text = new StringBuilder();
        System.out.println(2);
        val.append(val).append(text);
        if (valueText.isValid(name))
            items.clear();
    }
}
