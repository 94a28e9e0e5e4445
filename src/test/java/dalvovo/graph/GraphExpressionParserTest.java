/*
 * Builds one expression parser with the graph's default functions and a single variable x, then
 * checks values, derivatives and errors of parsed text against hand-worked numbers. Most tests go
 * through at, which sets x before parsing, so each tree is evaluated at that x. Derivative tests
 * set x themselves and ask the parsed tree for its derivative with respect to x. JUnit makes a new
 * instance for each test, so a definition added in one test does not reach another.
 */
package dalvovo.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import dalvovo.expression4.VariableNode;
import dalvovo.expression4.ExpressionException;
import dalvovo.expression4.Tree;
import dalvovo.expression4.Scope;
import dalvovo.expression4.Value;
import dalvovo.mathcore.ExpressionTreeParser;

/**
 * The graph expressions (the parser the graph parser is built on, with the graph's default
 * functions): precedence, implied products, defined functions, conditions, derivatives and the
 * error a slider hint rests on.
 */
public class GraphExpressionParserTest {
    private final ExpressionTreeParser parser = new ExpressionTreeParser(1662);
    private final VariableNode x = new VariableNode("x");

    /**
     * Defaults are registered first, and x then joins the same tables, so text can use both the
     * standard functions and x.
     */
    public GraphExpressionParserTest() {
        DefaultFunctions.registerDefaults(parser);
        parser.addDefinition(x);
    }

    private double at(String text, double value) {
        x.setValue(value);
        return parser.parse(text).getValue();
    }

    @Test
    public void precedenceAndImpliedProducts() {
        // At x = 2: 2*4 + 3*2 - 1 = 13, so a number before x multiplies it and the power binds
        // before that product.
        assertEquals(13, at("2x^2+3x-1", 2), 1e-12);
        // -4 rather than 4: the minus applies after the power.
        assertEquals(-4, at("-x^2", 2), 1e-12);
        // Power groups from the right: 2^(3^2) = 512, where (2^3)^2 would be 64.
        assertEquals(512, at("2^3^2", 0), 1e-12);
        assertEquals(0.25, at("2^-x", 2), 1e-12);
        assertEquals(6, at("3!", 0), 1e-12);
    }

    @Test
    public void defaultFunctionsAndConstants() {
        assertEquals(Math.sinh(1.5), at("sinh(x)", 1.5), 1e-12);
        assertEquals(2, at("isurd(3,8)", 0), 1e-12);
        assertEquals(1, at("sindegree(90)", 0), 1e-12);
        assertEquals(Math.PI, at("pi", 0), 1e-12);
    }

    @Test
    public void conditionalPicksItsBranch() {
        assertEquals(2, at("x < 3 ? x : 1/x", 2), 1e-12);
        assertEquals(0.25, at("x < 3 ? x : 1/x", 4), 1e-12);
        // With no else branch, a false condition yields NaN.
        assertTrue(Double.isNaN(at("x < 3 ? x", 4)));
    }

    @Test
    public void derivativesFollowTheRules() {
        x.setValue(2);
        Value d = parser.parse("x^x").derivative(x);
        // d/dx x^x = x^x(ln x + 1); at 2 that is 4(ln 2 + 1), about 6.77.
        assertEquals(4 * (Math.log(2) + 1), d.getValue(), 1e-9);
        // Chain rule: the derivative is 2cosh(2x), which is 2cosh 4 at x = 2.
        assertEquals(2 * Math.cosh(4), parser.parse("sinh(2x)").derivative(x).getValue(), 1e-9);
        assertEquals(0, parser.parse("floor(x)").derivative(x).getValue(), 0);
    }

    @Test
    public void conditionalDerivativeKeepsItsCondition() {
        x.setValue(0);
        // x = 0 counts as false, so the derivative of the 3x branch, 3, comes back; the x^2 branch
        // would give 0 here.
        assertEquals(3, parser.parse("x ? x^2 : 3x").derivative(x).getValue(), 1e-9);
    }

    @Test
    public void textRoundTripsThroughTheParser() {
        Tree t = parser.parse("(x+1)/(x-1)^2 - -x");
        // At x = 3 both give 4/2^2 + 3 = 4; comparing values lets the printed text differ in
        // spacing or brackets.
        assertEquals(at("(x+1)/(x-1)^2 - -x", 3), at(t.toString(), 3), 1e-12);
    }

    @Test
    public void unknownNameGivesCodeOneWithTheName() {
        try {
            parser.parse("a*x");
            fail();
        } catch (ExpressionException e) {
            // The unknown name a is reported through the exception's scope; x is already defined.
            assertEquals(1, e.getCode());
            assertEquals("a", e.scope.name);
        }
        VariableNode a = new VariableNode("a");
        parser.addDefinition(a);
        a.setValue(3);
        // Once a is defined, the same text parses: 3*2 = 6.
        assertEquals(6, at("a*x", 2), 1e-12);
    }

    @Test
    public void onlyComparisonsAreConditions() {
        assertTrue(parser.isValid(new Scope("x = 3", parser.getFunctionTable(), parser.getVariableTable())));
        assertFalse(parser.isValid(new Scope("x + 3", parser.getFunctionTable(), parser.getVariableTable())));
    }

    @Test
    public void stepFunctionsKeepTheirCodes() {
        // The function's code comes last, after the codes of its argument.
        int[] codes = parser.parse("round(x)").getCodes();
        assertEquals(Tree.ROUND, codes[codes.length - 1]);
        assertEquals(-33, Tree.ROUND);
    }
}
