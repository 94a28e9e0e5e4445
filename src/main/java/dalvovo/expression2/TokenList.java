/*
 * A Vector of terms that serves both as the parser's input stream and as a term in its own right,
 * so lists nest. Tokens are read from the front: takeFirst and nextOperand remove them, and
 * peekSignificant looks past no-op tokens. When a group opener is met, collectFirstPrefixed
 * gathers the tokens up to the matching closer into a ParenGroup. Evaluation lets each item
 * consume the items after it and queues DeferredActions for runDeferred. Expansion flattens nested
 * plain lists and replaces Expandable items with their expansions. The ParseContext is itself a
 * TokenList, and input == ctxt marks a call without separate input.
 */
package dalvovo.expression2;

import java.util.ArrayDeque;
import java.util.Vector;

import dalvovo.parser3.ParserContext;
import dalvovo.errors.ParseFailure;
import dalvovo.texparser.ParseFailureException;
import dalvovo.expression5.ExpressionList;
import dalvovo.groups.GroupCloser;
import dalvovo.groups.GroupOpener;

public class TokenList extends Vector<Term> implements Term, Expandable {

    public TokenList() {
    }

    public TokenList(int capacity) {
        super(capacity);
    }

    /**
     * Adds one character node per character through the parser context; an empty string falls back
     * to a capacity of 10. For example, "ab" gives two nodes and capacity 2.
     */
    public TokenList(ParserContext pctx, String s) {
        this(s.length() > 0 ? s.length() : 10);

        for (int i = 0, length = s.length(); i < length; i++) {
            add(pctx.createCharNode(s.charAt(i)));
        }
    }

    /**
     * Puts a token back at the front, as readGroup does with a token it read ahead and does not
     * want.
     */
    public void pushFront(Term term) {
        if (term == this) {
            throw new IllegalArgumentException("Can't add list to itself");
        }
        add(0,term);
    }

    /**
     * Drops leading NoOpTokens, then removes the first token and returns it. If the context sees
     * that token as a group opener, the opener creates a ParenGroup and the tokens up to the
     * matching closer are moved into it; the group is returned instead. Throws
     * ParseFailureException when nothing is left. A null context turns group detection off.
     */
    public Term nextOperand(ParseContext ctxt) throws ParseFailureException {
        ParenGroup result;
        while (size()>0 && get(0) instanceof NoOpToken) {
            takeFirst();
        }
        if (size() == 0) {
            throw new ParseFailureException();
        }
        Term next = takeFirst();
        GroupOpener opener = ctxt==null ? null : ctxt.asGroupOpener(next);
        if (opener != null) {
            result = opener.open(ctxt);
            next = result;
            // The boolean result is not checked, so a group with no closer is returned holding
            // every remaining token.
            collectFirstPrefixed(ctxt, result, opener);
        }
        return next;
    }

    public Term takeFirst() throws ParseFailureException {
        if (isEmpty()) {
            throw new ParseFailureException();
        }
        return remove(0);
    }

    /**
     * Returns the first token that is not a NoOpToken without removing anything, or null if there
     * is none.
     */
    public Term peekSignificant() {
        if (size() == 0) {
            return null;
        }
        for (int i = 0, length=size(); i < length; i++) {
            Term t = get(i);
            if (!(t instanceof NoOpToken)) return t;
        }
        return null;
    }

