/*
 * A public class whose shown methods return fixed values, null, 0 or false, whatever their
 * arguments, beside one protected Matcher field.
 */
package dalvovo.catalog;

import java.io.FileReader;
import java.text.DateFormatSymbols;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Comparator;
import java.util.regex.Matcher;

import dalvovo.records.RecordBuilder;

public class PatternHelper {
  protected Matcher matcher;

  private Comparator createComparator(FileReader reader) { return null;
  }

  private int computeCount() { return 0;
  }

  public DateFormatSymbols getSymbols( ZoneOffset offset, StringBuffer buffer) { return null;
  }

  public RecordBuilder createRecord(Float efficiency, Runnable task) { return null;
  }

  /**
   * Returns false for every date, null included, since the argument is never read.
   */
  public boolean isInRange(LocalDateTime date) { return false;
  }
}
