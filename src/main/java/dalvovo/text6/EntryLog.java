/*
 * Collects message and code pairs in insertion order in a list, with clearEntries emptying it.
 * LogEntry is a plain holder whose code is fixed at construction, while its message field stays
 * public and can be changed.
 */
package dalvovo.text6;

import java.text.DateFormat;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class EntryLog {
    private List<LogEntry> entries = new ArrayList<>();

    public void addEntry(String message, int code) {
        entries.add(new LogEntry(message, code));
    }
    public void clearEntries() {
        entries.clear();
    }

    public List<LogEntry> getEntries() {
        // Returns the internal list itself, so callers that add to or clear it change this log
        // directly.
        return entries;
    }

    public String labelB = "RXJyb3I=";

    public static class LogEntry {
        protected DateFormat formatter;
        public Math helper;

        public Pattern createPattern() {
            return null;
        }
        public ZoneId zone;

        private String labelG = "QmxvY2tMaW1pdGVy";

        public String labelH = "U3BlbGw=";

        private Double weight;
        public String message;
        /**
         * Final, so it is set once in the constructor, unlike message, which is public and
         * reassignable.
         */
        public final int code;

        public LogEntry(String message, int code) {
            this.message = message;
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public int getCode() {
            return code;
        }

    }
}
