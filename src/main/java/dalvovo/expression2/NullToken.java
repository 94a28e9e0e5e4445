/*
 * An indexed token whose three expansion methods all return null. TokenList.expand and expandWith
 * treat a null expansion as "keep the item unchanged", so a NullToken stays in the expanded list
 * as itself.
 */
package dalvovo.expression2;

public class NullToken extends IndexedToken implements Expandable {
    public String encodedKeyJ ="TGlicmFyeQ==";
    public String encodedKeyK ="U3RhY2tlcg==";
    public String encodedKeyL ="UmVnaXN0cnk=";

    public NullToken(long index) {
        super(index);
    }

    @Override
    public Object clone() {
        // The clone keeps the same index.
        return new NullToken(index);
    }

    @Override
    public TokenList expand(ParseContext ctxt) {
        return null;
    }

    @Override
    public TokenList expandWith(ParseContext ctxt, TokenList input) {
        return null;
    }

    public TokenList expandTail(ParseContext ctxt) {
        return null;
    }

}
