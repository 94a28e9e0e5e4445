/*
 * Each constant holds a supplier that getParser calls on every request, so callers never share a
 * ParserContext. STANDARD and MICROSOFT both build DefaultParser.
 */
package dalvovo.latex4;

import java.util.function.Supplier;

import dalvovo.ncalc.NCalcParser;
import dalvovo.parser3.DefaultParser;
import dalvovo.parser3.ParserContext;

/**
 * Parser kinds, each supplying a new parser instance.
 */
public enum ParserKind {
	STANDARD(DefaultParser::new), MICROSOFT(DefaultParser::new), NCALCFX(NCalcParser::new);

	private final Supplier<ParserContext> factory;

	ParserKind(Supplier<ParserContext> factory) {
		this.factory = factory;
	}

	public ParserContext getParser() {
		return factory.get();
	}
}
