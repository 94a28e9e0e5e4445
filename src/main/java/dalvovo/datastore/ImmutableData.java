/*
 * Holds a value together with a hash taken when it was stored; checkHash throws
 * IllegalStateException if the value's current hashCode differs, with null counting as 0.
 */
package dalvovo.datastore;

public final class ImmutableData<T> extends DataState<T>{

    public final T value;


    /**
     * Callers must pass value.hashCode(), or 0 for null, or checkHash fails at once.
     */
    public ImmutableData(T value,int hash){
        this.value =value;
        valueHash = hash;
    }


    public final T getValue() {
        return value;
    }

    public final int valueHash;

    public final void checkHash(){

        final int hash = value !=null ? value.hashCode():0;
        final boolean result = hash ==valueHash;
        if(!result ){
            throw new IllegalStateException( "Data in DataStore was mutated but DataStore is" +
                    " only compatible with Immutable types.");
        }
    }
}
