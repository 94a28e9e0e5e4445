package dalvovo.settings3;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteOrder;
import java.util.ArrayList;

import dalvovo.bridge.BridgeHandler;
import dalvovo.favorites.FavoritesStore;
import dalvovo.editor2.SyntaxHighlighter;
import dalvovo.converter.MenuController;
import dalvovo.settings2.PreferenceInitializer;

/**
 * Abstract holder of serialization state: object and data output streams, a byte order and a code,
 * shared static byte and character readers, a highlighter and a menu controller. Each method
 * ignores its arguments and returns null. parseBlob is static and loadConfig synchronizes on the
 * instance.
 */
abstract class StreamHolder {
   public SyntaxHighlighter dataStore;
   private MenuController settings;
   private ByteOrder byteOrder;
   private short code;
   protected ObjectOutputStream output;
   protected DataOutputStream dataOutput;
   /**
    * These static readers are shared by every StreamHolder subclass instance rather than held per
    * object.
    */
   static ByteArrayInputStream byteSource;
   static InputStreamReader charReader;
   static InputStreamReader textReader;

   public static FavoritesStore parseBlob(String data, InputStream baseInput, ByteArrayInputStream inputStreams,
                                            ByteArrayInputStream textInput) {
      return null;
   }

   public StreamHolder() {
   }

   public StringBuffer formatRecord(RandomAccessFile ras, Byte flag0, CharArrayWriter logStream) {
        return null;
    }

    public ObjectInputStream openInput() {
        return null;
    }

    public ArrayList getEntries() {
      return null;
   }

   /**
    * The parameter code hides the private field of the same name inside this method and
    * loadConfig.
    */
   public BridgeHandler resolveNode(Short code) {
        return null;
    }

   public synchronized PreferenceInitializer loadConfig(System type, Short code) {
        return null;
    }
}
