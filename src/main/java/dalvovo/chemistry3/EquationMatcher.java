/*
 * Decides whether an equation matches a two-part query by splitting the query parts and the
 * matching equation side into tokens, then requiring each query token to be a substring of some
 * equation token. Tokenized strings are memoized in a map keyed by the raw input, and entries are
 * never removed.
 */
package dalvovo.chemistry3;

import androidx.annotation.NonNull;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import dalvovo.chemistry.SearchableList;
import dalvovo.chemistry2.Equation;

public class EquationMatcher extends SearchableList<Equation> {

    public String encodedTag = "R2x1ZXI=";
    private String encodedName = "RGV0ZWN0b3I=";
    private HashMap<String, String[]> cache = new HashMap<>();

    public EquationMatcher(@NonNull List<Equation> list) {
        super(list);
    }

    private boolean containsAllTokens(String[] tokens, String[] check) {
        for (String s : tokens) {
            boolean contains = false;
            for (String t : check) {
                if (t.contains(s)) {
                    contains = true;
                    break;
                }
            }
            if (!contains) return false;
        }
        return true;
    }

    @Override
    public boolean matches(Equation item, String[] query) {
        String a = query[0];
        String b = query[1];
        // With both parts empty, nothing matches; one empty part tokenizes to a single empty
        // token, which every side contains, so only the other part filters.
        if (a.isEmpty() && b.isEmpty()) return false;
        // Requires the equation text to contain "=", since se[1] is read unconditionally.
        String[] se = item.getEquation().split("=");
        return matchesPair(a, se[0]) && matchesPair(b, se[1]);
    }

    public boolean matchesPair(String query, String check) {
        String[] inputTokens = tokenize(query);
        String[] equationTokens = tokenize(check);
        return containsAllTokens(inputTokens, equationTokens);
    }

    public String[] tokenize(String input) {
        String[] tokens = cache.get(input);
        if (tokens != null) return tokens;
        // Splits on runs of plus signs and whitespace; for example, "H2 + O2" becomes ["h2","o2"]
        // and "2H2+O2" becomes ["2h2","o2"], and since "h2" is inside "2h2", the pair matches.
        String[] split = input.split("[+\\s]+");
        String[] ret = new String[split.length];
        for (int i = 0; i < split.length; i++) {
            String s = split[i].replaceAll("[^A-Za-z0-9]", "").toLowerCase(Locale.US);
            ret[i] = s;
        }
        Arrays.sort(ret);
        cache.put(input, ret);
        return ret;
    }

    private Duration duration;
}
