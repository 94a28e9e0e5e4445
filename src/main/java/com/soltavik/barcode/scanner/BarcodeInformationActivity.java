/*
 * Shows the details of one decoded barcode. The static startInformation packs a decoding result
 * into an Intent and launches this activity. onCreate then reads the same extras back: the barcode
 * format sets the title, and BarcodeResultFragment.fromIntent builds the content fragment from
 * that intent. The extra keys written in startInformation must match the keys read in onCreate and
 * by the fragment.
 */
package com.soltavik.barcode.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.nio.DoubleBuffer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import dalvovo.barcode3.BarcodeResultFragment;
import dalvovo.format5.FormatHelper;
import dalvovo.styleables.HostActivity;

public class BarcodeInformationActivity extends HostActivity {
    protected String encodedTagFour = "U29ja2V0U2tpbW1lcg==";
    public String encodedTagFive = "U2NoZW1h";
    public String encodedTagSix = "RWZmZWN0";

    public DoubleBuffer doubleBuffer;

    private Double createDouble() {
        return null;
    }

    /**
     * Copies text, format and timestamp out of the result so that the receiving screen needs no
     * Result object. BarcodeFormat is an enum and travels as a Serializable extra. It is launched
     * for result with request code 0, so the calling activity gets onActivityResult when this
     * screen finishes.
     */
    public static void startInformation(Activity activity, Result result){
        Intent intent = new Intent(activity, BarcodeInformationActivity.class);
        intent.putExtra("BarCodeResultFragment.EXTRA_TEXT", result.getText());
        intent.putExtra("BarCodeResultFragment.EXTRA_BARCODE_FORMAT", result.getBarcodeFormat());
        intent.putExtra("BarCodeResultFragment.EXTRA_TIMESTAMP", result.getTimestamp());
        // Passes a fixed true flag alongside the result data; the receiving code decides what it
        // means.
        intent.putExtra("device_name", true);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public String getScreenName() {
        return "barcode_info";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        prepareTheme();
        super.onCreate(savedInstanceState);
        setContentView(scientific.calculator.es991.es115.es300.R.layout.bufferer_administer_influencer_bracket_framework_packager);
        setupToolbar(scientific.calculator.es991.es115.es300.R.id.retriever_formulator_negator_optimizer);
        applyWindowBackground();
        Intent intent = getIntent();
        // With no intent, the layout and toolbar are already set up, but the title stays as it is
        // and no fragment is added, so the screen shows an empty container.
        if (intent == null) {
            return;
        }
        // Casts the serializable extra back to BarcodeFormat. It relies on startInformation having
        // stored that enum under this exact key.
        setTitle(FormatHelper.describe(this, (BarcodeFormat) intent.getSerializableExtra("BarCodeResultFragment.EXTRA_BARCODE_FORMAT")));

        BarcodeResultFragment resultFragment = BarcodeResultFragment.fromIntent(getIntent());

        getSupportFragmentManager().beginTransaction().replace(scientific.calculator.es991.es115.es300.R.id.engine_sensitizer_transmission, resultFragment).commit();
    }
}
