/*
 * Each constant pairs a parse error with a fixed message key string, read back through
 * getMessageKey; ParsingException holds one constant per exception. All keys start with
 * error.parsing., but the rest does not always follow the constant name: some keys reorder or drop
 * words and some add a -2 or -v2 suffix. A key therefore cannot be derived from its constant name,
 * and renaming a constant leaves its key unchanged.
 */
package dalvovo.errors3;

/**
 * This enum lists all error types that the parser will generate
 */
public enum ParserErrorType {
    EXPECTED_SECOND_ARG_MATRIX_OR_LIST("error.parsing.expected-second-arg-matrix-or-list"),
    EXPECTED_MATRIX_ARG("error.parsing.expected-matrix-arg"),
    EXPECTED_SECOND_ARG_VARIABLE("error.parsing.expected-second-arg-variable"),
    EXPECTED_VARIABLE_TO_STORE_VALUE("error.parsing.expected-variable-to-store-value"),
    /**
     * The minutes, seconds and degree keys all end in -2, which their constant names do not show.
     */
    EXPECTED_MINUTES_TOKEN("error.parsing.expected-minutes-token-2"),
    EXPECTED_SECONDS_TOKEN("error.parsing.expected-seconds-token-2"),
    EXPECTED_DEGREE_TOKEN("error.parsing.expected-degree-token-2"),
    EXPECTED_OPERAND("error.parsing.expected-operand"),
    MISSING_OPERAND_AFTER("error.parsing.missing-operand-after"),
    MISSING_OPERAND_BEFORE("error.parsing.missing-operand-before"),
    EXPECTED_PIECEWISE_FUNCTION("error.parsing.expected-piecewise-function"),
    EXPECTED_COMPARISON_OPERATOR("error.parsing.expected-comparison-operator"),
    EXPECTED_ARG_LIST_OF_VARIABLES("error.parsing.expected-arg-list-of-variables"),
    /**
     * The key ends in list-variable although the constant ends in VARIABLE_TYPE_LIST; the arg-1
     * and arg-2 variants below follow the same pattern.
     */
    EXPECTED_ARG_VARIABLE_TYPE_LIST("error.parsing.expected-arg-list-variable"),
    EXPECTED_ARG_1_LIST_OF_VARIABLES("error.parsing.expected-arg-1-list-of-variables"),
    EXPECTED_ARG_1_VARIABLE_TYPE_LIST("error.parsing.expected-arg-1-list-variable"),
    EXPECTED_ARG_2_LIST_OF_VARIABLES("error.parsing.expected-arg-2-list-of-variables"),
    EXPECTED_ARG_2_VARIABLE_TYPE_LIST("error.parsing.expected-arg-2-list-variable"),
    EXPECTED_NUMBER_BEFORE_DEGREE_TOKEN("error.parsing.expected-number-before-degree-token"),
    EXPECTED_LIST_ARG("error.parsing.expected-list-arg"),
    EXPECTED_VARIABLE("error.parsing.expected-variable"),
    /**
     * Argument-index variants exist only for positions 1 to 4.
     */
    EXPECTED_VARIABLE_ARG_INDEX_1("error.parsing.expected-variable-arg-index-1"),
    EXPECTED_VARIABLE_ARG_INDEX_2("error.parsing.expected-variable-arg-index-2"),
    EXPECTED_VARIABLE_ARG_INDEX_3("error.parsing.expected-variable-arg-index-3"),
    EXPECTED_VARIABLE_ARG_INDEX_4("error.parsing.expected-variable-arg-index-4"),
    /**
     * Only the fx key carries the -v2 suffix; the matching gx key does not.
     */
    FX_FUNCTION_NOT_DEFINED("error.parsing.fx-function-not-defined-v2"),
    GX_FUNCTION_NOT_DEFINED("error.parsing.gx-function-not-defined"),
    FX_SYNTAX_ERROR("error.parsing.fx-syntax-error"),
    GX_SYNTAX_ERROR("error.parsing.gx-syntax-error"),
    INVALID_VARIABLE_VALUE("error.parsing.invalid-variable-value"),
    INVALID_SEQUENCE_VARIABLE("error.parsing.invalid-sequence-variable"),
    /**
     * ArgumentSizeException picks among ARGUMENT_SIZE and ARGUMENT_SIZE_1 to ARGUMENT_SIZE_4 by
     * the expected count: 1 to 4 map to their numbered constant, and any other count, for example
     * 0 or 5, maps to this generic one.
     */
    ARGUMENT_SIZE("error.parsing.argument-size"),
    ARGUMENT_SIZE_1("error.parsing.argument-size-1"),
    ARGUMENT_SIZE_2("error.parsing.argument-size-2"),
    ARGUMENT_SIZE_3("error.parsing.argument-size-3"),
    ARGUMENT_SIZE_4("error.parsing.argument-size-4"),
    /**
     * The remaining size constants are not reachable through ArgumentSizeException, which only
     * ever picks the five above.
     */
    ARGUMENT_SIZE_NOT_EXACT_2("error.parsing.argument-size-not-exact-2"),
    ARGUMENT_SIZE_NOT_EVEN("error.parsing.argument-size-not-even"),
    ARGUMENT_SIZE_LESS_THAN_EXPECTED("error.parsing.argument-size-less-than-expected"),
    ARGUMENT_SIZE_LESS_THAN_1("error.parsing.argument-size-less-than-1"),
    ARGUMENT_SIZE_LESS_THAN_2("error.parsing.argument-size-less-than-2"),
    /**
     * Constant names join alternative counts with underscores, while the keys spell them out, as
     * in argument-size-2-or-3.
     */
    ARGUMENT_SIZE_2_3("error.parsing.argument-size-2-or-3"),
    ARGUMENT_SIZE_2_3_4("error.parsing.argument-size-2-or-3-or-4"),
    PARSER_UNSUPPORTED_CHARACTER("error.parsing.parser-unsupported-character-v2"),
    PARSER_INVALID_ASCII_MATH_TEXT("error.parsing.parser-invalid-ascii-math-text"),
    PARSER_STACK_NOT_EMPTY("error.parsing.parser-stack-not-empty"),
    PARSER_NOT_SUPPORTED_TOKEN("error.parsing.parser-not-supported-token"),
    /**
     * Here the key reverses the name's word order: expected-no-variable.
     */
    NO_VARIABLE_EXPECTED("error.parsing.expected-no-variable"),
    NO_VARIABLE_FOUND("error.parsing.no-variable-found"),
    NO_FUNCTION_VARIABLE_FOUND("error.parsing.no-function-variable-found"),
    /**
     * LoopVariableException raises this one with a variable parameter holding the variable's
     * description.
     */
    LOOP_VARIABLE_VALUE("error.parsing.loop-variable-value-v2"),
    INVALID_NUMBER("error.parsing.invalid-number"),
    UNSUPPORTED_RECURSIVE_CALLS("error.parsing.unsupported-recursive-calls"),
    INVALID_DECIMAL_PLACE("error.parsing.invalid-decimal-place"),
    /**
     * The constant says REPEAT where its key says repeated.
     */
    INVALID_REPEAT_DECIMAL_PART("error.parsing.invalid-repeated-decimal-part"),
    ONLY_DIGIT_ALLOWED_IN_REPEATED_DECIMAL_PART("error.parsing.only-digit-allowed-in-repeated-decimal-part"),
    NO_VARIABLE_FOR_SOLVING("error.parsing.no-variable-for-solving"),
    PLACEHOLDER_ERROR("error.parsing.placeholder-error"),
    /**
     * These four are raised by the exception classes of matching name, and none of them passes
     * message parameters or a source.
     */
    MISSING_OPEN_PARENTHESES("error.parsing.missing-open-parentheses"),
    BRACKET_NOT_BALANCED("error.parsing.bracket-not-balanced-v2"),
    INVALID_COMMA_POSITION("error.parsing.invalid-comma-position"),
    EMPTY_INPUT("error.parsing.input-empty"),
    INVALID_COMPOUND_EXPRESSION("error.parsing.invalid-compound-expression"),
    MISSING_OPERAND("error.parsing.missing-operand"),
    SYNTAX_ERROR("error.parsing.syntax-error"),
    INVALID_FUNCTION_NAME("error.parsing.invalid-function-name"),
    INVALID_DIGIT_IN_NUMBER_SYSTEM("error.parsing.invalid-digit-in-number-system");
    private final String messageKey;
    ParserErrorType(String messageKey) {
        this.messageKey = messageKey;
    }
    public String getMessageKey() {
        return messageKey;
    }
}
