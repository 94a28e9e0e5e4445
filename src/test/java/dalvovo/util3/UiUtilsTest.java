package dalvovo.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import scientific.calculator.es991.es115.es300.R;

@RunWith(RobolectricTestRunner.class)
public class UiUtilsTest {

    private ActivityController<AppCompatActivity> controller() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_AppCompat_Light);
        return controller.create().start().resume().visible();
    }

    @Test
    public void aToastNeedsAContextATextAndALiveActivity() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(UiUtils.showToast(null, "x", Toast.LENGTH_SHORT));
        assertFalse(UiUtils.showToast(context, null, Toast.LENGTH_SHORT));
        assertFalse(UiUtils.showToastResource(null, R.string.app_name, Toast.LENGTH_SHORT));
        assertNull(ShadowToast.getLatestToast());

        AppCompatActivity finishing = controller().get();
        finishing.finish();
        assertFalse(UiUtils.showToast(finishing, "late", Toast.LENGTH_SHORT));
        assertNull(ShadowToast.getLatestToast());

        assertTrue(UiUtils.showToast(context, "shown", Toast.LENGTH_SHORT));
        assertEquals("shown", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void disableBrieflyEnablesTheViewAgainAfterAtLeast300Ms() {
        AppCompatActivity activity = controller().get();
        View view = new View(activity);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        UiUtils.disableBriefly(view);
        assertFalse(view.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertFalse(view.isEnabled());
        int animationTime = activity.getResources().getInteger(android.R.integer.config_mediumAnimTime);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(animationTime, 300) - 299));
        assertTrue(view.isEnabled());
    }

    @Test
    public void nestedChildrenChangeButTheGroupItselfDoesNot() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout outer = new LinearLayout(context);
        FrameLayout inner = new FrameLayout(context);
        View leaf = new View(context);
        inner.addView(leaf);
        outer.addView(inner);
        UiUtils.updateNestedContentAccessibility(false, outer);
        assertTrue(outer.isEnabled());
        assertFalse(inner.isEnabled());
        assertFalse(leaf.isEnabled());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dpToPxTruncatesTowardZero() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(1, UiUtils.dpToPx(context, 1f));
        assertEquals(2, UiUtils.dpToPx(context, 1.5f));
    }

    @Test
    public void aDialogIsShownOnlyForALiveActivity() {
        assertFalse(UiUtils.showDialogIfActive(null, null));

        AppCompatActivity finishing = controller().get();
        finishing.finish();
        assertFalse(UiUtils.showDialogIfActive(finishing, new AlertDialog.Builder(finishing).setMessage("m").create()));

        AppCompatActivity activity = controller().get();
        Dialog dialog = new AlertDialog.Builder(activity).setMessage("m").create();
        assertTrue(UiUtils.showDialogIfActive(activity, dialog));
        assertTrue(dialog.isShowing());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }
}
