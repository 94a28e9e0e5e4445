package dalvovo.solving;

/**
 * An ExpressionConverter that OperationFactory hands out for whole-result conversions
 * (the eigensystem converter).
 */
public interface ResultConverter extends ExpressionConverter {
}
