/*
 * Presents a Wi-Fi network form inside the barcode screen and turns its contents into a UI state.
 * onCreateView inflates the binding, and onViewCreated then wires the security spinner, focuses
 * the SSID field and attaches text watchers, so the binding must exist before those steps run.
 * Every edit to the SSID or password re-checks validity, which depends only on the SSID being
 * non-blank. createPlaceholder reads the spinner position, SSID, password and hidden flag into an
 * SspidUiState, using the same position order the spinner listener relies on.
 */
package dalvovo.wifi;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import dalvovo.resources.ArrayIds;
import dalvovo.resources.LayoutIds;
import dalvovo.binding2.WifiFormBinding;
import dalvovo.util.EditTextUtils;
import dalvovo.barcode.BarcodeFragment;
import dalvovo.uistate.UiState;
import dalvovo.uistate.SspidUiState;

public final class WifiFormFragment extends BarcodeFragment {
    public WifiFormBinding binding;

    /**
     * Both watchers act only in afterTextChanged. The password watcher re-runs the check even
     * though validity ignores the password.
     */
    private void addTextWatchers() {
        binding.ssidInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        generateBarcode();
                    }
                });

        binding.passwordInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        generateBarcode();
                    }
                });
    }

    private void generateBarcode() {
        // Validity is pushed to the activity on each edit; a blank SSID marks the input invalid
        // whatever the password or security choice.
        getBarcodeActivity().setInputValid(EditTextUtils.isNotBlank(binding.ssidInput));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These steps all read binding, which onCreateView assigned earlier in the fragment
        // lifecycle.
        setupSecuritySpinner();
        focusSsidField();
        addTextWatchers();
    }

    @Override
    public UiState createPlaceholder() {
        int selectedPosition = this.binding.securitySpinner.getSelectedItemPosition();

        // Positions map by index: 0 gives WPA, 1 gives WEP, and 2 or any other value gives nopass.
        // This mapping must stay aligned with the securityTypes array and with the spinner
        // listener, which treats position 2 as no password.
        String security =
                selectedPosition == 0 ? "WPA" : selectedPosition == 1 ? "WEP" : "nopass";

        // 240 leaves the last four parameters at their default values
        return new SspidUiState(
                security,
                EditTextUtils.getTextString(binding.ssidInput),
                EditTextUtils.getTextString(binding.passwordInput),
                binding.hiddenCheckBox.isChecked(),
                null,
                null,
                null,
                null,
                240,
                null);
    }

    public final void setupSecuritySpinner() {
        AppCompatSpinner securitySpinner = binding.securitySpinner;
        ArrayAdapter<CharSequence> adapter =
                ArrayAdapter.createFromResource(
                        requireContext(), ArrayIds.securityTypes, LayoutIds.spinnerItem);
        adapter.setDropDownViewResource(LayoutIds.spinnerDropdownItem);
        securitySpinner.setAdapter(adapter);

        securitySpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(
                            AdapterView<?> parent, View view, int position, long id) {

                        // Position 2 sets the password layout to GONE. The password text is not
                        // cleared, so createPlaceholder still reads it.
                        boolean securityNotEmpty = position != 2;
                        binding.passwordLayout.setVisibility(
                                securityNotEmpty ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });
    }

    public final void focusSsidField() {
        binding.ssidInput.requestFocus();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        this.binding = WifiFormBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }
}
