/*
 * Stores an expression as a postfix array of int codes plus a list of node objects. Non-negative
 * codes index that list and negative codes are built-in operators. Evaluation runs the codes left
 * to right on a fresh EvalStack. Every other operation starts from the end index of a
 * subexpression and finds its operands by walking backwards with sizeAt. derivative() sets the wrt
 * field for the length of the call, and pushDerivativeAt, chain, isVar and Call.pushDerivative
 * read it while appending postfix codes to a new Tree, sharing node objects with that tree through
 * copyAt. Text output recurses from the last code, adding parentheses by precedence for infix and
 * around every operation for JavaScript.
 */
package dalvovo.expression4;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A compiled graph expression: a postfix program of codes. A code of 0 or more is the index of a
 * node (number, named constant, variable, function call, conditional) in the program's node list;
 * a negative code is one of the built-in operators or functions below. toString() gives the
 * expression in the parser's syntax; toFormattedString() gives it as JavaScript.
 */
public class Tree implements Value {
    /**
     * Ranges of these codes are used as type tests: PLUS..OR (-1..-13) are binary, EQ..NOT
     * (-6..-14) are logical and EQ..GE are comparisons. SIN..CUBERT follow FUNCTION_NAMES order,
     * and BINARY_TEXT and SCRIPT_BINARY are indexed by -code-1, so renumbering or reordering
     * breaks all of these.
     */
    public static final int PLUS = -1, MINUS = -2, TIMES = -3, DIVIDE = -4, POWER = -5,
            EQ = -6, NE = -7, LT = -8, GT = -9, LE = -10, GE = -11,
            AND = -12, OR = -13, NOT = -14, UNARY_MINUS = -15, FACTORIAL = -16,
            SIN = -17, COS = -18, TAN = -19, COT = -20, SEC = -21, CSC = -22,
            ARCSIN = -23, ARCCOS = -24, ARCTAN = -25, ABS = -26, SQRT = -27,
            EXP = -28, LN = -29, LOG2 = -30, LOG10 = -31, TRUNC = -32, ROUND = -33,
            FLOOR = -34, CEILING = -35, CUBERT = -36;

    /** Names of the built-in functions SIN .. CUBERT, in code order. */
    public static final String[] FUNCTION_NAMES = {"sin", "cos", "tan", "cot", "sec", "csc",
            "arcsin", "arccos", "arctan", "abs", "sqrt", "exp", "ln", "log2", "log10", "trunc",
            "round", "floor", "ceiling", "cubert"};

    /**
     * Only the first count entries are meaningful. The array is replaced when it grows, so an
     * array obtained earlier from tokens() stops reflecting later pushes.
     */
    private int[] codes = new int[8];
    private int count;
    /**
     * A code indexes this list. The same node object can sit at several indices and in several
     * trees, because copyAt adds existing nodes rather than copies.
     */
    private final ArrayList<Node2> nodes = new ArrayList<>();
    /** The variable a derivative is being taken for, while derivative() runs. */
    private transient VariableNode wrt;

    /** The code of a built-in function name, or 0 when there is none. */
    public static int functionCode(String name) {
        for (int i = 0; i < FUNCTION_NAMES.length; i++) {
            // The code is counted down from SIN, so "cos" at index 1 gives SIN - 1 = -18 = COS.
            // Matching ignores case.
            if (FUNCTION_NAMES[i].equalsIgnoreCase(name)) return SIN - i;
        }
        // 0 cannot clash with a function code, because every function code is negative.
        return 0;
    }

    public int[] getCodes() {
        return Arrays.copyOf(codes, count);
    }

    /** Number of codes in the program. */
    public int length() {
        return count;
    }

    /**
     * The live code array (its first length() entries): a caller may rewrite a code in place, as
     * implicit.GraphInequality turns its comparison into a subtraction.
     */
    public int[] tokens() {
        // The array may be longer than length(); entries past count are unused leftovers.
        return codes;
    }

    /** The expression as JavaScript, like toFormattedString(). */
    public String toJsString() {
        return toFormattedString();
    }

    /** The value with the variables' current values, like getValue(). */
    public double evaluate() {
        return getValue();
    }

    public void pushCode(int code) {
        // The capacity starts at 8 and doubles, so it is never zero and count * 2 always makes
        // room.
        if (count == codes.length) codes = Arrays.copyOf(codes, count * 2);
        codes[count++] = code;
    }

