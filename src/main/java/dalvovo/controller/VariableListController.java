/*
 * Shows a vertical list of labeled input fields, one per item, inside the first ScrollView of the
 * inflated layout, and keeps one field current for keyboard input. setItems and onShow rebuild the
 * rows and select the first one. onInput writes into the current field, and addItem writes into
 * the row matching a variable. moveLeft, moveRight and onBackPressed step between rows when the
 * cursor is at a field edge, and with finishOnLast set a back press on the last row calls
 * host.isActive(). Rows follow the order of items, which getCurrentItem relies on.
 */
package dalvovo.controller;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.display.IntervalLoggerValueEnumerator;
import scientific.calculator.es991.es115.es300.view.scrollview.HorizontalScrollTarget;

import dalvovo.ui3.VariableInputList;
import dalvovo.decimal.DisplayStyle;
import dalvovo.evaluation.BaseExpression;
import dalvovo.settings2.DefaultSettings;
import dalvovo.displayfragment.DisplayFragment;
import dalvovo.result.Result;
import dalvovo.result.ResultImpl;
import dalvovo.settings2.AppPreferences;
import dalvovo.command.AbstractCommand;
import dalvovo.view.ScrollHelper;
import dalvovo.view.ScrollTarget;

/**
 * Controller for multi fields input list.
 *
 */
public class VariableListController extends BaseControl implements VariableInputList {
	protected CharSequence title;
	protected TextView titleView;
	protected ViewGroup container;
	protected ScrollView scrollView;
	/**
	 * The field receiving input; only selectField assigns it, and it is null until the first
	 * selection.
	 */
	protected IntervalLoggerValueEnumerator currentField;
	/**
	 * Back button
	 */
	protected TextView backButton;
	/**
	 * Fields that need user input.
	 */
	protected List<BaseExpression> items = new ArrayList<BaseExpression>();
	/**
	 * Evaluators keyed by symbol name, read by getAttribute.
	 */
	protected Map<String, AbstractCommand.Evaluator> styleMap = new HashMap<String, AbstractCommand.Evaluator>();
	/**
	 * When true, rebuildViews shows the back button and a back press on the last row calls
	 * host.isActive().
	 */
	protected boolean finishOnLast = false;
	/**
	 * Returned by isOpen and set by setDrawerEnabled.
	 */
	protected boolean enabled = true;
	/**
	 * Rows built by rebuildViews, in the same order as items.
	 */
	protected List<Row> entries = new ArrayList<Row>();

	public VariableListController(DisplayFragment host) {
		super(host);
	}

	/**
	 * Ties one item to the label and input field found in its inflated row view.
	 */
	public static class Row {
		final BaseExpression expression;
		final TextView resultText;
		final IntervalLoggerValueEnumerator field;

		public Row(View container, BaseExpression expression) {
			resultText = container.findViewById(R.id.structurer_sender_enveloper_graphizer);
			field = container.findViewById(R.id.decoder_consolidator_usermanager);
			this.expression = expression;
		}
	}

	/**
	 * Writes the result's inputs into the field of the row matching var, using the host's decimal
	 * style and that style's precision. ENG_SI is replaced by NORMAL, together with NORMAL's
	 * precision. A var with no row makes the call do nothing. The field then becomes current
	 * without moving its cursor.
	 */
	@Override
	public void addItem(BaseExpression var, Result result) {
		IntervalLoggerValueEnumerator row = findRow(var);
		if (row == null) {
			return;
		}
		DisplayStyle decimalFormat = host.getFormatter().getDecimalFormatType();
		DefaultSettings precisionStyle = new DefaultSettings();
		if (decimalFormat == DisplayStyle.ENG_SI) {
			decimalFormat = DisplayStyle.NORMAL;
		}
		precisionStyle.setDecimalFormatType(decimalFormat);
		int precision = host.getFormatter().getPrecision(decimalFormat);
		precisionStyle.setPrecision(decimalFormat, precision);
		row.setValue(ResultImpl.applyPrecision(result.getInputs(), dalvovo.precision.Precision.of(precisionStyle)));
		selectField(row, false);
	}

