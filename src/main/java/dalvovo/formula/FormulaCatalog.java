/*
 * Builds the formula tree for the math and physics categories from JSON assets. The category picks
 * one of two ByteString constants whose get() value is used as the asset path for ChemistryAssets,
 * and the text is parsed with the project's JSON classes. parseCategories first maps each image
 * name to its locale list from img_locale. It then parses every categories entry through
 * parseFormula, which attaches image sections sized from img_ar and child terms from items.
 * loadLanguages reads supported_languages from the same asset, and failures in all three loaders
 * are logged and returned as an empty list.
 */
package dalvovo.formula;

import android.content.Context;

import java.io.RandomAccessFile;
import java.text.DateFormatSymbols;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import dalvovo.asset2.ChemistryAssets;
import dalvovo.glossary.Dimensions;
import dalvovo.glossary.Section;
import dalvovo.glossary.SupportedLanguage;
import dalvovo.glossary.Term;
import dalvovo.json.JsonArray;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.encoding.ByteString;
import dalvovo.util3.AppLog;

public class FormulaCatalog {
    public static final String EMPTY = "";
    public LocalTime time;
    private String prefix = EMPTY;
    public DateFormatSymbols symbols;
    public RandomAccessFile file;
    /**
     * Both index constants are resolved with get() on each load, and the result is passed to
     * readAsset as the asset path.
     */
    public static final ByteString MATH_INDEX = new ByteString(new byte[]{});
    public static final ByteString PHYSICS_INDEX = new ByteString(new byte[]{});
    public static final String MATH_CATEGORY = "math";
    public static final String PHYSICS_CATEGORY = "physics";
    protected Comparable key;
    private static final String LOG_TAG = "DateTrimmerOrganizerExploiterMirror";

    protected String label = EMPTY;
    protected String description = EMPTY;

    /**
     * Maps the category to its index asset and builds one SupportedLanguage per
     * supported_languages entry, from its key and its value. Any regional suffix is cut at the
     * first hyphen, so a value of pt-BR is stored as pt. Entry order follows the map returned by
     * toMap.
     */
    public static List<SupportedLanguage> loadLanguages(Context context, String category) {
        String langIndex = null;

        if (Objects.equals(category, MATH_CATEGORY)) {
            langIndex = MATH_INDEX.get();
        } else if (Objects.equals(category, PHYSICS_CATEGORY)) {
            langIndex = PHYSICS_INDEX.get();
        }

        // A null or unknown category, or an index whose get() gives null, returns an empty list
        // without reading anything, because Objects.equals does not throw on null.
        if (langIndex == null) {
            return new ArrayList<>();
        }

        try {
            String jsonStr = ChemistryAssets.readAsset(
                    context.getAssets(),
                    langIndex
            );
            return new JsonObject(jsonStr)
                    .getJsonObject("supported_languages").toMap()
                    .entrySet().stream()
                    .map(e -> {
                        String file = e.getValue().toString();
                        // Quitar la variante regional del código
                        if (file.contains("-")) {
                            file = file.split("-")[0];
                        }
                        return new SupportedLanguage(e.getKey(), file);
                    }).collect(Collectors.toList());
        } catch (Exception ex) {
            AppLog.debugError(LOG_TAG, ex);
            return new ArrayList<>();
        }
    }

    /**
     * Any read or parse failure is logged and turned into an empty list, so callers cannot tell a
     * missing asset from an empty catalog.
     */
    public static List<Term> loadMathFormulas(Context context) {
        try {
            String jsonStr = ChemistryAssets.readAsset(
                    context.getAssets(),
                    MATH_INDEX.get()
            );
            return parseCategories(new JsonObject(jsonStr),
                    FormulaCatalog.MATH_CATEGORY);
        } catch (Exception ex) {
            AppLog.debugError(LOG_TAG, ex);
            return new ArrayList<>();
        }
    }

    /**
     * Same flow as loadMathFormulas, using the physics index and label.
     */
    public static List<Term> loadPhysicsFormulas(Context context) {
        try {
            String jsonStr = ChemistryAssets.readAsset(
                    context.getAssets(),
                    PHYSICS_INDEX.get()
            );
            return parseCategories(new JsonObject(jsonStr),
                    FormulaCatalog.PHYSICS_CATEGORY);
        } catch (Exception ex) {
            AppLog.debugError(LOG_TAG, ex);
            return new ArrayList<>();
        }
    }

    /**
     * img_locale, img_ar and categories must all be present, or JsonException is thrown and the
     * load methods catch it. Each img_locale array is converted element by element with toString,
     * so locale lists hold plain strings. The label is set here again only on top-level terms;
     * children get it in parseFormula.
     */
    private static List<Term> parseCategories(JsonObject json, String category) throws JsonException {
        List<Term> terms = new ArrayList<>();
        Map<String, List<String>> locales = new HashMap<>();
        JsonObject locales0 = json.getJsonObject("img_locale");
        JsonObject locales1 = json.getJsonObject("img_ar");
        for (String locale : locales0.keys()) {
            JsonArray ls = locales0.getJsonArray(locale);
            locales.put(locale, ls.toList().stream()
                    .map(Object::toString)
                    .collect(Collectors.toList()));
        }
        JsonArray categories = json.getJsonArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            Term term = parseFormula(categories.getJsonObject(i), category, locales, locales1);
            term.setLabel(category);
            terms.add(term);
        }
        return terms;
    }

    /**
     * Builds one term whose first word is resid. Each name in imgs becomes a Section that holds
     * the locales listed for that image, or an empty list if none are listed. For each of those
     * locales, img_ar can supply a string of two numbers split on a colon: 320:240 passes 320 and
     * then 240 to Dimensions. Items are parsed recursively with the same category and maps, so a
     * whole subtree shares one label.
     */
    private static Term parseFormula(JsonObject json,
                                   String category,
                                   Map<String, List<String>> locales,
                                   JsonObject locales1) throws JsonException {
        Term term = new Term();
        term.setLabel(category);
        term.addWord(json.getString("resid"));

        if (json.has("imgs")) {
            JsonArray imgs = json.getJsonArray("imgs");
            for (int i = 0; i < imgs.length(); i++) {
                String img = imgs.getString(i);
                List<String> locs = locales.getOrDefault(img,
                        new ArrayList<>());
                Section section = new Section(img, locs);
                for (String loc: locs) {
                    if (loc.isEmpty()) {
                        loc = "";
                    }
                    if (locales1.has(loc)) {
                        JsonObject obj = locales1.getJsonObject(loc);
                        if (obj.has(img)) {
                            // A value with no colon, or with non-numeric parts, throws here and
                            // aborts the parse of the whole category, which the loader then
                            // reports as an empty list.
                            String[] dims = obj.getString(img)
                                    .split(":");
                            section.putEntry(loc, new Dimensions(
                                    Integer.parseInt(dims[0]),
                                    Integer.parseInt(dims[1])
                            ));
                        }
                    }
                }
                term.addSection(section);
            }
        }
        if (json.has("items")) {
            JsonArray items = json.getJsonArray("items");
            for (int i = 0; i < items.length(); i++) {
                Term child = parseFormula(items.getJsonObject(i),
                        category, locales, locales1);
                term.addChild(child);
            }
        }
        return term;
    }
}
