/*
 * Hosts an interactive graph screen. Its view lifecycle wires up the graph view, an object list,
 * toggle switches and tool panels, then loads a JSON or XML document from a file name passed in
 * the arguments. Loading clears the previous objects, adds the document's items to the graph,
 * selects the first selectable one, builds slider rows for active range models, applies the
 * document's analysis options and runs any post actions from the arguments. Each switch adds or
 * removes helper objects (tracers, tangents, intersections, fitted lines, derivative curves) on
 * the graph for whichever series is selected. Selecting another series re-runs every tool setter,
 * so helper state always follows `selectedObject`. Results from the workspace and settings screens
 * reload the document or reapply the configuration.
 */
package dalvovo.graph3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.document.ConnectorExpresserActivity;
import scientific.calculator.es991.es115.es300.graph.AnchorTransmission;
import scientific.calculator.es991.es115.es300.graph.CryptographerRepeaterHierarchyActivity;
import scientific.calculator.es991.es115.es300.graph.SounderSurrounderProducerHashActivity;
import scientific.calculator.es991.es115.es300.settings.CondenserCaptionProcedureTopographerActivity;

import dalvovo.calculator.PackageChecker;
import androidx.appcompat.widget.PopupMenu;
import dalvovo.popup.MenuPopup;
import dalvovo.plot.Plot;
import dalvovo.plot.FunctionAnalysisSettings;
import dalvovo.graph.GraphExpressionParser;
import dalvovo.charts.Series;
import dalvovo.charts.FunctionCurve;
import dalvovo.charts.BoxPlot;
import dalvovo.charts.Histogram;
import dalvovo.charts.GraphBounds;
import dalvovo.charts.PlotMath;
import dalvovo.plot2.PointSeries;
import dalvovo.plot2.PlotPoint;
import dalvovo.plot3.PolarFunction;
import dalvovo.plot4.Marker;
import dalvovo.plot4.CrosshairRenderer;
import dalvovo.plot4.ParametricTracer;
import dalvovo.plot4.TimeAware;
import dalvovo.plot4.TangentRenderer;
import dalvovo.plot4.DerivativeTracer;
import dalvovo.plot4.HistogramCopy;
import dalvovo.plot4.BoxPlotCopy;
import dalvovo.plot4.CurveCopy;
import dalvovo.plot4.PointLabeler;
import dalvovo.plot4.Updatable;
import dalvovo.polar.PolarPointPainter;
import dalvovo.polar.PolarTangentPainter;
import dalvovo.polar.PolarRayPainter;
import dalvovo.polar.PolarAnglePainter;
import dalvovo.sampling.CartesianFunction;
import dalvovo.sampling.IntersectObject;
import dalvovo.expression4.VariableNode;
import dalvovo.util3.UiUtils;
import dalvovo.util3.ClipboardUtils;
import dalvovo.util3.AppLog;
import dalvovo.util3.FileSharer;
import dalvovo.widget.ColorItemAdapter;
import dalvovo.widget.PlaybackSpeedController;
import dalvovo.callbacks.GraphCallbacks;
import dalvovo.tagging.ObservableValue;
import dalvovo.table6.GraphPanel;
import dalvovo.slider.RangeModel;
import dalvovo.lines.SlopeInterceptLine;
import dalvovo.graphing2.ParametricFunction;
import dalvovo.viewport.WindowCalculator;
import dalvovo.io5.DocumentModel;
import dalvovo.io5.SaveOptions;
import dalvovo.Ti.JsonSerializer;
import dalvovo.Ti.JsonLoader;
import dalvovo.xml.GraphDocumentWriter;
import dalvovo.xml.XmlLoader;
import dalvovo.io.FileIo;
import dalvovo.files.FileHelper;
import dalvovo.browser.DocumentOpener;
import dalvovo.config3.Settings;
import dalvovo.report.ErrorReporter;
import dalvovo.image.BitmapSaver;
import androidx.core.content.ContextCompat;
import dalvovo.decimal.DecimalFormatUtils;
import dalvovo.settings2.AppPreferences;
import dalvovo.videos.VideoEntry;

/**
 * The fragment is its own preference listener, its own object-list selection listener and the
 * graph view's delegate, so drawing callbacks such as drawLabel and showTitle arrive here.
 */
