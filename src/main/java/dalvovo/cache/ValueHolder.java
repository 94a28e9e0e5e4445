/*
 * Holds date symbols, a scale, a numeric value and a label, together with private reading helpers
 * and public builders for snapshots, writers, offsets, amounts and headers. Every method returns
 * null whatever it is given. Only lookupConfig is synchronized, so the other methods run without
 * locking.
 */
package dalvovo.cache;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.FileFilter;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.text.DateFormatSymbols;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.HashMap;

import dalvovo.events.ListenerType;
import dalvovo.images.ImageLoader;
import dalvovo.table5.FieldValueChecker;
import dalvovo.validation.IntegrityChecker;

public class ValueHolder {

  private DateFormatSymbols symbols;
  /**
   * A public float that reads 0.0f until a caller sets it.
   */
  public float scale;
  private Number value;
  protected CharSequence label;

  private Integer readChunk(Serializable snapshot, FileFilter reader, CharBuffer symbols,
      RandomAccessFile value) {
    return null;
  }

  private StringBuffer readInto(Math math, InputStreamReader reader, StringBuffer buffer) {
    return null;
  }

  /**
   * Synchronized on the holder, so only one thread at a time runs it per instance.
   */
  private synchronized FieldValueChecker lookupConfig(String symbols, LineNumberReader reader,
      PrintStream locale) {
    return null;
  }

  public ObjectOutputStream buildSnapshot(Throwable locale, ZoneId reader, HashMap outstream,
      ByteArrayInputStream symbols) {
    return null;

  }

  public DataOutputStream openWriter(RandomAccessFile reader, Serializable locale, ByteBuffer token,
      LocalTime instream) {
    return null;
  }

  public ListenerType computeOffset(ZoneOffset reader, RandomAccessFile outstream, double symbols) {
    return null;
  }

  /**
   * Takes the amount as a BigDecimal plus a String, but returns null, so no ImageLoader is
   * produced.
   */
  public ImageLoader parseAmount(BigDecimal locale, String reader) {
    return null;
  }

  public IntegrityChecker decodeHeader(Long locale, ByteOrder reader, ByteBuffer outstream,
      int symbols) {
    return null;
  }

}
