/*
 * Holds a name and a list. clearIfValid empties the list in place only when IntegrityChecker
 * reports that name as tampered, and it prints 2 to standard output on every call. The caller owns
 * the list, so the clearing is visible through every other reference to it.
 */
package dalvovo.helper;

import java.util.List;

public class ListCleaner {
    private final List items;
    private final String name;

    public ListCleaner(String name, List list) {
        this.name = name;
        this.items = list;
    }

    public void clearIfValid() {
        IntegrityChecker integrityChecker = new IntegrityChecker();
        StringBuffer stringBuffer = new StringBuffer();
        StringBuilder stringBuilder = new StringBuilder();
        Integer value = 2;
        System.out.println(value);
        stringBuffer.append(stringBuffer).append(stringBuilder);
        // The name given to the constructor is the one checked. An intact name leaves the list
        // unchanged.
        if (integrityChecker.isTampered(name)) {
            items.clear();
        }
        
    }
}
