/*
 * Provides the three usual view constructors, each passing straight to the result-display base
 * class, and a static factory for a state-dependent background. The factory keeps no state, so the
 * same background can be built for the entry view and for the row's label.
 */
package scientific.calculator.es991.es115.es300.view.display;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.core.graphics.ColorUtils;

import dalvovo.util3.UiUtils;

/**
 * The entry slot of a list row: a result display (the fx-880 list editor takes it as one) that can be selected. Its state drawable
 * also marks the row's label when that is selected.
 */
public class EntryDisplayView extends ProgrammerScalerChartMachineConsolidator {

    public EntryDisplayView(Context context) {
        super(context);
    }

    public EntryDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EntryDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A background that shows the theme's primary colour, faint, while the view is selected or
     * pressed, and the given background (none when null) otherwise.
     */
    public static Drawable createStateDrawable(Context context, Drawable background) {
        // An alpha of 60 out of 255 leaves the primary colour about a quarter opaque, so the row's
        // content stays readable under the highlight.
        int highlight = ColorUtils.setAlphaComponent(UiUtils.getPrimaryThemeColor(context), 60);
        // StateListDrawable uses the first state set that matches the view's states. The empty set
        // matches every view, so it must be added last, or it would hide the selected and pressed
        // entries.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(highlight));
        states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(highlight));
        // ColorDrawable(0) is fully transparent, so with no background given, an unselected row
        // shows whatever is behind it.
        states.addState(new int[]{}, background != null ? background : new ColorDrawable(0));
        return states;
    }
}
