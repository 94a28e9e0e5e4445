/*
 * Calls the static formatNumber with a digit string, a radix and FormatSettings, and compares the
 * exact display text. Each FormatSettings is built from a decimal point and two group separators,
 * one used for the integer part and one for the fraction part.
 */
package dalvovo.layout;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import dalvovo.layout2.FormatSettings;

/**
 * Digit grouping of numbers as the formula display shows them (MathListBuilder.formatNumber): the
 * integer part is grouped from the right with the prefix, the fraction part from the left with the
 * suffix, the group size follows the radix.
 */
public class MathListBuilderTest {

    @Test
    public void groupsIntegerDigitsInThreesFromTheRight() {
        FormatSettings settings = new FormatSettings(".", ",", null);
        assertEquals("1,234,567", MathListBuilder.formatNumber("1234567", 10, settings));
        assertEquals("-1,234", MathListBuilder.formatNumber("-1234", 10, settings));
    }

    @Test
    public void decimalGroupingSwitchesToPairsAfterTheFirstGroup() {
        FormatSettings settings = new FormatSettings(".", ",", null);
        settings.setUseGrouping(true);
        // Eight digits with grouping on: 678 is the first group from the right, then the pairs 45
        // and 23, leaving 1.
        assertEquals("1,23,45,678", MathListBuilder.formatNumber("12345678", 10, settings));
    }

    @Test
    public void groupsFractionDigitsFromTheLeftWithoutATrailingSeparator() {
        FormatSettings settings = new FormatSettings(".", null, " ");
        // Seven fraction digits make 123, 456, then a lone 7 with no separator after it; the
        // integer 0 needs no separator.
        assertEquals("0.123 456 7", MathListBuilder.formatNumber("0.1234567", 10, settings));
    }

    @Test
    public void aNumberEndingWithTheDecimalPointKeepsIt() {
        FormatSettings settings = new FormatSettings(".", ",", " ");
        assertEquals("1,234.", MathListBuilder.formatNumber("1234.", 10, settings));
    }

    @Test
    public void formatsMantissaAndExponentSeparately() {
        FormatSettings settings = new FormatSettings(".", ",", null);
        // Only the mantissa 12345 is grouped; the lowercase e comes out as E and the exponent 10
        // is left as is.
        assertEquals("12,345E10", MathListBuilder.formatNumber("12345e10", 10, settings));
    }

    @Test
    public void aNumberEndingWithTheExponentMarkerKeepsIt() {
        FormatSettings settings = new FormatSettings(".", ",", null);
        assertEquals("1,234E", MathListBuilder.formatNumber("1234E", 10, settings));
    }

    @Test
    public void binaryDigitsAreGroupedInFours() {
        FormatSettings settings = new FormatSettings(".", " ", null);
        // Radix 2 groups by four from the right: 101010 splits into 10 and 1010.
        assertEquals("10 1010", MathListBuilder.formatNumber("101010", 2, settings));
    }
}
