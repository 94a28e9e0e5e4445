/*
 * Fills the screen's content area with a GraphFragment whose arguments are a copy of the launching
 * intent's extras, and onActivityButtonClick simply finishes the screen.
 */
package scientific.calculator.es991.es115.es300.graph;

import android.os.Bundle;

import dalvovo.graph3.GraphFragment;
import dalvovo.styleables.HostActivity;

/**
 * The graph screen: hosts a {@link GraphFragment} that gets this screen's extras (document file,
 * post actions, title suffix ...) as its arguments.
 */
public class SounderSurrounderProducerHashActivity extends HostActivity {

    @Override
    public String getScreenName() {
        return "GraphActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // The fragment gets a separate Bundle from the intent's own. When the intent carries
            // no extras, it gets an empty bundle rather than null.
            Bundle arguments = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, GraphFragment.newInstance(arguments))
                    .commit();
        }
    }

    /** The graph's button shown only on this screen: back to the calculator. */
    public void onActivityButtonClick() {
        finish();
    }
}
