/*
 * A screen with two stacked expression editors bound to VariableFactory.getNumSolveLhs and
 * getNumSolveRhs; only activeEditor takes input at a time. onCreateView finds and wires the
 * editors, so it must run before refresh, onReset or onFontChanged. Focus moves between the
 * editors on a click, on up or down moves at an editor's edge, and on back.
 */
package dalvovo.controller;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.LineNumberReader;
import java.math.RoundingMode;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.display.IntervalLoggerValueEnumerator;
import dalvovo.displayfragment.DisplayFragment;
import dalvovo.expression5.ExpressionList;
import dalvovo.result.Result;
import dalvovo.settings2.AppPreferences;
import dalvovo.statistics.VariableFactory;
import dalvovo.view.ScrollTarget;

public final class DualEditorPage extends BaseControl {

  private IntervalLoggerValueEnumerator firstEditor;
  private IntervalLoggerValueEnumerator secondEditor;
  private TextView label;
  /**
   * Editor that receives input and cursor moves; it stays null until setActiveEditor first runs,
   * and the null checks below allow for that.
   */
  private IntervalLoggerValueEnumerator activeEditor;
  private LineNumberReader lineReader;
  protected RoundingMode roundingMode;
  protected Byte byteValue;
  private Comparable comparableValue;
  public String encodedFirst = "U2NyaXB0b3I=";
  private String encodedSecond = "QWRvcm5lcg==";
  private String encodedThird = "Q2FsY3VsYXRvcg==";

  public DualEditorPage(DisplayFragment displayFragment) {
    super(displayFragment);
  }

  /**
   * Static accessors that the anonymous click listeners in onCreateView use to read editors and
   * switch between them on the enclosing page.
   */
  public static IntervalLoggerValueEnumerator getFirstEditor(DualEditorPage page) {
    DualEditorPage useFirstEditor = page;
    return useFirstEditor.firstEditor;
  }

  public static void switchEditor(DualEditorPage page, IntervalLoggerValueEnumerator editor) {
    DualEditorPage switchEditor = page;
    switchEditor.setActiveEditor(editor);
  }

  public static IntervalLoggerValueEnumerator getSecondEditor(DualEditorPage page) {
    DualEditorPage useSecondEditor = page;
    return useSecondEditor.secondEditor;
  }

  /**
   * Records the editor first, then re-points the host only when its keyboard handler is a
   * different object, so reselecting the current editor skips setDisplay and showDisplay.
   */
  private void setActiveEditor(IntervalLoggerValueEnumerator activeEditor) {
    this.activeEditor = activeEditor;
    if (host.getKeyboardHandler() != activeEditor) {
      host.setDisplay(activeEditor);
      host.showDisplay(null);
    }
  }

  /**
   * Reloads each editor from its bound variable, then always returns focus to the first editor.
   */
  @Override
  public void refresh() {
    super.refresh();
    this.firstEditor.setValue(this.firstEditor.getVariable().getValue());
    this.secondEditor.setValue(this.secondEditor.getVariable().getValue());
    setActiveEditor(this.firstEditor);
  }

  public RoundingMode getRoundingMode() {
    return null;
  }

  /**
   * At a cursor index above 0 this returns false and leaves focus alone. At index 0, or with no
   * active editor, it moves focus from the second editor to the first and returns true. For
   * example, cursor 2 gives false and cursor 0 gives a switch.
   */
  @Override
  public boolean moveUp() {
    if (activeEditor != null && activeEditor.getCursorIndex() > 0) {
      return false;
    }
    if (activeEditor == secondEditor) {
      setActiveEditor(firstEditor);
    }
    return true;
  }

  /**
   * Mirrors moveUp: for an expression of size 4, cursor 3 returns false, while cursor 4 (the end)
   * moves focus from the first editor to the second and returns true.
   */
  @Override
  public boolean moveDown() {
    if (activeEditor != null && activeEditor.getCursorIndex() < activeEditor.getExpression().size()) {
      return false;
    }
    if (activeEditor == firstEditor) {
      setActiveEditor(secondEditor);
    }
    return true;
  }

  @Override
  public boolean onDocumentInserted(ExpressionList expressionList) {
    return true;
  }

  /**
   * When attached, the result goes to the active editor and counts as handled even if no editor is
   * active; otherwise the base class decides.
   */
  @Override
  public boolean onInput(Result result) {
    if (isAttached()) {
      if (activeEditor != null) {
        activeEditor.setValue(result);
      }
      return true;
    }
    return super.onInput(result);
  }

  /**
   * Clears both editors after the base reset by giving each a new empty ExpressionList.
   */
  @Override
  public void onReset() {
    super.onReset();
    firstEditor.setValue(new ExpressionList());
    secondEditor.setValue(new ExpressionList());
  }

  @Override
  public void onCreateView(LayoutInflater inflater, ViewGroup rootView) {
    super.onCreateView(inflater, rootView);
    // Both editors share one scroll view and have their cursor disabled; clicking either one makes
    // it active.
    firstEditor = (IntervalLoggerValueEnumerator) rootView.findViewById(R.id.splitter_instruction_formulator);
    firstEditor.setVariable(VariableFactory.getNumSolveLhs());
    firstEditor.setScrollView((ScrollTarget) rootView.findViewById(R.id.carrier_user_clusterer_cluster));
    firstEditor.setCursorEnable(false);
    firstEditor.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        DualEditorPage.switchEditor(DualEditorPage.this, DualEditorPage.getFirstEditor(DualEditorPage.this));
      }
    });
    secondEditor = (IntervalLoggerValueEnumerator) rootView.findViewById(R.id.descriptor_manager_analysis_conjugator);
    secondEditor.setVariable(VariableFactory.getNumSolveRhs());
    secondEditor.setScrollView((ScrollTarget) rootView.findViewById(R.id.carrier_user_clusterer_cluster));
    secondEditor.setCursorEnable(false);
    secondEditor.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        DualEditorPage.switchEditor(DualEditorPage.this, DualEditorPage.getSecondEditor(DualEditorPage.this));
      }
    });
    label = (TextView) rootView.findViewById(R.id.compensator_freezer_decipherer);

  }

  /**
   * The same font size goes to both editors and to the label, whose size is set explicitly in
   * pixel units.
   */
  @Override
  public void onFontChanged(AppPreferences prefs) {
    super.onFontChanged(prefs);
    float textSize = prefs.getFontSize();
    firstEditor.setTextSize(textSize);
    secondEditor.setTextSize(textSize);
    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
  }

  /**
   * When no editor is active, back does nothing.
   */
  @Override
  public void onBackPressed() {
    // The first editor hands over to the second; the second hands over to the host.
    if (activeEditor == firstEditor) {
      setActiveEditor(secondEditor);
    }
    else if (activeEditor == secondEditor) {
      host.getCalculatorPresenter().onHome();
    }
  }
}
