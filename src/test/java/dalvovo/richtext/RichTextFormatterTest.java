/*
 * Runs replaceButtonTags on help text with a Robolectric TextView. It checks that the backticks
 * are dropped and that one KeyIconSpan is left in the text.
 */
package dalvovo.richtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Backtick key tags in help text become key icons. */
@RunWith(RobolectricTestRunner.class)
public class RichTextFormatterTest {

    @Test
    public void theDownArrowTagShowsAnIconNotTheFallbackBox() {
        SpannableStringBuilder text = new SpannableStringBuilder("Press `down`");
        RichTextFormatter.replaceButtonTags(text, new TextView(RuntimeEnvironment.getApplication()));
        KeyIconSpan[] spans = text.getSpans(0, text.length(), KeyIconSpan.class);
        assertEquals("Press down", text.toString());
        assertEquals(1, spans.length);
        // A GradientDrawable is the fallback box, so any other drawable means the down tag was
        // given its own icon.
        assertFalse(spans[0].getDrawable() instanceof GradientDrawable);
    }
}
