package dalvovo.keypad5;

import android.view.View;

import dalvovo.functions.ParsedFunction;
import dalvovo.host.KeyboardHost;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.evaluation.Variable;

/**
 * Callbacks bound to TI-36 keypad keys. Methods that take a View use it as the popup anchor or to
 * read the key id for multi-press cycling.
 */
public interface KeypadListener extends KeyboardHost {

    /**
     * Shows the two-variable statistics menu.
     *
     * @param anchor Anchor view for the stats menu.
     */
    void showTwoVarStatsMenu(View anchor);

    /**
     * Each press of the same key steps through three choices while the tokens and cursor stay
     * unchanged.
     */
    void cycleTripleMode(View v);

    void onItemSelected(AbstractMatrixToken token);

    /**
     * Each press of the same key steps through four choices while the tokens and cursor stay
     * unchanged.
     */
    void cycleQuadMode(View v);

    boolean showActionMenu(View anchor);

    void addStatsRow();

    void toggleMode(View v);

    void showGraphMenu(View anchor);

    @Override
    boolean showComplexMenu(View anchor);

    void cycleTripleAction(View v);

    void clearEditor();

    void insertSymbolOne();

    void insertSymbolTwo();

    void showSymbolMenu(View anchor);

    boolean refreshEditor();

    void insertSymbolThree();

    boolean showBracketMenu(View anchor);

    boolean insertItem(Variable activeItem);

    void cycleQuadAction(View v);

    boolean showPowerMenu(View anchor);

    void insertOperator();

    void cycleTripleFunction(View v);

    void cycleQuadFunction(View v);

    /**
     * Returns what the insert step returns; false leaves the event for other handlers.
     */
    boolean insertSymbolTwoChecked(View anchor);

    boolean insertSymbolThreeChecked(View anchor);

    boolean insertSymbolOneChecked(View anchor);

    boolean showMathMenu(View anchor);

    boolean showExtraMenu(View anchor);

    boolean showListMenu(View anchor);

    void cycleOctalFunction(View v);

    /**
     * Shows the one-variable statistics menu.
     *
     * @param anchor Anchor view for the stats menu.
     */
    void showOneVarStatsMenu(View anchor);

    void showCustomStatsMenu(View anchor, ParsedFunction function);

    boolean showGraphMenuAlt(View anchor);
}
