package dalvovo.uistate;

/**
 * The content of a barcode seen as one kind (link, Wi-Fi network, contact ...): what the parser
 * makes of a scanned text, and what a creation form hands back to be encoded.
 */
public interface UiState {

    /** The text that a barcode of this content holds. */
    String toBarcodeText();
}
