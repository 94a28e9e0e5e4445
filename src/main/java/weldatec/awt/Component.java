/*
 * Adapts an Android View into a component that turns touch, mouse-wheel, pinch and focus input
 * into its own event objects and hands them to listeners. Each listener kind is kept as one field;
 * each add call merges the new listener into it through CompositeHandler, so many listeners can be
 * registered. Touch events pass first to a ScaleGestureDetector whose inner ScaleListener reports
 * pinches as scroll events and clears the tracked pointer, so an ended pinch produces no release.
 * Drawing wraps the Canvas in a CanvasGraphics and calls paintWith, which is empty here and meant
 * to be overridden.
 */
package weldatec.awt;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import dalvovo.graphics.CanvasGraphics;
import android.graphics.Color;
import dalvovo.graphics.Graphics;
import android.graphics.Point;
import dalvovo.graphics.Rectangle;
import dalvovo.event.FocusEvent;
import dalvovo.event.FocusListener;
import dalvovo.event.TouchListener;
import dalvovo.event.MoveListener;
import dalvovo.event.ScrollEvent;
import dalvovo.event.ScrollListener;
import dalvovo.event.CompositeHandler;
import dalvovo.event.TouchEvent;

public class Component extends View {

    /**
     * Set to true by the first non-null listener added of any kind.
     */
    public boolean hasListeners = false;
    public transient FocusListener focusListener;
    public transient TouchListener touchListener;
    public transient MoveListener moveListener;
    public transient ScrollListener scrollListener;
    public PropertyChangeSupport changeSupport;
    public Rectangle bounds = new Rectangle(0, 0, 0, 0);
    /**
     * Guards changeSupport; the add methods instead lock on the component itself.
     */
    public transient Object lock = new Object();

    public Component(Context context) {
        super(context);
        setup(context);
    }

    public Component(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public Component(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    /**
     * Turns a pinch into a stream of scroll events, one for each span change larger than the
     * threshold.
     */
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public float lastSpan;
        // Minimum change in span required to report a change in scale
        public float spanThreshold;

        public ScaleListener(Context context) {
            // 5 dp converted to pixels, e.g. 10 px on a display with density 2.
            this.spanThreshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    5,
                    context.getResources().getDisplayMetrics());
        }

        public final boolean isSpanChanged(ScaleGestureDetector detector) {
            final float span = detector.getCurrentSpan();
            // Compare the amount space between the two pointers to a minimum threshold
            return Math.abs(lastSpan - span) > spanThreshold;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (isSpanChanged(detector)) {
                final float scale = detector.getScaleFactor();
                final float focusX = detector.getFocusX();
                final float focusY = detector.getFocusY();
                ScrollListener mouseWheelListener = scrollListener;
                if (mouseWheelListener != null) {
                    // Spreading the fingers gives -1 and pinching in gives 1, matching the sign a
                    // mouse wheel gets in onGenericMotionEvent for a positive and negative
                    // vertical scroll.
                    mouseWheelListener.scrolled(new ScrollEvent(Component.this,
                            507,
                            System.currentTimeMillis(),
                            0,
                            (int) focusX, (int) focusY,
                            0,
                            false,
                            0, 1, scale > 1 ? -1 : 1));
                }

                // Forget the active pointer so no release is reported after the pinch
                activePointerId = MotionEvent.INVALID_POINTER_ID;

                // Get the new span for future comparisons
                lastSpan = detector.getCurrentSpan();
            }

            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            lastSpan = detector.getCurrentSpan();
            return true;
        }
    }

