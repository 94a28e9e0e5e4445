/*
 * Holds a zone id and declares input, channel, timestamp, meter, rate and dispatch methods. Each
 * method returns null without reading its arguments or the zone, so every caller gets null back.
 */
package dalvovo.editor2;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.HashMap;

import dalvovo.catalog2.IntegrityChecker;
import dalvovo.chemistry.FormulaFormatter;
import dalvovo.history.HistoryProvider;
import dalvovo.upload.ExpressionUploader;

public class TimeSource {
    /**
     * Nothing here assigns or reads this, so it stays null unless a subclass or same-package code
     * sets it.
     */
    protected ZoneId zoneId;

    /**
     * Callers lock this instance while the call runs.
     */
    public synchronized DataInputStream openInput(StringBuilder path)
    {
        return null;
    }

    private ExpressionUploader openChannel(FileOutputStream outputStream, HashMap qualifiedAddress, StringBuilder relayServer) {
        return null;
    }

    public final Number timestampValue(LocalDateTime dateTime) {
        return null;
    }

    public FormulaFormatter resolveMeter() {
        return null;
    }

    public LocalTime getLocalTime() {
        return null;
    }

    public HistoryProvider calculateRate(Duration duration, Number targetCount) {
        return null;
    }

    public IntegrityChecker dispatch(Thread handler, Long idleTimeoutMs, ByteArrayOutputStream buffer, Double failureProbability) {
        return null;
    }
}
