/*
 * Declares a class whose nine fields are never assigned in its code and whose six methods each
 * return null, whatever they are passed; three of those methods are synchronized on the instance.
 */
package dalvovo.feedback;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.FloatBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Stack;

import dalvovo.display.ExpressionViewHelper;
import dalvovo.formula.FormulaCatalog;
import dalvovo.history.HistoryProvider;
import dalvovo.sequence.SequenceState;
import dalvovo.settings3.ListClearer;
import dalvovo.text6.KeyboardUtil;

public class TimeStampFormatter {
   public LocalTime time;
   private Cloneable snapshot;
   protected Float scale;
   private Stack history;
   public HistoryProvider clock;
   private SequenceState sequence;
   private ExpressionViewHelper buffer;
   /**
    * Static, so one value would be shared by every instance; it starts null.
    */
   static KeyboardUtil sharedTracker;
   private ObjectOutputStream writer;

   public TimeStampFormatter() {
   }

   public static final SimpleDateFormat formatBuffer(FloatBuffer floatBuffer, DateFormat format, StringBuffer output) {
      return null;
   }

   public static final FormulaCatalog getDefaultHandler() {
      return null;
   }

   /**
    * Returns null, so a caller that dereferences the result throws NullPointerException.
    */
   public Instant now() {
      return null;
   }

   /**
    * The three synchronized methods share the instance lock, so on one object they never run at
    * once.
    */
   public synchronized ListClearer readOffset(ObjectInputStream input, ObjectInputStream secondInput, ZoneOffset offset) {
      return null;
   }

   public synchronized Number computeValue(Float value, Instant instant, ArrayList list) {
      return null;
   }

   public synchronized StringBuilder encodeChar(char ch, ByteArrayOutputStream stream, BufferedWriter output) {
      return null;
   }
}
