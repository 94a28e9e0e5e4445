/*
 * Parses TeX text with the default settings and checks the printed tree: a \det applied to an
 * operand that is already a determinant is dropped, leaving one Det over A.
 */
package dalvovo.mathparser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import dalvovo.expression2.ParseContext;
import dalvovo.settings.ParseSettings;
import dalvovo.texparser.StringCharReader;

/** TeX's \det as the parser reads it, determinants on. */
public class DeterminantParserTest {

    @Test
    public void aShortOperandThatIsAlreadyADeterminantGetsNoSecondDet() {
        ParseSettings settings = ParseSettings.DEFAULT;
        ParseContext context = new ParseContext(settings.getEnvironment().getParserContext(),
                new StringCharReader("\\det\\det A"), settings);
        assertEquals("[Det, A]", context.parse().toString());
    }
}
