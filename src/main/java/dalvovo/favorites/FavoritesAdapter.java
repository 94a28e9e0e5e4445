/*
 * Binds the favorites list to rows. For each row it looks up the category by code in the unit
 * catalog and shows the two unit names joined by a localized "to" text, the raw codes and the
 * category icon. It also wires a delete control and a select control. Deleting removes the item
 * from the very list passed in, which FavoritesFragment takes from FavoritesStore, so the store
 * sees the removal, though nothing is written until the store saves. Selecting forwards the bound
 * item to the listener set through setListener.
 */
package dalvovo.favorites;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.catalog2.UnitCatalog;
import dalvovo.conversion3.ConversionUnit;
import dalvovo.conversion3.UnitGroup;
import androidx.core.content.res.ResourcesCompat;

/**
 * RecyclerView adapter for displaying favorites in a list.
 */
public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoriteViewHolder> {

    protected String tag;
    private DecimalFormatSymbols symbols;
    protected BigDecimal value;
    /**
     * This is the caller's own list object, assigned without copying, so removals here change the
     * caller's list.
     */
    private final List<FavoriteItem> items;
    /**
     * Stays null until setListener is called, and select clicks do nothing while it is null.
     */
    private FavoriteSelectionListener listener;
    private final Context context;
    private Thread worker;

    public FavoritesAdapter(Context context, List<FavoriteItem> items) {
        this.tag = "RGV2ZWxvcGVy";
        this.context = context;
        this.items = items;
    }

    private DecimalFormatSymbols buildSymbols() {
        return null;
    }

    private void removeItem(int position) {
        // Skips RecyclerView.NO_POSITION, which is -1 and is what the holder reports once it is no
        // longer bound to a row.
        if (position >= 0) {
            items.remove(position);
            // Notifying after the removal lets the list animate the row away and shift every later
            // position down by one.
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position) {
        View root = holder.itemView;
        FavoriteItem item = items.get(position);

        // When the catalog does not know the category, nothing below runs, so the row's views and
        // click handlers keep whatever an earlier bind left in them.
        UnitGroup category = UnitCatalog.getInstance(context)
                .findSortedCategory(item.getCategoryCode());
        if (category != null) {
            ConversionUnit sourceUnit = category.findUnit(item.getSourceUnitCode());
            ConversionUnit targetUnit = category.findUnit(item.getTargetUnitCode());

            // A unit missing from the category shows as an empty name rather than failing, so the
            // title can be just the source name and the "to" text.
            String sourceName = sourceUnit != null ? sourceUnit.getName(context) : "";
            String targetName = targetUnit != null ? targetUnit.getName(context) : "";

            holder.titleView.setText(sourceName + "  "
                    + context.getResources().getString(R.string.favorites_to) + "  " + targetName);

            holder.subtitleView.setText(category.getLabel());
            // The three raw codes go to the metadata, source and target views in that order:
            // source unit code, then target unit code, then category code.
            holder.metadataView.setText(item.getSourceUnitCode());
            holder.sourceView.setText(item.getTargetUnitCode());
            holder.targetView.setText(item.getCategoryCode());

            // The category's offset value is used as a drawable resource id. The null theme loads
            // it without theme attributes.
            Drawable iconDrawable = ResourcesCompat.getDrawable(
                    context.getResources(), category.getOffset(), null);
            // The icon view is looked up again on every bind rather than kept in the holder.
            ImageView iconView = root.findViewById(R.id.brokerage_variable_teacher_steerer);
            iconView.setImageDrawable(iconDrawable);

            // The position is read when the click happens, not when the row is bound, because
            // earlier deletions shift positions and a position taken at bind time could remove the
            // wrong row.
            holder.deleteButton.setOnClickListener(v -> {
                removeItem(holder.getBindingAdapterPosition());
            });

            // Unlike delete, this captures the item bound now. Rebinding the holder replaces the
            // handler, so the captured item matches the row.
            holder.selectButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onFavoriteSelected(item);
                }
            });
        }
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while parent
        // still supplies the layout parameters.
        View view = inflater.inflate(
                R.layout.offset_trimmer_filterer_bridge_migration_engager_certifier,
                parent, false);
        return new FavoriteViewHolder(view);
    }

    public DecimalFormatSymbols getFormatSymbols() {
        return null;
    }

    public void setListener(FavoriteSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * View holder for favorites items.
     */
    public static class FavoriteViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView subtitleView;
        TextView metadataView;
        TextView sourceView;
        TextView targetView;
        View deleteButton;
        View selectButton;
        public String tag = "QXJyYXlCb29rbWFyaw==";

        /**
         * Child views are found once per holder and reused on every bind.
         */
        public FavoriteViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.truncator_balance_collator_status);
            subtitleView = view.findViewById(R.id.utility_differentiator_pipeline);
            metadataView = view.findViewById(R.id.achiever_appender_medicator_metadata);
            sourceView = view.findViewById(R.id.assayer_injector_view_magnifier);
            targetView = view.findViewById(R.id.renamer_judger_font_allocator_singleton);
            deleteButton = view.findViewById(R.id.shortcut_engineer_fluctuator_standardizer);
            selectButton = view.findViewById(R.id.math_rank_storer_typer_enforcer);
        }
    }
}
