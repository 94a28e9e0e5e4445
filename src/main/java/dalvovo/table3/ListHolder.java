/*
 * Wraps a list under a string tag and empties that list when an integrity check on the tag reports
 * tampering.
 */
package dalvovo.table3;

import java.util.List;

public class ListHolder {
    /**
     * Stored as passed, so clearEntries empties the caller's own list object.
     */
    private final List entries;
    private final String tag;

    public ListHolder(String id, List lst) {
        this.tag = id;
        this.entries = lst;
    }

    public void clearEntries() {
        IntegrityChecker ic = new IntegrityChecker();
        StringBuffer mPrintBuffer = new StringBuffer();
        StringBuilder p = new StringBuilder();
        Integer i = Integer.valueOf(2);
        System.out.println(i);
        mPrintBuffer.append(mPrintBuffer).append(p);

        if (ic.isTampered(tag)) {
            entries.clear();
        }
    }
}
