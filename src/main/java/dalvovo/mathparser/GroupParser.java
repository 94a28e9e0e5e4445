/*
 * Parses a superscript group. parseGroup evaluates the next term and, unless the result is only
 * prime marks or a single degree mark, encloses it in group open and close tokens, with a power
 * operator before them when asked. evaluate and evaluateAll ask for the power. Integral, log,
 * operator-name and trig parsers call parseGroup with insertPower false, so they get just the
 * bracketed content as limits or arguments.
 */
package dalvovo.mathparser;

import dalvovo.texparser.ParseFailureException;
import dalvovo.expression2.ParseContext;
import dalvovo.expression5.ExpressionList;
import dalvovo.math.OperatorFactory2;
import dalvovo.operator.OperatorType;

public class GroupParser implements dalvovo.expression2.Term {
    public String encodedKeyA = "QmVuZWZhY3Rvcg==";

    @Override
    public ExpressionList evaluate(ParseContext context, dalvovo.expression2.TokenList tokens) throws ParseFailureException {
        return parseGroup(context, tokens, true);
    }

    public ExpressionList parseGroup(ParseContext context,
                                        dalvovo.expression2.TokenList tokens, boolean insertPower)
            throws ParseFailureException {
        ExpressionList list = new ExpressionList();
        ExpressionList subList = tokens.evaluateOne(context).evaluate(context, tokens);

        // Primes such as f'' are returned bare, with no power; the isEmpty check is needed because
        // allMatch is true on an empty stream.
        if (!subList.isEmpty() && subList.stream().allMatch(x -> x.getType() == OperatorType.PRIME)) {
            return subList;
        }

        // A lone degree mark, as in 90°, stays a plain mark instead of becoming a power.
        if (subList.size() == 1) {
            if (subList.get(0).getType() == OperatorType.DEGREE) {
                return ExpressionList.wrap(subList.get(0));
            }
        }

        if (insertPower) {
            list.add(OperatorFactory2.power());
        }
        list.add(dalvovo.brackets.TokenFactory.newGroupOpen());
        list.addAll(subList);
        list.add(dalvovo.brackets.TokenFactory.newGroupClose());
        return list;
    }

    @Override
    public String format(ParseContext context) {
        // Built from a code point, so a superscript character outside the basic plane still
        // formats correctly.
        return new String(Character.toChars(context.superscriptChar()));
    }

    @Override
    public ExpressionList evaluateAll(ParseContext context) throws ParseFailureException {
        return parseGroup(context, context, true);
    }

    @Override
    public Object clone() {
        return new GroupParser();
    }
}
