/*
 * A vertical scroll container that leaves touches with two or more fingers to its children while
 * zoom is on, and forwards scroll changes to an optional listener. After each layout it picks its
 * layer type from its own width compared with the screen width. An exception raised while the base
 * class decides on interception is turned into a plain no-intercept.
 */
package scientific.calculator.es991.es115.es300.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import dalvovo.listener.ScrollChangeListener;
import dalvovo.view.ScrollTarget;

/**
 * Vertical ScrollView that lets multi-touch gestures through when zoom is enabled
 */
public class VerticalScrollTarget extends ScrollView implements ScrollTarget {
    /**
     * Captured during field initialization, right after the base constructor returns, and restored
     * by onLayout whenever the view is narrow enough.
     */
    public final int                originalLayerType = getLayerType();
    public        ScrollChangeListener scrollListener = null;
    public        boolean enableZoom = true;
    public        String  marker = "V29ya2VyQWdlbnQ=";

    public VerticalScrollTarget(Context context) {
        super(context);
    }

    public VerticalScrollTarget(Context context, AttributeSet set) {
        super(context, set);
    }

    public VerticalScrollTarget(Context context, AttributeSet set, int style) {
        super(context, set, style);
    }

    @Override
    public void fullScroll2(int v, int h) {
        // Only the vertical direction v is used and h is ignored.
        fullScroll(v);
    }

    @Override
    public boolean containsView(View v) {
        for (int i = 0, end = getChildCount(); i < end; i++)
            if (getChildAt(i) == v)
                return true;
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (enableZoom && event.getPointerCount()>=2)
            //Disable scrolling if pointer count >=2
            return false;
        // A thrown exception counts as not intercepting, so the event goes on to the children.
        try {
            return super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Example: on a 1080 px wide screen, a view 400 px wide gives 1200 > 1080 and a software
        // layer; at 300 px wide, 900 does not exceed 1080 and the captured layer type comes back.
        // The check reruns on every layout pass.
        final int sw = getContext().getResources().getDisplayMetrics().widthPixels;
        //Wide content falls back to a software layer
        if (3 * getWidth() > sw)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        else
            setLayerType(this.originalLayerType, null);
    }

    @Override
    public void onScrollChanged(int l, int t, int pl, int pt) {
        super.onScrollChanged(l, t, pl, pt);
        if (scrollListener != null)
            scrollListener.onScrollChanged(l, t, pl, pt);
    }

    public void setEnableZoom(boolean enZ) {
        enableZoom = enZ;
    }

    public void setScrollChangeListener(ScrollChangeListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
