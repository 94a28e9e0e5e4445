/*
 * An immutable key that pairs a template name with one key per loader, in loader order, as
 * CompositeTemplateLoader.normalizeName builds it. The keys are copied into an unmodifiable list
 * and the hash is computed once in the constructor. equals and the cached hash agree only while
 * the key objects themselves do not change.
 */
package dalvovo.loader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The point of this class is to hold multiple
 * equals keys for each of the keys in a composite loader
 * 
 */
public final class TemplateSource {

	public final List<Object> keys;
	public final String name;
	public final int hash;
	
	public TemplateSource(List<Object> keys, String name) {
		this.keys = Collections.unmodifiableList(new ArrayList<Object>(keys));
		this.name = name;
		this.hash = computeHash();
	}
	
	/**
	 * Combines the two fields with multiplier 31. With an empty key list (hash 1) and a null name,
	 * the result is 31*(31*1+1)+0 = 992.
	 */
	public final int computeHash() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((keys == null) ? 0 : keys.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	public List<Object> getKeys() {
		return keys;
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
		TemplateSource other = (TemplateSource) obj;
		if (keys == null) {
			if (other.keys != null)
				return false;
		} else if (!keys.equals(other.keys))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		return hash;
	}
}
