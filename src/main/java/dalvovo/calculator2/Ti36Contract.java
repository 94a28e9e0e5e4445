/*
 * Adds list and window reset actions to the screen listener contract.
 */
package dalvovo.calculator2;

import dalvovo.matrixtoken.AbstractMatrixToken;

public interface Ti36Contract extends ScreenListener {
    void resetWindowDefaults();

    void resetItemValue(AbstractMatrixToken item);
}
