/*
 * Shows a popup that lists one Result in other output forms, computed off the main thread. The
 * constructor sizes the popup and calls bindViews to inflate the layout and fill the view fields.
 * It then sets up the RecyclerView and the detail button, and calls loadResults last. ResultLoader
 * shows the progress bar and runs ResultConverter.collectResults with the MathEvaluator instance
 * and an EvaluationConfig from EngineFactory. It then hides the progress bar and installs a
 * ResultAdapter, whose ResultViewHolder labels each row through OutputFormatter and shows its
 * value evaluated at the precision read from settings. Dismissing the popup cancels the loader.
 */
package dalvovo.popup2;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.details.ValueMarkerActionComputerTestActivity;
import scientific.calculator.es991.es115.es300.view.display.ExpressionDisplayView;

import dalvovo.settings.EngineFactory;
import dalvovo.context.EvaluationConfig;
import dalvovo.format.OutputFormatter;
import dalvovo.analytics.Analytics;
import dalvovo.result.Result;
import dalvovo.converter3.ResultConverter;
import dalvovo.popup.AutoClosePopupWindow;
import dalvovo.util3.UiUtils;
import dalvovo.settings2.AppPreferences;
import dalvovo.evaluator.MathEvaluator;

public class ResultDialog extends AutoClosePopupWindow {
    public String firstText = "UmV0cmlldmVy";
    public String secondText = "U3ludGhlc2l6ZXI=";
    public ResultLoader loader;
    public RecyclerView recyclerView;
    public TextView titleView;
    public View detailButton;
    public ProgressBar progressBar;
    public Result result;

