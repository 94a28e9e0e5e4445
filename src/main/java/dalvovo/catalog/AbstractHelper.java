/*
 * An abstract, package-private holder for per-instance text, descriptor, byte-order, tag and
 * file-filter fields, plus a static timestamp and scratch writer shared by every instance.
 */
package dalvovo.catalog;

import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.FileFilter;
import java.io.InputStreamReader;
import java.nio.ByteOrder;
import java.time.Instant;

import calc.programming.ProgrammingContract;
import dalvovo.entry.TextDescriptor;

abstract class AbstractHelper {

  static Instant timestamp;

  static CharArrayWriter scratchWriter;

  public StringBuilder text;

  public TextDescriptor descriptor;

  protected ByteOrder byteOrder;

  public Byte tag;

  protected FileFilter fileFilter;

  public AbstractHelper() {
  }

  /**
   * Final, so subclasses inherit it unchanged; it returns null for any reader and writer.
   */
  public final ProgrammingContract process(InputStreamReader configuration, BufferedWriter resources) { return null;
  }
}
