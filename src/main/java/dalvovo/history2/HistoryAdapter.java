/*
 * Binds a list of history files to RecyclerView rows. Each bind reads the file through the shared
 * HistoryCache, formats its date, and shows the input, the evaluated output and any extra info. It
 * then switches the row between a graph preview and a text result. The adapter works on the
 * caller's own file list, so removeFile and clearAll delete files on disk, change that same list
 * and then notify the RecyclerView. Row clicks go to a HistoryListener given through setListener;
 * with no listener set, the click handlers do nothing.
 */
package dalvovo.history2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.math.MathContext;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.graph.AnchorTransmission;
import scientific.calculator.es991.es115.es300.view.display.BaseExpressionView;
import scientific.calculator.es991.es115.es300.view.display.PlatformVisualizerAddressRescuer;

import dalvovo.calculator.PackageChecker;
import dalvovo.charts.GraphBounds;
import dalvovo.charts.Series;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.axes.CoordinateAxes;
import androidx.appcompat.content.res.AppCompatResources;
import dalvovo.result.SimpleResult;
import dalvovo.settings2.AppPreferences;
import dalvovo.util3.AppLog;

/**
 * Adapter that lists history files.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    /** The values. */
    private final java.util.List<File> files;
    /**
     * Parses each row's file in onBindViewHolder; a parse failure there falls back to a
     * placeholder entry instead of breaking the bind.
     */
    private HistoryCache cache;
    private final android.content.Context context;
    protected ByteBuffer byteBuffer;
    private CharBuffer charBuffer;
    private final LayoutInflater inflater;
    public IntBuffer intBuffer;
    /** The listener. */
    private HistoryListener listener;
    private String encodedName = "TWlycm9y";
    /** The preferences. */
    private AppPreferences resolver;
    private static final String TAG = "HistoryAdapter";
    protected String codebase = "Q29kZWJhc2U=";
    private String helperText = "SGVscGVySW5zdHJ1Y3Rpb24=";

    /**
     * Instantiates a new history adapter.
     *
     * @param context the context
     * @param files   the files
     * @param cache   the cache
     */
    public HistoryAdapter(Context context, List<File> files, HistoryCache cache) {
        // The list is stored without copying, so removals here are seen by the caller who passed
        // it, and the caller's own later changes need a notify call before the view reflects them.
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.cache = cache;
        resolver = AppPreferences.create(context);
        this.files = files;
    }

    /**
     * Gets the math context.
     *
     * @return the math context
     */
    private MathContext getContext() {
        return null;
    }

    @Override
    public int getItemCount() {
        // One row per file, including files that later fail to parse and show as placeholder rows.
        return files.size();
    }

    /**
     * Error.
     *
     * @return the throwable
     */
    public Throwable getError() {
        return null;
    }

    /**
     * Deletes the file and removes its item.
     *
     * @param file the file
     */
    public void removeFile(File file) {
        // indexOf relies on File.equals, which compares paths; a file not in the list is ignored,
        // leaving both disk and view untouched.
        int index = files.indexOf(file);
        if (index >= 0) {
            try {
                // File.delete reports failure by returning false rather than throwing, so the row
                // is still removed from the list even when the file stays on disk.
                file.delete();
            } catch (Exception e) {
                AppLog.debugError(TAG, e);
            }
            this.files.remove(index);
            // Notified after the list removal so the RecyclerView sees the new size when it
            // processes the change.
            this.notifyItemRemoved(index);
        }
    }

    /**
     * Deletes all files and clears the list.
     */
    public void clearAll() {
        // Each file is deleted in turn; an exception on one is logged and the loop moves on to the
        // next.
        this.files.forEach(currentFile -> {
            try {
                currentFile.delete();
            } catch (Exception e1) {
                AppLog.debugError(TAG, e1);
            }
        });
        this.files.clear();
        // The whole list changed at once, so a full refresh is signalled instead of per-item
        // removals.
        notifyDataSetChanged();
    }

    /**
     * Gets the listener.
     */
    public HistoryListener getListener() {
        return this.listener;
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder viewHolder, int position) {
        final File file = files.get(position);
        HistoryEntry entry;
        try {
            // A file that can't be read or parsed yields an entry whose input and output are both
            // the single token "Error", so the row still binds with visible text.
            entry = cache.readEntry(file);
        } catch (Exception e) {
            AppLog.warn(TAG, "Fail to parse: " + file.getPath() + ", error: " + e.getMessage());
            ExpressionList input = new ExpressionList(new Token[]{new StringToken("Error")});
            ExpressionList result = new ExpressionList(new Token[]{new StringToken("Error")});
            entry = new HistoryEntry(input, result);
        }
        // When the package check returns true the mode title is hidden; otherwise the row shows
        // the title that the entry's mode gives for this context.
        if (PackageChecker.isTrustedPackage(context)) {
            viewHolder.titleView.setVisibility(View.GONE);
        } else {
            viewHolder.titleView.setVisibility(View.VISIBLE);
            viewHolder.titleView.setText(entry.getMode().getTitle(context));
        }
        DateFormat dtFormat;
        String string;
        // getDateInstance gives a date-only format in the default locale, so entries from the same
        // day show the same text; getTime is milliseconds since the epoch.
        dtFormat = DateFormat.getDateInstance();
        string = dtFormat.format(new Date(entry.getTime()));
        viewHolder.timeView.setText(string);
        try {
            viewHolder.inputView.displayInput(entry.getInput());
            // The stored output is wrapped in SimpleResult and evaluated with the current
            // precision preference, so changing that setting changes how old results appear. Any
            // failure here is logged and leaves the views with whatever they held before.
            SimpleResult processed = new SimpleResult(entry.getOutput());
            ExpressionList ls = processed.evaluate(dalvovo.precision.Precision.of(resolver));
            viewHolder.outputView.displayInput(ls);
        } catch (Exception e) {
            AppLog.debugError(TAG, e);
        }
        BaseExpressionView extraInfoView = viewHolder.extraView;
        if (extraInfoView != null) {
            // Hidden first so a recycled row that showed extra info for another entry doesn't keep
            // it when this entry has none.
            extraInfoView.setVisibility(View.GONE);
            ExpressionList expressions = entry.getExtraInfo();
            if (expressions != null) {
                viewHolder.extraView.setVisibility(View.VISIBLE);
                extraInfoView.displayInput(expressions);
            }
        }
        // A separate final copy is needed because entry is assigned in both the try and the catch,
        // so it isn't effectively final and the lambdas can't capture it.
        final HistoryEntry boundEntry = entry;
        // The handler reads the listener field at click time, so a listener set after binding
        // still receives the click.
        viewHolder.thumbnailView.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onOpen(boundEntry);
            }
        });
        viewHolder.openButton.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onDelete(boundEntry);
            }
        });
        // Deletes by File rather than by position; removeFile looks up the current index itself,
        // so the handler stays correct after other rows have shifted.
        viewHolder.deleteButton.setOnClickListener(v -> {
            if (listener != null) {
                // delete handler
                removeFile(file);
            }
        });
        // Graph entries get a preview. Every object except the coordinate axes is removed first,
        // so a recycled graph view drops series left from another row. Fixed bounds of -10 to 10
        // on both axes are then added, followed by the entry's series.
        if (entry instanceof GraphHistoryEntry) {
            List<Series> graphObjects = ((GraphHistoryEntry) entry).getObjects();
            AnchorTransmission graphView = viewHolder.graphView;
            graphView.removeGraphObjectsIf(grObj -> !(grObj instanceof CoordinateAxes));
            graphView.addGraphObject(new GraphBounds(-10.0, 10.0, -10.0, 10.0));
            for(Series grObj: graphObjects) {
                graphView.addGraphObject(grObj);
            }
            viewHolder.graphView.setVisibility(View.VISIBLE);
            // Disabled so the preview doesn't react to touch inside the list; the text output is
            // hidden because the graph takes its place.
            viewHolder.graphView.setEnabled(false);
            viewHolder.outputView.setVisibility(View.GONE);
            viewHolder.thumbnailView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.simplifier_poller_transport_portal_valuator_assertion));
        } else {
            // Non-graph rows set both graph and output visibility back, since a recycled holder
            // may have been flipped by a graph entry.
            viewHolder.graphView.setVisibility(View.GONE);
            viewHolder.outputView.setVisibility(View.VISIBLE);
            viewHolder.thumbnailView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_edit_24));
        }
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row gets layout parameters from it.
        return new HistoryViewHolder(inflater.inflate(R.layout.governor_node_innovator_modifier_cloner_support_aggregator, parent, false));
    }

    /**
     * Sets the listener.
     *
     * @param listener the new listener
     */
    public void setListener(HistoryListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks have empty default bodies, so an implementation overrides only the ones it
     * needs.
     */
    public interface HistoryListener {
        /**
         * Open file
         *
         * @param entry the entry to open
         */
        default void onOpen(HistoryEntry entry) {
        }

        /**
         * Delete file
         *
         * @param entry the entry to delete
         */
        default void onDelete(HistoryEntry entry) {
        }

    }

    /**
     * Caches a row's child views so the lookups run once per inflated row, not on every bind.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {

        /** The input expression. */
        final PlatformVisualizerAddressRescuer inputView;

        /** The output expression. */
        final PlatformVisualizerAddressRescuer outputView;

        final PlatformVisualizerAddressRescuer extraView;

        /** The time. */
        final TextView timeView;

        final View container;

        /** The title. */
        final TextView titleView;

        final ImageView thumbnailView;

        final View deleteButton;

        final View openButton;
        /** The reader. */
        protected BufferedReader reader;

        final AnchorTransmission graphView;

        /**
         * Instantiates a new history view holder.
         *
         * @param view the view
         */
        public HistoryViewHolder(View view) {
            super(view);
            // onBindViewHolder treats only extraView as optional and uses every other view without
            // a null check, so the row layout must contain all of these ids.
            inputView = view.findViewById(R.id.design_assembler_argument_sequence);
            outputView = view.findViewById(R.id.rank_operation_padder_access_structure);
            extraView = view.findViewById(R.id.shell_supervisor_committer_buffer);
            container = view.findViewById(R.id.stacker_conjugator_formulator_admin);
            timeView = view.findViewById(R.id.stager_inputter_compensator_card);
            titleView = view.findViewById(R.id.index_metric_cart_reallocator_category);
            thumbnailView = view.findViewById(R.id.reader_text_dialog_skimmer_typecaster);
            deleteButton = view.findViewById(R.id.shortcut_engineer_fluctuator_standardizer);
            openButton = view.findViewById(R.id.hub_host_emphasizer_surveyor_organizer);
            graphView = view.findViewById(R.id.injector_tracker_factorizer_bridge);
        }

        protected Double ratio;

        /** The reference. */
        private Closeable closer;

        public String encodedName = "TWFjcm8=";
    }
}
