/*
 * Builds integer arithmetic expression trees whose nodes compile into Vertex objects of a Network,
 * and compares them to form relations. Each arithmetic method wraps this expression in a new
 * UnaryExpression, ScalarExpression or BinaryExpression node, and each comparison method returns a
 * ScalarRelation or BinaryRelation. Every overload taking an Expression first asks the argument
 * for constantValue(); when a value is present it forwards to the int overload, so a constant
 * argument becomes a scalar node rather than a binary one. The defaults treat an implementation as
 * a non-constant leaf with no children until it overrides them.
 */
package dalvovo.expression9;

import java.util.OptionalInt;

import dalvovo.model2.Network;
import dalvovo.relation.BinaryRelation;
import dalvovo.relation.Relation;
import dalvovo.relation.ScalarRelation;
import dalvovo.vertex.Vertex;

public interface Expression {

    /**
     * One zero-length array shared by every leaf through the default children(). It is set once,
     * when the interface is initialized, by createEmptyChildren().
     */
    Expression[] EMPTY_CHILDREN = createEmptyChildren();

    /**
     * Operator tags for expression nodes. UnaryExpression compiles only NEG, ABS and SQR and
     * throws for any other tag, NOP included.
     */
    enum Operator {
        NEG,
        ABS,
        ADD,
        SUB,
        MUL,
        DIV,
        MOD,
        SQR,
        POW,
        MIN,
        MAX,
        /**
         * No operation.
         */
        NOP;

        /**
         * Builds a new array on each call, listing all twelve constants in declaration order, so a
         * caller may change it without affecting other callers.
         */
        public static Operator[] allOperators() {
            return new Operator[]{NEG, ABS, ADD, SUB, MUL, DIV, MOD, SQR, POW, MIN, MAX, NOP};
        }
    }

    /**
     * Produces the Vertex that stands for this expression's value in the network returned by
     * network().
     */
    Vertex compile();

    Network network();

    /**
     * Leaf defaults: arity 0, the shared empty child array, not constant and no constant value;
     * node classes override what applies to them.
     */
    default int arity() {
        return 0;
    }

    default Expression[] children() {
        return EMPTY_CHILDREN;
    }

    default boolean isConstant() {
        return false;
    }

    /**
     * The Expression overloads below rely on this: an empty result keeps them on the
     * BinaryExpression or BinaryRelation path.
     */
    default OptionalInt constantValue() {
        return OptionalInt.empty();
    }

    /**
     * Creates a new node on every call; nothing is shared or reused between two calls on the same
     * expression.
     */
    default Expression square() {
        return new UnaryExpression(Operator.SQR, this);
    }

    default Expression negate() {
        return new UnaryExpression(Operator.NEG, this);
    }

    default Expression abs() {
        return new UnaryExpression(Operator.ABS, this);
    }

    /**
     * Scalar form: the int is stored in the node directly instead of being wrapped as an
     * expression.
     */
    default Expression add(
            int that
    ) {
        return new ScalarExpression(Operator.ADD, this, that);
    }

    /**
     * Folds constants. If that.constantValue() holds 5, the result equals add(5), a
     * ScalarExpression; otherwise a BinaryExpression of both operands. constantValue() is called
     * twice, once to test and once to read.
     */
    default Expression add(
            Expression that
    ) {
        if (that.constantValue().isPresent()) {
            return add(that.constantValue().getAsInt());
        } else {
            return new BinaryExpression(Operator.ADD, this, that);
        }
    }

    default Expression multiply(
            int factor
    ) {
        return new ScalarExpression(Operator.MUL, this, factor);
    }

    default Expression multiply(
            Expression that
    ) {
        if (that.constantValue().isPresent()) {
            return multiply(that.constantValue().getAsInt());
        } else {
            return new BinaryExpression(Operator.MUL, this, that);
        }
    }

    default Expression divide(
            int divisor
    ) {
        return new ScalarExpression(Operator.DIV, this, divisor);
    }

    default Expression divide(
            Expression that
    ) {
        if (that.constantValue().isPresent()) {
            return divide(that.constantValue().getAsInt());
        } else {
            return new BinaryExpression(Operator.DIV, this, that);
        }
    }

