/*
 * A horizontal scroll container that draws in a software layer and stays out of touch handling in
 * two cases: when zoom is on and two or more fingers are down, and when its first child ends
 * before the right edge of the visible area. Through the ScrollTarget methods a caller can jump to
 * an edge along the horizontal axis and ask whether a view is a direct child.
 */
package scientific.calculator.es991.es115.es300.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import dalvovo.view.ScrollTarget;

/**
 * Horizontal ScrollView that lets multi-touch gestures through when zoom is enabled
 */
public class HorizontalScrollTarget extends HorizontalScrollView implements ScrollTarget {

    /**
     * Read on every intercept check, so setEnableZoom takes effect on the next touch event.
     */
    public boolean enableZoom = true;
    public String primaryMarker = "RXh0ZW5zaW9u";
    public String secondaryMarker = "UGl2b3RMYXllcg==";

    public HorizontalScrollTarget(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public HorizontalScrollTarget(Context context, AttributeSet set) {
        super(context, set);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public HorizontalScrollTarget(Context context, AttributeSet set, int style) {
        super(context, set, style);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void fullScroll2(int v, int h) {
        // Only h is passed to fullScroll and v is ignored; any exception thrown by the scroll is
        // dropped, so the call never fails.
        try {
            fullScroll(h);
        } catch (Exception ignored) {}
    }

    @Override
    public boolean containsView(View v) {
        // Compares direct children by identity only, so a view nested deeper returns false.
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
        // Example: a child 500 px wide, scrollX 0 and a view 600 px wide give 500 < 600, so the
        // event is not intercepted and children receive it.
        final int width = getChildAt(0).getMeasuredWidth();
        if (width < (getScrollX() + getWidth()))//Content size < ScrollWidth
            return false;
        return super.onInterceptTouchEvent(event);
    }
    public void setEnableZoom(boolean enZ) {
        enableZoom = enZ;
    }
}
