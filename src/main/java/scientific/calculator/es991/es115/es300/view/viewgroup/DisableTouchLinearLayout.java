/*
 * A linear layout that, while its disabled flag is set, claims every touch event in the intercept
 * step, so none of them reaches its children.
 */
package scientific.calculator.es991.es115.es300.view.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * LinearLayout to disable touch events
 */

public class DisableTouchLinearLayout extends LinearLayout {
    public boolean disabled;
    public String marker = "SW5qZWN0b3I=";

    public DisableTouchLinearLayout(Context context) {
        super(context);
    }

    public DisableTouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisableTouchLinearLayout(Context context, AttributeSet attrs, int defStyleAtt) {
        super(context, attrs, defStyleAtt);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When disabled is true the base intercept logic is skipped; a child already handling a
        // gesture then gets a cancel event from the framework.
        return disabled || super.onInterceptTouchEvent(event);
    }

    public void setDisable(boolean dis) {
        disabled = dis;
    }
}
