/*
 * Holds three public fields that no method here reads, and every method returns null whatever it
 * is passed, so callers must expect null results.
 */
package dalvovo.favorites;

import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.util.Collections;

import dalvovo.catalog2.CatalogHelper;
import dalvovo.viewmenu.TokenSource;
import dalvovo.ui2.PremiumDialog;

public class DataConverter {

    public PremiumDialog source;
    public CatalogHelper provider;
    public Number amount;

    /**
     * Static, so it needs no instance, and it returns null even for a null argument.
     */
    public static final Reader toReader(Number n) {
        return null;
    }

    public TokenSource parseBlock(BigDecimal text, System console, StringReader stringReader) {
        return null;
    }

    public Collections splitRecords(byte a, StringReader csv, String s) {
        return null;
    }

}
