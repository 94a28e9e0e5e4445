/*
 * Registers a consumer of window layout info for an activity, together with an executor for
 * delivery, and later removes it by the consumer alone.
 */
package dalvovo.window;

import android.app.Activity;

import java.util.concurrent.Executor;

import androidx.core.util.Consumer;

public interface WindowLayoutListeners {

    public void addWindowLayoutListener(Activity activity, Executor executor, Consumer<WindowLayoutInfo> consumer);

    public void removeWindowLayoutListener(Consumer<WindowLayoutInfo> consumer);
}
