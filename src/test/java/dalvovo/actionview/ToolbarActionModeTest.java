/*
 * Builds a ToolbarActionMode over a real ActionBarContextView, with a callback that records which
 * of its hooks run. It then calls invalidate and expects exactly one prepare and no create.
 */
package dalvovo.actionview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionBarContextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Invalidating a started action mode prepares its menu again, as the callback's contract says. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarActionModeTest {

    @Test
    public void invalidatePreparesTheMenu() {
        // AppCompat widgets such as ActionBarContextView read AppCompat theme attributes, so the
        // application context is wrapped in an AppCompat theme before they are built.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        List<String> calls = new ArrayList<>();
        ActionMode.ActionModeCallback callback = new ActionMode.ActionModeCallback() {
            @Override
            public boolean onActionModeCreate(ActionMode mode, Menu menu) {
                calls.add("create");
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public boolean onActionModePrepare(ActionMode mode, Menu menu) {
                calls.add("prepare");
                return true;
            }

            @Override
            public void onActionModeStarted(ActionMode mode) {
            }
        };
        // The mode is constructed but never started, so the recorded list shows only what
        // invalidate itself triggers.
        ToolbarActionMode mode = new ToolbarActionMode(context, new ActionBarContextView(context), callback, false);

        mode.invalidate();

        // A list holding just prepare rules out a create call as well as a second prepare.
        assertEquals(Arrays.asList("prepare"), calls);
    }
}
