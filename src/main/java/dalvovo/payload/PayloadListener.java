/*
 * Callback that receives each Payload through onPayload and returns nothing to the sender.
 */
package dalvovo.payload;

public interface PayloadListener {

    void onPayload(Payload p);
}
