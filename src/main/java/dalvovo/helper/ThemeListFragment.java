/*
 * Shows a scrolling list of editor color themes, each previewed in a code editor that renders a
 * sample text. onCreateView inflates the layout. onViewCreated sets up the RecyclerView and
 * adapter, then starts ThemeLoadTask. The task lists the asset folder "themes/vscode" on a thread
 * pool, loads each file in sorted order and hands each theme to the main thread, where the adapter
 * appends it. When loading ends, the list scrolls to the current theme and the progress bar hides;
 * onDestroyView cancels a running load. The adapter stops accepting themes after three when the
 * app's package name fails IntegrityChecker.
 */
package dalvovo.helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltavik.ide.editor.view.CodeEditor;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import scientific.calculator.es991.es115.es300.R;
import dalvovo.themes.ThemeManager;
import dalvovo.u5.EditorTheme;

public class ThemeListFragment extends Fragment {
    private ThemeManager themeStore;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private ThemeAdapter adapter;
    private ThemeLoadTask loadTask;

    /**
     * indexOfTheme returns -1 when the theme is not in the list, and the max turns that into 0. A
     * current theme that was never loaded therefore scrolls to the first row instead of an invalid
     * position.
     */
    private int findPosition(EditorTheme input) {
        return Math.max(adapter.indexOfTheme(input), 0);
    }

