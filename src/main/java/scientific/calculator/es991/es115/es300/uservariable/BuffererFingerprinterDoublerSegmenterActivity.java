/*
 * Screen for creating or editing a user-defined function: its name, parameters, radian expression,
 * optional degree and gradian variants, and description. onCreate takes the function from the
 * "EXTRA_FUNCTION" extra, or a blank one, and populateViews fills the fields from it. saveFunction
 * validates each field with a fresh ExprEvaluator and builds a UserFunction. It then
 * test-evaluates the function's signatures and returns the result on the launching intent. Both
 * the save button and the back-press dialog call saveFunction, and they finish only when it
 * returns true.
 */
package scientific.calculator.es991.es115.es300.uservariable;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.soltavik.ide.editor.view.CodeEditor;

import java.util.ArrayList;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;
import dalvovo.context.AngleUnit;
import org.matheclipse.core.eval.ExprEvaluator;
import dalvovo.function.UserFunction;
import dalvovo.popup.AutoCloseDialogHandler;
import dalvovo.styleables.HostActivity;
import dalvovo.Fn.BuiltinSymbol;
import dalvovo.util3.AppLog;
import dalvovo.util4.Maps;

public class BuffererFingerprinterDoublerSegmenterActivity extends HostActivity {
  public EditText nameField;
  public EditText parametersField;
  public CodeEditor radianEditor;
  public UserFunction existingFunction;
  public CodeEditor degreeEditor;
  public CodeEditor gradianEditor;
  public EditText descriptionField;
  public ExprEvaluator engine;
  public CompoundButton multiUnitToggle;
  
  /**
   * Leaves without asking only if name, parameters, radian expression and description are all
   * empty; the degree and gradian editors are not checked. Otherwise "yes" saves and closes only
   * on success, and "no" discards and closes.
   */
  @Override
  public void handleBackPressed() {
    if (parametersField.length() == 0 && descriptionField.length() == 0 &&
        radianEditor.length() == 0 && nameField.length() == 0) {
      super.handleBackPressed();
    } else {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(R.string.title_save_editing_function);
      builder.setPositiveButton(R.string.yes, (dialogInterface, i) -> {
        dialogInterface.cancel();
        boolean functionSaved = saveFunction();
        if (functionSaved) {
          finish();
        }
      });
      builder.setNegativeButton(R.string.no, (dialogInterface, i) -> {
        dialogInterface.cancel();
        finish();
      });
      new AutoCloseDialogHandler(this).showDialog(builder);
    }
  }
  
  public final void configureEditor(com.soltavik.ide.editor.view.CodeEditor editor) {
    editor.getDocument().setPath("mathematica");
    editor.setDisableLineNumber(true);
  }
  
  /**
   * A new engine is created on each save because validateName and validateParameters ask it for
   * built-in symbols and registerFunction evaluates in it. Checks run in order: name, parameters,
   * radian expression, then degree and gradian only when the multi-unit toggle is on. The first
   * failure marks its field and returns false.
   */
  public final boolean saveFunction() {
    engine = new ExprEvaluator();
    String name = nameField.getText().toString().trim();
    if (!validateName(name)) {
      return false;
    }
    
    ArrayList<String> parameters = new ArrayList<>();
    if (!validateParameters(parameters)) {
      return false;
    }
    if (!validateExpression(radianEditor)) {
      return false;
    }
    
    if (multiUnitToggle.isChecked() && (
        !validateExpression(degreeEditor) || !validateExpression(gradianEditor))) {
      return false;
    }
    
    UserFunction functionIns =
        new UserFunction(name, parameters, "", "");
    // Copying the id makes the saved object carry the edited function's identity.
    if (existingFunction != null) {
      functionIns.setId(existingFunction.getId());
    }
    functionIns.setName(name);
    functionIns.setParameters(parameters);
    functionIns.setExpression(radianEditor.getText().toString());
    functionIns.setTrigonometric(multiUnitToggle.isChecked());
    // All three editor texts go into the map even when the multi-unit toggle is off.
    functionIns.setDefinitionMap(Maps.tripleMap(AngleUnit.RADIAN,
        radianEditor.getText().toString(),
        AngleUnit.DEGREE,
        degreeEditor.getText().toString(),
        AngleUnit.GRADIAN,
        gradianEditor.getText().toString()));
    functionIns.setDescription(descriptionField.getText().toString());
    
    if (!registerFunction(functionIns)) {
      return false;
    }
    // The launching intent itself is returned, so its other extras go back along with the saved
    // function.
    Intent data = getIntent();
    data.putExtra("EXTRA_FUNCTION", functionIns);
    setResult(RESULT_OK, data);
    return true;
  }
  
