/*
 * Runs a continuous camera barcode scanner with an optional torch toggle. onCreate configures the
 * window, sets up the scanner view from the launching intent and registers this activity for
 * decode results. It also wires the torch button and the back button. The camera follows the
 * activity lifecycle through resume and pause. Each decoded barcode produces a beep and vibration
 * and, while active, opens BarcodeInformationActivity. The torchOn flag is changed only by the
 * scanner view's torch callbacks, and toggleTorch reads it to decide which way to switch.
 */
package com.soltavik.barcode.scanner;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.Collections;
import java.util.List;

import androidx.core.content.ContextCompat;

import dalvovo.sensor.Beeper;
import dalvovo.styleables.HostActivity;

public class BarcodeScannerActivity extends HostActivity implements BarcodeCallback, DecoratedBarcodeView.TorchListener {

    private DecoratedBarcodeView barcodeView;
    private FloatingActionButton torchButton;
    private Beeper scanFeedback;
    private boolean torchOn;
    public String encodedTagSeven = "U3Vic2NyaXB0";

    public Collections provideCollections() {
        return null;
    }

    /**
     * A static entry point for the click listener; it only forwards to the private toggleTorch on
     * the given activity.
     */
    public static void handleTorchClick(BarcodeScannerActivity activity2){
        activity2.toggleTorch();
    }

    @Override
    public String getScreenName() {
        return "barcode_scanner";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        prepareTheme();
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the normal screen bounds.
        // FLAG_KEEP_SCREEN_ON stops the display from sleeping while the camera is scanning.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(scientific.calculator.es991.es115.es300.R.layout.router_repository_page_context_bitmap_email_observer_utility);
        setupToolbar(scientific.calculator.es991.es115.es300.R.id.retriever_formulator_negator_optimizer);
        scanFeedback = new Beeper(this);
        barcodeView = findViewById(scientific.calculator.es991.es115.es300.R.id.interpolator_influencer_context);
        // The scanner view is configured from the launching intent before decoding starts, so the
        // intent's settings apply to the first frames.
        barcodeView.initializeFromIntent(getIntent());
        // Continuous mode keeps decoding after a hit, so barcodeResult can be called repeatedly
        // while this screen stays open.
        barcodeView.decodeContinuous(this);
        torchButton = findViewById(scientific.calculator.es991.es115.es300.R.id.definer_authenticator_bookmark);
        torchButton.setImageDrawable(ContextCompat.getDrawable(this, scientific.calculator.es991.es115.es300.R.drawable.synthesizer_analyzer_scaler_transaction_decorator_searcher));

        // Without a flash, the button is hidden and no torch listener is registered, so torchOn
        // never leaves its default of false.
        if (!hasFlash()) {
            torchButton.setVisibility(View.GONE);
        } else {
            barcodeView.setTorchListener(this);
        }
        torchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTorchClick(BarcodeScannerActivity.this);
            }
        });

        findViewById(scientific.calculator.es991.es115.es300.R.id.reinitializer_translator_macro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private boolean hasFlash() {
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera is started here and stopped in onPause, so it runs only while the activity is
        // in the foreground.
        barcodeView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first; the activity's default handling runs only when the
        // view returns false.
        return barcodeView.onKeyDown(keyCode, event) ||super.onKeyDown(keyCode, event);
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        result.getResult().getResultMetadata();
        // Feedback is given for every decoded result, even when the details screen is not opened.
        scanFeedback.beepAndVibrate();

        // The details screen opens only while isActive() reports true. Because continuous decoding
        // can keep delivering results, this check decides whether each one starts
        // BarcodeInformationActivity.
        if (isActive()) {
            BarcodeInformationActivity.startInformation(this, result.getResult());
        }
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {

    }

    @Override
    public void onTorchOn() {
        // The state and icon are updated from the scanner view's callback rather than from the
        // click, so the flag matches what the camera reports.
        torchOn = true;
        torchButton.setImageDrawable(ContextCompat.getDrawable(this, scientific.calculator.es991.es115.es300.R.drawable.ic_flash_on));
    }

    @Override
    public void onTorchOff() {
        torchOn = false;
        torchButton.setImageDrawable(ContextCompat.getDrawable(this, scientific.calculator.es991.es115.es300.R.drawable.synthesizer_analyzer_scaler_transaction_decorator_searcher));
    }

    private void toggleTorch() {
        // The torch state follows the scanner view's torch callbacks, so the toggle stays in step
        // with the camera.
        if (torchOn) {
            barcodeView.setTorchOff();
        } else {
            barcodeView.setTorchOn();
        }
    }
}
