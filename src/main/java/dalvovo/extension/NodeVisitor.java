/*
 * Declares one visit overload per template node type. Java picks an overload from the argument's
 * compile-time type, so a node reaches its specific method only by passing itself as that type;
 * visit(Node) receives any node passed as plain Node. DefaultNodeVisitor implements every overload
 * as a walk into children, and VisitorFactory builds visitors for an evaluation context.
 */
package dalvovo.extension;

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

public interface NodeVisitor {

  void visit(Node node);

  void visit(TextNode node);
  
  void visit(ExpressionNode expressionNode);
  
  void visit(IncludeNode includeNode);

  void visit(WithNode withNode);

  void visit(ForNode forNode);
  
  void visit(IfNode ifNode);
  
  void visit(SpacelessNode spacelessNode);
  
  void visit(AutoescapeNode autoescapeNode);
  
  void visit(PrintTag printNode);
  
  void visit(FlushNode flushNode);
  
  void visit(ConditionalNode conditionNode);
  
  void visit(BodyNode bodyNode);

  void visit(SequentialBlock sequentialBlockNode);

  void visit(ParallelTag parallelTag);

  void visit(ElseNode elseNode);
  
  void visit(BlockNode blockNode);
  
  void visit(ExtendsNode extendsNode);

  void visit(Argument arg);

}
