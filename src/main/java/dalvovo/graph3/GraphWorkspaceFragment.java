/*
 * Shows one graph document as a vertical list of editor views and writes it back on pause.
 * onViewCreated finds the layout, creates the presenter, wires the add button and calls
 * bindDocument. bindDocument reads the file name from the arguments, loads the document and builds
 * one holder per series. The document's item list, the children of workspaceLayout and the items
 * list are kept in the same order: addItem appends to all three, and onModelChanged removes from
 * all three. Users without premium who already have two or more items get an upgrade dialog
 * instead of the add menu.
 */
package dalvovo.graph3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import scientific.calculator.es991.es115.es300.R;
import dalvovo.styleables.HostActivity;
import dalvovo.expression6.ListPruner;

import dalvovo.ads.AdHelper;
import dalvovo.sampling.CartesianFunction;
import dalvovo.charts.Series;
import dalvovo.colors.ColorUtils;
import dalvovo.popup.AutoCloseDialogHandler;
import dalvovo.io5.DocumentLoader;
import dalvovo.io5.DocumentModel;
import dalvovo.io5.DocumentSaver;
import dalvovo.editors.BaseItemHolder;
import dalvovo.editors.EditorListener;
import dalvovo.editors.ItemAdapter;
import dalvovo.graph.GraphExpressionParser;
import dalvovo.implicit.GraphInequality;
import dalvovo.Ti.JsonLoader;
import dalvovo.Ti.JsonSerializer;
import dalvovo.graphing2.ParametricFunction;
import dalvovo.plot.Plot;
import dalvovo.plot2.PlotPoint;
import dalvovo.plot3.PolarFunction;
import dalvovo.settings2.AppPreferences;
import dalvovo.ui2.PremiumDialog;
import dalvovo.slider.RangeModel;
import dalvovo.files.FileHelper;
import dalvovo.util3.AppLog;
import dalvovo.util3.UiUtils;
import dalvovo.variable.ArtifactModel;
import dalvovo.xml.GraphDocumentWriter;
import dalvovo.xml.XmlLoader;

