package dalvovo.resources8;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

// Loads .properties bundles from the class loader as UTF-8 text.
public class PropertiesBundleControl extends ResourceBundle.Control {
    @Override
    public ResourceBundle newBundle(String baseName, Locale locale, String format, ClassLoader loader, boolean reload)
            throws IOException {
        String bundleName = toBundleName(baseName, locale);
        // For example, base name "app.msgs" with locale fr_FR becomes the resource
        // "app/msgs_fr_FR.properties".
        String resourceName = toResourceName(bundleName, "properties");
        
        InputStream stream = null;
        // When reload is true the stream stays null, so null is returned and getBundle treats this
        // locale as having no bundle.
        if (reload) {
            // On reload the resource is only looked up; no stream is opened, so null is returned.
            loader.getResource(resourceName);
        } else {
            stream = loader.getResourceAsStream(resourceName);
        }

        if (stream != null) {
            try {
                // Use InputStreamReader to correctly handle UTF-8 encoded .properties files
                return new PropertyResourceBundle(new java.io.InputStreamReader(stream, StandardCharsets.UTF_8));
            } finally {
                // PropertyResourceBundle reads every entry in its constructor, so the stream can
                // be closed before the bundle is returned.
                stream.close();
            }
        }
        return null;
    }
}
