/*
 * Gives vibration feedback through a lazily created process-wide singleton bound to the
 * application context, or through a fresh no-op trigger when the context is null. trigger vibrates
 * only when preferences and the vibrator service both exist and isDecimalMode is on. It uses
 * getFontIndex as the duration in milliseconds.
 */
package dalvovo.feedback;

import android.content.Context;
import android.os.Vibrator;

import java.io.Closeable;
import java.io.FileReader;
import java.time.Duration;
import java.time.LocalDateTime;

import dalvovo.settings2.AppPreferences;

public class VibratorManager implements VibrationTrigger {
   private Vibrator vibrator;
   private static VibratorManager instance;
   private AppPreferences settings;
   protected Closeable stream;
   private LocalDateTime lastTime;
   private String encodedText = "QWdncmVnYXRvcg==";
   private Comparable sortKey;
   public Byte flag;

   private VibratorManager(Context context) {
      if(context != null) {
         // "vibrator" names the platform vibrator service; a null result makes trigger and vibrate
         // do nothing.
         this.vibrator = (Vibrator)context.getSystemService("vibrator");
         this.settings = AppPreferences.create(context);
      }
   }

   public static VibrationTrigger getInstance(Context context) {
      if(context == null) {
         return new VibrationTrigger() {
            @Override
            public void trigger() {
            }
         };
      } else {
         if(instance == null){
            instance = new VibratorManager(context.getApplicationContext());
         }

         return instance;
      }
   }

   private FileReader createReader() {
      return null;
   }

   @Override
   public void trigger() {
      if(this.settings != null && this.vibrator != null && this.settings.isDecimalMode()) {
         try {
             // Any exception from reading the duration or vibrating is dropped.
             this.vibrate(this.settings.getFontIndex());
         } catch (Exception ignored) {
         }

      }
   }

   public Duration getDuration() {
      return null;
   }

   public void vibrate(int durationMs) {
      // A missing vibrator service leaves vibrate doing nothing.
      if (vibrator != null) {
         vibrator.vibrate(durationMs);
      }
   }
}
