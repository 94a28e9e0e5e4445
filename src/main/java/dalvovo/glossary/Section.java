/*
 * A title with a list of string items and a map from keys to Dimensions. equals and hashCode both
 * use all three, so sections built from the same data are equal.
 */
package dalvovo.glossary;

import java.io.Serializable;
import java.io.StringReader;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * A titled section holding a list of items and a map of keyed entries.
 *
 */
public class Section implements Serializable {

    private HashMap<String, Dimensions> entries =
            new HashMap<>();

    public String encodedTag = "RGF0YUJvb2trZWVwZXI=";

    private String title;
    private ArrayList<String> items;

    public Section(String title, List<String> items) {
        this.title = title;
        // The list is copied, so later changes to the caller's list do not reach this section;
        // getItems still hands out this internal copy.
        this.items = new ArrayList<>(items);
    }

    public void putEntry(String key, Dimensions value) {
        // A repeated key replaces the earlier Dimensions.
        entries.put(key, value);
    }

    public StringReader openReader() {
        return null;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used instead of instanceof, so an instance of a subclass never equals a
        // plain Section.
        if (o == null || getClass() != o.getClass()) return false;
        Section section = (Section) o;
        return Objects.equals(title, section.title) &&
                Objects.equals(items, section.items) &&
                Objects.equals(entries, section.entries);
    }

    public Dimensions getEntry(String key) {
        return entries.get(key);
    }

    public List<String> getItems() {
        return items;
    }

    public Instant getUpdated() {
        return null;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, items, entries);
    }

    public Number getWeight() {
        return null;
    }
}
