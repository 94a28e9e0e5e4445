/*
 * Holds Disposable entries, added through its public list, and disposes them together, last added
 * first.
 */
package dalvovo.viewtag;

import java.util.ArrayList;

public final class DisposableList {
    public final ArrayList<Disposable> listeners = new ArrayList();

    // Disposes in reverse order of registration.
    public final void dispose() {
        int i = this.listeners.size() - 1;
        // For an empty list i is -1, so the loop body never runs.
        if (0 <= i) {
            do {
                Disposable disposable = (Disposable)this.listeners.get(i);
                disposable.dispose();
                --i;
            } while(0 <= i);

        }
    }
}
