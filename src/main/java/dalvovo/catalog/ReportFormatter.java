/*
 * A final, package-private class holding report-related state: per-instance payload, label,
 * source, listener, handler and time fields, plus a static counter, builder and tree node shared
 * across instances. Each method shown returns null without reading its arguments.
 */
package dalvovo.catalog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileFilter;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.time.LocalTime;
import java.time.ZoneOffset;

import dalvovo.catalog2.ResultClearer;
import dalvovo.settings3.ReflectiveChecker;
import dalvovo.sources.Source;
import dalvovo.functions5.TextChecker;
import app.tree.TreeNode;

final class ReportFormatter {
  private Object payload;
  public Comparable label;

  /**
   * A boxed Integer that is null until assigned; unboxing it while null, as in counter + 1, throws
   * NullPointerException.
   */
  static Integer counter;

  public Source source;

  protected dalvovo.events.EventListener listener;

  public ResultClearer handler;

  public ReportFormatter() {
  }

  private ObjectOutputStream openWriter(ByteArrayInputStream stream) { return null;
  }

  private static TextChecker convertTime(LocalTime time) { return null;
  }

  public DateFormat formatDate( FileFilter filter) { return null;
  }

  public static ReflectiveChecker createReport(ObjectOutputStream stream, PrintStream format, RoundingMode mathType, BufferedReader localeInfo) { return null;
  }

  public Integer getOffsetSeconds(ZoneOffset offset) { return null;
  }

  protected LocalTime timestamp;

  static StringBuilder builder;

  static TreeNode currentCategory;
}
