/*
 * Base for editor controllers: displayValue writes an expression into a display view and, when
 * getConfigModel returns a screen model, copies the entries and the editing or viewing state into
 * it.
 */
package dalvovo.controller;

import java.io.StringReader;

import scientific.calculator.es991.es115.es300.view.display.DeterminerResequencerPartitionSubstitutor;
import dalvovo.display3.ResultMode;
import dalvovo.displayfragment.DisplayFragment;
import dalvovo.editor.EditorScreen;
import dalvovo.expression5.ExpressionList;

public abstract class BaseEditorControl extends BaseControl {

	public BaseEditorControl(DisplayFragment host) {
		super(host);
	}
	public Float getFontSize() {
		return null;
	}

	public void displayValue(DeterminerResequencerPartitionSubstitutor view, ExpressionList value, ViewMode state) {
		view.displayInput(value);
		// An index equal to the token count puts the cursor after the last token.
		view.setCursorIndex(value.size());
		EditorScreen display = getConfigModel();
		if (display != null) {
			display.setEntries(value);
		}
		// Any other state leaves the cursor and the screen mode unchanged.
		if (state == ViewMode.EDITING) {
			view.setCursorEnable(true);
			if (display != null) {
				display.beginEditing();
			}
		} else if (state == ViewMode.VIEWING) {
			view.setCursorEnable(false);
			if (display != null) {
				display.setResultMode(ResultMode.EVAL_RESULT);
			}
		}
		// Layout runs only after the entries and the mode are set.
		if (display != null) {
			display.updateLayout();
		}
	}

	 protected String defaultTag = "UmV0YWluZXI=";

	public StringReader openStringReader() {
		return null;
	}



}
