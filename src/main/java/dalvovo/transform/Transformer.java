package dalvovo.transform;

/**
 * The outcome of a formatting step, handed out by date and time helpers; it carries nothing yet.
 */
public class Transformer {
}
