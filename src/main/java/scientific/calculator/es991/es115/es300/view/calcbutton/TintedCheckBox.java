/*
 * AppCompatCheckBox whose box tint always equals its text colour. Each constructor copies the
 * colours already resolved from XML into the button tint, and both setTextColor overrides set the
 * tint right after the text colour changes. The two therefore stay equal whichever way the colour
 * is set.
 */
package scientific.calculator.es991.es115.es300.view.calcbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.core.widget.CompoundButtonCompat;

/**
 * Checkbox whose tint follows its text colour. Each setTextColor overload reapplies the tint so
 * the two stay in sync.
 */
public class TintedCheckBox extends AppCompatCheckBox {

    @SuppressWarnings("unused")
    public String encodedString = "UG9ydGFs";

    public TintedCheckBox(Context context) {
        super(context);
        applyTextTint(context);
    }

    public TintedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTextTint(context);
    }

    public TintedCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTextTint(context);
    }

    /**
     * Runs in every constructor, so the tint matches the colour resolved from the attributes.
     */
    public final void applyTextTint(Context context) {
        // getTextColors returns the whole state list, so the box changes colour across checked,
        // pressed and disabled states in the same way as the text.
        CompoundButtonCompat.setButtonTintList(this, getTextColors());
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // A single colour becomes a one-colour state list, so the box looks the same in every
        // state.
        CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(color));
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);
        CompoundButtonCompat.setButtonTintList(this, colors);
    }
}
