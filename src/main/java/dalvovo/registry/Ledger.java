/*
 * Holds static decimal-format, big-integer and System fields shared across instances, plus a
 * writer, an item list and a link per instance. wrap and append both return null and use none of
 * them.
 */
package dalvovo.registry;

import java.io.BufferedWriter;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class Ledger
{
  static DecimalFormat decimal;
  static BigInteger big;
  static System sys;

  protected BufferedWriter sink;
  public ArrayList items;
  protected app.fonts.ItemListClearer link;

  public Ledger()
  {
    super();
  }

  public app.fonts.FontCache wrap( Number member )
  {
    return null;
  }

  public final Appendable append( String right )
  {
    return null;
  }
}
