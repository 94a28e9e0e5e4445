package dalvovo.latex3;

import dalvovo.expression7.CompoundNode;
import dalvovo.expression7.ComponentNode;
import dalvovo.expression7.ExpressionStack;
import dalvovo.expression7.FunctionNode;
import dalvovo.expression7.NumberNode;
import dalvovo.expression7.OperatorPrinter;
import dalvovo.expression7.StackItem;
import dalvovo.expression7.WrapperNode;

/**
 * Renders each kind of tree node into a latex string
 */
@Deprecated
public interface LatexVisitor {

    /**
     * Each method turns one kind of node into its latex text, and the implementing formatter
     * decides the symbols and layout.
     */
    String renderPrefix(CompoundNode node);

    String renderPostfix(FunctionNode node);

    String renderBinary(OperatorPrinter node);

    String renderMatrix(WrapperNode node);

    String renderSymbol(StackItem node);

    String renderTextual(ComponentNode node);

    String renderConstant(NumberNode node);

    String renderFunction(ExpressionStack node);
}
