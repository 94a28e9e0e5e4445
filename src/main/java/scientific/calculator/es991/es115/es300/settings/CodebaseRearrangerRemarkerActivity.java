/*
 * Applies the user's theme, then fills the screen's content area with a fresh CommandListFragment.
 */
package scientific.calculator.es991.es115.es300.settings;

import android.os.Bundle;

import dalvovo.commands.CommandListFragment;
import dalvovo.styleables.HostActivity;

/**
 * The keymap editor that the keyboard settings page opens (its "shortcut_keymap" entry): the
 * hardware-keyboard shortcuts of the current keyboard type, in one CommandListFragment.
 */
public class CodebaseRearrangerRemarkerActivity extends HostActivity {

    @Override
    public String getScreenName() {
        return "KeymapActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This must stay before super.onCreate, which is the point after which the activity's
        // views and fragments start to be created.
        prepareTheme();
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start, so after recreation the restored fragment
        // is kept.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new CommandListFragment())
                    .commit();
        }
    }
}
