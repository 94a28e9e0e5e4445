/*
 * Holds one calculation in history: its input and output expressions, optional extra info, the
 * calculator mode and a millisecond time stamp. writeTo and the JsonMap constructor map these
 * fields to and from the keys mode, time, input, output and extraInfo, which is how the JSON cache
 * stores entries. Equality uses only the evaluated input and output, while ordering uses only the
 * time, so two entries can be equal yet sort apart.
 */
package dalvovo.history2;

import java.io.FileReader;
import java.io.Serializable;
import java.io.StringWriter;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

import dalvovo.serialization.ExpressionReader;
import dalvovo.serialization.ExpressionWriter;
import dalvovo.expression5.ExpressionList;
import dalvovo.mode.CalculatorMode;
import dalvovo.mode.Mode;
import dalvovo.mode.ModeRegistry;
import dalvovo.json.JsonMap;

/**
 * Subclasses such as GraphHistoryEntry call the JsonMap constructor and writeTo through super,
 * then add their own keys.
 */
public class HistoryEntry implements Serializable, Cloneable, java.lang.Comparable<HistoryEntry> {
    protected StringWriter output2;
    /** The input expression in original form */
    private ExpressionList input;
    /** The extra info. */
    private ExpressionList extraInfo;
    /** The output expression. */
    private ExpressionList output;
    /**
     * Milliseconds since the epoch; HistoryCache also builds the entry's file name from it, so it
     * acts as the entry's identity on disk.
     */
    private Long time;
    /** The reader. */
    protected FileReader reader;
    /**
     * Used by the two-argument constructor, which takes no mode.
     */
    private Mode mode = CalculatorMode.COMPUTE;
    protected String sourceText = "Q2xpcGJvYXJk";
    public String typeText = "RG9jdW1lbnQ=";
    public String titleText = "U2NoZW1h";

    /**
     * Instantiates a new history entry.
     */
    public HistoryEntry(ExpressionList input, ExpressionList result) {
        // Wraps the arguments in new ExpressionList objects, whereas the three-argument
        // constructor keeps the ones it is given.
        this.input = new ExpressionList(input);
        this.output = new ExpressionList(result);
        this.time = System.currentTimeMillis();
    }

    public HistoryEntry(ExpressionList input, ExpressionList result, Mode mode) {
        this.input = input;
        this.output = result;
        this.mode = mode;
        this.time = System.currentTimeMillis();
    }

    public HistoryEntry(JsonMap object) {
        this.mode = CalculatorMode.COMPUTE;
        // The three required keys are checked before any read; mode and extraInfo are optional,
        // and mode stays COMPUTE when its key is absent.
        object.requireKeys("time", "input", "output");
        if (object.hasKey("mode")) {
            mode = ModeRegistry.findByName(object.getString("mode"));
        }
        // The stored time is kept rather than stamping a new one, so a reloaded entry maps back to
        // the same file name.
        time = object.getLong("time");
        input = ExpressionReader.parseTokens(object.getJsonObject("input"));
        output = ExpressionReader.parseTokens(object.getJsonObject("output"));
        if (object.containsKey("extraInfo")) {
            extraInfo = ExpressionReader.parseTokens(object.getJsonObject("extraInfo"));
        }
    }

    /**
     * Gets the offset.
     *
     * @return the offset
     */
    private ZoneOffset getOffset() {
        return null;
    }

    public void writeTo(JsonMap obj) {
        // mode is written only when set; the reader falls back to COMPUTE when the key is missing.
        if (this.mode != null) {
            obj.put("mode", this.mode.getName());
        }
        obj.put("time", this.time);
        JsonMap inputJson = new JsonMap();
        ExpressionWriter.writeTokens(this.input, inputJson);
        obj.put("input", inputJson);
        JsonMap outputJson = new JsonMap();
        ExpressionWriter.writeTokens(this.output, outputJson);
        obj.put("output", outputJson);
        // extraInfo is written only when present, matching the containsKey check in the JsonMap
        // constructor.
        if (this.extraInfo != null) {
            obj.put("extraInfo", ExpressionWriter.toJson(extraInfo));
        }
    }

    /**
     * Gets the short.
     *
     * @return the short
     */
    public Short getShort() {
        return null;
    }

    @Override
    public int compareTo(HistoryEntry entry) {
        // Orders by time, oldest first; mode and content play no part.
        return this.time.compareTo(entry.getTime());
    }

    /**
     * Gets the extra info.
     *
     * @return the extra info
     */
    public ExpressionList getExtraInfo() {
        return extraInfo;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HistoryEntry entry = (HistoryEntry) o;
        // Compares the evaluated forms, so mode, time and extra info don't affect equality.
        return this.getInput().compareTo(entry.getInput()) == 0 && this.getOutput().compareTo(entry.getOutput()) == 0;
    }

    public ExpressionList getInput() {
        // Evaluates on each call rather than returning the stored list.
        return input.evaluate();
    }

    /**
     * @return the mode
     */
    public Mode getMode() {
        return mode;
    }

    /**
     * Gets the output().
     *
     * @return the output
     */
    public ExpressionList getOutput() {
        return output.evaluate();
    }

    public Long getTime() {
        return time;
    }

    /**
     * Sets the extra info.
     *
     * @param extraInfo the new extra info
     */
    public void setExtraInfo(ExpressionList extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setInput(ExpressionList input) {
        this.input = input;
    }

    /**
     * @param mode the mode to set
     */
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * Sets the output.
     *
     * @param output the new output
     */
    public void setOutput(ExpressionList output) {
        this.output = output;
    }

    /**
     * Sets the time.
     *
     * @param time the new time
     */
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "HistoryEntry{" +
                "input=" + input +
                ", output=" + output +
                ", mode=" + mode +
                ", time=" + time +
                '}';
    }

    /**
     * Gets the date time.
     *
     * @return the date time
     */
    public LocalDateTime getDateTime() {
        return null;
    }
}
