package dalvovo.tags;

import dalvovo.parser4.Token;
import dalvovo.parsing.ParserContext;
import dalvovo.template.Renderable;

/**
 * Parses one template tag: the tag name it answers to, and the node built from the tag's tokens.
 */
public interface TagParser {

    Renderable parse(Token token, ParserContext context);

    String getName();
}