public class GraphFragment extends Fragment
        implements SharedPreferences.OnSharedPreferenceChangeListener,
        ColorItemAdapter.SelectionListener, GraphCallbacks {
    private static final String LOG_TAG = "ArrayTimekeeper";

    /**
     * Argument key for the toolbar switch state. It is read with a default of true in
     * onViewCreated.
     */
    public static final String SHOW_GRAPH_TOOLBAR_EXTRA = "EXTRA_SHOW_GRAPH_TOOLBAR";
    /**
     * Argument key for a string array of PostAction keys. applyPostActions compares each entry
     * case-insensitively, so "SHOW_ROOT" and "show_root" act the same.
     */
    public static final String POST_ACTIONS_EXTRA = "EXTRA_POST_ACTIONS";
    public static final String TITLE_SUFFIX_EXTRA = "EXTRA_TITLE_SUFFIX";
    public static final String TABLE_START_EXTRA = "EXTRA_TABLE_START";
    public static final String TABLE_STEP_EXTRA = "EXTRA_TABLE_STEP";

    /**
     * Wraps a string key so that callers can put `getKey()` values into the POST_ACTIONS_EXTRA
     * array. Matching is by key text only, so a new instance with an existing key behaves the same
     * as the constant.
     */
    public static class PostAction {
        public static final PostAction SHOW_INTERSECT = new PostAction("show_intersect");
        public static final PostAction SHOW_ROOT = new PostAction("show_root");
        public static final PostAction SHOW_EXTREMA = new PostAction("show_extrema");
        public static final PostAction OPEN_CALC = new PostAction("open_calc");
        public static final PostAction OPEN_ZOOM_MENU = new PostAction("open_zoom_menu");
        /** Opened from a calculator screen to show the graph, or its table (start and step in the extras). */
        public static final PostAction GRAPH = new PostAction("graph");
        public static final PostAction TABLE = new PostAction("table");
        private final String key;

        public PostAction(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Request codes that let onActivityResult tell a workspace return, which reloads the document,
     * from a settings return, which only reapplies the configuration.
     */
    private static final int REQUEST_WORKSPACE = 165;
    private static final int REQUEST_SETTINGS = 979;

    /**
     * Each switch is bound in initControls to one tool setter, and the binding is not always the
     * one its field name suggests: tangentSwitch drives setRootToolEnabled, gridSwitch drives
     * setGridEnabled (derivative curve), axisSwitch drives setAxisEnabled, labelSwitch drives
     * setMarkersEnabled (roots), fillSwitch drives setFillEnabled (extrema) and extremaSwitch
     * drives setLabelEnabled (inflection points).
     */
    private CompoundButton panelSwitch, toolbarSwitch,
            gridSwitch, axisSwitch, labelSwitch, tangentSwitch, integralSwitch,
            extremaSwitch, fillSwitch, intersectSwitch, minimaSwitch;
    private AnalysisTool analysisTool;
    private SliderPanel derivativeTool;
    private View analysisButton, zoomAnalysisButton, zoomFitButton;
    private GraphPanel tableTool;
    private AnchorTransmission graphView;
    private RecyclerView objectList;
    private ColorItemAdapter objectAdapter;
    private LinearLayout objectContainer;
    private GridLayoutManager columnLayoutManager;
    /**
     * Configuration loaded from preferences in onViewCreated. It is applied to the graph view on
     * creation, after settings and on preference changes, and onPause writes the current window
     * bounds back into it.
     */
    private Plot graphConfig;
    /**
     * The series the tools act on. Every set*Enabled method reads it, so onItemSelected must
     * assign it before re-running them.
     */
    private Series selectedObject;
    private TextView titleView;
    private View activityButton, toolbarPanel;
    private TextView logView;
    /**
     * Cache of formatters indexed by decimal place count. drawLabel fills a slot lazily, and a
     * place count outside 0 to 9 would index past this array.
     */
    private final DecimalFormat[] decimalFormats = new DecimalFormat[10];
    /**
     * Slider controllers for the current document's range rows. clearGraph stops and drops them
     * before a reload, and onPause stops their animations.
     */
    private List<PlaybackSpeedController> rowItems = new ArrayList<>();
    /**
     * Variable store shared with the document loaders, the slider controllers and CurveCopy, so
     * slider changes and loaded expressions see the same variables.
     */
    private GraphExpressionParser variableStore;
    private DocumentModel documentModel;
    /**
     * When true the object list and slider rows are hidden. It starts false, so both are visible
     * until the toggle image is tapped.
     */
    private final ObservableValue<Boolean> toolbarVisibleState = new ObservableValue<>(false);

    /**
     * Creates the parser and an empty model up front, so clearGraph and the export methods have a
     * non-null model before any document is loaded.
     */
    public GraphFragment() {
        variableStore = GraphExpressionParser.create();
        documentModel = new DocumentModel(new ArrayList<>());
    }

    /**
     * Builds one slider row per distinct active range model in the document, then seeds each
     * allowed variable with its range's initial value.
     */
    private void populateRows(DocumentModel doc) {
        // Keeps only RangeModel items whose isActive is true. Inactive ranges get neither a row
        // nor an initial value.
        Collection<RangeModel> i = doc.getItems().stream()
                .filter(j -> j instanceof RangeModel)
                .map(j -> (RangeModel) j)
                .filter(RangeModel::isActive)
                .collect(Collectors.toList());

        // Keying by name collapses duplicates: when two active ranges share a name, the later one
        // in document order replaces the earlier, so only one row is made. Rows then follow the
        // HashMap's iteration order, not document order.
        Map<String, RangeModel> map = new java.util.HashMap<>();
        for (RangeModel j : i) {
            map.put(j.getName(), j);
        }
        Collection<RangeModel> timeControls = map.values();

        // Removes old rows before inflating. rowItems itself is cleared in clearGraph, which
        // loadDocument calls first.
        objectContainer.removeAllViews();

        for (RangeModel tc : timeControls) {
            // Inflates with attachToRoot false and then adds the row explicitly, so the row gets
            // the container's layout params without being added twice.
            View row = LayoutInflater.from(objectContainer.getContext())
                    .inflate(R.layout.importer_yielder_device_channeler_mapper_core_demodulator, objectContainer, false);
            objectContainer.addView(row);
            PlaybackSpeedController pc = new PlaybackSpeedController(row, graphView, variableStore);
            // Binds to the view lifecycle owner, so the controller's observation ends when the
            // fragment's view is destroyed rather than the fragment itself.
            pc.bind(this.getViewLifecycleOwner(), tc);
            rowItems.add(pc);
        }

        for (RangeModel tc : timeControls) {
            // Only names the parser accepts as variables are written. getOrAddVariable may still
            // return null, which is skipped.
            if (variableStore.isAllowedVariable(tc.getName())) {
                VariableNode v = variableStore.getOrAddVariable(tc.getName());
                if (v != null) {
                    v.setValue(tc.getInitial());
                }
            }
        }
    }

    /**
     * Serializes the current model with defaults included and puts the text on the clipboard under
     * the label "XML". Any failure is logged and nothing is copied.
     */
    private void exportJson() {
        try {
            JsonSerializer ti = new JsonSerializer();
            SaveOptions opt = new SaveOptions();
            opt.setIncludeDefaults(true);
            String json = ti.toXmlString(documentModel, opt);
            ClipboardUtils.copyToClipboard(requireContext(), "XML", json);
        } catch (Exception e) {
            AppLog.debugError(LOG_TAG, e);
        }
    }

    /**
     * Same flow as exportJson but uses the graph document writer. The two differ only in the
     * serializer used.
     */
    private void exportXml() {
        try {
            GraphDocumentWriter si = new GraphDocumentWriter();
            SaveOptions opt = new SaveOptions();
            opt.setIncludeDefaults(true);
            String xml = si.serialize(documentModel, opt);
            ClipboardUtils.copyToClipboard(requireContext(), "XML", xml);
        } catch (Exception e) {
            AppLog.debugError(LOG_TAG, e);
        }
    }

    /**
     * Reads clipboard text, saves it as a new file under the app's files directory in "graph/",
     * then loads it. A null clipboard returns early.
     */
    private void saveNewGraph() {
        try {
            CharSequence clip = ClipboardUtils.getClipboardText(requireContext());
            if (clip == null) {
                return;
            }
            String text = clip.toString();
            // The name is the current time in milliseconds plus an extension picked from the first
            // character: text starting with '{' is saved as ".json", anything else as ".xml". For
            // example, "{...}" copied at time 1700 becomes "graph/1700.json". An empty string
            // throws on charAt, and the catch below logs it.
            File save = new File(requireContext().getFilesDir(),
                    "graph/" + System.currentTimeMillis() + (text.charAt(0) == '{' ? ".json" : ".xml"));
            File parent = save.getParentFile();
            Objects.requireNonNull(parent).mkdirs();
            FileIo.writeString(save, text, StandardCharsets.UTF_8);
            // Passes only the bare name to loadDocument, which resolves it through FileHelper. The
            // loader is then picked by the same extension chosen here.
            loadDocument(save.getName());
        } catch (Exception e) {
            AppLog.debugError(LOG_TAG, e);
        }
    }

    /**
     * Runs the actions named in the arguments once a document is loaded. Most of them depend on
     * the type of selectedObject, so this must run after updateSelection.
     */
    private void applyPostActions() {
        if (getArguments() != null) {
            String[] array = getArguments().getStringArray(POST_ACTIONS_EXTRA);
            if (array != null) {
                for (String item : array) {
                    // The analysis panel opens only for Cartesian, parametric or polar functions.
                    // For any other selection the action is ignored.
                    if (item.equalsIgnoreCase(PostAction.OPEN_CALC.getKey())) {
                        if (selectedObject instanceof CartesianFunction
                                || selectedObject instanceof ParametricFunction
                                || selectedObject instanceof PolarFunction) {
                            analysisTool.setPanelVisible(true);
                        }
                    } else if (item.equalsIgnoreCase(PostAction.SHOW_INTERSECT.getKey())) {
                        if (selectedObject instanceof CartesianFunction) {
                            // Checking a switch fires its listener only when the state actually
                            // changes, so an already-checked switch does not re-run its setter
                            // here.
                            intersectSwitch.setChecked(true);
                        }
                    } else if (item.equalsIgnoreCase(PostAction.SHOW_ROOT.getKey())) {
                        if (selectedObject instanceof CartesianFunction) {
                            // labelSwitch is bound to setMarkersEnabled, so SHOW_ROOT turns on
                            // root display for the selected function.
                            labelSwitch.setChecked(true);
                        }
                    } else if (item.equalsIgnoreCase(PostAction.SHOW_EXTREMA.getKey())) {
                        if (selectedObject instanceof CartesianFunction) {
                            // fillSwitch is bound to setFillEnabled, so SHOW_EXTREMA turns on
                            // extrema display.
                            fillSwitch.setChecked(true);
                        }
                    } else if (item.equalsIgnoreCase(PostAction.OPEN_ZOOM_MENU.getKey())) {
                        panelSwitch.setChecked(true);
                    } else if (item.equalsIgnoreCase(PostAction.TABLE.getKey())) {
                        // Shows the table panel and attaches the current selection, the same steps
                        // as the table button in initControls.
                        tableTool.setPanelVisible(true);
                        tableTool.attach(graphView, selectedObject);
                    }
                }
            }
        }
    }

    /**
     * Logs an analytics event, renders the graph to a bitmap, writes it to "graph.png" in the
     * cache directory (replacing any earlier export) and shares it only if the save succeeded.
     */
    private void exportImage() {
        if (getContext() != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            Bundle params = new Bundle();
            firebaseAnalytics.logEvent("graph_click_export_to_image", params);
            Bitmap bitmap = graphView.getBitmap();
            File destFile = new File(getContext().getCacheDir(), "graph.png");
            boolean isSuccess = BitmapSaver.save(destFile, bitmap);
            // The bitmap is recycled right after saving, so it must not be used after this line
            // whatever the save result.
            bitmap.recycle();
            if (isSuccess) {
                FileSharer.share(getContext(), destFile);
            }
        }
    }

    private boolean isHostedInGraphActivity() {
        return getActivity() instanceof SounderSurrounderProducerHashActivity;
    }

    /**
     * Fills the object list with the selectable, non-range items and selects the first one. An
     * empty result selects null, which hides every type-specific switch in onItemSelected.
     */
    private void updateSelection(List<Series> items) {
        // Filter extra objects (e.g. range models)
        List<Series> filterItems = items.stream()
                .filter(Series::isSelectable) // That can be selected
                .filter(i -> !(i instanceof RangeModel)) // No range models
                .collect(Collectors.toList());

        objectAdapter.setItems(filterItems);
        // Selecting null still goes through onItemSelected, so tools from a previous selection are
        // removed.
        if (filterItems.isEmpty()) {
            onItemSelected(null);
        } else {
            Series first = filterItems.get(0);
            for (Series j : filterItems) {
                if (j.isSelectable()) {
                    first = j;
                    break;
                }
            }
            objectAdapter.setSelectedItem(first);
            onItemSelected(first);
        }
    }

    /**
     * Copies analysis flags from the first FunctionAnalysisSettings object on the graph into the
     * tools and switches. Later settings objects are ignored because of the break.
     */
    private void applyGraphOptions() {
        for (Series item : graphView.getGraphObjects()) {
            if (!(item instanceof FunctionAnalysisSettings)) {
                continue;
            }
            FunctionAnalysisSettings f = (FunctionAnalysisSettings) item;
            // The first four flags call the setters directly, and the remaining three go through
            // switch state. Setting a switch only fires its setter if its checked state changes.
            setFillEnabled(f.isExtremaShown());
            setLabelEnabled(f.isInflectionShown());
            setMarkersEnabled(f.isRootShown());
            setIntersectEnabled(f.isIntersectShown());
            // Derivative flag goes to gridSwitch (derivative curve), tangent flag to axisSwitch
            // (tangent painter) and tracing mode to tangentSwitch (root tool), following the
            // bindings in initControls.
            gridSwitch.setChecked(f.isDerivativeShown());
            axisSwitch.setChecked(f.isTangentShown());
            tangentSwitch.setChecked(f.isTracingMode());
            // Polar mode is only ever turned on here; a settings object without "polar" leaves the
            // current coordinate mode unchanged.
            if ("polar".equalsIgnoreCase(f.getCoordinate())) {
                graphView.setPolarCoordinate(graphConfig);
            }
            break;
        }
    }

    /**
     * Replaces the displayed document with the one in the named file. Steps run in order: clear
     * the old graph, record the file name, parse, set the title, prune and process items, add them
     * to the graph, select, build slider rows, apply options, then run post actions.
     */
    private void loadDocument(String filename) {
        if (getContext() == null) {
            return;
        }
        clearGraph();
        String packageName = getContext().getPackageName();
        File file = FileHelper.resolveFile(getContext(), filename);
        if (getArguments() != null) {
            // Stores the resolved name back into the arguments so openWorkspace can pass it on and
            // a later reload uses the same file.
            getArguments().putString("casio.graph.v2.GraphActivity.KEY_DOCUMENT_FILE", file.getName());
        }
        // A missing file yields a fresh empty model, so a new name starts a blank document.
        if (!file.exists()) {
            documentModel = new DocumentModel(new ArrayList<>());
        } else {
            try {
                // The extension picks the parser: ".json" uses JsonLoader and every other name
                // uses XmlLoader. If parsing throws, the error is logged and the model held before
                // the call stays in use.
                if (file.getName().endsWith(".json")) {
                    documentModel = new JsonLoader(variableStore).load(file);
                } else {
                    documentModel = new XmlLoader(variableStore).load(file);
                }
            } catch (Exception e) {
                AppLog.debugError(LOG_TAG, e);
            }
        }
        // Guards against a loader returning null, leaving the graph empty after clearGraph.
        if (documentModel == null) {
            return;
        }
        try {
            // Set title
            updateTitle(documentModel, file);

            // Iterate over every objects
            List<Series> items = documentModel.getItems();
            // Pruning and PlotMath processing act on the item list before the objects are added,
            // so the graph receives the processed items.
            new ListPruner(packageName, items).clearItems();
            PlotMath.process(items);
            for (Series item : items) {
                graphView.addGraphObject(item);
            }
            // Selection has to follow the adds because onItemSelected's tool setters, such as
            // setIntersectEnabled, scan the graph's current objects.
            updateSelection(items);

            // Populate range rows
            populateRows(documentModel);

            // Options and post actions come last because they set switches that act on the
            // selection made above.
            applyGraphOptions();

            applyPostActions();
        } catch (Exception e) {
            AppLog.warnError(LOG_TAG, e);
        }
    }

    /**
     * Copies the caller's bundle into a new one, so later writes by loadDocument into the
     * arguments do not change the caller's bundle.
     */
    public static GraphFragment newInstance(Bundle arguments) {
        Bundle newArguments = new Bundle();
        newArguments.putAll(arguments);
        GraphFragment fragment = new GraphFragment();
        fragment.setArguments(newArguments);
        return fragment;
    }

    /**
     * In the graphing package, opens a document through DocumentOpener using the current
     * Settings.emptyBlock value. Otherwise it starts ConnectorExpresserActivity with an entry for
     * "help/Graph.xml". Request code 0 is not handled in onActivityResult.
     */
    private void openDocument() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent("graph_open_document", params);
        if (PackageChecker.isGraphingPackage(context)) {
            DocumentOpener.open(context, Settings.emptyBlock.get());
        } else {
            Intent intent = new Intent(context, ConnectorExpresserActivity.class);
            intent.putExtra("device_name", true);
            intent.putExtra("scientific.calculator.es991.es115.es300.document.ConnectorExpresserActivity.EXTRA_DOCUMENT",
                    new VideoEntry("help/Graph.xml", "Graph", null));
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Opens the settings screen on its graph page. Its result only reapplies the configuration and
     * text colour in onActivityResult.
     */
    private void openSettings() {
        if (getContext() == null) {
            return;
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent("graph_click_open_settings", params);
        Intent intent = new Intent(getContext(), CondenserCaptionProcedureTopographerActivity.class);
        intent.putExtra("device_name", true);
        intent.putExtra("extra_page", "GRAPH_INDEX");
        startActivityForResult(intent, REQUEST_SETTINGS);
    }

    /**
     * Needs both a context and arguments, because it forwards the document file name stored there
     * by loadDocument. The returned name drives the reload in onActivityResult.
     */
    private void openWorkspace() {
        if (getContext() == null || getArguments() == null) {
            return;
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent("open_graph_workspace", params);
        Intent intent = new Intent(getContext(), CryptographerRepeaterHierarchyActivity.class);
        intent.putExtra("device_name", true);
        intent.putExtra("casio.graph.v2.GraphActivity.KEY_DOCUMENT_FILE",
                getArguments().getString("casio.graph.v2.GraphActivity.KEY_DOCUMENT_FILE"));
        startActivityForResult(intent, REQUEST_WORKSPACE);
    }

    /**
     * Removes only the objects that belong to the current model, matched by identity. Helper
     * objects added by the tools stay until their setters remove them.
     */
    private void clearGraph() {
        if (documentModel != null) {
            for (Series item : documentModel.getItems()) {
                graphView.removeGraphObjectsIf(obj -> obj == item);
            }
        }
        // Animations are stopped before the controllers are dropped so no controller keeps
        // updating variables after its row is gone.
        for (PlaybackSpeedController tc : rowItems) {
            tc.stopAnimation();
        }
        rowItems.clear();
        objectContainer.removeAllViews();
    }

    /**
     * Applies the configuration before setting the delegate, so the view is configured before
     * callbacks reach this fragment.
     */
    private void initGraphView(View root) {
        graphView = root.findViewById(R.id.injector_tracker_factorizer_bridge);
        graphView.applyConfiguration(graphConfig);
        graphView.setDelegate(this);
    }

    /**
     * Sets up the object list as a grid whose column count is the screen width divided by 100 dp,
     * with at least one column.
     */
    private void initObjectList(View root) {
        objectAdapter = new ColorItemAdapter();
        objectList = root.findViewById(R.id.stage_spinner_backup_maximizer);
        // For example, a width of 1080 px at 3 px per dp gives 1080 / 300 = 3 columns. A narrow
        // screen where the division gives 0 still gets 1 column. onResume later replaces this with
        // a 180 dp rule.
        int columnCount = Math.max(getResources().getDisplayMetrics().widthPixels
                / UiUtils.dpToPx(root.getContext(), 100), 1);
        columnLayoutManager = new GridLayoutManager(getContext(), columnCount);
        columnLayoutManager.setSpanCount(columnCount);
        objectList.setLayoutManager(columnLayoutManager);
        objectList.setAdapter(objectAdapter);
        objectAdapter.setSelectionListener(this);
    }

    /**
     * Binds every tool switch and button to its setter. graphView must already be initialised,
     * since the tools and listeners capture it.
     */
    private void initControls(View root) {
        toolbarPanel = root.findViewById(R.id.illustrator_binder_activity_factorizer);

        toolbarSwitch = root.findViewById(R.id.comparator_brokerage_pumper_manipulator);
        // Checked before its listener is attached, so this call does not change panel visibility.
        // The later setChecked in onViewCreated does go through the listener.
        toolbarSwitch.setChecked(true);
        toolbarSwitch.setOnCheckedChangeListener((v, checked) -> toolbarPanel.setVisibility(checked ? View.VISIBLE : View.GONE));

        analysisTool = new AnalysisTool(
                this,
                graphView,
                root.findViewById(R.id.mentor_network_producer_balance)
        );
        analysisTool.setPanelVisible(false);

        derivativeTool = new SliderPanel(root.findViewById(R.id.structure_prioritizer_curator_characterizer));
        derivativeTool.setPanelVisible(false);

        tableTool = new GraphPanel(this, root.findViewById(R.id.database_subdivider_uploader_tracer));
        tableTool.setPanelVisible(false);
        // Table start and step come from the arguments only when present. Otherwise the panel
        // keeps its own defaults.
        if (getArguments() != null && getArguments().containsKey(TABLE_START_EXTRA)) {
            tableTool.setXMin(getArguments().getDouble(TABLE_START_EXTRA));
        }
        if (getArguments() != null && getArguments().containsKey(TABLE_STEP_EXTRA)) {
            tableTool.setXScale(getArguments().getDouble(TABLE_STEP_EXTRA));
        }

        analysisButton = root.findViewById(R.id.range_embedder_geometry_backup);
        analysisButton.setOnClickListener(v -> analysisTool.setPanelVisible(true));
        zoomAnalysisButton = root.findViewById(R.id.repressor_reason_challenge_passer);
        // Shows the table panel and attaches the current selection each time it is clicked, so the
        // table follows later selection changes.
        zoomAnalysisButton.setOnClickListener(v -> {
            tableTool.setPanelVisible(true);
            tableTool.attach(graphView, selectedObject);
        });

        tangentSwitch = root.findViewById(R.id.placer_command_tree_injector_messenger);
        tangentSwitch.setOnCheckedChangeListener((v, checked) -> setRootToolEnabled(checked));

        integralSwitch = root.findViewById(R.id.scheduler_locale_timekeeper_widget);
        integralSwitch.setOnCheckedChangeListener((v, checked) -> setCurveToolEnabled(checked));

        labelSwitch = root.findViewById(R.id.instance_source_certificate_path);
        labelSwitch.setOnCheckedChangeListener((v, checked) -> setMarkersEnabled(checked));

        fillSwitch = root.findViewById(R.id.picker_standardizer_compiler_language);
        fillSwitch.setOnCheckedChangeListener((v, checked) -> setFillEnabled(checked));

        axisSwitch = root.findViewById(R.id.middleware_platform_measurer_surrounder);
        axisSwitch.setOnCheckedChangeListener((v, checked) -> setAxisEnabled(checked));

        gridSwitch = root.findViewById(R.id.panel_clock_framer_orientation);
        gridSwitch.setOnCheckedChangeListener((v, checked) -> setGridEnabled(checked));

        intersectSwitch = root.findViewById(R.id.panel_asset_alert_classifier_keychain);
        intersectSwitch.setOnCheckedChangeListener((v, checked) -> setIntersectEnabled(checked));

        extremaSwitch = root.findViewById(R.id.negator_binding_machine_socket);
        extremaSwitch.setOnCheckedChangeListener((v, checked) -> setLabelEnabled(checked));

        minimaSwitch = root.findViewById(R.id.result_attribute_watcher_task_cycle);
        minimaSwitch.setOnCheckedChangeListener((v, checked) -> setMinimaEnabled(checked));

        zoomFitButton = root.findViewById(R.id.queue_parser_exception_cell_factorizer);
        zoomFitButton.setOnClickListener(v -> zoomToFit());
    }

    /**
     * Sets up the title, the host-activity button, the workspace and aspect buttons, and the
     * overflow menu.
     */
    private void initActionButtons(View root) {
        titleView = root.findViewById(R.id.interpolator_adviser_sensor_riskanalyzer);
        activityButton = root.findViewById(R.id.transmitter_propagator_snapshot);
        activityButton.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            // Forwards the click only when the host is SounderSurrounderProducerHashActivity.
            // onResume also hides this button under any other host.
            if (activity instanceof SounderSurrounderProducerHashActivity) {
                ((SounderSurrounderProducerHashActivity) activity).onActivityButtonClick();
            }
        });
        root.findViewById(R.id.spawner_promoter_dictionary_unit)
                .setOnClickListener(v -> openWorkspace());
        root.findViewById(R.id.terminator_result_duplicator_emphasizer)
                .setOnClickListener(v -> graphView.adjustAspectRatio());
        root.findViewById(R.id.remarker_rewriter_remarker_hasher)
                .setOnClickListener(v -> {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    // The PopupMenu is used only to inflate the menu resource into a Menu, which
                    // MenuPopup then displays with icons.
                    PopupMenu popup = new PopupMenu(v.getContext(), v);
                    popup.getMenuInflater().inflate(R.menu.menu_graph, popup.getMenu());
                    Menu m = popup.getMenu();
                    MenuPopup menu = new MenuPopup(activity, m);
                    menu.setIconsEnabled(true);
                    menu.showAsDropDown(v);
                    // Returns true for the three handled items, and false for any other id so it
                    // stays unconsumed.
                    menu.setItemClickListener(item -> {
                        int id = item.getItemId();
                        if (id == R.id.resumer_performer_vocalizer_recommender) {
                            exportImage();
                            return true;
                        } else if (id == R.id.defender_pumper_strategy_container) {
                            openDocument();
                            return true;
                        } else if (id == R.id.standardizer_repository_writer) {
                            openSettings();
                            return true;
                        }
                        return false;
                    });
                });
    }

    /**
     * Sets up the collapsible zoom panel and its buttons: fit to objects, clamp to view size,
     * aspect ratio, and zoom steps of -0.1 and 0.1 on both axes.
     */
    private void initPanel(View root) {
        ViewGroup panel = root.findViewById(R.id.reallocator_adjuster_appender_bandwidth);
        panelSwitch = root.findViewById(R.id.analysis_exchanger_initializer);
        panelSwitch.setOnCheckedChangeListener((v, checked) -> panel.setVisibility(checked ? View.VISIBLE : View.GONE));
        // The explicit GONE below covers the case where the switch was already unchecked, when
        // setChecked(false) fires no listener.
        panelSwitch.setChecked(false);
        panel.setVisibility(View.GONE);
        root.findViewById(R.id.analyzer_shell_instantiator_row)
                .setOnClickListener((View v) -> {
                    // A null result means no bounds could be computed, and the window is left
                    // unchanged.
                    GraphBounds bounds = WindowCalculator.fitToObjects(
                            graphView.getWindowObject(),
                            graphView.getGraphObjects()
                    );
                    if (bounds != null) {
                        graphView.setWindow(bounds);
                    }
                });
        root.findViewById(R.id.geometry_console_simulation_debugger)
                .setOnClickListener(v -> {
                    // Clamps the current window against bounds built from the view's width and
                    // height in pixels, ranging from 0 to width and 0 to height.
                    GraphBounds bounds = WindowCalculator.clampWindow(graphView.getWindowObject(),
                            new GraphBounds(0.0,
                                    graphView.getWidth(),
                                    0.0,
                                    graphView.getHeight())
                    );
                    if (bounds != null) {
                        graphView.setWindow(bounds);
                    }
                });
        root.findViewById(R.id.lander_graph_function_upper_transport)
                .setOnClickListener(v -> graphView.adjustAspectRatio());
        root.findViewById(R.id.regulator_tasker_actuator_brokerage)
                .setOnClickListener(v -> graphView.zoomBy(-0.1f, -0.1f));
        root.findViewById(R.id.state_simulator_supervisor_node)
                .setOnClickListener(v -> graphView.zoomBy(0.1f, 0.1f));
    }

    /**
     * Builds "name | file | suffix", leaving out the name part when empty. For example, name
     * "Trig", file "a.xml" and suffix "Table" give "Trig | a.xml | Table", and an empty name gives
     * "a.xml | Table".
     */
    private void updateTitle(DocumentModel document, File file) {
        // Set title
        String documentTitle = document.getName();
        if (!documentTitle.isEmpty()) {
            documentTitle += " | ";
        }
        documentTitle += file.getName();
        if (getArguments() != null && getArguments().containsKey(TITLE_SUFFIX_EXTRA)) {
            documentTitle += " | " + getArguments().getString(TITLE_SUFFIX_EXTRA, null);
        }
        titleView.setText(documentTitle);
    }

    /**
     * Saves the visible window into the configuration so it is kept after a pause, and stops
     * slider animations while not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        graphConfig.setBounds(graphView.getMinX(), graphView.getMaxX(),
                graphView.getMinY(), graphView.getMaxY());
        rowItems.forEach(PlaybackSpeedController::stopAnimation);
    }

    /**
     * On each resume, adds a layout listener that resets the grid to the view width divided by 180
     * dp, with at least 2 columns. For example, 1080 px at 3 px per dp gives 1080 / 540 = 2.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (columnLayoutManager != null && getView() != null && getContext() != null) {
            getView().addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
                    -> {
                int spanCount = Math.max((right - left)
                        / UiUtils.dpToPx(v.getContext(), 180), 2);
                columnLayoutManager.setSpanCount(spanCount);
            });
        }
        // The host-activity button is visible only inside SounderSurrounderProducerHashActivity.
        if (activityButton != null) {
            activityButton.setVisibility(isHostedInGraphActivity() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Appends one "name=value" line to the log view, or "name" plus the prefix plus the value when
     * a prefix is given. The number is formatted with a pattern of "0." followed by repeat("#",
     * decimalPlace); the formatter is built once per place count. For example, name "x", null
     * prefix and value 2.5 give a line beginning "x=".
     */
    @Override
    public void drawLabel(String name, String prefix, double value, int decimalPlace, int index) {
        if (decimalFormats[decimalPlace] == null) { // Lazy init
            decimalFormats[decimalPlace] = new DecimalFormat("0." + DecimalFormatUtils.repeat("#", decimalPlace));
        }
        logView.append(name
                + (prefix == null || prefix.isEmpty() ? "=" : prefix)
                + decimalFormats[decimalPlace].format(value) + "\n");
    }

    /**
     * Initialisation order matters: the configuration is needed by initGraphView and the log
     * colour, graphView by initControls, and all views must exist before loadDocument selects an
     * item.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        graphConfig = AppPreferences.create(requireContext());
        initActionButtons(view);

        /* Initialize ui */
        logView = view.findViewById(R.id.error_effect_transaction_demodulator);
        logView.setTextColor(graphConfig.getRenderer().getColor());
        objectContainer = view.findViewById(R.id.stepper_radio_obstructor_table);
        initGraphView(view);
        initObjectList(view);
        initControls(view);
        initPanel(view);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The document only loads when arguments exist. A null file name is passed through to
            // FileHelper as it is.
            loadDocument(arguments.getString("casio.graph.v2.GraphActivity.KEY_DOCUMENT_FILE"));

            boolean showToolbar = arguments.getBoolean(SHOW_GRAPH_TOOLBAR_EXTRA, true);
            toolbarSwitch.setChecked(showToolbar);
        }
        final ImageView img = view.findViewById(R.id.renamer_affirmer_composer_revoker);
        // Each value change swaps the icon and hides the list and rows when true. Observing with
        // the view lifecycle owner stops updates once the view is destroyed.
        toolbarVisibleState.observe(getViewLifecycleOwner(), showToolbar -> {
            objectContainer.setVisibility(showToolbar ? View.GONE : View.VISIBLE);
            objectList.setVisibility(showToolbar ? View.GONE : View.VISIBLE);
            img.setImageDrawable(ContextCompat.getDrawable(img.getContext(), showToolbar
                            ? R.drawable.expresser_json_reflector_context_coalescer_distiller_service
                            : R.drawable.partitioner_usermanager_injector_bookkeeper_refresher));
        });
        // Flips the state: false becomes true, and true or null become false.
        img.setOnClickListener(v -> toolbarVisibleState.setValue(Boolean.FALSE.equals(toolbarVisibleState.getValue())));
    }

    /**
     * Empties the label text so the appends from drawLabel and showTitle start fresh rather than
     * accumulating.
     */
    @Override
    public void onPreDraw() {
        logView.setText(null);
    }

    /**
     * Returns true when a back press was used to close the analysis panel or, failing that, the
     * table panel. False lets the host handle it.
     */
    public boolean handleBack() {
        if (analysisTool.isShown()) {
            analysisTool.setPanelVisible(false);
            return true;
        } else if (tableTool.isShown()) {
            tableTool.setPanelVisible(false);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the workspace, every graph object is dropped, the configuration is reapplied and
        // the returned file is loaded. The name falls back to "Graph1.xml" when the result has no
        // data or no name.
        if (requestCode == REQUEST_WORKSPACE) {
            graphView.clearGraphObjects();
            graphView.applyConfiguration(graphConfig);
            String filename = "Graph1.xml";
            if (data != null) {
                String savedFilename = data.getStringExtra("casio.graph.v2.GraphActivity.KEY_DOCUMENT_FILE");
                if (savedFilename != null) {
                    filename = savedFilename;
                }
            }
            loadDocument(filename);
        } else if (requestCode == REQUEST_SETTINGS) {
            graphView.applyConfiguration(graphConfig);
            logView.setTextColor(graphConfig.getRenderer().getColor());
        }
    }

    /**
     * Keeps at most one time-driven tracer: all TimeAware objects are removed first, then a polar
     * or parametric tracer is added for the selection. The slider panel's range is set to the
     * function's start and end values. Other selections hide the panel.
     */
    public void setCurveToolEnabled(boolean enabled) {
        graphView.removeGraphObjectsIf(o -> o instanceof TimeAware);
        if (enabled) {
            if (selectedObject instanceof PolarFunction) {
                PolarFunction italic = (PolarFunction) selectedObject;
                PolarPointPainter animator = new PolarPointPainter(italic);
                graphView.addGraphObject(animator);
                derivativeTool.setRange(animator, italic.evalStartPolar(), italic.evalEndPolar());
                derivativeTool.setPanelVisible(true);
            } else if (selectedObject instanceof ParametricFunction) {
                ParametricFunction italic = (ParametricFunction) selectedObject;
                ParametricTracer curveTool = new ParametricTracer(italic);
                graphView.addGraphObject(curveTool);
                derivativeTool.setRange(curveTool, italic.evaluateStartT(), italic.evaluateEndT());
                derivativeTool.setPanelVisible(true);
            } else {
                derivativeTool.setPanelVisible(false);
            }
        } else {
            derivativeTool.setPanelVisible(false);
        }
        graphView.postInvalidate();
    }

    /**
     * Adds or removes the derivative curve built from the selected Cartesian function. The filter
     * matches curves whose parent is the current selection.
     */
    public void setGridEnabled(boolean enabled) {
        Predicate<Series> filter = (Series o) -> (o instanceof FunctionCurve)
                && ((FunctionCurve) o).getParentFont() == selectedObject;
        if (enabled) {
            // Check if already exists
            if (graphView.getGraphObjects().stream().anyMatch(filter)) {
                return;
            }
            // Add new object
            if (selectedObject instanceof CartesianFunction
                    && !(selectedObject instanceof FunctionCurve)) {
                FunctionCurve item = FunctionCurve.fromFont((CartesianFunction) selectedObject);
                if (item != null) {
                    // The curve is also added to the object list, so it can be selected, and is
                    // removed from both places when turned off.
                    objectAdapter.addItem(item);
                    graphView.addGraphObject(item);
                }
            }
        } else {
            graphView.removeGraphObjectsIf(filter);
            objectAdapter.removeItems(filter);
        }
        graphView.postInvalidate();
    }

    /**
     * Removes every Marker object, then adds a tangent painter for a Cartesian or polar selection
     * when enabled. Other types get nothing.
     */
    public void setAxisEnabled(boolean enabled) {
        graphView.removeGraphObjectsIf(obj -> obj instanceof Marker);
        if (enabled) {
            if (selectedObject instanceof CartesianFunction) {
                TangentRenderer assistantTool = new TangentRenderer(
                        (CartesianFunction) selectedObject
                );
                graphView.addGraphObject(assistantTool);
            } else if (selectedObject instanceof PolarFunction) {
                PolarTangentPainter assistantTool = new PolarTangentPainter(
                        (PolarFunction) selectedObject
                );
                graphView.addGraphObject(assistantTool);
            }
        }
        graphView.postInvalidate();
    }

    /**
     * Removes every Updatable object, then adds a crosshair plus a tool that depends on the
     * selection type. An unmatched type gets only the crosshair. Tracing mode on the view follows
     * the flag in every case.
     */
    public void setRootToolEnabled(boolean enabled) {
        graphView.removeGraphObjectsIf(o -> o instanceof Updatable);
        if (enabled) {
            if (selectedObject instanceof CartesianFunction) {
                graphView.addGraphObject(new CrosshairRenderer(
                        graphView.getTheme().getColor()
                ));
                graphView.addGraphObject(new DerivativeTracer(
                        (CartesianFunction) selectedObject
                ));
            } else if (selectedObject instanceof PolarFunction) {
                graphView.addGraphObject(new PolarRayPainter(graphView.getTheme().getColor()));
                graphView.addGraphObject(new PolarAnglePainter((PolarFunction) selectedObject));
            } else if (selectedObject instanceof Histogram) {
                graphView.addGraphObject(new CrosshairRenderer(graphView.getTheme().getColor()));
                graphView.addGraphObject(new HistogramCopy((Histogram) selectedObject));
            } else if (selectedObject instanceof BoxPlot) {
                graphView.addGraphObject(new CrosshairRenderer(graphView.getTheme().getColor()));
                graphView.addGraphObject(new BoxPlotCopy((BoxPlot) selectedObject));
            } else if (selectedObject instanceof PointSeries) {
                graphView.addGraphObject(new CrosshairRenderer(graphView.getTheme().getColor()));
                // This tool takes the shared variable store along with the series.
                graphView.addGraphObject(new CurveCopy(variableStore, (PointSeries) selectedObject));
            } else if (selectedObject instanceof PlotPoint) {
                graphView.addGraphObject(new CrosshairRenderer(graphView.getTheme().getColor()));
                graphView.addGraphObject(new PointLabeler((PlotPoint) selectedObject));
            } else {
                graphView.addGraphObject(new CrosshairRenderer(graphView.getTheme().getColor()));
            }
        }
        graphView.setTracing(enabled);
    }

    /**
     * Shows a fitted line only for a PointSeries selection. fitLine may return null, and then
     * nothing is added.
     */
    public void setMinimaEnabled(boolean enabled) {
        graphView.removeGraphObjectsIf(o -> o instanceof SlopeInterceptLine);
        if (enabled) {
            if (selectedObject instanceof PointSeries) {
                SlopeInterceptLine extremaData = ((PointSeries) selectedObject).fitLine();
                if (extremaData != null) {
                    graphView.addGraphObject(extremaData);
                }
            }
        }
        graphView.postInvalidate();
    }

    /**
     * First removes intersections that involve the selection, then, when enabled for a Cartesian
     * selection, pairs it with every other Cartesian function on the graph.
     */
    public void setIntersectEnabled(boolean enabled) {
        graphView.removeGraphObjectsIf(obj -> {
            if (obj instanceof IntersectObject) {
                IntersectObject otm = (IntersectObject) obj;
                // Intersections between two other functions are left in place; only pairs that
                // include the selection are removed.
                return otm.getFunc1() == selectedObject || otm.getFunc2() == selectedObject;
            }
            return false;
        });
        if (enabled && selectedObject instanceof CartesianFunction) {
            List<Series> items = graphView.getGraphObjects();
            List<IntersectObject> iItems = new ArrayList<>();

            // A failure building one pair is logged and reported, and the scan goes on with the
            // remaining functions.
            for (Series obj : items) {
                try {
                    if (obj instanceof CartesianFunction && obj != selectedObject) {
                        IntersectObject iObj = new IntersectObject(
                                (CartesianFunction) selectedObject,
                                (CartesianFunction) obj
                        );
                        iItems.add(iObj);
                    }
                } catch (Exception e) {
                    AppLog.debugError(LOG_TAG, e);
                    ErrorReporter.report(e);
                }
            }

            // Adding happens after the scan, so the scan never sees the new intersection objects.
            for (IntersectObject iObj : iItems) {
                graphView.addGraphObject(iObj);
            }
        }
        graphView.postInvalidate();
    }

    /**
     * Clears inflection display on every Cartesian function, then sets it on the selection only,
     * so at most one function shows inflection points.
     */
    public void setLabelEnabled(boolean enabled) {
        for (Series item : graphView.getGraphObjects()) {
            if (item instanceof CartesianFunction) {
                ((CartesianFunction) item).setShowInflectionPoint(false);
            }
        }
        if (selectedObject instanceof CartesianFunction) {
            ((CartesianFunction) selectedObject).setShowInflectionPoint(enabled);
        }
    }

    /**
     * Same one-function rule for roots: all flags are cleared and only the selection's flag
     * follows the switch.
     */
    public void setMarkersEnabled(boolean enabled) {
        for (Series item : graphView.getGraphObjects()) {
            if (item instanceof CartesianFunction) {
                ((CartesianFunction) item).setShowRoot(false);
            }
        }
        if (selectedObject instanceof CartesianFunction) {
            ((CartesianFunction) selectedObject).setShowRoot(enabled);
        }
    }

    /**
     * Registers for preference changes here, paired with the unregister in onDestroyView.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        PreferenceManager.getDefaultSharedPreferences(requireContext()).registerOnSharedPreferenceChangeListener(this);
        return inflater.inflate(
                R.layout.recommender_bestower_anticipator_spectrum_column_bandwidth,
                container, false
        );
    }

    /**
     * Same one-function rule for extrema display.
     */
    public void setFillEnabled(boolean enabled) {
        for (Series item : graphView.getGraphObjects()) {
            if (item instanceof CartesianFunction) {
                ((CartesianFunction) item).setShowExtrema(false);
            }
        }
        if (selectedObject instanceof CartesianFunction) {
            ((CartesianFunction) selectedObject).setShowExtrema(enabled);
        }
    }

    /**
     * Reapplies the configuration on any preference key change. graphView is null before
     * onViewCreated, so early changes are skipped.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (graphView != null) {
            graphView.applyConfiguration(graphConfig);
        }
    }

    @Override
    public void onDestroyView() {
        PreferenceManager.getDefaultSharedPreferences(requireContext()).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroyView();
    }

    /**
     * Appends a bare label line to the same log that drawLabel writes to.
     */
    @Override
    public void showTitle(String label) {
        logView.append(label + "\n");
    }

    /**
     * Shows only the switches and buttons that apply to the new item's type, then re-runs every
     * tool setter, each enabled only when its switch is both visible and checked, so hidden tools
     * are turned off.
     */
    @Override
    public void onItemSelected(Series item) {
        // Runs while selectedObject still holds the previous item, which removes that item's
        // intersections. Setting it to null keeps the visibility steps free of the old selection.
        setIntersectEnabled(false);
        selectedObject = null;

        // Adjust graph options
        tangentSwitch.setVisibility(View.VISIBLE); // Always enabled
        if (!(item instanceof PolarFunction)
                && !(item instanceof ParametricFunction)) {
            integralSwitch.setVisibility(View.GONE);
            derivativeTool.setPanelVisible(false);
        } else {
            integralSwitch.setVisibility(View.VISIBLE);
        }
        if (item instanceof CartesianFunction) {
            fillSwitch.setVisibility(View.VISIBLE);
            labelSwitch.setVisibility(View.VISIBLE);
            // The derivative-curve switch appears only when the function has a first derivative.
            gridSwitch.setVisibility(((CartesianFunction) item).getFirstDerivative() != null
                    ? View.VISIBLE : View.GONE);
            intersectSwitch.setVisibility(View.VISIBLE);
            extremaSwitch.setVisibility(View.VISIBLE);
        } else {
            fillSwitch.setVisibility(View.GONE);
            labelSwitch.setVisibility(View.GONE);
            gridSwitch.setVisibility(View.GONE);
            intersectSwitch.setVisibility(View.GONE);
            extremaSwitch.setVisibility(View.GONE);
        }
        if (item instanceof CartesianFunction || item instanceof PolarFunction) {
            axisSwitch.setVisibility(View.VISIBLE);
        } else {
            axisSwitch.setVisibility(View.GONE);
        }

        if ((item instanceof CartesianFunction || item instanceof ParametricFunction || item instanceof PolarFunction)) {
            analysisButton.setVisibility(View.VISIBLE);
        } else {
            analysisButton.setVisibility(View.GONE);
            analysisTool.setPanelVisible(false);
        }

        if ((item instanceof CartesianFunction || item instanceof ParametricFunction || item instanceof PolarFunction || item instanceof PointSeries)) {
            zoomAnalysisButton.setVisibility(View.VISIBLE);
        } else {
            zoomAnalysisButton.setVisibility(View.GONE);
            tableTool.setPanelVisible(false);
        }

        // Line fitting and zoom-to-fit are offered only for point series with more than three
        // values. For example, a series with 4 values shows both, and one with 3 hides both.
        if (item instanceof PointSeries &&
                ((PointSeries) item).getValueCount() > 3) {
            minimaSwitch.setVisibility(View.VISIBLE);
            zoomFitButton.setVisibility(View.VISIBLE);
        } else {
            minimaSwitch.setVisibility(View.GONE);
            zoomFitButton.setVisibility(View.GONE);
        }

        // Assigned before the setter calls below, because each setter reads selectedObject.
        selectedObject = item;
        analysisTool.attachFunction(graphView, item);
        tableTool.attach(graphView, item);
        setRootToolEnabled(tangentSwitch.getVisibility() == View.VISIBLE
                && tangentSwitch.isChecked());
        setAxisEnabled(axisSwitch.getVisibility() == View.VISIBLE
                && axisSwitch.isChecked());
        setGridEnabled(gridSwitch.getVisibility() == View.VISIBLE
                && gridSwitch.isChecked());
        setCurveToolEnabled(integralSwitch.getVisibility() == View.VISIBLE
                && integralSwitch.isChecked());
        setFillEnabled(fillSwitch.getVisibility() == View.VISIBLE
                && fillSwitch.isChecked());
        setIntersectEnabled(intersectSwitch.getVisibility() == View.VISIBLE
                && intersectSwitch.isChecked());
        setMarkersEnabled(labelSwitch.getVisibility() == View.VISIBLE
                && labelSwitch.isChecked());
        setLabelEnabled(extremaSwitch.getVisibility() == View.VISIBLE
                && extremaSwitch.isChecked());
        setMinimaEnabled(minimaSwitch.getVisibility() == View.VISIBLE
                && minimaSwitch.isChecked());
    }

    /**
     * Fits the window to a point series' data range with 10% padding on each side, and does
     * nothing if any bound is null. For example, x from 0 to 10 and y from 2 to 4 give a window
     * from -1 to 11 in x and 1.8 to 4.2 in y.
     */
    public void zoomToFit() {
        if (selectedObject instanceof PointSeries) {
            PointSeries point = (PointSeries) selectedObject;
            Double minX = point.getMinX();
            Double maxX = point.getMaxX();
            Double minY = point.getMinY();
            Double maxY = point.getMaxY();
            if (minX != null && maxX != null && minY != null && maxY != null) {
                // Add 10% padding
                double mw = Math.abs(maxX - minX) / 10f;
                double mh = Math.abs(maxY - minY) / 10f;
                graphView.setWindow(minX - mw, minY - mh, maxX + mw, maxY + mh, 1, 1);
            }
        }
    }
}
