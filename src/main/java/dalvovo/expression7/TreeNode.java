/*
 * Holds one token as a node of an expression tree, with an ordered list of child nodes and a link
 * to the parent node. Children attached through addArg, insertArg or addAllArgs get their parent
 * set, and getRoot walks those links upward. The check methods throw a ParsingException or
 * ArgumentSizeException when a child at a given position is missing or of the wrong kind, and
 * return quietly otherwise. The recursive walks visit a node before its children, in list order,
 * to search, count, set flags on number tokens or replace subtrees. Many predicates return a fixed
 * default or test the runtime node subclass, so subclasses override them.
 */
package dalvovo.expression7;

import java.util.ArrayList;
import java.util.function.BiConsumer;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.function.Predicate;

import dalvovo.context.EvaluationConfig;
import dalvovo.errors3.ArgumentSizeException;
import dalvovo.errors3.ParserErrorType;
import dalvovo.errors3.ParsingException;
import dalvovo.math.BaseOperator;
import dalvovo.expression.Token;
import dalvovo.latex4.ParserKind;
import dalvovo.evaluation.Constant;
import dalvovo.evaluation.Valued;
import dalvovo.constant.NumberToken;
import dalvovo.vectors.VectorToken;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.operator.OperatorType;
import dalvovo.util.MessageUtil;

public class  TreeNode<E extends Token> implements Node2, Comparable<TreeNode<? extends Token>> {

    /**
     * Fixed for the node's lifetime; compareTo orders nodes by this token before it looks at any
     * child.
     */
    protected final E entity;
    /**
     * Null for a root node, which is what stops the upward loop in getRoot; it is set only by
     * addArg, insertArg and setParent.
     */
    protected TreeNode<? extends Token> parent;
    /**
     * Children in operand order; getArgs hands out this same list, so callers such as replaceNodes
     * change the tree by editing it directly.
     */
    protected final ArrayList<TreeNode<? extends  Token>> args;

    public TreeNode(E entity) {
        this.entity = entity;
        this.args = new ArrayList<>();
    }


    /**
     * Needs at least i+1 children: for i=2 with two children the error reports expectedSize 3. The
     * method returns normally only when child i holds an AbstractMatrixToken.
     */
    public final void checkMatrixArg(int i) {
        if (i>=this.getArgs().size()) {
            throw new ParsingException(ParserErrorType.ARGUMENT_SIZE_LESS_THAN_EXPECTED,
                    MessageUtil.mapOf("expectedSize", i+1));
        }
        TreeNode<?> arg = this.getArgs().get(i);
        if ((arg.getEntity() instanceof AbstractMatrixToken)) {
            return;
        }
        throw new ParsingException(ParserErrorType.EXPECTED_MATRIX_ARG, arg.getEntity());
    }


    /**
     * A child passes when its token reports isUnary. On failure, indexes 0 to 3 pick the one-based
     * INDEX_1 to INDEX_4 errors, any higher index gives NO_VARIABLE_FOUND, and each of these
     * errors carries this node's token rather than the child's.
     */
    public final void checkVariableArg(int i) {
        if (i>=this.getArgs().size()) {
            throw new ParsingException(ParserErrorType.ARGUMENT_SIZE_LESS_THAN_EXPECTED,
                    MessageUtil.mapOf("expectedSize", i+1));
        }
        TreeNode<?> arg = this.getArgs().get(i);
        if (arg.getEntity().isUnary()) {
            return;
        }
        if(i==0){
            throw new ParsingException(ParserErrorType.EXPECTED_VARIABLE_ARG_INDEX_1, getEntity());
        }
        if(i==1){
            throw new ParsingException(ParserErrorType.EXPECTED_VARIABLE_ARG_INDEX_2, getEntity());
        }
        if(i==2){
            throw new ParsingException(ParserErrorType.EXPECTED_VARIABLE_ARG_INDEX_3, getEntity());
        }
        if(i==3){

            throw new ParsingException(ParserErrorType.EXPECTED_VARIABLE_ARG_INDEX_4, getEntity());
        }
        throw new ParsingException(ParserErrorType.NO_VARIABLE_FOUND, getEntity());
    }