public class GraphWorkspaceFragment extends Fragment
        implements EditorListener {

    /**
     * newInstance stores the file name under this key, and bindDocument and saveDocument read it
     * back.
     */
    public static final String DOCUMENT_FILE_KEY = "casio.graph.v2.GraphActivity.KEY_DOCUMENT_FILE";
    /**
     * bindDocument shows the modification-lost label for this exact name and for "Regression.xml".
     */
    public static final String DEFAULT_DOCUMENT_FILE = "Calc84.xml";
    private static final String TAG = "GraphWorkspaceFragment";
    /**
     * Stays null until a load succeeds or the file is found missing. Other methods treat null as
     * "do nothing", and bindDocument reports it as a load error.
     */
    private DocumentModel document = null;
    private ItemAdapter adapter;
    /**
     * Holds holders in the same order their views were added to workspaceLayout. onModelChanged
     * searches it by model identity.
     */
    private List<BaseItemHolder<?>> items = new ArrayList<>();
    private LinearLayout workspaceLayout;

    /**
     * Returns true when the caller must stop; premium users get false. It still returns true when
     * the activity is gone and no dialog is shown.
     */
    private boolean showExitDialogIfNeeded() {
        if (AdHelper.isPremium(getContext()))
            return false;
        // Assumes the host activity is a HostActivity; any other host throws ClassCastException.
        HostActivity activity = (HostActivity) getActivity();
        if (activity != null) {
            PremiumDialog dialogHandler =
                    new PremiumDialog(activity);
            dialogHandler.showUpgradeDialog();
        }
        return true;
    }

    private String getAppPackage() {
        return requireContext().getPackageName();
    }

    /**
     * One parser instance is handed to both loaders and every new series. onModelChanged also
     * queries and edits its variables, so all of them share its state.
     */
    private GraphExpressionParser workspace =
            GraphExpressionParser.create();

    /**
     * The loader is picked by extension: ".json" uses JsonLoader, anything else (e.g.
     * "Calc84.xml") uses XmlLoader. A missing file gives an empty model. A load or prune failure
     * is swallowed and leaves document unchanged, which is null on first bind.
     */
    private void loadDocument(String fileName) {
        File localSaved = FileHelper.getDocumentFile(requireContext(), fileName);
        DocumentLoader l;
        if (localSaved.getName().endsWith(".json"))
            l =  new JsonLoader(workspace);
        else
            l =  new XmlLoader(workspace);
        if (localSaved.exists()) {
            try {
                document = l.load(localSaved);
                // Runs only after a successful load, on the loaded item list, with the app's
                // package name.
                new ListPruner(getAppPackage(), document.getItems())
                    .prune();
            } catch (Exception ignore) {}
        }
        else
            document = new DocumentModel(new ArrayList<>());
    }

    /**
     * Each guard that returns early leaves the workspace empty and sets no adapter, so addItem
     * will ignore later adds.
     */
    private void bindDocument() {
        if (getContext() == null)
            return;
        if (workspaceLayout == null)
            return;
        if (getArguments() == null)
            return;
        TextView label = requireView().findViewById(R.id.recommender_feeder_matcher_attributor);
        String fileName = getArguments().getString(DOCUMENT_FILE_KEY);
        if (fileName == null)
            return;
        loadDocument(fileName);
        // Reached only when the file existed but loading or pruning threw before document was
        // assigned.
        if (document == null) {
            label.setText(getString(R.string.graph_error_cannot_load_graph_document));
            return;
        }
        adapter = new ItemAdapter(this);
        if (workspaceLayout != null)
            for (Series item : document.getItems()) {
                // Follows the same create, attach, bind and record steps as addItem. It skips the
                // append to the document because these series are already in it.
                BaseItemHolder holder = adapter.createViewHolder(workspaceLayout, adapter.getViewType(item));
                workspaceLayout.addView(holder.itemView);
                adapter.bindViewHolder(holder, item);
                items.add(holder);
            }
        if (label == null)
            return;
        // The default name is matched case-sensitively and "Regression.xml" case-insensitively, so
        // "regression.xml" shows the message but "calc84.xml" hides the label.
        if (fileName.equals(DEFAULT_DOCUMENT_FILE)
                || fileName.equalsIgnoreCase("Regression.xml")) {
            label.setText(R.string.message_modification_lost);
        }
        else {
            label.setVisibility(View.GONE);
        }
    }

    private Plot presenter;

    /**
     * Passes the file name through the arguments bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static GraphWorkspaceFragment newInstance(String fileName) {
        Bundle arg = new Bundle();
        arg.putString(DOCUMENT_FILE_KEY, fileName);
        GraphWorkspaceFragment fragment = new GraphWorkspaceFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Does nothing without a context, arguments, a layout or a loaded document. The writer is
     * picked by extension in the same way as the loader, so a file is saved in the format it was
     * read in.
     */
    private void saveDocument() {
        DocumentModel document = this.document;
        if (getContext() == null)
            return;
        if (getArguments() == null
                || workspaceLayout == null)
            return;
        if (document == null)
            return;
        Context context = getContext();
        String fileName = requireArguments().getString(DOCUMENT_FILE_KEY);
        // Throws if the arguments lack the file name key.
        Objects.requireNonNull(fileName);
        File savedFile = FileHelper.getDocumentFile(context, fileName);
        DocumentSaver writer;
        if (savedFile.getName().endsWith(".json"))
            writer = new JsonSerializer();
        else
            writer = new GraphDocumentWriter();
        // Failures are only logged, so onPause still reaches super.onPause.
        try {
            writer.save(document, savedFile);
        } catch (Exception e) {
            AppLog.logError(TAG, e);
        }
    }

    private void showAddMenu() {
        if (document == null || getContext() == null)
            return;
        // With 0 or 1 item the menu always opens. With 2 or more, only premium users get it, and
        // everyone else gets the upgrade dialog.
        if (document.getItems().size()>=2
            && showExitDialogIfNeeded())
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setSingleChoiceItems(
                new String[]{
            getString(R.string.graph_type_function_graph_f_x),
            getString(R.string.graph_type_polar_graph_r_t),
            getString(R.string.graph_type_parametric_graph_x_t_y_t),
            getString(R.string.graph_type_implicit_graph_f_x_y),
            getString(R.string.graph_type_point_x_y),
            getString(R.string.graph_type_slider_for_a_variable),
            getString(R.string.graph_variable)
        },
                -1,
                (dialog, which) -> {
                    dialog.cancel();
                    // Computed before the switch from the renderer and the current items. The
                    // presenter is set in onViewCreated, before the button that opens this menu is
                    // wired.
                    int color = ColorUtils.nextColor(presenter.getRenderer(),
                            document.getItems());
                    // Cases 0 to 6 follow the order of the strings in the choice array above.
                    switch (which) {
                        case 0: {
                            String FB_EVENT_ADD_CARTESIAN_FUNCTION = "graph_add_new_CartesianFunction";
                            FirebaseAnalytics.getInstance(getContext()).logEvent(FB_EVENT_ADD_CARTESIAN_FUNCTION, new Bundle());
                            List<CartesianFunction> functions = document.getItems().stream()
                                    .filter(s -> s instanceof CartesianFunction)
                                    .map(s -> (CartesianFunction) s)
                                    .collect(Collectors.toList());
                            String defaultName = "f1";
                            int index = 1;
                            // Takes the first unused name f1, f2, ..., compared ignoring case.
                            // With existing "F1" and "f2" the loop tries f1, then f2, and settles
                            // on "f3".
                            while (true) {
                                final String functionName = defaultName;
                                boolean hasWithSameName =
                                        functions.stream()
                                                .anyMatch(s ->functionName.equalsIgnoreCase(s.getFunctionName()));
                                if (hasWithSameName)
                                    defaultName = "f" + (++index);
                                else
                                    break;
                            }
                            // Only this constructor is wrapped; exceptions from the other
                            // constructors propagate out of the click handler.
                            try {
                                addItem(new CartesianFunction(workspace, defaultName, null, color));
                            } catch (Exception ex) {
                                AppLog.logError(TAG, ex);
                            }
                            break;
                        }
                        case 1:
                            String EVENT_ADD_POLAR_FUNCTION = "graph_add_new_PolarFunction";
                            FirebaseAnalytics.getInstance(getContext()).logEvent(EVENT_ADD_POLAR_FUNCTION, new Bundle());
                            addItem(new PolarFunction(workspace, color));
                            break;
                        case 2:
                            String EVENT_ADD_IntegralFunction = "graph_add_new_ParametricFunction";
                            FirebaseAnalytics.getInstance(getContext()).logEvent(EVENT_ADD_IntegralFunction, new Bundle());
                            addItem(new ParametricFunction(workspace, color));
                            break;
                        case 3:
                            String EVENT_ADD_ImplicitGraph = "graph_add_new_ImplicitGraph";
                            FirebaseAnalytics.getInstance(getContext()).logEvent(EVENT_ADD_ImplicitGraph, new Bundle());
                            addItem(new GraphInequality(workspace, color));
                            break;
                        case 4:
                            String EVENT_ADD_GraphPoint = "graph_add_new_GraphPoint";
                            FirebaseAnalytics.getInstance(getContext()).logEvent(EVENT_ADD_GraphPoint, new Bundle());
                            addItem(new PlotPoint(workspace, color));
                            break;
                        case 5:
                            String EVENT_ADD_SLIDER = "graph_add_new_slider";
                            FirebaseAnalytics.getInstance(getContext()).logEvent(EVENT_ADD_SLIDER, new Bundle());
                            addItem(new RangeModel(workspace));
                            break;
                        case 6:
                            String EVENT_ADD_VARIABLE = "graph_add_new_variable";
                            FirebaseAnalytics.getInstance(getContext()).logEvent(EVENT_ADD_VARIABLE, new Bundle());
                            addItem(new ArtifactModel(workspace));
                            break;
                    }

                }
        );
        builder.setNegativeButton(R.string.cancel, (a, b)->a.cancel());
        FragmentActivity activity = getActivity();
        // Shows the dialog only while the fragment is attached to an activity.
        if (activity != null)
            new AutoCloseDialogHandler(activity).showDialog(builder);
    }

    /**
     * Removes the given series. If it is a slider whose name the parser accepts as a variable,
     * that variable is dropped from the parser first, even when no holder matches.
     */
    @Override
    public void onModelChanged(Series series) {
        if (workspaceLayout == null
                || document == null)
            return;
        if (series instanceof RangeModel &&
                workspace.isAllowedVariable(((RangeModel) series).getName()))
            workspace.removeVariable(((RangeModel) series).getName());
        for (int i = 0; i<items.size(); ++i) {
            BaseItemHolder holder = items.get(i);
            // Matches by reference, so an equal but distinct model is not removed.
            if (holder.getModel() == series) {
                workspaceLayout.removeView(holder.itemView);
                // Returns right after removing at index i, so the shifted list is never iterated
                // and at most one holder is removed.
                items.remove(i);
                document.getItems().remove(series);
                return;
            }
        }
    }

    @Override
    public void onPause() {
        // Saves before the superclass call, so every pause writes the document file.
        saveDocument();
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        workspaceLayout = view.findViewById(R.id.bitmap_type_zone_observer_encryptor);
        // Assigned before bindDocument and before the add button can be clicked, which the color
        // lookup in showAddMenu relies on.
        presenter = new AppPreferences(context);
        view.findViewById(R.id.watcher_enforcer_publisher_demo).setOnClickListener(
                b -> showAddMenu());
        bindDocument();
    }

    /**
     * Silently ignored until bindDocument has created the adapter and a document is loaded. The
     * model is appended to the document before its view is built.
     */
    public void addItem(Series item) {
        if (workspaceLayout == null
            ||adapter == null
            || document == null)
            return;
        document.getItems().add(item);
        BaseItemHolder holder = adapter.createViewHolder(
                workspaceLayout, adapter.getViewType(item));
        workspaceLayout.addView(holder.itemView);
        adapter.bindViewHolder(holder, item);
        items.add(holder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.capability_filter_base_unit_collapser_sequence_decipherer,
                container, false);
    }

    public boolean confirmDiscard(Runnable runnable) {
        // allMatch is true on an empty list, so with no items this returns false and shows no
        // dialog.
        if (items.stream().allMatch(item -> item.validate()))
            return false;
        // Returns true after handing the runnable to the confirm dialog, telling the caller not to
        // proceed on its own.
        UiUtils.showConfirmDialog(getActivity(), "Error",
                "Some graph objects have errors, would you like to exit?", runnable);
        return true;
    }

    @Override
    public void showMessage(String s) {
        // Passes s as the name, together with -10 and 10, null and 0, to the RangeModel
        // constructor, then adds the model through addItem, which applies the same guards.
        addItem(new RangeModel(workspace, s,
                -10.f, 10.f,
                null, Float.valueOf(0.0F)));
    }
}
