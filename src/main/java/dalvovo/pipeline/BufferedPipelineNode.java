/*
 * Wraps a Resolver built from a Network as a flow node whose one output is the network's first
 * output, or a newly created one if the network has none. Nodes found by the collect methods go
 * through enqueue, which holds them in a buffer until flushPending emits them together and then
 * emits later nodes one at a time. Each recompute flushes first, prepares the resolver if it is
 * not initialized, resets it at depth zero, attaches this node and evaluates every input.
 * computeState reports whether the resolver's head and tail are ready, or UNDEFINED while the node
 * is invalid.
 */
package dalvovo.pipeline;

import java.util.ArrayList;

import dalvovo.error2.EvaluationException;
import dalvovo.solvers.Expression;
import dalvovo.expr.Node;
import dalvovo.expr.Term;
import dalvovo.expr.Vertex;
import dalvovo.flow.FlowNode;
import dalvovo.flow.Speed;
import dalvovo.logic.TriState;
import dalvovo.model.Network;
import dalvovo.resolve.BaseResolver;
import dalvovo.resolve.Resolver;
import dalvovo.resolve.Strategies;

public class BufferedPipelineNode extends FlowNode<Node>
{
  public final Resolver resolver;
  public final ArrayList<Node> buffer;
  /**
   * Set by flushPending and never cleared in this class, so nodes are buffered only before the
   * first flush.
   */
  public boolean flushed = false;

  public BufferedPipelineNode(Network sym) {
    super(
      new Node[] {
        sym.getOutputCount() > 0 ? sym.getOutput(0) : sym.createOutput(false) },
      Speed.VERY_SLOW, true, false
    );
    // While inputs stays empty, the loop in recompute does nothing and evaluateInput would throw
    // for any index.
    inputs = new Node[0];
    resolver = new Resolver(sym);
    this.buffer = new ArrayList<Node>(16);
  }

  @Override
  public TriState computeState() {
    if (isValid()) {
      boolean ready = resolver.isReady(resolver.head)
        && resolver.isReady(resolver.tail)
      ;
      return TriState.of(ready);
    }
    return TriState.UNDEFINED;
  }

  public int collectFactors(
    final Vertex _this, final int maxDepth)
  {
    return resolver.collect(
      _this, new Strategies.FactorStrategy(_this, maxDepth), this::enqueue);
  }

  public int collectNodes(Expression htrue) {
    return resolver.collect(htrue, new Strategies.NodeStrategy(htrue), this::enqueue);
  }

  public int collectOperands(
    final Vertex _this, final int maxDepth)
  {
    return resolver.collect(
      _this, new Strategies.OperandStrategy(_this, maxDepth), this::enqueue);
  }

  public int collectTerms(Term sym, int maxDepth) {
    return resolver.collect(sym, new Strategies.TermStrategy(sym, maxDepth), this::enqueue);
  }

  public BaseResolver getResolver() {
    return resolver;
  }

  public void finishResolver() {
    resolver.finish();
  }

  @Override
  public void recompute(int version)
    throws EvaluationException
  {
    flushPending();
    if (!resolver.initialized)
      prepare();
    resolver.setDepth(0);
    resolver.reset();
    resolver.attach(this);
    for (int i = 0; i < inputs.length; i++)
      evaluateInput(i);
  }

  public void flushPending() {
    if (!flushed) {
      if (buffer.size() > 0)
        this.emit(buffer.toArray(new Node[0]) ) ;
      buffer.clear();
      flushed = true;
    }
  }

  public void reorderInputs(int... order) {
    resolver.reorder(order);
    invalidate();
  }

  public void resetResolver() {
    resolver.reset();
  }

  public void enqueue(Node sym) {
    if (flushed)
      this.emit(sym);
    else
      buffer.add(sym);
  }

  @Override
  public void onInputChanged(int var, int source)
    throws EvaluationException 
  {
    evaluateInput(var);
  }

  public void evaluateInput(int i)
    throws EvaluationException
  {
    resolver.evaluate(inputs[i], this);
  }
}
