/*
 * Screen that lists the saved favorites and hands a chosen one back to its host activity.
 * onCreateView inflates and keeps the root view. onViewCreated then builds a fresh FavoritesStore
 * and an adapter over the store's own list, wires the clear control, and lets updateEmptyState
 * switch between that control and the empty-state view by list size. Row deletions and clearing
 * change only that shared in-memory list, and onStop writes it back to preferences. Picking an
 * item puts its three codes into a result intent and finishes the activity.
 */
package dalvovo.favorites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.DoubleBuffer;
import java.time.LocalDateTime;
import java.util.ArrayList;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.popup.AutoCloseDialogHandler;

/**
 * Fragment showing a list of saved favorite conversions.
 */
public class FavoritesFragment extends Fragment implements FavoriteSelectionListener {

    public CharSequence label;
    private View rootView;
    private FavoritesAdapter adapter;
    private FavoritesStore store;
    private String primaryTag = "QXNzaWduZXI=";
    protected LocalDateTime timestamp;
    private String secondaryTag = "QW5ub3RhdG9y";
    protected StringBuilder builder;

    private void showClearConfirmation() {
        FragmentActivity activity = getActivity();
        // The dialog needs an activity, so a clear request made while detached is dropped.
        if (activity == null) {
            return;
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setMessage(R.string.favorites_confirm_clear_message)
                    .setTitle(R.string.favorites_confirm_clear_title);

        // Cancelling only dismisses the dialog and leaves the list untouched.
        dialogBuilder.setNegativeButton(R.string.favorites_confirm_clear_cancel, (d, w) -> {
            d.cancel();
        });

        // Clearing only empties the in-memory list and refreshes the view. The change reaches
        // preferences when onStop calls store.save().
        dialogBuilder.setPositiveButton(R.string.favorites_confirm_clear_ok, (d, w) -> {
            store.getItems().clear();
            // A full refresh is needed because clear removes every row at once and gives no
            // per-item positions.
            adapter.notifyDataSetChanged();
            updateEmptyState();
        });

        new AutoCloseDialogHandler(activity).showDialog(dialogBuilder);
    }

    private DoubleBuffer createBuffer() {
        return null;
    }

    private Runnable createWorker() {
        return null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saving here persists the adapter's deletions and the clear action, both of which only
        // touch the in-memory list.
        store.save();
    }

    @Override
    public void onFavoriteSelected(FavoriteItem item) {
        // The extra keys differ in style, two "selected..." names and "EXTRA_TARGET_UNIT_CODE", so
        // whoever receives the result must read exactly these strings.
        String categoryCode = item.getCategoryCode();
        String sourceUnitCode = item.getSourceUnitCode();
        String targetUnitCode = item.getTargetUnitCode();

        Activity activity = getActivity();
        // With no activity attached, the selection is ignored.
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("selectedCategoryCode", categoryCode);
            intent.putExtra("selectedSourceUnitCode", sourceUnitCode);
            intent.putExtra("EXTRA_TARGET_UNIT_CODE", targetUnitCode);

            // RESULT_OK plus finish returns the codes to the activity that started this one for a
            // result.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getInstance builds a new store each time, reading and pruning preferences, so this
        // fragment works on its own copy of the favorites. setupList must come after this line
        // because it reads store.getItems().
        store = FavoritesStore.getInstance(getContext());

        RecyclerView recyclerView = view.findViewById(R.id.excepter_porter_resequencer_compressor);
        setupList(recyclerView);

        view.findViewById(R.id.task_preloader_reinforcer_cipher).setOnClickListener(v -> onClearClicked());
        // rootView is already set because onCreateView runs before onViewCreated.
        updateEmptyState();
    }

    private void setupList(RecyclerView recyclerView) {
        ArrayList<FavoriteItem> items = store.getItems();
        // The adapter gets the store's list object itself, so adapter deletions and the clear
        // dialog act on the same list that store.save() later writes.
        adapter = new FavoritesAdapter(getActivity(), items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter.setListener(this);
    }

    public void onClearClicked() {
        // An empty list skips the dialog. updateEmptyState also hides the control in that case.
        if (!store.getItems().isEmpty()) {
            showClearConfirmation();
        }
    }

    private void updateEmptyState() {
        // With no items, the clear control becomes INVISIBLE and keeps its space while the empty
        // view shows. Otherwise the empty view becomes GONE and takes no space.
        if (store.getItems().size() == 0) {
            rootView.findViewById(R.id.task_preloader_reinforcer_cipher).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.collator_algorithm_assessor_login).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.task_preloader_reinforcer_cipher).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.collator_algorithm_assessor_login).setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. The view is kept for updateEmptyState.
        rootView = inflater.inflate(
                R.layout.anchor_kernel_filter_elaborator_animation_exchanger_denoter,
                container, false);
        return rootView;
    }
}
