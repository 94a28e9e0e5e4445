package dalvovo.keyboard2;

import android.view.View;

import dalvovo.annotations.Keep2;
import dalvovo.evaluation.BaseExpression;

/**
 * Keyboard actions added on top of the menu actions; KeypadController is the implementation shown
 * here.
 */
public interface ViewActions extends MenuActions {
    void onPreviousPage();

    void onNextTab(View view);

    void onPreviousTab(View view);

    void onExitKey(View view);

    boolean onLinkKey(View view);

    boolean onGraphTypeKey();

    void onStatPlotKey(View view);

    void onVariableSelected(BaseExpression var);

    void onMemoryKey(View view);

    void onVarsKey(View view);

    void onCatalogKey(View view);

    void onConstantKey(View view);

    boolean onLogicKey(View view);

    boolean onTestKey(View view);

    void onShortcutMenu(View functionMenu);

    void onDeleteVariable(View view);

    void onListInsert();

    void onCloseBracketKey();

    void onFormatKey(View view);

    /**
     * Marked with Keep2 so the method survives even though no caller for it appears here.
     */
    @Keep2
    void onSaveKey(View view);

    void onFuncShortcut(View view);

    void onFracShortcut(View view);

    void onGraphEditorKey();

    void onStoreKey(View view);
}