    /** Appends a node (constant, variable, conditional ...) to the program. */
    public void add(Node2 node) {
        nodes.add(node);
        // Each call creates a new index, even when the node object is already in the list.
        pushCode(nodes.size() - 1);
    }

    public void pushConstant(double v) {
        add(new ConstantNode(v));
    }

    /** Appends a call of f on the arity values before it. */
    public void addCall(Function2 f, int arity) {
        add(new Call(f, arity));
    }

    /** Whether the whole expression is a comparison or a logical operation. */
    public boolean isLogical() {
        // Only the final code is checked: "x < 1 & y > 2" ends in AND and counts, while "(x < 1) +
        // 1" ends in PLUS and does not. An empty program is not logical.
        return count > 0 && isLogicalCode(codes[count - 1]);
    }

    private static boolean isLogicalCode(int c) {
        return c <= EQ && c >= NOT;
    }

    private static boolean isBinary(int c) {
        return c <= PLUS && c >= OR;
    }

    /** Number of codes that make up the subexpression ending at j. */
    public int sizeAt(int j) {
        // The size is found by recursion from the end. For x^2+1, coded [x, 2, POWER, 1, PLUS],
        // sizeAt(4) gives 1 + sizeAt(3)=1 + sizeAt(2)=3, so 5.
        int c = codes[j];
        // A node reports its own size, because a Call also spans its argument codes.
        if (c >= 0) return nodes.get(c).getSize(this, j);
        if (isBinary(c)) {
            // The right operand ends just before the operator. The left operand ends just before
            // the right operand's span.
            int b = sizeAt(j - 1);
            return 1 + b + sizeAt(j - 1 - b);
        }
        return 1 + sizeAt(j - 1);
    }

    // ── Evaluation ─────────────────────────────────────────────────────────

    @Override
    public double evaluate(Environment env) {
        // An empty program evaluates to NaN instead of popping an empty stack.
        if (count == 0) return Double.NaN;
        EvalStack stack = new EvalStack();
        for (int i = 0; i < count; i++) {
            int c = codes[i];
            if (c >= 0) nodes.get(c).evalInto(stack, env);
            else apply(c, stack);
        }
        // A well-formed program leaves exactly one value, which is the result.
        return stack.pop();
    }

    @Override
    public double getValue() {
        return evaluate(null);
    }

    private static void apply(int c, EvalStack s) {
        if (isBinary(c)) {
            // The right operand was pushed last, so it is popped first.
            double b = s.pop(), a = s.pop();
            switch (c) {
                case PLUS: s.push(a + b); break;
                case MINUS: s.push(a - b); break;
                case TIMES: s.push(a * b); break;
                case DIVIDE: s.push(a / b); break;
                case POWER: s.push(Math.pow(a, b)); break;
                // Comparisons and logic produce 1 or 0, and any non-zero operand counts as true.
                // Because NaN != 0, NaN is true for AND and OR, and NOT NaN is 0.
                case EQ: s.push(a == b ? 1 : 0); break;
                case NE: s.push(a != b ? 1 : 0); break;
                case LT: s.push(a < b ? 1 : 0); break;
                case GT: s.push(a > b ? 1 : 0); break;
                case LE: s.push(a <= b ? 1 : 0); break;
                case GE: s.push(a >= b ? 1 : 0); break;
                case AND: s.push(a != 0 && b != 0 ? 1 : 0); break;
                // Only OR reaches this default among the binary codes.
                default: s.push(a != 0 || b != 0 ? 1 : 0); break;
            }
            return;
        }
        double a = s.pop();
        switch (c) {
            case NOT: s.push(a == 0 ? 1 : 0); break;
            case UNARY_MINUS: s.push(-a); break;
            case FACTORIAL: s.push(factorial(a)); break;
            case SIN: s.push(Math.sin(a)); break;
            case COS: s.push(Math.cos(a)); break;
            case TAN: s.push(Math.tan(a)); break;
            // At multiples of pi, sin is 0, so the result is infinite or NaN rather than an
            // exception.
            case COT: s.push(Math.cos(a) / Math.sin(a)); break;
            case SEC: s.push(1 / Math.cos(a)); break;
            case CSC: s.push(1 / Math.sin(a)); break;
            case ARCSIN: s.push(Math.asin(a)); break;
            case ARCCOS: s.push(Math.acos(a)); break;
            case ARCTAN: s.push(Math.atan(a)); break;
            case ABS: s.push(Math.abs(a)); break;
            case SQRT: s.push(Math.sqrt(a)); break;
            case EXP: s.push(Math.exp(a)); break;
            case LN: s.push(Math.log(a)); break;
            case LOG2: s.push(Math.log(a) / Math.log(2)); break;
            case LOG10: s.push(Math.log10(a)); break;
            // Truncation rounds toward zero, so -2.7 gives -2 and 2.7 gives 2.
            case TRUNC: s.push(a < 0 ? Math.ceil(a) : Math.floor(a)); break;
            // Halves round upward, so 2.5 gives 3 and -2.5 gives floor(-2.0) = -2.
            case ROUND: s.push(Math.floor(a + 0.5)); break;
            case FLOOR: s.push(Math.floor(a)); break;
            case CEILING: s.push(Math.ceil(a)); break;
            default: s.push(Math.cbrt(a)); break;
        }
    }

