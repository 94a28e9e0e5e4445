/*
 * AppCompatToggleButton whose background drawable is recoloured with the text colour for its
 * current drawable state. textColorList holds that colour list. It is read from the XML textColor
 * attribute in the constructors, or set by either setTextColor override. refreshDrawableState
 * applies it with an SRC_IN colour filter every time the drawable state is refreshed, so checked
 * and pressed states change the background together with the text.
 */
package scientific.calculator.es991.es115.es300.view.calcbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatToggleButton;

/**
 * Toggle button whose background is tinted with its text colour for the current state.
 */
public class TintedToggleButton extends AppCompatToggleButton {

    @SuppressWarnings("unused")
    public String encodedTagA = "QmVhdXRpZmllcg==";

    @SuppressWarnings("unused")
    public String encodedTagB = "Q2hhaW4=";

    /**
     * Null until an attribute or a setTextColor call supplies it. While it is null,
     * refreshDrawableState leaves the background untouched.
     */
    public ColorStateList textColorList;

    public TintedToggleButton(Context context) {
        super(context);
        applyTextColorAttr(context, null);
    }

    public TintedToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTextColorAttr(context, attrs);
    }

    public TintedToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTextColorAttr(context, attrs);
    }

    private void applyTextColorAttr(Context context, AttributeSet attrs) {
        // Without attributes the field stays null, and no background tint is applied until
        // setTextColor is called.
        if (null != attrs) {
            int[] attrsToUse = new int[]{android.R.attr.textColor};
            TypedArray a = context.obtainStyledAttributes(attrs, attrsToUse);
            // TypedArray.getColorStateList returns null when the textColor attribute is absent, so
            // the field can stay null even when attributes are passed.
            this.textColorList = a.getColorStateList(0);
            // Applies the tint right away, before any state change.
            refreshDrawableState();
            a.recycle();
        }
    }

    @Override
    public void refreshDrawableState() {
        // super's constructor can call this before textColorList is assigned, so the null check
        // below is needed.
        super.refreshDrawableState();

        // Tint the background with the text color of the current state
        if (textColorList != null) {
            // Falls back to the default colour when no state in the list matches.
            int curColor = textColorList.getColorForState(getDrawableState(), textColorList.getDefaultColor());
            // The background must be present once a colour list has been set, because
            // getBackground() is not null-checked.
            getBackground().clearColorFilter();
            // SRC_IN keeps the drawable's alpha shape and replaces its colour. For example, if the
            // pressed state maps to red, the whole visible background turns red while pressed.
            getBackground().setColorFilter(curColor, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // A single colour is wrapped as a list, so the background tint is the same in every state.
        textColorList = ColorStateList.valueOf(color);
        // Calling refreshDrawableState directly applies the new colour at once, without waiting
        // for a state change.
        refreshDrawableState();
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);
        textColorList = colors;
        refreshDrawableState();
    }

}
