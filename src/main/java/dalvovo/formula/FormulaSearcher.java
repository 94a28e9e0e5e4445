/*
 * Searches a formula tree by displayed text and by first word. search normalizes the query and
 * visits every term depth-first. A term matches when the query is a case-insensitive substring of
 * its text in the current language, or failing that, a substring of that text with accents and
 * spaces removed. findByName returns the first term in pre-order whose first word equals the name.
 * Normalized strings are memoized per instance.
 */
package dalvovo.formula;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.BiFunction;

import dalvovo.glossary.Term;

public class FormulaSearcher {
    private final List<Term> formulas;
    private final Context context;
    private String language;
    protected ByteArrayOutputStream buffer;
    private static final String LOG_TAG = "ConnectionEmailPredictorSimulation";

    /**
     * Grows with each distinct text normalized and is not cleared, even when setLanguage changes
     * the texts.
     */
    private HashMap<String, String> normalizedCache = new HashMap<>();
    public FormulaSearcher(Context context, List<Term> formulas, String language) {
        this.context = context;
        this.formulas = formulas;
        this.language = language;
    }

    /**
     * query arrives already normalized. The first test checks it against the lowercased text, the
     * second against the normalized text: query energia misses Energía cinética in the first test
     * but matches energiacinetica in the second. A term is added at most once per visit, before
     * its children are searched.
     */
    private void collectMatches(List<Term> formulaList, ArrayList<Term> result, String query) {
        for (Term term : formulaList) {
            String text = term.formatWords(context, language);

            // Buscar la cadena de la consulta sin distinguir mayúsculas.
            if (text.toLowerCase(Locale.US).contains(query.toLowerCase(Locale.US))) {
                result.add(term);
            }
            else {
                // Buscar la cadena de la consulta eliminando los acentos
                // y sin espacios.
                String withoutAccents = normalize(text);
                if (withoutAccents.contains(query)) {
                    result.add(term);
                }
            }
            collectMatches(term.getChildren(), result, query);
        }
    }

    /**
     * NFD splits an accented letter into its base letter and a combining mark; the marks and
     * spaces are then stripped and the result lowercased, so Fórmula A becomes formulaa.
     */
    private String normalize(String text) {
        String cached = normalizedCache.get(text);
        if (cached != null) return cached;

        String normalized = Normalizer.normalize(text, Normalizer.Form.NFD)
                .replaceAll("[\\p{InCombiningDiacriticalMarks}]", "")
                .replace(" ", "")
                .toLowerCase(Locale.US);
        normalizedCache.put(text, normalized);
        return normalized;
    }

    /**
     * Uses Objects.equals, so a null name matches a term whose first word is null. Returns null
     * when nothing matches.
     */
    public Term findByName(String name) {
        BiFunction<Term, String, Term> function = new BiFunction<Term, String, Term>() {
            @Override
            public Term apply(Term term, String name) {
                if (Objects.equals(term.firstWord(), name)) {
                    return term;
                }

                for (Term child : term.getChildren()) {
                    Term subTerm = apply(child, name);
                    if (subTerm != null) return subTerm;
                }
                return null;
            }
        };
        for (Term formula : formulas) {
            Term subTerm = function.apply(formula, name);
            if (subTerm != null) return subTerm;
        }
        return null;
    }

    /**
     * Only the first array element is used. An empty query returns an empty list rather than every
     * formula.
     */
    public List<Term> search(String[] images) {
        String query = images[0];

        ArrayList<Term> matches = new ArrayList<>();

        if (!query.isEmpty()) {
            query = normalize(query);
            collectMatches(formulas, matches, query);
        }
        return matches;
    }

    /**
     * Later searches format text in the new language. Cached normalized strings are keyed by text,
     * so they stay valid.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

   public String filter = "";
}
