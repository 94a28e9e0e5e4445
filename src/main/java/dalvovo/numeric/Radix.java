package dalvovo.numeric;

/**
 * Each constant carries its numeric base, which getRadix returns.
 */
public enum Radix {
	BINARY(2),
	OCTAL(8),
	DECIMAL(10),
	HEXADECIMAL(16);

	final int radix;

	Radix(int radix) {
		this.radix = radix;
	}

	/**
	 * Any base other than 2, 8, 10 or 16 gives DECIMAL, so fromRadix(3) never fails.
	 */
	public static Radix fromRadix(int r) {
		for (Radix val: Radix.values()) {
			if (val.getRadix() == r) return val;
		}
		return DECIMAL; // default fallback
	}

    // Validate if a character is a valid digit in this radix
    public boolean isValidDigit(char digit) {
		// A char is valid when Integer.parseInt accepts it alone in this base; a sign alone is
		// rejected.
		try {
			String szData = String.valueOf(digit);
			Integer.parseInt(szData, radix);
			return true;
		} catch (Exception ignore) {}
        return false;
    }

	public int getRadix() {
		return radix;
	}
}
