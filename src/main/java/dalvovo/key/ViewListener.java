/*
 * Callback pair for a view changing, with an int argument, and for a view being attached.
 */
package dalvovo.key;

import android.view.View;

public interface ViewListener {
    void onViewChanged(View v, int m);

    void onViewAttached(View view);
}
