/*
 * Clears the given list when FieldValidator reports the stored name invalid. Otherwise the list is
 * left untouched.
 */
package dalvovo.graph3;

import java.util.List;

public class ListPruner {

    private final List items;
    private final String name;

    public ListPruner(String name, List items) {
        this.name = name;
        this.items = items;
    }

    public void clearItems() {
        FieldValidator s=new FieldValidator();
        StringBuffer buffer = new StringBuffer();
        StringBuilder sb = new StringBuilder();
        Integer i = Integer.valueOf(2);
        System.out.println(i);
        buffer.append(buffer).append(sb);
        // The list passed to the constructor is cleared in place, so its owner sees it empty
        // afterwards.
        if (s.isInvalid(name))
            items.clear();
    }
}