    default Expression mod(
            int divisor
    ) {
        return new ScalarExpression(Operator.MOD, this, divisor);
    }

    default Expression mod(
            Expression that
    ) {
        if (that.constantValue().isPresent()) {
            return mod(that.constantValue().getAsInt());
        } else {
            return new BinaryExpression(Operator.MOD, this, that);
        }
    }

    /**
     * Only an int exponent is accepted; there is no Expression overload for POW.
     */
    default Expression pow(
            int power
    ) {
        return new ScalarExpression(Operator.POW, this, power);
    }

    default Expression max(
            int that
    ) {
        return new ScalarExpression(Operator.MAX, this, that);
    }

    default Expression max(
            Expression that
    ) {
        if (that.constantValue().isPresent()) {
            return max(that.constantValue().getAsInt());
        } else {
            return new BinaryExpression(Operator.MAX, this, that);
        }
    }

    default Expression min(
            int that
    ) {
        return new ScalarExpression(Operator.MIN, this, that);
    }

    default Expression min(
            Expression that
    ) {
        if (that.constantValue().isPresent()) {
            return min(that.constantValue().getAsInt());
        } else {
            return new BinaryExpression(Operator.MIN, this, that);
        }
    }

    /**
     * The comparisons fold constants the same way as the arithmetic methods. equalTo(int) and
     * lessOrEqual(int) are declared to return ScalarRelation, while the other int overloads return
     * Relation.
     */
    default ScalarRelation equalTo(
            int exp
    ) {
        return new ScalarRelation(Relation.Operator.EQ, this, exp);
    }

    default Relation equalTo(
            Expression that
    ) {
        if (that.constantValue().isPresent()) {
            return equalTo(that.constantValue().getAsInt());
        } else {
            return new BinaryRelation(Relation.Operator.EQ, this, that);
        }
    }

    default Relation notEqualTo(
            int exp
    ) {
        return new ScalarRelation(Relation.Operator.NE, this, exp);
    }

    default Relation notEqualTo(
            Expression that
    ) {
        if (that.constantValue().isPresent()) {
            return notEqualTo(that.constantValue().getAsInt());
        } else {
            return new BinaryRelation(Relation.Operator.NE, this, that);
        }
    }

    default Relation lessThan(
            int that
    ) {
        return new ScalarRelation(Relation.Operator.LT, this, that);
    }

    default Relation lessThan(
            Expression that
    ) {
        if (that.constantValue().isPresent()) {
            return lessThan(that.constantValue().getAsInt());
        } else {
            return new BinaryRelation(Relation.Operator.LT, this, that);
        }
    }

    default ScalarRelation lessOrEqual(
            int that
    ) {
        return new ScalarRelation(Relation.Operator.LE, this, that);
    }

    default Relation lessOrEqual(
            Expression that
    ) {
        if (that.constantValue().isPresent()) {
            return lessOrEqual(that.constantValue().getAsInt());
        } else {
            return new BinaryRelation(Relation.Operator.LE, this, that);
        }
    }

    default Relation greaterThan(
            int that
    ) {
        return new ScalarRelation(Relation.Operator.GT, this, that);
    }

    default Relation greaterThan(
            Expression that
    ) {
        if (that.constantValue().isPresent()) {
            return greaterThan(that.constantValue().getAsInt());
        } else {
            return new BinaryRelation(Relation.Operator.GT, this, that);
        }
    }

    default Relation greaterOrEqual(
            int that
    ) {
        return new ScalarRelation(Relation.Operator.GE, this, that);
    }

    default Relation greaterOrEqual(
            Expression that
    ) {
        if (that.constantValue().isPresent()) {
            return greaterOrEqual(that.constantValue().getAsInt());
        } else {
            return new BinaryRelation(Relation.Operator.GE, this, that);
        }
    }

    /**
     * The length comes from ExpressionDefaults.DEFAULT_VALUE, which is 0.
     */
    static Expression[] createEmptyChildren() {
        return new Expression[ExpressionDefaults.DEFAULT_VALUE];
    }
}
