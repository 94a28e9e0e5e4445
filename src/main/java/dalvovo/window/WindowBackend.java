/*
 * Builds the backend that delivers window layout info to an activity as a flow. Companion.create
 * prefers listeners on the window extensions layout component. It uses
 * FallbackWindowLayoutListeners when that component is null or loading it throws. The listeners
 * are wrapped in an ExtensionWindowBackend on the main executor, and the result passes through the
 * current decorator, by default the no-op one.
 */
package dalvovo.window;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.window.extensions.layout.WindowLayoutComponent;

import dalvovo.flow.Flow;
import dalvovo.reflect.ClassReflection;

public interface WindowBackend {
    public Flow<WindowLayoutInfo> windowLayoutInfoFlow(Activity activity);

    public static WindowBackend create(final Context context) { return companion.create(context); }

    public static final class Companion {
        public static final boolean DEBUG = false;
        public static final Companion INSTANCE = new Companion();

        public static final String TAG;
        public static BackendDecorator backendDecorator;

        public final WindowBackend create(Context context) {
            ExtensionWindowBackend windowBackend = new ExtensionWindowBackend(
                    MainExecutor.INSTANCE,
                    createExtensionBackend(context));
            // backendDecorator is a public static field, so replacing it changes what every later
            // create call returns.
            return backendDecorator.decorate(windowBackend);
        }

        public final WindowLayoutListeners createExtensionBackend(Context context) {
            WindowLayoutListeners extensionBackend = null;
            try {
                WindowLayoutComponent windowLayoutComponent =
                        WindowExtensionsLoader.INSTANCE.getWindowLayoutComponent();
                if (windowLayoutComponent != null) {
                    extensionBackend = new ExtensionWindowLayoutListeners(windowLayoutComponent);
                }
            } catch (Throwable error) {
                if (DEBUG) Log.d(TAG, "Failed to load WindowExtensions");
            }
            if (extensionBackend == null) {
                extensionBackend = FallbackWindowLayoutListeners.INSTANCE.create(context);
            }
            return extensionBackend;
        }

        static {
            // Sets the log tag and default decorator when Companion is first initialized.
            TAG = ClassReflection.classOf(WindowBackend.class).getSimpleName();
            backendDecorator = NoOpBackendDecorator.INSTANCE;
        }
    }

    public static Companion companion = Companion.INSTANCE;
}
