/*
 * Turns flings over its children into swipe callbacks while gestures are enabled and a listener is
 * set. onInterceptTouchEvent feeds every touch to a GestureDetector, so the children keep getting
 * events until a fling has been classified. After that, interception takes the gesture: the keys
 * receive a cancel, and the remaining events come to onTouchEvent. Each gesture starts with
 * onGestureStarted on the down event and ends with onGestureEnded on up or cancel.
 */
package scientific.calculator.es991.es115.es300.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;


/**
 * The keypad's key area (id embellisher_homogenizer_stream of the keyboard layouts): a vertical
 * layout of key rows that, when gestures are enabled, reports swipes made over the keys to its
 * listener (the keyboard fragment moves the cursor). Taps still reach the keys; a swipe is taken
 * from them once it is recognised.
 */
public class ContextCoder extends LinearLayout {
    /**
     * This is the minimum travel along the main axis, in dp, for a fling to count, and the
     * constructor scales it by the screen density. For example, at density 2.0 a swipe must move
     * 96 pixels.
     */
    private static final int MIN_DISTANCE_DP = 48;

    private boolean gestureEnabled;
    private dalvovo.keypad.KeypadSwipeListener listener;
    private final GestureDetector detector;
    /**
     * onFling sets this and each ACTION_DOWN clears it. onInterceptTouchEvent returns it, which is
     * what takes the gesture away from the keys.
     */
    private boolean swiped;

    public ContextCoder(Context context) {
        this(context, null);
    }

    public ContextCoder(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float minDistance = MIN_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 can be null when the detector did not see the down event. Without a listener,
                // there is no one to report the swipe to.
                if (e1 == null || listener == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // The larger axis decides the direction, and a tie counts as horizontal. For
                // example, at density 1 a fling with dx -120 and dy 40 is a left swipe, since 120
                // is at least 40 and at least 48.
                if (Math.abs(dx) >= Math.abs(dy)) {
                    if (Math.abs(dx) < minDistance) {
                        return false;
                    }
                    if (dx < 0) {
                        listener.onSwipeLeft();
                    } else {
                        listener.onSwipeRight();
                    }
                } else {
                    if (Math.abs(dy) < minDistance) {
                        return false;
                    }
                    // Screen y grows downwards, so a negative dy means the finger moved up.
                    if (dy < 0) {
                        listener.onSwipeUp();
                    } else {
                        listener.onSwipeDown();
                    }
                }
                // This is set only after a callback has run. A fling that is too short leaves it
                // false, so the keys still get the touch.
                swiped = true;
                return true;
            }
        });
    }

    public void setGestureEnable(boolean enabled) {
        gestureEnabled = enabled;
    }

    public void setOnScrollListener(dalvovo.keypad.KeypadSwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With gestures disabled or no listener, the default is used and touch handling is that of
        // a plain LinearLayout.
        if (!gestureEnabled || listener == null) {
            return super.onInterceptTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            swiped = false;
            listener.onGestureStarted();
        }
        // The detector sees every event of the gesture, including those the keys go on to handle.
        // A fling that starts on a key is therefore still measured from its down event.
        detector.onTouchEvent(ev);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            listener.onGestureEnded();
        }
        return swiped;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // This is reached when no child took the down event, or after interception. Returning true
        // keeps the rest of the gesture coming here.
        if (gestureEnabled && listener != null) {
            detector.onTouchEvent(ev);
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                listener.onGestureEnded();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