    public ResultDialog(AppCompatActivity activity, Result result) {
        super(activity);
        this.result=result;
        Window window = activity.getWindow();
        if (window != null) {
            View rootView = window.getDecorView();
            int maxWidth = UiUtils.dpToPx(activity, 500.0F);
            // Width is 90% of the decor view, capped at 500 dp. A 1080 px decor gives 972, which
            // is kept if dpToPx gives 1500 for 500 dp, while a 2560 px decor gives 2304, which is
            // cut to 1500.
            int width = (int) (0.9f * rootView.getWidth());
            setWidth(Math.min(width, maxWidth));
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        else{
            // Without a window, both dimensions wrap their content.
            setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setFocusable(true);
        setOutsideTouchable(true);
        // Must run before the lines below, which dereference titleView, recyclerView and
        // detailButton, all assigned by bindViews.
        bindViews(activity);
        titleView.setText(R.string.
                title_result_format);
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getHost(),
                LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getHost()));

        // The lambda uses the activity and result given to the constructor. Any exception from
        // starting the details screen is printed and not rethrown.
        detailButton.setOnClickListener(view -> {
            try {
                // 142 is the request code for the details screen
                ValueMarkerActionComputerTestActivity.startForResult(activity,result.getInputs(),142);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Runs last because the loader captures recyclerView and progressBar, which are only set
        // once bindViews has run.
        loadResults();
    }

    @Override
    public void dismiss() {
        // cancel(true) may interrupt the background thread. AsyncTask then calls onCancelled
        // instead of onPostExecute, and the loader also checks isCancelled there.
        super.dismiss();

        if (loader != null) {
            loader.cancel(true);
        }
    }

    public final void loadResults() {
        loader = new ResultLoader(getHost(),
                result, recyclerView, progressBar);
        // THREAD_POOL_EXECUTOR lets the loader run in parallel with other AsyncTasks instead of
        // queuing on the default serial executor.
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public final void bindViews(FragmentActivity activity) {
        View layout = LayoutInflater.from(activity).
                inflate(R.layout.sanitizer_gluer_imageprocessor_functor_brokerage_compiler, null);
        setContentView(layout);
        titleView = layout.findViewById(R.id.caption_monitor_info_request_value);
        recyclerView = layout.findViewById(R.id.excepter_porter_resequencer_compressor);
        progressBar = layout.findViewById(R.id.latcher_resonator_attribute_riskanalyzer);
        detailButton = layout.findViewById(R.id.vectorizer_theorizer_minimizer);

        // Expands the popup to the full decor width while keeping the height wrapped.
        View expandButton = layout.findViewById(R.id.gesture_placer_brokerage_section);
        expandButton.setOnClickListener(view -> {
            Window currWindow = activity.getWindow();
            if (currWindow != null) {

                View rootView = currWindow.getDecorView();
                int width = rootView.getWidth();
                // Returns before logging when the popup already matches the decor width. With a
                // 1080 px decor and a 972 px popup, the event is logged and the popup is widened
                // to 1080.
                if (width == getWidth()) return;
                Analytics.logEvent("result_format_dialog_click_expand");
                update(width, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        });
        View closeButton = layout.findViewById(R.id.brokerage_shifter_fuser_reserver);
        // Calls this class's dismiss override, so the loader is cancelled too.
        closeButton.setOnClickListener(view -> ResultDialog.this.dismiss());
    }
    /**
     * Keeps the list it is given and one AppPreferences created per adapter, which every bound row
     * shares.
     */
    public static class ResultAdapter extends RecyclerView.Adapter<ResultViewHolder> {
        public String firstText = "SW5zdHJ1Y3Rpb24=";
        public String secondText = "QXV0b21hdG9y";
        public final List<Result> items;
        public final Context context;
        public final AppPreferences settings;

        public ResultAdapter(Context context, List<Result> items) {
            this.items = items;
            this.context = context;
            this.settings=new AppPreferences(context);
        }

        @Override
        public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with attach set to false gives the row layout params from the
            // RecyclerView, while leaving the actual attaching to the RecyclerView.
            View itemView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.version_terminator_shortener_hub_aligner_inverter_picker, parent, false);
            return new ResultViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ResultViewHolder holder, int position) {
            holder.bind(items.get(position), context, settings);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public static class ResultViewHolder extends RecyclerView.ViewHolder {
        public String text = "Q2xvbmVy";
        public final TextView titleText;
        public final ExpressionDisplayView contentView;

        public ResultViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.author_minimizer_riskanalyzer_fingerprinter);
            contentView = itemView.findViewById(R.id.rank_operation_padder_access_structure);
        }

        /**
         * The text size is taken from getFontSize, the same setting that ZoomPopup scales, so a
         * zoom change shows up when rows are bound again.
         */
        public void bind(Result result, Context context, AppPreferences settings) {
            titleText.setText(OutputFormatter.getFormatLabel(context, result.getKind()));
            contentView.setTextSize(settings.getFontSize());
            // Evaluation runs on the main thread each time a row is bound, using whatever
            // precision settings are current at that moment.
            contentView.displayInput(result.evaluate(dalvovo.precision.Precision.of(settings)));
        }
    }
    /**
     * The context and UI objects are held weakly, so a running task does not keep a dismissed
     * popup's views alive. Each UI step is skipped when its referent is gone.
     */
    public static class ResultLoader extends AsyncTask<Void, Void, List<Result>> {
        public String firstText = "V2F0Y2hlcg==";
        public String secondText = "UGhpbG9zb3BoeQ==";
        public String thirdText = "RmllbGQ=";
        public final WeakReference<Context> contextRef;
        public final Result query;
        public final WeakReference<RecyclerView> recyclerRef;
        public final WeakReference<ProgressBar> progressRef;
        public final ResultConverter searcher;
        public final EvaluationConfig searchConfig;

        public ResultLoader(Context context, Result searchQuery,
                     RecyclerView recyclerView, ProgressBar progressBar) {
            this.contextRef = new WeakReference<>(context);
            this.query = searchQuery;
            this.recyclerRef = new WeakReference<>(recyclerView);
            this.progressRef = new WeakReference<>(progressBar);
            // The converter and the config are built in the constructor, on the caller's thread,
            // so EngineFactory reads the context before background work starts.
            this.searcher = new ResultConverter();
            this.searchConfig = EngineFactory.create(context);
        }

        @Override
        public List<Result> doInBackground(Void... voids) {
            // Any exception becomes a null list, which onPostExecute treats as no results: the
            // progress bar is hidden and no adapter is set.
            try {
                MathEvaluator evaluator = MathEvaluator.getInstance();
                return searcher.collectResults(evaluator, query, searchConfig);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(List<Result> results) {
            super.onPostExecute(results);
            // A cancelled task leaves every view untouched, the progress bar included.
            if (isCancelled()) return;

            if (progressRef.get() != null) {
                progressRef.get().setVisibility(View.GONE);
            }

            // All three must be present; for example, a non-null list with a cleared RecyclerView
            // reference shows nothing.
            if (results != null && contextRef.get() != null && recyclerRef.get() != null) {
                ResultAdapter adapter = new ResultAdapter(contextRef.get(), results);
                recyclerRef.get().setAdapter(adapter);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the progress bar appears before
            // the work starts.
            if (progressRef.get() != null) {
                progressRef.get().setVisibility(View.VISIBLE);
            }
        }


    }


}
