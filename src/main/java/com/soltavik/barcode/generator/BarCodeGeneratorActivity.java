/*
 * Shows the barcode-creation screen. On creation it prepares the theme, inflates the screen
 * layout, sets up the toolbar and title, and places a new CreateBarcodeFragment into the layout's
 * container view. getScreenName supplies the fixed screen identifier that the HostActivity base
 * class can use.
 */
package com.soltavik.barcode.generator;

import android.os.Bundle;

import java.io.PrintWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.time.Instant;

import qr.generator.ui.create.CreateBarcodeFragment;
import dalvovo.styleables.HostActivity;

public class BarCodeGeneratorActivity extends HostActivity {
    public String encodedTagOne = "UGFpbnRlcg==";
    public String encodedTagTwo = "QW50aWNpcGF0b3I=";
    private String encodedTagThree = "RWxlbWVudA==";

    protected Cloneable cloneableHolder;

    private PrintWriter createPrintWriter() {
        return null;
    }

    private BigDecimal provideBigDecimal() {
        return null;
    }

    private Writer createWriter() {
        return null;
    }

    public Instant currentInstant() {
        return null;
    }

    @Override
    public String getScreenName() {
        // A constant key for this screen; it does not depend on any state, so every instance
        // reports the same name.
        return "barcode_generator";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so that whatever it configures is already
        // in place when the superclass initialises and the layout is inflated.
        prepareTheme();
        super.onCreate(savedInstanceState);
        setContentView(scientific.calculator.es991.es115.es300.R.layout.dictionary_processor_socket_database_broker_freezer_codecs);
        setupToolbar(scientific.calculator.es991.es115.es300.R.id.retriever_formulator_negator_optimizer);
        setTitle(scientific.calculator.es991.es115.es300.R.string.title_barcode_generator);
        // The fragment is replaced unconditionally, without checking savedInstanceState, so each
        // creation, including recreation after a configuration change, installs a fresh
        // CreateBarcodeFragment in the container.
        getSupportFragmentManager().beginTransaction()
            .replace(scientific.calculator.es991.es115.es300.R.id.engine_sensitizer_transmission, new CreateBarcodeFragment())
            .commit();
    }
}
