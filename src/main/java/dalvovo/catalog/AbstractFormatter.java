/*
 * An abstract, package-private base with two static defaults shared by every instance and
 * subclass, a private number format and a public duration. Each method shown returns null and none
 * reads its arguments, so a subclass or caller gets no file, target, name, filter or character
 * from this class itself.
 */
package dalvovo.catalog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.ByteOrder;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.time.Duration;
import java.time.Instant;
import java.util.Comparator;
import java.util.Locale;

import dalvovo.markup.ItemFilter;
import dalvovo.history.HistoryProvider;

abstract class AbstractFormatter {

  /**
   * Static, so one locale value is shared across all instances; it holds null until assigned.
   */
  static Locale defaultLocale;

  static InputStream defaultStream;

  public File resolveFile(CharArrayWriter tags, ByteOrder imports, BufferedReader mapping, Instant timestamp) { return null;
  }

  private NumberFormat numberFormat;

  public HistoryProvider createTarget(NumberFormat identifiers, PrintStream logs, Boolean error, Short mode) { return null;
  }

  public String formatName(DateFormat format, Thread generator, Number offset) { return null;
  }

  public ItemFilter createDescriptor() { return null;
  }

  public Duration duration;

  public AbstractFormatter() {
  }

  public Character findCharacter(FileInputStream namespaceName, Comparator resources, System formatting, ByteArrayOutputStream reducing) { return null;
  }
}
