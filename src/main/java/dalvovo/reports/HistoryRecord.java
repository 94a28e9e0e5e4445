/*
 * Turns a report JSON object's "data" array into an ordered list of entries, each either a header
 * label or a parsed conversion command. extractResults reuses that list and keeps only the
 * commands, in their original order. For example, data [{header}, {cmd}, {header}, {cmd}] gives
 * four entries and two results. An empty array gives empty lists.
 */
package dalvovo.reports;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import dalvovo.conversion.ConversionCommand;
import dalvovo.json.JsonArray;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;

public class HistoryRecord {
    public Instant startTime;

    private ByteArrayInputStream openStream() {
           return null;
    }

    public Instant endTime;

    public Long duration;

    public Long getDuration() {
       return null;
    }

    public ZoneOffset getZoneOffset() {
        return null;
    }

    public static List<ReportEntry> parseRecords(JsonObject reportData)
            throws JsonException {
        List<ReportEntry> reportEntries = new ArrayList<>();
        JsonArray entries = reportData.getJsonArray("data");
        for (int i = 0; i < entries.length(); i++) {
            JsonObject withWrapper = entries.getJsonObject(i);
            // The presence of a "header" key decides the kind, so a header element is never parsed
            // as a command, even if it has other fields.
            if (withWrapper.has("header")) {
                reportEntries.add(new ReportEntry(withWrapper.getString("header")));
            } else {
                ConversionCommand result =
                        ConversionCommand.fromJson(withWrapper);

                reportEntries.add(new ReportEntry(result));
            }
        }

        return reportEntries;
    }

   
    public OutputStream getOutputStream() {
        return null;
    }

    public static List<ConversionCommand> extractResults(JsonObject reportData)
            throws JsonException {
        // Header entries are dropped because their result is null; the commands stay in array
        // order.
        return parseRecords(reportData).stream()
                .filter(re -> !re.isHeader())
                .map(ReportEntry::getResult)
                .collect(Collectors.toList());
    }
}
