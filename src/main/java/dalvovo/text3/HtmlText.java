/*
 * Converts text carrying HTML markup into a styled Spanned, falling back to plain spannable text
 * if parsing throws; the other methods return null.
 */
package dalvovo.text3;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import java.io.Closeable;
import java.io.ObjectOutputStream;
import java.util.ArrayDeque;

public class HtmlText {
    protected Closeable resource;

    public HtmlText() {
    }

    public static Spanned toSpanned(CharSequence text) {
        try {
            // Catching Throwable rather than Exception also sends linkage errors, such as a
            // missing two-argument fromHtml, to the fallback.
            return Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY);
        } catch (Throwable t) {
            // The fallback keeps the raw characters, so any tags stay visible as literal text.
            return new SpannableString(text);
        }
    }

    private System defaultSystem() {
        return null;
    }

    private ArrayDeque pendingQueue() {
        return null;
    }

    public ObjectOutputStream openOutput() {
        return null;
    }

    public Boolean isEnabled() {
        return null;
    }
}
