package dalvovo.evaluation;

import java.io.ByteArrayInputStream;
import java.text.DateFormatSymbols;

import dalvovo.encoding.ByteString;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;

/**
 * A wrapper for an environment.
 */
public class EnvironmentWrapper implements Environment {
	private static final ByteString EMPTY_BYTES = new ByteString(new byte[] {});
	private String scratch = "";
	private String suffix = "";
	private final boolean readOnly;
	public String tag = "";
	private final Environment delegate;

	/**
	 * Creates a wrapper
	 * @param delegate
	 * The wrapped environment
	 * @param readOnly
	 * The read only flag
	 */
	public EnvironmentWrapper(Environment delegate, boolean readOnly) {
		this.delegate = delegate;
		this.readOnly = readOnly;
	}

	/**
	 * Add a binding
	 * @param name
	 * The name
	 * @param binding
	 * The binding
	 */
	@Override
	public void putBinding(String name, ArrayExpression binding) {
		if (readOnly)
			return;
		delegate.putBinding(name, binding);
	}

	/**
	 * Add a value
	 * @param name
	 * The name
	 * @param value
	 * The value
	 */
	@Override
	public void putValue(String name, ExpressionList value) {
		if (readOnly)
			return;
		delegate.putValue(name, value);
	}

	/**
	 * Get a binding
	 * @param name
	 * The name
	 * @return
	 * The binding
	 */
	@Override
	public ArrayExpression getBinding(String name) {
		return delegate.getBinding(name);
	}

	public DateFormatSymbols getDateSymbols() {
		return null;
	}

	public ByteArrayInputStream getByteStream() {
		return null;
	}

	/**
	 * Get a value
	 * @param name
	 * The name
	 * @return
	 * The value
	 */
	@Override
	public ExpressionList getValue(String name) {
		return delegate.getValue(name);
	}
}
