/*
 * Declares an abstract base with four instance fields and three static fields, none assigned in
 * its code, and five methods that each return null whatever they are passed.
 */
package dalvovo.feedback;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.FileFilter;
import java.text.DateFormatSymbols;
import java.time.Duration;
import java.util.HashMap;

import dalvovo.firebase.a_2;
import dalvovo.editor2.SyntaxHighlighter;
import dalvovo.files.FileHelper;
import dalvovo.helper.EditorThemeLoader;
import dalvovo.ids.IdTable;
import dalvovo.keys.ButtonDescriptor;
import dalvovo.parsing.ParseResult;
import dalvovo.prefs.PreferenceUtils;
import dalvovo.util3.TypedArrayUtils;

abstract class AbstractSettings {
   public TypedArrayUtils logger;
   public a_2 prefs;
   private PreferenceUtils cache;
   public IdTable config;
   /**
    * The static fields are shared across every subclass instance and start null.
    */
   static FileHelper mediaTable;
   static ByteArrayInputStream dataStream;
   static SyntaxHighlighter soundTable;

   public AbstractSettings() {
   }

   public static final ParseResult createBinding(Boolean value) {
      return null;
   }

   private static EditorThemeLoader createFilterHandle(FileFilter filter) {
      return null;
   }

   private final DateFormatSymbols formatSymbols(CharArrayWriter writer, Appendable appendable) {
      return null;
   }

   public final ButtonDescriptor getBundle() {
      return null;
   }

   /**
    * Returns null, so unboxing the Float result throws NullPointerException.
    */
   public Float computeRatio(Duration duration, HashMap map) {
      return null;
   }
}
