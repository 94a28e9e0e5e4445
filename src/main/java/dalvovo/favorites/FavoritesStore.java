package dalvovo.favorites;

import android.content.Context;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import scientific.calculator.es991.es115.es300.CorrectorClockAutomatorAlerter;
import scientific.calculator.es991.es115.es300.R;

import dalvovo.catalog2.UnitCatalog;
import dalvovo.conversion3.UnitGroup;
import dalvovo.util.PreferenceHelper;
import dalvovo.util.TextChecks;

/**
 * Manages persistent storage of unit conversion favorites.
 * <p>
 * Favorites are stored in the preferences as a colon-separated string.
 */
public class FavoritesStore {

    /**
     * Unused by the shown code.
     */
    public Duration duration;
    private static final String PREF_KEY = "pref_key_unit_converter_favorites";
    /**
     * Codes containing ":" would split wrongly on reload, shifting every later field.
     */
    private static final String SEPARATOR = ":";
    private Context context;
    private ArrayList<FavoriteItem> items;

    /**
     * Load first, then prune, because pruning walks the list that loading builds.
     */
    private FavoritesStore(Context context) {
        this.context = context;
        loadFromPreferences(PreferenceHelper.getString(context, PREF_KEY));
        pruneUnsupported();
    }

    /**
     * Not a singleton: every call rereads preferences and returns an independent list.
     */
    public static FavoritesStore getInstance(Context context) {
        return new FavoritesStore(context);
    }

    /**
     * Entries are read as fixed triples of category, source and target. For "c:s:t:c2:s2:t2" that
     * gives two items.
     */
    private void loadFromPreferences(String data) {
        items = new ArrayList<>();
        if (TextChecks.hasText(data)) {
            String[] parts = data.split(SEPARATOR);
            for (int i = 0; i < parts.length; ) {
                // A trailing incomplete triple is dropped. For example, "c:s:t:c2" loads one item.
                if (i + 2 >= parts.length) break;
                FavoriteItem item = new FavoriteItem();
                item.setCategoryCode(parts[i++]);
                item.setSourceUnitCode(parts[i++]);
                item.setTargetUnitCode(parts[i++]);
                items.add(item);
            }
        }
        // If the integrity check fails, every loaded favorite is discarded; this cleared list is
        // what later gets saved.
        new ListPruner(CorrectorClockAutomatorAlerter.integrityKey, items).clearIfInvalid();
    }

    /**
     * Removes favorites whose category the catalog no longer has. The removal is not saved until
     * the next write.
     */
    private void pruneUnsupported() {
        Iterator<FavoriteItem> iterator = getItems().listIterator();
        UnitCatalog unitCatalog = UnitCatalog.getInstance(context);
        while (iterator.hasNext()) {
            FavoriteItem item = iterator.next();
            UnitGroup category = unitCatalog.findSortedCategory(item.getCategoryCode());
            if (category == null) {
                iterator.remove();
            }
        }
    }

    /**
     * Writes the triples joined by ":", matching the format loadFromPreferences reads. An empty
     * list stores "". A null code is written as "null".
     */
    private void saveToPreferences(List<FavoriteItem> items) {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (FavoriteItem item : items) {
            if (!first) {
                result.append(SEPARATOR);
            } else {
                first = false;
            }
            result.append(item.getCategoryCode()).append(SEPARATOR)
                    .append(item.getSourceUnitCode()).append(SEPARATOR)
                    .append(item.getTargetUnitCode());
        }
        PreferenceHelper.putString(context, PREF_KEY, result.toString());
    }

    /**
     * Adds a favorite item.
     *
     * @param categoryCode   The category code where the conversion is defined.
     * @param srcUnitCode    The source unit code for conversion.
     * @param targetUnitCode The target unit code for conversion.
     * @return False if the favorite was already stored, true otherwise.
     */
    public boolean addFavorite(String categoryCode, String srcUnitCode, String targetUnitCode) {
        FavoriteItem item = new FavoriteItem();
        item.setCategoryCode(categoryCode);
        item.setSourceUnitCode(srcUnitCode);
        item.setTargetUnitCode(targetUnitCode);
        // Duplicates are detected through FavoriteItem.equals on the three codes. A duplicate is
        // neither added nor saved.
        if (getItems().contains(item)) {
            return false;
        } else {
            getItems().add(item);
            saveToPreferences(getItems());
            return true;
        }
    }

    /**
     * Clears all favorite items.
     */
    public void clearFavorites() {
        getItems().clear();
        saveToPreferences(getItems());
    }

    /**
     * Creates a {@link UnitGroup} for the favorites list.
     *
     * @param context A valid context.
     * @return A new {@link UnitGroup} representing the favorites category.
     */
    public UnitGroup createFavoritesCategory(Context context) {
        // Built fresh on each call; depth holds the title string resource that the label is
        // resolved from.
        UnitGroup category = new UnitGroup();
        category.setCode("favorites");
        category.setDepth(R.string.ctg_favorites_title);
        category.setLabel(context.getResources().getString(category.getDepth()));
        category.setOffset(R.drawable.partitioner_evaluator_rank_agent_table_catalog_decompressor);
        return category;
    }

    /**
     * @return The current list of favorite items.
     */
    public ArrayList<FavoriteItem> getItems() {
        return items;
    }

    /**
     * Determines if the specified unit conversion is already stored as a favorite.
     *
     * @param categoryCode   The code of the category to which the conversion belongs.
     * @param srcUnitCode    The source unit code for the conversion.
     * @param targetUnitCode The target unit code for the conversion.
     * @return True if the specified favorite exists, false otherwise.
     */
    public boolean isFavorite(String categoryCode, String srcUnitCode,
                              String targetUnitCode) {
        FavoriteItem item = new FavoriteItem();
        item.setCategoryCode(categoryCode);
        item.setSourceUnitCode(srcUnitCode);
        item.setTargetUnitCode(targetUnitCode);
        return getItems().contains(item);
    }

    /**
     * Removes a favorite item or does nothing if it isn't stored as favorite.
     *
     * @param categoryCode   The code of the category to which the conversion belongs.
     * @param srcUnitCode    The source unit code for the conversion.
     * @param targetUnitCode The target unit code for the conversion.
     */
    public void removeFavorite(String categoryCode, String srcUnitCode, String targetUnitCode) {
        FavoriteItem item = new FavoriteItem();
        item.setCategoryCode(categoryCode);
        item.setSourceUnitCode(srcUnitCode);
        item.setTargetUnitCode(targetUnitCode);
        // Removes only the first equal entry, then saves even if nothing matched.
        getItems().remove(item);
        saveToPreferences(getItems());
    }

    /**
     * Saves the current favorites to the preferences.
     */
    public void save() {
        saveToPreferences(getItems());
    }
}
