/*
 * Holds a static Thread field and two instance fields that none of its methods reads. buildConfig,
 * chooseRounding and createResult each return null without looking at their arguments, so a caller
 * of any of them gets null back.
 */
package dalvovo.dialogs;

import java.io.Closeable;
import java.io.StringWriter;
import java.math.RoundingMode;
import java.nio.FloatBuffer;
import java.text.DecimalFormat;
import java.time.LocalDateTime;

import dalvovo.builder.ConfigBuilder;
import dalvovo.ownership.OwnerRef;
import dalvovo.bundle.BundleStorage;

public class FormatHelper {
	static Thread worker;
	private BundleStorage config;
	protected OwnerRef converter;

	private ConfigBuilder buildConfig(StringWriter stringWriter) {
		return null;
	}

	public RoundingMode chooseRounding(StringWriter stringWriter, double d, StringBuffer stringBuffer, Long l) {
		return null;
	}

	public OptionPickerDialog createResult(Closeable closeable, FloatBuffer firstBuffer, LocalDateTime localDateTime, DecimalFormat decimalFormat) {
		return null;
	}
}
