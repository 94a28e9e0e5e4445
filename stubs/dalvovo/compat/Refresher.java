/*
 * Stand-in for the unserved on-demand delivery library's compat installer, which makes newly
 * delivered modules visible to a context: nothing is ever delivered, so there is nothing to add.
 */
package dalvovo.compat;

import android.content.Context;

public class Refresher {

    private Refresher() {
    }

    public static void refresh(Context context) {
    }
}
