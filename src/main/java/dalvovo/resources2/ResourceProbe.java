/*
 * Exposes three methods that each return null without reading their arguments. resolveClearer is
 * synchronized on the instance, so concurrent calls to it on one probe run one at a time.
 */
package dalvovo.resources2;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.FileReader;
import java.io.LineNumberReader;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DecimalFormatSymbols;
import java.time.ZoneId;

import dalvovo.catalog2.ResultClearer;

public class ResourceProbe
{
  private Short cachedValue;

  private synchronized ResultClearer resolveClearer(ZoneId zone, DecimalFormatSymbols symbols, RoundingMode mode)
  {
    return null;
  }

  public ByteOrder detectByteOrder(float value, ByteBuffer buffer, FileReader reader, Short flag)
  {
    // Callers receive null rather than a ByteOrder, so they must check for null before using the
    // result.
    return null;
  }

  public final LineNumberReader openLineReader(ByteArrayOutputStream stream, Thread thread, CharArrayWriter writer)
  {
    return null;
  }
}
