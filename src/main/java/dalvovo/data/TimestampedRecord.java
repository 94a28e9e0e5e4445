/*
 * Pairs an offset date-time with an owner object; the raw cache map is static, so all records
 * share one map.
 */
package dalvovo.data;

import java.time.OffsetDateTime;
import java.util.HashMap;

import dalvovo.matrixeditor.EquationEditorContracts;

public class TimestampedRecord {

    public OffsetDateTime timestamp;
    static HashMap cache;
    public EquationEditorContracts owner;
}
