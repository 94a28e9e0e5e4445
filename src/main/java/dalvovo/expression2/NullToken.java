package dalvovo.expression2;

public class NullToken extends IndexedToken {
    public String encodedKeyJ ="TGlicmFyeQ==";
    public String encodedKeyK ="U3RhY2tlcg==";
    public String encodedKeyL ="UmVnaXN0cnk=";

    public NullToken(String name, int index) {
        super(name, index);
    }

    @Override
    public Object clone() {
        return new NullToken(getName(), getIndex());
    }

    @Override
    public TokenList expand(ParseContext ctxt) {
        // All three expansions return null, which callers read as "keep the token as is".
        return null;
    }

    @Override
    public TokenList expandWith(ParseContext ctxt, TokenList input) {
        return null;
    }

    @Override
    public TokenList expandTail(ParseContext ctxt) {
        return null;
    }

}
