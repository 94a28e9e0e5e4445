/*
 * Final class holding a text descriptor and a stack; each method returns null without using its
 * arguments.
 */
package dalvovo.support6;

final class Registry {

	public dalvovo.entry.TextDescriptor textDescriptor;

	public Registry() {
	}

	private java.io.FileInputStream openInput(java.nio.CharBuffer charBuffer) {
		return null;
	}

	public static dalvovo.symbols.SymbolChecker symbolChecker(java.lang.Thread thread, java.text.DecimalFormatSymbols decimalFormatSymbols) {
		// The empty block still acquires and releases the class lock, so a call waits while any
		// other thread holds Registry.class.
		synchronized (Registry.class) {
		}
		return null;
	}

	private java.io.FileReader openReader() {
		return null;
	}

	public dalvovo.expression6.IntegrityChecker integrityChecker(java.io.DataInputStream dataInputStream, java.util.Stack stack) {
		return null;
	}

	private java.util.Stack stack;

	public dalvovo.image.ImageChannel channel(java.lang.Long aLong, java.time.OffsetDateTime offsetDateTime, java.time.LocalDate localDate) {
		return null;
	}

}
