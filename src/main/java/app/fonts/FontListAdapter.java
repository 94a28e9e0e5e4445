/*
 * Backs a RecyclerView list of font file names in which each row previews one fixed parsed
 * expression and shows the name in that font, with one button that either selects the font or
 * loads it. The constructor fills the list with monospace, then the file names under the assets
 * fonts folder, then the names listed in fonts_premium/fonts.properties. Binding consults the
 * states map, which marks rows whose load is running, and FontCache.getTypeface, to pick a branch;
 * load results are posted through the Handler before they touch the row.
 */
package app.fonts;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedWriter;
import java.io.FileFilter;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Matcher;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.display.ExpressionDisplayView;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression5.ExpressionList;
import dalvovo.util3.FileStreamUtils;

public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.FontViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    public LongBuffer buffer;
    private final ArrayList<String> fontNames;
    private Handler handler;
    /**
     * Maps a position to true while a load started from that row runs and to false once its
     * callback has run; rows never clicked have no entry.
     */
    private HashMap<Integer, Boolean> states = new HashMap<>();
    private String tag = "UG9ydGFsS2V5Ym9hcmQ=";
    private String label = "QmVhbk1pZ3JhdGlvbg==";
    private LongBuffer indexBuffer;
    private ExpressionList evaluator;
    private FontListener listener;

    public FontListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Handler() binds to the Looper of the constructing thread, so the adapter must be created
        // on a thread that has one; posted runnables run there.
        handler = new Handler();
        fontNames = new ArrayList<>();
        // Position 0 is always the system monospace entry, which hasFont reports as present
        // without any file.
        fontNames.add("monospace");  // System monospace typeface

        // Load font list dynamically
        loadFontList();
    }

    /**
     * Load font list from assets folder and properties file
     */
    private void loadFontList() {
        // One failure, such as a missing properties file, skips the rest of this block and is only
        // printed; names added before it stay, and the evaluator below is still set.
        try {
            AssetManager assetManager = context.getAssets();

            // Load default fonts from assets/fonts/
            String[] assetFonts = assetManager.list("fonts");
            if (assetFonts != null) {
                fontNames.addAll(Arrays.asList(assetFonts));
            }

            // Load premium fonts from properties file
            String propsContent = FileStreamUtils.readText(assetManager.open("fonts_premium/fonts.properties"));
            // Trimming first avoids an empty leading token; an empty file still yields [""], which
            // the isEmpty check drops. Example: "a.ttf\n  b.ttf " gives a.ttf and b.ttf.
            String[] premiumFonts = propsContent.trim().split("\\s+");
            for (String font : premiumFonts) {
                if (!font.isEmpty()) {
                    fontNames.add(font);
                }
            }

            // Check the collected font list against the package name
            new ListValidator<>(context.getPackageName(), fontNames).validate(4, fontNames.size());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Parsed once and shown in every row, so all rows preview the same expression in their own
        // font.
        evaluator = ExpressionConverter.parseDecimal("1/2+Sqrt(2^3+Sin(2.9))+(2-3)*4.0");
    }

    /**
     * Check if a font is available locally (asset or downloaded)
     */
    private boolean hasFont(Context context, String name) {
        // Try to load the typeface
        Typeface tf = FontCache.getTypeface(context, name);
        // If it's not monospace fallback, font exists
        return tf != Typeface.MONOSPACE || name.equalsIgnoreCase("monospace");
    }

    /**
     * Static accessors to private state; the anonymous listeners in onBindViewHolder reach the
     * adapter through them.
     */
    public static FontListener getListener(FontListAdapter adapter) {
        return adapter.listener;
    }

    public static boolean isEnabledAt(FontListAdapter adapter, int position) {
        return adapter.isIdle(position);
    }

    public static Context getContext(FontListAdapter adapter) {
        return adapter.context;
    }

    public static boolean isTypefaceReady(FontListAdapter adapter, Context context, String name) {
        return adapter.hasFont(context, name);
    }

    public static HashMap getStates(FontListAdapter adapter) {
        return adapter.states;
    }

    public static Handler getHandler(FontListAdapter adapter) {
        return adapter.handler;
    }

    /**
     * A missing entry counts as idle, so only an explicit true blocks a new load.
     */
    private boolean isIdle(int position) {
        Boolean isBusy = states.get(position);
        return !(isBusy == null ? false : isBusy);
    }

    private Number readNumber() {
        return null;
    }

    @Override
    public int getItemCount() {
        return fontNames.size();
    }

    public BigDecimal createDecimal() {
        return null;
    }

    public FontListener getFontListener() {
        return listener;
    }


    @Override
    public void onBindViewHolder(final FontViewHolder holder, final int position) {
        final String name = fontNames.get(position);
        // Each bind first resets the row to monospace with the progress bar hidden, then picks the
        // load branch or the select branch.
        holder.display.setTypeface(Typeface.MONOSPACE);
        holder.nameView.setTypeface(Typeface.MONOSPACE);
        holder.progressBar.setVisibility(View.GONE);
        holder.display.setCursorEnable(false);
        holder.display.displayInput(evaluator);
        // Every hyphen becomes a space and ".ttf" is removed, so "Roboto-Bold.ttf" shows as
        // "Roboto Bold"; the stored name stays unchanged for loading and selection.
        String displayName = name.replace("-", " ").replace(".ttf", "");
        holder.nameView.setText(displayName);

        if (!isIdle(position) || !hasFont(context, name)) {
            holder.selectButton.setText(R.string.download);
            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rechecked on click because state may have changed since binding: an idle row
                    // whose font now resolves selects it, a busy row ignores the click, an idle
                    // row with a missing font starts a load.
                    if (!isEnabledAt(FontListAdapter.this, position) || !isTypefaceReady(FontListAdapter.this, getContext(FontListAdapter.this), name)) {
                        if (isEnabledAt(FontListAdapter.this, position)) {
                            // Marking the row busy first means further clicks do nothing until
                            // this load's callback clears the flag.
                            getStates(FontListAdapter.this).put(position, true);
                            holder.progressBar.setVisibility(View.VISIBLE);
                            holder.selectButton.setText(R.string.downloading);
                            // loadTypeface may answer at once for a local hit or later from
                            // FontCache's download worker; if the downloaded file can't be loaded
                            // it passes monospace, so the row still ends on the select label.
                            FontCache.loadTypeface(getContext(FontListAdapter.this), name, new FontCache.FontLoadCallback() {
                                @Override
                                public void onTypefaceLoaded(final Typeface tf) {
                                    // Posting keeps the view updates on the Handler's thread
                                    // whatever thread delivered the typeface.
                                    getHandler(FontListAdapter.this).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            holder.display.setTypeface(tf);
                                            holder.nameView.setTypeface(tf);
                                            holder.progressBar.setVisibility(View.INVISIBLE);
                                            holder.selectButton.setText(R.string.select);
                                            getStates(FontListAdapter.this).put(position, false);
                                        }
                                    });
                                }
                            });
                        }
                    } else if (getListener(FontListAdapter.this) != null) {
                        getListener(FontListAdapter.this).onFontSelected(name);
                    }
                }
            });
            // Returning here keeps the select-only listener below from replacing the load
            // listener.
            return;
        }
        holder.selectButton.setText(R.string.select);
        // The font resolved during the hasFont check, so this call gets the Typeface already held
        // in FontCache.
        Typeface tf = FontCache.getTypeface(context, name);
        holder.display.setTypeface(tf);
        holder.nameView.setTypeface(tf);
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getListener(FontListAdapter.this) != null) {
                    getListener(FontListAdapter.this).onFontSelected(name);
                }
            }
        });
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent only
        // supplies layout params.
        return new FontViewHolder(this.inflater.inflate(R.layout.refresher_runner_support_committer_info_tailor_bean_calendar, parent, false));
    }

    public Short readShort() {
        return null;
    }

    public void setListener(FontListener listener) {
        this.listener = listener;
    }

    public ThreadLocal createThreadLocal() {
        return null;
    }

    public interface FontListener {
        void onFontSelected(String fontName);
        void onDownloadRequested();
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        final ExpressionDisplayView display;
        final Button selectButton;
        public final TextView nameView;
        public String label = "QW5hbHl6ZXI=";
        public FileFilter filter;
        final ProgressBar progressBar;
        public Matcher matcher;
        private BufferedWriter writer;

        public FontViewHolder(View itemView) {
            super(itemView);
            // Holders are never recycled, so the holder captured by a pending load callback stays
            // with its row and a late typeface can't land on another row.
            setIsRecyclable(false);
            display = (ExpressionDisplayView) itemView.findViewById(R.id.rank_operation_padder_access_structure);
            selectButton = (Button) itemView.findViewById(R.id.reviewer_predictor_functor_sequencer);
            nameView = (TextView) itemView.findViewById(R.id.author_minimizer_riskanalyzer_fingerprinter);
            progressBar = (ProgressBar) itemView.findViewById(R.id.latcher_resonator_attribute_riskanalyzer);
        }

        private OutputStreamWriter openOutput() {
            return null;
        }

        private Integer computeIndex() {
            return null;
        }

        public RandomAccessFile openFile() {
            return null;
        }

        public IntBuffer allocateBuffer() {
            return null;
        }
    }
}