    /**
     * Moves tokens from this list into group until a closer appears. A closer matching the opener
     * ends the group and returns true, and the closer itself is discarded. A closer for a
     * different opener throws ParseFailure. A nested opener recurses into its own ParenGroup,
     * which is added as one item. Returns false when the list runs out. For example, "a[b])" after
     * "(" gives the group [a, ParenGroup[b]].
     */
    public boolean collectFirstPrefixed(ParseContext ctxt, ParenGroup group, GroupOpener opener)
            throws ParseFailureException {
        while (size()>0) {
            Term mayClose = takeFirst();
            GroupCloser closer = ctxt.asGroupCloser(mayClose);
            if (closer != null) {
                if (closer.matches(opener)) {
                    return true;
                }
                // the opener does not match the closer
                throw new ParseFailure(closer.format(ctxt), opener.format(ctxt));
            }
            GroupOpener opener2 = ctxt.asGroupOpener(mayClose);
            if (opener2 != null) {
                ParenGroup nested = opener2.open(ctxt);
                boolean closed = collectFirstPrefixed(ctxt, nested, opener2);
                group.add(nested);
                // An unclosed nested group means the list is exhausted, so the outer group cannot
                // be closed either.
                if (!closed) {
                    return false;
                }
            } else {
                group.add(mayClose);
            }
        }
        return false;
    }

    /**
     * Rejects null; unlike add(Term) and pushFront, this overload does not check for
     * self-insertion.
     */
    @Override
    public void add(int index, Term term) {
        if (term == null) {
            throw new NullPointerException();
        }
        super.add(index, term);
    }

    public String format(ParseContext ctxt) {
        String element;
        StringBuilder result = new StringBuilder();
        for (int i = 0, size=size(); i< size; i++) {
            Term token = get(i);
            element = token.format(ctxt);
            result.append(element);
            // A modifier needing a trailing space gets one before an OperatorToken. Before a plain
            // nested list, but not a ParenGroup, that list is formatted here. A space is added
            // only if the list's text starts with a text character. i is then advanced so the list
            // is not formatted twice. For example, modifier text "f" followed by a list "x" gives
            // "f x".
            if (token instanceof ModifierBase && ((ModifierBase) token).needsSpaceAfter(ctxt)) {
                if (i < size-1) {
                    token = get(i+1);
                    if (token instanceof OperatorToken) {
                        result.append(" ");
                    } else if (token instanceof TokenList && !(token instanceof ParenGroup)) {
                        element = token.format(ctxt);
                        if (!element.isEmpty()) {
                            if (ctxt.isTextChar(element.charAt(0))) {
                                result.append(" ");
                            }
                            result.append(element);
                        }
                        i++;
                    }
                }
            }
        }
        return result.toString();
    }

    @Override
    public boolean add(Term term) {
        if (term == null) {
            throw new NullPointerException();
        }
        if (term == this) {
            throw new IllegalArgumentException("Can't add a list to itself");
        }
        return super.add(term);
    }

    public TokenList createEmpty() {
        return new TokenList(capacity());
    }

    /**
     * When input is a separate list, its tokens move behind an end marker in this list, so items
     * here can consume them. The loop stops at the marker, and anything left is moved back to
     * input. Named references are resolved before use, and NoOpTokens are not evaluated.
     */
    public ExpressionList evaluate(ParseContext ctxt, TokenList input)
    throws ParseFailureException {
        ExpressionList result = new ExpressionList();

        EndMarker chars = null;

        if (input != ctxt) {
            chars = new EndMarker();
            this.add(chars);
            this.addAll(input);
            input.clear();
        }

        while (this.size() > 0) {
            Term item = this.remove(0);
            if (item.equals(chars)) break;
            if (item instanceof NamedReference) {
                item = ((ParseContext)ctxt).getParserContext().lookupOrCreate(((NamedReference) item).getName());
            }
            if (item instanceof DeferredAction) {
                defer((DeferredAction) item);
            }
            if (!(item instanceof NoOpToken)) {
                result.addAll(item.evaluate(ctxt, this));
            }
        }

        // make sure everything is moved from this to input
        if (!this.isEmpty()) {
            input.addAll(this);
            this.clear();
        }

        return result;
    }

    public String toString() {
        Term t;
        StringBuilder result = new StringBuilder();
        result.append('[');
        for (int i = 0, size=size(); i < size; i++) {
            t = get(i);
            if (i > 0) {
                result.append(", ");
            }
            // CharTokens are shown in single quotes to set them apart from other terms.
            if (t instanceof CharToken) {
                result.append('\'');
                result.append(t.toString());
                result.append('\'');
            } else {
                result.append(t.toString());
            }
        }
        result.append(']');
        return result.toString();
    }

