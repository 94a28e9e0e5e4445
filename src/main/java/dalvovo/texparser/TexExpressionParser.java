/*
 * Turns a TeX string into a final ExpressionList. The text is preprocessed, tokenized by
 * ParseContext over a StringCharReader and post-processed by ExpressionFixer, then evaluated and
 * converted through AstParser and TexRewriter. Conversion is tried up to three times. Failures in
 * the first two attempts are logged and swallowed, while the last attempt, which first strips
 * invalid terms, lets its exceptions reach the caller.
 */
package dalvovo.texparser;

import dalvovo.context.EvaluationConfig;
import dalvovo.errors.ExtendedException;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression2.ParseContext;
import dalvovo.expression5.ExpressionList;
import dalvovo.parser3.ParserContext;
import dalvovo.parser2.AstParser;
import dalvovo.settings.ParseSettings;
import dalvovo.util3.AppLog;

public class TexExpressionParser {

	/**
	 * Because the flag is static, turning it on logs every stage for all parsers in the process.
	 */
	public static boolean debug = false;

	public ExpressionList parse(final String input, final EvaluationConfig config) throws Exception {
		return parseWithSettings(input, ParseSettings.DEFAULT, config);
	}
	public ExpressionList parseWithSettings(final String input, final ParseSettings settings, final EvaluationConfig config) throws Exception {
		if (debug) {
			AppLog.info("TeXParserApp", "input                    = " + input);
		}
		final String preprocessed = TexPreprocessor.preprocess(input, settings);
		if (debug) {
			AppLog.info("TeXParserApp", "input after preprocessor = " + preprocessed);
		}
		final ParserContext context = settings.getEnvironment().getParserContext();
		final ParseContext parser = new ParseContext(context, new StringCharReader(preprocessed), settings);
		ExpressionList parsedExpression = parser.parse();
		if (debug) {
			AppLog.info("TeXParserApp", "parsed expression        = " + parsedExpression);
			AppLog.info("TeXParserApp", "parsed expression types  = " + ExpressionConverter.joinTokenLabels(parsedExpression));
		}
		ExpressionFixer.postProcess(parsedExpression, settings);
		if (debug) {
			AppLog.info("TeXParserApp", "post process expr        = " + parsedExpression);
			AppLog.info("TeXParserApp", "post process expr types  = " + ExpressionConverter.joinTokenLabels(parsedExpression));
		}
		// An expression emptied by post-processing is returned as is, skipping evaluation and
		// conversion.
		if (parsedExpression.isEmpty()) {
			return parsedExpression;
		}
		final EvaluationConfig evaluationConfig = config.clone();
		evaluationConfig.setPrintDebug(settings.isPrintDebug());
		try {
			final ExpressionList flattened = parsedExpression.evaluate();
			final ExpressionList expressionToPass = AstParser.convertWithContext(flattened, evaluationConfig);
			final ExpressionList finalExpr = TexRewriter.toFinalExpression(expressionToPass, settings);
			if (debug) {
				AppLog.info("TeXParserApp", "finalExpr                = " + finalExpr);
			}
			return finalExpr;
		} catch(final ExtendedException ex) {
			AppLog.traceError(ex);
		} catch(final Exception e1) {
			AppLog.info("TeXParserApp", "texToInfix 1st try failed: " + e1.getMessage());
		}
		// The second attempt starts from the unevaluated post-processed list, with matrices
		// rewritten to one column, and runs only when matrix expansion is enabled.
		if (settings.isExpandMatrices()) {
			try {
				// second attempt: expand matrices into plain bracket sequences
				final ExpressionList processedExpr = TexRewriter.expandMatrices(parsedExpression);
				// try to remove set of invalid data
				TexRewriter.removeInvalidTerms(processedExpr, settings);
				final ExpressionList substitutionResult = AstParser.convertWithContext(processedExpr, evaluationConfig);
				final ExpressionList finalExpr = TexRewriter.toFinalExpression(substitutionResult, settings);
				return finalExpr;
			} catch(final ExtendedException ex) {
				AppLog.traceError(ex);
			} catch(final Exception e1) {
				AppLog.info("TeXParserApp", "texToInfix 2nd try failed: " + e1.getMessage());
			}
		}
		// This attempt has no try block, so a failure here, such as the ParseFailure from
		// toFinalExpression, propagates to the caller.
		final ExpressionList flattened = parsedExpression.evaluate();
		TexRewriter.removeInvalidTerms(flattened, settings);
		final ExpressionList substitutionResult = AstParser.convertWithContext(flattened, evaluationConfig);
		final ExpressionList finalExpr = TexRewriter.toFinalExpression(substitutionResult, settings);
		if (debug) {
			AppLog.info("TeXParserApp", "finalExpr                = " + finalExpr);
		}
		return finalExpr;

	}
}