    /**
     * Base default is false, so searchNode finds something only where a subclass overrides this.
     */
    public boolean containsVariable(EvaluationConfig config) {
        return false;
    }

    /**
     * Needs an exact match; the exception carries the token, the expected count i and the actual
     * count.
     */
    public final void checkArgCount(int i) throws ArgumentSizeException {
        int refArgSize = this.args.size();
        if (refArgSize != i) {
            throw new ArgumentSizeException(entity,i, refArgSize);
        }
    }

    /**
     * Unchecked cast, so a token that is not a BaseOperator raises ClassCastException here.
     */
    public BaseOperator asOperator(){
        return (BaseOperator) entity;
    }
    /**
     * Passes if the child count equals any listed value; at least one value must be passed,
     * because the first one is read as the expected count for the error. For example, (2, 3) with
     * one child reports expected 2 and actual 1.
     */
    public final void checkArgCountAny(int ... i) throws ArgumentSizeException {
        int refArgSize = this.args.size();
        for(int j:i){
            if(refArgSize==j)return;
        }
        throw new ArgumentSizeException(entity,i[0], refArgSize);
    }
    /**
     * is a binary expression with exactly 2 operands
     */
    public boolean isBinary() {
        return args.size() == 2;
    }
    /**
     * Applies the same isUnary test as checkVariableArg, but to this node's own token.
     */
    public void checkVariable() {
        // Check variable
        if (!getEntity().isUnary()) {
            throw new ParsingException(ParserErrorType.NO_VARIABLE_FOUND, getEntity());
        }
    }

    @Override
    public TreeNode<E> copy() {
        // Base nodes cannot be copied; subclasses that support copying must override this.
        throw new UnsupportedOperationException();
    }

    @Override
    public TruthValue getRealness() {
        // Gives True when positivity or the negative sign is True and Undefined otherwise, never
        // False; with the base defaults both inputs are Undefined.
        TruthValue positivity = getPositivity();
        if (positivity == TruthValue.True || getNegativeSign() == TruthValue.True) return TruthValue.True;
        return TruthValue.Undefined;
    }

    /**
     * Orders by the token first, then by fewer children first, then by the first child pair that
     * differs, compared recursively. For example, equal tokens with one child against two children
     * compare negative.
     */
    @Override
    public int compareTo(TreeNode<? extends Token> o) {
        if (this.entity.compareTo(o.entity) != 0) {
            return this.entity.compareTo(o.entity);
        }
        if (this.args.size() != o.args.size()) {
            return Integer.compare(this.args.size(), o.args.size());
        }
        for (int i = 0; i < this.args.size(); i++) {
            if (this.args.get(i).compareTo(o.args.get(i)) != 0) {
                return this.args.get(i).compareTo(o.args.get(i) );
            }
        }
        return 0;
    }

    /**
     * Works on the node passed in, not on this one, and stops at the first node whose
     * containsVariable is true.
     */
    public boolean searchNode(TreeNode<? extends Token> node, EvaluationConfig config) {
        if (node.containsVariable(config)) {
            return true;
        }
        for (TreeNode<? extends Token> child : node.getArgs()) {
            if (searchNode(child, config)) {
                return true;
            }
        }
        return false;
    }

    public void removeArg(int i) {
        args.remove(i);
    }

    /**
     * Clears the rationalize flag on each NumberToken in the subtree of the given node.
     */
    public void resetCache(TreeNode<? extends Token> node) {
        Token token = node.getEntity();
        if (token instanceof NumberToken) {
            ((NumberToken) token).setRationalize(false);
        }
        for (TreeNode<? extends Token>  i : node.getArgs()) {
            resetCache(i);
        }
    }
    /**
     * Sets high precision on each NumberToken in the subtree of the given node.
     */
    public void enableCache(TreeNode<? extends Token>  node) {
        Token token = node.getEntity();
        if (token instanceof NumberToken) {
            ((NumberToken) token).setHighPrecision(true);
        }
        for (TreeNode<? extends Token> i : node.getArgs()) {
            enableCache(i);
        }
    }

