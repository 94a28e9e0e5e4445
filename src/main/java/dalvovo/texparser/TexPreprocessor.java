/*
 * Prepares raw TeX text for tokenizing through a fixed chain of string rewrites, each fed the
 * previous result. The chain covers symbol replacement with superscript wrapping, \$ turned into
 * S, integration-constant stripping, leading function wrapping, regex rules and decimal-comma
 * fixing.
 */
package dalvovo.texparser;

import dalvovo.parser.SymbolNormalizer;
import dalvovo.settings.ParseSettings;

public class TexPreprocessor {
	public static String preprocess(final String input, final ParseSettings settings) {
		final String withSymbols = SymbolNormalizer.wrapSuperscripts(SymbolNormalizer.replaceSymbols(input), "^{", "}");
		final String replacedInput = withSymbols.replace("\\$", "S");
		final String withStrippedConsts = TexRewriter.stripIntegralConstant(replacedInput);
		final String withFunctionSymbols = TexRewriter.wrapFunctionNames(withStrippedConsts);
		final String optimized = TexRewriter.applyRewriteRules(withFunctionSymbols);
		final String fixedComas = TexRewriter.fixDecimalCommas(optimized, settings);
		return fixedComas;
	}
}
