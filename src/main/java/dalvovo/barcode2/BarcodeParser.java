/*
 * Turns decoded barcode text into a UI state by trying a series of parsers and returning the first
 * non-null result. QR codes go through the structured parsers before plain text; other formats try
 * only plain text. When no parser accepts the text, the raw text is wrapped in an EmptyUiState, so
 * parse always yields a state object rather than null.
 */
package dalvovo.barcode2;

import com.google.zxing.BarcodeFormat;

import dalvovo.uistate.AppStoreUiState;
import dalvovo.uistate.EciUiState;
import dalvovo.uistate.EmailUiState;
import dalvovo.uistate.EmptyUiState;
import dalvovo.uistate.FieldsUiState;
import dalvovo.uistate.GeoUiState;
import dalvovo.uistate.LinkUiState;
import dalvovo.uistate.MatchUiState;
import dalvovo.uistate.OtpAuthUiState;
import dalvovo.uistate.SmsUiState;
import dalvovo.uistate.SspidUiState;
import dalvovo.uistate.TextUiState;
import dalvovo.uistate.UiState;
import dalvovo.uistate.WikiUiState;

/**
 * object that can parse text and turn it into a more appropriate UI state
 */

public final class BarcodeParser {

    public BarcodeParser() {

    }

    /**
     * Shared instance for callers; the public constructor still allows separate instances.
     */
    public static final BarcodeParser instance = new BarcodeParser();

    public UiState parse(BarcodeFormat format, String text) {
        // Any non-QR format skips every structured parser, so a URL in a linear barcode ends up as
        // text or empty state, never as a link.
        if (format != BarcodeFormat.QR_CODE) {
            TextUiState b = TextUiState.Companion.parse(text);
            return b != null ? b : new EmptyUiState(text);
        }
        // Order decides the result when text fits several kinds: an earlier parser wins, so moving
        // a check changes which state appears.
        WikiUiState wiki = WikiUiState.Companion.parse(text);
        if (wiki != null) {
            return wiki;
        }
        FieldsUiState fields = FieldsUiState.Companion.parse(text);
        if (fields != null) {
            return fields;
        }
        SspidUiState sspid = SspidUiState.Companion.parse(text);
        if (sspid != null) {
            return sspid;
        }
        LinkUiState link = LinkUiState.Companion.parse(text);
        if (link != null) {
            return link;
        }
        GeoUiState geo = GeoUiState.Companion.parse(text);
        if (geo != null) {
            return geo;
        }
        EmailUiState email = EmailUiState.Companion.parse(text);
        if (email != null) {
            return email;
        }
        OtpAuthUiState otpauth = OtpAuthUiState.Companion.parse(text);
        if (otpauth != null) {
            return otpauth;
        }
        MatchUiState match = MatchUiState.Companion.parse(text);
        if (match != null) {
            return match;
        }
        SmsUiState sms = SmsUiState.Companion.parse(text);
        if (sms != null) {
            return sms;
        }
        EciUiState eci = EciUiState.Companion.parse(text);
        if (eci != null) {
            return eci;
        }
        AppStoreUiState appStore = AppStoreUiState.Companion.parse(text);
        if (appStore != null) {
            return appStore;
        }
        // Last structured attempt; if plain text is rejected too, the empty state below carries
        // the original text.
        TextUiState text2 = TextUiState.Companion.parse(text);
        if (text2 != null) {
            return text2;
        }
        return new EmptyUiState(text);
    }
}
