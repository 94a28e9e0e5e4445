/*
 * Supplies the matrix steps that this StepSource offers for an evaluated matrix argument. getSteps
 * builds a fresh list in a fixed order: the generic calculate and total tasks, ExpressionTask
 * wrappers around single built-in functions, NonSquareGuardedFunction wrappers that run the square
 * check first, and three custom steps for eigenvalues, eigenvectors and diagonalization. The
 * custom steps share one pattern. Each wraps argEvaluated in a kernel call, applies
 * BuiltinSymbol.N unless the format is SYMBOLIC, and simplifies through the shared MathEvaluator
 * instance. It then lays the parts out as labelled equations in a one-column ArrayExpression and
 * emits that as a single matrix token. A step whose input is not provably square, or whose result
 * has an unexpected shape, emits nothing.
 */
package dalvovo.builtins;

import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import dalvovo.brackets.TokenFactory;
import dalvovo.context.DisplayFormat;
import dalvovo.context.EvaluationConfig;
import dalvovo.expr.ExpressionConverter;
import dalvovo.Fn.BuiltinSymbol;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expression.Token;
import dalvovo.functions.FunctionFactory;
import dalvovo.functions.ParsedFunction;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.precision.Precision;
import dalvovo.labels.TaskLabel;
import dalvovo.math.OperatorFactory;
import dalvovo.math.OperatorFactory2;
import dalvovo.parser2.AstParser;
import dalvovo.resolution.CalculationContext;
import dalvovo.resolution.MathTasks.CalculateTask;
import dalvovo.resolution.MathTasks.ExpressionTask;
import dalvovo.resolution.MathTasks.TotalTask;
import dalvovo.resolution.ResolutionStep;
import dalvovo.resolution.ResolvedType;
import dalvovo.resolution.ResultFactory;
import dalvovo.resolution.StepSource;
import dalvovo.result.ExprChecks;
import dalvovo.result.SimpleResult;
import dalvovo.evaluation.Symbols;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;

public class MatrixFunctions implements StepSource {

    /**
     * Lists each eigenvalue of a square matrix as its own row of the form "λi = value".
     */
    public static class EigenvaluesFunction implements ResolutionStep {

        public String getLabel() {
            return "Eigenvalues";
        }

        @Override
        public void execute(MathEvaluator kernel, ResolvedType resolvedType,
                            ExpressionList input, String argument, EvaluationConfig resultFormat, IExpr argEvaluated, IExpr expressionTree, ResultFactory resultFactory, CalculationContext context, Precision precision) throws Exception {
            // Non-square or undecidable input ends the step without output, before the kernel is
            // asked for eigenvalues.
            if (isNotSquare(argEvaluated)) return;
            IExpr e = BuiltinSymbol.unaryAST1(BuiltinSymbol.Eigenvalues, argEvaluated);

            // Only the SYMBOLIC format keeps exact values; every other format passes the call
            // through BuiltinSymbol.N before it is simplified.
            if (resultFormat.getCalculateType() != DisplayFormat.SYMBOLIC)
                e = BuiltinSymbol.N(e);
            e =  MathEvaluator.getInstance().simplify(e);
            // An unevaluated call (not a list) or an empty list yields no output.
            if (!e.isList() || e.argSize() < 1) return;

            // cols holds the number of eigenvalues and becomes the row count of a single-column
            // array.
            int cols = e.argSize();
            ArrayExpression m = new ArrayExpression(cols, 1);
            // Index 0 of the expression is its head, so the arguments run from 1 to size() - 1 and
            // land in cell i - 1. For eigenvalues {2, 3}, i = 1 gives row 0 "λ1 = 2" and i = 2
            // gives row 1 "λ2 = 3".
            for (int i = 1; i < e.size(); i++) {
                IExpr valueNode = e.getAt(i);
                ExpressionList inputLHS = new ExpressionList();
                inputLHS.add(Symbols.variable("λ"+i));
                inputLHS.add(OperatorFactory.equal());
                // The value is turned back into display tokens using the step's own kernel and
                // appended after the equals sign.
                inputLHS.addAll(ExpressionConverter.fromTreeNodeAlt(valueNode, kernel));
                m.setCell(i - 1, 0, inputLHS);
            }
            String resultLabel = getLabel();
            // The whole column goes out as one matrix token inside a SimpleResult, created
            // unchecked with a null second argument.
            ExpressionList result = new ExpressionList(
                    new Token[]{MatrixTokenFactory.wrapValue(m)}
            );
            resultFactory.createUnchecked(resultLabel, null, new SimpleResult(result));
        }
    }

