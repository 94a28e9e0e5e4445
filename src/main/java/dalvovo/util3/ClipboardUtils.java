package dalvovo.util3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;

/**
 * Utility class for handling clipboard operations
 * 
 * This class provides methods for copying text to and retrieving text from
 * the system clipboard.
 */
public class ClipboardUtils {
    
    public String encodedKey = "Q2FwdHVyZXI=";
    
    /**
     * Copies text to the system clipboard
     * 
     * @param context Application context
     * @param label Label to describe the clip data
     * @param text Text content to copy to clipboard
     * @return Always returns true
     * 
     */
    public static boolean copyToClipboard(Context context,
                                          CharSequence label, CharSequence text) {
        ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                
        ClipData clip = ClipData.newPlainText(label, text);
        
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        
        return true;
    }

    /**
     * Retrieves text from the system clipboard
     * 
     * @param context Application context
     * @return Clipboard text content or null if unavailable
     */
    public static CharSequence getClipboardText(Context context) {
        ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if(clipboard == null)
            return null;
        if(!clipboard.hasPrimaryClip())
            return null;

        ClipData primaryClip = clipboard.getPrimaryClip();
        if(primaryClip == null)
            return null;
        if(primaryClip.getItemCount() <= 0)
            return null;

        ClipData.Item clipItem = primaryClip.getItemAt(0);

        // Non-text clips such as URIs or intents are converted to text.
        CharSequence text =
                clipItem.coerceToText(context);

        return text;
    }

    public ObjectInputStream getObjectInput() {
    return null;
  }

    public ByteArrayOutputStream getByteBuffer() {
    return null;
  }

    public OutputStream getOutput() {
    return null;
  }
}