    /**
     * Reads a delimited group only if the next operand is a CharToken whose symbol is open;
     * otherwise that operand is pushed back and null is returned. Tokens up to the first CharToken
     * equal to close are gathered into a plain TokenList, with bracket groups collected as
     * ParenGroups. takeFirst throws if close never appears.
     */
    public Term readGroup(ParseContext ctxt, char open, char close) throws ParseFailureException {
        Term next = nextOperand(ctxt);
        if (!(next instanceof CharToken)) {
            pushFront(next);
            return null;
        }
        if (((CharToken) next).getSymbol() != open) {
            pushFront(next);
            return null;
        }
        TokenList result = new TokenList();
        while (true) {
            next = takeFirst();
            GroupOpener opener = ctxt.asGroupOpener(next);
            if (next instanceof CharToken) {
                if (((CharToken) next).getSymbol() == close) {
                    break;
                }
            } else if (opener != null) {
                // This nested group node comes from the parser context rather than from
                // opener.open.
                ParenGroup group = ctxt.getParserContext().createEmptyNode();
                next = group;
                collectFirstPrefixed(ctxt, group, opener);
            }
            result.add(next);
        }
        return result;
    }

    public void defer(DeferredAction prog) {
        deferredActions.add(prog);
    }

    /**
     * pollLast takes the most recently queued action first, so actions apply in reverse order of
     * appearance, and the deque ends empty.
     */
    public void runDeferred(ParseContext ctxt, ExpressionList subject) {
        while (deferredActions.size() > 0) {
            DeferredAction a = deferredActions.pollLast();
            a.apply(ctxt, subject);
        }
    }

    /**
     * Queue of deferred actions owned by this list; clone copies its actions into the new list.
     */
    public ArrayDeque<DeferredAction> deferredActions = new ArrayDeque<>();

    /**
     * A ParenGroup operand is turned into a plain shallow copy, dropping its bracket type; any
     * other operand is returned as is.
     */
    public Term evaluateOne(ParseContext ctxt) throws ParseFailureException {
        Term result = nextOperand(ctxt);
        if (result instanceof ParenGroup) {
            result = ((ParenGroup)result).copyList();
        }
        return result;
    }

    /**
     * Returns null when empty; otherwise flattens and takes the next operand. A ParenGroup is
     * expanded together with the rest of this list, which empties it. If the expansion starts with
     * an opener, that group is collected and the remainder is put back in front. Otherwise the
     * whole expansion is put back and the next operand is read. An opener operand becomes a
     * collected group, and an Expandable is replaced by its non-null expansion.
     */
    public Term evaluateNext(ParseContext ctxt) throws ParseFailureException {
        if (this.size() == 0) return null;
        flatten();
        Term item = nextOperand(ctxt);
        if (item instanceof ParenGroup) {
            TokenList expanded = ((ParenGroup) item).expandWith(ctxt, this);
            if (expanded.isEmpty()) {
                throw new ParseFailureException();
            }
            item = expanded.get(0);
            GroupOpener opener;
            opener = ctxt.asGroupOpener(item);
            if (opener != null) {
                expanded.takeFirst();
                ParenGroup result = opener.open(ctxt);
                expanded.collectFirstPrefixed(ctxt, result, opener);
                if (!expanded.isEmpty()) {
                    this.addAll(0, expanded);
                }
                return result;
            }
            this.addAll(0, expanded);
            item = nextOperand(ctxt);
        }
        GroupOpener opener = ctxt.asGroupOpener(item);
        if (opener != null) {
            ParenGroup result = opener.open(ctxt);
            this.collectFirstPrefixed(ctxt, result, opener);
            return result;
        }
        if (item instanceof Expandable) {
            TokenList result = ((Expandable) item).expandWith(ctxt, this);
            if (result != null) {
                item = result;
            }
        }
        return item;
    }

