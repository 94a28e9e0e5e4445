/*
 * Picks the random source that createRenderer returns, based on the Android API level read by
 * reflection. isSuppressionSupported compares that level with a threshold; createRenderer uses a
 * threshold of 34 and returns a PlatformThreadLocalRandomSource when the check passes, otherwise
 * the superclass result. BuildVersion reads the level once, when it is first initialised, and
 * every later check shares that value.
 */
package dalvovo.platform;

import java.lang.reflect.Field;

import dalvovo.suppression.ThrowableSuppressor;
import dalvovo.random.RandomSource;
import dalvovo.threadlocal.PlatformThreadLocalRandomSource;

public class ApiLevelFactory extends ThrowableSuppressor {
   @Override
   public RandomSource createRenderer() {
      return (RandomSource)(this.isSuppressionSupported(34) ? new PlatformThreadLocalRandomSource() : super.createRenderer());
   }

   /**
    * An unknown level (null) counts as supported, so the check passes when android.os.Build is
    * absent; with SDK 33 and apiLevel 34 it returns false.
    */
   public final boolean isSuppressionSupported(int apiLevel) {
      Integer sdkInt = BuildVersion.SDK_INT;
      return sdkInt == null || sdkInt >= apiLevel;
   }

   public static final class BuildVersion {
      public static final dalvovo.platform.ApiLevelFactory.BuildVersion INSTANCE = new dalvovo.platform.ApiLevelFactory.BuildVersion();
      public static final Integer SDK_INT = resolveSdkInt();

      // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive
      private static Integer resolveSdkInt() {
         Integer result = null;
         Object value = result;

         try {
            Class versionClass = Class.forName("android.os.Build$VERSION");
            Field sdkField = versionClass.getField("SDK_INT");
            Object raw = sdkField.get((Object)null);
            if (raw instanceof Integer) {
               value = (Integer)raw;
            } else {
               value = result;
            }
         } catch (Throwable e) {
            value = result;
         }

         // A read of zero or below becomes null, which isSuppressionSupported treats like a
         // missing class.
         return value != null && (Integer)value > 0 ? (Integer)value : result;
      }
   }
}
