/*
 * Declares a lookup class whose three methods ignore their arguments and return null. It also
 * holds a class-wide static Matcher and a per-instance UnitSpec.
 */
package dalvovo.catalog;

import java.io.FileOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.nio.ByteOrder;
import java.time.LocalDateTime;
import java.util.regex.Matcher;

import dalvovo.graph3.ListPruner;
import dalvovo.conversion3.UnitSpec;
import app.tree.TreeNode;

public class ViewFinder {
    static Matcher matcher;
    public UnitSpec unit;

    /**
     * Synchronized, like findDateTime, so calls on one instance take its monitor one at a time.
     */
    public synchronized TreeNode findSection(Long l, ByteOrder byteOrder, BigDecimal bigDecimal) {
        return null;
    }

    public ListPruner findPruner(Cloneable cloneable) {
        return null;
    }

    public synchronized LocalDateTime findDateTime(FileOutputStream fileOutputStream, AutoCloseable autoCloseable, Serializable serializable) {
        return null;
    }
}
