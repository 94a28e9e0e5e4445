/*
 * Builds one input row per argument of a FunctionCall inside a scrolling container and tracks
 * which row's field has focus. On commit it evaluates every row's value in argument order and
 * passes the list to a ResultListener. Variable arguments get an editable field filled from their
 * variable or default; choice arguments get a selector listing their options. Navigation keys move
 * focus between rows or step a selector, and the back key advances row by row and commits on the
 * last one. bindViews must run before navigation, because it sets the scroller and container and
 * builds the rows.
 */
package dalvovo.inference;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.TrimmerComparatorCanvas;
import scientific.calculator.es991.es115.es300.view.display.IntervalLoggerValueEnumerator;

import calc.argument.Argument;
import calc.argument.ChoiceArgument;
import calc.argument.VariableArgument;
import dalvovo.expression5.ExpressionList;
import androidx.core.util.Pair;
import dalvovo.display4.CalculatorFragment;
import dalvovo.list.AbstractViewControl;
import dalvovo.result.Result;
import dalvovo.settings2.AppPreferences;

class ParameterPanel extends AbstractViewControl {
    private final FunctionCall function;
    private final ResultListener listener;
    private ScrollView scroller;
    private LinearLayout container;
    /**
     * Field holding input focus; it is set to null whenever the rows are rebuilt and then set
     * again by focusField.
     */
    private IntervalLoggerValueEnumerator activeField;
    /**
     * One holder per argument, in the same order as function.getArgs(); commit and the index-based
     * navigation depend on that order.
     */
    private List<FieldHolder<?>> holders = new ArrayList<>();

    public ParameterPanel(CalculatorFragment controller, ResultListener listener, FunctionCall function) {
        super(controller);

        this.listener = listener;
        this.function = function;
    }

    /**
     * The cast of def matches the holder type because createHolder picked the holder class from
     * the same argument's type.
     */
    private void bindHolder(FieldHolder<?> holder, Argument def) {
        if (holder instanceof VariableHolder) {
            ((VariableHolder) holder).bindLabel((VariableArgument) def, this);
        } else if (holder instanceof FunctionHolder) {
            ((FunctionHolder) holder).bindLabel((ChoiceArgument) def, this);
        }
    }

    /**
     * Each holder's value is evaluated before sending, so the listener gets evaluated lists at the
     * same positions as the argument definitions.
     */
    private void commit() {
        final List<ExpressionList> args = new ArrayList<>();

        for(FieldHolder<?> holder : this.holders) {
            ExpressionList param = holder.getValue2();
            args.add(param.evaluate());
        }

        this.listener.onResult(this.function, args);
    }

    /**
     * Clears old rows and focus before inflating new ones, so calling it again does not duplicate
     * rows. Focus then goes to the first row, so at least one argument is required or get(0)
     * throws.
     */
    private void buildHolders() {
        final List<Argument> argumentDefs = this.function.getArgs();
        this.holders.clear();
        this.container.removeAllViews();
        this.activeField = null;
        for (Argument param : argumentDefs) {
            final FieldHolder<?> holder = this.createHolder(param, this.container);
            this.container.addView(holder.getView());
            this.bindHolder(holder, param);
            this.holders.add(holder);
        }
        focusField(this.holders.get(0).valueField);
    }

    /**
     * Layout and holder class depend on the argument type; any type other than VariableArgument or
     * ChoiceArgument throws IllegalArgumentException.
     */
    private FieldHolder<?> createHolder(Argument param, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context.getHostContext());
        if (param instanceof VariableArgument) {
            final View view = inflater.inflate(R.layout.enhancer_commander_code_templater_impactor_parameter_folder, parent, false);
            return new VariableHolder(view);
        } else if (param instanceof ChoiceArgument) {
            final View view = inflater.inflate(R.layout.predicate_builder_perceiver_address_scroller_destructor, parent, false);
            return new FunctionHolder(view);
        }

