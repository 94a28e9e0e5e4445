/*
 * Callback that hands a chosen variable, as a Token, to whoever implements it.
 */
package dalvovo.dialogs;

import dalvovo.expression.Token;

interface ResultCallback {
    void onVariableSelected(Token token);
}
