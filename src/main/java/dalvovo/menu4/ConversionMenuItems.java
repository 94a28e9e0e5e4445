/*
 * Adds help-menu entries for angle work to a given TreeNode: unit conversions between radians,
 * degrees and gradians, angle notation symbols, and rectangular/polar conversions. Each entry
 * pairs a label and a description, sometimes with a help image, with a callback that receives the
 * KeyboardHost and the clicked View. Conversion and polar callbacks pass a function object to
 * isVisibleFor, and notation callbacks pass a token or operator to isEnabledFor. Every callback
 * returns false, and the three static methods share no state.
 */
package dalvovo.menu4;

import android.view.View;

import java.io.BufferedInputStream;
import java.io.PrintStream;
import java.math.BigDecimal;

import dalvovo.calculator.EditorContract;
import dalvovo.functions.FunctionFactory;
import dalvovo.expression.TokenFactory;
import dalvovo.host.KeyboardHost;
import dalvovo.math.OperatorFactory2;
import dalvovo.stats.StatCommands;
import app.tree.TreeNode;
import dalvovo.help2.MagnifierPopulator;

public abstract class ConversionMenuItems extends MagnifierPopulator {
    public String encodedTag;
    public Long lastUsed;
    public Short version;
    protected BigDecimal tolerance;
    private String encodedLabel;
    private String encodedCaption;


    {
        // This instance initializer runs before the constructor body on every construction and
        // fills the three encoded string fields with fixed literals.
        encodedTag = "UmVmZXJlbmNl";
        encodedLabel = "U2lnbmFsZXI=";
        encodedCaption = "SW5kaWNhdG9y";
    }

    public ConversionMenuItems(EditorContract.EditorCallbacks c_) {
        super(c_);
    }


    /**
     * Adds four conversion entries with no help file. Each callback builds its function from a
     * fixed name when the entry is clicked, not when the menu is built.
     */
    public static void addAngleConversions(TreeNode a_) {
        addHelpItemWithoutFile(a_, "radianToDegree(rad)", "Convert radians to degrees",
                (final KeyboardHost k, View v) ->
                {
                    // Whatever isVisibleFor returns is discarded, and the callback result stays
                    // false.
                    k.isVisibleFor(FunctionFactory.function("RadianToDegree"));
                    return false;
                });
        addHelpItemWithoutFile(a_, "radianToGradian(rad)", "Convert radians to gradians",
                (final KeyboardHost k, View v) ->
                {
                    k.isVisibleFor(FunctionFactory.function("RadianToGradian"));
                    return false;
                });
        addHelpItemWithoutFile(a_, "degreeToRadian(deg)", "Convert degrees to radians",
                (final KeyboardHost k, View v) ->
                {
                    k.isVisibleFor(FunctionFactory.function("DegreeToRadian"));
                    return false;
                });
        addHelpItemWithoutFile(a_, "gradianToRadian(grad)", "Convert gradians to radians",
                (final KeyboardHost k, View v) ->
                {
                    k.isVisibleFor(FunctionFactory.function("GradianToRadian"));
                    return false;
                });
    }

    /**
     * Notation entries hand the host a token or operator instead of a named function. The degree,
     * minute and second entries share the same DMS image.
     */
    public static void addNotationItems(TreeNode a_) {
        addHelpItem(a_, "°", "Degree notation", "help_images/ti_dms.jpg",
                (final KeyboardHost k, View v) ->
                {
                    k.isEnabledFor(TokenFactory.newDegree());
                    return false;
                });
        addHelpItem(a_, "'", "DMS minus notation", "help_images/ti_dms.jpg", (KeyboardHost k, View v) ->
        {
            k.isEnabledFor(TokenFactory.newMinute());
            return false;
        });
        addHelpItem(a_, "\"", "DMS second notation", "help_images/ti_dms.jpg", (KeyboardHost k, View v) ->
        {
            k.isEnabledFor(TokenFactory.newSecond());
            return false;
        });
        // The label is the radian operator's own describe() text, and a second radian operator is
        // created when the entry is clicked.
        addHelpItem(a_, OperatorFactory2.radian().describe(), "Radian notation",
                "help_images/ti_radian_notation.jpg",
                (KeyboardHost k, View v) ->
                {
                    k.isEnabledFor(OperatorFactory2.radian());
                    return false;
                });
        // Gradian notation has no help image, so it goes through addHelpItemWithoutFile while the
        // other notations name an image path.
        addHelpItemWithoutFile(a_, OperatorFactory2.gradian().describe(), "Gradian notation",
                (KeyboardHost k, View v) ->
                {
                    k.isEnabledFor(OperatorFactory2.gradian());
                    return false;
                });
        addHelpItem(a_, " ►DMS", "Displays as degree/minute/second",
                "help_images/ti_out_dms.jpg", (KeyboardHost k, View v) ->
                {
                    k.isEnabledFor(TokenFactory.newDms());
                    return false;
                });
    }

    /**
     * Only the first polar entry uses functionWithAlias, pairing the shown name R►Pr with
     * RectToPolarR; the other three take ready-made functions from StatCommands. Each image is
     * shared by the two entries that convert in the same direction.
     */
    public static void addPolarItems(TreeNode a_) {
        addHelpItem(a_, "R►Pr(x,y)", "Returns r, given X and Y", "help_images/rect_to_polar.jpg",
                (final KeyboardHost k, View v) ->
                {
                    k.isVisibleFor(FunctionFactory.functionWithAlias("R►Pr", "RectToPolarR"));
                    return false;
                });
        addHelpItem(a_, "R►Pθ(x,y)", "Returns θ, given X and Y", "help_images/rect_to_polar.jpg",
                (final KeyboardHost k, View v) ->
                {
                    k.isVisibleFor(StatCommands.rectToPolarTheta());
                    return false;
                });
        addHelpItem(a_, "P►Rx(r,θ)", "Returns x, given R and θ", "help_images/polar_to_rect.jpg",
                (final KeyboardHost k, View v) ->
                {
                    k.isVisibleFor(StatCommands.polarToRectX());
                    return false;
                });
        addHelpItem(a_, "P►Ry(r,θ)", "Returns y, given R and θ", "help_images/polar_to_rect.jpg",
                (final KeyboardHost k, View v) ->
                {
                    k.isVisibleFor(StatCommands.polarToRectY());
                    return false;
                });
    }

    private PrintStream createPrintStream() {
        return null;
    }

    private BufferedInputStream createBufferedInput() {
        return null;
    }
}
