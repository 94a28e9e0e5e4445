package dalvovo.host;

import android.content.SharedPreferences;
import android.os.Bundle;
import dalvovo.command.AbstractCommand;
import dalvovo.callback.ActionCallback;
import android.view.View;

import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.result.Result;
import dalvovo.history2.HistoryList;
import dalvovo.history2.HistoryEntry;
import dalvovo.functions.ParsedFunction;
import dalvovo.functions.FunctionFactory;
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

    /** Puts one token in at the cursor (the key path; BasicListener's insertToken). */
    default boolean isEnabledFor(Token loader) {
        return insertToken(loader);
    }

    void setListener(CalculatorSettings valueAsLong);

    boolean refresh();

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

    /** Inserts the function with its open bracket at the cursor (callers also use isVisibleFor). */
    boolean insertFunction(ParsedFunction function);

    default boolean isVisibleFor(ParsedFunction localNode) { return insertFunction(localNode); }

    void setAdapter(ExpressionList restored);

    void setCallback(ResultMode db);

    HistoryList<HistoryEntry> getObservable();

    /** Inserts the function with one labelled empty block per parameter. */
    boolean insertFunctionWithParameters(ParsedFunction function, List<String> parameters);

    default boolean checkPermissions(ParsedFunction commands,
                                    List<String> permissions) { return insertFunctionWithParameters(commands, permissions); }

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

    // The key actions: each key binder (keymap, keypad) and keyboard shortcut calls one of these on
    // the host; BasicListener implements them.
    boolean insertCube();
    boolean onMemoryKey();
    boolean onVariableXKey();
    void cycleAngleUnit();
    boolean insertPlus();
    boolean insertGcd();
    boolean insertNegative();
    void insertMatrix(int rows, int columns);
    boolean insertEuler();
    boolean showModeMenu(View anchor);
    void savePreferences(SharedPreferences.Editor editor);
    void insertExponent();
    boolean insertPi();
    boolean insertPol();
    boolean insertEight();
    boolean onVariableFKey();
    boolean insertToken(Token token);
    boolean insertCubeRoot();
    boolean insertSubtract();
    boolean notifyComputeModeOnly();
    Result getLastResult();
    boolean insertRoot();
    boolean insertLcm();
    boolean insertColon();
    boolean insertFive();
    boolean onVariableCKey();
    boolean showFunctionMenu(View anchor);
    boolean onOptionKey();
    void restoreDisplayInfo();
    boolean showActionMenu(View anchor, ActionCallback<Boolean, KeyboardHost> callback) throws Exception;
    boolean onCalcKey();
    void onNegateKey();
    boolean clearAll();
    boolean onVariableSKey();
    boolean insertZero();
    boolean insertPermutation();
    boolean insertVectorTemplate(int size);
    boolean insertVectorTemplate();
    ButtonMode getButtonMode();
    boolean insertThree();
    void resetDisplayState();
    boolean moveCursorRight();
    boolean toggleStore();
    boolean insertDerivative();
    boolean insertRec();
    boolean insertOpenParenthesis();
    boolean insertFour();
    boolean insertDefiniteIntegral();
    boolean insertAsinh();
    boolean insertPreviousAnswer();
    boolean onVariableEKey();
    boolean showComplexMenu(View anchor);
    boolean notifyComputeModeRequired();
    boolean onSolveKey();
    boolean insertLogBase();
    void insertPowerOfTen();
    boolean deleteBackward();
    boolean insertIntegralTemplate();
    void showConversionPicker();
    void updateKeypadState();
    boolean showCatalogMenu(View anchor);
    boolean insertPercent();
    boolean insertSumOfRange();
    boolean evaluateAsync(AbstractCommand.ResultCallback... callbacks);
    void setExpression(ExpressionList e);
    boolean onVariableTKey();
    void setDisplayState(ResultMode state);

    /** The screens' and editor pages' name for setDisplayState. */
    default void setResultMode(ResultMode state) {
        setDisplayState(state);
    }

    /** Back to editing the expression (the editor pages' enterEditMode / beginEditing). */
    default void enterEditMode() {
        resetDisplayState();
    }

    default void beginEditing() {
        resetDisplayState();
    }

    /** The editor pages' name for setExpression. */
    default void setInput(ExpressionList e) {
        setExpression(e);
    }
    boolean insertReciprocal();
    boolean insertExponential();
    boolean insertTwo();
    boolean insertDivide();
    HistoryList<HistoryEntry> getHistory();
    void insertTimesTenPower();
    void insertDivisors();
    boolean onUnsupportedKey();
    boolean insertLimit();
    boolean insertEqualSign();
    boolean insertImaginaryUnit();
    boolean onVariableUKey();
    boolean insertComma();
    boolean onTableKey();
    boolean onVariableYKey();
    boolean insertFloor();
    boolean showToolsMenu(View anchor);
    boolean insertMultiply();
    void insertAtan();
    void toggleAlphaLock();
    void insertScientificConstant();
    void insertAtanh();
    ExpressionList getExpression();
    void negateLastTerm();
    void toggleShift();
    boolean onMixedFractionKey();
    boolean notifyStatModeOnly(View v);
    void saveDisplayInfo();
    boolean insertSemicolon();
    boolean onVariableZKey();
    boolean insertCloseGroup();
    boolean insertLn();
    boolean showAdvancedMenu(View anchor);
    boolean insertCombination();
    boolean insertAngle();
    void insertPrime();
    boolean isEvalResult();
    boolean onVerifyKey();
    boolean showNextHistory();
    boolean notifyMatrixModeOnly(View anchor);
    void enterMemoryMode();
    boolean insertSummation();
    boolean insertMemoryValue();
    boolean insertOne();
    boolean onVariableRKey();
    boolean insertProductTemplate();
    boolean insertNine();
    void insertConstant();
    boolean insertAcos();
    boolean insertSummationTemplate();
    boolean insertTokens(Token... tokens);
    boolean insertCos();
    boolean insertSin();
    void insertMetricConversion();
    boolean insertAcosh();
    boolean notifyVectorModeOnly(View anchor);
    boolean insertDoubleEqual();
    boolean insertRound();
    void insertTanh();
    boolean insertProduct();
    boolean onVariableWKey();
    void insertSinh();
    boolean onBaseKey();
    boolean insertFraction();
    void toggleAlpha();
    void attach(EditorContract.EditorCallbacks presenter);
    boolean insertLog();
    boolean onFormatKey();
    void insertRandom();
    boolean insertRandomInteger();
    boolean insertRemainderDivide();
    boolean showKeyboardMenu(View anchor);
    void showSettingsMenu(View anchor);
    boolean insertAsin();
    boolean insertAbs();
    void insertInfinity();
    boolean insertCloseParenthesis();
    boolean insertPower();
    boolean onVariableBKey();
    boolean onVariableDKey();
    boolean clearEverything();
    boolean insertIntegral();
    boolean insertSeven();
    boolean onQrKey();
    boolean insertSquare();
    boolean moveCursorToEnd();
    void showHistory();
    void clearLastResult();
    boolean showSpecialMenu(View anchor);
    boolean insertDecimalPoint();
    boolean insertFactorial();
    boolean insertAbsolute();
    boolean insertSquareRoot();
    boolean onVariableAKey();
    boolean onVariableVKey();
    boolean insertCosh();
    void insertTan();
    boolean insertOpenGroup();
    boolean clearAllVariables();
    boolean insertFindRoot();
    boolean onIntegerDivisionKey();
    boolean insertPiecewise(int sides);
    boolean onEngineeringKey();
    boolean showPreviousHistory();
    boolean insertSolve();
    boolean insertSix();
    boolean toggleDecimalOutput(View anchor);
    boolean insertRangeTemplate();
    boolean insertAnswer();

    // The hardware-keyboard layouts' names (keypad2/KeypadButtons, keymap3/ScientificKeyLayout)
    // and the TI keypads' ENTER for the key actions above.
    /** ENTER: evaluates the input, as the = key does; the TI-84 listener overrides it. */
    default boolean onEnterKey() {
        return evaluateAsync();
    }

    default boolean enter() {
        return onEnterKey();
    }

    /** Graphs the current input; a host without a graph screen ignores the key. */
    default boolean openGraph() {
        return false;
    }

    default boolean graphCurrentInput() {
        return openGraph();
    }

    default boolean onGraphCurrentExpression() {
        return openGraph();
    }

    default boolean openList() {
        return insertOpenGroup();
    }

    default boolean closeList() {
        return insertCloseGroup();
    }

    default boolean insert(Token token) {
        return insertToken(token);
    }

    /** The complex menus' " ►r∠φ" entry: shows the result in polar form (as catalog4/ComplexCatalog). */
    default boolean showPolarForm() {
        return isEnabledFor(dalvovo.expression.TokenFactory.newPolarOutputNamed(" \u25bar\u2220\u03c6"));
    }

    /** The complex menus' " ►a+bi" entry: shows the result in rectangular form. */
    default boolean showRectangularForm() {
        return isEnabledFor(dalvovo.expression.TokenFactory.newComplexOutputNamed(" \u25baa+bi"));
    }

    default boolean insertArcSin() {
        return insertAsin();
    }

    default boolean insertArcCos() {
        return insertAcos();
    }

    default boolean insertArcTan() {
        insertAtan();
        return false;
    }

    default boolean insertSqrt() {
        return insertSquareRoot();
    }

    default boolean insertCbrt() {
        return insertCubeRoot();
    }

    default boolean insertNthRoot() {
        return insertRoot();
    }

    default boolean insertVariableA() {
        return onVariableAKey();
    }

    default boolean insertVariableB() {
        return onVariableBKey();
    }

    default boolean insertVariableC() {
        return onVariableCKey();
    }

    default boolean insertVariableD() {
        return onVariableDKey();
    }

    default boolean insertVariableE() {
        return onVariableEKey();
    }

    default boolean insertVariableF() {
        return onVariableFKey();
    }

    default boolean insertVariableM() {
        return onMemoryKey();
    }

    default boolean insertVariableX() {
        return onVariableXKey();
    }

    default boolean insertVariableY() {
        return onVariableYKey();
    }

    default boolean insertVariableT() {
        return onVariableTKey();
    }

    /** The n/d key of the TI keypads (where the settings put it): a fraction template. */
    default boolean clearAlphaState() {
        return insertFraction();
    }

    /** DEL of the TI keypads. */
    default boolean dispatchShortcut() {
        return deleteBackward();
    }

    /** °' " key: cycles the degree, minute and second marks on the current number. */
    void insertDegreeMark();

    /** The distribution menu; only the compute-mode host has one. */
    default boolean showDistributionMenu(View anchor) {
        return notifyComputeModeOnly();
    }

    // The natural keyboard's keymap (keymap/KeyModeBinder) names for the key actions, by the key
    // labels of keymap/KeyboardKeyProvider.
    default boolean onWatcherAlpha() {
        return insertFunction(FunctionFactory.Ceiling());
    }

    default boolean onEmbedderAlpha() {
        return insertFunction(FunctionFactory.ArcCot());
    }

    default boolean onFlavorAlpha() {
        return insertFunction(FunctionFactory.Cot());
    }

    default boolean onAnalysisPressed() {
        insertDegreeMark();
        return false;
    }

    default boolean onAnalysisShift() {
        return primeFactor();
    }

    /** DEL reports the press as handled. */
    default boolean onStandardizerPressed() {
        deleteBackward();
        return true;
    }

    default boolean onSpeedStrategyShift() {
        return onMixedFractionKey();
    }

    default boolean onPipelineShift(View anchor) {
        return notifyStatModeOnly(anchor);
    }

    default boolean onMaskLayerShift(View anchor) {
        return notifyVectorModeOnly(anchor);
    }

    default boolean onImplementerShift(View anchor) {
        return notifyMatrixModeOnly(anchor);
    }

    default boolean onRenamerShift(View anchor) {
        return showDistributionMenu(anchor);
    }

    /** ALPHA x² (its label is a repeating-decimal mark over a block): a repeating decimal. */
    default boolean onPopulatorAlpha() {
        return insertRepeatingDecimal();
    }

    /** The repeating-decimal block; only the compute-mode host has one. */
    default boolean insertRepeatingDecimal() {
        return notifyComputeModeOnly();
    }

    /** ALPHA 4 has an empty label: no function is given to it. */
    default boolean onImplementerAlpha() {
        return onUnsupportedKey();
    }

    /** The extra key of the internal build's top row: no function derivable for it. */
    default boolean onBeaconPressed() {
        return onUnsupportedKey();
    }

    // The extra (CAS) keypad's keys (keypad4/KeypadLayout): FACTOR, EXPAND, SIMPLY, GRAPH.
    default boolean factor() {
        return insertFunction(FunctionFactory.Factor());
    }

    default boolean expand() {
        return insertFunction(FunctionFactory.function("Expand"));
    }

    default boolean simplify() {
        return insertFunction(FunctionFactory.Simplify());
    }

    default boolean graph() {
        return openGraph();
    }

    // The TI keypads' answer toggle (◄►) and the keys the TI binders call on the host directly.
    default boolean onBitmapKey(View anchor) {
        return toggleDecimalOutput(anchor);
    }

    default boolean onBitmapShielderPress(View anchor) {
        return toggleDecimalOutput(anchor);
    }

    default boolean onSplitterKey(View anchor) {
        return toggleDecimalOutput(anchor);
    }

    /** int÷: the integer division operator. */
    default boolean insertIntegerDivide() {
        return onIntegerDivisionKey();
    }

    /** TI-36 2nd ENTER (=). */
    default boolean onPrioritizerShiftKey() {
        return insertEqualSign();
    }

    /** TI-36 2nd ln (d/dx). */
    default boolean onCuratorShiftKey() {
        return insertDerivative();
    }

    /** TI-30 Un/d key: the mixed number template, or the answer as a mixed number. */
    default boolean onThreadKey() {
        return onMixedFractionKey();
    }

    /** RCL of the natural keyboard: the next variable key inserts that variable. */
    default boolean onDuplicatorPressed() {
        return toggleStore();
    }

    /** ALPHA 8 (SI): the unit conversion menu. */
    default boolean onEndorserAlpha(View anchor) {
        return showConversionMenu(anchor);
    }

    // The keyboard fragment's names for the mode hints (FullKeyboardFragment.selectMode).
    default boolean showStatHint(View anchor) { return notifyStatModeOnly(anchor); }

    default boolean showMatrixHint(View anchor) { return notifyMatrixModeOnly(anchor); }

    default boolean showVectorHint(View anchor) { return notifyVectorModeOnly(anchor); }
    // The function menus' names (menu/, menu5/, menus/ComplexMenu, help/MatrixHelpBase, NumericMenuItems).
    default boolean insertCot() { return onFlavorAlpha(); }

    default boolean insertArcCot() { return onEmbedderAlpha(); }

    default boolean insertRandomInt() { return insertRandomInteger(); }

    default boolean insertExp() { return insertExponential(); }

    /** The ∠ entry: pastes the angle sign of a polar complex number (5∠π). */
    default boolean pastePolar() { return insertAngle(); }

    default boolean resolveAbsValue() { return insertAbs(); }

    default boolean applyAbs() { return insertAbs(); }

    default boolean applyConjugate() { return insertFunction(FunctionFactory.Conjugate()); }

    default boolean applyReal() { return insertFunction(FunctionFactory.Re()); }

    default boolean applyImag() { return insertFunction(FunctionFactory.Im()); }
    default boolean insertAns() { return insertAnswer(); }

    default boolean insertPreAns() { return insertPreviousAnswer(); }

    default boolean insertE() { return insertEuler(); }

    default boolean insertInverse() { return insertReciprocal(); }

    default boolean insertMinus() { return insertSubtract(); }

    default boolean insertOpenParen() { return insertOpenParenthesis(); }

    default boolean insertCloseParen() { return insertCloseParenthesis(); }

    /** ÷R: the division with remainder operator. */
    default boolean insertRemainder() { return insertRemainderDivide(); }

    /** The back key; true when the keyboard consumed it (a prompt or sub-screen was left). */
    default boolean handleBack() { return false; }

    // The key callbacks of KeyboardCallbacks, handed over to BasicListener's key actions (which key
    // is which: host/KeyboardFragment's button ids and keymap/KeyboardKeyProvider's labels).
    @Override default boolean pressEnter() { return evaluateAsync(); }
    @Override default boolean pressUp() { return showPreviousHistory(); }
    @Override default void showAngleUnitMenu() { cycleAngleUnit(); }
    @Override default boolean inputOne() { return insertPlus(); }
    @Override default boolean pressRight() { return moveCursorRight(); }
    @Override default boolean inputTwo() { return insertSubtract(); }
    @Override default boolean subtract() { return insertSubtract(); }
    @Override default boolean divide() { return insertDivide(); }
    @Override default boolean inputPower() { return insertEight(); }
    @Override default boolean multiply() { return insertMultiply(); }
    @Override default boolean add() { return insertPlus(); }
    @Override default boolean negate() { return insertNegative(); }
    @Override default boolean sine() { return insertSin(); }
    @Override default boolean cosine() { return insertCos(); }
    @Override default boolean tangent() { insertTan(); return false; }
    @Override default boolean logarithm() { return insertLog(); }
    @Override default boolean square() { return insertSquare(); }
    @Override default boolean inputNthRoot() { return insertFive(); }
    @Override default boolean evaluate() { return evaluateAsync(); }
    @Override default boolean store(View buttonView) { return toggleStore(); }
    @Override default boolean handleClickWithAction(View button,
                                      ActionCallback<Boolean, KeyboardHost> action) throws Exception { return showActionMenu(button,action); }
    @Override default boolean inputSign() { return insertZero(); }
    @Override default boolean assign() { return insertEqualSign(); }
    @Override default boolean inputLn() { return insertThree(); }
    @Override default boolean toggleMemoryView() { enterMemoryMode(); return false; }
    @Override default boolean memoryRecall() { return onMemoryKey(); }
    @Override default boolean inputLog() { return insertFour(); }
    @Override default boolean showHistoryPopup() { showHistory(); return false; }
    @Override default boolean convertDisplay() { return onFormatKey(); }
    @Override default boolean inputFive(AbstractCommand.ResultCallback... callbacks) { return evaluateAsync(callbacks); }
    @Override default boolean nextItem() { return showNextHistory(); }
    @Override default boolean inputNine() { return insertNine(); }
    @Override default boolean inputZero() { return insertDivide(); }
    @Override default void selectPreviousExpression() { showPreviousHistory(); }
    @Override default void selectNextExpression() { showNextHistory(); }
    @Override default boolean appendVariableA() { return onVariableAKey(); }
    @Override default boolean appendVariableB() { return onVariableBKey(); }
    @Override default boolean appendVariableC() { return onVariableCKey(); }
    @Override default boolean appendVariableD() { return onVariableDKey(); }
    @Override default boolean appendVariableE() { return onVariableEKey(); }
    @Override default boolean appendVariableF() { return onVariableFKey(); }
    @Override default boolean appendVariableM() { return onMemoryKey(); }
    @Override default boolean appendVariableX(View buttonView) { return onVariableXKey(); }
    @Override default boolean appendVariableU() { return onVariableUKey(); }
    @Override default boolean appendVariableV() { return onVariableVKey(); }
    @Override default void appendVariableR() { onVariableRKey(); }
    @Override default boolean appendVariableT(View buttonView) { return onVariableTKey(); }
    @Override default boolean appendVariableS() { return onVariableSKey(); }
    @Override default boolean inputThree() { return insertMultiply(); }
    @Override default void deleteExpression() { clearEverything(); }
    @Override default void clearInputLine() { clearAll(); }
    @Override default void activateShift() { toggleShift(); }
    @Override default boolean moveToInputStart() { return moveCursorToStart(); }
    @Override default boolean toggleUnitsMenu() { showConversionPicker(); return false; }
    @Override default boolean inputPi() { return insertPi(); }
    @Override default boolean inputEuler() { return insertEuler(); }
    @Override default boolean inputAnswer() { return insertAnswer(); }
    @Override default boolean inputPoint() { return insertNine(); }
    @Override default void deleteAhead() { deleteBackward(); }
    @Override default boolean insertBraces() { return insertOpenGroup(); }
    @Override default boolean appendPercentSign() { return insertPercent(); }
    @Override default boolean inputFactorial() { return insertFactorial(); }
    @Override default void inputAbsolute() { insertAbsolute(); }
    @Override default boolean inputReciprocal() { return insertReciprocal(); }
    @Override default boolean inputSix() { return insertFraction(); }
    @Override default void showConstantsMenu() { insertConstant(); }
    @Override default boolean inputParenthesis() { return insertOpenParenthesis(); }
    @Override default boolean inputComma() { return insertComma(); }
    @Override default boolean inputInfinity() { insertInfinity(); return false; }
    @Override default boolean inputDerivative() { return insertDerivative(); }
    @Override default boolean inputIntegral() { return insertIntegral(); }
    @Override default boolean inputCubeRoot() { return insertSeven(); }
    @Override default boolean inputExponent() { insertExponent(); return false; }
    @Override default boolean inputSummation() { return insertSummation(); }
    @Override default boolean inputProduct() { return insertProduct(); }
    @Override default boolean inputDot() { return insertDecimalPoint(); }
    @Override default boolean inputLimit() { return insertLimit(); }
    @Override default boolean inputCombination() { return insertCombination(); }
    @Override default boolean inputSeven() { return insertSquareRoot(); }
    @Override default boolean inputPermutation() { return insertPermutation(); }
    @Override default boolean inputModulo() { return insertRemainderDivide(); }
    @Override default boolean inputDegree() { insertDegreeMark(); return false; }
    @Override default boolean inputScientificNotation() { insertTimesTenPower(); return false; }
    @Override default boolean inputImaginaryUnit() { return insertImaginaryUnit(); }
    @Override default boolean inputAngle() { return insertAngle(); }
    @Override default boolean inputCube() { return insertCube(); }
    @Override default boolean inputFraction() { return insertFraction(); }
    @Override default boolean inputMixedFraction() { return onMixedFractionKey(); }
    @Override default boolean inputSqrt() { return insertSix(); }
    @Override default boolean showConversionMenu(View view) { showConversionPicker(); return false; }
    @Override default boolean inputLogBase() { return insertLogBase(); }
    @Override default boolean inputFour() { return insertAnswer(); }
    @Override default boolean inputDigit() { return insertOpenParenthesis(); }
    @Override default boolean inputSymbol() { return insertCloseParenthesis(); }
    @Override default boolean inputMin() { return insertOne(); }
    @Override default boolean inputSin() { return insertTwo(); }

    // The rest of the key callbacks. M+/M− (keymap/KeyboardKeyProvider's m_plus/m_minus key) work
    // in compute mode only: ComputeController overrides them, the other hosts say so.
    @Override default boolean memoryAdd() { return notifyComputeModeRequired(); }
    @Override default boolean memorySubtract() { return notifyComputeModeRequired(); }
    /** Evaluates and adds to / takes from memory, as M+ and M−. */
    @Override default boolean evaluateAddition() { return memoryAdd(); }
    @Override default boolean evaluateSubtraction() { return memorySubtract(); }
    @Override default boolean evaluateAgain() { return evaluateAsync(); }
    /** The mode menus: only their own mode's host shows them (ComputeController overrides notify*). */
    @Override default void showMatrixMenu() { notifyMatrixModeOnly(null); }
    @Override default void toggleVectorMenu() { notifyVectorModeOnly(null); }
    @Override default boolean toggleStatisticsMenu() { return notifyStatModeOnly(null); }
    @Override default boolean showStatisticsExtras() { return notifyStatModeOnly(null); }
    @Override default boolean showMoreStatistics() { return notifyStatModeOnly(null); }
    @Override default boolean showStatisticsPageTwo() { return notifyStatModeOnly(null); }
    @Override default void showEquationMenu() { onSolveKey(); }
    /** ALPHA 6 (keyboard_action_help): the help page. */
    @Override default boolean toggleHelpMenu() {
        dalvovo.navigation.MenuClickHandler.openHelpPage(getPresenter().getActivity());
        return false;
    }
    @Override default void showSettings() { showSettingsMenu(null); }
    @Override default void showKeyboardSettings() { showSettings(); }
    @Override default void showContextMenu(View buttons) { showSettingsMenu(buttons); }
    /** ALPHA 7 (keyboard_operator_mod). */
    @Override default boolean modulus() { return isEnabledFor(dalvovo.math.OperatorFactory2.mod()); }
    /** The angle marks r and g (as catalog5/AngleCoordMenu puts them in). */
    @Override default boolean inputRadian() { return isEnabledFor(dalvovo.math.OperatorFactory2.radian()); }
    @Override default boolean inputGradian() { return isEnabledFor(dalvovo.math.OperatorFactory2.gradian()); }
    @Override default boolean cancelOperation() { return clearAll(); }
    @Override default boolean toggleEditing() { enterEditMode(); return false; }
    @Override default void resetMathList() { clearEverything(); }
    @Override default boolean toggleAssignment(View buttonView) { return toggleStore(); }
    @Override default boolean showStorageMenu() { return toggleStore(); }
    /** The key-id check (TableStepController and BaseNCalculator take it over). */
    @Override default boolean inputCharacter(int id) { return hasOption(id); }
    // The anchored menu keys go to the listener's anchored menus.
    @Override default boolean toggleInfoMenu(View buttonView) { return showSpecialMenu(buttonView); }
    @Override default boolean showCalculusMenu(View view) { return showAdvancedMenu(view); }
    @Override default boolean showVariablesMenu(View buttonView) { return showCatalogMenu(buttonView); }
    @Override default boolean openExpressionDialog(View button) { return showFunctionMenu(button); }
    @Override default boolean runInnerCommand(View buttonView) { return showModeMenu(buttonView); }
    @Override default boolean share(View shareButton) { return showToolsMenu(shareButton); }
    @Override default boolean handleLongPress(View buttons) { return showKeyboardMenu(buttons); }
    // Keys this listener has no action for: the host says the function is not supported.
    @Override default void activateTemplate() { onUnsupportedKey(); }
    @Override default boolean appendNumber() { return onUnsupportedKey(); }
    @Override default boolean dispatchMultifunction() { return onUnsupportedKey(); }
    @Override default void inputEight() { onUnsupportedKey(); }
    @Override default boolean linkRadioSelection() { return onUnsupportedKey(); }
    @Override default boolean restoreMenu() { return onUnsupportedKey(); }
    @Override default boolean showChoiceMenu() { return onUnsupportedKey(); }
    @Override default boolean showExceptionalMenu() { return onUnsupportedKey(); }
    @Override default boolean showExpectedMenu() { return onUnsupportedKey(); }
    @Override default boolean showGroupThreeMenu() { return onUnsupportedKey(); }
    @Override default void showGroupTwoMenu() { onUnsupportedKey(); }
    @Override default boolean showImplementationPopup() { return onUnsupportedKey(); }
    @Override default boolean showInsertMenu() { return onUnsupportedKey(); }
    @Override default boolean showObjectsMenu() { return onUnsupportedKey(); }
    @Override default boolean toggleComputingMenu() { return onUnsupportedKey(); }
    @Override default boolean toggleFunctionMenu() { return onUnsupportedKey(); }
    @Override default boolean toggleInverseMenu() { return onUnsupportedKey(); }
    @Override default boolean togglePhysicsMenu() { return onUnsupportedKey(); }
    @Override default boolean toggleProcedureMenu() { return onUnsupportedKey(); }
    @Override default boolean toggleRootMenu() { return onUnsupportedKey(); }
    @Override default boolean toggleSuffixMenu() { return onUnsupportedKey(); }
    @Override default void toggleLogMenu() { onUnsupportedKey(); }
    @Override default void showTrigonometryMenu() { onUnsupportedKey(); }
    @Override default boolean toggleHyperbolicMenu() { return onUnsupportedKey(); }
    /** The natural keyboard's hyp key: the hyperbolic and trig functions menu, anchored to the key. */
    default boolean toggleHyperbolicMenu(View anchor) { return showMenu(new dalvovo.menu.HyperbolicMenu(getPresenter()), anchor); }
    @Override default boolean copyResult() { return onUnsupportedKey(); }
    @Override default boolean pasteInput() { return onUnsupportedKey(); }
    @Override default void trackTouch() { onUnsupportedKey(); }

    // The CW880 numeric menu's items (menu/NumericMenu): Int, Rnd and Intg at the cursor.
    default boolean insertIntegerPart(View anchor) {
        return insertFunction(dalvovo.functions.DistributionFunctions.integerPart());
    }

    default boolean insertRound(View anchor) { return insertRound(); }

    default boolean insertLargestInteger(View anchor) {
        return insertFunction(dalvovo.functions.DistributionFunctions.floor());
    }

    /** The presenter this host writes to (BasicListener returns its typed presenter). */
    default EditorContract.EditorCallbacks getPresenter() { return getStatus(); }

    /** BasicListener's name for handleTouch: shows the menu anchored to the pressed key. */
    default boolean showMenu(MagnifierPopulator menu, View anchor) { return handleTouch(menu, anchor); }

    /** Told when the user picks another theme; a host that draws by theme redraws its keys. */
    default void onThemeChanged(dalvovo.listtrim.ThemeOption theme) {
    }

    // The simple keypad's configurable keys (simplekeyboard/CommandFactory), under this host's names.
    /** FACT: the result in prime factors, as the math menu's Pfactor item. */
    default boolean primeFactor() { return isEnabledFor(dalvovo.expression.TokenFactory.newPrimeFactor()); }
    default boolean memoryPlus() { return memoryAdd(); }
    default boolean memoryMinus() { return memorySubtract(); }
    default boolean memoryClear() { return clearMemory(); }
    default boolean sin() { return insertSin(); }
    default boolean arcsin() { return insertAsin(); }
    default boolean cos() { return insertCos(); }
    default boolean arccos() { return insertAcos(); }
    default void tan() { insertTan(); }
    default void arctan() { insertAtan(); }
    default boolean cot() { return insertCot(); }
    default boolean arccot() { return insertArcCot(); }
    default boolean ln() { return insertLn(); }
    default boolean log10() { return insertLog(); }
    /** The simple keypad's extra key: the % key (its label and the basic keypad's binding, keypad/KeyActionBinder). */
    default boolean handleExtraKey() { return insertPercent(); }
}
