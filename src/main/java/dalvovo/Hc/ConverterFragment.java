/*
 * Bottom-sheet dialog that shows unit conversions from a JSON asset in a two-column grid, with
 * section headers spanning both columns. newInstance serializes the current expression to JSON in
 * the arguments, along with an optional asset path. onViewCreated parses the asset into
 * ReportEntry items and builds ConverterAdapter with this fragment as its callback. A pick comes
 * back through onSuccess, which dismisses the sheet and forwards the result to the outer listener.
 * The open-converter button restores the stored expression into
 * AppenderShaderActivity.pendingExpression, logs an analytics event and starts that activity for a
 * result.
 */
package dalvovo.Hc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.conversion.AppenderShaderActivity;

import dalvovo.command.AbstractCommand;
import dalvovo.conversion.ConversionCommand;
import dalvovo.result.Result;
import dalvovo.result.SimpleResult;
import dalvovo.expression.Token;
import dalvovo.reports.HistoryRecord;
import dalvovo.reports.ReportEntry;
import dalvovo.dialog.BaseBottomSheetDialog;
import dalvovo.serialization.ExpressionReader;
import dalvovo.serialization.ExpressionWriter;
import dalvovo.asset2.ChemistryAssets;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;

public class ConverterFragment extends BaseBottomSheetDialog implements AbstractCommand.ResultCallback {
    private static final String DATA_PATH_KEY = "EXTRA_DATA_PATH";
    private static final String DEFAULT_FILE_NAME = "metric_conversion.json";

    private AbstractCommand.ResultCallback listener;

