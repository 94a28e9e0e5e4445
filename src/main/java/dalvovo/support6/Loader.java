/*
 * Keeps a label, an engine factory, a file and a file filter per instance, plus static references
 * shared by all instances, and declares methods that each return null whatever arguments they
 * receive.
 */
package dalvovo.support6;

abstract class Loader {

	protected dalvovo.accessibility.Label label;

	protected dalvovo.settings.EngineFactory engineFactory;

	public Loader() {
	}

	/**
	 * Private and static, so only code inside this class can call it and it needs no instance; it
	 * returns null.
	 */
	private static dalvovo.u5.DurationValue durationValue(java.lang.StringBuffer stringBuffer) {
		return null;
	}

	static app.tree.TreeNode treeNode;

	public dalvovo.model.CharWrap charWrap(java.lang.StringBuffer stringBuffer, java.lang.Integer integer, java.io.File file) {
		return null;
	}

	public java.io.BufferedReader reader(java.lang.Byte aByte) {
		return null;
	}

	public dalvovo.validation.LocaleValidator localeValidator(java.util.Locale locale, java.io.OutputStreamWriter outputStreamWriter) {
		return null;
	}

	static dalvovo.sessions.SessionResult sessionResult;

	public dalvovo.input.InputChecker inputChecker(java.util.Comparator comparator) {
		return null;
	}

	public java.io.FileFilter fileFilter;

	private java.io.File file;

	public java.lang.Comparable comparable(java.text.DecimalFormatSymbols decimalFormatSymbols, java.nio.ShortBuffer shortBuffer, java.lang.Runnable runnable, java.util.Comparator comparator) {
		return null;
	}

	static app.assets.ConfigStore configStore;

}