    /**
     * A non-null result from the modifier replaces this whole subtree, and the old node's children
     * are then never visited. Otherwise the walk goes into each child and keeps this node.
     */
    public TreeNode<?> replaceNodes(Function<TreeNode<?>, TreeNode<?extends Token> > modifier){
        TreeNode<?> modified = modifier.apply(this);
        if(modified != null)return modified;
        ArrayList<TreeNode<? extends Token>> args =  getArgs();
        for(int i=0;i<args.size();i++){
            // The recursive call returns either the modifier's non-null result or the child
            // itself, so each slot is rewritten in place.
            TreeNode<?> newArg = args.get(i).replaceNodes(modifier);
            if(newArg!=null){
                // The list slot is set directly, so the new child's parent link is left as it was.
                args.set(i, newArg);
            }
        }
        return this;
    }

    /**
     * Counts this node plus all descendants: a leaf gives 1, and a binary node over two leaves
     * gives 3.
     */
    public int countNodes(){
        int s = 1;
        for(TreeNode<?> arg:getArgs()){
            s+=arg.countNodes();
        }
        return s;
    }
    public boolean isSpecial() {
        return false;
    }
    public TreeNode<?> getParent() {
        return parent;
    }

    /**
     * Returns the same child as getRightArg, with the same size check.
     */
    public TreeNode<?> getSecondArg() {
        if (args.size() < 2) {
            throw new ParsingException(ParserErrorType.ARGUMENT_SIZE_LESS_THAN_2);
        }
        return args.get(1);
    }
    public boolean isFunction2() {
        return this instanceof FunctionCallNode;
    }

    /**
     * Has no size check, so with fewer than two children the list raises
     * IndexOutOfBoundsException.
     */
    public Token getSecondValue() {
        return this.args.get(1).getEntity();
    }

    /** True for a number literal. */
    public boolean isNumeric() {
        return this instanceof NumberNode;
    }

    public boolean isOperatorNode() {
        return this instanceof PrefixOperatorNode;
    }

    /**
     * Returns the token's precedence value, not the number of children.
     */
    public int getValueArgCount(){
        return entity.getPrecedence();
    }

    public TreeNode<?> getFirstArg() {
        // The expression is empty.
        if (args.isEmpty()) {
            throw new ParsingException(ParserErrorType.ARGUMENT_SIZE_LESS_THAN_1);
        }
        return args.get(0);
    }

    /**
     *
     * @return The number of arguments of this node.
     */
    public int getArgCount(){
        return args.size();
    }

    @Override
    public boolean isAtomic() {
        // isBinary is tested first, so getLeftArg and getSecondArg cannot throw here. The result
        // is true only for a two-child division or fraction whose children are both leaves.
        return isBinary() &&
                (getEntity().getType() == OperatorType.OPERATOR_DIV||getEntity().getType() == OperatorType.OPERATOR_FRACTION) && getLeftArg().isLeaf() &&getSecondArg().isLeaf();
    }



    @Override
    public boolean isConstant() {
        return false;
    }

    @Override
    public String format(ParserKind part) {
        throw new UnsupportedOperationException( );
    }

    public boolean isSpecialValue() {
        return false;
    }

    @Override
    public boolean isInteger() {
        return false;
    }

    @Override
    public TruthValue getPositivity() {
        return TruthValue.Undefined;
    }

    public boolean isListNode() {
        return this instanceof PostfixOperatorNode;
    }
    @Override
    public boolean isReal() {
        return this instanceof BinaryOperatorNode;
    }


    /**
     *
     * @param tree the tree
     * @return description
     */
    public final String describeNode(TreeNode<?> tree) {
        if (tree instanceof VariableNode) {
            if (tree.getEntity() instanceof Constant) {
                return "a constant";
            }
            return "a variable";
        }
        if (tree instanceof FunctionCallNode) {
            return "a function";
        }
        // Binary, prefix and postfix operator nodes are all described alike.
        if (tree instanceof BinaryOperatorNode||tree instanceof PrefixOperatorNode||tree instanceof PostfixOperatorNode) {
            return "an operator";
        }
        if (tree instanceof NumberNode) {
            return "a number";
        }
        if (tree instanceof MatrixNode) {
            // A MatrixNode holding a VectorToken is described as a vector, and every other
            // MatrixNode as a matrix.
            if (tree.getEntity() instanceof VectorToken) {
                return "a vector";
            }
            return "a matrix";
        }
        return "unknown";
    }

