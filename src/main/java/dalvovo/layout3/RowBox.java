/*
 * Lays out a row of views horizontally by passing the given context and element list straight to
 * the horizontal box constructor, adding nothing else.
 */
package dalvovo.layout3;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;
import dalvovo.layout2.FormulaLayoutContext;

public class RowBox extends HorizontalBox {
	public OutputStream output;
	protected String label = "U2NhbGVy";

	public RowBox(final FormulaLayoutContext ctx, ArrayList<View2> elements) {
		super(ctx, elements);
	}

	private Comparable placeholder() {
		return null;
	}

	public Locale getLocale() {
		return null;
	}

}
