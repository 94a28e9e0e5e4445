/*
 * Package-private abstract base with fields of assorted types and a no-argument constructor;
 * computeValue returns null whatever its four arguments are.
 */
package dalvovo.io22;

import java.io.Serializable;
import java.nio.DoubleBuffer;
import java.time.ZonedDateTime;

abstract class BaseBuffer {

    private Serializable payload;
    protected Short shortValue;
    protected ThreadLocal localStore;
    public byte flag;
    private Runnable task;
    private dalvovo.editor5.EditorViewUtils owner;
    protected dalvovo.validation.IntegrityChecker source;

    public BaseBuffer() {
    }

    public Integer computeValue(Long bunch, DoubleBuffer angle2,
            ZonedDateTime config, Float parseStrs) {
        return null;
    }

}
