package dalvovo.settings3;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.math.MathContext;
import java.time.LocalDate;
import java.util.regex.Pattern;

import dalvovo.table6.InputDialogs;
import core.profeatures.ExtraProFeatureListBuilder;

/**
 * Holds static dialog, flag and rule-set fields and a source sequence. buildPattern ignores its
 * four arguments and returns null instead of a compiled Pattern.
 */
final class PatternBuilder {
   static InputDialogs limits;
   private CharSequence source;
   static Byte flag;
   static ExtraProFeatureListBuilder ruleSet;

   public Pattern buildPattern(OutputStreamWriter writer, MathContext mathContext, LocalDate date, OutputStream stream) {
      return null;
   }

   public PatternBuilder() {
   }
}
