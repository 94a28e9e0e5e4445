/*
 * Declares lookup, insertion, additive and plain weight updates, a running total and removal
 * driven by a KeyDoublePredicate filter, plus key set and size.
 */
package dalvovo.collection;

import java.util.Set;

import dalvovo.functional.KeyDoublePredicate;

/**
 * Map from keys to double weights.
 */
public interface WeightedMap<K> {

    double getTotal();
    boolean containsKey(Object key);
    double addWeighted(K key, double l, double delta);
    double putWeight(K key, double weight);
    double get(Object key);
    boolean removeIf(KeyDoublePredicate<? super K> filter);
    boolean updateWeight(K key, double weight);
    Set<K> keySet();
    int size();
}
