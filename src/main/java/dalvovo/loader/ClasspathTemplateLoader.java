/*
 * Finds templates as classloader resources. buildPath turns a name into a resource path,
 * classLoader looks that path up, and the stream is wrapped in a buffered reader decoded with
 * encoding. TemplateUtils resolves relative names using separator. normalizeName returns names
 * unchanged, so the lookup key is the plain string. folderPrefix, folderSuffix, encoding and
 * separator are public and read on every call, so changing them affects later lookups.
 */
package dalvovo.loader;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

import dalvovo.error.TemplateNotFoundException;
import dalvovo.logging.Logger;
import dalvovo.logging.LoggerFactory;
import dalvovo.utils.TemplateUtils;

/**
 * A template loader that uses a classloader's classpath to find templates.
 */
public class ClasspathTemplateLoader implements TemplateLoader<String> {
	
	public static final Logger logger = LoggerFactory.getLogger(ClasspathTemplateLoader.class);
	
	public String folderPrefix;
	public String folderSuffix;
	public String encoding = "UTF-8";
	public char separator = '/';
	public final ClassLoader classLoader;
	
	/**
	 * Creates a ClasspathTemplateLoader using the same ClassLoader used to load this class.
	 */
	public ClasspathTemplateLoader() {
		this(ClasspathTemplateLoader.class.getClassLoader());
	}
	
	/**
	 * Creates a ClasspathTemplateLoader using the supplied ClassLoader.
	 */
	public ClasspathTemplateLoader(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}

	@Override
	public String resolveRelative(String fullName, String partialName) {
		return TemplateUtils.resolveRelativePath(fullName, partialName, separator);
	}

    @Override
    public String normalizeName(String name) {
        return name;
    }

	/**
	 * Prefix "templates", suffix ".hbs" and name "a/b" give "templates/a/b.hbs". A prefix that
	 * already ends with separator gets no second one, and a null prefix or suffix is skipped.
	 */
	public final String buildPath(String resolvedName) {
		StringBuilder buf = new StringBuilder(128);
		if (getFolderPrefix() != null) {
			buf.append(getFolderPrefix());
			if (!getFolderPrefix().endsWith(Character.toString(separator))) {
				buf.append(separator);
			}
		}
		buf.append(resolvedName);
		if (getFolderSuffix() != null) {
			buf.append(getFolderSuffix());
		}
		return buf.toString();
	}
	
	/**
	 * A missing resource throws TemplateNotFoundException, while an unsupported encoding returns
	 * null instead of throwing.
	 */
	@Override
	public Reader openReader(String name) {
		String realName = buildPath(name);
		logger.debug("Looking for template in {}.", realName);
		InputStream stream = classLoader.getResourceAsStream(realName);
		if (stream != null)
			try {
				return new BufferedReader(new InputStreamReader(stream, encoding));
			} catch (UnsupportedEncodingException e) {
				return null;
			}
		throw new TemplateNotFoundException(null,"Could not find template \"" + realName + "\"");
	}

    public String getFolderPrefix() {
        return folderPrefix;
    }

    public String getFolderSuffix() {
        return folderSuffix;
    }

}
