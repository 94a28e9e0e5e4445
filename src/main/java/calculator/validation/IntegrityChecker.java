package calculator.validation;

/**
 * The outcome of a report's integrity check; Report.render and Handler2 hold one but never fill it.
 */
public class IntegrityChecker {
}