    /**
     * Uses the same layout as EigenvaluesFunction but for eigenvectors, with rows labelled v1, v2
     * and so on.
     */
    public static class EigenvectorsFunction implements ResolutionStep {


        public String getLabel() {
            return "Eigenvectors";
        }

        @Override
        public void execute(MathEvaluator kernel, ResolvedType resolvedType,
                            ExpressionList input, String argument, EvaluationConfig resultFormat, IExpr argEvaluated, IExpr expressionTree, ResultFactory resultFactory, CalculationContext context, Precision precision) throws Exception {
            if (isNotSquare(argEvaluated)) return;
            IExpr e = BuiltinSymbol.unaryAST1(BuiltinSymbol.Eigenvectors, argEvaluated);

            if (resultFormat.getCalculateType() != DisplayFormat.SYMBOLIC)
                e = BuiltinSymbol.N(e);
            e =  MathEvaluator.getInstance().simplify(e);
            // No output is produced when the call stays unevaluated or returns an empty list.
            if (!e.isList() || e.argSize() < 1) return;

            int cols = e.argSize();
            ArrayExpression m = new ArrayExpression(cols, 1);
            // Arguments start at index 1 because index 0 is the head. A result holding two vectors
            // fills rows 0 and 1 as "v1 = ..." and "v2 = ...".
            for (int i = 1; i < e.size(); i++) {
                IExpr valueNode = e.getAt(i);
                ExpressionList inputLHS = new ExpressionList();
                inputLHS.add(Symbols.variable("v"+i));
                inputLHS.add(OperatorFactory.equal());
                inputLHS.addAll(ExpressionConverter.fromTreeNodeAlt(valueNode, kernel));
                m.setCell(i - 1, 0, inputLHS);
            }
            String resultLabel = getLabel();
            ExpressionList result = new ExpressionList(
                    new Token[]{MatrixTokenFactory.wrapValue(m)}
            );
            resultFactory.createUnchecked(resultLabel, null, new SimpleResult(result));
        }
    }

    /**
     * Shows a diagonalization as five equation rows: the identity m = s j s^(-1), the evaluated
     * input matrix, and the three parts returned by the kernel, labelled s, j and s^(-1).
     */
    public static class DiagonalizationFunction implements ResolutionStep {

        public String getLabel() {
            return "Diagonalization";
        }