    public static ConverterFragment newInstance(AbstractCommand.ResultCallback listener,
                                                ExpressionList expression, String path){
        final Bundle bundle = new Bundle();
        if(expression != null){
            // Stored as a JSON string tagged with type JSON, which the open-converter button
            // checks before parsing it back; if serialization throws, neither key is set and the
            // converter opens without a pending expression.
            try {
                final JsonMap json = new JsonMap();
                ExpressionWriter.writeTokens(expression, json);
                bundle.putString("EXTRA_EXPRESSION_STRING", new JsonObject(json).toString());
                bundle.putString("EXTRA_EXPRESSION_TYPE", "JSON");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Stored only when given; loadConversions treats a missing or empty path as
        // metric_conversion.json.
        if(path != null)
            bundle.putString(DATA_PATH_KEY, path);

        final ConverterFragment fragment = new ConverterFragment();
        // The listener lives only in this field, not in the arguments, so a fragment recreated by
        // the system has none and onSuccess then only dismisses.
        fragment.setListener(listener);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_unit_conversions;
    }

    private List<ReportEntry> loadConversions(Context context){
        final ArrayList<ReportEntry> list = new ArrayList<>();
        try {
            String path = null;
            final BaseBundle args = getArguments();
            if(args != null && args.containsKey(DATA_PATH_KEY))
                path = args.getString(DATA_PATH_KEY);

            if(path == null || path.isEmpty())
                path = DEFAULT_FILE_NAME;
            String origText = ChemistryAssets.readAsset(context.getAssets(), path);
            // On success the parser's list is returned; on any failure the empty list created
            // above is returned, so the grid shows nothing.
            return HistoryRecord.parseRecords(new JsonObject(origText));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    @Override
    public void onSuccess(Result data) {
        // Dismisses before forwarding, so the listener runs with the sheet already closing.
        dismiss();
        if(listener != null) listener.onSuccess(data);
    }

    @Override
    public void onError(Exception t) {}

    public void setListener(AbstractCommand.ResultCallback listener) {
        this.listener = listener;
    }

    public static class ConverterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Held as given, not copied; the span lookup in onViewCreated indexes this same list.
         */
        private final List<ReportEntry> items;
        private final LayoutInflater inflater;
        private AbstractCommand.ResultCallback listener;

        public void setListener(AbstractCommand.ResultCallback listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() { return items.size(); }

        public ConverterAdapter(Context context, List<ReportEntry> items) {
            inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            // View type 0 is a header and 1 a unit row; onCreateViewHolder maps these back to
            // HeaderHolder and UnitHolder, and any other type throws.
            return items.get(position).isHeader() ? 0: 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ReportEntry item = items.get(position);
            if(holder instanceof UnitHolder)
                ((UnitHolder) holder).bind(item, listener);
            else if(holder instanceof HeaderHolder)
                ((HeaderHolder) holder).bind(item);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType){
                case 0: return new HeaderHolder(inflater.inflate(
                        R.layout.item_conversion_header,
                        parent, false));
                case 1:  return new UnitHolder(inflater.inflate(
                        R.layout.item_conversion,
                        parent, false));
                default: throw new UnsupportedOperationException();
            }
        }

        public static class HeaderHolder extends RecyclerView.ViewHolder {
            private final TextView titleView;
            public HeaderHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.txt_title);
            }

            public void bind(ReportEntry entry) {
                titleView.setText(entry.getHeader());
            }
        }

        public static class UnitHolder extends RecyclerView.ViewHolder {
            private final TextView nameView;
            private final TextView valueView;
            private final View button;
            public UnitHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.txt_name);
                valueView = itemView.findViewById(R.id.txt_label);
                button = itemView.findViewById(R.id.btn_select);
            }

            public void bind(ReportEntry item, AbstractCommand.ResultCallback listener) {
                final ConversionCommand constant = item.getResult();
                nameView.setText(constant.describe());
                // The code is shown with a trailing colon, so a code "km" displays as "km:".
                if(constant.getCode() != null)
                    valueView.setText(String.format("%s:", constant.getCode()));
                // A click wraps this one conversion token in a one-token ExpressionList and
                // reports it through the listener, which onViewCreated sets to the fragment
                // itself.
                button.setOnClickListener((v)-> listener.onSuccess(new SimpleResult(
                        new ExpressionList(new Token[]{constant}))));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.setHasFixedSize(false);
        // entries is shared by the span lookup and the adapter, so positions in both refer to the
        // same list.
        final List<ReportEntry> entries = loadConversions(getContext());
        GridLayoutManager glm = new GridLayoutManager(getContext(), 2);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers take both of the two spans, so each sits on its own row while unit rows
                // pair up; for header, unit, unit, unit, header, the third unit sits alone on its
                // row because the next header needs both spans.
                if(entries.get(position).isHeader()) return 2;
                else return 1;
            }
        });
        list.setLayoutManager(glm);
        list.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        ConverterAdapter adapter = new ConverterAdapter(getContext(), entries);
        adapter.setListener(this);
        list.setAdapter(adapter);
        view.findViewById(R.id.btn_open_converter).setOnClickListener((v)-> {
            Activity a = getActivity();
            if(a != null){
                final BaseBundle bundle = getArguments();
                if(bundle != null) {
                    final String type = bundle.getString("EXTRA_EXPRESSION_TYPE");
                    final String expression = bundle.getString("EXTRA_EXPRESSION_STRING");
                    // Only an expression tagged JSON by newInstance is restored; without both keys
                    // pendingExpression is not touched.
                    if(type != null && expression != null && type.equals("JSON")){
                        try {
                            // Passed to AppenderShaderActivity through a static field. A parse
                            // failure leaves the field unchanged.
                            AppenderShaderActivity.pendingExpression = ExpressionReader
                                    .parseTokens(new JsonObject(expression).getContent());
                            
                        } catch (JsonException e) {
                            e.printStackTrace();
                        }
                    }
                }
                FirebaseAnalytics.getInstance(a)
                        .logEvent("open_unit_converter", new Bundle());
                Intent intent = new Intent(a, AppenderShaderActivity.class);
                // Started through the activity with request code 0, so the result goes to the
                // activity's onActivityResult rather than to this fragment.
                intent.putExtra("device_name", true);
                a.startActivityForResult(intent, 0);
            }
        });
    }
}
