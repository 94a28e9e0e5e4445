package dalvovo.layout;

import dalvovo.tokens.SymbolToken;

/** TeX's \newline: inside an array, cases or aligned environment it breaks the row as \\ does. */
public class NewlineRule extends SymbolToken {

    public NewlineRule() {
        super("newline");
    }

    @Override
    public Object clone() {
        return new NewlineRule();
    }
}
