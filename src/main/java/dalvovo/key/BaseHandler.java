/*
 * Base for keyboard handlers that wire on-screen keys to a BaseKeyboardFragment host. Each bound
 * key takes its label from the labelProvider, looked up by the key's view id, and is then
 * registered with the host. bindRecognizer and bindPicker look up fixed view ids in the host
 * activity and skip the binding when that view is absent. Subclasses supply onViewChanged from
 * ViewListener.
 */
package dalvovo.key;

import android.app.Activity;
import android.view.View;

import java.io.InputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.host.BaseKeyboardFragment;
import dalvovo.host.KeyboardHost;
import dalvovo.keys.ButtonDescriptor;
import dalvovo.keys.ButtonMode;
import dalvovo.keys.ButtonView;

public abstract class BaseHandler implements ViewListener {
    protected BigDecimal decimalValue;
    private Reader reader;
    protected String marker = "Q29kZXI=";

    protected final BaseKeyboardFragment host;
    /**
     * Must be set before applyLabel, labelAt or applyLabelWithFlag is called, because each of them
     * dereferences it directly.
     */
    protected ButtonSource labelProvider;
    protected InputStream inputStream;

    public BaseHandler(BaseKeyboardFragment host) {
        this.host = host;
    }

    private StringBuilder buildStringBuilder() {
        return null;
    }

    private StringBuffer buildStringBuffer() {
        return null;
    }

    private HashMap buildMap() {
        return null;
    }

    private PrintStream getPrintStream() {
        return null;
    }

    @Override
    public void onViewAttached(View root) {
    }

    /**
     * Skips a null view, so callers can pass the result of findViewById without checking it. The
     * label is chosen by the view's id.
     */
    public void applyLabel(ButtonView e) {
        if (e != null) {
            e.setLabel(this.labelProvider.labelAt(e.getId()));
            host.registerButton(e);
        }
    }

    /** The label this keyboard gives the key with this view id (for keys bound by the host itself). */
    public ButtonLabel labelAt(int id) {
        return labelProvider.labelAt(id);
    }

    /**
     * Does not check for null, unlike applyLabel. It passes the flag through to host.updateButton
     * instead of calling registerButton.
     */
    public void applyLabelWithFlag(ButtonView buttonView, boolean flag) {
        buttonView.setLabel(this.labelProvider.labelAt(buttonView.getId()));
        host.updateButton(buttonView, flag);
    }

    /**
     * Returns its argument unchanged. bindPicker's command calls it at press time, so a subclass
     * can override it to redirect the toggle to another host.
     */
    public KeyboardHost transform(KeyboardHost host) {
        return host;
    }

    public Activity getActivity() {
        return host.getHostActivity();
    }

    /**
     * Gives the key a single NORMAL-mode command after calling clear2 on it. The key is labelled
     * only when it exists in the current layout.
     */
    public final void bindRecognizer(View root) {
        ButtonView recognizerE = getActivity().findViewById(R.id.extractor_recognizer_starter_chart);
        if (recognizerE != null) {
            recognizerE.clear2();
            ButtonDescriptor recognizer = new ButtonDescriptor(ButtonMode.NORMAL, (host2, e) -> {
                // Acts on host2, the host passed in when the key is pressed, rather than on the
                // host field. Returning true reports the press as handled.
                host2.getStatus().clearStack();
                return true;
            });
            recognizerE.addCommands(recognizer);
            applyLabel(recognizerE);
        }
    }

    public final void bindPicker(View root) {
        ButtonView e = getActivity().findViewById(R.id.assistant_escaper_base_picker_procedure);
        if (e != null) {
            ArrayList<ButtonDescriptor> recognizerList = new ArrayList<>();
            // Captures this handler so that the command calls this handler's transform each time
            // the key is pressed, rather than once at bind time.
            final BaseHandler handler = this;
            recognizerList.add(new ButtonDescriptor(ButtonMode.NORMAL,
                    (host2, button) ->
                            handler.transform(host2).toggleDecimalOutput(button)));
            // Installs a one-element command list, so the picker key has only the decimal-output
            // toggle.
            e.setCommands(recognizerList);
            applyLabel(e);
        }
    }
}
