/*
 * Shows saved history entries in a list loaded from the files of a JsonHistoryCache. The files are
 * sorted by name in the order the stored preference selects. The adapter calls back into this
 * fragment for each tapped entry. onDelete sends a unit converter entry to the ticker activity,
 * writes a graph entry to an XML file and opens it, and otherwise hands an expression to the host
 * activity. onOpen copies an expression to the clipboard. The options menu offers delete-all and a
 * sort-order dialog, and the floating button also triggers delete-all.
 */
package dalvovo.historyui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.conversion.TickerDocumenterLogicActivity;

import dalvovo.analyzer.ExpressionClipboard;
import dalvovo.calculator.ActionListener;
import dalvovo.dialog.BaseLayoutFragment;
import dalvovo.dialogs.OptionPickerDialog;
import dalvovo.expression5.ExpressionGroup;
import dalvovo.expression5.ExpressionList;
import dalvovo.history.UnitConverterHistoryEntry;
import dalvovo.history2.GraphHistoryEntry;
import dalvovo.history2.HistoryAdapter;
import dalvovo.history2.HistoryEntry;
import dalvovo.history2.JsonHistoryCache;
import dalvovo.ads.AdHelper;
import dalvovo.navigation.MenuClickHandler;
import dalvovo.output.PlaintextExporter;
import androidx.core.graphics.drawable.DrawableCompat;
import dalvovo.settings2.AppPreferences;
import dalvovo.styleables.HostActivity;
import dalvovo.util3.AppLog;
import dalvovo.util3.UiUtils;
import dalvovo.xml.GraphDocumentWriter;
import dalvovo.files.FileHelper;

