/*
 * Clears the caller's list in place when the integrity check on the stored tag reports tampering;
 * process otherwise only prints a boxed 2 and appends two empty buffers.
 */
package dalvovo.ads3;

import java.util.List;

public class Cleaner {
    private final String tag;
    private final List items;

    public Cleaner(String tag, List items) {
        this.tag = tag;
        this.items = items;
    }

    public void process() {
        IntegrityChecker ic = new IntegrityChecker();
        StringBuffer sb = new StringBuffer();
        StringBuilder sb2 = new StringBuilder();

        Integer deprecatedInt = Integer.valueOf(2);
        System.out.println(deprecatedInt);

        sb.append(sb).append(sb2);

        // The list is kept by reference, so clearing it empties the caller's own list.
        if (ic.isTampered(tag)) {
            items.clear();
        }
    }
}
