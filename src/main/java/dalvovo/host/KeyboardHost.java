package dalvovo.host;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.result.Result;
import dalvovo.history2.HistoryList;
import dalvovo.history2.HistoryEntry;
import dalvovo.functions.ParsedFunction;
import dalvovo.expression.Token;
import dalvovo.settings2.CalculatorSettings;
import dalvovo.expression5.ExpressionList;
import dalvovo.display3.ResultMode;
import dalvovo.keys.ButtonMode;
import dalvovo.help2.MagnifierPopulator;

/**
 * Host contract for the keypad. Besides the key callbacks it inherits, it covers settings, state
 * saving and restoring, and editor access.
 */
public interface KeyboardHost extends KeyboardCallbacks {

    void setRange(int toReturn, int fromRange);

    /**
     * Writes into the caller's editor. Committing or applying the changes is left to the caller.
     */
    void saveSettings(SharedPreferences.Editor callback);

    boolean isEnabledFor(Token loader);

    Result getPresenter();

    void setListener(CalculatorSettings valueAsLong);

    void refresh();

    void hideKeyboard();

    boolean hasOption(int groupIndexes);

    ButtonMode getCommandType();

    void reset();

    void dismiss();

    /**
     * restoreState and saveState both use a Bundle, so a value saved by one can be read back by
     * the other after the fragment or activity is re-created.
     */
    void restoreState(Bundle currentWord);

    boolean isVisibleFor(ParsedFunction localNode);

    void setAdapter(ExpressionList restored);

    void setCallback(ResultMode db);

    HistoryList<HistoryEntry> getObservable();

    boolean checkPermissions(ParsedFunction commands,
                                    List<String> permissions);

    EditorContract.EditorCallbacks getStatus();

    ExpressionList getModel();

    void clearState();

    boolean isReady();

    void onPreferenceChanged(SharedPreferences cancellable, String bookmarks);

    /**
     * Varargs method, so it can be called with no tokens at all.
     */
    boolean isAnyEnabled(Token... commands);

    void addListener(EditorContract.EditorCallbacks language);

    void saveState(Bundle currentWord);

    /**
     * Returns a boolean to say whether the touch on the source view was handled.
     */
    boolean handleTouch(MagnifierPopulator binder, View source);

    void updateLayout();
}
