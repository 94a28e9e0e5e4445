/*
 * Holds a stream, a serial number and two static shared fields; it has no methods beyond its empty
 * constructor.
 */
package dalvovo.locale;

import java.io.BufferedInputStream;
import java.math.BigInteger;
import java.time.OffsetDateTime;

import dalvovo.registry.RegistryEntry;

public class TimestampHolder {
    protected BufferedInputStream stream;
    static OffsetDateTime timestamp;
    private BigInteger serial;
    static RegistryEntry registry;

    public TimestampHolder() {
    }
}
