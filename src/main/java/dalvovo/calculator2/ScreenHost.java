/*
 * Extends ScreenListener with the callbacks a host needs for resume and pause, redraw, listener
 * setup and dismissal.
 */
package dalvovo.calculator2;

import dalvovo.graph3.GraphFragment;

public interface ScreenHost extends ScreenListener {
    void onResumed();

    void onPaused();

    void refreshDisplay2();

    void setListener(GraphFragment.PostAction hvActivityTimer);

    void clearSelection();

    void dismiss();
}
