/*
 * Walks a template node tree depth-first without acting on any node itself: each visit method
 * hands this visitor to the node's children through accept, in a fixed order, and the leaf types
 * stop the descent. Subclasses override the visit methods for the node types they care about and
 * can call super to keep walking. The runtime passed in is only stored and exposed, never read
 * here.
 */
package dalvovo.extension;

import dalvovo.expression10.Expression;
import dalvovo.template.Argument;
import dalvovo.template.AutoescapeNode;
import dalvovo.template.BlockNode;
import dalvovo.template.BodyNode;
import dalvovo.template.ConditionalNode;
import dalvovo.template.ElseNode;
import dalvovo.template.ExpressionNode;
import dalvovo.template.ExtendsNode;
import dalvovo.template.FlushNode;
import dalvovo.template.ForNode;
import dalvovo.template.IfNode;
import dalvovo.template.IncludeNode;
import dalvovo.template.Node;
import dalvovo.template.ParallelTag;
import dalvovo.template.PrintTag;
import dalvovo.template.SequentialBlock;
import dalvovo.template.SpacelessNode;
import dalvovo.template.TextNode;
import dalvovo.template.WithNode;
import dalvovo.runtime.EvalRuntime;
import dalvovo.tuples.Pair;

/**
 * A node visitor that walks into every child node.
 */
public class DefaultNodeVisitor implements NodeVisitor {

  /**
   * Runtime given at construction; it is public and also returned by getContext, so subclasses and
   * callers can reach it during a walk.
   */
  public final EvalRuntime context;

  public DefaultNodeVisitor(final EvalRuntime context) {
    this.context = context;
  }

  @Override
  public void visit(FlushNode node) {
    //do nothing
  }

  @Override
  public void visit(ConditionalNode n) {
    // Both branches are walked whatever the condition, since this is a structural walk, not
    // evaluation; neither branch is null-checked.
    n.getTrueBranch().accept(this);
    n.getFalseBranch().accept(this);
  }

  @Override
  public void visit(BodyNode n) {
    for (Node bodyNode : n.getNodes())
      bodyNode.accept(this);
  }

  @Override
  public void visit(ExtendsNode extendsNode) {
    extendsNode.getBody().accept(this);
  }

  @Override
  public void visit(Node n) {
    /* leaf node */
  }

  @Override
  public void visit(TextNode n) {
    /* leaf node */
  }

  @Override
  public void visit(ForNode forNode) {
    // Loop target first, then the body, then the optional empty body; only the empty body may be
    // null here.
    forNode.getTarget().accept(this);
    forNode.getBody().accept(this);
    if(forNode.getEmptyBody() != null) {
      forNode.getEmptyBody().accept(this);
    }
  }

  @Override
  public void visit(ExpressionNode expressionNode) {
    expressionNode.getExpression().accept(this);
  }

  @Override
  public void visit(IncludeNode includeNode) {
    includeNode.getTemplate().accept(this);
  }
  
  @Override
  public void visit(WithNode withNode) {
    withNode.getBody().accept(this);
  }
  
  @Override
  public void visit(IfNode ifNode) {
    // For each branch the condition expression is visited before its body, branches in list order,
    // then the else part if there is one.
    for(Pair<Expression, BodyNode> branch : ifNode.getBranches()) {
      branch.getKey().accept(this);
      branch.getValue().accept(this);
    }
    if(ifNode.getElse() != null) {
      ifNode.getElse().accept(this);
    }
  }
  
  @Override
  public void visit(SpacelessNode spacelessNode) {
    spacelessNode.getBody().accept(this);
  }
  
  @Override
  public void visit(AutoescapeNode autoescapeNode) {
    autoescapeNode.getBody().accept(this);
  }
  
  @Override
  public void visit(ElseNode elseNode) {
    if(elseNode.getBody() != null) {
      elseNode.getBody().accept(this);
    }
  }
  
  @Override
  public void visit(BlockNode blockNode) {
    blockNode.getBody().accept(this);
  }
  
  @Override
  public void visit(SequentialBlock sequentialBlockNode) {
    sequentialBlockNode.getBody().accept(this);
  }

  @Override
  public void visit(ParallelTag parallelBlockNode){
    parallelBlockNode.getBody().accept(this);
  }
  
  @Override
  public void visit(PrintTag printNode) {
    printNode.getExpression().accept(this);
  }

  @Override
  public void visit(Argument arg) {
    // Positional and keyword lists may each be null; a null list is skipped rather than treated as
    // an error.
    if (arg.getPositional() != null) {
      for (Node node : arg.getPositional())
        node.accept(this);
    }
    if (arg.getKeyword() != null) {
      for (Node node : arg.getKeyword())
        node.accept(this);
    }
  }

  public EvalRuntime getContext() {
    return context;
  }

}
