/*
 * Lists the key actions a calculator keypad can ask of its host: digits, operators, cursor moves,
 * memory and variable keys, menus, history and evaluation. KeyboardHost extends this interface and
 * gives most methods a default that forwards to one of its own insert, on or show actions. Those
 * defaults, not the names here, decide what a key does. Methods returning boolean hand a result
 * back to whoever triggered the key; the void ones return nothing.
 */
package dalvovo.host;

import android.view.View;

import dalvovo.callback.ActionCallback;
import dalvovo.annotations.Keep2;
import dalvovo.command.AbstractCommand;

interface KeyboardCallbacks {
        /**
         * KeyboardHost's default starts evaluateAsync with no callbacks. evaluate and
         * evaluateAgain make the same call.
         */
        boolean pressEnter();

        boolean pressUp();

        boolean showInsertMenu();

        void showAngleUnitMenu();

        /**
         * Under KeyboardHost's default this inserts a plus sign, and inputTwo inserts a minus
         * sign. The digit names do not tell which token a key produces.
         */
        boolean inputOne();

        boolean pressRight();

        boolean inputTwo();

        boolean showChoiceMenu();

        /**
         * The view is the pressed key, passed on as the anchor. KeyboardHost's default opens
         * showSpecialMenu at that view.
         */
        boolean toggleInfoMenu(View buttonView);

        /**
         * KeyboardHost gives no default here, so each host implements it. KeyboardHost's
         * memoryClear forwards to it.
         */
        boolean clearMemory();

        boolean subtract();

        boolean divide();

        boolean inputPower();

        boolean multiply();

        boolean add();

        boolean negate();

        boolean sine();

        boolean cosine();

        boolean tangent();

        boolean logarithm();

        boolean square();

        boolean inputNthRoot();

        boolean toggleHelpMenu();

        boolean evaluate();

        boolean store(View buttonView);

        boolean toggleEditing();

        /**
         * May throw: KeyboardHost's default hands the button and the action to showActionMenu,
         * which is declared to throw Exception. Callers must catch it or declare it.
         */
        @Keep2
        boolean handleClickWithAction(View button,
                                      ActionCallback<Boolean, KeyboardHost> action) throws Exception;

        boolean moveCursorToStart();

        void showTrigonometryMenu();

        boolean modulus();

        /**
         * Has no default in KeyboardHost, unlike clearInputLine, whose default calls clearAll.
         */
        void clearInput();

        boolean inputSign();

        boolean assign();

        boolean inputLn();

        boolean toggleMemoryView();

        boolean memoryRecall();

        boolean memorySubtract();

        boolean memoryAdd();

        boolean inputDigit();

        boolean inputLog();

        boolean evaluateAgain();

        boolean showHistoryPopup();

        boolean showImplementationPopup();

        boolean convertDisplay();

        boolean toggleAssignment(View buttonView);

        boolean dispatchMultifunction();

        boolean restoreMenu();

        boolean showStatisticsExtras();

        void showKeyboardSettings();

        boolean evaluateSubtraction();

        boolean evaluateAddition();

        void showSettings();

        boolean share(View shareButton);

        boolean toggleHyperbolicMenu();

        boolean showStorageMenu();

        /**
         * The only varargs method here. KeyboardHost's default passes the callbacks to
         * evaluateAsync, so calling it with none just evaluates the input.
         */
        boolean inputFive(AbstractCommand.ResultCallback... callbacks);

        boolean nextItem();

        boolean toggleFunctionMenu();

        boolean inputNine();

        boolean inputSin();

        boolean inputZero();

        void selectPreviousExpression();

        void selectNextExpression();

        boolean showMoreStatistics();

        boolean showStatisticsPageTwo();

        boolean appendVariableA();

        boolean appendVariableB();

        boolean appendVariableC();

        boolean appendVariableD();

        boolean appendVariableE();

        boolean appendVariableF();

        boolean appendVariableM();

        boolean appendVariableX(View buttonView);

        boolean inputThree();

        void deleteExpression();

        void clearInputLine();

        void activateTemplate();

        /**
         * Neither this nor moveCursorToStart has a KeyboardHost default. moveToInputStart's
         * default relies on moveCursorToStart being implemented.
         */
        boolean moveCursorLeft();

        void inputEight();

        void activateShift();

        boolean moveToInputStart();

        boolean runInnerCommand(View buttonView);

        boolean toggleUnitsMenu();

        boolean cancelOperation();

        boolean inputPi();

        boolean toggleComputingMenu();

        boolean openExpressionDialog(View button);

        boolean inputEuler();

        boolean inputAnswer();

        void resetMathList();

        boolean appendVariableP();

        boolean appendVariableQ();

        boolean showVariablesMenu(View buttonView);

        void trackTouch();

        boolean toggleSuffixMenu();

        boolean showObjectsMenu();

        boolean inputMin();

        boolean appendVariableU();

        boolean appendVariableV();

        boolean inputPoint();

        void deleteAhead();

        boolean insertBraces();

        boolean toggleProcedureMenu();

        boolean toggleInverseMenu();

        boolean togglePhysicsMenu();

        void appendVariableR();

        boolean appendPercentSign();

        boolean appendVariableT(View buttonView);

        boolean appendVariableS();

        boolean toggleStatisticsMenu();

        void toggleVectorMenu();

        boolean inputFactorial();

        boolean linkRadioSelection();

        void inputAbsolute();

        boolean inputReciprocal();

        boolean inputSix();

        void showGroupTwoMenu();

        boolean toggleRootMenu();

        boolean showGroupThreeMenu();

        void toggleLogMenu();

        /**
         * Throws Exception and has no KeyboardHost default, so each implementer decides how a raw
         * click is handled.
         */
        boolean onClick(View view) throws Exception;

        boolean appendNumber();

        boolean showExceptionalMenu();

        boolean showExpectedMenu();

        boolean handleLongPress(View buttons);

        void showContextMenu(View buttons);

        boolean copyResult();

        boolean pasteInput();

        void showConstantsMenu();

        boolean inputSymbol();

        boolean inputParenthesis();

        boolean inputComma();

        boolean inputInfinity();

        boolean inputDerivative();

        boolean inputIntegral();

        boolean inputCubeRoot();

        boolean inputExponent();

        boolean inputSummation();

        boolean inputProduct();

        void showMatrixMenu();

        boolean showCalculusMenu(View view);

        boolean inputDot();

        boolean inputLimit();

        boolean inputCombination();

        boolean inputSeven();

        boolean inputPermutation();

        boolean inputModulo();

        boolean inputDegree();

        boolean inputRadian();

        void showEquationMenu();

        boolean inputGradian();

        boolean inputScientificNotation();

        boolean inputImaginaryUnit();

        boolean inputAngle();

        /**
         * The int is a key id. KeyboardHost's default answers with hasOption(id).
         */
        boolean inputCharacter(int id);

        boolean inputCube();

        boolean inputFraction();

        boolean inputMixedFraction();

        boolean inputSqrt();

        boolean showConversionMenu(View view);

        boolean inputLogBase();

        boolean inputFour();

    }