        throw new IllegalArgumentException();
    }

    /**
     * Value fields in row order, so an index here is also an index into holders.
     */
    private List<IntervalLoggerValueEnumerator> getFields() {
        List<IntervalLoggerValueEnumerator> fields = new ArrayList<>();
        for(FieldHolder<?> holder : this.holders) {
            fields.add(holder.valueField);
        }

        return fields;
    }

    /**
     * Marks the field active and tells the host context before any scrolling, so input reaches it
     * even when no scroller was found.
     */
    private void focusField(IntervalLoggerValueEnumerator field) {
        activeField = field;
        context.setActiveInput(field);
        context.onInputFocused(field);

        if (this.scroller != null) {
            // An empty rect offset into scroller coordinates leaves rect.top at the field's top
            // edge within the scroll content.
            Rect rect = new Rect();
            this.scroller.offsetDescendantRectToMyCoords(field, rect);
            int fieldHeight = field.getHeight();
            // Scrolls if the field lies wholly above the view, starts below it, or (when the view
            // is taller than the field) has its bottom cut off. Example: scrollY 0, view height
            // 500, field height 80, top 450; 500 - 80 = 420 < 450, so it scrolls to 450.
            boolean shouldScrollUp = this.scroller.getScrollY() > rect.top + fieldHeight;
            boolean shouldScrollDown = this.scroller.getScrollY() + this.scroller.getHeight() < rect.top;
            boolean invisibleField = this.scroller.getHeight() > fieldHeight && this.scroller.getScrollY() + this.scroller.getHeight() - fieldHeight < rect.top;
            if (shouldScrollUp || shouldScrollDown || invisibleField) {
                this.scroller.smoothScrollTo(0, Math.max(0, rect.top));
            }
        }
    }

    /**
     * On reload, focus returns to the last active field, or to the first row if none was active.
     */
    @Override
    public void onLoad() {
        super.onLoad();
        if (this.activeField != null) {
            this.focusField(activeField);
        } else if (holders.size() > 0) {
            this.focusField(holders.get(0).valueField);
        }
    }

    @Override
    public boolean isInteractive() {
        return true;
    }

    /**
     * Returns false while the cursor is past the start of the field, leaving the key unhandled
     * here. Otherwise it focuses the previous row, clamped to the first; an active field not found
     * gives index -1, which clamps to row 0.
     */
    @Override
    public boolean moveBack() {
        if (!this.isAttached()) {
            return super.moveBack();
        }

        if (activeField != null && activeField.getCursorIndex() > 0) {
            return false;
        }

        int pos = getFields().indexOf(activeField);
        pos = Math.max(0, Math.min(pos - 1, getFields().size() - 1));
        focusField(getFields().get(pos));
        return true;
    }

    /**
     * Mirror of moveBack: returns false until the cursor reaches the end of the expression, then
     * focuses the next row, clamped to the last. With three rows and row 2 active, min(3, 2) keeps
     * focus on row 2.
     */
    @Override
    public boolean onRefresh() {
        if (!this.isAttached()) {
            return super.onRefresh();
        }

        if (activeField != null && activeField.getCursorIndex() < activeField.getExpression().size()) {
            return false;
        }

        int pos = getFields().indexOf(activeField);
        pos = Math.max(0, Math.min(pos + 1, getFields().size() - 1));
        focusField(getFields().get(pos));
        return true;
    }

    /**
     * On a choice row whose selector is past its first item, steps the selection up one and
     * consumes the key; every other case goes to the superclass.
     */
    @Override
    public boolean moveUp() {
        if (activeField != null) {
            int pos = getFields().indexOf(activeField);
            if (pos >= 0) {
                FieldHolder holder = holders.get(pos);
                if (holder instanceof FunctionHolder && FunctionHolder.getSelector((FunctionHolder) holder).getSelectedIndex() > 0) {
                    FunctionHolder.getSelector((FunctionHolder) holder).setSelectedIndex(FunctionHolder.getSelector((FunctionHolder) holder).getSelectedIndex() - 1);
                    return true;
                }
            }
        }

        return super.moveUp();
    }

    /**
     * Steps the selector down while selectedIndex + 1 is below its child count. For example, with
     * 3 items index 1 moves to 2, but index 2 falls through to the superclass.
     */
    @Override
    public boolean moveDown() {
        if (activeField != null) {
            int pos = getFields().indexOf(activeField);
            if (pos >= 0) {
                FieldHolder holder = holders.get(pos);
                if (holder instanceof FunctionHolder && FunctionHolder.getSelector((FunctionHolder) holder).getSelectedIndex() + 1 < FunctionHolder.getSelector((FunctionHolder) holder).getChildCount()) {
                    FunctionHolder.getSelector((FunctionHolder) holder).setSelectedIndex(FunctionHolder.getSelector((FunctionHolder) holder).getSelectedIndex() + 1);
                    return true;
                }
            }
        }

        return super.moveDown();
    }

    /**
     * Writes the result's inputs into the active field and reports the value as handled even when
     * no field is active.
     */
    @Override
    public boolean enterValue(Result item) {
        if (activeField != null) {
            activeField.setValue(item.getInputs());
        }

        return true;
    }

    /**
     * Stops cursor blinking on every field once the panel stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        for(IntervalLoggerValueEnumerator field : getFields()) {
            field.cancelCursorBlink();
        }
    }

    /**
     * The scroller and container must be found before buildHolders, which fills the container and
     * scrolls through focusField. The evaluate button commits the current values.
     */
    @Override
    public void bindViews(LayoutInflater inflater, ViewGroup container) {
        super.bindViews(inflater, container);

        this.scroller = container.findViewById(R.id.stage_dockworker_certificate_populator);
        this.container = container.findViewById(R.id.mask_platform_influencer_enforcer);
        this.buildHolders();

        final View btnEvaluate = container.findViewById(R.id.compressor_allocator_confirmer);
        btnEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /**
     * Applies the preferred font size to every row's value field.
     */
    @Override
    public void applyTextSize(AppPreferences pref) {
        super.applyTextSize(pref);
        for(IntervalLoggerValueEnumerator field : getFields()) {
            field.setTextSize(pref.getFontSize());
        }
    }

    /**
     * Acts as "next": on the last row it commits, otherwise it moves focus one row down. An active
     * field missing from the list gives -1, which clamps to row 0.
     */
    @Override
    public void onBackPressed() {
        if (!this.isAttached()) {
            return;
        }

        int pos = getFields().indexOf(activeField);
        if (pos == holders.size() - 1) {
            this.commit();
        } else {
            pos = Math.max(0, Math.min(pos + 1, getFields().size() - 1));
            focusField(getFields().get(pos));
        }
    }

    /**
     * Row for a VariableArgument; its value is read from the variable bound to the field.
     */
    public static class VariableHolder extends FieldHolder<VariableArgument> {
        public VariableHolder(View view) {
            super(view);
        }

        @Override
        public ExpressionList getValue2() {
            return this.valueField.getVariable().getValue();
        }

        /**
         * Binds the argument's variable when present, then loads the evaluated default with the
         * cursor after its last item, and focuses the field when it is tapped.
         */
        @Override
        public void bindLabel(final VariableArgument def, final ParameterPanel panel) {
            super.bindLabel(def, panel);

            if (def.getVariable() != null) {
                valueField.setVariable(def.getVariable());
            }

            if (def.getDefaultValue() != null) {
                ExpressionList value = def.getDefaultValue().evaluate();
                valueField.setValue(value);
                valueField.setCursorIndex(value.size());
            }

            valueField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    panel.focusField(valueField);
                }
            });
        }
    }

    /**
     * Row for a ChoiceArgument; the selector lists the option labels, and its index picks which
     * option's expression is returned.
     */
    public static class FunctionHolder extends FieldHolder<ChoiceArgument> {
        private ChoiceArgument call;
        private TrimmerComparatorCanvas argSelector;

        public FunctionHolder(View view) {
            super(view);

            this.argSelector = view.findViewById(R.id.commander_partition_transport_campaign);
        }

        public static TrimmerComparatorCanvas getSelector(FunctionHolder holder) {
            return holder.argSelector;
        }

        /**
         * Negative selected indexes clamp up to 0, e.g. -1 gives option 0. If no choice has been
         * bound, the value falls back to the field's variable.
         */
        @Override
        public ExpressionList getValue2() {
            if (this.call != null) {
                List<Pair<String, ExpressionList>> candidates = this.call.getOptions();
                int pos = this.argSelector.getSelectedIndex();
                pos = Math.max(0, Math.min(candidates.size(), pos));

                return candidates.get(pos).second;
            } else {
                return this.valueField.getVariable().getValue();
            }
        }

        /**
         * Rebuilds the selector from the option labels in order and selects the default index,
         * with a negative default such as -1 mapped to 0.
         */
        @Override
        public void bindLabel(ChoiceArgument def, ParameterPanel panel) {
            super.bindLabel(def, panel);

            this.call = def;
            this.argSelector.removeAllViews();
            for(Pair<String, ExpressionList> holder : def.getOptions()) {
                this.argSelector.addItem(holder.first);
            }

            int index = Math.max(0, def.getDefaultIndex());
            this.argSelector.setSelectedIndex(index);
        }
    }

    /**
     * Base row: wraps an inflated view and finds its label and value field by id; subclasses
     * decide how the value is read.
     */
    public abstract static class FieldHolder<T extends Argument> {
        private final View view;

        protected final IntervalLoggerValueEnumerator valueField;
        protected final TextView label;

        public FieldHolder(View view) {
            this.view = view;
            this.label = view.findViewById(R.id.sequencer_counter_column_linker);
            this.valueField = view.findViewById(R.id.design_assembler_argument_sequence);
        }

        public View getView() {
            return this.view;
        }

        public abstract ExpressionList getValue2();

        /**
         * Label text is the argument name followed by a colon and a space, e.g. "x: ".
         */
        public void bindLabel(T def, ParameterPanel panel) {
            this.label.setText(def.getName() + ": ");
        }
    }
}
