package dalvovo.winding;

/**
 * Error raised when winding number calculations cannot be performed
 */
public class WindingException extends Exception {

	/**
	 * Checked, so callers must handle it; subdivide catches it to move its split point.
	 */
	public WindingException(String msg) {
		super(msg);
	}

}
