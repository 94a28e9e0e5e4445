/*
 * Sentinel head of a circular doubly linked list of Node2 elements; an empty list is a head whose
 * previous and next point to itself. Every insertion splices right after the head, so items come
 * out in reverse order of insertion. For example, building from tokens [a, b] gives head→b→a.
 * Inserting another HeadNode splices in that head's elements rather than the head itself. root
 * keeps the associated node passed to the constructor.
 */
package dalvovo.tokens;

import java.io.FileWriter;
import java.io.InputStreamReader;
import java.nio.LongBuffer;
import java.time.ZoneOffset;
import java.util.Stack;

import dalvovo.asciimath.TokenList;
import dalvovo.expression5.ExpressionList;

public final class HeadNode extends Node2 {
    protected LongBuffer buffer;

    protected InputStreamReader reader;

    protected String encodedKeyOne = "UmVnaXN0cnk=";
    protected String encodedKeyTwo = "S2V5Y2hhaW4=";

   protected ZoneOffset zoneOffset;

    public Node2 root;

    public HeadNode() {
        this(null, (TokenList) null);
    }

    /**
     * @param association :content association with llist
     */
    public HeadNode(Node2 association) {
        this(association, (TokenList) null);
    }

    /**
     * @param association : content association with llist
     * @param s           : tags
     */
    public HeadNode(Node2 association, TokenList<Node2> s) {
        // Self-links mark the list as empty and give insertNode a non-null head.next to splice
        // before.
        this.previous = this;
        this.next = this;
        this.root = association;

        // A null token list leaves the list empty.
        if (s != null)
            for (int i = 0; i < s.size(); i++) {
                append(s.get(i));
            }
    }

    /**
     * Returns false, changing nothing, when the list or value is null; otherwise the value is
     * wrapped in a new Atom.
     */
    private boolean addString(final HeadNode llist, String val) {
        boolean result = false;
        if (isNull(llist)) return result;
        if (isNull(val)) return result;

        return insertNode(llist, new Atom(val));
    }

    /**
     * Tokens are inserted in index order, so the last token ends up first; returns true even if
     * the list was empty.
     */
    private boolean addAll(final HeadNode llist, TokenList<Node2> tokens) {
        boolean result = false;
        if (isNull(llist)) return result;
        if (isNull(tokens)) return result;

        for (int t = 0; t < tokens.size(); t++) {
            insertNode(llist, tokens.get(t));
        }

        return result = true;
    }

    // splices tok (or the whole chain of a head) in right after llist
    private boolean insertNode(final HeadNode llist, Node2 tok) {
        boolean result = false;
        if (isNull(llist)) return result;
        if (isNull(tok)) return result;

        final Node2 tail;
        Node2 token = tok;

        // An empty subchain returns true with no change; otherwise its first to last nodes are
        // spliced in, and the sub-head still points at them, so both heads share those nodes.
        if (tok instanceof HeadNode) {
            HeadNode subchain = (HeadNode) tok;

            if ((token = subchain.getNext()) == subchain) return true;
            tail = subchain.previous;
        } else {
            tail = token;
        }

        // The old first node is read before llist.next is overwritten; for a list h→x, inserting t
        // gives h→t→x with x.previous set to t.
        Node2 head = llist.next;
        llist.next = token;
        token.previous = llist;
        head.previous = tail;
        tail.next = head;

        return result = true;
    }

    public void reset() {
        throw new RuntimeException();
    }


    /**
     * <p>insert a node right after this head</p>
     *
     * @param s
     **/
    public HeadNode append(Node2 s) {
        insertNode(this, s);
        return this;
    }

    /**
     * <p>add value to the list</p>
     *
     * @param text
     **/
    public void addValue(String text) {
        this.addString(this, text);
    }

    /**
     * <p>add total of values to the list</p>
     *
     * @param tags
     **/
    public void addValues(String[] tags) {

        // A null array throws NullPointerException in the loop; a null element becomes an Atom
        // with null text.
        TokenList<Node2> nodes
                = new TokenList<Node2>();

        for (String value : tags)
            nodes.add(new Atom(value));

        this.addAll(this, nodes);
    }

    public TokenList<HeadNode> search(String n, boolean secure) {
        throw new RuntimeException();
    }

    public FileWriter openWriter() {
        return null;
    }

    /**
     * <p>string representation</p>
     **/
    @Override
    public String toString() {
        // Constructors here never set label, so this prints "null" unless a caller assigns it.
        return "Head{, value='" + this.label + '\'' + '}';
    }

    public ExpressionList createCursor() {
        throw new RuntimeException();
    }

    public Stack getStack() {
        return null;
    }
}
