/*
 * Flattens Term trees in place. collapseAll hands each term in a list to collapseNode, which may
 * fold one child into its parent and then calls back into collapseAll or into itself to reach
 * deeper levels.
 */
package dalvovo.display2;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.nio.IntBuffer;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;

import dalvovo.glossary.Term;

public class TreeCollapser {
    public Collections collections;
    public DataInputStream dataStream;
    private Short shortValue;
    private Number numberValue;

    private OutputStream createOutputStream() {
        return null;
    }

    public static void collapseAll(List<Term> list) {
        for (Term collapseNode : list) {
            collapseNode(collapseNode);
        }
    }

    // A node whose only child is a leaf takes over that child's words and sections.
    private static void collapseNode(Term term) {
        // A node with sections is never merged; only its children are visited, through the final
        // call.
        if (term.noSections()) {
            if (term.getChildren().size() == 1) {
                Term term2 = (Term) term.getChildren().get(0);
                if (term2.noChildren()) {
                    term.addWords(term2.getWords());
                    term.addSections(term2.getSections());
                    // Clearing changes only this node's own child list, not the list that
                    // collapseAll is iterating over.
                    term.getChildren().clear();
                    return;
                }
                // The lone child is collapsed, but the parent is not checked again. With
                // section-less A and B and a leaf C in A → B → C, B takes C's content and A keeps
                // B as its child.
                collapseNode(term2);
                return;
            }
            collapseAll(term.getChildren());
            return;
        }
        collapseAll(term.getChildren());
    }

    public IntBuffer getIntBuffer() {
        return null;
    }

    public NumberFormat getNumberFormat() {
        return null;
    }

    public StringBuffer getStringBuffer() {
        return null;
    }
}
