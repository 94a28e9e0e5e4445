/*
 * Contract that lets callers show either dialog base from an activity, knowing only its layout id
 * and view-created hook.
 */
package dalvovo.dialog;

import android.os.Bundle;
import android.view.View;

public interface DialogHost {

    void showIn(androidx.fragment.app.FragmentActivity activity, android.view.View anchor);
    void onViewCreated(View view, Bundle savedInstanceState);
    int getLayoutRes();
}
