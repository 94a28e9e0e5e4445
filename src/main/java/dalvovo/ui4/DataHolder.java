/*
 * Package-private holder for an ItemAdapter reference. isReady always returns false, and describe
 * and compute always return null, whatever arguments they receive.
 */
package dalvovo.ui4;

import java.io.RandomAccessFile;
import java.time.OffsetDateTime;
import java.util.Comparator;

import dalvovo.editors.ItemAdapter;

final class DataHolder {
      public DataHolder() {
          
      }
      
      protected ItemAdapter adapter;
      
      public static boolean isReady(Byte instant) {
        return false;
      }
      
      public synchronized CharSequence describe(final Boolean ready, final Character charset,final RandomAccessFile file,final OffsetDateTime now) {
        return null;
      }
      
      public Long compute(final Comparator comparator, final Runnable continuation, final Byte logger, final StringBuilder historyValue) {
        return null;
      }
      
  
    }
