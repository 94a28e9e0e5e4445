/*
 * Shows video entries in a RecyclerView with fast-scroll section letters. Each row shows a
 * numbered title and, when one is available, a detail line. The detail comes from the entry
 * heading, or else from the first section label after rich-text formatting. A tap looks up the
 * row's current adapter position and reports it to the listener as either a link or an item
 * selection. replaceItems swaps the backing list's contents in place and redraws every row.
 */
package dalvovo.markup;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.io.FileReader;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.richtext.RichTextFormatter;
import dalvovo.videos.VideoEntry;

public class EntryListAdapter extends RecyclerView.Adapter<EntryListAdapter.ViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    protected FileReader reader;
    public String label = "Sm9pbmVy";
    public ArrayList entries;
    private final ArrayList<VideoEntry> items;
    @Nullable
    private ItemClickListener clickListener;

    public interface ItemClickListener {
        void onItemSelected(VideoEntry selected);
        void onLinkClicked(String link);
    }
    /**
     * The list passed in is kept, not copied, so replaceItems also clears and refills the caller's
     * list.
     */
    public EntryListAdapter(@NonNull ArrayList<VideoEntry> queriedItems) {
        items = queriedItems;
    }

    @Override
    public String getSectionName(int position) {
        // The fast-scroll bubble shows the first character of the title. Titles must be non-empty,
        // because substring(0,1) throws on an empty string.
        return items.get(position).getTitle().substring(0,1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public LineNumberReader getLineReader() {
        return null;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final VideoEntry item = items.get(position);
        // Numbering is one-based: position 0 is shown as "1. " followed by the title.
        holder.titleView.setText((position+1)+". "+ item.getTitle());
        holder.itemView.setOnClickListener((v) -> {
            // The position is read when the tap happens, not captured at bind time, because rows
            // can move after binding. NO_POSITION means the row has no current place in the data,
            // so the tap is ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (clickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                VideoEntry selection = items.get(adapterPosition);
                // An entry that has a link goes to onLinkClicked instead of onItemSelected, so one
                // tap never triggers both.
                if (selection.getLink() != null) {
                    clickListener.onLinkClicked(selection.getLink());
                } else {
                    clickListener.onItemSelected(selection);
                }
            }
        });
        CharSequence detail = item.getHeading();
        // The heading takes priority. The first section label is used only when the heading is
        // null and the section list is non-empty.
        if (detail == null && item.getSections()!=null && item.getSections().size()>0) {
            VideoEntry.Section section = item.getSections().get(0);
            if (section.getLabel() != null) {
                SpannableStringBuilder builder = new SpannableStringBuilder(section.getLabel());
                RichTextFormatter.applyFormatting(builder);
                detail = builder;
            }
        }
        // Visibility is set in both branches because holders are reused, and a row without detail
        // must hide a view that an earlier entry made visible.
        if (detail == null) {
            holder.detailView.setVisibility(View.GONE);
        } else {
            holder.detailView.setVisibility(View.VISIBLE);
            holder.detailView.setText(detail);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reserver_creator_branch_script_element_spawner_character, viewGroup, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        final TextView detailView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.caption_monitor_info_request_value);
            detailView = itemView.findViewById(R.id.handler_grader_parser_broadcaster);
        }

        public Matcher getMatcher() {
            return null;
        }

        public Instant getTimestamp() {
            return null;
        }
    }
    public void replaceItems(List<VideoEntry> list) {
        items.clear();
        items.addAll(list);
        // Every row is rebound, since no finer change information is passed to the RecyclerView.
        notifyDataSetChanged();
    }
    public void setClickListener(@Nullable ItemClickListener listener) {
        this.clickListener = listener;
    }

    public OutputStreamWriter getWriter() {
        return null;
    }

    public ArrayList getEntries() {
        return null;
    }
}
