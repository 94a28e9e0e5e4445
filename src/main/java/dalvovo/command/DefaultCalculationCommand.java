/*
 * Turns an ExpressionList into a Result. When the config carries CALCULATION_FLAG, it first tries
 * special routes in order: a comparison with a selectable node goes to EquationSolver, an equality
 * chain to SystemEquationsSolver, then one-variable and two-variable statistics over lists or
 * matrices. A route passes control on by returning null. Any exception except InterruptedException
 * drops to plain evaluation of the original input. The statistics routes wrap the data in a stats
 * function call, turn the tree back into tokens and evaluate them with a cloned config.
 */
package dalvovo.command;

import dalvovo.context.EvaluationConfig;
import dalvovo.context.EvaluationOption;
import dalvovo.equations.EquationSolver;
import dalvovo.equations.SystemEquationsSolver;
import dalvovo.evaluation.SymbolTable;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expr.TermLists;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.expression7.FunctionCallNode;
import dalvovo.expression7.TreeNode;
import dalvovo.expression7.MatrixNode;
import dalvovo.functions.FunctionFactory;
import dalvovo.functions.ParsedFunction;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.math.InfixOperator;
import dalvovo.parser2.AstParser;
import dalvovo.parser2.Checker;
import dalvovo.result.Result;
import dalvovo.stats.StatCommands;

public class DefaultCalculationCommand implements AbstractCommand.Evaluator {
    private static final String NAME = "DefaultCalculationCommand";
    /**
     * Null until compute fills it from MathEvaluator.getInstance(), unless one was injected
     * through the one-argument constructor.
     */
    private MathEvaluator engine;
	public static final int CALCULATION_FLAG = 8;
	/**
	 * Fewest values a list, row or column needs to count as a data set; with 4, a 1×3 matrix gets
	 * no statistics route.
	 */
	private int minArity = 4;
	
	public DefaultCalculationCommand() {
		this(null);
	}
	
	public DefaultCalculationCommand(MathEvaluator engine) {
		this.engine = engine;
	}
	private Result solveSingleVariable(MathEvaluator engine, TreeNode<? extends Token> ast, EvaluationConfig context) {
		// A function list of at least minArity numeric arguments qualifies; {1,2,3,4} does,
		// {1,2,3} does not.
		boolean canSolve = ast.isFunList()
				&& ast.getChildCount() >= minArity
				&& ast.allArgsMatch(child -> child.isNumeric(), context);
		// The clone keeps the added option and output filter out of the caller's config, which
		// compute reuses for plain evaluation.
		EvaluationConfig args= context.clone();
		args.addOption(EvaluationOption.ENABLE_STORE_VAR_OPERATOR);
		args.setOutputFilter(SymbolTable.named("1-VAR-STAT"));
		
		if (canSolve) {
			TreeNode<ParsedFunction> tree = new FunctionCallNode(StatCommands.oneVarStats());
			tree.addArg(ast);
			return engine.evaluate(new AstParser().toTokens(tree), args);
		}

		// Reached only when the tree is not a qualifying list: a single-row or single-column
		// matrix is turned into a List call here.
		if (ast instanceof MatrixNode) {
			AbstractMatrixToken subject = ((MatrixNode) ast).getEntity();
			// A row vector such as 1×5 gives five arguments from row 0; a 5×1 column takes the
			// next branch.
			if (subject.rowCount() == 1 && subject.columnCount() >= minArity) {
				ExpressionList[] tokens = subject.getRow(0);
				TreeNode<ParsedFunction> list = new FunctionCallNode(FunctionFactory.List());
				for (ExpressionList expr : tokens) {
					TreeNode child= AstParser.parseExpression(expr);
					if (!child.isNumeric()) {
						// One non-numeric cell abandons the whole route, and compute goes on to
						// the two-variable attempt.
						return null; // If any is not addative, skip
					}
					list.addArg(child);
				}
				TreeNode<ParsedFunction> tree = new FunctionCallNode(StatCommands.oneVarStats());
				tree.addArg(list);
				return engine.evaluate(new AstParser().toTokens(tree), args);
			} else if (subject.columnCount() == 1 && subject.rowCount() >= minArity) {
				ExpressionList[] tokens = subject.getColumn(0);
				TreeNode<ParsedFunction> list = new FunctionCallNode(FunctionFactory.List());
				for (ExpressionList expr : tokens) {
					TreeNode child= AstParser.parseExpression(expr);
					if (!child.isNumeric()) {
						return null; // If any is not addative, skip
					}
					list.addArg(child);
				}
				TreeNode<ParsedFunction> tree = new FunctionCallNode(StatCommands.oneVarStats());
				tree.addArg(list);
				return engine.evaluate(new AstParser().toTokens(tree), args);
			}
		}
		return null;
	}

