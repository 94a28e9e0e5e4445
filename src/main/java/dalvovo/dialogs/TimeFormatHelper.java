/*
 * Final package-private class with an empty constructor and no fields. Each of its five methods
 * returns null whatever it is given. toIntBuffer is synchronized on the instance, so concurrent
 * calls to it on one object run one at a time.
 */
package dalvovo.dialogs;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.math.BigDecimal;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.text.DateFormat;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.Stack;

import dalvovo.config2.SettingsFactory;

final class TimeFormatHelper {
	public TimeFormatHelper() {
	}

	private DateFormat createDateFormat() {
		return null;
	}

	public Float parseValue(Stack stack, CharBuffer charBuffer) {
		return null;
	}

	public SettingsFactory resolveType(Boolean z, Collections collections) {
		return null;
	}

	public final ZoneOffset toZoneOffset(BigDecimal bigDecimal, FileDescriptor fileDescriptor, ByteArrayOutputStream byteArrayOutputStream) {
		return null;
	}

	public final synchronized IntBuffer toIntBuffer(StringBuilder stringBuilder, Short sh) {
		return null;
	}
}
