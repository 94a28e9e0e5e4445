/*
 * Receiver that takes Payload objects through accept and gives no result back.
 */
package dalvovo.payload;

public interface PayloadSink {

    void accept(Payload p);
}