	/**
	 * Needs a matrix with exactly two rows or two columns; the first row or column becomes the
	 * first argument of twoVarStats, the second the second.
	 */
	private Result solveTwoVariables(MathEvaluator engine, TreeNode<? extends Token> ast, EvaluationConfig context) {
		ExpressionList[] tokens;
		EvaluationConfig args= context.clone();
		args.addOption(EvaluationOption.ENABLE_STORE_VAR_OPERATOR);
		args.setOutputFilter(SymbolTable.named("2-VARS-STAT"));

		if (ast instanceof MatrixNode) {
			AbstractMatrixToken subject = ((MatrixNode) ast).getEntity();
			// With minArity 4, a 2×5 takes the row branch, a 5×2 the column branch, and a 2×2
			// neither. With minArity at most 2, a 2×2 takes the row branch because it is checked
			// first.
			if (subject.rowCount() == 2 && subject.columnCount() >= minArity) {
				tokens = subject.getRow(0);
				TreeNode<ParsedFunction> list1 = new FunctionCallNode(FunctionFactory.List());
				for (ExpressionList expr : tokens) {
					TreeNode child= AstParser.parseExpression(expr);
					if (!child.isNumeric()) {
						return null; // If any is not addative, skip
					}
					list1.addArg(child);
				}
				tokens = subject.getRow(1);
				TreeNode<ParsedFunction> list2 = new FunctionCallNode(FunctionFactory.List());
				for (ExpressionList expr : tokens) {
					TreeNode child= AstParser.parseExpression(expr);
					if (!child.isNumeric()) {
						return null; // If any is not addative, skip
					}
					list2.addArg(child);
				}
				TreeNode<ParsedFunction> tree = new FunctionCallNode(StatCommands.twoVarStats());
				tree.addArg(list1);
				tree.addArg(list2);
				return engine.evaluate(new AstParser().toTokens(tree), args);
			} else if (subject.columnCount() == 2 && subject.rowCount() >= minArity) {
				tokens = subject.getColumn(0);
				TreeNode<ParsedFunction> list1 = new FunctionCallNode(FunctionFactory.List());
				for (ExpressionList expr : tokens) {
					TreeNode child= AstParser.parseExpression(expr);
					if (!child.isNumeric()) {
						return null; // If any is not addative, skip
					}
					list1.addArg(child);
				}
				tokens = subject.getColumn(1);
				TreeNode<ParsedFunction> list2 = new FunctionCallNode(FunctionFactory.List());
				for (ExpressionList expr : tokens) {
					TreeNode child= AstParser.parseExpression(expr);
					if (!child.isNumeric()) {
						return null; // If any is not addative, skip
					}
					list2.addArg(child);
				}
				TreeNode<ParsedFunction> tree = new FunctionCallNode(StatCommands.twoVarStats());
				tree.addArg(list1);
				tree.addArg(list2);
				return engine.evaluate(new AstParser().toTokens(tree), args);
			}
		}
		return null;

	}

	@Override
	public Result compute(ExpressionList input, EvaluationConfig context) throws Exception {
		// Filled lazily, so the shared default instance keeps whatever engine it got on its first
		// call.
		if (engine == null) {
			engine = MathEvaluator.getInstance();
		}
		// Without the flag, input goes straight to plain evaluation with no parsing here.
		if (context.hasFlag(CALCULATION_FLAG)) { 
			try {
				TreeNode<? extends Token> ast = AstParser.parseWithContext(input, context);
				// Only a root that is a comparison InfixOperator, with a selectable node in the
				// input, goes to the equation solver.
				if (ast.isReal() && ast.getEntityValue() instanceof InfixOperator
						&& ((InfixOperator) ast.getEntityValue()).isComparison() && TermLists.hasSelectableNode(input)) {
					EquationSolver resolver = new EquationSolver(engine);
					return resolver.solve(input, context);
				}
				// Checked after the single-comparison case, so a lone comparison root is always
				// handled by the first route.
				if (Checker.isEqualityChain(ast)) {
					return SystemEquationsSolver.solveExpression(engine, input, context);
				}
				// Single-variable is tried first; a null from both statistics routes means the
				// input was not shaped like data.
				Result solveSingle= solveSingleVariable(engine, ast, context);
				if (solveSingle!=null) {
					return solveSingle;
				}
				Result solveTwoVar= solveTwoVariables(engine, ast, context);
				if (solveTwoVar!=null) {
					return solveTwoVar;
				}
			} catch (InterruptedException e) {
				// The task was cancelled (a newer calculation replaces it): no plain evaluation
				// in its place, which would interrupt the newer one on the shared engine.
				throw e;
			} catch (Exception e) {
				// fall back to plain evaluation below
			}
		}

		// Evaluates the original tokens with the caller's unchanged context, whatever route failed
		// before.
		return engine.evaluate(input, context);
	}

	/**
	 * Changes the threshold for both statistics routes on later calls; on the shared
	 * defaultEvaluator it affects every user.
	 */
	public void setMinArity(int minArity) {
		this.minArity= minArity;
	}
}
