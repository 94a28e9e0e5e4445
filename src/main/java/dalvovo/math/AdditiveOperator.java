package dalvovo.math;

/**
 * Marks the operators that join terms of a sum (plus and minus).
 */
public interface AdditiveOperator {
}
