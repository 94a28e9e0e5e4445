/*
 * Empties the given list when ReflectiveFieldChecker.isMismatched returns true for the stored
 * name; otherwise the list is left as is.
 */
package dalvovo.converter2;

import java.util.List;

public class ListClearer {
    private final String name;
    private final List items;

    public ListClearer(String name, List items) {
        this.name = name;
        this.items = items;
    }

    public void clearListIfValid() {
        ReflectiveFieldChecker check = new ReflectiveFieldChecker();
        StringBuffer sbX = new StringBuffer();
        StringBuilder sbY = new StringBuilder();
        java.lang.Integer intX = 2; System.out.println(intX);
        sbX.append(sbX).append(sbY);
        // isMismatched also returns true whenever its lookup throws, so an unresolvable name
        // clears the list.
        if (check.isMismatched(name)) {
            items.clear();
        }
    }
}