    /** n! for a whole number n from 0 to 170; NaN otherwise. */
    private static double factorial(double n) {
        // 171! overflows a double, hence the limit of 170. Non-integers and negatives have no
        // value here.
        if (n < 0 || n != Math.rint(n) || n > 170) return Double.NaN;
        double r = 1;
        // For 0 and 1 the loop does not run and the result stays 1.
        for (int i = 2; i <= n; i++) r *= i;
        return r;
    }

    // ── Variables and derivatives ──────────────────────────────────────────

    @Override
    public boolean usesVariable(VariableNode f) {
        // Every node is also referenced by a code, so scanning the list covers the whole
        // expression.
        for (Node2 n : nodes) {
            if (n.usesVariable(f)) return true;
        }
        return false;
    }

    private boolean usesVariableAt(int j, VariableNode f) {
        // The scan covers the span [j - size + 1, j]. Operator codes carry no variables, so only
        // node codes are tested.
        for (int i = j - sizeAt(j) + 1; i <= j; i++) {
            if (codes[i] >= 0 && nodes.get(codes[i]).usesVariable(f)) return true;
        }
        return false;
    }

    @Override
    public Value derivative(VariableNode x) {
        Tree d = new Tree();
        if (count == 0) {
            d.pushConstant(0);
            return d;
        }
        // wrt holds the variable only while this call runs. The finally block clears it even if
        // differentiation throws.
        wrt = x;
        try {
            pushDerivativeAt(count - 1, d);
        } finally {
            wrt = null;
        }
        return d;
    }

    /** Copies the subexpression ending at j to the end of x. */
    public void copyAt(int j, Tree x) {
        // Node objects are added by reference, so x shares them with this tree. Operator codes are
        // copied as values.
        for (int i = j - sizeAt(j) + 1; i <= j; i++) {
            if (codes[i] >= 0) x.add(nodes.get(codes[i]));
            else x.pushCode(codes[i]);
        }
    }

    /** Whether the subexpression ending at j is the variable the derivative is taken for. */
    private boolean isVar(int j) {
        // The test is by object identity, so only the exact VariableNode instance given to
        // derivative() matches.
        return codes[j] >= 0 && nodes.get(codes[j]) == wrt;
    }

