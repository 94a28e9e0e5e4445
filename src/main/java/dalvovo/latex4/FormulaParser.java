package dalvovo.latex4;

import java.io.BufferedReader;
import java.io.Reader;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import dalvovo.texparser.TexExpressionParser;
import dalvovo.settings.ParseSettings;
import dalvovo.context.EvaluationConfig;
import dalvovo.expression5.ExpressionGroup;

public class FormulaParser {
	private final static String name = "LatexToExpr";

	/**
	 * Attempt to extract formula strings, each delimited by dollar signs, which are
	 * interpreted in LaTeX as an inline Expression. This does not bother with
	 * determining legal or illegal characters.
	 * 
	 * @param stringWithFormula
	 * @return List of Latex exports
	 */
	public static List<String> extractFormulas(String stringWithFormula) {
		// Escaped dollars become "S" so they neither open nor close a formula, which changes the
		// text of the formula they sit in.
		stringWithFormula = stringWithFormula.replace("\\$", "S"); // escaped inner dollar signs
		List<String> latexOutput = new ArrayList<>();
		// Text with no dollar sign is parsed whole as one formula.
		if (stringWithFormula.contains("$")) {
			// MULTILINE makes "^" and "$" match at line boundaries
			Pattern pattern = Pattern.compile("\\$(\\$*)([^$]*)\\$(\\$*)", Pattern.MULTILINE);

			Matcher matcher = pattern.matcher(stringWithFormula);
			int p = 0;
			// Each match contributes its text between the delimiters, trimmed; extra leading or
			// trailing dollars are consumed, so "$$x$$" yields "x".
			while (matcher.find()) {
				String aLatexMatch = matcher.group(p + 2).trim();
				latexOutput.add(aLatexMatch);
			}
		} else {
			latexOutput.add(stringWithFormula);
		}
		return latexOutput;
	}

	/**
	 * Parses with the default settings.
	 * 
	 * @param input      latex data to be parsed
	 * @param evalConfig evaluation, including variables
	 */
	@Deprecated
	public static ExpressionGroup parseDefault(String input, EvaluationConfig evalConfig) throws Exception {
		return parse(input, ParseSettings.DEFAULT, evalConfig);
	}

	/**
	 * 
	 * @param input         Text with or without $delimiters$. Empty is fine.
	 * @param settings      {@link ParseSettings} used for parsing
	 * @param evalConfig    null or variables
	 * 
	 * @return Never null
	 * 
	 * @see ExpressionGroup
	 */
	public static ExpressionGroup parse(String input, ParseSettings settings, EvaluationConfig evalConfig)
			throws Exception {
		// A null input gives an empty group rather than an exception.
		if (null == input) {
			return new ExpressionGroup();
		}
		return parseAll(Arrays.asList(input), settings, evalConfig);
	}

	public static ExpressionGroup parseAll(List<String> inputs, ParseSettings settings, EvaluationConfig evalConfig)
			throws Exception {
		TexExpressionParser p = new TexExpressionParser();
		ExpressionGroup outputs = new ExpressionGroup();

		// All inputs are split into formulas first, keeping input order, before any parsing
		// starts.
		List<String> extractedOutputs = inputs.stream().map(a -> extractFormulas(a)).flatMap(List::stream)
				.collect(Collectors.toList());

		// A formula that throws is dropped, so the result can hold fewer entries than extracted
		// formulas, or none.
		for (String lo : extractedOutputs) {
			try {
				outputs.add(p.parseWithSettings(lo, settings, evalConfig));
			} catch (Exception ex) {
				// formulas that fail to parse are skipped
			}
		}

		return outputs;
	}

	public SimpleDateFormat dateFormat;

	public Long timestamp;

	protected RoundingMode mode;

	private BufferedReader getReader() {
		return null;
	}

	private Double getValue() {
		return null;
	}

	public Reader reader;

	private Double getScale() {
		return null;
	}
}
