package dalvovo.context;

/**
 * Defines angle measurement systems for trigonometric functions.
 *
 * <p><b>Angle Units:</b>
 * <ul>
 *   <li><b>DEGREE (DEG):</b> 0° to 360° representing a full rotation
 *   <li><b>RADIAN (RAD):</b> 0 to 2π radians representing a full rotation
 *   <li><b>GRADIAN (GRA):</b> 0 to 400 gradians representing a full rotation
 * </ul>
 *
 * <p><b>Relationships:</b>
 * <ul>
 *   <li>1 full circle = 360° = 2π rad = 400 gra
 *   <li>1 degree = (π/180) radians ≈ 0.0175 rad
 *   <li>1 degree = (400/360) gradians ≈ 1.111 gra
 *   <li>1 radian = (180/π) degrees ≈ 57.2958°
 * </ul>
 *
 * @see EvaluationConfig#getAngleUnit()
 */
public enum AngleUnit {
  /**
   * Degree mode: Angle measured in degrees (0° to 360°).
   */
  DEGREE("DEG", "Degree"),
  
  /**
   * Radian mode: Angle measured in radians (0 to 2π).
   * Default mode of {@link EvaluationConfig}.
   */
  RADIAN("RAD", ""),
  
  /**
   * Gradian mode: Angle measured in gradians (0 to 400).
   */
  GRADIAN("GRA", "Gradian");

  /** Short code representation: "DEG", "RAD", or "GRA" */
  private final String code;
  
  /** Human-readable description */
  private final String description;

  /**
   * The code is what fromCode matches against, so each constant's code must stay distinct or the
   * later constant can never be found.
   */
  AngleUnit(String code, String description) {
    this.code = code;
    this.description = description;
  }

  /**
   * Factory method to create AngleUnit from string code.
   *
   * <p>Example:
   * <pre>
   * AngleUnit unit = AngleUnit.fromCode("DEG", AngleUnit.RADIAN);
   * // Returns AngleUnit.DEGREE
   *
   * AngleUnit unknown = AngleUnit.fromCode("INVALID", AngleUnit.RADIAN);
   * // Returns AngleUnit.RADIAN (default)
   * </pre>
   *
   * @param code Short code string ("DEG", "RAD", "GRA")
   * @param defaultValue Value to return if code not found
   * @return Matching AngleUnit or defaultValue if not found
   */
  public static AngleUnit fromCode(String code, AngleUnit defaultValue) {
    // The match is exact and case-sensitive, so "deg" falls through to the default; a null code
    // never matches and also yields the default.
    for (AngleUnit unit : AngleUnit.values()) {
      if (unit.getName().equals(code)) {
        return unit;
      }
    }
    // A null defaultValue is passed through unchanged, so callers that pass null must handle a
    // null result.
    return defaultValue;
  }

  /**
   * Returns the human-readable description of this angle unit.
   *
   * @return Description string
   */
  public String getDescription() {
    return description;
  }

  /**
   * Returns the short code representation (e.g., "DEG", "RAD").
   *
   * @return Short code string
   */
  public String getName() {
    // This returns the short code, not the enum constant name, so getName() on RADIAN gives "RAD"
    // rather than "RADIAN".
    return code;
  }
}
