/*
 * A text view that reads a bundled asset, decodes it as UTF-8 and shows it, scrollable and
 * selectable. loadDocument reports whether the read worked, and loadAsset uses that result to
 * blank the view when it did not.
 */
package scientific.calculator.es991.es115.es300.programming.document.view;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The document view of the help screens (document/DocumentListFragment, text/ContentPresenter):
 * shows the text of one bundled document asset (a markdown help page), scrolling vertically.
 */
public class EntrySimulationUnbinderMessagePosition extends AppCompatTextView {

    public EntrySimulationUnbinderMessagePosition(Context context) {
        this(context, null);
    }

    public EntrySimulationUnbinderMessagePosition(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The movement method lets the text scroll inside the view itself, with no surrounding
        // ScrollView.
        setMovementMethod(new ScrollingMovementMethod());
        setTextIsSelectable(true);
    }

    /** Shows the asset at this path; false (and the view left as it was) when it cannot be read. */
    public boolean loadDocument(String assetPath) {
        if (assetPath == null) {
            return false;
        }
        // Try-with-resources closes the stream whether the read finishes or throws. A missing
        // asset makes open throw IOException, which ends in false.
        try (InputStream in = getContext().getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // The whole asset is collected before decoding. A multi-byte UTF-8 character that is
            // split across two 8192-byte reads is therefore still decoded correctly.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            setText(new String(out.toByteArray(), StandardCharsets.UTF_8));
            // The view returns to the top so that a new document does not open at the previous
            // document's scroll position.
            scrollTo(0, 0);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Shows the asset at this path (a missing asset leaves the view empty). */
    public void loadAsset(String assetPath) {
        if (!loadDocument(assetPath)) {
            setText("");
        }
    }
}
