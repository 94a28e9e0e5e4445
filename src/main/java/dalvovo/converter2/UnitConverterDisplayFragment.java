package dalvovo.converter2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.DataInputStream;
import java.io.FileReader;
import java.math.BigInteger;
import java.time.LocalDate;
import java.util.regex.Matcher;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.calculator.EditorContract;
import dalvovo.conversion3.ConversionUnit;
import dalvovo.display3.EditorState;
import dalvovo.display.ExpressionFragment;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.serialization.ExpressionWriter;

public class UnitConverterDisplayFragment extends ExpressionFragment {

    public static final String TAG = "UnitConverterDisplayFra";
    public DataInputStream inputStream;
    public String encodedName = "QWNjZXNzQWRkZXI=";

    /**
     * The expression travels in the arguments as JSON text tagged "JSON". If serializing fails,
     * the fragment is still created without an expression.
     */
    public static UnitConverterDisplayFragment createWithExpression(ExpressionList expr) {
        Bundle args = new Bundle();
        if (expr != null) {
            try {
                JsonMap json = new JsonMap();
                ExpressionWriter.writeTokens(expr, json);
                JsonObject jo = new JsonObject(json);
                args.putString("EXTRA_EXPRESSION_TYPE", "JSON");
                args.putString("EXTRA_EXPRESSION_STRING", jo.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        UnitConverterDisplayFragment fragment = new UnitConverterDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private BigInteger bigValue;

    public FileReader openReader() {
        return null;
    }

    /**
     * Key for the expression input. It must stay distinct from the result key and from other
     * display fragments' keys.
     */
    @Override
    public String getExpressionKey() {
        return "UnitConverterDisplayFragmentInput.class";
    }

    @Override
    public String getResultKey() {
        return "UnitConverterDisplayFragmentResult.class";
    }

    /**
     * Intentionally does nothing; filter options do not apply to this display.
     */
    @Override
    public void setEditorState(EditorState filterOptions) {

    }

    protected Matcher matcher;

    /**
     * Called immediately after onCreateView has returned, but before any saved state has been restored in to the view.
     * @param view The View returned by onCreateView.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        // Show the FROM and TO unit names of the conversion controller
        EditorContract.EditorCallbacks editorCallbacks = delegate;
        // Unit names are shown only when the delegate is a ConversionController. Each label is set
        // only when its unit is present, otherwise the layout's default text remains.
        if (editorCallbacks instanceof ConversionController) {
            ConversionController controller = (ConversionController) editorCallbacks;
            ConversionUnit fromUnit = controller.getSourceUnit();
            if (fromUnit != null) {
                TextView fromUnitNameView = view.findViewById(R.id.brokerage_decoder_clipboard_sorter);
                fromUnitNameView.setText(fromUnit.getSymbol(context));
            }

            ConversionUnit toUnit = controller.getTargetUnit();
            if (toUnit != null) {
                TextView toUnitNameView = view.findViewById(R.id.sensor_texturizer_tracker_task);
                toUnitNameView.setText(toUnit.getSymbol(context));
            }
        }
    }

    private LocalDate dateValue;

    /**
     * Instantiates and returns the view hierarchy associated with the fragment.
     * @param inflater           Inflater object to inflate any views to put into the layout
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.interval_button_row_fuser_continuator_condenser_type_scorer,
                container, false);
    }

    protected String encodedLabel = "T3JnYW5pemVy";
    private String encodedValue = "QW5ub3RhdG9y";
}
