package dalvovo.plot6;

/**
 * The different kinds of operators that can appear within a condition
 */
public enum Operator
{
  /**
   * The third argument is the value getCode returns, 0 to 4 in declaration order.
   */
  EQUAL("=", "=", 0),
  LESS("<", "<", 1),
  /**
   * The unicode symbol is the single-character form shown to users, while the ascii symbol is two
   * characters.
   */
  LESS_EQUAL("<=", "\u2264", 2),
  GREATER(">", ">", 3),
  GREATER_EQUAL(">=", "\u2265", 4);

  private int code;

  private String asciiSymbol;
  private String unicodeSymbol;
  
  private Operator(final String ascSymbol, final String unicodeSymbol,  final int code) {
    this.asciiSymbol = ascSymbol;
    this.unicodeSymbol = unicodeSymbol;
    this.code = code;
  }

  /**
   * @return the operation code (0 for '=', 1 for '<', 2 for '<=', 3 for '>', and 4 for '>=')
   */
  public int getCode() { return this.code; }

  /**
   * @return the operation symbol represented using ascii characters
   */
  public String getAsciiSymbol() { return this.asciiSymbol; }

  /**
   * @return the operation symbol represented using a common unicode symbol
   */
  public String getUnicodeSymbol() { return this.unicodeSymbol; }

  /**
   * @return true if this operator will allow val == lim and return true
   * @return false if this operator will always return false even when val == lim 
   */
  public boolean isInclusive() {
    // EQUAL counts as inclusive because it holds only when val equals lim.
    return (this == EQUAL) || (this == GREATER_EQUAL) || (this == LESS_EQUAL);
  }
}
