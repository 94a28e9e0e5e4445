package dalvovo.basen;

import dalvovo.host.KeyboardHost;
import dalvovo.numeric.NumberEvaluator;
import dalvovo.numeric.Radix;

/**
 * Actions of the base-N keyboard: digits, the hexadecimal letters A-F, bitwise
 * operators, and switching of base and bit size.
 */
public interface BaseNActions extends KeyboardHost {
    @Override
    boolean pressAdd();

    @Override
    boolean pressSubtract();

    @Override
    boolean pressDigit8();

    @Override
    boolean pressMultiply();

    @Override
    boolean pressDivide();

    @Override
    boolean pressDigit5();

    @Override
    boolean pressDigit0();

    @Override
    boolean pressDigit3();

    @Override
    boolean pressDigit4();

    @Override
    boolean pressOpenParenthesis();

    @Override
    boolean pressDigit2();

    @Override
    boolean pressCloseParenthesis();

    @Override
    boolean pressDigit1();

    @Override
    boolean pressDigit9();

    @Override
    boolean pressDelete();

    @Override
    boolean pressAllClear();

    @Override
    boolean pressAnswer();

    @Override
    boolean pressNegative();

    @Override
    boolean pressDigit7();

    @Override
    boolean pressEquals();

    @Override
    boolean pressCursorLeft();

    @Override
    boolean pressCursorRight();

    @Override
    boolean pressSeparator();

    @Override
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
