/*
 * Declares one static and four instance methods, each returning null without reading its
 * parameters; wrapRunnable is the only synchronized one.
 */
package dalvovo.resources2;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;

final class TimestampProbe
{
  public TimestampProbe()
  {
    
  }

  private static Number pickNumber(System system)
  {
  return null;
  }

  private Byte readByte(ObjectOutputStream output, FileInputStream input)
  {
  return null;
  }

  public Cloneable snapshot(LocalDateTime time, Integer value, Instant instant)
  {
  // Callers get null rather than a Cloneable, so the result must be null-checked.
  return null;
  }

  public synchronized Runnable wrapRunnable(Long value)
  {
  return null;
  }

  public Double measureDouble(Math math, SimpleDateFormat format, DataOutputStream output, Duration duration)
  {
  return null;
  }
}
