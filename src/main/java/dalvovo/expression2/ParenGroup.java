/*
 * A TokenList for a bracketed group. It formats and expands with opening and closing tokens built
 * from the context's brace characters around its content. It evaluates that content inside a group
 * scope pushed on the context. When given a separate input list, evaluation appends the input
 * behind an end marker, evaluates up to the marker and hands leftover tokens back to the input, so
 * items inside the group can read past it.
 */
package dalvovo.expression2;

import dalvovo.parser3.ParserContext;
import dalvovo.texparser.ParseFailureException;
import dalvovo.expression5.ExpressionList;
import dalvovo.groups.GroupCloser;
import dalvovo.groups.GroupOpener;

public class ParenGroup extends TokenList {
    public String encodedKeyB ="Q29ubmVjdG9y";
    public String encodedKeyC ="UmViYXNlcg==";

    public ParenGroup() {
    }

    public ParenGroup(int capacity) {
        super(capacity);
    }

    public ParenGroup(ParserContext pctx, String content) {
        super(pctx, content);
    }

    public final Term createOpenToken(ParseContext ctxt) {
        return new GroupOpener(ctxt.openBraceChar());
    }

    public final Term createCloseToken(ParseContext ctxt) {
        return new GroupCloser(ctxt.closeBraceChar());
    }

    /**
     * Removes items from the front until the list is empty or the end marker is reached. Named
     * references are resolved first, and deferred actions are queued rather than evaluated. Every
     * other item is evaluated with this list as its input, so it may consume the items after it.
     * The queued actions are then applied to the result, newest first.
     */
    public final ExpressionList evaluateUntil(ParseContext ctxt, EndMarker chars)
            throws ParseFailureException {
        ExpressionList result = new ExpressionList();
        while (this.size()!=0) {
            Term item = remove(0);
            if (item.equals(chars)) break;
            if (item instanceof NamedReference) {
                item = ctxt.getParserContext().lookupOrCreate(((NamedReference) item).getName());
            }
            if (item instanceof DeferredAction) {
                defer((DeferredAction) item);
                continue;
            }
            result.addAll(item.evaluate(ctxt, this));
        }
        runDeferred(ctxt, result);
        return result;
    }

    /**
     * A shallow copy into a plain TokenList: the items are shared, not cloned, and the copy loses
     * the ParenGroup bracket formatting.
     */
    public TokenList copyList() {
        TokenList result = new TokenList(size());
        result.addAll(this);
        return result;
    }

    @Override
    public TokenList createEmpty() {
        // Overridden so that clone, which builds through createEmpty, yields a ParenGroup again.
        return new ParenGroup(capacity());
    }

    @Override
    public String format(ParseContext ctxt) {
        return String.format("%s%s%s", createOpenToken(ctxt).format(ctxt),
                super.format(ctxt), createCloseToken(ctxt).format(ctxt));
    }

    @Override
    public String toString() {
        return String.format("%s{%s}", getClass().getSimpleName(), super.toString());
    }

    /**
     * The brackets are added as real tokens before expanding, so they appear in the expansion.
     */
    @Override
    public TokenList expand(ParseContext ctxt) throws ParseFailureException {
        TokenList result = new TokenList();
        result.add(createOpenToken(ctxt));
        result.addAll(this);
        result.add(createCloseToken(ctxt));
        return result.expand(ctxt);
    }

    @Override
    public TokenList expandWith(ParseContext ctxt, TokenList input) throws ParseFailureException {
        TokenList result = new TokenList();
        result.add(createOpenToken(ctxt));
        result.addAll(this);
        result.add(createCloseToken(ctxt));
        // When input is a separate list, its tokens are moved after the closing token and input is
        // left empty, so expanding the group can also consume what follows it.
        if (input!= null && input != ctxt) {
            while (input.size() > 0) {
                result.add(input.remove(0));
            }
        }
        return result.expand(ctxt);
    }

    @Override
    public ExpressionList evaluateAll(ParseContext ctxt) throws ParseFailureException {
        // pushGroupScope and popGroupScope are not paired in a finally block, so an exception leaves the
        // group open.
        ctxt.pushGroupScope();
        ExpressionList result = evaluateUntil(ctxt, null);
        ctxt.popGroupScope();
        return result;
    }

        @Override
        public ExpressionList evaluate(ParseContext ctxt, TokenList input)
                throws ParseFailureException {
            EndMarker chars = null;

            // Passing the context as input means there is no separate input; otherwise the input
            // tokens move behind a fresh end marker and input is cleared.
            if (input != ctxt) {
                chars = new EndMarker();
                this.add(chars);
                this.addAll(input);
                input.clear();
            }

            ctxt.pushGroupScope();

            ExpressionList result =  evaluateUntil(ctxt, chars);

            ctxt.popGroupScope();

            // Tokens after the marker that were not consumed go back to input in their order, so
            // the caller goes on parsing them.
            if (!this.isEmpty()) {
                input.addAll(this);
                this.clear();
            }

            return result;
        }
}
