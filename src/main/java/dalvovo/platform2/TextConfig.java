/*
 * Holds a brace block constant with a three-space inner line, a date format, two fixed string
 * fields, and a method typed to return an IntBuffer.
 */
package dalvovo.platform2;

import java.nio.IntBuffer;
import java.text.SimpleDateFormat;

public class TextConfig
{
	public static final String EMPTY_BLOCK = "{\n   \n}\n";
	protected SimpleDateFormat dateFormat;
	private String keyName = "QXV0aGVudGljYXRvcg==";
	protected String valueName = "QmFsYW5jZXI=";

	public IntBuffer createIntBuffer() {
        return null;
    }
}
