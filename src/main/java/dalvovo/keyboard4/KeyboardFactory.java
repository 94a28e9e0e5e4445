/*
 * Contract for a keyboard source: its mode type, a count, per-type integer codes and view listener
 * creation.
 */
package dalvovo.keyboard4;

import dalvovo.host.BaseKeyboardFragment;
import dalvovo.keyboard.KeyboardFragmentMode;
import dalvovo.key.ViewListener;
import dalvovo.mode.Mode;

/*
 * Source of the basic types of keyboard
 */

public interface KeyboardFactory {
    KeyboardFragmentMode getType();
    ViewListener createView(BaseKeyboardFragment fragment, Mode mode);
    int getCount();
    int getCode(KeyboardFragmentMode type);
}
