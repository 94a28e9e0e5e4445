/*
 * Rebuilds tokens from their JSON map form. parseElement reads the required "type" entry and asks
 * a fixed sequence of factories in turn, returning the first token that one of them builds.
 * Strings are handled last, and anything else is rejected with JsonFormatException. parseTokens
 * rebuilds a whole expression from its "tokens" array and then lets each token link to the others,
 * while readElement round-trips a single token through serialization. The private constructor
 * leaves callers only the static methods.
 */
package dalvovo.serialization;

import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvovo.operators.BitFunctions;
import dalvovo.math.OperatorFactory;
import dalvovo.brackets.TokenFactory;
import dalvovo.functions.FunctionFactory;
import dalvovo.json.JsonMap;
import dalvovo.expression5.ExpressionList;
import dalvovo.matrixtoken.MatrixFunctions;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.operators.BinaryOperatorFactory;
import dalvovo.math.OperatorFactory2;
import dalvovo.math.OperatorHolder;
import dalvovo.stats2.StatSymbols;
import dalvovo.stats2.StatTokenFactory;
import dalvovo.expression.BlockTokenFactory;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;
import dalvovo.operator.OperatorType;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.evaluation.Symbols;
import dalvovo.vectors.VectorFactory;

public class ExpressionReader {

    public ZoneOffset offset;

    protected java.lang.Cloneable cloneable;
    protected Locale locale;

    private ExpressionReader() {
    }

    /**
     * Produces a new token by serializing the given one into a fresh map and parsing that map
     * back.
     */
    public static Token readElement(Token token) {
        JsonMap jsonExpressionObject2 = new JsonMap();
        token.serialize(jsonExpressionObject2);
        return parseElement(jsonExpressionObject2);
    }

    public static Token parseElement(JsonMap jsonObject2) {
        // A map without "type" fails before any factory is asked.
        if (!jsonObject2.hasKey("type")) {
            throw new JsonFormatException(jsonObject2);
        }
        // valueOf throws IllegalArgumentException for a name that is not an OperatorType constant.
        OperatorType operatorType = OperatorType.valueOf(jsonObject2.getString("type"));

        // Order matters: the first factory to return non-null wins, so a type that two factories
        // accept is built by the earlier one. The first two factories get only the map, not the
        // parsed type.
        Token token = BitFunctions.createFunction(jsonObject2);
        if (token != null)  return token;
        token = MatrixFunctions.fromToken(jsonObject2);
        if (token != null)  return token;
        token = StatSymbols.createOperator(operatorType, jsonObject2);
        if (token != null)  return token;
        token = FunctionFactory.fromToken(operatorType, jsonObject2);
        if (token != null)  return token;
        token = TokenFactory.createTokenFromType(operatorType, jsonObject2);
        if (token != null)  return token;
        token = dalvovo.constant.TokenFactory.createToken(operatorType, jsonObject2);
        if (token != null)  return token;
        token = OperatorFactory.createFromJson(operatorType, jsonObject2);
        if (token != null)  return token;
        token = BinaryOperatorFactory.createOperator(operatorType, jsonObject2);
        if (token != null)  return token;
        token = OperatorHolder.createOperator(operatorType, jsonObject2);
        if (token != null)  return token;
        token = OperatorFactory2.create(operatorType, jsonObject2);
        if (token != null)  return token;
        token = ConstantFactory.parse(operatorType, jsonObject2);
        if (token != null)  return token;
        token = MatrixTokenFactory.createFromToken(operatorType, jsonObject2);
        if (token != null)  return token;
        token = StatTokenFactory.createStatToken(operatorType, jsonObject2);
        if (token != null)  return token;
        token = VectorFactory.create(operatorType, jsonObject2);
        if (token != null)  return token;
        token = Symbols.fromMap(operatorType, jsonObject2);
        if (token != null)  return token;
        token = BlockTokenFactory.create(operatorType, jsonObject2);
        if (token != null)  return token;
        token = dalvovo.expression.TokenFactory.createToken(operatorType, jsonObject2);
        if (token != null)  return token;

        // Only STRING is built here, after every factory has declined.
        switch (operatorType) {
            case STRING:
                return new StringToken(jsonObject2);
            default:
                throw new JsonFormatException(jsonObject2);
        }
    }

    /**
     * Parses the maps in order; the first bad map throws, and no partial list is returned.
     */
    public static List<Token> parseElements(List<JsonMap> jsonObjects) {
        List<Token> elements = new ArrayList<>();
        for (JsonMap jsonObject2 : jsonObjects) {
            elements.add(parseElement(jsonObject2));
        }
        return elements;
    }

    public static ExpressionList parseTokens(JsonMap jsonObject2) {
        ExpressionList tokens = new ExpressionList();

        List<?> jsonArray = jsonObject2.getArray("tokens");
        for (int i = 0; i < jsonArray.size(); i++) {
            Object object = jsonArray.get(i);
            // Every element of the "tokens" array must be a map; otherwise the exception reports
            // the whole outer object.
            if (!(object instanceof JsonMap)) {
                throw new JsonFormatException(jsonObject2);
            }
            Token token = parseElement((JsonMap) object);
            tokens.add(token);
        }
        // Linking runs as a second pass after all tokens exist, so each token sees the complete
        // list, including tokens that come after it.
        for (Token token : tokens) {
            token.linkDependencies(tokens);
        }
        return tokens;
    }

}
