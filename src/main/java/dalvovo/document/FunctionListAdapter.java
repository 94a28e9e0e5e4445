/*
 * Shows a searchable list of help function entries in a RecyclerView with fast-scroll section
 * labels. The constructor keeps the caller's full list and copies it into a visible list. filter
 * rebuilds the visible list from the names that contain the query and refreshes the view, and
 * binding underlines each query match in the title and description. Row clicks go to the listener
 * set through setOnItemClickListener, which is read only when a click happens.
 */
package dalvovo.document;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.MathContext;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import scientific.calculator.es991.es115.es300.R;

public class FunctionListAdapter extends RecyclerView.Adapter<FunctionListAdapter.ViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    private String encodedKey = "Tm9kZUNvbnN1bWVy";
    /**
     * Lowercased search text from the last filter call; it is null before any call, which leaves
     * text unhighlighted.
     */
    private String query;
    private LayoutInflater inflater;
    /**
     * This is the caller's list itself, not a copy, so changes the caller makes later show up at
     * the next filter call.
     */
    private ArrayList<FunctionDocumentItem> allItems;
    /**
     * Holds the rows actually shown; getItemCount, binding and section names all index into this
     * list.
     */
    private ArrayList<FunctionDocumentItem> visibleItems;
    private ItemClickListener clickListener;
	private AutoCloseable closeable;
    protected ObjectOutputStream output;
    private BufferedOutputStream stream;
	private ObjectInputStream createObjectInput()
	{
		return null;
	}
	public ByteArrayInputStream createByteInput()
	{
		return null;
	}
	public File createFile()
	{
		return null;
	}
	public interface ItemClickListener {
        void onItemClick(FunctionDocumentItem item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView subtitleView;

		public MathContext createMathContext()
		{
			return null;
		}

		public DecimalFormatSymbols createDecimalFormatSymbols()
		{
			return null;
		}
        public ViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.author_minimizer_riskanalyzer_fingerprinter);
            subtitleView = view.findViewById(R.id.vectorizer_activator_configurer);
        }
    }

    public FunctionListAdapter(Context context, ArrayList<FunctionDocumentItem> data) {
        this.inflater = LayoutInflater.from(context);
        this.allItems = data;
        this.visibleItems = new ArrayList<>(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.download_framer_annotator_mask_surface_benchmark_importer, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Finds every case-insensitive occurrence of the query taken literally through Pattern.quote,
     * so characters like '(' or '.' match only themselves. For example, the query "sin" on "Asinh"
     * underlines characters 1 to 4. Matches never overlap, because find resumes after the end of
     * each one.
     */
    private CharSequence highlightMatches(String text) {
        if (query == null || query.isEmpty()) {
            return text;
        }

        SpannableString spannableString = new SpannableString(text);
        Pattern pattern = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(spannableString);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FunctionDocumentItem item = visibleItems.get(position);
        holder.titleView.setText(highlightMatches(item.getName()));
        // A null description hides the subtitle. Otherwise the subtitle must be set back to
        // VISIBLE, because a recycled holder keeps the visibility of the row it showed before.
        if (item.getDescription() == null) {
            holder.subtitleView.setVisibility(View.GONE);
        } else {
            holder.subtitleView.setText(highlightMatches(item.getDescription()));
            holder.subtitleView.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, so one set after binding still receives
                // clicks.
                if (clickListener != null){
                    clickListener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    /**
     * Only names are searched, though descriptions are highlighted too. An empty string matches
     * every item, and a null text throws NullPointerException at toLowerCase.
     */
    public void filter(String text) {
        this.query = text.toLowerCase(Locale.US);
        visibleItems.clear();

        for (FunctionDocumentItem item : allItems) {
            if (item.getName().toLowerCase(Locale.US).contains(query)) {
                visibleItems.add(item);
            }
        }

        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener){
        this.clickListener = listener;
    }
    @Override
    public String getSectionName(int position) {
        // Takes the first character as the fast-scroll label, so an item with an empty name throws
        // StringIndexOutOfBoundsException.
        return visibleItems.get(position).getName().substring(0, 1);
    }

	public static ItemClickListener getListener(FunctionListAdapter functionListAdapter)
	{
		return functionListAdapter.clickListener;
	}
}
