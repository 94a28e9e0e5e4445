/*
 * A bordered view that holds an expression in its own variable object and shows it through the
 * inherited display methods. Each constructor first creates an anonymous variable, then, outside
 * the layout editor, replaces the background with a state list built from the current background,
 * a theme-coloured outline and a theme ripple. Every setValue overload writes the variable before
 * handing the same value to displayInput or displayExpression. setVariable swaps in another
 * variable and shows its current value.
 */
package scientific.calculator.es991.es115.es300.view.display;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import java.util.EnumSet;
import java.util.Map;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Variable;
import dalvovo.expression5.ExpressionList;
import dalvovo.layout.BuildFlag;
import androidx.appcompat.content.res.AppCompatResources;
import dalvovo.result.Result;
import dalvovo.util3.UiUtils;

public class IntervalLoggerValueEnumerator extends PlatformVisualizerAddressRescuer {
    public String titleKey = "T3BlcmF0aW9u";
    public String captionKey = "SG9zdA==";

    public BaseExpression variable;

    public IntervalLoggerValueEnumerator(Context context) {
        super(context);
        // The variable is created before anything else, so setValue never meets a null variable on
        // a freshly built view.
        initVariable();
        // In the layout editor the superclass background is left as is.
        if (!isInEditMode()) {
            setBackground(createBackgroundDrawable(context));
        }
    }

    public IntervalLoggerValueEnumerator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVariable();
        if (!isInEditMode()) {
            setBackground(createBackgroundDrawable(context));
        }
    }

    public IntervalLoggerValueEnumerator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initVariable();
        if (!isInEditMode()) {
            setBackground(createBackgroundDrawable(context));
        }
    }

    public final void initVariable(){
        // The name is this view's identity hash as decimal text, for example "48213977". Two live
        // views usually differ, but identity hashes are not guaranteed unique.
        this.variable = Variable.anonymousVariable(String.valueOf(System.identityHashCode(this)));
    }
    public BaseExpression getVariable() {
        return variable;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setValue(Result result){
        // The result's inputs are stored and then displayed, and a null result throws here.
        variable.setValue(result.getInputs());
        displayInput(result.getInputs());
    }

    /**
     * 设置Expression同时，也设置该ExpressionLayout的value
     */
    public void setValue(ExpressionList expression) {
        // The null flags and characteristic values are passed through unchanged.
        setValue(expression, null, null);
    }

    /**
     * 设置Expression同时，也设置该ExpressionLayout的value
     */
    public void setValue(ExpressionList expression, EnumSet<BuildFlag> forcedFlags,
                         Map<String, ExpressionList> characteristicValues) {
        // The variable is written before display, so getVariable already holds the new expression
        // even if displayExpression throws.
        variable.setValue(expression);
        displayExpression(expression, forcedFlags, characteristicValues);
    }

    public void setVariable(BaseExpression variable) {
        // The object is kept as given rather than copied, and a null argument throws at getValue
        // on the next line.
        this.variable = variable;
        displayInput(this.variable.getValue());
    }

    @Override
    public String toString() {
        // The expression text is appended straight after the superclass description, with no
        // separator.
        return super.toString() + this.getExpression().toString();
    }


    public final Drawable createBackgroundDrawable(Context context) {
        int strokeWidth = UiUtils.dpToPx(context, 2.0F); // Stroke width in pixels

        int cornerRadius = UiUtils.dpToPx(context, 2.0F);   // Corner radius in pixels

        // Create the shape drawable
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setColor(Color.TRANSPARENT); // Transparent fill
        shapeDrawable.setCornerRadius(cornerRadius);
        shapeDrawable.setStroke(strokeWidth, UiUtils.getPrimaryThemeColor(context)); // Theme primary stroke

        // Current background
        Drawable originalDrawable = this.getBackground();

        // Ripple drawable from the theme's rippleBackground attribute
        final Drawable rippleDrawable;
        TypedValue outValue = new TypedValue();
        // If the theme lacks rippleBackground, the pressed entry gets a null drawable.
        if (this.getContext().getTheme().resolveAttribute(
                R.attr.rippleBackground, outValue, true)) {
            rippleDrawable = AppCompatResources.getDrawable(context, outValue.resourceId);
        } else {
            rippleDrawable = null;
        }

        // Create StateListDrawable
        StateListDrawable stateDrawable = new StateListDrawable();
        // StateListDrawable picks the first matching state. The default entry matches only while
        // the view is neither selected nor pressed, so the selected and pressed entries apply
        // then, with selected winning over pressed.
        stateDrawable.addState(new int[]{-android.R.attr.state_selected, -android.R.attr.state_pressed}, originalDrawable); // Default state
        stateDrawable.addState(new int[]{android.R.attr.state_selected}, shapeDrawable);   // Selected state
        stateDrawable.addState(new int[]{android.R.attr.state_pressed}, rippleDrawable); // Pressed state

        return stateDrawable;
    }
}