    public TreeNode<?> getRightArg() {
        if (args.size() < 2) {
            throw new ParsingException(ParserErrorType.ARGUMENT_SIZE_LESS_THAN_2);
        }
        return args.get(1);
    }

    public boolean matchesVariable(EvaluationConfig config) {
        return false;
    }


    public void setParent(TreeNode<?> node) {
      this.parent = node;
    }

    @Override
    public boolean isFunction() {
        return false;
    }

    public TreeNode<?> getLeftArg() {
        return getFirstArg();
    }

    @Override
    public boolean isSimplified() {
        return this instanceof NumberNode;
    }

    @Override
    public TruthValue getNegativeSign() {
        return TruthValue.Undefined;
    }

    /**
     * Joins the text of the children from index k to the end with commas and no trailing comma.
     * For children a, b, c and k=1 the result is "b,c"; a k at or past the size gives an empty
     * string.
     */
    public String joinArgs(int k,EvaluationConfig config) {
        StringBuilder args = new StringBuilder();
        // The local builder shadows the field, so the child list has to be reached as this.args.
        for (int i = k, argsSize = this.args.size(); i < argsSize; i++) {
            args.append(this.args.get(i).toText(config));
            if (i != argsSize - 1) {
                args.append(",");
            }
        }
        return args.toString();
    }


    /**
     * Follows parent links until it reaches a node with a null parent, and returns that node.
     */
    public TreeNode<?> getRoot() {
        TreeNode<?> node = this;
        while (node.getParent() != null) {
            node = node.getParent();
        }
        return node;
    }


    public boolean isLiteralIn(EvaluationConfig config) {
        return false;
    }

    @Override
    public String toText(EvaluationConfig config) {
        return entity.toString();
    }

    /**
     * Pre-order walk: the consumer sees this node, then each subtree in child order.
     */
    public void forEachNode(BiConsumer<TreeNode<?>,EvaluationConfig> consumer, EvaluationConfig config) {
        consumer.accept(this, config);
        for (TreeNode<?> i : getArgs()) {
            i.forEachNode(consumer, config);
        }
    }

