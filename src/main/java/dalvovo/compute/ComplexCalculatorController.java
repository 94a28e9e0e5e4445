/*
 * Adapts the shared compute controller for complex numbers. It reports the complex keypad mode,
 * shows a complex menu when asked, and turns on complex mode in the evaluation settings it gets
 * from the base controller.
 */
package dalvovo.compute;

import android.view.View;

import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.Reader;
import java.text.DateFormat;

import dalvovo.calculator.EditorContract;
import dalvovo.context.EvaluationConfig;
import dalvovo.menu6.ComplexMenu;
import dalvovo.mode.CalculatorMode;
import dalvovo.mode.Mode;

public class ComplexCalculatorController extends ComputeController<EditorContract.CursorController,EditorContract.EditorCallbacks>
{
    private DateFormat dateFormat;
    protected FileOutputStream outputStream;
    private Reader reader;
    public String encodedLabel = "UHJvdGVjdG9y";
    public Float floatValue;
    protected String encodedCaption = "RHVwbGljYXRvcg==";
    public String encodedTag = "R3JvdXA=";

    private Float createFloat()
    {
        return null;
    }

    public Character getCharacter()
    {
        return null;
    }

    public FileWriter openWriter()
    {
        return null;
    }

    @Override
    public boolean canAutoCompute()
    {
        return super.canAutoCompute();
    }

    @Override
    public boolean showComplexMenu(View view)
    {
        // Each call builds a new menu from the inherited presenter, with the flag passed as true,
        // and shows it for this controller against the given view.
        ComplexMenu menu = new ComplexMenu(presenter,true);
        menu.show(this,view);
        return false;
    }

    @Override
    public Mode createKeypadSpec()
    {
        // Returns the complex mode whatever the controller's state.
        return CalculatorMode.COMPLEX;
    }

    @Override
    public EvaluationConfig getPreferences()
    {
        // Starts from the base settings so that only the complex flag differs. Because the flag is
        // set after the super call, any value the base gave it is replaced.
        EvaluationConfig preferences = super.getPreferences();
        preferences.setComplexMode(true);
        return preferences;
    }
}
