/*
 * Writes elements named by tagName plus a caller-given suffix, and escapes text content through a
 * shared table of character entities built in exact-match mode.
 */
package dalvovo.markup2;

import java.text.NumberFormat;
import java.util.Map;

import dalvovo.match.MatchMode;
import dalvovo.symbols.SymbolMaps;

public abstract class HtmlTagWriter {
  public static final Map<String, String> ESCAPES = SymbolMaps.ENTITIES.forMode(MatchMode.EXACT).build();
  public NumberFormat numberFormat;
  public final String tagName;

  public HtmlTagWriter(String str, NumberFormat numberFormat) {
    this.tagName = str;
    this.numberFormat = numberFormat;
  }

  public void appendEscaped(StringBuilder sb, String str) {
    // The whole string is looked up as one key first; otherwise each character is looked up
    // on its own, so markup characters inside longer text are replaced as well.
    String str2 = ESCAPES.get(str);
    if (str2 != null) {
      sb.append(str2.toString());
    } else {
      for (int i = 0; i < str.length(); ) {
        // Stepping by code point keeps a surrogate pair together, so a character outside the Basic
        // Multilingual Plane is looked up as one key.
        int cp = str.codePointAt(i);
        String ch = new String(Character.toChars(cp));
        String esc = ESCAPES.get(ch);
        sb.append(esc != null ? esc : ch);
        i += Character.charCount(cp);
      }
    }
  }

  public void appendElement(StringBuilder sb, String str, String str2) {
    appendOpeningTag(sb, str);
    appendEscaped(sb, str2);
    appendClosingTag(sb, str);
  }

  public void appendClosingTag(StringBuilder sb, String str) {
    sb.append("</" + this.tagName + str + ">");
  }

  public void appendOpeningTag(StringBuilder sb, String str) {
    // Example: tagName "h" with suffix "2" gives "<h2>", and appendClosingTag with the same suffix
    // gives "</h2>".
    sb.append("<" + this.tagName + str + ">");
  }

  public void appendOpeningTagWithAttributes(StringBuilder sb, String str, String str2) {
    // The attribute text is appended as given, without escaping, so the caller must supply it
    // already well-formed.
    sb.append("<" + this.tagName + str + " " + str2 + ">");
  }
}