        @Override
        public void execute(MathEvaluator kernel, ResolvedType resolvedType,
                            ExpressionList input, String argument, EvaluationConfig resultFormat, IExpr argEvaluated, IExpr expressionTree, ResultFactory resultFactory, CalculationContext context, Precision precision) throws Exception {
            if (isNotSquare(argEvaluated)) return;

            // The function head is obtained by parsing the name "Diagonalization" in the kernel,
            // not taken from a BuiltinSymbol constant.
            IExpr e = BuiltinSymbol.unaryAST1(kernel.parseInKernel("Diagonalization"), argEvaluated);
            if (resultFormat.getCalculateType() != DisplayFormat.SYMBOLIC)
                e = BuiltinSymbol.N(e);
            e =  MathEvaluator.getInstance().simplify(e);
            // Only a list of exactly three parts is rendered; any other shape, including an
            // unevaluated call, produces no output. Each part is then cast to IAST for buildTable,
            // so each part must be an AST.
            if (e.isList() && e.argSize() == 3) {
                // The array has five rows and one column, and the blocks below fill rows 0 to 4 in
                // that order.
                ArrayExpression m = new ArrayExpression(5, 1);
                {
                    ExpressionList inputLHS = new ExpressionList();
                    inputLHS.add(Symbols.variable("m"));
                    inputLHS.add(OperatorFactory.equal());
                    inputLHS.add(Symbols.variable("s"));
                    inputLHS.add(OperatorFactory2.multiplyLowPrecedence());
                    inputLHS.add(Symbols.variable("j"));
                    inputLHS.add(OperatorFactory2.multiplyLowPrecedence());
                    inputLHS.add(Symbols.variable("s"));
                    inputLHS.add(OperatorFactory2.power());
                    inputLHS.add(TokenFactory.newLeftParen());
                    inputLHS.add(OperatorFactory2.subtract());
                    inputLHS.add(dalvovo.constant.TokenFactory.digit1());
                    inputLHS.add(TokenFactory.newRightParen());
                    // The token sequence m = s · j · s ^ ( - 1 ) is run through AstParser.convert
                    // before it is stored, so the cell holds the converted form and not the raw
                    // tokens.
                    m.setCell(0, 0, AstParser.convert(inputLHS));
                }
                {
                    ExpressionList inputLHS = new ExpressionList();
                    inputLHS.add(Symbols.variable("m"));
                    inputLHS.add(OperatorFactory.equal());
                    // Row 1 restates the user's input, evaluated, after "m =".
                    inputLHS.addAll(input.evaluate());
                    m.setCell(1, 0, inputLHS);
                }
                {
                    ExpressionList inputLHS = new ExpressionList();
                    inputLHS.add(Symbols.variable("s"));
                    inputLHS.add(OperatorFactory.equal());
                    // The first returned part is shown as a table under the name s.
                    inputLHS.add(ExprChecks.buildTable((IAST) e.getAt(1), kernel));
                    m.setCell(2, 0, inputLHS);
                }
                {
                    ExpressionList inputLHS = new ExpressionList();
                    inputLHS.add(Symbols.variable("j"));
                    inputLHS.add(OperatorFactory.equal());
                    // The second part is shown as a table under the name j.
                    inputLHS.add(ExprChecks.buildTable((IAST) e.getAt(2), kernel));
                    m.setCell(3, 0, inputLHS);
                }
                {
                    ExpressionList inputLHS = new ExpressionList();
                    {
                        ExpressionList next = new ExpressionList();
                        next.add(Symbols.variable("s"));
                        next.add(OperatorFactory2.power());
                        next.add(TokenFactory.newLeftParen());
                        next.add(OperatorFactory2.subtract());
                        next.add(dalvovo.constant.TokenFactory.digit1());
                        next.add(TokenFactory.newRightParen());
                        // The left side s^(-1) is built and converted on its own, and its
                        // converted tokens are appended. The third part then follows the equals
                        // sign as its value.
                        inputLHS.addAll(AstParser.convert(next));
                    }
                    inputLHS.add(OperatorFactory.equal());
                    inputLHS.add(ExprChecks.buildTable((IAST) e.getAt(3), kernel));
                    m.setCell(4, 0, inputLHS);
                }
                String resultLabel = getLabel();
                ExpressionList result = new ExpressionList(
                        new Token[]{MatrixTokenFactory.wrapValue(m)}
                );
                resultFactory.createUnchecked(resultLabel, null, new SimpleResult(result));
            }
        }
    }

    /**
     * An ExpressionTask that runs only for square matrices; getSteps uses it for the determinant,
     * the inverse and the characteristic polynomial.
     */
    public static class NonSquareGuardedFunction extends ExpressionTask {

                    public NonSquareGuardedFunction(TaskLabel op, ParsedFunction function) {
                        super(op, function);
                    }

