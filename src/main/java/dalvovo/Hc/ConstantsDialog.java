/*
 * Bottom-sheet dialog that lists constants read from a JSON asset and passes the one the user
 * picks to an optional callback. newInstance stores the asset path in the arguments, along with
 * whether a listener was given. onViewCreated loads the items into items2, which backs the
 * ConstantsAdapter, and dismisses the sheet after a pick. A missing or empty path falls back to
 * the default asset, and any load or parse failure leaves the list empty.
 */
package dalvovo.Hc;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.CharArrayWriter;
import java.io.Closeable;
import java.io.ObjectOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.command.AbstractCommand;
import dalvovo.result.Result;
import dalvovo.dialog.BaseBottomSheetDialog;
import dalvovo.asset2.ChemistryAssets;
import dalvovo.json.JsonObject;
import dalvovo.units6.Quantity;
import dalvovo.units6.ItemListParser;

public class ConstantsDialog extends BaseBottomSheetDialog{
    private static final String DATA_PATH_KEY = "EXTRA_DATA_PATH";
    private static final String HAS_LISTENER_KEY = "EXTRA_HAS_LISTENER";
    private final List<Quantity> items2 = new ArrayList<>();
    private AbstractCommand.ResultCallback listener;
    private Thread t;
    private ArrayDeque getQueue() {
            return null;
    }
    /**
     * Static accessor used by the adapter callback in onViewCreated, so the listener is read at
     * pick time rather than captured once.
     */
    public static AbstractCommand.ResultCallback getListener(ConstantsDialog c) {
        return c.listener;
    }
    private void loadItems() {
        // Cleared first so a second call, as when the view is created again, does not duplicate
        // entries; returns with an empty list when there is no context.
        items2.clear();
        if(getContext() == null) return;

        try {
            String path = null;
            final BaseBundle args = getArguments();
            if(args != null && args.containsKey(DATA_PATH_KEY))
                path = args.getString(DATA_PATH_KEY);

            if(path == null || path.isEmpty())
                path = "scientific_constants.json";
            String origText = ChemistryAssets.readAsset(getContext().getAssets(), path);
            List<Quantity> list = ItemListParser.parseItems(new JsonObject(origText));
            items2.addAll(list);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Comparable getKey() {
        return null;
    }

    public Closeable closeable;
    public Integer getCount() {
        return null;
    }

    public static ConstantsDialog newInstance(AbstractCommand.ResultCallback listener, String path) {
        final Bundle bundle = new Bundle();
        if(path != null)
            bundle.putString(DATA_PATH_KEY, path);

        final ConstantsDialog fragment = new ConstantsDialog();
        fragment.setListener(listener);
        // Only whether a listener existed is recorded, since the callback itself cannot go into
        // the bundle; onViewCreated checks this flag after recreation.
        bundle.putBoolean(HAS_LISTENER_KEY, listener != null);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_constants;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog != null && dialog.getWindow() != null)
            dialog.getWindow().setLayout(-1, -1);
    }

    public void setListener(AbstractCommand.ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is not kept across recreation (rotation), so a restored sheet that had one
        // closes rather than drop the pick. A sheet opened for browsing (no listener) stays.
        if(listener == null && getArguments() != null && getArguments().getBoolean(HAS_LISTENER_KEY))
            dismiss();
        if(getDialog() != null)
            getDialog().setTitle(R.string.constants);
        loadItems();
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new ConstantsAdapter(items2, new AbstractCommand.ResultCallback() {
            @Override
            public void onSuccess(Result data) {
                // The listener is looked up again here, so one set later through setListener is
                // still used; the sheet is dismissed even when there is none.
                if(ConstantsDialog.getListener(ConstantsDialog.this) != null)
                    ConstantsDialog.getListener(ConstantsDialog.this).onSuccess(data);
                dismiss();
            }

            @Override
            public void onError(Exception t) {}
        }));
        view.findViewById(R.id.btn_close).setOnClickListener((v)-> dismiss());
    }

    public CharArrayWriter getWriter() {
        return null;
    }

    protected ObjectOutputStream output3;
}
