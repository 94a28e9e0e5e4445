/*
 * Adapts the console's worksheet list to a RecyclerView, choosing a text row or a web row for each
 * entry by whether it has HTML. Text rows show the input, standard output, standard error and the
 * LaTeX result. A long press on the LaTeX view opens a copy and export menu. Web rows render the
 * HTML and open it in a separate activity when their header is tapped. Both kinds of row carry a
 * remove control that deletes the entry from the shared list and notifies the adapter.
 */
package dalvovo.console;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.math.BigDecimal;
import java.time.ZoneId;
import java.util.ArrayDeque;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.programming.ExpressionCollatorSurfaceCheckerActivity;
import scientific.calculator.es991.es115.es300.view.AdministerTransportMedicatorReverser;

import dalvovo.image.BitmapSaver;
import dalvovo.popup.MenuPopup;
import dalvovo.util3.ClipboardUtils;
import dalvovo.util3.FileSharer;
import dalvovo.util3.UiUtils;
import dalvovo.util3.ViewUtils;
import androidx.appcompat.widget.PopupMenu;

class EntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_TEXT = 0;
    private static final int VIEW_TYPE_WEB = 1;
    /**
     * The same list object the fragment mutates. It is read directly, so every outside change
     * needs a notification, and remove clicks here modify it for the fragment too.
     */
    private final Worksheet entries;
    private final FragmentActivity activity;
    private final LayoutInflater inflater;
    private View.OnClickListener clickListener;
    protected String label = "RXhjbHVkZXI=";
    public String caption = "U2xpZGVySHViRnJlZXplcg==";
    private String hint = "SW5mbHVlbmNlcg==";

    public EntryAdapter(@Nullable FragmentActivity activity, @NonNull Context context, Worksheet entries) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.entries = entries;
    }

    private Math getMath() {
        return null;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        ConsoleEntry entry = this.entries.get(position);
        if (entry.getHtml() != null) {
            return VIEW_TYPE_WEB;
        } else {
            return VIEW_TYPE_TEXT;
        }
    }

    public ZoneId getZoneId() {
        return null;
    }

    /**
     * Shows the copy / export popup menu for an entry.
     */
    private void showPopupMenu(final ConsoleEntry entry, View anchor) {
        // Without an activity there is nowhere to show the popup or write the cache file, so a
        // long press does nothing.
        if (activity == null) {
            return;
        }
        PopupMenu builder = new PopupMenu(anchor.getContext(), anchor);

        // Items are added only for data the entry holds. Export is offered only when the anchor
        // has the image-capable view type; in text rows the anchor is iconView, which has that
        // type.
        if (entry.getResultInfix() != null) {
            builder.getMenu().add(Menu.NONE, R.id.support_application_summarizer, Menu.NONE, R.string.title_action_copy_plain_text_2);
        }
        if (entry.getResultLatex() != null) {
            builder.getMenu().add(Menu.NONE, R.id.fingerprinter_application_decipherer, Menu.NONE, R.string.title_action_copy_latex);
        }
        if (anchor instanceof AdministerTransportMedicatorReverser) {
            builder.getMenu().add(Menu.NONE, R.id.resumer_performer_vocalizer_recommender, Menu.NONE, R.string.title_action_export_image);
        }

        MenuPopup popup = new MenuPopup(activity, builder.getMenu());
        popup.showAsDropDown(anchor);
        // Export writes to a fixed temp.png in the cache directory, so each export overwrites the
        // previous file. The bitmap is recycled right after saving, and the file is shared only if
        // saving succeeded. The listener returns false in every branch.
        popup.setItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.resumer_performer_vocalizer_recommender:
                    Bitmap bitmap = ViewUtils.captureView(anchor, null);
                    if (bitmap != null) {
                        File file = new File(activity.getCacheDir(), "temp.png");
                        boolean success = BitmapSaver.save(file, bitmap);
                        bitmap.recycle();

                        if (success) {
                            FileSharer.shareFile(activity, file);
                        }
                    }
                    break;
                case R.id.fingerprinter_application_decipherer:
                    String latex = entry.getResultLatex();
                    if (latex != null) {
                        ClipboardUtils.copyToClipboard(activity, "", latex);
                        UiUtils.showToastResource(activity, R.string.copied, Toast.LENGTH_LONG);
                    }
                    break;
                case R.id.support_application_summarizer:
                    String plain = entry.getResultInfix();
                    if (plain != null) {
                        ClipboardUtils.copyToClipboard(activity, "", plain);
                        UiUtils.showToastResource(activity, R.string.copied, Toast.LENGTH_LONG);
                    }
                    break;
            }
            return false;
        });
    }

    public void setOnItemClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ConsoleEntry entry = this.entries.get(position);

        // Reads the position at click time rather than the bound position, because inserts at
        // index 0 and removals shift rows after binding. The range check drops clicks while the
        // holder has no position, reported as -1.
        View.OnClickListener removeListener = v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition >= 0 && adapterPosition < entries.size()) {
                entries.remove(adapterPosition);
                notifyItemRemoved(adapterPosition);
            }
        };

        if (holder instanceof TextViewHolder) {
            TextViewHolder textHolder = (TextViewHolder) holder;
            textHolder.titleView.setText(entry.getInput());

            // Null and empty output are treated alike. The view is hidden, so a reused holder
            // never keeps showing a previous entry's text; the same holds for stdErr and the LaTeX
            // view.
            if (entry.getStdOut() != null && !entry.getStdOut().isEmpty()) {
                textHolder.detailView.setVisibility(View.VISIBLE);
                textHolder.detailView.setText(entry.getStdOut());
            } else {
                textHolder.detailView.setVisibility(View.GONE);
            }
            if (entry.getStdErr() != null && !entry.getStdErr().isEmpty()) {
                textHolder.subtitleView.setVisibility(View.VISIBLE);
                textHolder.subtitleView.setText(entry.getStdErr());
            } else {
                textHolder.subtitleView.setVisibility(View.GONE);
            }

            String latex = entry.getResultLatex();
            if (latex != null && !latex.isEmpty()) {
                textHolder.iconView.setVisibility(View.VISIBLE);
                textHolder.iconView.setText(latex);
                textHolder.iconView.setOnLongClickListener(v -> {
                    showPopupMenu(entry, v);
                    return true;
                });
            } else {
                textHolder.iconView.setVisibility(View.GONE);
            }
            // Title taps go to the listener set through setOnItemClickListener and are ignored
            // while none is set.
            textHolder.titleView.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onClick(v);
            });

            textHolder.menuTarget.setOnClickListener(removeListener);

        } else if (holder instanceof WebViewHolder) {
            WebViewHolder webHolder = (WebViewHolder) holder;

            webHolder.titleView.setText(entry.getInput());
            String html = entry.getHtml();
            // A null here gives an empty page instead of a crash, although getItemViewType sends
            // only entries with HTML to this holder.
            if (html == null) html = "";
            webHolder.contentView.loadDataWithBaseURL(null, html,
                    "text/html", "utf-8", null);
            String finalHtml = html;
            webHolder.headerView.setOnClickListener(v -> {
                ExpressionCollatorSurfaceCheckerActivity.launch(v.getContext(), finalHtml);
            });
            webHolder.actionView.setOnClickListener(removeListener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_WEB) {
            View view = inflater.inflate(R.layout.indexer_sharer_admitter_matcher_integrator_channeler_stage,
                    parent, false);
            return new WebViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.carver_injector_placer_consumer_unit_profiler_magnifier,
                    parent, false);
            return new TextViewHolder(view);
        }
    }

    public ArrayDeque getQueue() {
        return null;
    }

    /**
     * Both holder classes look up the title and the remove control under the same ids, so the two
     * layouts must share those ids.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {
        private DataInputStream dataInput;
        TextView titleView;
        TextView subtitleView;
        TextView detailView;
        AdministerTransportMedicatorReverser iconView;
        View menuTarget;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.loader_runner_shortener_phaser);
            iconView = itemView.findViewById(R.id.subscript_typecaster_signal_overlayer);
            subtitleView = itemView.findViewById(R.id.history_recycler_argument_media);
            detailView = itemView.findViewById(R.id.broker_digitizer_assayer_corrector);
            menuTarget = itemView.findViewById(R.id.chart_shortener_decoder_reference);
        }
    }

    public static class WebViewHolder extends RecyclerView.ViewHolder {
        protected BigDecimal amount;
        protected Iterable iterable;
        protected BufferedReader reader;
        private ZoneId zoneId;
        TextView titleView;
        WebView contentView;
        View actionView;
        View headerView;

        public WebViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.loader_runner_shortener_phaser);
            this.headerView = itemView.findViewById(R.id.pipeline_attribute_header_pattern);
            this.contentView = itemView.findViewById(R.id.network_stemmer_router_component);
            // Each web row enables JavaScript before any HTML is loaded into it.
            this.contentView.getSettings().setJavaScriptEnabled(true);
            this.actionView = itemView.findViewById(R.id.chart_shortener_decoder_reference);
        }
    }
}
