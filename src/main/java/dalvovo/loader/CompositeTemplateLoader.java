package dalvovo.loader;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dalvovo.error.TemplateNotFoundException;

/**
 * A TemplateLoader that delegates to other template loaders.
 * Use this loader to e.g. check one folder for templates and then fallback to 
 * some other location, classpath for instance.
 */
public class CompositeTemplateLoader implements TemplateLoader<TemplateSource> {
	public String encoding = "UTF-8";
    public final List<TemplateLoader<?>> loaders;
	
	/**
	 * Creates a new composite template loader that relies on other loaders to search
	 * for templates.
	 */
	public CompositeTemplateLoader(List<TemplateLoader<?>> loaders) {
		// The list is copied, so later changes by the caller have no effect here. Its order is the
		// lookup order.
		this.loaders = Collections.unmodifiableList(new ArrayList<TemplateLoader<?>>(loaders));
	}

	@Override
	public String resolveRelative(String basePath, String name) {
		// A null base returns null without asking any loader. Otherwise the first non-null answer
		// wins.
		if (basePath == null)
			return null;
		for (TemplateLoader<?> loader : loaders) {
			String result = loader.resolveRelative(basePath, name);
			if (result != null)
				return result;
		}
		return null;
	}
	
	@Override
	public TemplateSource normalizeName(String name) {
		// Holds one key per loader, in loader order. openReader pairs key i with loader i, so the
		// source must come from this method.
		List<Object> equalsKeys = new ArrayList<Object>();
		for (TemplateLoader<?> loader : loaders) {
			equalsKeys.add(loader.normalizeName(name));
		}
		return new TemplateSource(equalsKeys, name);
	}

	@Override
	public Reader openReader(TemplateSource name) {
		//find the first loader that works
		Reader reader = null;
		for (int i = 0, l = loaders.size(); i < l; i++) {
			TemplateLoader nextLoader = loaders.get(i);
			Object eqKey = name.getKeys().get(i);
			try {
				// A null reader or TemplateNotFoundException moves on to the next loader. Any
				// other exception propagates.
				reader = openWith(nextLoader, eqKey);
				if (reader != null)
					break;
			} catch (TemplateNotFoundException e) {
				//try the next loader
			}
		}
		if (reader == null)
			throw new TemplateNotFoundException(null, "Could not find template \"" + name.getName() + "\"");
		else
			return reader;
	}

	public final <T> Reader openWith(TemplateLoader<T> loader, Object key) {
		// Unchecked cast. The key must be of the type this loader's normalizeName produced.
		return loader.openReader((T)key);
	}

}
