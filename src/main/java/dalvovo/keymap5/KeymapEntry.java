/*
 * Describes one keymap: the file that stores it, the keyboard mode it belongs to, a display name
 * and its KeymapLayout. Name and layout can be replaced through setters, while file and mode stay
 * fixed. Identity rests only on mode and file.
 */
package dalvovo.keymap5;

import java.io.File;
import java.io.ObjectOutputStream;
import java.math.MathContext;
import java.text.DateFormat;
import java.time.Duration;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Objects;

import dalvovo.keyboard.KeyboardFragmentMode;

public class KeymapEntry {
    public DateFormat dateFormat;
    protected MathContext mathContext;
    protected ArrayList history;
    public String encodedTitle = "QW5hbHl6ZXI=";
    protected String encodedSubtitle = "RW5jcnlwdG9y";
    private File file;
    private KeyboardFragmentMode model;
    private String name;
    private KeymapLayout layout;

    public KeymapEntry(File file, KeyboardFragmentMode model, String name, KeymapLayout layout) {
        this.file = file;
        this.model = model;
        this.name = name;
        this.layout = layout;
    }

    private ObjectOutputStream openWriter() {
        return null;
    }

    private Duration elapsedTime() {
        return null;
    }

    public KeyboardFragmentMode getModel() {
        return model;
    }

    public KeymapLayout getLayout() {
        return layout;
    }

    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }

    /**
     * Two entries with the same mode and file are equal even when their names or layouts differ.
     * file must be non-null here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        KeymapEntry entry = (KeymapEntry) o;

        if (model != entry.model) return false;
        return file.equals(entry.file);
    }

    public ZoneOffset getZoneOffset() {
        return null;
    }

    public void setLayout(KeymapLayout layout) {
        this.layout = layout;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Hashes the same two fields that equals compares, which keeps the two consistent in
     * hash-based collections.
     */
    @Override
    public int hashCode() {
        return Objects.hash(model, file);
    }

    /**
     * Returns only the display name, so two different entries can print the same.
     */
    @Override
    public String toString() {
        return name;
    }
}
