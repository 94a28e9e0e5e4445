package dalvovo.handlers;

import dalvovo.result.Result;

/**
 * Takes the result of a calculation where the input asked to store it (a variable, a list, a
 * statistics slot).
 */
public interface Handler2 {

    void assign(Result result);
}
