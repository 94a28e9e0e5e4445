/*
 * Page with two expression inputs bound to the left and right sides of a numeric solve. bindViews
 * must run first: it finds both inputs, binds their variables and wires click-to-focus. onLoad
 * then shows their stored values and focuses the left side. Up, down and back move focus between
 * the two inputs, and entered results go to whichever input has focus. Focus is also mirrored to
 * the fragment as its active input.
 */
package dalvovo.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.display.IntervalLoggerValueEnumerator;

import dalvovo.display4.CalculatorFragment;
import dalvovo.expression5.ExpressionList;
import dalvovo.result.Result;
import dalvovo.settings2.AppPreferences;
import dalvovo.statistics.VariableFactory;
import dalvovo.view.ScrollTarget;

public final class DualInputPage extends BasePage {

    public String primaryLabel = "UmVsYXRpb24=";
    public String secondaryLabel = "UmVmZXJlbmNl";
    private IntervalLoggerValueEnumerator lhsInput;
    private IntervalLoggerValueEnumerator rhsInput;
    private IntervalLoggerValueEnumerator focusedInput;
    private TextView displayLabel;

    public DualInputPage(CalculatorFragment calculatorFragment) {
        super(calculatorFragment);
    }

    /**
     * Static entry points used by the anonymous click listeners in bindViews to reach the private
     * focus method and fields.
     */
    public static void focus(DualInputPage dualInputPage, IntervalLoggerValueEnumerator input) {
        dualInputPage.setFocusedInput(input);
    }

    public static IntervalLoggerValueEnumerator lhsInputOf(DualInputPage dualInputPage) {
        return dualInputPage.lhsInput;
    }

    public static IntervalLoggerValueEnumerator rhsInputOf(DualInputPage dualInputPage) {
        return dualInputPage.rhsInput;
    }

    /**
     * The fragment is only told when the active input actually changes, and its selected input is
     * then cleared.
     */
    private void setFocusedInput(IntervalLoggerValueEnumerator input) {
        this.focusedInput = input;
        if (this.fragment.getActiveInput() != input) {
            this.fragment.setActiveInput(input);
            this.fragment.setSelectedInput(null);
        }
    }

    @Override // dalvovo.list.BasePage
    public void onLoad() {
        super.onLoad();
        this.lhsInput.displayInput(this.lhsInput.getVariable().getValue());
        this.rhsInput.displayInput(this.rhsInput.getVariable().getValue());
        setFocusedInput(this.lhsInput);
    }

    @Override // dalvovo.list.BasePage
    public boolean isInteractive() {
        return true;
    }

    @Override // dalvovo.list.BasePage
    public boolean moveUp() {
        IntervalLoggerValueEnumerator input = this.focusedInput;
        if (input != null && input.getCursorIndex() > 0) {
            return false;
        }
        if (this.focusedInput == this.rhsInput) {
            setFocusedInput(this.lhsInput);
        }
        return true;
    }

    @Override // dalvovo.list.BasePage
    public boolean moveDown() {
        IntervalLoggerValueEnumerator input = this.focusedInput;
        if (input != null && input.getCursorIndex() < this.focusedInput.getExpression().size()) {
            return false;
        }
        if (this.focusedInput == this.lhsInput) {
            setFocusedInput(this.rhsInput);
        }
        return true;
    }

    @Override // dalvovo.list.BasePage
    public boolean onInput(ExpressionList command) {
        return true;
    }

    @Override // dalvovo.list.BasePage
    public boolean enterValue(Result result) {
        if (isAttached()) {
            IntervalLoggerValueEnumerator input = this.focusedInput;
            if (input != null) {
                input.setValue(result);
            }
            return true;
        }
        return super.enterValue(result);
    }

    @Override // dalvovo.list.BasePage
    public void onStop() {
        // Both inputs refresh their formulas after the base stop handling.
        super.onStop();
        this.lhsInput.refreshFormula();
        this.rhsInput.refreshFormula();
    }

    @Override // dalvovo.list.BasePage
    public void bindViews(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        super.bindViews(layoutInflater, viewGroup);
        IntervalLoggerValueEnumerator lhs = (IntervalLoggerValueEnumerator) viewGroup.findViewById(R.id.splitter_instruction_formulator);
        this.lhsInput = lhs;
        lhs.setVariable(VariableFactory.getNumSolveLhs());
        this.lhsInput.setScrollView((ScrollTarget) viewGroup.findViewById(R.id.carrier_user_clusterer_cluster));
        this.lhsInput.setCursorEnable(false);
        this.lhsInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DualInputPage.focus(DualInputPage.this, DualInputPage.lhsInputOf(DualInputPage.this));
            }
        });
        IntervalLoggerValueEnumerator rhs = (IntervalLoggerValueEnumerator) viewGroup.findViewById(R.id.descriptor_manager_analysis_conjugator);
        this.rhsInput = rhs;
        rhs.setVariable(VariableFactory.getNumSolveRhs());
        this.rhsInput.setScrollView((ScrollTarget) viewGroup.findViewById(R.id.carrier_user_clusterer_cluster));
        this.rhsInput.setCursorEnable(false);
        this.rhsInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DualInputPage.focus(DualInputPage.this, DualInputPage.rhsInputOf(DualInputPage.this));
            }
        });
        this.displayLabel = (TextView) viewGroup.findViewById(R.id.compensator_freezer_decipherer);
    }

    @Override // dalvovo.list.BasePage
    public void applyTextSize(AppPreferences appPreferences) {
        super.applyTextSize(appPreferences);
        int colorDepth = appPreferences.getFontSize();
        this.lhsInput.setTextSize((float) colorDepth);
        this.rhsInput.setTextSize((float) colorDepth);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the label is sized in raw pixels from the same
        // font-size preference.
        this.displayLabel.setTextSize(0, (float) colorDepth);
    }

    @Override // dalvovo.list.BasePage
    public void onBackPressed() {
        IntervalLoggerValueEnumerator input = this.focusedInput;
        if (input == this.lhsInput) {
            setFocusedInput(this.rhsInput);
        } else if (input == this.rhsInput) {
            this.fragment.getCallbacks().onRetry();
        }
    }
}
