/*
 * Applies the language saved in preferences to a Context and asks an install client for extra
 * languages. attachLocale accepts the saved code only if it is nonempty, at most ten characters
 * long and present in the supported-codes array. It converts the code to a Locale, sets the
 * process default, returns a context built from the updated configuration, and then runs the
 * refresher on that context. isLanguageSupported checks the saved code against the client's
 * installed languages. Caught failures fall back to the input context, an empty set or false.
 */
package dalvovo.text3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.google.android.gms.tasks.Task;

import java.util.Locale;
import java.util.Set;

import scientific.calculator.es991.es115.es300.R;

import java.util.Objects;
import dalvovo.util.ArrayUtils;
import java.util.Collections;
import dalvovo.compat.Refresher;
import dalvovo.install.LocaleRequest;
import dalvovo.install.TaskClient;
import dalvovo.settings2.AppPreferences;
import dalvovo.util3.AppLog;

public final class LocaleManager {

    private static final String TAG = "ReallocatorSpawner";

    // Shared instance used by the static entry points
    public static final LocaleManager INSTANCE = new LocaleManager();

    private LocaleManager() {
        // private constructor
    }

    /**
     * Any exception while building or submitting the request is swallowed, and both listeners do
     * nothing, so callers get no signal of the outcome.
     */
    public static final void scheduleLanguage(Context context, String lang) {
        try {
            LocaleRequest request = LocaleRequest.newBuilder()
                    .addLanguage(INSTANCE.toLocale(lang))
                    .build();

            TaskClient.create(context)
                    .submit(request)
                    .addOnCompleteListener(LocaleManager::onTaskComplete)
                    .addOnFailureListener(LocaleManager::onTaskFailure);

        } catch (Exception e) {
            // Failures are ignored
        }
    }

    private static final void onTaskComplete(Task task) {
    }

    private static final void onTaskFailure(Exception e) {
    }

    /**
     * Returns the client's reported languages, or an immutable empty set if creating or querying
     * the client throws.
     */
    public static final Set<String> loadLanguages(Context context) {
        Set set;
        try {
            set = TaskClient.create(context).getLanguages();
        } catch (Exception e) {
            set = Collections.emptySet();
        }
        return set;
    }

    private final void refresh(Context context) {
        try {
            Refresher.refresh(context);
        } catch (Exception e) {
            AppLog.debugError(TAG, e);
        }
    }

    public final static boolean isLanguageSupported(Context context) {
        try {
            Set languages = loadLanguages(context);
            SharedPreferences prefs = AppPreferences.getPreferences(context);
            String no_lang = context.getString(R.string.key_pref_language);
            String defValue = "";
            // An absent preference yields the empty string, which counts as supported only if the
            // client reports an empty language code.
            String loadedLang = prefs.getString(no_lang, defValue);
            boolean contains = languages.contains(loadedLang);
            return contains;
        } catch (Exception e) {
            AppLog.debugError(TAG, e);
        }
        return false;
    }

    public static final Context attachLocale(Context context) {
        LocaleManager manager = LocaleManager.INSTANCE;
        context = manager.applySavedLocale(context);
        manager.refresh(context);
        return context;
    }

    private final Context applySavedLocale(final Context context) {
        final Context ctx = context;
        SharedPreferences prefs = AppPreferences.getPreferences(context);
        String no_lang = context.getString(R.string.key_pref_language);
        String defValue = "";
        String loadedLang = prefs.getString(no_lang, defValue);
        // Codes longer than ten characters are rejected before the array lookup, leaving the
        // context unchanged.
        if (loadedLang.length() > 10)
            return ctx;
        String[] supported_languages = context.getResources().getStringArray(R.array.supported_language_codes);
        // An empty or unlisted code also returns the original context; for example, a saved "xx"
        // that is absent from the array skips locale setup.
        if (Objects.equals(loadedLang, defValue) || !ArrayUtils.contains(supported_languages, loadedLang)) {
            Objects.equals(loadedLang, defValue);
            return ctx;
        }
        try {
            AppLog.info(TAG, "loadSetting: current language " + loadedLang);
            Locale locale = toLocale(loadedLang);
            return wrapContext(context, locale);
        } catch (Exception e) {
            AppLog.debug(TAG, "loadSetting: failed to set language " + loadedLang);
            return ctx;
        }
    }

    /**
     * Splits at the first underscore into language and country, so "pt_BR" gives language "pt" and
     * country "BR", while "a_b_c" gives country "b_c". Without an underscore, the whole string
     * becomes the language.
     */
    private final Locale toLocale(String string) {
        if (string.contains("_")) {
            String str1 = string;
            String str2 = "_";
            String s = str1.substring(0, str1.indexOf(str2));
            String str = string;
            String str3 = "_";
            // The country part starts after the separator
            String s2 = str.substring(str.indexOf(str3) + 1);
            return new Locale(s, s2);
        }
        return new Locale(string);
    }

    private final Context wrapContext(Context context, Locale locale) {
        return createConfiguredContext(context, locale);
    }

    private final Context createConfiguredContext(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        // Callers must use the returned context, since createConfigurationContext builds a new one
        // rather than updating the argument.
        return context.createConfigurationContext(config);
    }
}