    private void setup(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(context));
        // The listener field is read once into a local so a concurrent add cannot swap it between
        // the null check and the call.
        setOnFocusChangeListener((v, hasFocus) -> {
            FocusListener l = focusListener;
            if (l != null) {
                if (hasFocus) {
                    l.focusGained(new FocusEvent(Component.this, 1004));
                } else {
                    l.focusLost(new FocusEvent(Component.this, 1005));
                }
            }
        });
    }

    public synchronized void addFocusListener(FocusListener fl) {
        if (fl == null) {
            return;
        }
        // A null argument is ignored above, so the composed listener never gains a null member;
        // the same holds for the other three add methods.
        focusListener = CompositeHandler.composeFocusListeners(focusListener, fl);
        hasListeners = true;
    }

    public synchronized void addTouchListener(TouchListener mcl) {
        if (mcl == null) {
            return;
        }
        touchListener = CompositeHandler.composeTouchListeners(touchListener, mcl);
        hasListeners = true;
    }

    public synchronized void addMoveListener(MoveListener ml) {
        if (ml == null) {
            return;
        }
        moveListener = CompositeHandler.composeMoveListeners(moveListener, ml);
        hasListeners = true;
    }

    public synchronized void addScrollListener(ScrollListener msl) {
        if (msl == null) {
            return;
        }
        scrollListener = CompositeHandler.composeScrollListeners(scrollListener, msl);
        hasListeners = true;
    }


    public void notifyPropertyChanged(String property, Object old, Object current) {
        PropertyChangeSupport changeSupport;
        synchronized (getObjectLock()) {
            // The reference is copied under the lock so listeners are called without holding it.
            changeSupport = this.changeSupport;    // Avoid locking whilst notifying listeners
        }

        if (changeSupport == null) {
            return;
        }
        // Equal non-null old and new values fire nothing; a null on either side always fires.
        if (old != null && current != null && old.equals(current)) {
            return;
        }
        changeSupport.firePropertyChange(property, old, current);
    }


    public Rectangle getBounds() {
        // The same Rectangle is reused and overwritten on every call, with left and top relative
        // to the parent.
        bounds.setBounds(getLeft(), getTop(), getWidth(), getHeight());
        return bounds;
    }


    public Point getScreenLocation() {
        int[] location = new int[2];
        super.getLocationOnScreen(location);
        return new Point(location[0], location[1]);
    }


    public Object getObjectLock() {
        return lock;
    }


    public PropertyChangeListener[] getPropertyChangeListeners() {
        synchronized (getObjectLock()) {
            if (changeSupport != null) {
                return changeSupport.getPropertyChangeListeners();
            }
            // An empty array, never null, when no support object exists.
            return new PropertyChangeListener[0];
        }
    }


    public void paintWith(Graphics g) {
    }


    public void redraw() {
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paintWith(new CanvasGraphics(canvas));
    }

    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public ScaleGestureDetector scaleDetector;

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onGenericMotionEvent(event);
        }
        // Every generic motion event is consumed while enabled, including actions other than
        // scrolling.
        switch(event.getAction()) {
            case MotionEvent.ACTION_SCROLL:
                final float scroll = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
                ScrollListener mouseWheelListener = scrollListener;
                if (mouseWheelListener != null) {
                    mouseWheelListener.scrolled(new ScrollEvent(Component.this,
                            507,
                            System.currentTimeMillis(),
                            0,
                            (int)event.getX(), (int)event.getY(),
                            0,
                            false,
                            0, 1, scroll > 0 ? -1 : 1));
                }
                return true;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        final int action;
        final int pointerIndex;
        // The detector sees each event before the switch, so a pinch can clear activePointerId
        // before the release below is checked.
        scaleDetector.onTouchEvent(event);

        action = event.getAction();

        // getAction is not masked, so secondary-pointer down and up actions match no case and are
        // only consumed.
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // A press is reported only for a single-pointer down. The pointer id is recorded
                // for every single-pointer down, and drags and releases look up that id.
                if (event.getPointerCount() == 1) {
                    activePointerId = event.getPointerId(0);
                    TouchListener fcl = touchListener;
                    if (fcl != null) {
                        fcl.touchPressed(new TouchEvent(this, 501,
                                System.currentTimeMillis(),
                                0,
                                (int)event.getX(0), (int)event.getY(0),
                                0,
                                false,
                                1));
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (moveListener != null && event.getPointerCount() == 1) {
                    // findPointerIndex returns -1 for an id that is no longer present or was
                    // cleared by a pinch, and then no move is reported.
                    pointerIndex = event.findPointerIndex(activePointerId);
                    if(pointerIndex >= 0) {
                        moveListener.touchMoved(new TouchEvent(this,
                                506,
                                System.currentTimeMillis(),
                                0,
                                (int)event.getX(pointerIndex), (int)event.getY(pointerIndex),
                                0,
                                false,
                                1));
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // The id is cleared only inside this block, so with no touch listener it stays set
                // until the next single-pointer down replaces it.
                if (activePointerId != MotionEvent.INVALID_POINTER_ID && touchListener != null &&
                        event.getPointerCount() == 1) {
                    pointerIndex = event.findPointerIndex(activePointerId);
                    if(pointerIndex >= 0) {
                        touchListener.touchReleased(new TouchEvent(this,
                                502,
                                System.currentTimeMillis(),
                                0,
                                (int)event.getX(pointerIndex), (int)event.getY(pointerIndex),
                                0,
                                false, 1));
                    }
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                }
                return true;
            }
        }
        return true;
    }


    public void setBackground(Color color) {
        // Packs the Color object into the ARGB int that setBackgroundColor takes.
        setBackgroundColor(color.toArgb());
    }

}
