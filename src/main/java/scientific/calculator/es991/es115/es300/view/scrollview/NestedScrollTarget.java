/*
 * A nested-scrolling vertical container that passes every scroll position change to one optional
 * listener, set through setScrollChangeListener.
 */
package scientific.calculator.es991.es115.es300.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;
import dalvovo.listener.ScrollChangeListener;

public class NestedScrollTarget extends NestedScrollView {
    public ScrollChangeListener scrollListener = null;

    public NestedScrollTarget(Context context) {
        super(context);
    }

    public NestedScrollTarget(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
    }
    public NestedScrollTarget(Context context, AttributeSet attributeSet, int defStyleAttr){
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int pl, int pt) {
        // The base bookkeeping runs first, so the listener is called with the view already at the
        // new offsets l and t, and the previous ones in pl and pt.
        super.onScrollChanged(l, t, pl, pt);
        if (scrollListener!=null)
            scrollListener.onScrollChanged(l, t, pl, pt);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setScrollChangeListener(ScrollChangeListener _scrollListener) {
        scrollListener = _scrollListener;
    }
}
