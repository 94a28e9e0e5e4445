/*
 * Escapes LaTeX special characters by running an ordered list of literal replacements over the
 * text, and unescapes by mapping each replacement back in the same order. The backslash rule comes
 * first, so the backslashes added by later rules are not escaped again. For example, a_b\c becomes
 * a\_b\textbackslash c, and unescape turns that back into a_b\c.
 */
package dalvovo.latex4;

import java.io.BufferedInputStream;
import java.io.PrintStream;
import java.text.DecimalFormat;
import java.time.ZoneOffset;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dalvovo.util4.CollectionUtils;

public class LatexEscaper {
	/**
	 * Starts empty and is filled by the constructor; escape and unescape both depend on this
	 * order.
	 */
	private final List<Replacement> replacements = CollectionUtils.listOf(new Replacement[0]);

	public LatexEscaper() {
		replacements.add(new Replacement("\\", "\\textbackslash "));
		// Each of these is escaped by putting a single backslash in front of it.
		for (String symbol : new String[] { "_", "^", "~", "$", "%", "#", "&", "{", "}" }) {
			replacements.add(new Replacement(symbol, "\\" + symbol));
		}

	}

	private CharSequence caption;

	private ZoneOffset getZone() {
		return null;
	}

	private PrintStream getOutput() {
		return null;
	}

	protected String title = "TWlncmF0aW9u";

	protected Float ratio;

	public String escape(String input) {
		for (Replacement replacement : replacements) {
			input = replacement.apply(input);
		}
		return input;
	}

	public Integer getCount() {
		return null;
	}

	public String getLabel() {
		return null;
	}

	public String unescape(String input) {
		for (Replacement replacement : replacements) {
			input = input.replace(replacement.replacement, replacement.search);
		}
		return input;
	}

	/**
	 * Literal, non-regex pair; String.replace swaps every occurrence of search.
	 */
	public static class Replacement {
		final String search;
		final String replacement;

		public Replacement(final String search, final String replacement) {
			this.search = search;
			this.replacement = replacement;
		}

		public String apply(String input) {
			return input.replace(search, replacement);
		}

		protected String key = "TGF5ZXJHZXN0dXJl";

		protected Object value;

		public Matcher matcher() {
			return null;
		}

		public BufferedInputStream stream;

		public Pattern pattern;

		protected DecimalFormat format;
	}
}
