package dalvovo.reflect2;

/**
 * An annotated object.
 */
public interface Annotatable extends Annotated {}
