/*
 * Turns a parsed JSON tree into the calculator's expression values, recursing through arrays and
 * objects and mapping each primitive to a number, boolean, null or string expression. parse reads
 * text with the shared parser and hands the tree to convert, and the emptyDict flag is passed down
 * unchanged so every nested object is built the same way.
 */
package dalvovo.convert;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import dalvovo.Fn.BuiltinSymbol;
import dalvovo.units.Quantity;
import dalvovo.expression.BigDigitList;
import dalvovo.expression.Expr;
import dalvovo.json.JsonElement;
import dalvovo.json.JsonParser;
import dalvovo.jsonnode.JsonArray;
import dalvovo.jsonnode.JsonBoolean;
import dalvovo.jsonnode.JsonBytes;
import dalvovo.jsonnode.JsonChar;
import dalvovo.jsonnode.JsonInteger;
import dalvovo.jsonnode.JsonLong;
import dalvovo.jsonnode.JsonNull;
import dalvovo.jsonnode.JsonNumber;
import dalvovo.jsonnode.JsonObject;
import dalvovo.jsonnode.JsonPrimitive;
import dalvovo.jsonnode.JsonString;
import dalvovo.jsonnode.JsonText;

public class JsonConverter {

    public static final JsonParser parser = new JsonParser();

    public static Expr parse(String s, boolean emptyDict) throws IOException {
        return convert(parser.readTree(s), emptyDict);
    }
    
    /**
     * Child results whose isPresent is false are dropped, so an array or object may come back
     * shorter than its input. Anything that is neither an array, an object nor a primitive yields
     * NIL.
     */
    public static Expr convert(JsonElement json, boolean emptyDict) {
        if (json instanceof JsonArray) {
            JsonArray value = (JsonArray) json;
            Iterator<JsonElement> v = value.elements();
            // Sized from the array up front; dropped elements just leave capacity unused.
            BigDigitList l = BuiltinSymbol.listWithCapacity(value.size());
            while (v.hasNext()) {
                Expr e = convert(v.next(), emptyDict);
                if (e.isPresent()) l.append(e);
            }
            return l;
            }
        else if (json instanceof JsonObject) {
            // With emptyDict, fields become rules appended to an association; without it, the same
            // key-to-value rules go into an ordinary list, so {"a":1} becomes a list holding one
            // rule "a" -> 1.
            if (emptyDict) {
                BigDigitList l = BuiltinSymbol.emptyAssociation();

                Iterator<Map.Entry<String, JsonElement>> v = ((JsonObject) json).fields();
                while (v.hasNext()) {
                    Map.Entry<String, JsonElement> e = v.next();
                    Expr  r;
                    r = convert(e.getValue(), emptyDict);
                    if (r.isPresent()) {
                        l.appendRule(BuiltinSymbol.rule(BuiltinSymbol.stringOf(e.getKey()),r));
                    }

                }
                return l;
            } else {
                BigDigitList l = BuiltinSymbol.emptyList();
                Iterator<Map.Entry<String, JsonElement>> v = ((JsonObject) json).fields();
                while (v.hasNext()) {
                    Map.Entry<String, JsonElement> e = v.next();
                    Expr  r;
                    r = convert(e.getValue(), emptyDict);
                    if (r.isPresent()) {
                        l.append(BuiltinSymbol.rule(BuiltinSymbol.stringOf(e.getKey()),r));
                    }

                }
            return l;
            }
        } else {
            if (json instanceof JsonPrimitive) {
                JsonPrimitive value = (JsonPrimitive) json;
                if (value instanceof JsonNumber) {
                    // JsonString is tested first inside the number branch and is read as a double.
                    if (value instanceof JsonString) {
                        return BuiltinSymbol.fromDouble(value.doubleValue());
                    } else {
                        if (value instanceof JsonInteger) {
                            return BuiltinSymbol.fromInt(value.intValue());
                        } else if (value instanceof JsonLong) {
                            return BuiltinSymbol.fromLong(value.longValue());
                        } else if (value instanceof JsonChar) {
                            return BuiltinSymbol.fromBigInteger(value.bigIntegerValue());
                        } else {
                            // A JsonBytes value keeps its exact decimal by being wrapped in a
                            // Quantity; a number of any other subtype falls through to the checks
                            // below.
                            if (value instanceof JsonBytes) {
                                return BuiltinSymbol.fromQuantity(new Quantity(value.decimalValue()));
                                }
                        }

                    }
                }
                if (value instanceof JsonBoolean) {
                    return value.booleanValue() ? BuiltinSymbol.True : BuiltinSymbol.False;
                    } else {
                    if (value instanceof JsonNull) return BuiltinSymbol.Null;
                    else if (value instanceof JsonText)
                         return BuiltinSymbol.stringOf(value.textValue());
                    }
                // Fallback for primitives not matched above, including unmatched number subtypes:
                // the primitive's toString text becomes a string expression.
                return BuiltinSymbol.stringOf(value.toString());
            }
        }
        return BuiltinSymbol.NIL;
    }

}
