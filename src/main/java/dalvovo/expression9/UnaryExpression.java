/*
 * Wraps one operand in NEG, ABS or SQR and compiles lazily into a Vertex of the operand's network.
 * The first compile() builds the vertex and keeps it, so later calls return that same vertex and
 * add no further constraints.
 */
package dalvovo.expression9;

import dalvovo.interval.IntervalArithmetic;
import dalvovo.model2.Network;
import dalvovo.vertex.Vertex;
import dalvovo.vertex.VertexFactory;

public class UnaryExpression implements Expression {

    /**
     * Taken from operand.network() in the constructor; every vertex this node creates belongs to
     * it.
     */
    public Network context;
    public Operator operator;
    public final Expression operand;

    /**
     * Null until compile() succeeds. Because the field is public, setting it back to null makes
     * the next compile() build and post a new vertex.
     */
    public Vertex cachedResult = null;

    public UnaryExpression(Operator operator, Expression operand) {
        this.operator = operator;
        this.operand = operand;
        context = operand.network();
    }

    @Override
    public Vertex compile() {
        if (cachedResult == null) {
            // The operand is compiled first, so its own caching decides whether its vertex is new
            // or reused.
            Vertex operandVertex = operand.compile();
            switch (operator) {
                case NEG:
                    cachedResult = context.negate(operandVertex);
                    break;
                case ABS:
                    cachedResult = context.absolute(operandVertex);
                    break;
                case SQR: {
                    // result is bounded by the operand's product bounds and tied to it by a square constraint
                    int[] bounds = IntervalArithmetic.productBounds(operandVertex, operandVertex);
                    VertexFactory factory = context;
                    String name = factory.generateName("sqr_exp_");
                    cachedResult = factory.createVertex(name, bounds[0], bounds[1]);
                    context.square(cachedResult, operandVertex).post();
                }
                break;
                // The remaining tags, NOP included, throw here; cachedResult stays null, so every
                // later call throws again.
                default: {
                    throw new UnsupportedOperationException(
                            "Unary arithmetic expressions does not support " + operator.name()
                    );
                }
            }
        }
        return cachedResult;
    }

    @Override
    public Network network() {
        return context;
    }

    @Override
    public int arity() {
        return 1;
    }

    @Override
    public String toString() {
        return operator.name() + "(" + operand.toString() + ")";
    }

    @Override
    public Expression[] children() {
        // Returns a new one-element array on each call.
        return new Expression[]{operand};
    }
}
