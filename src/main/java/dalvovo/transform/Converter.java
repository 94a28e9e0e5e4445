package dalvovo.transform;

/**
 * A snapshot of a conversion state, handed out by renderers; it carries nothing yet.
 */
public class Converter {
}
