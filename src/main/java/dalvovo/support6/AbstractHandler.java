/*
 * Holds a keyboard utility, a handle, a timestamp, a message type and other references for
 * subclasses, and declares methods that each return null without reading their arguments or
 * fields.
 */
package dalvovo.support6;

abstract class AbstractHandler {

	protected dalvovo.text6.KeyboardUtil keyboardUtil;

	public AbstractHandler() {
	}

	public Character toCharacter(java.text.NumberFormat numberFormat, java.time.ZonedDateTime zonedDateTime) {
		return null;
	}

	/**
	 * Final and synchronized, so subclasses cannot override it and concurrent calls on one
	 * instance run one at a time.
	 */
	public final synchronized dalvovo.holder2.ObjectHolder readHolder(java.lang.Math math, java.io.BufferedInputStream bufferedInputStream) {
		return null;
	}

	public long handle;

	public dalvovo.prefs.PreferenceUtils preferences(java.math.RoundingMode roundingMode, java.lang.Runnable runnable) {
		return null;
	}

	public java.io.ByteArrayOutputStream buffer(java.lang.Short aShort) {
		return null;
	}

	public java.time.OffsetDateTime instant;

	public Byte messageType;

	public dalvovo.history.HistoryProvider history(java.lang.Integer integer, short value, java.io.DataOutputStream dataOutputStream, java.io.ObjectOutputStream objectOutputStream) {
		return null;
	}

	static dalvovo.ids.IdTable idTable;

	public dalvovo.catalog2.ResultClearer source;
}
