package dalvovo.basen;

import dalvovo.host.KeyboardHost;
import dalvovo.numeric.NumberEvaluator;
import dalvovo.numeric.Radix;

/**
 * Actions of the base-N keyboard: digits, the hexadecimal letters A-F, bitwise
 * operators, and switching of base and bit size.
 */
public interface BaseNActions extends KeyboardHost {
    boolean pressAdd();

    boolean pressSubtract();

    boolean pressDigit8();

    boolean pressMultiply();

    boolean pressDivide();

    boolean pressDigit5();

    boolean pressDigit0();

    boolean pressDigit3();

    boolean pressDigit4();

    boolean pressOpenParenthesis();

    boolean pressDigit2();

    boolean pressCloseParenthesis();

    boolean pressDigit1();

    boolean pressDigit9();

    boolean pressDelete();

    boolean pressAllClear();

    boolean pressAnswer();

    boolean pressNegative();

    boolean pressDigit7();

    boolean pressEquals();

    boolean pressCursorLeft();

    boolean pressCursorRight();

    boolean pressSeparator();

    boolean pressDigit6();

    boolean pressFunctionI();

    boolean pressFunctionL();

    boolean switchToOctal();

    boolean pressFunctionG();

    boolean pressFunctionC();

    boolean pressLetterA();

    boolean pressFunctionH();

    boolean pressLetterD();

    boolean changeBase(Radix oldBase, Radix newBase);

    boolean showGroupG();

    boolean pressFunctionE();

    boolean switchToDecimal();

    boolean showGroupH();

    boolean pressLetterB();

    boolean pressFunctionM();

    boolean pressLetterE();

    boolean setBitSize(NumberEvaluator.BitWidth newSize);

    boolean pressFunctionD();

    boolean pressFunctionK();

    boolean pressFunctionJ();

    boolean switchToBinary();

    boolean pressFunctionF();

    boolean switchToHex();

    boolean pressLetterC();

    boolean pressLetterF();
}
