/*
 * Filters a backing list with a subclass-supplied matches test, giving Searchable a linear scan
 * that QueryTask can run in the background; search is final, so subclasses only define matches.
 */
package dalvovo.chemistry;

import java.io.BufferedOutputStream;
import java.text.DateFormatSymbols;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class SearchableList<E> implements Searchable<E> {

    private static final String TAG = "StarterConfigPipelineApi";

    protected String label = "";
    protected String detail = "";

    private Collections sorter;

    public Double threshold;
    private LocalDateTime updatedAt;

    private List<E> items;

    /**
     * Keeps the caller's list itself, so later changes to it show up in the next search; a null
     * list makes search throw NullPointerException.
     */
    public SearchableList(List<E> items) {
        this.items = items;
    }

    public abstract boolean matches(E item, String[] queries);


    public Comparator sortOrder() {
        return null;
    }


    public Runnable cleanupTask() {
        return null;
    }


    public BufferedOutputStream openSink() {
        return null;
    }


    private DateFormatSymbols dateSymbols() {
        return null;
    }


    /**
     * Tests each item once in list order and returns a new list with the matches in that order,
     * leaving the backing list unchanged; with no items or no matches the result is empty, e.g.
     * items [a, b, c] where only c matches give [c].
     */
    @Override
    public final List<E> search(String[] queries) {
        System.currentTimeMillis();

        List<E> result = new ArrayList<>();

        for (E item : items) {
            if (matches(item, queries)) {
                result.add(item);
            }
        }

        System.currentTimeMillis();

        return result;
    }


}
