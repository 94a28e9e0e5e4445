/*
 * A ViewPager whose swipe paging can be switched off; while pagingEnabled is false it neither
 * intercepts nor handles touches, so swiping does not change pages.
 */
package scientific.calculator.es991.es115.es300.view.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class PagingControlledViewPager extends ViewPager {


    public boolean pagingEnabled = true;

    public PagingControlledViewPager(final Context context) {
        super(context);
    }

    public PagingControlledViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        // The && short-circuits, so while paging is disabled the base pager never sees the event
        // and builds no drag state from it.
        return (pagingEnabled) && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        return (pagingEnabled) && super.onTouchEvent(ev);
    }

    public void setPagingEnable(final boolean enable) {
        pagingEnabled = enable;
    }

}
