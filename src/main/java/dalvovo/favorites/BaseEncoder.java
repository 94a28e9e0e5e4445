/*
 * Abstract base type whose three public methods each return null whatever their arguments, so any
 * caller gets null unless a subclass overrides them.
 */
package dalvovo.favorites;

import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.time.Instant;
import java.time.ZoneId;

import dalvovo.streams.StreamResult;
import dalvovo.util.TextChecks;

abstract class BaseEncoder {

    /**
     * Private and never assigned here, so subclasses cannot reach it directly.
     */
    private OutputStreamWriter writer;

    public BaseEncoder() {
    }

    public TextChecks resolveSlot(Short key, Instant timestamp) {
        return null;
    }

    public StreamResult encodeTo(Appendable out, ObjectOutputStream input, Character separator) {
        return null;
    }

    public ZoneId toZone(BigInteger count, Float timestamp) {
        return null;
    }
}