    /**
     * Pre-order walk that stops at the first node the predicate accepts.
     */
    public boolean anyNode(BiPredicate<TreeNode<?>,EvaluationConfig> predicate, EvaluationConfig config) {
        if(predicate.test(this, config))return true;
        for (TreeNode<?> i : getArgs()) {
            if (i.anyNode(predicate, config)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Later children shift one place right; the index must lie between 0 and the current size.
     */
    public void insertArg(int startIndex, TreeNode<? extends Token> expressionTree) {
        args.add(startIndex, expressionTree);
        expressionTree.parent = this;
    }
    public void addArg(TreeNode<? extends  Token> node){
        args.add(node);
        node.parent = this;
    }
    public E getEntityValue(){
        return entity;
    }

    public boolean isFunList() {
        return entity.getType() == OperatorType.FUN_LIST;
    }

    public int getChildCount() {
        return args.size();
    }
    /**
     * Appends the nodes in list order, and each one gets this node as its parent.
     */
    public void addAllArgs(ArrayList<TreeNode<E >> nodes){
        for(int i = 0;i<nodes.size();i++){
            addArg(nodes.get(i));
        }
    }


    @Override
    public boolean isLeaf() {
        return false;
    }

    /**
     *
     * @param config configuration
     * @return a configuration
     * @param i index of variable in question
     */
    public EvaluationConfig getArgString(int i, EvaluationConfig config) {
        // The check runs before the cast, so a missing child or one that is not a variable fails
        // with a ParsingException first.
        this.checkVariableArg(i);
        String formattedString = ((Valued) getArgs().get(i).getEntity()).symbolName();

        return config.clone().addVariables(formattedString);
    }
    public ArrayList<TreeNode<? extends Token>> getArgs() {
        return args;
    }

    /**
     * Returns the token of the first child, where getFirstArg returns the node itself.
     */
    public  Token getFirstArgValue() {
        // The expression is empty.
        if (args.isEmpty()) {
            throw new ParsingException(ParserErrorType.ARGUMENT_SIZE_LESS_THAN_1);
        }
        return args.get(0).getEntity();
    }

    public E getEntity() {
        return entity;
    }

    public  boolean hasArgs(){
        return !args.isEmpty();
    }
    public String joinAllArgs(EvaluationConfig config) {
        return this.joinArgs(0, config);
    }


    /**
     * The child must be both unary and scalar. Indexes 0 and 1 get their own error types, and
     * higher indexes share a general one.
     */
    public final void checkArgType(int i) {
        if (i>=this.getArgs().size()) {
            throw new ParsingException(ParserErrorType.ARGUMENT_SIZE_LESS_THAN_EXPECTED,
                    MessageUtil.mapOf("expectedSize", i+1));
        }
        TreeNode<?> arg = this.getArgs().get(i);
        if (!arg.getEntity().isUnary()|| !arg.getEntity().isScalar()) {
            if(i==0){
                throw new ParsingException(ParserErrorType.EXPECTED_ARG_1_VARIABLE_TYPE_LIST, arg.getEntity());
            }
            if(i==1){
                throw new ParsingException(ParserErrorType.EXPECTED_ARG_2_VARIABLE_TYPE_LIST, arg.getEntity());
            }
            throw new ParsingException(ParserErrorType.EXPECTED_ARG_VARIABLE_TYPE_LIST, arg.getEntity());
        }
    }
    /**
     * @return True if the expression tree is a FunListNode and all children match the
     * @param predicate criterion.
     */
    public boolean allArgsMatch(Predicate<TreeNode<? extends Token>> predicate, EvaluationConfig config) {
        // A node that is not a FUN_LIST gives false even when its children would all match; a
        // FUN_LIST with no children gives true.
        if (!isFunList()) {
            return false;
        }
        for (TreeNode<? extends Token> arg : this.args) {
            if (!predicate.test(arg)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike the other checks this one does not test the index first, so callers must keep i in
     * range. It passes a child whose token is a vector or a function.
     */
    public final void checkListArg(int i) {
        TreeNode<?> arg = this.getArgs().get(i);
        if (arg.getEntity().isVector()||arg.getEntity().isFunction()) {
            return;
        }
        throw new ParsingException(ParserErrorType.EXPECTED_LIST_ARG, arg.getEntity());
    }
    /**
     * Argument i must be an FunctionCallNode with a vector or function token, and every child of it
     * must pass checkVariableArg.
     */
    public final void checkVariableListArg(int i) {
        // The steps run in order: bounds, then the FunctionCallNode test, then the token test in
        // checkListArg, then a variable check on each child of that argument. Those last checks
        // run on the argument node, so their errors carry its token.
        ArrayList list = this.getArgs();
        if (i>=list.size()) {
            throw new ParsingException(ParserErrorType.ARGUMENT_SIZE_LESS_THAN_EXPECTED,
                    MessageUtil.mapOf("expectedSize", i+1));
        }
        TreeNode<?> arg = (TreeNode<?>) list.get(i);
        if(!arg.isFunction2()){
            throw new ParsingException(ParserErrorType.EXPECTED_ARG_LIST_OF_VARIABLES, arg.getEntity());
        }
        TreeNode<?> arg2 = arg;
        this.checkListArg(i);
        for(int j = 0;j<arg2.getChildCount();j++){

            arg2.checkVariableArg(j);
        }
    }


    /**
     * True when this node is a literal that is not a FUN_LIST and each child is a literal or a
     * FUN_LIST. A literal node with no children counts as simple, and with the base isLiteralIn
     * the result is false.
     */
    public boolean isSimpleList(EvaluationConfig config) {
        if(isLiteralIn(config)&&!isFunList()){
            for (TreeNode<?> arg : args) {
                if(!arg.isLiteralIn(config)){
                    if(!arg.isFunList()){
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }
}
