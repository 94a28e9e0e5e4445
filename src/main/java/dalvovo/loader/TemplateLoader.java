package dalvovo.loader;

import java.io.Reader;

/**
 * Loads templates.
 * <em>T</em> is the type of the key used to identify a template in the Loader.
 */
public interface TemplateLoader<T> {
	
	/**
	 * Normalizes the given template name.
	 * @return A key that identifies the requested template.
	 */
    T normalizeName(String name);
	
	/**
	 * Resolves a possibly relative name with respect to a base path.
	 * @param basePath The fully resolved name to use as the base.
	 * @param name The relative name to resolve.
	 * @return The fully qualified name of the template given by <code>name</code>.
	 */
	String resolveRelative(String basePath, String name);
	
	
	/**
	 * Opens a reader for the template identified by the given key.
	 * @param normalizedName The normalized key of the template
	 * @return A reader over the template's contents
	 */
    Reader openReader(T normalizedName);
	
}
