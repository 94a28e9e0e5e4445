package dalvovo.localization;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import dalvovo.util3.AppLog;

/**
 * Locale-aware UI string lookup. Resolves keys against {@code .properties} files
 * under {@code lang/} (for example, {@code lang/pt-BR.properties}), with a
 * fallback to an explicitly supplied language when the locale file is missing.
 */
public class Localizer {

  private static final String loggerTag = "LocalizeHelper";

  private static final String langDirectory = "lang";
  private FileWriter writer;
  public AutoCloseable resource;
  public Byte byteValue;
  protected String label = "SnV4dGFwb3Nlcg==";
  public String tag = "UGFzc2Vy";

  private static String localeFileName(Locale current) {
    final String language = current.getLanguage();
    final String country = current.getCountry();
    // Portuguese without a recognised country falls back to Brazilian
    String tag = language.equals("pt") ? "BR" : null;
    if (country != null) {
      String cc = current.getCountry();
      if (language.equals("zh")) {
        if (cc.toLowerCase(Locale.US).contains("cn")) {
          tag = "CN";
        }
        if (cc.toLowerCase(Locale.US).contains("tw")) {
          tag = "TW";
        }
      }
      if (language.equals("pt")) {
        if (cc.toLowerCase(Locale.US).contains("br")) {
          tag = "BR";
        }
        // Checked after "br", so a country code containing both picks "PT".
        if (cc.toLowerCase(Locale.US).contains("pt")) {
          tag = "PT";
        }
      }
    }
    // Example: Locale("pt") gives "pt-BR.properties"; Locale("zh","TW") gives "zh-TW.properties";
    // Locale("en","US") gives "en.properties".
    return (tag != null ? language + "-" + tag : language) + ".properties";
  }

  private static Properties loadProperties(String folder, String localePropertiesFileName) {
    try {
      Properties properties = new Properties();
      // A missing resource yields a null stream, the reader constructor throws, and the method
      // returns null so the caller can try the fallback language.
      InputStream inputStream = Thread.currentThread().getContextClassLoader()
          .getResourceAsStream(folder + '/' + localePropertiesFileName);
      InputStreamReader isr = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
      properties.load(isr);
      inputStream.close();
      return properties;
    } catch (Exception ignored) {
      AppLog.warnError(loggerTag, ignored);
      AppLog.traceError(ignored);
    }
    return null;
  }

  public static String localize(String name, Locale locale, String fallbackLanguage) {
    return resolve(locale, name, null, fallbackLanguage, langDirectory);
  }

  public static String localizeWith(Locale locale, String name, String fallbackLanguage, String dir) {
    return resolve(locale, name, null, fallbackLanguage, dir);
  }

  /**
   * Looks up a property key for the given locale from &lt;dir&gt;/&lt;locale&gt;.properties.
   * Substitutes {{param}} placeholders with the given values when provided.
   * Falls back to &lt;defaultLanguage&gt;.properties if the locale file cannot be loaded,
   * and returns the key itself when the key is not defined.
   */
  public static String resolve(Locale locale, String key,
                               Map<String, String> params, String defaultLanguage, String dir) {
    Properties props = loadProperties(dir, localeFileName(locale));

    if (props == null && defaultLanguage != null) {
      props = loadProperties(dir, defaultLanguage + ".properties");
    }
    String result = null;
    if (props != null) {
      // The key doubles as default, so a missing key returns the key itself.
      result = props.getProperty(key, key);
    }
    if (result == null) {
      return key;
    }
    if (params != null) {
      for (Map.Entry<String, String> entry : params.entrySet()) {
        // Placeholders are replaced in map iteration order; a value containing another placeholder
        // may be substituted again by a later entry.
        result = result.replace("{{" + entry.getKey() + "}}", entry.getValue());
      }
    }
    return result;
  }

  private Instant timestamp() {
    return null;
  }

  public BufferedReader getReader() {
    return null;
  }

  public StringReader getStringReader() {
    return null;
  }
}