                    public NonSquareGuardedFunction(TaskLabel matrix_rank, ParsedFunction rank, Token[] placeholderTokens, boolean subsWhenOtherIsPresent) {
                        super(matrix_rank, rank, placeholderTokens, subsWhenOtherIsPresent);
                    }

                    /**
                     * Any exception from the square check or from the wrapped task is printed and
                     * swallowed, so this execute declares no throws and the step simply stops.
                     */
                    @Override
                public void execute(MathEvaluator kernel, ResolvedType resolvedType,
                                    ExpressionList input, String argument, EvaluationConfig resultFormat, IExpr argEvaluated, IExpr expressionTree, ResultFactory resultFactory, CalculationContext context, Precision precision) {
                    try {
                        if (isNotSquare(argEvaluated)) return;
                        super.execute(kernel, resolvedType, input, argument, resultFormat, argEvaluated, expressionTree, resultFactory, context, precision);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

    /**
     * Returns a new list on each call. The characteristic polynomial entry passes a placeholder
     * token and true through the four-argument constructor. Rank, row reduce and pseudoinverse
     * pass a boolean to ExpressionTask. Nullity is looked up by the plain name "Nullity" and not
     * through a BuiltinSymbol.
     */
    @Override
    public List<ResolutionStep> getSteps() {
        List<ResolutionStep> all = new ArrayList<>();

        all.add(new CalculateTask());
        all.add(new TotalTask());

        all.add(new ExpressionTask(TaskLabel.matrix_dimension_row_col, FunctionFactory.function(BuiltinSymbol.Dimensions.getSymbolName())));
        all.add(new ExpressionTask(TaskLabel.matrix_trace, FunctionFactory.function(BuiltinSymbol.Tr.getSymbolName())));
        all.add(new NonSquareGuardedFunction(TaskLabel.matrix_determinant, FunctionFactory.function(BuiltinSymbol.Det.getSymbolName())));
        all.add(new ExpressionTask(TaskLabel.matrix_rank, FunctionFactory.function(BuiltinSymbol.MatrixRank.getSymbolName()), true));
        all.add(new ExpressionTask(TaskLabel.matrix_nullity, FunctionFactory.function("Nullity")));
        all.add(new NonSquareGuardedFunction(TaskLabel.matrix_inverse, FunctionFactory.function(BuiltinSymbol.Inverse.getSymbolName())));
        all.add(new NonSquareGuardedFunction(TaskLabel.characteristic_polynomial, FunctionFactory.function(BuiltinSymbol.CharacteristicPolynomial.getSymbolName()), new Token[]{Symbols.placeholderI()}, true));

        all.add(new EigenvaluesFunction());
        all.add(new EigenvectorsFunction());
        all.add(new DiagonalizationFunction());

        all.add(new ExpressionTask(TaskLabel.matrix_row_reduce, FunctionFactory.function(BuiltinSymbol.RowReduce.getSymbolName()), true));
        all.add(new ExpressionTask(TaskLabel.matrix_pseudoinverse, FunctionFactory.function(BuiltinSymbol.PseudoInverse.getSymbolName()), true));


        all.add(new ExpressionTask(TaskLabel.matrix_transpose, FunctionFactory.function(BuiltinSymbol.Transpose.getSymbolName())));

        return all;
    }

    /**
     * True whenever SquareMatrixQ does not simplify to True, so an undecided answer also counts
     * as not square.
     */
    public static boolean isNotSquare(IExpr e) throws Exception {
        return isNotSquareMatrix(e);
    }

    /**
     * Builds SquareMatrixQ(e), simplifies it with the shared MathEvaluator instance and negates
     * isTrue(). For a 2×3 nested list the check does not come back True, so this returns true.
     */
    public static boolean isNotSquareMatrix(IExpr e) throws Exception {
        return !MathEvaluator.getInstance().simplify(BuiltinSymbol.unaryAST1(BuiltinSymbol.SquareMatrixQ, e)).isTrue();
    }

}
