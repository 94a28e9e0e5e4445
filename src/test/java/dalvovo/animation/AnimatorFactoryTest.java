/*
 * Builds a circular reveal on a view attached to a live Robolectric activity and forces several
 * garbage collections. It then starts the reveal and expects it to be running.
 */
package dalvovo.animation;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A circular reveal made now can be started later, after a garbage collection. */
@RunWith(RobolectricTestRunner.class)
public class AnimatorFactoryTest {

    @Test
    public void revealStartedAfterACollectionRuns() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        BaseAnimator reveal = AnimatorFactory.createCircularReveal(view, 0, 0, 0f, 100f);
        // Five gc requests with short sleeps give a collection a fair chance to happen, since a
        // single System.gc call is only a hint.
        for (int i = 0; i < 5; i++) {
            System.gc();
            Thread.sleep(20);
        }

        reveal.start();

        assertTrue(reveal.isRunning());
    }
}
