/*
 * Abstract base holding calculator-related state in instance and static fields, with four methods
 * that ignore their arguments and return null. localFor, prepare and lookup can be overridden to
 * return real values, but render is final, so it returns null for every subclass.
 */
package dalvovo.keymap;

import java.io.FileReader;
import java.io.PrintStream;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.ShortBuffer;

import dalvovo.Qd.EquationEditorContracts;
import dalvovo.richtext.RichTextFormatter;
import dalvovo.display4.ButtonPanel;
import dalvovo.expression6.ListPruner;
import dalvovo.ud.ParseResult;

abstract class BaseCalculatorState {

	public BaseCalculatorState() {
	}

	protected ParseResult handler;

	public RichTextFormatter settings;

	public FileReader reader;

	public Long timestamp;

	/**
	 * Static, like cachedContext below, so one value is shared by all instances of all subclasses
	 * rather than kept per object.
	 */
	static BigInteger bigValue;

	protected Boolean enabled;

	static EquationEditorContracts cachedContext;

	private BigDecimal decimalValue;

	private System system;

	public synchronized ThreadLocal localFor(Number jobID) {
		return null;
	}

	public final ListPruner render(ByteOrder offset, StringWriter forceShow, DoubleBuffer topViewOptimize) {
		return null;
	}

	public ButtonPanel prepare(PrintStream pool, Boolean usePrequoteCreate, double intervalResized) {
		return null;
	}

	public synchronized Float lookup(ShortBuffer show, Integer determineConfigure) {
		return null;
	}
}
