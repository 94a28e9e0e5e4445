/*
 * Holds a shared static zone and a worker thread field. Both methods return null and do not read
 * their arguments.
 */
package dalvovo.chart;

import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.math.RoundingMode;
import java.time.OffsetDateTime;
import java.time.ZoneId;

final class ScheduleHelper {
  static ZoneId zone;
  protected  Thread worker;

  public ScheduleHelper() {
  }

  public dalvovo.converter2.ListClearer buildResult(Long arg1, OffsetDateTime arg2, RoundingMode arg3) {
    return null;
  }

  public LineNumberReader openLineReader(RandomAccessFile arg1, RandomAccessFile arg2, Writer arg3, char arg4)
  {
    return null;
  }
}
