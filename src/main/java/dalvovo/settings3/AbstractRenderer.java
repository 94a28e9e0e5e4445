/*
 * Abstract base that holds a static start time, a rich-text formatter and a list pruner. Its
 * render method ignores all three arguments and returns null.
 */
package dalvovo.settings3;

import java.io.Closeable;
import java.io.Writer;
import java.time.LocalTime;

import dalvovo.favorites.ListPruner;
import dalvovo.richtext.RichTextFormatter;

abstract class AbstractRenderer {
   static LocalTime startTime;
   protected RichTextFormatter context;
   public ListPruner session;

   public AbstractRenderer() {
   }

   public StringBuffer render(ThreadLocal renderState0, Writer writer, Closeable stream) {
      return null;
   }
}
