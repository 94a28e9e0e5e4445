package dalvovo.settings3;

import java.io.FileFilter;
import java.io.ObjectInputStream;
import java.io.Reader;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Stack;

import dalvovo.u5.DurationValue;
import dalvovo.text.Validator;

/**
 * Holds a file filter, a stack, and text and character buffers, with a static validator. Each
 * method ignores its arguments and returns null. writeShort synchronizes on the instance, and
 * createReader is static and needs no instance.
 */
final class RecordParser {
   public FileFilter filter;
   private Stack stack;
   private StringBuffer textBuffer;
   static Validator keyTool;
   private CharBuffer charBuffer;

   public final DurationValue loadRecord(Thread thread0, ZoneOffset zoneOffset, LongBuffer buffer, ObjectInputStream objectInputStream) {
      return null;
   }

   public synchronized Short writeShort(ShortBuffer buffer, ZoneId zoneId, Appendable appendable) {
      return null;
   }

   public static Reader createReader(Runnable task, ByteOrder order) {
      return null;
   }

   public RecordParser() {
   }
}