	/**
	 * Recreates every row view from getItems; it needs scrollView, which onCreateView finds.
	 */
	private void rebuildViews() {
		Context context = host.getContext();
		scrollView.removeAllViews();
		entries.clear();
		if (title != null && titleView != null) {
			titleView.setText(title);
			titleView.setVisibility(View.VISIBLE);
		}

		final LinearLayout container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		scrollView.setFillViewport(true);

		// The back button is only made visible here, when finishOnLast is set; otherwise its
		// visibility is left unchanged.
		if (backButton != null) {
			if (finishOnLast) {
				backButton.setVisibility(View.VISIBLE);
				if (context != null) {
					backButton.setText(context.getString(R.string.cw880_display_button_back));
					backButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							host.isActive();
						}
					});
				}
			}
		}

		List<BaseExpression> vars = getItems();
		LayoutInflater inflater = LayoutInflater.from(context);
		for (int i = 0; i < vars.size(); i++) {
			final BaseExpression var = vars.get(i);
			View row = inflater.inflate(R.layout.exploiter_denoter_behavior_closer_entry_minimizer_threshold, null, false);
			container.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			final Row rowView = new Row(row, var);
			// The label is the item's description followed by "=", so an item described as x reads
			// "x=".
			rowView.resultText.setText(var.describe() + "=");
			rowView.resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, host.getFormatter().getFontSize());
			rowView.field.setVariable(var);
			rowView.field.setCursorEnable(false);
			rowView.field.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectField(rowView.field, false);
				}
			});
			// Each field is described as "variable" plus its row index, so the first row reads
			// "variable0".
			final int idex = i;
			rowView.field.setContentDescription("variable" + idex);
			HorizontalScrollTarget pager = row.findViewById(R.id.connection_balance_assessor_reducer);
			rowView.field.setScrollView(pager);
			entries.add(rowView);
		}
		// The first row becomes current with its cursor at the end of its value.
		if (!entries.isEmpty()) {
			selectField(entries.get(0).field, true);
		}
	}

	/**
	 * Depth-first search in child order, so a ScrollView nested in an earlier child is found
	 * before one in a later sibling. Returns null when there is none.
	 */
	private ScrollView findScrollView(ViewGroup container) {
		for (int j = 0; j < container.getChildCount(); j++) {
			View child = container.getChildAt(j);
			if (child instanceof ScrollView) {
				return (ScrollView) child;
			}
			if (child instanceof ViewGroup) {
				ScrollView scroll = findScrollView((ViewGroup) child);
				if (scroll != null) {
					return scroll;
				}
			}
		}
		return null;
	}

	/**
	 * Matches with compareTo == 0 and returns the first matching row's field, or null.
	 */
	private IntervalLoggerValueEnumerator findRow(BaseExpression var) {
		for (Row row : entries) {
			if (row.expression.compareTo(var) == 0) {
				return row.field;
			}
		}
		return null;
	}

	/**
	 * Compares fields by identity; returns -1 for null or for a field that is not in rows.
	 */
	private int indexOfField(IntervalLoggerValueEnumerator field, List<Row> rows) {
		for (int i = 0; i < rows.size(); i++) {
			Row row = rows.get(i);
			if (row.field == field) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void onShow() {
		super.onShow();
		rebuildViews();
	}

	@Override
	public boolean isOpen() {
		return enabled;
	}

	@Override
	public void setDrawerEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public void setCheckable(boolean finishOnLast) {
		this.finishOnLast = finishOnLast;
	}

	/**
	 * -1 when no field is current.
	 */
	public int currentIndex() {
		return indexOfField(currentField, entries);
	}

	/**
	 * True for the last row. With no rows, any field gives -1, which equals size - 1, so the
	 * result is true.
	 */
	public final boolean isLastField(IntervalLoggerValueEnumerator rowView) {
		return indexOfField(rowView, entries) == entries.size() - 1;
	}

	/**
	 * Makes the given field the current one.
	 * @param rowView field to select
	 * @param end whether the cursor moves to the end of the field's value
	 */
	public void selectField(IntervalLoggerValueEnumerator rowView, boolean end) {
		// Points the host at the field for both input and display.
		currentField = rowView;
		host.setDisplay(rowView);
		host.showDisplay(rowView);
		// The cursor goes after the last element of the variable's value, so a three-element value
		// gives index 3.
		if (end) {
			rowView.setCursorIndex(rowView.getVariable().getValue().size());
		}

		// Scrolls only when the scroll view is a ScrollTarget, and waits for layout before
		// scrolling.
		if (scrollView instanceof ScrollTarget) {
			ScrollHelper.scrollIntoViewWhenLaidOut((ScrollTarget) scrollView, rowView);
		}
	}

	/**
	 * At the start of the current field, or with no current field, selects the previous row with
	 * its cursor at the end and returns true. Clamping keeps the target in 0..size-1, so at row 0
	 * the target is max(0, -1) = 0 and the same field is reselected. With no rows the target is 0,
	 * 0 < 0 fails, and nothing is selected. With the cursor inside the field it returns false, and
	 * when detached the base class decides.
	 */
	@Override
	public boolean moveLeft() {
		if (isAttached()) {
			if (currentField == null || currentField.getCursorIndex() <= 0) {
				int index = currentIndex();
				int target = Math.max(0, Math.min(index - 1, entries.size() - 1));
				if (target < entries.size()) {
					selectField(entries.get(target).field, true);
				}
			} else if (currentField != null && currentField.getCursorIndex() > 0) {
				return Boolean.FALSE;
			}
			return true;
		} else {
			return super.moveLeft();
		}
	}

	/**
	 * Mirror of moveLeft for the end of the field. The target is clamped to the last row, so with
	 * three rows index 2 gives min(3, 2) = 2 and the selection stays put. The newly selected
	 * field's cursor goes to its end.
	 */
	@Override
	public boolean moveRight() {
		if (isAttached()) {
			if (currentField == null || currentField.getCursorIndex() >= currentField.getExpression().size()) {
				int index = currentIndex();
				int target = Math.max(0, Math.min(index + 1, entries.size() - 1));
				if (target < entries.size()) {
					selectField(entries.get(target).field, true);
				}
			} else if (currentField != null && currentField.getCursorIndex() < currentField.getExpression().size()) {
				return Boolean.FALSE;
			}
			return true;
		} else {
			return super.moveRight();
		}
	}

	/**
	 * Input is dropped when no field is current; true is returned either way.
	 */
	@Override
	public boolean onInput(Result result) {
		if (currentField != null) {
			currentField.setValue(result);
		}
		return true;
	}

	/**
	 * Redraws the formula of every row after the base refresh.
	 */
	@Override
	public void refresh() {
		super.refresh();
		for (Row row : entries) {
			row.field.refreshFormula();
		}
	}

	/**
	 * Removes all rows while items stay, so the next onShow builds them again.
	 */
	@Override
	public void onReset() {
		super.onReset();
		scrollView.removeAllViews();
		entries.clear();
	}

	/**
	 * The row index also indexes items because rows are built from items in order; -1 gives null.
	 */
	@Override
	public BaseExpression getCurrentItem() {
		int index = currentIndex();
		if (index >= 0) {
			return items.get(index);
		}
		return null;
	}

	/**
	 * A read-only view over the current list; setItems replaces the list itself.
	 */
	@Override
	public List<BaseExpression> getItems() {
		return Collections.unmodifiableList(items);
	}

	@Override
	public void onCreateView(LayoutInflater inflater, ViewGroup container) {
		super.onCreateView(inflater, container);
		// scrollView is the first ScrollView anywhere under container, and rebuildViews and
		// onReset need it.
		this.scrollView = findScrollView(container);
		this.titleView = container.findViewById(R.id.mask_downloader_renamer_unit_creator);
		this.backButton = container.findViewById(R.id.disruptor_modulator_speaker_philosophy);
	}

	/**
	 * When detached, the title is stored and applied by the next rebuildViews.
	 */
	@Override
	public void setTitle(CharSequence title) {
		this.title = title;
		if (isAttached() && titleView != null) {
			titleView.setText(title);
			titleView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Stores the given list itself; rows are rebuilt now only if attached, otherwise on onShow.
	 */
	@Override
	public void setItems(List<BaseExpression> items) {
		this.items = items;
		if (isAttached()) {
			rebuildViews();
		}
	}

	@Override
	public void onFontChanged(AppPreferences settings) {
		super.onFontChanged(settings);
		for (Row row : entries) {
			// Label sizes use pixel units, matching rebuildViews.
			row.field.setTextSize(settings.getFontSize());
			row.resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.getFontSize());
		}
	}

	@Override
	public void setAttributes(Map<String, AbstractCommand.Evaluator> styleMap) {
		this.styleMap = styleMap;
	}

	/**
	 * Looks up by symbol name; null when no evaluator is registered for it.
	 */
	@Override
	public AbstractCommand.Evaluator getAttribute(BaseExpression var) {
		return styleMap.get((var.symbolName()));
	}

	/**
	 * On the last row with finishOnLast set, calls host.isActive(); otherwise it moves to the next
	 * row with its cursor at the end and stays on the last row when there is no next one. With no
	 * current field the index is -1, so the first row is selected. With no rows and finishOnLast
	 * set, -1 equals size - 1 and host.isActive() is called.
	 */
	@Override
	public void onBackPressed() {
		if (isAttached()) {
			int index = currentIndex();
			if (finishOnLast && index == entries.size() - 1) {
				host.isActive();
			} else {
				int target = Math.max(0, Math.min(index + 1, entries.size() - 1));
				if (target < entries.size()) {
					selectField(entries.get(target).field, true);
				}
			}
		}
	}
}