    /**
     * Appends to x the derivative of the subexpression ending at j, for the variable given to
     * derivative(). A comparison or logical operation is copied unchanged, so a conditional keeps
     * its condition.
     */
    public void pushDerivativeAt(int j, Tree x) {
        int c = codes[j];
        if (c >= 0) {
            // A node builds its own derivative and gets this tree and j so that a Call can locate
            // its arguments.
            nodes.get(c).pushDerivative(this, j, x, wrt);
            return;
        }
        if (isLogicalCode(c)) {
            copyAt(j, x);
            return;
        }
        // An operation whose span uses no variable gets derivative 0 outright, so, for example, 5!
        // differentiates to 0 rather than NaN.
        if (!usesVariableAt(j, wrt)) {
            x.pushConstant(0);
            return;
        }
        if (isBinary(c)) {
            int b = j - 1;
            int a = b - sizeAt(b);
            // The flags choose shorter rule forms when one operand is constant, which avoids
            // emitting terms multiplied by zero.
            boolean ca = !usesVariableAt(a, wrt), cb = !usesVariableAt(b, wrt);
            switch (c) {
                case PLUS:
                    if (ca) pushDerivativeAt(b, x);
                    else if (cb) pushDerivativeAt(a, x);
                    else { pushDerivativeAt(a, x); pushDerivativeAt(b, x); x.pushCode(PLUS); }
                    return;
                case MINUS:
                    // A constant minus b gives -(b').
                    if (ca) { pushDerivativeAt(b, x); x.pushCode(UNARY_MINUS); }
                    else if (cb) pushDerivativeAt(a, x);
                    else { pushDerivativeAt(a, x); pushDerivativeAt(b, x); x.pushCode(MINUS); }
                    return;
                case TIMES:
                    // The cases give a*b' when a is constant, a'*b when b is constant, and
                    // otherwise the product rule a'*b + a*b'.
                    if (ca) productWithDerivative(a, b, x);
                    else if (cb) derivativeWithProduct(a, b, x);
                    else { derivativeWithProduct(a, b, x); productWithDerivative(a, b, x); x.pushCode(PLUS); }
                    return;
                case DIVIDE:
                    // Division by a constant becomes a'/b.
                    if (cb) { pushDerivativeAt(a, x); copyAt(b, x); x.pushCode(DIVIDE); return; }
                    // A constant numerator gives -(a*b'); otherwise a'*b - a*b' is used. Both are
                    // then divided by b^2 below.
                    if (ca) { productWithDerivative(a, b, x); x.pushCode(UNARY_MINUS); }
                    else { derivativeWithProduct(a, b, x); productWithDerivative(a, b, x); x.pushCode(MINUS); }
                    copyAt(b, x); x.pushConstant(2); x.pushCode(POWER); x.pushCode(DIVIDE);
                    return;
                default: // POWER
                    if (cb) {
                        // Power rule b * a^(b-1) * a'. For x^3 this emits 3 * x^(3-1), and chain
                        // adds nothing because the base is the variable.
                        copyAt(b, x); copyAt(a, x); copyAt(b, x); x.pushConstant(1); x.pushCode(MINUS);
                        x.pushCode(POWER); x.pushCode(TIMES);
                        chain(a, x);
                    } else if (ca) {
                        // Constant base: a^b * ln(a) * b'.
                        copyAt(a, x); copyAt(b, x); x.pushCode(POWER); copyAt(a, x); x.pushCode(LN);
                        x.pushCode(TIMES);
                        chain(b, x);
                    } else {
                        // General case a^b * (b'*ln(a) + b*a'/a), built in postfix as a b ^, b' a
                        // ln *, b a' * a /, +, *.
                        copyAt(a, x); copyAt(b, x); x.pushCode(POWER);
                        pushDerivativeAt(b, x); copyAt(a, x); x.pushCode(LN); x.pushCode(TIMES);
                        copyAt(b, x); pushDerivativeAt(a, x); x.pushCode(TIMES); copyAt(a, x); x.pushCode(DIVIDE);
                        x.pushCode(PLUS); x.pushCode(TIMES);
                    }
                    return;
            }
        }
        // A unary operand ends just before the operator.
        int a = j - 1;
        switch (c) {
            case UNARY_MINUS: pushDerivativeAt(a, x); x.pushCode(UNARY_MINUS); return;
            // A factorial of a varying operand has no derivative here, so NaN is pushed.
            case FACTORIAL: x.pushConstant(Double.NaN); return;
            // Step functions get 0, ignoring their jumps.
            case TRUNC: case ROUND: case FLOOR: case CEILING: x.pushConstant(0); return;
            // Each case below pushes f'(u) and breaks to the chain rule at the end. Cases that
            // return skip it.
            case SIN: copyAt(a, x); x.pushCode(COS); break;
            case COS: copyAt(a, x); x.pushCode(SIN); x.pushCode(UNARY_MINUS); break;
            case TAN: copyAt(a, x); x.pushCode(SEC); x.pushConstant(2); x.pushCode(POWER); break;
            case COT: copyAt(a, x); x.pushCode(CSC); x.pushConstant(2); x.pushCode(POWER); x.pushCode(UNARY_MINUS); break;
            case SEC: copyAt(a, x); x.pushCode(SEC); copyAt(a, x); x.pushCode(TAN); x.pushCode(TIMES); break;
            case CSC: copyAt(a, x); x.pushCode(CSC); copyAt(a, x); x.pushCode(COT); x.pushCode(TIMES); x.pushCode(UNARY_MINUS); break;
            case ARCSIN: case ARCCOS:
                // The postfix 1 1 u 2 ^ - sqrt / means 1/sqrt(1 - u^2); arccos is its negation.
                x.pushConstant(1); x.pushConstant(1); copyAt(a, x); x.pushConstant(2); x.pushCode(POWER);
                x.pushCode(MINUS); x.pushCode(SQRT); x.pushCode(DIVIDE);
                if (c == ARCCOS) x.pushCode(UNARY_MINUS);
                break;
            case ARCTAN:
                x.pushConstant(1); x.pushConstant(1); copyAt(a, x); x.pushConstant(2); x.pushCode(POWER);
                x.pushCode(PLUS); x.pushCode(DIVIDE);
                break;
            // u/|u| is the sign of u, and 0/0 gives NaN at u = 0.
            case ABS: copyAt(a, x); copyAt(a, x); x.pushCode(ABS); x.pushCode(DIVIDE); break;
            case SQRT: x.pushConstant(1); x.pushConstant(2); copyAt(a, x); x.pushCode(SQRT); x.pushCode(TIMES); x.pushCode(DIVIDE); break;
            case EXP: copyAt(a, x); x.pushCode(EXP); break;
            case LN: x.pushConstant(1); copyAt(a, x); x.pushCode(DIVIDE); break;
            case LOG2: case LOG10:
                x.pushConstant(1); copyAt(a, x); x.pushConstant(c == LOG2 ? 2 : 10); x.pushCode(LN);
                x.pushCode(TIMES); x.pushCode(DIVIDE);
                break;
            default: // CUBERT
                // 1/(3 * cbrt(u)^2).
                x.pushConstant(1); x.pushConstant(3); copyAt(a, x); x.pushCode(CUBERT); x.pushConstant(2);
                x.pushCode(POWER); x.pushCode(TIMES); x.pushCode(DIVIDE);
                break;
        }
        // The operand's derivative multiplies the f'(u) just pushed.
        chain(a, x);
    }

