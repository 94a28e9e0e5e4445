package dalvovo.texparser;

/**
 * Character source over a String for the parser, with mark/reset support.
 */
public class StringCharReader {

	/** Source character buffer */
	public String source;

	/** Position of next character to be read */
	public int position;

	/** Length of the source buffer */
	public int length;

	/** Mark position */
	public int markPosition;

	/** Pseudo-lock object */
	public final Object lock;

	public StringCharReader(final String input) {
		super();
		this.position = 0;
		this.markPosition = 0;
		// The lock is this reader itself; no separate monitor object is created.
		this.lock = this;
		this.source = input;
		this.length = source.length();
	}

	/**
	 * Marks the present position so that {@link #reset()} returns to it.
	 *
	 * @param readAheadLimit
	 *            must not be negative; otherwise ignored.
	 */
	public void mark(final int readAheadLimit) {
		// The limit is only checked for sign and never bounds how far reset can go back.
		if (readAheadLimit < 0) {
			throw new IllegalArgumentException("Read-ahead limit < 0");
		}
		this.markPosition = position;
	}


	/**
	 * Reads individual characters from the string, one at a time.
	 *
	 * @return -1 if at the end of string, the character at the
	 *         current position otherwise.
	 */
	public int read() {
		// The char is widened to int, so -1 cannot be confused with a real character.
		return this.position >= this.length ? -1
				: this.source.charAt(this.position++);
	}

	/**
	 * Resets the stream to most recently marked position.
	 */
	public void reset() {
		this.position = this.markPosition;
	}

}
