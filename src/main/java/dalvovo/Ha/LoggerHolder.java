package dalvovo.Ha;

import java.util.logging.Logger;

/** Holds the logger used when exceptions from closing resources are suppressed. */
public final class LoggerHolder {
    /**
     * Named after this class. LoggingSuppressor writes suppressed close failures here at WARNING.
     */
    public static final Logger logger = Logger.getLogger(LoggerHolder.class.getName());
}
