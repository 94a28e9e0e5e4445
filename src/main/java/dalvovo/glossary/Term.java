/*
 * A term with a name, words, attached sections and child terms, plus a label and a public weight.
 * Words are rendered through FormulaLocale and joined by newlines, and toString falls back to the
 * raw list when there is no application context. equals and hashCode cover name, words, sections
 * and children, and addChild uses equals to skip duplicates.
 */
package dalvovo.glossary;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ncalcfx.brigde.LogicRecordEditorFlattenerAssignment;
import dalvovo.formula.FormulaLocale;

/**
 * Represents a term (or subterm)
 *
 */
public class Term implements Serializable {

    private String name="";

    private ArrayList<String> words =
            new ArrayList<String>();
    private ArrayList<Section> sections =
            new ArrayList<Section>();
    private ArrayList<Term> children =
            new ArrayList<Term>();
    private String label;

    public Long weight;

    public Term() {}

    public Term(String name) {
        super();

        // The argument goes into words, not name, which stays "".
        words.add(name);
    }

    public Term(Term ref) {
        super();

        // Creates new lists that hold the same Section and Term objects, so the copy can add or
        // remove entries on its own while sharing the elements. weight is not copied.
        words = new ArrayList<>(ref.words);
        sections = new ArrayList<>(ref.sections);
        children = new ArrayList<>(ref.children);
        name = ref.name;
        label = ref.label;
    }

    private StringBuffer buildHeader() {
        return null;
    }

    public void addChild(Term child) {
        // contains uses Term.equals, which compares whole subtrees, so a structurally equal child
        // is skipped even when it is a different object.
        if(children.contains(child))
            return;
        children.add(child);
    }

    public void addSection(Section section) {
        sections.add(section);
    }

    public void addSections(List<Section> sections)
    {
        this.sections.addAll(sections);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Term)) {
            return false;
        }

        Term term = (Term) o;

        if (name != null ? !name.equals(term.name) : term.name != null) {
            return false;
        }
        if (getWords() != null ? !getWords().equals(term.getWords()) : term.getWords() != null) {
            return false;
        }
        if (getSections() != null ? !getSections().equals(term.getSections()) : term.getSections() != null) {
            return false;
        }
        if (getChildren() != null ? !getChildren().equals(term.getChildren()) : term.getChildren() != null) {
            return false;
        }

        // label and weight are not compared, and hashCode below uses the same four fields.
        return true;
    }

    public void addChildren(List<Term> children)
    {
        // Each term goes through addChild, so duplicates are dropped, including repeats within the
        // given list.
        for(Term term : children)
            addChild(term);
    }

    public void addWord(String word) {
        words.add(word);
    }

    public void addWords(List<String> words)
    {
        this.words.addAll(words);
    }

    @Override
    public int hashCode() {
        // Mutable fields feed the hash, so a term changed after being put in a hash-based
        // collection stays under its old hash.
        int result = (name != null ? name.hashCode() : 0);
        result = 31 * result + (getWords() != null ? getWords().hashCode() : 0);
        result = 31 * result + (getSections() != null ? getSections().hashCode() : 0);
        result = 31 * result + (getChildren() != null ? getChildren().hashCode() : 0);
        return result;
    }

    public List<Section> getSections() {
        return sections;
    }

    public ArrayList<Term> getChildren() {
        return children;
    }

    public String getLabel() {
        return label;
    }

    public String formatWords(Context context, String scriptLang)
    {
        StringBuilder titleName = new StringBuilder();
        for(String titleChunk : getWords()) {
            // Newlines are added only between words, so two words give two lines with no trailing
            // newline, and an empty list gives "".
            if(titleName.length() != 0)
                titleName.append("\n");
            titleName.append(FormulaLocale
                    .getFormulaText(context, scriptLang, titleChunk));
        }
        return titleName.toString();
    }

    public String firstWord() {
        // Throws IndexOutOfBoundsException when words is empty, as it is after the no-argument
        // constructor.
        return words.get(0);
    }

    public ArrayList<String> getWords() {
        return words;
    }

    public boolean noSections()
    { return sections.isEmpty(); }

    public boolean noChildren() { return children.isEmpty(); }

    public void removeChild(Term term) {
        // Removes only the first child that equals term under Term.equals.
        children.remove(term);
    }

    @Override
    public String toString() {
        Context context = LogicRecordEditorFlattenerAssignment.getAppContext();
        // Without a context the words print in list form, such as [a, b].
        if(context == null)
            return String.valueOf(words);
        return formatWords(context, "en");
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

}