    /**
     * A new task is built on each call because an AsyncTask can execute only once. The thread pool
     * executor lets it run alongside other AsyncTasks instead of queuing behind them on the serial
     * executor.
     */
    private void startLoading() {
        loadTask = new ThemeLoadTask(getContext());
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // themeStore is read later, in onPostExecute, to find which theme to scroll to.
        themeStore = ThemeManager.getInstance(getContext());
        progressBar = view.findViewById(R.id.latcher_resonator_attribute_riskanalyzer);
        recyclerView = view.findViewById(R.id.excepter_porter_resequencer_compressor);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.ItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(divider);

        // The adapter must exist before startLoading below, because onProgressUpdate adds every
        // loaded theme to it.
        adapter = new ThemeAdapter(getContext());
        // The host returned by getActivity() must implement ThemeClickListener, or this cast throws.
        adapter.setOnThemeClickListener((ThemeAdapter.ThemeClickListener) getActivity());
        // With stable ids off, RecyclerView tracks rows by position only, which fits a list that
        // only ever grows by appending.
        adapter.setHasStableIds(false);
        recyclerView.setAdapter(adapter);

        // This call must come last. executeOnExecutor runs onPreExecute right away on this thread,
        // and that method touches progressBar.
        startLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.catalog_receiver_cipher_block_trimmer_dictator_clock_interpolator, container, false);
    }

    @Override
    public void onDestroyView() {
        // loadTask is null if the view is torn down before onViewCreated ran. cancel(true) also
        // interrupts the worker thread, which ends its sleep with an exception.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroyView();
    }

    public static class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>
            implements FastScrollRecyclerView.SectionedAdapter {
        /**
         * The constructor fills this with initSampleText, so it is non-null from then on.
         */
        private String sampleText;
        private final Context context;
        private final ArrayList<EditorTheme> themes;
        private ThemeClickListener listener;

        public ThemeAdapter(Context context) {
            this.context = context;
            this.themes = new ArrayList<>();
            initSampleText();
        }

        /**
         * This returns sampleText and builds the C++ sample only while the field is still null.
         */
        private String getSampleCode() {
            if (sampleText == null) {
                sampleText = "/*\n" +
                        " * Block comment \n" +
                        " */\n" +
                        "#include <vector>\n" +
                        "\n" +
                        "using namespace std;  // line comment\n" +
                        "namespace foo {\n" +
                        "\n" +
                        "  typedef struct Struct {\n" +
                        "    int field;\n" +
                        "  } Typedef;\n" +
                        "  enum Enum {Foo = 1, Bar = 2};\n" +
                        "\n" +
                        "  Typedef *globalVar;\n" +
                        "  extern Typedef *externVar;\n" +
                        "\n" +
                        "  template<typename T, int N>\n" +
                        "  class Class {\n" +
                        "    T n;\n" +
                        "  public:\n" +
                        "    /**\n" +
                        "     * Semantic highlighting:\n" +
                        "     * Generated spectrum to pick colors for local variables and parameters:\n" +
                        "     *  Color#1 SC1.1 SC1.2 SC1.3 SC1.4 Color#2 SC2.1 SC2.2 SC2.3 SC2.4 Color#3\n" +
                        "     *  Color#3 SC3.1 SC3.2 SC3.3 SC3.4 Color#4 SC4.1 SC4.2 SC4.3 SC4.4 Color#5\n" +
                        "     */\n" +
                        "    void function(int param1, int param2, int param3) {\n" +
                        "      int localVar1, localVar2, localVar3;\n" +
                        "      int *localVar = new int[1];\n" +
                        "      this->n = N;\n" +
                        "      localVar1 = param1 + param2 + localVar3;\n" +
                        "\n" +
                        "    label:\n" +
                        "      printf(\"Formatted string %d\\n\\g\", localVar[0]);\n" +
                        "      printf(R\"**(Formatted raw-string %d\\n)**\", 1);\n" +
                        "      std::cout << (1 << 2) << std::endl;  \n" +
                        "\n" +
                        "    #define FOO(A) A\n" +
                        "    #ifdef DEBUG\n" +
                        "      printf(\"debug\");\n" +
                        "    #endif\n" +
                        "    }\n" +
                        "  };\n" +
                        "}\n";
            }
            return sampleText;
        }

        /**
         * The title is one-based for display, so position 0 with a theme named "Dark" shows "1.
         * Dark".
         */
        private String formatTitle(int index, EditorTheme value) {
            return (index + 1) + ". " + value.getName();
        }

        /**
         * The app's own package name is what addTheme passes to the integrity check.
         */
        private String getAppPackage() {
            return context.getPackageName();
        }

        private void initSampleText() {
            sampleText = "Package[ \n" +
                    "  \"Polynomials\", \n" +
                    "  (* define the public available symbols *)\n" +
                    "  {LaguerreP, LegendreP}, \n" +
                    "{ \n" +
                    "  (* Laguerre polynomials \n" +
                    "     http://en.wikipedia.org/wiki/Laguerre_polynomials *) \n" +
                    "  LaguerreP[0,x_]:=1, \n" +
                    "  LaguerreP[1,x_]:=1-x, \n" +
                    "  LaguerreP[n_?Integer,x_]:= \n" +
                    "      ExpandAll[(2*n-1-x)*LaguerreP[n-1,x] - (n-1)^2*LaguerreP[n-2,x]] " +
                    "/; NonNegative[n], \n" +
                    "  (* Legendre polynomials \n" +
                    "     http://en.wikipedia.org/wiki/Legendre_polynomials *)\n" +
                    "  LegendreP[n_?Integer,x_]:=\n" +
                    "      1/(2^n)*Sum[ExpandAll[Binomial[n,k]^2*(x-1)^(n-k)*(x+1)^k], " +
                    "{k,0,n}] /; NonNegative[n]\n" +
                    "    \n" +
                    "} ]";

            // The order of the replacements matters. Replacing "\r\n" first turns each Windows
            // line ending into a single "\n", whereas replacing a lone "\r" first would turn it
            // into "\n\n".
            sampleText = sampleText.replace("\r\n", "\n").replace("\r", "\n");
        }

        @Override
        public String getSectionName(int position) {
            // The fast-scroll bubble shows the name of the theme at the dragged position.
            return themes.get(position).getName();
        }

        @Override
        public int getItemCount() {
            return themes.size();
        }

        public void addTheme(EditorTheme theme) {
            // isTampered runs by reflection on every add, before the count is checked. When it
            // reports tampering, the list holds themes 1 to 3 and silently drops the fourth and
            // later ones without notifying anyone. An intact package has no limit.
            if (new IntegrityChecker().isTampered(getAppPackage()) && getItemCount() >= 3) {
                return;
            }
            themes.add(theme);
            // The notification must follow the add, because the new row's index is the last index
            // of the enlarged list.
            notifyItemInserted(themes.size() - 1);
        }

        public int indexOfTheme(EditorTheme theme) {
            // The lookup matches by equals and returns -1 when the theme is absent.
            return themes.indexOf(theme);
        }

        @Override
        public void onBindViewHolder(final ThemeViewHolder holder, int position) {
            // theme is captured as final so the click listener below reports the theme of this
            // row, not whatever the position holds later.
            final EditorTheme theme = themes.get(position);

            String title = formatTitle(position, theme);
            holder.title.setText(title);

            CodeEditor editor = holder.editor;
            editor.setTheme(theme);
            // The document path is set before the text, so the editor already carries it when the
            // sample is loaded.
            editor.getDocument().setPath("mathematica");
            editor.setText(getSampleCode());

            // A fresh listener is attached on each bind. It reads the listener field at click
            // time, so a listener set after binding still receives clicks, and a null one makes
            // the click do nothing.
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onThemeClick(theme);
                    }
                }
            });
        }

        @Override
        public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            // attachToRoot is false because RecyclerView adds item views to itself.
            View parentLayout = inflater.inflate(
                    R.layout.doubler_subdivider_test_protector_component_rewriter_denoter, parent, false);
            return new ThemeViewHolder(parentLayout);
        }

        public void setOnThemeClickListener(ThemeClickListener listener) {
            this.listener = listener;
        }

        /**
         * onViewCreated takes this from the host activity by a cast.
         */
        public interface ThemeClickListener {
            void onThemeClick(EditorTheme theme);
        }

        public static class ThemeViewHolder extends RecyclerView.ViewHolder {
            CodeEditor editor;
            TextView title;
            View root;

            public ThemeViewHolder(View itemView) {
                super(itemView);
                // Holders marked not recyclable are not reused for other positions after they
                // leave the screen. Each CodeEditor keeps the theme and text it was bound with,
                // and rows that scroll back get new holders.
                setIsRecyclable(false);
                editor = itemView.findViewById(R.id.mutex_factory_base_background_enlarger);
                title = itemView.findViewById(R.id.author_minimizer_riskanalyzer_fingerprinter);
                root = itemView.findViewById(R.id.reviewer_predictor_functor_sequencer);
            }
        }
    }

    /**
     * As an inner class, the task holds its fragment and updates that fragment's recyclerView,
     * progressBar, adapter and themeStore from its main-thread callbacks.
     */
    public class ThemeLoadTask extends AsyncTask<Void, EditorTheme, Void> {
        private final Context context;
        /**
         * onPreExecute assigns this on the main thread before doInBackground reads it.
         */
        private AssetManager assets;

        public ThemeLoadTask(Context context) {
            this.context = context;
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // The file list is sorted so themes are published, and therefore shown, in
                // file-name order. A null list makes the sort throw into the catch below.
                String[] files = assets.list("themes/vscode");
                Arrays.sort(files);
                for (String file : files) {
                    // Cancellation is checked before each file, so a cancelled load stops between
                    // themes instead of finishing the folder.
                    if (isCancelled()) return null;
                    // The sleep throws InterruptedException when cancel(true) interrupts this
                    // thread, and the catch then ends the loop.
                    Thread.sleep(1);
                    // A file that loads as null is skipped, so it leaves no gap in the list.
                    EditorTheme theme = EditorThemeLoader.loadTheme(context, file);
                    if (theme != null) {
                        this.publishProgress(theme);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public Context getContext() {
            return context;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (isCancelled()) return;

            // Progress updates and the result are posted to the main thread in order, so every
            // published theme has already been added when this scroll looks up the current one.
            recyclerView.scrollToPosition(findPosition(themeStore.getCurrentTheme()));
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onProgressUpdate(EditorTheme... values) {
            super.onProgressUpdate(values);
            try {
                // Each publishProgress call passes exactly one theme, so only the first element is
                // read. Errors are swallowed so that one failed add does not stop later updates.
                adapter.addTheme(values[0]);
            } catch (Exception e) {
                //ignore
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // getContext here is the task's own method and returns the context passed to its
            // constructor, not the fragment's current one.
            assets = getContext().getAssets();
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        }
    }
}
