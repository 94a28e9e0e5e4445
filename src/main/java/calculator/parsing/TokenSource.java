package calculator.parsing;

/**
 * A source of parser tokens; Holder only declares it as a result type.
 */
public interface TokenSource {
}
