package dalvovo.keyboard4;

import dalvovo.host.KeyboardFragment2;
import dalvovo.keyboard.KeyboardFragmentMode;
import dalvovo.key.ViewListener;
import dalvovo.mode.Mode;

/*
 * Source of the basic types of keyboard
 */

public interface KeyboardFactory {
    KeyboardFragmentMode getType();
    /**
     * Builds the keyboard view for the given fragment and mode.
     */
    ViewListener createView(KeyboardFragment2 fragment, Mode mode);
    int getCount();
    int getCode(KeyboardFragmentMode type);
}
