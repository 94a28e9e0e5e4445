/*
 * Groups a static ByteBuffer with per-instance model, state and formatter fields; the empty
 * constructor leaves every instance field null.
 */
package dalvovo.resources2;

import java.io.FileDescriptor;
import java.nio.ByteBuffer;

import dalvovo.calculator2.ListClearer;
import dalvovo.converter.ConverterKeys;
import dalvovo.functions5.ListCleaner;
import dalvovo.richtext.RichTextFormatter;

final class SessionBinding
{
  /**
   * The field is static, so one buffer is shared by every SessionBinding in the process.
   */
  static ByteBuffer sharedBuffer;
  public ListCleaner sourceModel;
  public ConverterKeys targetModel;
  private FileDescriptor fileHandle;
  protected ListClearer sessionState;
  public RichTextFormatter settings;

  public SessionBinding()
  {
    
  }
}
