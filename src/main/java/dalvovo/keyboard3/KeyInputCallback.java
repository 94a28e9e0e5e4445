/*
 * Callback for key presses by index, for clearing, and for supplying the keyboard view.
 */
package dalvovo.keyboard3;

import android.view.View;

public interface KeyInputCallback {
    void onKeyPressed(int keyIndex);

    void onClear();

    View getKeyboardView();
}
