package dalvovo.result;

import java.io.Serializable;

import dalvovo.errors.OutputException;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonSerializable;
import dalvovo.precision.Precision;
import dalvovo.hooks.ResultHook;

/**
 * Outcome of a calculation. A result can be displayed as tokens, evaluated with a given
 * precision and converted to other forms.
 */
public interface Result extends Serializable, Cloneable, Evaluator, JsonSerializable {

    /**
     * The default encode always throws, so every result that needs to be stored must override it.
     */
    @Override
    default void encode(JsonObject detail) throws JsonException {
        throw new OutputException();
    }

    /**
     * Displays the result of a calculations.
     *
     * @param precision in the output
     * @return a string (numeric or symbolic) of the result as expected by the user.
     * @throws Exception in case of generic errors
     */
    String format(Precision precision) throws Exception;

    /**
     * Forms an expression from the resulting tokens.
     *
     * @return the tokens of the result.
     */
    ExpressionList toBundle();

    /**
     * Builds the token form using the given precision, unlike toBundle, which takes no precision.
     */
    ExpressionList toBundleWith(Precision precision);

    ExpressionList getInputs();

    /**
     * Creates a copy of the result.
     *
     * @return a copy of the result, or null.
     */
    Result copyResult();

    @Override
    boolean equals(Object other);

    /**
     * Evaluates the result with the given precision.
     *
     * @param precision
     * @return
     */
    ExpressionList evaluate(Precision precision);

    /**
     * @return whether the result is exact.
     */
    boolean isExact();

    /**
     * Returns the kind of symbolic result the display.
     *
     * @return
     */
    OutputFormat getKind();

    /**
     * By default simplifying only copies, so copyResult may return null here too.
     */
    default Result simplify() {
        return copyResult();
    }

    /**
     * Merges another result into this one.
     */
    void addTo(Result other);

    void setListener(ResultHook listener);

}