    /** Multiplies what is on x by the derivative of the subexpression ending at j (chain rule). */
    private void chain(int j, Tree x) {
        // When the operand is the variable itself, its derivative is 1, so no factor is pushed.
        if (!isVar(j)) {
            pushDerivativeAt(j, x);
            x.pushCode(TIMES);
        }
    }

    /** Appends a*b' for the subexpressions ending at a and b. */
    private void productWithDerivative(int a, int b, Tree x) {
        // a*b', with chain omitting the factor when b is the variable.
        copyAt(a, x);
        chain(b, x);
    }

    /** Appends a'*b for the subexpressions ending at a and b. */
    private void derivativeWithProduct(int a, int b, Tree x) {
        // When a is the variable, a' is 1 and only b is emitted.
        if (isVar(a)) {
            copyAt(b, x);
        } else {
            pushDerivativeAt(a, x);
            copyAt(b, x);
            x.pushCode(TIMES);
        }
    }

    // ── Text ───────────────────────────────────────────────────────────────

    @Override
    public String toString() {
        StringBuffer b = new StringBuffer();
        // An empty tree prints as an empty string.
        if (count > 0) appendInfixAt(count - 1, b);
        return b.toString();
    }

    @Override
    public String toFormattedString() {
        StringBuffer b = new StringBuffer();
        if (count > 0) appendFormattedAt(count - 1, b);
        return b.toString();
    }

    public void appendInfixAt(int j, StringBuffer b) {
        append(j, b, false);
    }

    public void appendFormattedAt(int j, StringBuffer b) {
        append(j, b, true);
    }

    private int precedenceAt(int j) {
        int c = codes[j];
        if (c >= 0) {
            Node2 n = nodes.get(c);
            if (n instanceof ConditionalNode) return 1;
            // An unnamed negative literal ranks like unary minus, so it is parenthesized where -x
            // would be, as in (-2)^x. Conditionals rank lowest and are parenthesized as any
            // operand.
            if (n instanceof ConstantNode && ((ConstantNode) n)._name == null && ((ConstantNode) n)._v < 0) return 8;
            return 11;
        }
        switch (c) {
            case OR: return 2;
            case AND: return 3;
            case NOT: return 4;
            case PLUS: case MINUS: return 6;
            case TIMES: case DIVIDE: return 7;
            case UNARY_MINUS: return 8;
            case POWER: return 9;
            case FACTORIAL: return 10;
            // Comparisons rank 5. Function codes fall through to 11, like atoms.
            default: return c <= EQ && c >= GE ? 5 : 11;
        }
    }

