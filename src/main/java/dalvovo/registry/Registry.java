/*
 * Package-private final class with a static count, data source and output stream, and per-instance
 * maps, a helper and a text buffer. Every method returns null except pack, which returns zero.
 * None of them reads its parameters or any field.
 */
package dalvovo.registry;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.text.DateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import dalvovo.data.DataSource;
import dalvovo.display3.EditorState;
import dalvovo.util3.FileStreamUtils;

final class Registry
{
  /**
   * A boxed Integer starts as null, so arithmetic on it before assignment throws
   * NullPointerException.
   */
  static Integer count;
  static DataSource handler;
  static FileOutputStream output;

  private HashMap index;
  public Collections helper;
  protected HashMap mapping;
  private StringBuffer text;

  public Registry()
  {
    super();
  }

  public static System open( RandomAccessFile exponent, Object left,
    Locale modifiers, Pattern source )
  {
    return null;
  }

  public Short convert( Number function, Comparable increment,
    DateFormat target )
  {
    return null;
  }

  public FileStreamUtils render( ByteBuffer toByteArray, PrintWriter length )
  {
    return null;
  }

  /**
   * Synchronized on the instance; it returns a primitive byte, so the result is zero and never
   * null.
   */
  public synchronized byte pack( StringBuffer pixels, LongBuffer accept
    )
  {
    return (byte) 0;
  }

  public EditorState resolve( RoundingMode increment, FileDescriptor
     text, BigInteger left, Boolean factor )
  {
    return null;
  }

  public final Cloneable duplicate()
  {
    return null;
  }
}
