package dalvovo.ncalc;

import dalvovo.parser3.DefaultParser;

/**
 * Parser of the NCALCFX formula kind. It reads the same LaTeX rules as the default parser; the
 * kind differs in how formulas are written back (see ConfigFactory).
 */
public class NCalcParser extends DefaultParser {
}
