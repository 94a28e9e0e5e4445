/*
 * Wires one extra-keypad key into a layout and checks what its shifted action inserts. The pad
 * given to bind is a FrameLayout holding just that key. The host is a dynamic proxy that records
 * each inserted token, and only commands in SHIFT mode are fired.
 */
package dalvovo.keypad4;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.calcbutton.HistoryObjectDownloader;

import dalvovo.expression.Token;
import dalvovo.host.FullKeyboardFragment;
import dalvovo.host.KeyboardHost;
import dalvovo.keys.ButtonDescriptor;
import dalvovo.keys.ButtonMode;
import dalvovo.operator.OperatorType;

/** The relational keys of the extra keypad put in the operators their labels show. */
@RunWith(RobolectricTestRunner.class)
public class KeypadLayoutTest {

    @Test
    public void shiftedLessKeyInsertsLessOrEqual() {
        Context context = RuntimeEnvironment.getApplication();
        HistoryObjectDownloader key = new HistoryObjectDownloader(context);
        // The key carries this id before bind runs, so the layout can match it.
        key.setId(R.id.date_fetcher_spinner_reviewer_slider);
        FrameLayout pad = new FrameLayout(context);
        pad.addView(key);
        new KeypadLayout(new FullKeyboardFragment()).bind(pad);

        List<Token> inserted = new ArrayList<>();
        KeyboardHost host = (KeyboardHost) Proxy.newProxyInstance(KeyboardHost.class.getClassLoader(),
                new Class<?>[]{KeyboardHost.class}, (proxy, method, args) -> {
                    if (method.getName().equals("insertToken")) inserted.add((Token) args[0]);
                    // Methods returning boolean get FALSE, since a proxy handler returning null
                    // for a primitive return type makes the call throw; every other method gets
                    // null.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        for (ButtonDescriptor command : key.getCommands()) {
            if (command.getMode() == ButtonMode.SHIFT) command.getAction().onAction(host, (View) key);
        }
        // Exactly one token: the shifted action inserts once and nothing else is recorded.
        assertEquals(1, inserted.size());
        assertEquals(OperatorType.OPERATOR_LESS_EQUAL, inserted.get(0).getType()); // the key shows ≤
    }
}
