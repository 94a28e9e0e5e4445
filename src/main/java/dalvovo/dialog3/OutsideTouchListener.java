package dalvovo.dialog3;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Forwards touches outside the inset dialog content to the dialog.
 */
public class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    /**
     * Only the left and top insets are kept, because the right and bottom edges follow from the
     * content's width and height.
     */
    public OutsideTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        this.left = insets.left;
        this.top = insets.top;

        ViewConfiguration viewConfiguration = ViewConfiguration.get(dialog.getContext());
        this.touchSlop = viewConfiguration.getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        View dialogContainerView = view.findViewById(android.R.id.content);

        // Bounds of the dialog content. Account for left/top insets applied to the
        // dialog view.
        int left = dialogContainerView.getLeft() + this.left;
        // Shifting keeps the content size: left 0, width 300 and inset 24 give bounds from 24 to
        // 324.
        int right = left + dialogContainerView.getWidth();
        int top = dialogContainerView.getTop() + this.top;
        int bottom = top + dialogContainerView.getHeight();

        boolean isTouchOutsideDialog =
                !new RectF(left, top, right, bottom).contains(motionEvent.getX(), motionEvent.getY());

        if (isTouchOutsideDialog) {
            MotionEvent dialogEvent = MotionEvent.obtain(motionEvent);
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Report the release as an outside touch.
                dialogEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            // This overrides the action set above, so before P every outside event, including the
            // release, is sent as a down.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // On older platforms, send a down event just beyond the window touch slop.
                dialogEvent.setAction(MotionEvent.ACTION_DOWN);
                // With a slop of 16 pixels the event lands at (-17, -17).
                dialogEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
            }
            view.performClick();
            return dialog.onTouchEvent(dialogEvent);
        }
        // Touches inside the content return false and reach normal view handling.
        return false;
    }
}
