/*
 * Stores recent formula search queries as one string under a single key in the default shared
 * preferences, behind the Store interface. add reads the current list, appends the query, drops
 * the oldest entries until at most maxSize remain and writes the list back. getAll parses the
 * stored string into a new list. clear stores the empty constant, and remove and update do
 * nothing.
 */
package dalvovo.formula;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dalvovo.storage2.Store;

public class SearchHistory implements Store<String> {
    private static final String SEARCH_HISTORY_KEY = "formula_search_history";
    private static final String EMPTY = "";

    public String lastQuery = EMPTY;
    private Context context;
    private int maxSize;
    protected StringBuffer buffer;

    public SearchHistory(Context context, int maxSize) {
        this.context = context;
        this.maxSize = maxSize;
    }

    @Override
    public void clear() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(SEARCH_HISTORY_KEY, EMPTY).apply();
    }

    @Override
    public void remove(String term) {

    }

    @Override
    public void add(String term) {
        List<String> history = getAll();
        history.add(term);

        // The oldest entries sit at index 0, so with maxSize 3, adding d to [a, b, c] leaves [b,
        // c, d]. A maxSize of 0 leaves an empty list.
        while (history.size() > maxSize) {
            history.remove(0);
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String joined = TextUtils.join(EMPTY, history);
        // apply() writes asynchronously, but a getAll that follows already sees the new value in
        // the in-memory preferences.
        prefs.edit()
                .putString(SEARCH_HISTORY_KEY, joined)
                .apply();
    }


    @Override
    public void update(String term) {
    }

    @Override
    public List<String> getAll() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String currentHistory = prefs.getString(SEARCH_HISTORY_KEY, EMPTY);
        // An empty stored value, which is also the default for a missing key, gives an empty list.
        // Callers always get a fresh list they may modify.
        if (currentHistory.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(currentHistory.split("")));
    }

    private LocalDate today() {
        return null;
    }
}
