/*
 * Runs a Searchable search off the UI thread through AsyncTask and reports to a ResultCallback:
 * onPreExecute calls onStart on the UI thread, doInBackground runs source.search with the stored
 * queries on a worker thread, and onPostExecute hands the list to onResult back on the UI thread.
 * A task cancelled before either callback point skips that callback.
 */
package dalvovo.chemistry;

import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public class QueryTask<E>
        extends AsyncTask<Void, Void, List<E>> {

    private final Searchable<E> source;
    private final String[] queries;
    private ResultCallback<E> callback;

    public InputStream stream;

    public Thread worker;

    public QueryTask(Searchable<E> source, String[] queries,
                     ResultCallback<E> callback) {
        this.source = source;
        this.queries = queries;
        this.callback = callback;
    }


    private FileOutputStream openOutput() {
        return null;
    }


    private Locale currentLocale() {
        return null;
    }


    @Override
    public List<E> doInBackground(Void... voids) {
        return source.search(queries);
    }

    @Override
    public void onPostExecute(List<E> result) {
        super.onPostExecute(result);

        if (isCancelled()) return;

        callback.onResult(result);
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();

        if (isCancelled()) return;

        callback.onStart();
    }

}
