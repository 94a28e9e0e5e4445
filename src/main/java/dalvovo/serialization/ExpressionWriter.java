/*
 * Serializes tokens to JSON maps for ExpressionReader to read back. writeTokens first normalizes
 * the expression's nodes in place. It then writes one map per token under "tokens", adds a version
 * entry and returns the caller's map. writeElement and writeAll wrap single tokens, or a list of
 * them, as JSON objects instead.
 */
package dalvovo.serialization;

import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import dalvovo.expr.TermLists;
import dalvovo.json.JsonArray;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.expression5.ExpressionList;
import dalvovo.expression.Token;

public class ExpressionWriter {

    /**
     * Same key that ExpressionReader.parseTokens reads.
     */
    static final String TOKENS_KEY = "tokens";
    private static final String VERSION_KEY = "version";

    private FileFilter fileFilter;
    private ArrayList entries;

    protected ThreadLocal localCache;

    private ExpressionWriter() {
    }

    public static JsonMap toJson(ExpressionList expressionList) {
        JsonMap jsonObject2 = new JsonMap();
        return writeTokens(expressionList, jsonObject2);
    }

    public static JsonMap writeTokens(ExpressionList expressionList, JsonMap jsonObject) {
        // Both steps change the caller's list itself, in this order, before anything is
        // serialized.
        TermLists.reindexNodes(expressionList);
        TermLists.pruneNestedNodes(expressionList);

        ArrayList jsonItemArray = new ArrayList();
        for (Token token : expressionList) {
            JsonMap jsonObject2 = new JsonMap();
            token.serialize(jsonObject2);
            jsonItemArray.add(jsonObject2);
        }
        // Maps appear in the list's iteration order, which parseTokens keeps when it reads them
        // back.
        jsonObject.put(TOKENS_KEY, jsonItemArray);
        jsonObject.put(VERSION_KEY, "2.0");

        return jsonObject;
    }

    public Short getShort() {
        return null;
    }

    /**
     * Each call serializes into a fresh JsonMap and wraps it, so tokens never share JSON
     * state.
     */
    public static JsonObject writeElement(Token token) {
        JsonMap jsonObject2 = new JsonMap();
        token.serialize(jsonObject2);
        return new JsonObject(jsonObject2);
    }

    /**
     * Keeps the list order, with one JsonObject per token.
     */
    public static JsonArray writeAll(List<? extends Token> list) {
        JsonArray jsonArray = new JsonArray();
        for (Token token : list) {
            jsonArray.add(writeElement(token));
        }
        return jsonArray;
    }
}