  public final void populateViews() {
    nameField = findViewById(R.id.ticker_app_notification_calibrator);
    nameField.setText(
        existingFunction != null ? existingFunction.getName() : "");
    parametersField = findViewById(R.id.filter_tracer_assignment_stabilizer);
    if (existingFunction != null) {
      List<String> parameters = existingFunction.getParameters();
      // Parameters are joined with commas, e.g. [x, y] gives "x,y", which validateParameters can
      // split back.
      StringBuilder displayText = new StringBuilder();
      for (String item : parameters) {
        if (displayText.length() != 0) {
          displayText.append(",");
        }
        displayText.append(item);
      }
      
      parametersField.setText(displayText);
    } else {
      parametersField.setText("");
    }
    
    radianEditor = findViewById(R.id.tiler_campaign_widgetizer_matcher);
    radianEditor.setText(
        existingFunction != null ? existingFunction.getExpression() : "");
    configureEditor(radianEditor);
    
    View multiUnitLayout = findViewById(R.id.exporter_articulator_annotation);
    // The section starts hidden and the listener is attached before setChecked. A trigonometric
    // function therefore flips the toggle and shows the section; otherwise the state doesn't
    // change and the section stays hidden.
    multiUnitLayout.setVisibility(View.GONE);
    multiUnitToggle =
        findViewById(R.id.title_math_illustrator_correlator);
    multiUnitToggle.setOnCheckedChangeListener((buttonView, isChecked) -> multiUnitLayout.setVisibility(
        isChecked ? View.VISIBLE : View.GONE));
    multiUnitToggle.setChecked(
        existingFunction != null && existingFunction.isTrigonometric());
    
    degreeEditor =
        findViewById(R.id.segmenter_error_leader_interpreter);
    // When the map has no degree entry, the radian expression is shown instead; the gradian editor
    // below does the same.
    degreeEditor.setText(existingFunction.getDefinitionMap().getOrDefault(
        AngleUnit.DEGREE, existingFunction.getExpression()));
    configureEditor(degreeEditor);
    
    gradianEditor =
        findViewById(R.id.alert_view_flag_shuffler_revealer);
    gradianEditor.setText(existingFunction.getDefinitionMap().getOrDefault(
        AngleUnit.GRADIAN, existingFunction.getExpression()));
    configureEditor(gradianEditor);
    
    descriptionField = findViewById(R.id.transaction_distiller_utility_background);
    descriptionField.setText(
        existingFunction != null ? existingFunction.getDescription() : "");
    findViewById(R.id.expression_bookkeeper_middleware)
        .setOnClickListener(view -> {
          boolean saved = saveFunction();
          if (saved) {
            finish();
          }
        });
  }
  
  /**
   * All signatures are joined with ";" into one evaluation, e.g. "a" and "b" become "a;b". Any
   * exception shows an error dialog and returns false, so the function is not returned.
   */
  public final boolean registerFunction(UserFunction item) {
    List<String> signatures = item.getSignatures();
    try {
      engine.eval(String.join(";", signatures));
      return true;
    } catch (Exception e) {
      AppLog.debugError("EditingUserFunctionActi", e);
      AutoCloseDialogHandler pd = new AutoCloseDialogHandler(this);
      pd.showMessage(getString(R.string.error),
          getString(R.string.message_invalid_function_name_or_expression));
    }
    return false;
  }
  
  /**
   * The name must be a letter followed by letters or digits: "f2" passes, while "2f" and "my_f"
   * fail. A name the engine already knows as a built-in symbol is also rejected.
   */
  public final boolean validateName(String name) {
    if (name.isEmpty() || !name.matches("[A-Za-z][A-Za-z0-9]*")) {
      String error =
          getString(R.string.error_message_invalid_user_function_name);
      nameField.setError(error);
      nameField.requestFocus();
      return false;
    } else if (BuiltinSymbol.symbol(name, engine.getEvalEngine()).isBuiltInSymbol()) {
      nameField.setError(getString(
          R.string.error_message_function_name_conflicts_system_function));
      nameField.requestFocus();
      return false;
    }
    
    return true;
  }
  
  public final boolean validateParameters(ArrayList<String> parameters) {
    String parametersText = parametersField.getText().toString();
    // Splitting on runs of commas and spaces turns "x, y" into [x, y]. An empty field yields [""],
    // and a leading comma yields an empty first item. Both fail the check below, so at least one
    // parameter is required.
    String[] split = parametersText.split("[, ]+");
    for (String item : split) {
      if (item.isEmpty() || !item.matches("[A-Za-z][A-Za-z0-9]*")) {
        String error =
            getString(R.string.error_message_invalid_user_function_parameter_name);
        parametersField.setError(error);
        parametersField.requestFocus();
        return false;
      } else if (BuiltinSymbol.symbol(item, engine.getEvalEngine()).isBuiltInSymbol()) {
        parametersField.setError(getString(
            R.string.error_message_parameter_conflicts_system_function, item));
        parametersField.requestFocus();
        return false;
      }
      // Items are appended as they pass, so on failure the caller's list is partly filled;
      // saveFunction discards it.
      parameters.add(item.trim());
    }
    return true;
  }
  
  @Override
  public String getScreenName() {
    return "editing_user_functions";
  }
  
  /**
   * Only parses the trimmed text without evaluating it. A parse exception's message is shown as
   * the field error in a monospace span.
   */
  public final boolean validateExpression(EditText view) {
    String expression = view.getText().toString().trim();
    if (expression.isEmpty()) {
      view.setError(getString(R.string.error_message_input_empty));
      view.requestFocus();
      return false;
    }
    try {
      engine.parse(expression);
    } catch (Exception e) {
      AppLog.debugError("EditingUserFunctionActi", e);
      SpannableStringBuilder errorBuilder =
          new SpannableStringBuilder(e.getMessage());
      errorBuilder.setSpan(new TypefaceSpan("monospace"), 0,
          errorBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      view.setError(errorBuilder);
      view.requestFocus();
      return false;
    }
    return true;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    prepareTheme();
    super.onCreate(savedInstanceState);
    setContentView(
        R.layout.dimmer_custom_source_stager_perceiver_worker_agent_branch);
    setupToolbar(R.id.retriever_formulator_negator_optimizer);
    applyWindowBackground();
    enableUpNavigation();
    Intent intent = getIntent();
    // An incoming function opens in edit mode. Otherwise a blank function with no parameters is
    // used, so populateViews always has an object to read.
    if (intent.hasExtra("EXTRA_FUNCTION")) {
      existingFunction =
          (UserFunction) intent.getSerializableExtra("EXTRA_FUNCTION");
      setTitle(R.string.edit_function);
    } else {
      existingFunction = new UserFunction("", new ArrayList<>(), "", "");
      setTitle(R.string.new_function);
    }
    populateViews();
  }
}
