package scientific.calculator.es991.es115.es300.settings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import scientific.calculator.es991.es115.es300.AppDriver;
import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.programming.ActionBalancerOptionActivity;
import scientific.calculator.es991.es115.es300.programming.UninstallerSpanToolNotification;

/** The settings screen opens on the page that its caller names: the graph page, the programming page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsPagesTest {

    @Test
    public void graphMenuSettingsOpensTheGraphPageThatClearsWorkspaces() {
        AppDriver app = AppDriver.launch();
        app.tap("action_overflow_menu").tap("Graph");
        app.tap("remarker_rewriter_remarker_hasher").tap("Settings");
        assertEquals(CondenserCaptionProcedureTopographerActivity.class, app.activity().getClass());

        app.tap("Clear all graph workspaces");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cleared), ShadowToast.getTextOfLatestToast());
    }

    /** The program editor, here opened from the premium offer's feature list, names the programming page. */
    @Test
    public void programmingMenuSettingsOpensTheProgrammingPage() {
        AppDriver app = AppDriver.launch().tap("map_canvas_performer_transmission").tap("Show status bar").tap("OK");
        Activity settings = app.activity();
        String programmable = "15. " + settings.getString(R.string.programmable);
        RecyclerView features = (RecyclerView) ((ViewGroup) app.find("custom")).getChildAt(0);
        features.scrollToPosition(features.getAdapter().getItemCount() - 1);
        app.settle();
        View row = (View) app.find(programmable).getParent();
        row.findViewById(R.id.disruptor_modulator_speaker_philosophy).performClick();
        app.settle();
        assertEquals(UninstallerSpanToolNotification.class, app.activity().getClass());

        app.tap("Editor").tap("More options").tap(settings.getString(R.string.settings_04));
        assertEquals(CondenserCaptionProcedureTopographerActivity.class, app.activity().getClass());
        app.tap(settings.getString(R.string.pref_title_editor_theme));
        assertEquals(ActionBalancerOptionActivity.class, app.activity().getClass());
    }
}
