package dalvovo.context;

/**
 * Defines how numbers and mathematical expressions are displayed.
 *
 * <p><b>Output Modes:</b>
 * <ul>
 *   <li><b>NUMERIC (DECI):</b> All values as decimal numbers
 *       <pre>Example: 3.14159265, 0.66666667, 1.41421356</pre>
 *
 *   <li><b>SYMBOLIC (FRAC):</b> Mathematical forms when possible
 *       <pre>Example: π, 2/3, √2, sin(π/4)</pre>
 * </ul>
 *
 * @see EvaluationConfig#getCalculateType()
 * @see OutputFormat
 */
public enum DisplayFormat {
  /**
   * Numeric mode: Display all values as decimals.
   */
  NUMERIC("DECI"),

  /**
   * Symbolic mode: Display exact mathematical values when possible.
   */
  SYMBOLIC("FRAC");

  /** Short code ("FRAC" or "DECI") */
  private final String code;

  /**
   * The code is what fromCode compares against, so the codes must stay distinct.
   */
  DisplayFormat(String code) {
    this.code = code;
  }

  /**
   * Factory method to create DisplayFormat from string code.
   *
   * <p>Example:
   * <pre>
   * DisplayFormat format = DisplayFormat.fromCode("DECI", SYMBOLIC);
   * // Returns DisplayFormat.NUMERIC
   * </pre>
   *
   * @param code Short code string ("FRAC" or "DECI")
   * @param defaultValue Value to return if code not found
   * @return Matching DisplayFormat or defaultValue if not found
   */
  public static DisplayFormat fromCode(String code, DisplayFormat defaultValue) {
    // The comparison is exact and case-sensitive; a null or unknown code returns defaultValue.
    for (DisplayFormat displayFormat : DisplayFormat.values()) {
      if (displayFormat.getName().equals(code)) {
        return displayFormat;
      }
    }
    return defaultValue;
  }

  /**
   * Returns the short code representation ("FRAC" or "DECI").
   *
   * @return Short code string
   */
  public String getName() {
    // This returns the short code ("DECI" or "FRAC"), not the constant name NUMERIC or SYMBOLIC.
    return code;
  }
}
