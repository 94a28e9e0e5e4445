/*
 * Tokenizes a number with a fractional exponent and checks its exact value: 2e0.5 is 2 times 10 to
 * the 0.5, which is 2√10, about 6.32.
 */
package dalvovo.parser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import dalvovo.constant.NumberToken;
import dalvovo.expression5.ExpressionList;

/**
 * Reading text into tokens (ExpressionParser): decimal numbers and their exponents.
 */
public class ExpressionParserTest {

    @Test
    public void anExponentWithAFractionScalesByThatPowerOfTen() {
        ExpressionList tokens = new ExpressionParser("2e0.5").render(false);
        assertEquals(2 * Math.sqrt(10), ((NumberToken) tokens.first()).toBigDecimal().doubleValue(), 1e-12);
    }
}