    private void appendOperand(int j, StringBuffer b, boolean formatted, boolean parens) {
        if (parens) b.append('(');
        append(j, b, formatted);
        if (parens) b.append(')');
    }

    /**
     * The table is indexed by -code-1: PLUS is at 0 and OR at 12.
     */
    private static final String[] BINARY_TEXT = {" + ", " - ", "*", "/", "^", " = ", " <> ", " < ",
            " > ", " <= ", " >= ", " & ", " | "};

    private void append(int j, StringBuffer b, boolean formatted) {
        if (formatted) {
            appendScript(j, b);
            return;
        }
        int c = codes[j];
        if (c >= 0) {
            nodes.get(c).appendInfix(this, j, b);
            return;
        }
        int p = precedenceAt(j);
        if (isBinary(c)) {
            int rb = j - 1;
            int ra = rb - sizeAt(rb);
            int pa = precedenceAt(ra), pb = precedenceAt(rb);
            // ^ groups to the right, so a left operand of equal precedence is parenthesized:
            // (a^b)^c keeps its parentheses. Otherwise only lower precedence does: (1+2)*3.
            appendOperand(ra, b, false, c == POWER ? pa <= p : pa < p);
            b.append(BINARY_TEXT[-c - 1]);
            // A right operand of equal precedence keeps its parentheses only under left-grouping
            // operators, so a-(b-c) is kept, while a+(b+c) prints as a + b + c and a^(b^c) as
            // a^b^c.
            boolean leftAssoc = c == MINUS || c == DIVIDE || (c <= EQ && c >= GE);
            appendOperand(rb, b, false, c == POWER ? pb < p : pb < p || (pb == p && leftAssoc));
            return;
        }
        int a = j - 1;
        int pa = precedenceAt(a);
        switch (c) {
            // NOT parenthesizes operands below 5, i.e. AND, OR and conditionals.
            case NOT: b.append('~'); appendOperand(a, b, false, pa < 5); return;
            // Unary minus parenthesizes operands below 9, so -x^2 prints bare and -(x*y) keeps
            // parentheses.
            case UNARY_MINUS: b.append('-'); appendOperand(a, b, false, pa < 9); return;
            // A factorial parenthesizes everything but atoms and function calls, such as (x+1)!.
            case FACTORIAL: appendOperand(a, b, false, pa < 11); b.append('!'); return;
            default:
                // Index SIN - c maps COS (-18) to 1, which is "cos". The function's parentheses
                // already enclose the argument.
                b.append(FUNCTION_NAMES[SIN - c]).append('(');
                append(a, b, false);
                b.append(')');
        }
    }

    /**
     * POWER has no operator text because it is written as a Math.pow call.
     */
    private static final String[] SCRIPT_BINARY = {"+", "-", "*", "/", null, "==", "!=", "<", ">",
            "<=", ">=", "&&", "||"};
    /** JavaScript forms of SIN .. CUBERT; the argument goes where the '#' is. */
    private static final String[] SCRIPT_FUNCTIONS = {"Math.sin(#)", "Math.cos(#)", "Math.tan(#)",
            "(1/Math.tan(#))", "(1/Math.cos(#))", "(1/Math.sin(#))", "Math.asin(#)", "Math.acos(#)",
            "Math.atan(#)", "Math.abs(#)", "Math.sqrt(#)", "Math.exp(#)", "Math.log(#)", "Math.log2(#)",
            "Math.log10(#)", "Math.trunc(#)", "Math.round(#)", "Math.floor(#)", "Math.ceil(#)",
            "Math.cbrt(#)"};

