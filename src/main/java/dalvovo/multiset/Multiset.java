package dalvovo.multiset;

import java.util.Map;
import java.util.Set;

/**
 * This interface models a set, which will return multiple items (counted items)
 * when enumerating the contents of the set
 *
 * @param <T> The type of items contained within this structure
 */
public interface Multiset<T> {
	/**
	 * Each entry maps an item to how many times it occurs; the count is the map value.
	 */
	Set<Map.Entry<T, Integer>> entrySet();
	/**
	 * number of entries contained within this set
	 *
	 * @return the number of entries in this structure
	 */
	int size();
}