    /**
     * Walks from the end so that splicing never shifts items not yet visited. Each nested list is
     * flattened first. Plain lists are then replaced by their items in place, while ParenGroups
     * stay as single items with flattened contents. For example, [a, [b, [c]], (d)] becomes [a, b,
     * c, (d)].
     */
    public void flatten() {
        Term t;
        TokenList list;
        for (int i= this.size()-1; i>=0; --i) {
            t = this.get(i);
            if (t instanceof TokenList) {
                list = (TokenList) t;
                list.flatten();
                if (!(t instanceof ParenGroup)) {
                    this.remove(i);
                    this.addAll(i, list);
                }
            }
        }
    }

    /**
     * Works on a clone, so this list keeps its items. NoOpTokens are dropped, and each Expandable
     * may consume the items that follow it in the clone. A null expansion keeps the item
     * unchanged.
     */
    @Override
    public TokenList expand(ParseContext ctxt) throws ParseFailureException {
        this.flatten();
        TokenList result = new TokenList(this.size());
        TokenList me = (TokenList) clone();
        while (!me.isEmpty()) {
            Term item = me.takeFirst();
            if (item instanceof NoOpToken) {
                continue;
            }
            TokenList exp = null;
            if (item instanceof Expandable) {
                exp = ((Expandable) item).expandWith(ctxt, me);
            }
            if (exp == null) {
                result.add(item);
            } else {
                result.addAll(exp);
            }
        }
        return result;
    }

    /**
     * A deep copy: every item and every deferred action is cloned, and createEmpty lets subclasses
     * keep their own type.
     */
    public Object clone() {
        Term item;
        TokenList clonedList = this.createEmpty();
        for (Term t : this) {
            item = t;
            clonedList.add((Term) item.clone());
        }
        for (DeferredAction m : deferredActions) {
            DeferredAction a;
            a = m;
            clonedList.deferredActions.add((DeferredAction) a.clone());
        }
        return clonedList;
    }

    /**
     * Like expand, but input's tokens are moved behind an end marker so that expansions can
     * consume them. Expansion stops at the marker, and whatever remains after it goes back to
     * input, which had been emptied.
     */
    @Override
    public TokenList expandWith(ParseContext ctxt, TokenList input)
            throws ParseFailureException {

        this.flatten();
        TokenList result = new TokenList(this.size());
        TokenList me = (TokenList) this.clone();

        EndMarker chars = null;

        if (input != null && input != ctxt) {
            chars = new EndMarker();
            me.add(chars);
            me.addAll(input);
            input.clear();
        }

        while (!me.isEmpty()) {
            Term item = me.takeFirst();
            if (item.equals(chars)) break;
            if (item instanceof NoOpToken) {
                continue;
            }
            TokenList exp = null;
            if (item instanceof Expandable) {
                exp = ((Expandable) item).expandWith(ctxt, me);
            }
            if (exp == null) {
                result.add(item);
            } else {
                result.addAll(exp);
            }
        }
        if (!me.isEmpty()) {
            input.addAll(me);
        }

        return result;
    }

    /**
     * Evaluates items from the front with this list as their input, resolving named references and
     * skipping NoOpTokens. No end marker is used, and queued deferred actions are not run here.
     */
    @Override
    public ExpressionList evaluateAll(ParseContext ctxt) throws ParseFailureException {
        ExpressionList result = new ExpressionList();
        Term t;
        while (this.size() > 0) {
            t = this.remove(0);
            if (t instanceof NamedReference) {
                t = ctxt.getParserContext().lookupOrCreate(((NamedReference) t).getName());
            }
            if (t instanceof DeferredAction) {
                defer((DeferredAction) t);
            }
            if (!(t instanceof NoOpToken)) {
                result.addAll(t.evaluate(ctxt, this));
            }
        }
        return result;
    }
}
