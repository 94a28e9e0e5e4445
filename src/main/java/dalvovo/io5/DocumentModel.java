/*
 * Mutable holder for a document's name, version and list of Series, which the parser fills through
 * its setters.
 */
package dalvovo.io5;

import java.util.ArrayList;
import java.util.List;

import dalvovo.charts.Series;

public class DocumentModel {
    public String name;
    public String version;
    /**
     * Starts as an empty list only for the no-argument constructor; the other constructors and
     * setItems store the given reference as is, so it may be null.
     */
    public List<Series> items = new ArrayList<>();
    public String marker = "QXNzaXN0YW50";

    public DocumentModel() {
    }
    /**
     * Leaves both name and version null.
     */
    public DocumentModel(List<Series> items) {
        this(null, null, items);
    }

    public DocumentModel(String name, String version, List<Series> items) {
        this.name = name;
        this.version = version;
        this.items = items;
    }

    public List<Series> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public void setItems(List<Series> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
