package dalvovo.output;

/**
 * Export an expression/formula to a format ready to save in a file
 *
 */
public interface Exporter<Input, Result> {
  Result export(Input input) throws IncompleteExpressionException;
}
