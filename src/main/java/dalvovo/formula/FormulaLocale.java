/*
 * Chooses the display language for formula text and looks up translated strings.
 * getFormulaLanguage reads a per-category preference and keeps it only if FormulaCatalog lists it
 * as supported. Otherwise it derives a code from the system locale, and setFormulaLanguage writes
 * that preference. getFormulaText resolves a key against the chosen language's properties, then a
 * base file, then returns the key itself. Properties from the math and physics language folders
 * are merged into one object and kept in a static cache shared by every caller for the life of the
 * process.
 */
package dalvovo.formula;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import dalvovo.glossary.SupportedLanguage;
import dalvovo.asset2.ChemistryAssets;
import dalvovo.util3.AppLog;

public class FormulaLocale {
    protected ZonedDateTime updatedAt;
    private OffsetDateTime changedAt;
    public BufferedWriter writer;

    private static final String LOG_TAG = "ClonerTransportIntervalMatchProject";
    // Cache estático de todos los archivos de idiomas
    private static Map<String, Properties> propertiesCache = new HashMap<>();

    /**
     * The preference key is formula_language_ plus the category. Supported codes match regardless
     * of case, so a saved ES passes when es is listed, but the saved spelling is returned. A
     * system locale with a country gives the bare language code, so es_MX gives es. Without a
     * country the method returns FormulaCatalog.EMPTY.
     */
    public static String getFormulaLanguage(Context context, String category) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String lang = prefs.getString("formula_language_" + category, null);

        // Verificar si hay traducción disponible
        if (lang != null && !lang.isEmpty()) {
            // Reads and parses the catalog asset on each call whenever a language is saved.
            List<SupportedLanguage> supportedLanguages = FormulaCatalog.loadLanguages(context, category);
            String savedLang = lang;
            boolean supported = supportedLanguages.stream()
                    .anyMatch(l -> l.getCode().equalsIgnoreCase(savedLang));

            if (!supported) {
                lang = null; // Fallback al idioma del sistema
            }
        }
        if (lang == null || lang.isEmpty()) {
            Locale systemLocale = Locale.getDefault();
            String systemLang = systemLocale.getLanguage();
            String systemCountry = systemLocale.getCountry();

            if (FormulaCatalog.EMPTY.equals(systemCountry)) {
                if (FormulaCatalog.EMPTY.contains(systemLang)) {
                    lang = FormulaCatalog.EMPTY;
                }
                else if (FormulaCatalog.EMPTY.contains(systemLang)) {
                    lang = FormulaCatalog.EMPTY;}
                else {
                    lang = FormulaCatalog.EMPTY;}
            } else {
                lang = systemLang;
            }
        }

        return lang;
    }

    // Obtener texto traducido
    public static String getFormulaText(Context context, String lang, String key) {
        // Cargar archivo base una sola vez
        Properties baseProps = propertiesCache.computeIfAbsent("base",
                k -> loadProperties(context, k));

        // Cargar idioma específico si existe
        Properties langProps = propertiesCache.computeIfAbsent(lang,
                k -> loadProperties(context, k));

        // A missing translation falls through to the base file and finally to the raw key, so
        // callers never get null here.
        String text = langProps.getProperty(key);
        if (text != null) return text;

        text = baseProps.getProperty(key);
        return (text != null) ? text : key;
    }

    /**
     * Both category files load into the same Properties, so a key present in both takes the
     * physics value. Each file's failure is logged on its own, so one missing folder does not
     * block the other. Going through a UTF-8 Reader keeps non-ASCII text, since Properties.load on
     * a plain stream assumes ISO-8859-1.
     */
    private static Properties loadProperties(Context context, String lang) {
        Properties props = new Properties();
        try {
            String path = "formulas/math/language/" + lang + ".properties";
            Reader reader = new InputStreamReader(
                    new ByteArrayInputStream(ChemistryAssets.readAsset(context.getAssets(), path)
                            .getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            props.load(reader);
        } catch (Exception e) {
            AppLog.warnError(LOG_TAG, e);
        }

        try {
            String path = "formulas/physics/language/" + lang + ".properties";
            Reader reader = new InputStreamReader(
                    new ByteArrayInputStream(ChemistryAssets.readAsset(context.getAssets(), path)
                            .getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            props.load(reader);
        } catch (Exception e) {
            AppLog.warnError(LOG_TAG, e);
        }
        return props;
    }

    /**
     * apply() saves asynchronously. The value is not checked here; getFormulaLanguage filters out
     * unsupported codes when it reads them.
     */
    public static void setFormulaLanguage(Context context, String category, String lang) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("formula_language_" + category, lang).apply();
    }
}
