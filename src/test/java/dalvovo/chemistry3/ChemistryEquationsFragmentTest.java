/*
 * Adds a ChemistryEquationsFragment created with null arguments to a bare activity and gives it an
 * EquationMatcher over a one-equation JSON set. It then types H2 into the search field and waits
 * for the adapter to list the single match.
 */
package dalvovo.chemistry3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.chemistry2.ChemistryLoader;

@RunWith(RobolectricTestRunner.class)
public class ChemistryEquationsFragmentTest {

    /**
     * Holds one equation, id 7, with a single English entry whose equation text contains H2, so
     * exactly one match is expected.
     */
    private static final String EQUATIONS = "{\"equations\":{\"7\":{\"id\":7,\"equation\":\"2H2+O2=2H2O\","
            + "\"languages\":{\"en\":{\"id\":1,\"equationId\":\"7\",\"process\":\"burning\",\"other\":\"\","
            + "\"phenomenon\":\"water forms\",\"categories\":[\"synthesis\"],\"conditions\":{}}}}}}";

    /** Arguments without an id list leave the fragment in search mode: typing lists the matches. */
    @Test
    public void typingSearchesWhenTheArgumentsHoldNoIdList() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChemistryEquationsFragment fragment = ChemistryEquationsFragment.newInstance(null);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        ChemistryEquationsFragment.setSearcher(fragment, new EquationMatcher(ChemistryLoader.loadEquations(
                new ByteArrayInputStream(EQUATIONS.getBytes(StandardCharsets.UTF_8)))));

        ((EditText) activity.findViewById(R.id.pumper_concatenator_alignment_terminal)).setText("H2");
        ConditionsAdapter adapter = ChemistryEquationsFragment.getAdapter(fragment);
        // Polls up to 50 times, 50 ms apart (about 2.5 s in all), and idles the main looper each
        // time so results posted back to it are delivered. It stops as soon as the adapter has any
        // item.
        for (int i = 0; i < 50 && adapter.getItemCount() == 0; i++) {
            Thread.sleep(50); // the search runs off the main thread
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, adapter.getItemCount());
    }
}
