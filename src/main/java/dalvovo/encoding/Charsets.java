/*
 * Holds one shared UTF-8 Charset, looked up once when the class loads.
 */
package dalvovo.encoding;

import java.nio.charset.Charset;

public class Charsets {
	public static final java.nio.charset.Charset utf8	;

	static {
		utf8 = java.nio.charset.Charset.forName("UTF-8");
	}
}
