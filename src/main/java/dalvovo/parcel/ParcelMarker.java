/*
 * Declares an empty marker interface with no methods for implementers to supply.
 */
package dalvovo.parcel;

public interface ParcelMarker {
}
