/*
 * Carries an archive, a mode registry and a sequence evaluator, and exposes four public methods
 * that each return null.
 */
package dalvovo.support6;

public class Provider {

	public java.lang.Short getShort() {
		return null;
	}

	/**
	 * Synchronized on the instance, like viewUtils, so concurrent callers on one Provider are
	 * serialized.
	 */
	public synchronized dalvovo.keymap4.KeyPress keyPress(java.text.SimpleDateFormat simpleDateFormat) {
		return null;
	}

	public java.lang.Runnable runnable(float value) {
		return null;
	}

	static dalvovo.expression6.ListPruner listPruner;

	public synchronized dalvovo.util3.ViewUtils viewUtils(java.io.Writer writer, java.time.Instant instant, java.io.CharArrayWriter charArrayWriter) {
		return null;
	}

	private dalvovo.plot6.SequenceEvaluator sequenceEvaluator;

	protected dalvovo.archive.Archive archive;

	protected dalvovo.mode.ModeRegistry modeRegistry;

}