    /** The formatted form is JavaScript, for documents saved with script. */
    private void appendScript(int j, StringBuffer b) {
        int c = codes[j];
        if (c >= 0) {
            nodes.get(c).appendFormatted(this, j, b);
            return;
        }
        // Every operation is fully parenthesized, so the JavaScript result does not depend on
        // precedence.
        if (isBinary(c)) {
            int rb = j - 1;
            int ra = rb - sizeAt(rb);
            if (c == POWER) {
                b.append("Math.pow(");
                appendScript(ra, b);
                b.append(',');
                appendScript(rb, b);
                b.append(')');
            } else {
                b.append('(');
                appendScript(ra, b);
                b.append(SCRIPT_BINARY[-c - 1]);
                appendScript(rb, b);
                b.append(')');
            }
            return;
        }
        int a = j - 1;
        String form;
        switch (c) {
            case NOT: form = "(!#)"; break;
            case UNARY_MINUS: form = "(-#)"; break;
            case FACTORIAL: form = "factorial(#)"; break;
            default: form = SCRIPT_FUNCTIONS[SIN - c];
        }
        // The text before '#' goes first, then the operand, then the rest: COT on x gives
        // (1/Math.tan(x)).
        int hole = form.indexOf('#');
        b.append(form, 0, hole);
        appendScript(a, b);
        b.append(form.substring(hole + 1));
    }

    /** A call of a defined function on the values before it. */
    private static final class Call implements Node2 {
        final Function2 f;
        final int arity;

        Call(Function2 f, int arity) {
            this.f = f;
            this.arity = arity;
        }

        /** End indices of the arguments of the call at j, first argument first. */
        private int[] argEnds(Tree t, int j) {
            // Walks backward from j - 1. For f(x, 2) coded [x, 2, call] at j = 2, ends[1] = 1, k
            // becomes 0, and ends[0] = 0.
            int[] ends = new int[arity];
            int k = j - 1;
            for (int i = arity - 1; i >= 0; i--) {
                ends[i] = k;
                k -= t.sizeAt(k);
            }
            return ends;
        }

        @Override
        public int getSize(Tree t, int j) {
            int[] ends = argEnds(t, j);
            // The call spans from the start of its first argument to j. In the example above that
            // is 2 - 0 + 1 = 3; with no arguments it is just the call code.
            return arity == 0 ? 1 : j - (ends[0] - t.sizeAt(ends[0]) + 1) + 1;
        }

        @Override
        public boolean usesVariable(VariableNode v) {
            // Only the function's body is checked. Its arguments are separate codes, checked by
            // the caller through usesVariableAt.
            return f.usesVariable(v);
        }

        @Override
        public void pushDerivative(Tree t, int j, Tree x, VariableNode v) {
            int[] ends = argEnds(t, j);
            boolean any = false;
            // Multivariable chain rule: each argument that uses v adds partial_i(args) * arg_i'.
            // Every term re-copies all arguments before the partial's call.
            for (int i = 0; i < arity; i++) {
                if (!t.usesVariableAt(ends[i], v)) continue;
                for (int e : ends) t.copyAt(e, x);
                x.addCall(f.partial(i), arity);
                t.chain(ends[i], x);
                if (any) x.pushCode(PLUS);
                any = true;
            }
            // A body that itself depends on v adds the derivative of f for v, evaluated at the
            // same arguments.
            if (f.usesVariable(v)) {
                for (int e : ends) t.copyAt(e, x);
                x.addCall(f.derivative(v), arity);
                if (any) x.pushCode(PLUS);
                any = true;
            }
            // Node codes bypass the zero shortcut in pushDerivativeAt, so this fallback supplies
            // the 0.
            if (!any) x.pushConstant(0);
        }

        private void appendCall(Tree t, int j, StringBuffer x, boolean formatted) {
            // Functions without a Named interface print as "f".
            x.append(f instanceof Named ? ((Named) f).getName() : "f").append('(');
            int[] ends = argEnds(t, j);
            for (int i = 0; i < arity; i++) {
                if (i > 0) x.append(", ");
                t.append(ends[i], x, formatted);
            }
            x.append(')');
        }

        @Override
        public void appendInfix(Tree t, int j, StringBuffer x) {
            appendCall(t, j, x, false);
        }

        @Override
        public void appendFormatted(Tree t, int j, StringBuffer x) {
            appendCall(t, j, x, true);
        }

        @Override
        public void evalInto(EvalStack y, Environment z) {
            double[] args = new double[arity];
            // The last argument is on top of the stack, so arguments are filled from the end.
            for (int i = arity - 1; i >= 0; i--) args[i] = y.pop();
            y.push(f.apply(args));
        }
    }
}
