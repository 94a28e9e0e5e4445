package dalvovo.intmap;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import dalvovo.collections.EntrySet;
import dalvovo.collections.KeyCollection;
import dalvovo.collections.KeyIterator;

/**
 * Primitive specialized {@link Map} with integer key type.
 *
 * @param <V> Value type
 */
public interface IntMap<V> extends IntMap2<V>, Map<Integer, V> {

    @Override
    @Deprecated
    default V put(Integer key, V value) {
        return IntMap2.super.put(key,value);
    }

    /**
     * @return a view of this map composed of {@link Entry} instances
     */
    EntrySet<Entry<V>> entryView();

    /**
     * {@inheritDoc}
     *
     * @throws UnsupportedOperationException {@inheritDoc}
     */
    @Override
    default void clear(){
        // Removal is refused by default; an implementation that supports clearing must override
        // this.
        throw new UnsupportedOperationException();
    }
    @Override
    @Deprecated
    default boolean containsKey(Object key) {
        return IntMap2.super.containsKey(key);
    }

    @Override
    @Deprecated
    default EntrySet<java.util.Map.Entry<Integer, V>> entrySet() {
        // The raw cast lets the primitive entry view serve as a set of Map.Entry; this holds
        // because IntMap.Entry extends Map.Entry<Integer, V>.
        return (EntrySet)entryView();
    }

    @Override
    default void forEach(BiConsumer<? super Integer, ? super V> action) {
        Iterable view=entryView();
        // Adapts each entry to the two-argument action, boxing the primitive key once per entry.
        Consumer<Entry<V>> med=e -> action.accept(e.key(),e.getValue());
        // Entries views go through forEachEntry, which an implementation may override with its own
        // loop; any other view falls back to Iterable.forEach.
        if(view instanceof Entries) ((Entries<V>)view).forEachEntry(med);
        else view.forEach(med);
    }

    @Override
    @Deprecated
    default V get(Object key) {
        return IntMap2.super.get(key);
    }

    @Override
    @Deprecated
    default V getOrDefault(Object key, V defaultValue) {
        // Uses Map's default, which calls get and, on null, containsKey, so a key mapped to null
        // returns null rather than the default.
        return Map.super.getOrDefault(key, defaultValue);
    }

    @Override
    KeySet keySet();

    @Override
    @Deprecated
    default V remove(Object key) {
        return IntMap2.super.remove(key);
    }

    @Override
    int size();



    @Override
    KeyCollection<V> values();




    interface Entries<V> extends EntrySet<Entry<V>>{

        /**
         * Performs the given action for each entry.
         *
         * @param action The action to be performed for each element
         */
        default void forEachEntry(Consumer<? super Entry<V>> action){
            forEach(action);
        }



        /**
         * Returns an iterator over the entries in this collection.
         *
         * @return An iterator over the entries in this collection
         */
        KeyIterator<Entry<V>> entryIterator();


    }


    /**
     * Map entry with a primitive integer key.
     *
     * @param <V> Value type
     */
    interface Entry<V> extends Map.Entry<Integer, V> {

        /**
         * Returns the key corresponding to this entry using primitive type
         * @return the key corresponding to this entry
         */
        int key();

        @Override
        @Deprecated
        default Integer getKey() {
            // Boxes the primitive key on each call; key() avoids the allocation.
            return key();
        }


    }
}
