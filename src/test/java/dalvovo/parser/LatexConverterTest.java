package dalvovo.parser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Turning LaTeX text into the app's own expression text (LatexConverter).
 */
public class LatexConverterTest {

    @Test
    public void wordsInATextGroupKeepTheirSpaces() {
        assertEquals("if x", new LatexConverter("\\text{if x}").convert());
    }
}
