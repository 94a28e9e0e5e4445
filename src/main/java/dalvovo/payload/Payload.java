/*
 * Marker interface with no methods, passed through PayloadListener and PayloadSink.
 */
package dalvovo.payload;

public interface Payload {
}