public class HistoryFragment extends BaseLayoutFragment implements HistoryAdapter.HistoryListener {
    public static final String TAG = "HistoryFragment";
    private RecyclerView historyList;
    private FloatingActionButton fab;
    private HistoryAdapter adapter;
    private View emptyView;
    /**
     * Used by the scroll listener below. Returns null until onViewCreated has assigned the button,
     * or if the layout lacks that view.
     */
    public static FloatingActionButton getFab(HistoryFragment fragment){
        return fragment.fab;
    }
    /**
     * The sort dialog on screen, if any. It is dismissed before a new one opens and in onDestroy.
     */
    private Dialog dialog;
    // Input, then output when it differs from the input, then extra info.
    private static ExpressionGroup collectExpressions(HistoryEntry entry){
        ExpressionList input = entry.getInput();
        ExpressionList output = entry.getOutput();
        ExpressionList infoMessage = entry.getExtraInfo();
        ExpressionGroup expressions = new ExpressionGroup();
        if (input != null) {
            expressions.add(input);
        }
        // compareTo returning 0 drops an output equal to its input. An entry whose input and
        // output both read 5 yields one expression, while input 2+2 with output 4 yields two.
        if (output != null
                && (input == null || output.compareTo(input) != 0)) {
            expressions.add(output);
        }
        if (infoMessage != null) {
            expressions.add(infoMessage);
        }
        return expressions;
    }
    /**
     * Builds a new adapter over a freshly read and sorted file list, so the list reflects the
     * current files and sort order. Only an empty list changes the empty view and the button here.
     */
    private void reloadHistory(){
        final Context context = getContext();
        final List<File> files = new JsonHistoryCache(context).getFiles();
        sortFiles(files);
        adapter=new HistoryAdapter(context,files,new JsonHistoryCache(context));
        historyList.setAdapter(adapter);
        adapter.setListener(this);
        if(adapter.getItemCount()==0){
            emptyView.setVisibility(View.VISIBLE);

            if (fab != null) {
                fab.hide();
            }
        }
    }
    public static HistoryFragment newInstance(){
        final Bundle args=new Bundle();
        final HistoryFragment fragment=new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Writes the graph objects to one fixed cache file, so each export replaces the previous one,
     * and then opens that file. Failures are only logged, and the user sees nothing.
     */
    private void exportGraph(final GraphHistoryEntry e){
        final FragmentActivity activity = getActivity();
        if (activity==null)
            return;
        try {
            final File file = FileHelper.getCacheFile(activity,
                    "HistoryGraphView.xml");
            new GraphDocumentWriter().write(e.getObjects(), file);
            MenuClickHandler.openGraph(activity, file.getAbsolutePath(), false);
        } catch (Exception ex) {
            AppLog.debugError(TAG,ex);
            AppLog.traceError(ex);
        }
    }
    private void openTicker(final UnitConverterHistoryEntry unitConverterHistoryEntry) {
        TickerDocumenterLogicActivity.start(this,
                unitConverterHistoryEntry.getCategoryCode(), unitConverterHistoryEntry.getSourceUnitCode(), unitConverterHistoryEntry
                        .getTargetUnitCode(), unitConverterHistoryEntry.getSourceValue());
    }
    /**
     * After the user confirms, clears the adapter, shows the empty view and hides the button. An
     * adapter that is still null is skipped, but the empty view is shown either way.
     */
    private void confirmDeleteAll(){
        if (getActivity()==null)
            return;
        UiUtils.showConfirmDialog(requireActivity(),
                getString(R.string.delete_all),
                getString(R.string.history_message_confirm_delete_all),
                () -> {
                    if (adapter!= null) {
                        adapter.clearAll();
                    }
                    emptyView.setVisibility(View.VISIBLE);
                    if (fab != null) {
                        fab.hide();
                    }
                });
    }
    /**
     * Any open sort dialog is dismissed first, so at most one is shown. Index 0 means descending
     * and index 1 means ascending.
     */
    private void showSortDialog(){
        if (dialog!=null)
            dialog.dismiss();
        final Context context=getContext();
        if (context==null)
            return;
        AlertDialog.Builder builder=new AlertDialog.Builder(context).setTitle(R.string.title_pref_history_sort);
        final CharSequence[] items={
                context.getString(R.string.desc_history_sort_descending),
                context.getString(R.string.desc_history_sort_ascending)
        };
        final AppPreferences preferences= AppPreferences.create(context);
        // A true isShowAxes preselects descending. Picking an item stores setAutoUpdate(selection
        // == 0), then closes the dialog and reloads, so the new order is applied at once.
        builder.setSingleChoiceItems(items, preferences.isShowAxes() ?0 : 1, (dialog, selection) -> {
            preferences.setAutoUpdate(selection == 0);
            dialog.dismiss();
            reloadHistory();
        })
                .setPositiveButton(android.R.string.cancel, (dialog,i)->dialog.dismiss());
        dialog=builder.create();
        UiUtils.showDialogIfActive(getActivity(),dialog);
    }
    /**
     * Sorts by file name only. With names a and b, descending gives b, a because each name
     * comparison is negated; ascending gives a, b.
     */
    private void sortFiles(final List<File> files){
        final AppPreferences preferences=new AppPreferences(getContext());
        files.sort(preferences.isShowAxes()
                ?(f1,f2)->-f1.getName().compareTo(f2.getName())
                :Comparator.comparing(File::getName));
    }
    @Override
    public void onDelete(HistoryEntry e) {
        if (getContext()==null)
            return;
        if (e instanceof UnitConverterHistoryEntry){
            openTicker((UnitConverterHistoryEntry)e);
            return;
        }
        if (e instanceof GraphHistoryEntry){
            exportGraph((GraphHistoryEntry)e);
            return;
        }
        try {
            final ActionListener listener = (ActionListener) getActivity();
            if (listener!=null) {
                final ExpressionGroup expressions = collectExpressions(e);
                // A single expression skips the picker and goes straight to the listener.
                if (expressions.size() == 1) {
                    listener.onAction(expressions.first());
                    return;
                }
                final OptionPickerDialog dialog = new OptionPickerDialog(requireActivity(), expressions);
                dialog.setTitle(getString(R.string.title_select_an_expression_to_edit));
                dialog.setListener((expression, unused) -> listener.onAction(expression));
                dialog.createDialog();
            }
        } catch (Exception ex) {
            AppLog.debugError(TAG, ex);
        }
    }
    @Override
    public void onOpen(HistoryEntry e) {
        if (getContext()==null)
            return;
        final Context context = requireContext();
        final Consumer<ExpressionList> cb = expression -> {
            try {
                final String str = new PlaintextExporter().export(expression);
                ExpressionClipboard.getInstance().save(context,expression,str);
                UiUtils.showToastResource(context, R.string.copied, Toast.LENGTH_SHORT);
            } catch (Exception ex) {
                UiUtils.showToast(context, ex.getMessage(), Toast.LENGTH_SHORT);
            }
        };
        // An entry with an input and a different output yields two expressions, so the picker
        // opens.
        final ExpressionGroup expressions = collectExpressions(e);
        if (expressions.size() == 1) {
            cb.accept(expressions.first());
            return;
        }
        final OptionPickerDialog dialog = new OptionPickerDialog(requireActivity(), expressions);
        dialog.setTitle(getString(R.string.title_select_an_expression_to_copy));
        dialog.setListener((expression, unused) -> cb.accept(expression));
        dialog.createDialog();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both title views forward taps to a HostActivity and are hidden when AdHelper.isPremium
        // returns true.
        final View manipulator=view.findViewById(R.id.expector_splitter_title_manipulator);
        manipulator.setSelected(true);
        manipulator.setOnClickListener(view1 -> {
            final FragmentActivity activity = getActivity();
            if (activity instanceof HostActivity) {
                ((HostActivity) activity).onTitleTapped();
            }
        });
        manipulator.setVisibility(AdHelper.isPremium(getContext()) ?View.GONE:View.VISIBLE);
        final View scalerView=view.findViewById(R.id.collection_quoter_scaler_pumper);
        scalerView.setOnClickListener(view1 -> {
            final FragmentActivity activity = getActivity();
            if (activity instanceof HostActivity) {
                ((HostActivity) activity).onTitleTapped();
            }
        });
        scalerView.setVisibility(AdHelper.isPremium(getContext())?View.GONE:View.VISIBLE);
        historyList = view.findViewById(R.id.excepter_porter_resequencer_compressor);
        historyList.setHasFixedSize(false);
        historyList.setLayoutManager(new LinearLayoutManager(getContext()));
        fab= view.findViewById(R.id.relation_registrar_binary_brokerage);
        // Hides the button while the list scrolls down (dy greater than 0) and shows it again once
        // scrolling stops.
        historyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (getFab(HistoryFragment.this)!=null)
                        getFab(HistoryFragment.this).show();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (getFab(HistoryFragment.this)!=null && dy > 0
                        && getFab(HistoryFragment.this).isShown()) {
                    getFab(HistoryFragment.this).hide();

                }
            }
        });
        emptyView=view.findViewById(R.id.bureau_evaluator_normalizer_alleviator);
        // Called only after emptyView and fab are assigned, because reloadHistory uses both.
        reloadHistory();
        if (fab!=null)
            fab.setOnClickListener(view1 -> confirmDeleteAll());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.condition_segmenter_desktop_steerer_admin_projector_scope;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be invoked
        // for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.engineer_formatter_preference_transport_conveyor_persister,menu);
        MenuItem item=menu.findItem(R.id.relation_signer_codecs_symbol_aligner);
        if (item !=null){
            // Tints the sort icon with the theme's colorOnSurface. It is skipped when the item has
            // no icon or the fragment is detached.
            if (item.getIcon()!=null && getContext()!=null)
                DrawableCompat.setTint(item.getIcon(), UiUtils.getThemeColor(getContext(),R.attr.colorOnSurface));
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses any sort dialog so it does not outlive the fragment.
        if (dialog!=null){
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // One menu item asks to delete all entries and the other opens the sort dialog. Any other
        // item goes to the superclass.
        if (item.getItemId()==R.id.branch_statekeeper_surface_bookkeeper) {
            confirmDeleteAll();
            return true;
        }
        if (item.getItemId()==R.id.relation_signer_codecs_symbol_aligner){
            showSortDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
